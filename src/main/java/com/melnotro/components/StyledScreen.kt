/*
 * Builds a screen shell around a Scaffold with a custom top bar. The bar is a fixed 48dp strip in
 * the primary colour below the status bar, with a back button at the start, a one-line ellipsized
 * title in the centre and caller-supplied actions at the end. The Scaffold passes its inner
 * padding to content, which should apply it so nothing is drawn under the bar. The optional
 * floating action button is passed straight through to the Scaffold.
 */
package com.melnotro.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StyledScreen(
    onBackClick: () -> Unit,
    title: String,
    content: @Composable (PaddingValues) -> Unit,
    floatingActionButton: @Composable () -> Unit = StyledScreenPlaceholderOne,
    actions: @Composable () -> Unit = StyledScreenPlaceholderTwo,
) {
    // rememberTopAppBarState keeps the bar's scroll state across recompositions, and the pinned
    // behaviour does not collapse the bar when content scrolls.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(
        state = rememberTopAppBarState()
    )

    // 调用 Scaffold
    Surface {
        // Modifier order in the top bar matters: background is applied before statusBarsPadding,
        // so the colour also fills the area behind the status bar, and height(48dp) then sizes
        // only the part below that inset.
        Scaffold(
            modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
            topBar = {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.primary)
                        .statusBarsPadding() // 手动添加顶部内边距
                        .height(48.dp) // 明确设定 TopAppBar 高度
                ) {
                    IconButton(
                        onClick = onBackClick,
                        modifier = Modifier.align(Alignment.CenterStart),
                        content = StyledScreenBackIcon
                    )
                    // The title is centred on the full bar width, independent of the back button
                    // and actions, and maxLines = 1 keeps it within the 48dp height.
                    Text(
                        text = title,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.titleMedium,
                        color = MaterialTheme.colorScheme.secondary,
                        modifier = Modifier.align(Alignment.Center)
                    )
                    // Wrapping actions in a Box lets whatever the lambda emits be aligned to the
                    // end edge as one unit.
                    Box(
                        modifier = Modifier.align(Alignment.CenterEnd)
                    ) {
                        actions()
                    }
                }
            },
            floatingActionButton = floatingActionButton,
            content = content
        )
    }
}
