package unnamed

import androidx.compose.ui.text.style.TextAlign

/**
 * One column of components/Table.kt: its width weight, text alignment, an optional click action
 * that receives the cell's text, whether it is highlighted, and whether its text autosizes.
 */
data class TableCellSpec(
    val weight: Float,
    val align: TextAlign = TextAlign.Start,
    val action: ((String) -> Unit)? = null,
    val highlighted: Boolean = false,
    val autoSize: Boolean = false
)
