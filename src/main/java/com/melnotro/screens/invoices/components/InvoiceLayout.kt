/*
 * Renders invoices with Jetpack Compose in two forms: Invoice is a tappable list card, and
 * InvoiceLayout is a full page with a header, a product table and a total. The card reuses ItemRow
 * for each entry in invoice.items. Divider draws the thin rule that both forms place between
 * sections. Invoice and ItemRow each build a NumberFormat currency formatter allowing one to two
 * fraction digits, while InvoiceLayout formats numbers with String.format. Both forms walk
 * invoice.items.values, so rows appear in the iteration order of that map.
 */
package com.melnotro.screens.invoices.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnotro.components.SoldOnPOSBadge
import com.melnotro.models.Invoice
import com.melnotro.models.InvoiceItem
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.floor
import unnamed.formatAadhaar

/**
 * Draws one horizontal line across the full available width, at the top of a 0.5 dp-tall canvas.
 * The 5 dp vertical padding above and below means each call adds about 10.5 dp of height to the
 * enclosing column.
 */
@Composable
fun Divider() {
    // The colour is read here and not inside the Canvas lambda, because MaterialTheme.colorScheme
    // is a composable accessor and the draw scope is not composable.
    val outline = MaterialTheme.colorScheme.outline
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 5.dp)
            .height(0.5.dp)
    ) {
        // strokeWidth is in pixels, so the line keeps a fixed physical thickness on every screen
        // density while the canvas height is given in dp.
        drawLine(
            color = outline,
            start = Offset(0f, 0f),
            end = Offset(size.width, 0f),
            strokeWidth = 1f // 1px stroke width
        )
    }
}

/**
 * One list card for an invoice. idx sets both the number in the round badge and the background:
 * even values use surfaceVariant and odd values use surface, so idx 4 is shaded and idx 5 is not.
 * The clickable modifier sits on the outer Box, so onClick covers the whole card area.
 */
