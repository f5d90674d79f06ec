/*
 * Draws a data table in Compose: Table puts a primary-coloured header row above a separately
 * scrolling body and then any extra content, and each body row is drawn by TableRow, which places
 * one TableCell per entry of cells. One list of TableCellSpec drives both header and body, so
 * column widths and alignment come from it, while headers and rows supply only strings. Every row
 * is as tall as its tallest cell, so cell borders line up across the row.
 */
package com.melnotro.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import unnamed.TableCellSpec

/**
 * Headers are matched to cells by position, so more headers than cells throws. Fewer headers
 * shifts the columns: with weights 1, 1 and 2 and two headers, the header splits the width in half
 * while body columns get a quarter, a quarter and a half.
 */
@Composable
fun Table(
    cells: List<TableCellSpec>,
    headers: List<String>,
    rows: List<List<String>>,
    content: @Composable () -> Unit = {}
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header lives in its own one-item list, so it stays in place while the body list
        // below scrolls.
        LazyColumn(modifier = Modifier.fillMaxWidth(), content = {
            item {
                Row(
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.primary)
                        .height(IntrinsicSize.Min),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    headers.forEachIndexed { index, header ->
                        TableCell(
                            text = header,
                            weight = cells[index].weight,
                            textColor = MaterialTheme.colorScheme.onPrimary,
                            align = cells[index].align,
                            autosize = true
                        )
                    }
                }
            }
        })
        // weight(1f) gives the body whatever height the Column has left after the header and
        // content, which keeps content below the body.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, MaterialTheme.colorScheme.outline)
                .weight(1f),
            content = {
                itemsIndexed(rows) { index, row ->
                    // Alternate row shading
                    val color = if (index % 2 == 0) MaterialTheme.colorScheme.surfaceVariant
                                            else MaterialTheme.colorScheme.surface
                    // Rows 0, 2 and 4 get surfaceVariant and rows 1 and 3 get surface, so the
                    // first body row is always the shaded one.
                    TableRow(
                        texts = row,
                        cells = cells,
                        backgroundColor = color,
                        textColor = MaterialTheme.colorScheme.onSurface
                    )
                }
            }
        )
        // Drawn after the body list, so it appears under the table.
        content()
    }
}


@Composable
fun RowScope.TableCell(
    modifier: Modifier = Modifier,
    text: String,
    weight: Float,
    textColor: Color = MaterialTheme.colorScheme.onSurface,
    align: TextAlign = TextAlign.Start,
    highlighted: Boolean = false,
    autosize: Boolean = false
) {
    // Row weights split the row's width in proportion, so weights 1 and 3 give a quarter and three
    // quarters; Compose rejects a weight of zero or less. fillMaxHeight lets each cell stretch to
    // the row's intrinsic minimum height.
    val boxMod = modifier
        .weight(weight)
        .border(0.1.dp, MaterialTheme.colorScheme.outline)
        .fillMaxHeight()
        .background(if (highlighted) MaterialTheme.colorScheme.primary.copy(alpha = 0.1f) else Color.Transparent)
    Box(
        modifier = boxMod,
        contentAlignment = Alignment.TopStart
    ) {
        // Only the non-autosize branch fixes the font at 13.sp.
        if (autosize)
            AutoSizeText(
                text = text,
                modifier = modifier
                    .padding(8.dp)
                    .fillMaxSize(),
                color = if (highlighted) MaterialTheme.colorScheme.primary else textColor,
                textAlign = align,
            )
        else Text(
            text = text,
            modifier = modifier
                .padding(8.dp)
                .fillMaxSize(),
            color = if (highlighted) MaterialTheme.colorScheme.primary else textColor,
            fontSize = 13.sp,
            textAlign = align
        )
    }
}

@Composable
fun TableRow(
    texts: List<String>,
    cells: List<TableCellSpec>,
    backgroundColor: Color = MaterialTheme.colorScheme.surface,
    textColor: Color = MaterialTheme.colorScheme.onSurface
) {
    // IntrinsicSize.Min sets the row height to the tallest cell's minimum height, so every cell's
    // fillMaxHeight box reaches the same bottom edge.
    Row(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor)
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Columns follow cells, not texts, so every row needs at least cells.size entries or
        // texts[index] throws, and extra entries are never shown. A cell action receives the row's
        // first extra entry (the stock table's item key), or the cell's text when there is none.
        cells.forEachIndexed { index, cell ->
            val cellmod = if (cells[index].action != null) Modifier.clickable(onClick = { cells[index].action?.invoke(texts.getOrElse(cells.size) { texts[index] }) }) else Modifier
            // With three cells, a row of "a", "b", "c", "k1" passes "k1" to any cell action, while
            // a row of "a", "b", "c" passes "b" when the second cell is clicked.
            TableCell(
                modifier = cellmod,
                text = texts[index],
                weight = cell.weight,
                textColor = textColor,
                align = cell.align,
                highlighted = cell.highlighted,
                autosize = cell.autoSize
            )
        }
    }
}
