/*
 * Shows the user list for the current shop. The shop comes from the global view model, and state
 * and error events come from UsersViewModel. Add and delete actions are passed to
 * ActiveUsersContent inside a styled screen with a back button.
 */
package com.melnotro.screens.users

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.melnotro.components.StyledScreen
import com.melnotro.screens.users.components.ActiveUsersContent
import com.melnotro.viewModels.GlobalViewModel
import unnamed.ErrorEventCollector

@Composable
fun UsersScreen(
    navigator: () -> Unit,
    usersViewModel: UsersViewModel = hiltViewModel(),
    globalViewModel: GlobalViewModel = hiltViewModel(),
) {
    // If no shop is loaded, the composable returns early and draws nothing.
    val shop = globalViewModel.getShop() ?: return
    val uiState by usersViewModel.uiState.collectAsState()

    // Keyed on Unit, the collector starts once when the screen enters composition and stops when
    // it leaves.
    LaunchedEffect(Unit) {
        usersViewModel.errorEvents.collect(ErrorEventCollector)
    }

    // The content lambda's it is the inner padding from StyledScreen. A 5 dp horizontal inset is
    // added on top of it.
    StyledScreen(onBackClick = navigator, title = "Users", content = {
        ActiveUsersContent(
            uiState = uiState,
            shopName = shop.agencyName,
            onSubmitUser = usersViewModel::addUser,
            onDeleteUser = usersViewModel::deleteUser,
            modifier = Modifier
                .padding(it)
                .padding(horizontal = 5.dp),
        )
    })
}
