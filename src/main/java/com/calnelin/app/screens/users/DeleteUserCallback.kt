/*
 * Turns a view model's deleteUser into a plain one-argument function value.
 */
package com.calnelin.app.screens.users

import com.melnotro.screens.users.UsersViewModel

fun DeleteUserCallback(viewModel: UsersViewModel): (String) -> Unit = { userId ->
    viewModel.deleteUser(userId)
}
