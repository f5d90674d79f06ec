/*
 * Shows a shop's active users, lets an operator delete one after a confirmation, and adds a new
 * one through a fingerprint capture. ActiveUsersContent picks a spinner or the list from the
 * UsersUiState it receives. The list composable owns the pending-delete selection and hosts the
 * add form as its second row. The form keeps its two fields in local state, and only the capture's
 * success callback calls onSubmitUser. Both changes leave through the callbacks, and the list
 * itself is never edited here.
 */
package com.melnotro.screens.users.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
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
import com.melnotro.fingerprint.FingerprintError
import com.melnotro.fingerprint.rememberFingerprintCapture
import com.melnotro.models.ActiveDBTUser

import unnamed.AadhaarMaskTransformation
import unnamed.FingerprintCaptureCallback
import unnamed.LoadedUsersState
import unnamed.LoadingUsersState
import unnamed.UsersUiState

/**
 * Chooses the screen by the state's type: LoadingUsersState gives a centred spinner with a loading
 * message, and LoadedUsersState gives the list with the state's users and isEnabled flag.
 */
@Composable
fun ActiveUsersContent(
    uiState: UsersUiState,
    shopName: String,
    onSubmitUser: (aadhaarNumber: Long, salesPersonName: String, fingerPrintResult: String) -> Unit,
    onDeleteUser: (aadhaarUserId: String) -> Unit,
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

/**
 * Builds one scrolling list with the shop name header, then the add form, then one row per user in
 * list order. isEnabled gates the delete icons and, inverted, the form, so both actions pause
 * together while the parent reports not enabled.
 */
@Composable
private fun ActiveUsersList(
    list: List<ActiveDBTUser>,
    shopName: String,
    isEnabled: Boolean,
    onSubmitUser: (aadhaarNumber: Long, salesPersonName: String, fingerPrintResult: String) -> Unit,
    onDeleteUser: (aadhaarUserId: String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Holds the user awaiting delete confirmation; null means no dialog is shown. The same state
    // object goes to the list rows and to every dialog action, so they all read and clear one
    // selection.
    val openDialog = remember { mutableStateOf<ActiveDBTUser?>(null) }

    // The header and the form are ordinary items, so they scroll away with the rows instead of
    // staying pinned.
    LazyColumn(
        modifier = modifier.fillMaxSize()
    ) {
        item {
            Text(
                text = shopName,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                style = MaterialTheme.typography.titleMedium
            )
        }
        // With isEnabled false, the form's fields are disabled and its button is given loading =
        // true.
        item {
            AddUserForm(isLoading = !isEnabled, onSubmitUser = onSubmitUser)
        }
        // A tap on the delete icon only selects the user; the dialog below asks before deleting.
        items(list) { user ->
            ListItem(
                headlineContent = { Text(text = user.shopUserName) },
                supportingContent = { Text(text = user.aadharNo) },
                trailingContent = {
                    IconButton(onClick = { openDialog.value = user }, enabled = isEnabled) {
                        Icon(
                            imageVector = Icons.Filled.Delete,
                            contentDescription = stringResource(id = R.string.deleteUser)
                        )
                    }
                }
            )
            // A divider follows every row, the last one included.
            HorizontalDivider()
        }
    }

    // Confirmation dialog for the user selected for deletion
    if (openDialog.value != null) {
        // The dialog is composed outside the LazyColumn and only while a user is selected.
        // Dismissing it outside the buttons clears the selection just as Cancel does.
        AlertDialog(
            onDismissRequest = remember { { openDialog.value = null } },
            confirmButton = {
                TextButton(
                    onClick = remember(onDeleteUser) {
                        {
                            // Reads the selection when clicked instead of capturing it, so this
                            // remembered lambda, keyed only on onDeleteUser, acts on whichever
                            // user is selected now. The id sent is aadharUserId, not the aadharNo
                            // shown in the row.
                            openDialog.value?.let { onDeleteUser(it.aadharUserId) }
                            // Clearing closes the dialog at once. The row goes away only when the
                            // caller supplies a new list.
                            openDialog.value = null
                        }
                    }
                ) {
                    Text(text = stringResource(id = R.string.deleteUser))
                }
            },
            dismissButton = {
                TextButton(onClick = remember { { openDialog.value = null } }) {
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

/**
 * Collects a name and an Aadhaar number and submits them only after a fingerprint capture
 * succeeds; each field keeps its own remembered text state.
 */
@Composable
private fun AddUserForm(isLoading: Boolean, onSubmitUser: (Long, String, String) -> Unit) {
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    // Holds the text of the first field, whose label is the sales person name. This value is what
    // is sent as salesPersonName.
    val mobileNumber = remember { mutableStateOf("") }
    // The submitted number is parsed from this state. Its maxLength of 12 matches the exact length
    // the button requires.
    val aadhaarNumber = remember { mutableStateOf("") }
    // Invoked on click with a callback object and null as its second argument. It is also one of
    // the keys of the click lambda's remember.
    val fingerprintAPI = rememberFingerprintCapture()

    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy((20).dp),
        horizontalAlignment = Alignment.Start
    ) {
        // maxLength 12 also caps the name at 12 characters.
        CustomTextField(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(id = R.string.salesPersonName),
            value = mobileNumber.value,
            enabled = !isLoading,
            onValueChange = { mobileNumber.value = it },
            maxLength = 12,
            inputType = InputType.TEXT
        )

        CustomTextField(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(id = R.string.aadhaarNumber),
            value = aadhaarNumber.value,
            enabled = !isLoading,
            onValueChange = { aadhaarNumber.value = it },
            maxLength = 12,
            visualTransformation = AadhaarMaskTransformation()
        )

        // Enabled only for exactly 12 Aadhaar characters and a name longer than 2. For example, a
        // three-letter name with 12 digits enables it, while a two-letter name does not.
        StyledButton(
            text = stringResource(id = R.string.addSalesPerson),
            loading = isLoading,
            enabled = aadhaarNumber.value.length == 12 && mobileNumber.value.length > 2,
            onClick = remember(softwareKeyboardController, fingerprintAPI, onSubmitUser) {
                {
                    // The keyboard is hidden first, then the capture is started.
                    softwareKeyboardController?.hide()
                    // The user is added with the captured fingerprint: Aadhaar number, the name
                    // typed in the first field, then the capture's PID data.
                    fingerprintAPI(object : FingerprintCaptureCallback {
                        // Reads both fields when the capture returns, not when the button was
                        // clicked. Twelve digits at most reach 999,999,999,999, well inside Long's
                        // range of about 9.2 × 10^18.
                        override fun onCaptured(pidData: String) =
                            onSubmitUser(aadhaarNumber.value.toLong(), mobileNumber.value, pidData)

                        override fun onError(error: Throwable, type: FingerprintError.Type) {}
                    }, null)
                }
            }
        )
    }
}
