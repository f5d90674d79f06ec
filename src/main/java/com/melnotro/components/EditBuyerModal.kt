/*
 * Shows a modal dialog for editing a recent buyer's nickname, father name and phone number, with
 * the buyer's name and masked Aadhaar number shown read-only above the fields. Each field keeps
 * its text in remembered state seeded from the RecentBuyer, and the text fields write back into
 * that state as the user types. Save packs the current text into a BuyerEdit keyed by the
 * unchanged buyerName and hands it to onSave. The Save click does not call onDismiss, so closing
 * the dialog after saving is left to the caller.
 */
package com.melnotro.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.melnotro.models.RecentBuyer
import unnamed.BuyerEdit
import unnamed.SpacerHelper

@Composable
fun EditBuyerModal(
    buyer: RecentBuyer,
    onSave: (BuyerEdit) -> Unit,
    onDismiss: () -> Unit
) {
    // remember has no key, so these values are read from buyer only once; a different buyer passed
    // while the dialog stays composed keeps the old text. The nickname falls back to buyerName, so
    // with nickName null and buyerName "Ravi" the field starts as "Ravi", and saving untouched
    // sends nickName "Ravi" rather than null.
    val nickNameState = remember { mutableStateOf(buyer.nickName ?: buyer.buyerName) }
    // Null shows as an empty field, and Save turns blank text back into null, so an untouched
    // empty field round-trips as null; whitespace-only text such as "  " also becomes null.
    val fatherNameState = remember { mutableStateOf(buyer.fatherName ?: "") }
    val phoneNumberState = remember { mutableStateOf(buyer.phoneNumber ?: "") }

    // onDismissRequest fires on a back press or a tap outside the dialog and discards all edits
    // without calling onSave.
    Dialog(onDismissRequest = onDismiss) {
        Surface(
            shape = RoundedCornerShape(16.dp),
            color = MaterialTheme.colorScheme.surface,
            tonalElevation = 6.dp
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Title Row
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "Edit Buyer Details",
                        style = MaterialTheme.typography.titleMedium
                    )
                    // The close button shares the same onDismiss, so it also throws away unsaved
                    // text.
                    IconButton(
                        onClick = onDismiss,
                        modifier = Modifier.size(32.dp)
                    ) {
                        EditBuyerModalCloseIconLambda()
                    }
                }

                SpacerHelper.verticalSpace(8f, Modifier)

                // Buyer Details Section
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f),
                            RoundedCornerShape(8.dp)
                        )
                        .padding(12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // buyerName is displayed but not editable because it is copied unchanged into
                    // BuyerEdit as the buyer's identity.
                    Text(
                        text = buyer.buyerName,
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.bodyMedium
                    )

                    // Hides all but the last four of the 12 digits and shows them in blocks of
                    // four. For example, "123456789012" becomes "XXXX XXXX 9012".
                    val maskedFormattedAadhaar = "XXXX XXXX ${buyer.aadhaarNumber.toString().takeLast(4)}"

                    // The prefix is fixed and takeLast returns the whole string when it is shorter
                    // than four characters, so an aadhaarNumber of 42 shows as "XXXX XXXX 42".
                    Text(
                        text = maskedFormattedAadhaar,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }

                SpacerHelper.verticalSpace(16f, Modifier)

                // Nickname Input
                CustomTextField(
                    label = "Nickname",
                    value = nickNameState.value,
                    requestFocus = true,
                    inputType = InputType.TEXT,
                    onValueChange = { nickNameState.value = it
                    }
                )

                SpacerHelper.verticalSpace(12f, Modifier)

                // Father Name Input
                CustomTextField(
                    label = "Father Name",
                    value = fatherNameState.value,
                    requestFocus = false,
                    inputType = InputType.TEXT,
                    onValueChange = { fatherNameState.value = it
                    }
                )

                // The phone field is given a numeric input type and a maxLength of 10; whatever
                // CustomTextField lets through is saved as typed, since no further check happens
                // on Save.
                SpacerHelper.verticalSpace(12f, Modifier)

                // Phone Number Input
                CustomTextField(
                    label = "Phone Number",
                    value = phoneNumberState.value,

                    requestFocus = false,
                    inputType = InputType.NUMBER,
                    maxLength = 10,
                    onValueChange = { phoneNumberState.value = it
                    }
                )

                // The Save button below reads all three states at click time, so it sends whatever
                // text is current, with blank values mapped to null as described above.
                Spacer(modifier = Modifier.height(20.dp))

                // Save Button
                StyledButton(
                    text = "Save",

                    onClick = {


                            onSave(
                                BuyerEdit(
                                    buyerName = buyer.buyerName,
                                    nickName = nickNameState.value.ifBlank { null },
                                    fatherName = fatherNameState.value.ifBlank { null },
                                    phoneNumber = phoneNumberState.value.ifBlank { null }
                                )
                            )

                    }
                )
            }
        }
    }
}
