/*
 * Turns a view model's addUser into a plain three-argument function value.
 */
package com.calnelin.app.screens.users

import com.melnotro.screens.users.UsersViewModel

fun AddUserCallback(viewModel: UsersViewModel): (Long, String, String) -> Unit = { userId, name, phone ->
    viewModel.addUser(userId, name, phone)
}