@Composable
fun Invoice(
    idx: Int,
    invoice: Invoice,
    onClick: () -> Unit = {}
) {
    // Captured outside the draw scope for the closing Canvas line at the bottom of the card.
    val outline = MaterialTheme.colorScheme.outline
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (idx % 2 == 0) MaterialTheme.colorScheme.surfaceVariant else MaterialTheme.colorScheme.surface)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        // Built once per composition of the card and used only for the total amount. With at most
        // 2 and at least 1 fraction digits, 250 keeps one decimal digit, and 3.14159 is rounded to
        // two digits (3.14).
        val formatter = NumberFormat.getCurrencyInstance(Locale("", ""))
        formatter.maximumFractionDigits = 2
        formatter.minimumFractionDigits = 1
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 1.dp * 24 gives 24 dp of space above the header row of each card.
            Row(
                modifier = Modifier.padding(top = 1.dp * 24),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The weights 3 and 2.5 split the header row, so the badge column takes 3/5.5
                // (about 55%) of the width and the date column takes the rest.
                Column(
                    modifier = Modifier.weight(3f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Rounded Badge with Index
                        Box(
                            modifier = Modifier
                                .size(32.dp)
                                .background(MaterialTheme.colorScheme.primary, CircleShape),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = "$idx",
                                color = MaterialTheme.colorScheme.onPrimary, // Text color
                                fontSize = 14.sp,
                            )
                        }

                        // The POS badge and its 8 dp gap appear only when the invoice has no
                        // txnId.
                        if (invoice.txnId == null) {
                            Spacer(Modifier.width(8.dp))
                            SoldOnPOSBadge()
                        }
                    }
                }

                Column(
                    modifier = Modifier.weight(2.5f).fillMaxWidth().padding(bottom = 1.dp * 5),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // This SimpleDateFormat shadows the outer currency formatter inside this
                    // column only, and the total row further down still uses the currency one. The
                    // pattern prints day/month/four-digit year followed by a 12-hour time.
                    // Locale.ENGLISH keeps the AM/PM marker in English whatever the device locale
                    // is.
                    val formatter = SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.ENGLISH)
                    val date = invoice.createdAt.toDate()
                    Text(
                        text = formatter.format(date),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 13.sp,
                        textAlign = TextAlign.End
                    )
                }
            }

            // Each label/value row uses the weights 2:3:1. The label gets 1/3 of the width, the
            // value 1/2, and an empty trailing column keeps 1/6 free on the right, so the values
            // line up across rows.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    modifier = Modifier.weight(2f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "Invoice Number",
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 13.sp,
                        lineHeight = 14.sp
                    )
                }
                Column(
                    modifier = Modifier.weight(3f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = invoice.invoiceNumber,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 13.sp,
                        lineHeight = 14.sp
                    )
                }
                // This column is left empty on purpose: it only reserves the 1/6 right-hand share,
                // so this row's value width matches the other rows.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                }
            }


            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    modifier = Modifier.weight(2f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "Name",
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 13.sp,
                        lineHeight = 14.sp
                    )
                }
                Column(
                    modifier = Modifier.weight(3f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = invoice.buyerName,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 13.sp,
                        lineHeight = 14.sp
                    )
                }
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {}
            }

            // This row uses the same 2:3:1 grid as the rows above, and its value column shows the
            // buyer's Aadhaar number as returned by formatAadhaar.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    modifier = Modifier.weight(2f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "",
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 13.sp,
                        lineHeight = 14.sp
                    )
                }
                Column(
                    modifier = Modifier.weight(3f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = invoice.buyerAadhaarNo.formatAadhaar(),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 13.sp,
                        lineHeight = 14.sp
                    )
                }
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {}
            }
            // Separates the name and ID rows from the address row.
            Divider()

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    modifier = Modifier.weight(2f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "Address",
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 13.sp,
                        lineHeight = 14.sp
                    )
                }
                Column(
                    modifier = Modifier.weight(3f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = invoice.buyerAddress,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 13.sp,
                        lineHeight = 14.sp
                    )
                }
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {}
            }
            Divider()

            // Item block: one ItemRow per entry in the items map, then the total. If the map is
            // empty, only the short rule and the total row are drawn.
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Invoice Items
                invoice.items.values.forEach { item ->
                    ItemRow(item)
                    // A divider follows every item, the last one included, so the short total rule
                    // always sits below a full-width line.
                    Divider()
                }
                Column(
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Divider
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.CenterEnd
                    ) {
                        // A 70 dp rule aligned to the end edge by CenterEnd, which places it above
                        // the amount column as an underline for the sum.
                        Box(
                            modifier = Modifier
                                .width(70.dp)
                                .height(1.dp)
                                .background(MaterialTheme.colorScheme.outline)
                                .padding(bottom = 1.dp * 4)
                        )
                    }

                    // Total Row
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The weights 2.5:1 put the label in the first 2.5/3.5 of the row,
                        // right-aligned, and the amount in the last 1/3.5 (about 29%), also
                        // right-aligned.
                        Text(
                            text = "Total Amount",
                            modifier = Modifier.weight(2.5f),
                            textAlign = TextAlign.End,
                            fontSize = 13.sp,
                            color = MaterialTheme.colorScheme.onSurface
                        )
                        // Uses the card's currency formatter from the Box scope, not the date
                        // formatter, which is only visible inside the header column.
                        Text(
                            text = formatter.format(invoice.totalAmount),
                            modifier = Modifier.weight(1f),
                            textAlign = TextAlign.End,
                            fontSize = 13.sp,
                            color = MaterialTheme.colorScheme.onSurface
                        )
                    }
                }
            }

            // Closing rule of the card: 24 dp of padding above a 1 dp canvas, with a 1-pixel line
            // drawn at its top.
            Canvas(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 1.dp * 24)
                    .height(1.dp)
            ) {
                drawLine(
                    color = outline,
                    start = Offset(0f, 0f),
                    end = Offset(size.width, 0f),
                    strokeWidth = 1f // 1px stroke width
                )
            }

        }
        // This overlay is declared after the Column, so it draws on top of the card content.
        // matchParentSize sizes it to the card without changing the card's own measurement. A
        // white scrim at 60% alpha dims the content, and the rotated text sits centred over it.
        if (invoice.isCancelled) {
            // Cancelled watermark
            Box(
                modifier = Modifier
                    .matchParentSize(),
                contentAlignment = Alignment.Center
            ) {
                // Stamp-like semi-transparent overlay
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(Color.White.copy(alpha = 0.6f))
                )

                // Rotated CANCELLED text
                Text(
                    text = "CANCELLED",
                    fontSize = 36.sp,
                    color = Color(0xFFB00020),
                    fontWeight = FontWeight.ExtraBold,
                    modifier = androidx.compose.ui.Modifier.rotate(-20f)
                )
            }
        }
    }
}

/**
 * Full invoice view built from plain Text lines and a four-column table. Unlike the card, it does
 * not use ItemRow or NumberFormat: prices and line totals go through String.format, and the grand
 * total through a "%.2f" pattern.
 */
