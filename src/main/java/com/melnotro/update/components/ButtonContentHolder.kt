package com.melnotro.update.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Button contents of the update dialog: [content] labels the update button and
 * [dismissButtonContent] the button that puts an optional update off.
 */
internal object ButtonContentHolder {
    val content: @Composable RowScope.() -> Unit = { UpdateNowLabel(this) }
    val dismissButtonContent: @Composable RowScope.() -> Unit = { LaterLabel(this) }
}
