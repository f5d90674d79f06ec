/*
 * Shows a short-lived message bar that slides up from the bottom edge and then dismisses itself,
 * styled by message type. CustomSnackbar runs a timed effect keyed on visible and message. The
 * effect hides the soft keyboard, shows the bar for durationMs, hides it, waits for the exit
 * animation, and then calls onDismiss so the caller can reset visible. getSnackbarStyle picks the
 * colors, border and icon that the Row draws with.
 */
package com.melnotro.common.snackbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material.icons.rounded.Error
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import unnamed.AppCorners
import unnamed.AppTheme
import unnamed.SnackbarStyle

/**
 * Custom snackbar với slide animation
 */
@Composable
fun CustomSnackbar(
    message: String,
    type: SnackbarType = SnackbarType.INFO,
    visible: Boolean,
    onDismiss: () -> Unit,
    durationMs: Long = 3000
) {
    // Local flag that drives the animation apart from the caller's visible, so the bar can slide
    // out before onDismiss runs. It starts false, so the enter animation plays on first show.
    var shouldShow by remember { mutableStateOf(false) }
    val keyboardController = LocalSoftwareKeyboardController.current
    
    // Keyed on both visible and message, so a new message while visible cancels the running timer
    // and starts it again. With the default 3000 ms, the new text stays a full three seconds. If
    // visible turns false mid-timer, the effect restarts and hides the bar without calling
    // onDismiss.
    LaunchedEffect(visible, message) {
        if (visible) {
            // The controller can be null, in which case nothing is hidden.
            keyboardController?.hide()
            
            shouldShow = true
            delay(durationMs)
            shouldShow = false
            // Matches the 300 ms exit tween, so onDismiss fires after the slide-out ends. By
            // default that is 3000 + 300 = 3300 ms after showing.
            delay(300) // Wait for animation
            // If the caller leaves visible true here, the keys do not change, so the effect does
            // not run again and the bar stays hidden.
            onDismiss()
        } else {
            shouldShow = false
        }
    }
    
    // The offset lambdas return the full content height, so the bar enters from and leaves to one
    // height below its resting place. It fades over the same 300 ms.
    AnimatedVisibility(
        visible = shouldShow,
        enter = slideInVertically(
            animationSpec = tween(300),
            initialOffsetY = { it }
        ) + fadeIn(animationSpec = tween(300)),
        exit = slideOutVertically(
            animationSpec = tween(300),
            targetOffsetY = { it }
        ) + fadeOut(animationSpec = tween(300))
    ) {
        val style = getSnackbarStyle(type)
        
        // Navigation bar insets keep the bar above the system navigation bar before the outer
        // margin is added.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .windowInsetsPadding(WindowInsets.navigationBars)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Shadow, background and border share one corner radius so their outlines line up. The
            // border is added only when style.borderColor is non-null; otherwise the empty
            // Modifier leaves the chain unchanged.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .shadow(
                        elevation = 8.dp,
                        shape = RoundedCornerShape(AppCorners.snackbarCornerRadius),
                        spotColor = Color.Black.copy(alpha = 0.15f)
                    )
                    .background(
                        color = style.backgroundColor,
                        shape = RoundedCornerShape(AppCorners.snackbarCornerRadius)
                    )
                    .then(
                        style.borderColor?.let { borderColor ->
                            Modifier.border(
                                width = 1.dp,
                                color = borderColor,
                                shape = RoundedCornerShape(AppCorners.snackbarCornerRadius)
                            )
                        } ?: Modifier
                    )
                    .padding(horizontal = 20.dp, vertical = 14.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = style.icon,
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .padding(end = 0.dp),
                    tint = style.iconTint
                )
                
                // weight(1f) gives the text all width left after the 24 dp icon, so long messages
                // wrap instead of overflowing the Row.
                Text(
                    text = message,
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 12.dp),
                    color = style.textColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 20.sp
                )
            }
        }
    }
}

/**
 * Get snackbar style cho từng type
 */
@Composable
private fun getSnackbarStyle(type: SnackbarType): SnackbarStyle {
    // The when covers every SnackbarType with no else branch, so a new type will not compile until
    // it gets a branch here. Only INFO sets a border color.
    return when (type) {
        SnackbarType.INFO -> SnackbarStyle(
            backgroundColor = AppTheme.infoBackground,
            iconTint = AppTheme.accentPrimary,
            textColor = AppTheme.accentPrimary,
            borderColor = AppTheme.accentSecondary,
            icon = Icons.Rounded.Info
        )
        // SUCCESS fills the background with the primary accent color, which INFO uses for text,
        // and uses white text instead.
        SnackbarType.SUCCESS -> SnackbarStyle(
            backgroundColor = AppTheme.accentPrimary,
            iconTint = AppTheme.accentSecondary,
            textColor = Color.White, // White text
            borderColor = null,
            icon = Icons.Rounded.CheckCircle
        )
        SnackbarType.ERROR -> SnackbarStyle(
            backgroundColor = AppTheme.errorBackground, // Error background
            iconTint = Color(0xFFFFCDD2),
            textColor = Color.White,
            borderColor = null,
            icon = Icons.Rounded.Error
        )
    }
}