@Composable
fun InvoiceLayout(invoice: Invoice) {
    Column(
        modifier = Modifier
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // === INVOICE HEADER ===
        Text(
            text = "INVOICE",
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold
        )

        Spacer(modifier = Modifier.height(16.dp))

        // === META INFO ===
        Text("Invoice No: ${invoice.invoiceNumber}")
        // createdAt goes in through string interpolation, so this line shows whatever that type's
        // toString produces, not the dd/MM/yyyy pattern used on the card.
        Text("Date: ${invoice.createdAt}")

        Spacer(modifier = Modifier.height(8.dp))

        // === BUYER DETAILS ===
        Text("Buyer: ${invoice.buyerName}")
        Text("Address: ${invoice.buyerAddress}")
        Text("${invoice.buyerAadhaarNo.formatAadhaar()}")

        Spacer(modifier = Modifier.height(16.dp))

        // === TABLE HEADER ===
        Divider()
        // The second positional argument of padding is the vertical padding, which is 8 dp. The
        // header weights 2:1:1:1 must match the item rows below, or the columns drift apart. With
        // these weights, Product gets 40% of the width and each other column 20%.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text("Product", modifier = Modifier.weight(2f), fontWeight = FontWeight.Bold)
            Text("Price", modifier = Modifier.weight(1f), fontWeight = FontWeight.Bold)
            Text("Qty", modifier = Modifier.weight(1f), fontWeight = FontWeight.Bold)
            Text("Total", modifier = Modifier.weight(1f), fontWeight = FontWeight.Bold)
        }

        // === ITEM ROWS ===
        invoice.items.values.forEach { item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(item.bagName, modifier = Modifier.weight(2f))
                Text("${String.format("", item.price)}", modifier = Modifier.weight(1f))
                // A quantity equal to its own floor is shown as an integer, so 3.0 prints as "3".
                // A fractional value such as 2.5 fails the test and goes to the String.format
                // branch.
                val displayText = if (item.quantity == floor(item.quantity)) {
                    item.quantity.toInt().toString()
                } else {
                    String.format("", item.quantity).trimEnd('0').trimEnd(*charArrayOf())
                }
                Text(displayText, modifier = Modifier.weight(1f))
                // The line total is computed here as quantity × price (for example 2.5 × 40.0 =
                // 100.0). ItemRow instead shows the stored item.total.
                Text(
                    "${String.format("", item.quantity * item.price)}",
                    modifier = Modifier.weight(1f)
                )
            }
        }

        Spacer(modifier = Modifier.height(12.dp))
        Divider()
        // Only the Spacer has a weight. The unweighted Text is measured first at its natural
        // width, and the Spacer fills the rest, which pushes the total to the end edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 1.dp * 8),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Fill layout to push text to the right
            Spacer(modifier = Modifier.weight(3f))

            // String.format with "%.2f" uses the device's default locale, so the decimal separator
            // follows that locale. In a locale that uses a point, 1234.5 renders as "Total:
            // ₹1234.50".
            Text(
                text = "Total: ₹%.2f".format(invoice.totalAmount),
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * One item line for the card. The weights 5:1:2:2 give the name 50% of the width, the quantity
 * 10%, and the price and total 20% each. The CompositionLocalProvider sets a 13 sp onSurface style
 * that all four Texts inherit, so none of them pass size or colour themselves.
 */
@Composable
fun ItemRow(item: InvoiceItem) {
    // Same one-to-two fraction-digit currency setup as in Invoice, but recreated for every row
    // that is composed.
    val formatter = NumberFormat.getCurrencyInstance(Locale("", ""))
    formatter.maximumFractionDigits = 2
    formatter.minimumFractionDigits = 1
    CompositionLocalProvider(
        LocalTextStyle provides TextStyle(
            fontSize = 13.sp,
            color = MaterialTheme.colorScheme.onSurface
        )
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = item.bagName,
                modifier = Modifier.weight(5f)
            )
            // Same whole-number test as in InvoiceLayout: 4.0 shows as "4", and fractional
            // quantities go through String.format.
            val displayText = if (item.quantity == kotlin.math.floor(item.quantity)) {
                item.quantity.toInt().toString()
            } else {
                String.format("", item.quantity)
                    .trimEnd('0')
                    .trimEnd(*charArrayOf())
            }
            Text(
                text = displayText,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.End
            )
            Text(
                text = formatter.format(item.price),
                modifier = Modifier.weight(2f),
                textAlign = TextAlign.End
            )
            // Shows the stored total from the model and does not recompute it from quantity and
            // price, unlike the table in InvoiceLayout.
            Text(
                text = formatter.format(item.total),
                modifier = Modifier.weight(2f),
                textAlign = TextAlign.End
            )
        }
    }
}
