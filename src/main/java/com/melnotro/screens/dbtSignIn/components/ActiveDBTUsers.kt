/*
 * Shows the active users in a scrolling list no taller than 330 dp, with 8 dp between rows, and
 * connects every row to one fingerprint capture held by this composable.
 */
package com.melnotro.screens.dbtSignIn.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melnotro.fingerprint.rememberFingerprintCapture
import com.melnotro.models.ActiveDBTUser

@Composable
fun ActiveDBTUsersList(
    users: List<ActiveDBTUser>,
    selectedUserId: Long?,
    onAadharSelected: (Long) -> Unit,
    onUserSelected: (Long, String, String) -> Unit,
    onDismiss: () -> Unit
) {

    // One capture instance is shared by all rows.
    val fingerprintCapture = rememberFingerprintCapture()

    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 330.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        content = remember(
            users, selectedUserId, onAadharSelected,
            fingerprintCapture, onUserSelected, onDismiss
        ) {
            // The remember block rebuilds the row builder only when one of its six inputs changes.
            // A new selectedUserId therefore yields a fresh ActiveDBTUserItem, and the rows switch
            // between their idle and busy states.
            ActiveDBTUserItem(
                users,
                selectedUserId,
                onAadharSelected,
                fingerprintCapture,
                onUserSelected,
                onDismiss
            )
        }
    )

}
