package com.melnotro.screens.users.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.melnotro.R
import com.melnotro.components.CustomTextField
import com.melnotro.components.InputType
import com.melnotro.components.StyledButton
import com.melnotro.fingerprint.rememberFingerprintCapture
import com.melnotro.models.ActiveDBTUser

import unnamed.AadhaarMaskTransformation
import unnamed.AddUserSubmitAction
import unnamed.DialogDismissAction
import unnamed.DispatchNumberChangeHandler
import unnamed.LoadedUsersState
import unnamed.LoadingUsersState
import unnamed.UserActionHandler
import unnamed.UsersUiState

@Composable
fun ActiveUsersContent(
    uiState: UsersUiState,
    shopName: String,
    onSubmitUser: (mobileNumber: Long, aadhaarNumber: String, salesPersonName: String) -> Unit,
    onDeleteUser: (shopUserId: String) -> Unit,
    modifier: Modifier = Modifier
) = when (uiState) {
    is LoadingUsersState -> {
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator()
            Text(text = stringResource(id = R.string.loadingDBTUsers))

        }
    }

    is LoadedUsersState -> ActiveUsersList(
        list = uiState.users,
        shopName = shopName,
        isEnabled = uiState.isEnabled,
        onSubmitUser = onSubmitUser,
        onDeleteUser = onDeleteUser,
        modifier = modifier
    )
}

@Composable
private fun ActiveUsersList(
    list: List<ActiveDBTUser>,
    shopName: String,
    isEnabled: Boolean,
    onSubmitUser: (mobileNumber: Long, aadhaarNumber: String, salesPersonName: String) -> Unit,
    onDeleteUser: (shopUserId: String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Holds the user awaiting delete confirmation; null means no dialog is shown. The same state
    // object goes to the list builder and to every dialog action, so they all read and clear one
    // selection.
    val openDialog = remember { mutableStateOf<ActiveDBTUser?>(null) }

    // Rebuilt only when one of these keys changes. openDialog is not a key because its remembered
    // object stays the same across recompositions.
    val builder = remember(list, shopName, isEnabled, onSubmitUser) {
        UserListBuilder(list, shopName, openDialog, isEnabled, onSubmitUser)
    }

    LazyColumn(
        modifier = modifier.fillMaxSize(),
        content = builder
    )

    // Confirmation dialog for the user selected for deletion
    if (openDialog.value != null) {
        // Composed only while a user is selected, so the shopUserName read below sees a non-null
        // value during this composition.
        AlertDialog(
            onDismissRequest = remember { DialogDismissAction(openDialog, 1) },
            confirmButton = {
                TextButton(
                    onClick = remember(onDeleteUser) {
                        // Keyed on onDeleteUser so a new delete callback from the caller replaces
                        // the old handler instead of being ignored.
                        UserActionHandler(
                            onDeleteUser,
                            openDialog,
                            0
                        )
                    }
                ) {
                    Text(text = stringResource(id = R.string.deleteUser))
                }
            },
            dismissButton = {
                TextButton(onClick = remember { DialogDismissAction(openDialog, 2) }) {
                    Text(text = stringResource(id = R.string.cancel))
                }
            },
            title = {
                Text(text = stringResource(id = R.string.delete))
            },
            text = {
                Text(
                    text = stringResource(
                        id = R.string.deleteSalesPersonConfirmation,
                        openDialog.value!!.shopUserName
                    )
                )
            }
        )

    }
}

@Composable
private fun AddUserForm(isLoading: Boolean, onSubmitUser: (Long, String, String) -> Unit) {
    // current can be null when no software keyboard controller is provided.
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    val mobileNumber = remember { mutableStateOf("") }
    val aadhaarNumber = remember { mutableStateOf("") }
    val fingerprintAPI = rememberFingerprintCapture()

    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy((20).dp),
        horizontalAlignment = Alignment.Start
    ) {
        // This field's text is stored in mobileNumber, and the button below requires it to be
        // longer than two characters, e.g. "abc" enables it and "ab" does not.
        CustomTextField(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(id = R.string.salesPersonName),
            text = mobileNumber.value,
            isEnabled = !isLoading,
            onValueChange = remember {
                DispatchNumberChangeHandler(mobileNumber, 0)
            },
            maxLength = 12,
            isError = false,
            inputType = InputType.TEXT
        )

        // maxLength 12 matches the button's exact-length check, so the button enables only once
        // this field is full.
        CustomTextField(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(id = R.string.aadhaarNumber),
            text = aadhaarNumber.value,
            isEnabled = !isLoading,
            onValueChange = remember {
                DispatchNumberChangeHandler(aadhaarNumber, 1)
            },
            maxLength = 12,
            isError = false,
            transformation = AadhaarMaskTransformation()
        )

        // Disabled until both length rules hold. While isLoading is true both fields are disabled
        // and the button shows its loader.
        StyledButton(
            text = stringResource(id = R.string.addSalesPerson),
            isShowLoader = isLoading,
            isEnabled = aadhaarNumber.value.length == 12 && mobileNumber.value.length > 2,
            onClick = remember(softwareKeyboardController, fingerprintAPI, onSubmitUser) {
                AddUserSubmitAction(
                    softwareKeyboardController,
                    fingerprintAPI,
                    onSubmitUser,
                    aadhaarNumber,
                    mobileNumber,
                    0
                )
            }
        )
    }
}
