package com.calnelin.app.screens.users

/**
 * Returns immediately; the delete runs in viewModelScope and failures surface through errorEvents.
 */
fun DeleteUserCallback(viewModel: UsersViewModel): (String) -> Unit = { userId ->
    viewModel.deleteUser(userId)
}
