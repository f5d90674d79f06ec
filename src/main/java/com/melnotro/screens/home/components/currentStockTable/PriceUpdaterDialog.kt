/*
 * Shows a modal dialog for changing one stock item's selling price, with the item name and, when
 * known, its MRP above a decimal input field. The typed text and its parsed value live in two
 * separate states, and the parsed value decides whether submit is enabled. Submitting hands the
 * key and price to PriceUpdaterViewModel, whose isUpdating flag locks the field, shows loading on
 * the button and blocks dismissal. Only when the write succeeds does the success callback call
 * onSubmit and then close the dialog.
 */
package com.melnotro.screens.home.components.currentStockTable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import com.melnotro.R
import com.melnotro.components.CustomTextField
import com.melnotro.components.InputType
import com.melnotro.components.StyledButton
import kotlin.math.floor
import unnamed.PriceItem
import java.util.Locale

@Composable
fun PriceUpdaterDialog(
        model: PriceUpdaterViewModel = hiltViewModel(),
        item: PriceItem,
        onDismiss: () -> Unit,
        onSubmit: ((Double) -> Unit)? = null
) {
    // Starts from the item's current price, or 0.0 when it has none, which keeps submit disabled
    // until a price is typed.
    var sellingPrice by remember { mutableDoubleStateOf(item.price ?: 0.0) }
    // The raw text is kept apart from the parsed number so partial input such as "12." or an empty
    // field stays exactly as typed.
    var sellingPriceText by remember { mutableStateOf(item.price?.toString() ?: "") }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Reading isUpdating, which is Compose state, makes these flags follow it, so the dialog
    // cannot be closed while a write is in progress.
    Dialog(
            onDismissRequest = {
                if (!model.isUpdating) onDismiss()
            },
            properties =
                    DialogProperties(
                            dismissOnBackPress = !model.isUpdating,
                            dismissOnClickOutside = !model.isUpdating
                    )
    ) {
        Card(
                modifier = Modifier.fillMaxWidth().padding(32.dp),
                colors =
                        CardDefaults.cardColors(
                                containerColor = MaterialTheme.colorScheme.primaryContainer
                        )
        ) {
            // Read once so the label and the submit check use the same MRP.
            val priceItemMrp = item.mrp
            Column(
                    modifier = Modifier.padding(15.dp),
                    verticalArrangement = Arrangement.spacedBy(15.dp),
                    horizontalAlignment = Alignment.Start
            ) {
                Column(
                        verticalArrangement = Arrangement.spacedBy(5.dp),
                        horizontalAlignment = Alignment.Start
                ) {
                    Text(text = item.name, color = Color.Black)
                    if (priceItemMrp != null) {
                        // Whole amounts without decimals, otherwise up to two decimals without trailing zeros
                        val mrpText =
                                if (priceItemMrp == floor(priceItemMrp)) {
                                    // For example 250.0 equals its floor and shows as 250, while
                                    // 249.5 formats to 249.50 and trims to 249.5; Locale.ROOT
                                    // keeps the separator a dot.
                                    priceItemMrp.toInt().toString()
                                } else {
                                    "%.2f".format(Locale.ROOT, priceItemMrp)
                                            .trimEnd('0')
                                            .trimEnd('.')
                                }
                        Text(
                                text = "MRP ₹$mrpText",
                                color = Color.Black,
                                fontSize = 14.sp
                        )
                    }
                }
                // Text that does not parse, including an empty field, sets the price to 0.0, which
                // disables submit while the text stays visible.
                CustomTextField(
                        value = sellingPriceText,
                        onValueChange = {
                            sellingPriceText = it
                            sellingPrice = it.toDoubleOrNull() ?: 0.0
                        },
                        label = "Selling Price",
                        inputType = InputType.DECIMAL,
                        enabled = !model.isUpdating,
                        modifier = Modifier.fillMaxWidth()
                )
                // With an MRP of 300, prices 250 and 300 are accepted, while 300.5 and 0 are not.
                StyledButton(
                        text = stringResource(R.string.submit),
                        loading = model.isUpdating,
                        // A positive price that does not exceed the MRP, if one is known
                        enabled = sellingPrice > 0.0 && (priceItemMrp == null || sellingPrice <= priceItemMrp),
                        onClick = {
                            keyboardController?.hide()
                            model.updatePricePerBag(item.key, sellingPrice) {
                                // The field is disabled during the write, so the price read here
                                // is the same one that was sent.
                                onSubmit?.invoke(sellingPrice)
                                // Called after onSubmit so the caller sees the new price before
                                // the dialog closes.
                                onDismiss()
                            }
                        }
                )
            }
        }
    }
}
