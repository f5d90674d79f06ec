/*
 * Builds one list row per active user inside a lazy list, each row starting a fingerprint capture
 * for that user when tapped. ActiveDBTUserItem is a function over LazyListScope, so a LazyColumn
 * can take it directly as its content. Its selectedUserId switches every row between two states:
 * idle, where the row is clickable and shows a bobbing fingerprint icon, and busy, where only the
 * selected row shows a spinner. A tap reports the row's id through onAadharSelected. The capture
 * callback then either passes the id, the user type and the captured PID data to onUserSelected,
 * or calls onDismiss on error.
 */
package com.melnotro.screens.dbtSignIn.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Fingerprint
import androidx.compose.material3.Badge
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.material3.Text
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.animateFloat
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnotro.fingerprint.FingerprintError
import com.melnotro.models.ActiveDBTUser
import unnamed.FingerprintCapture
import unnamed.FingerprintCaptureCallback

/**
 * All fields are read-only and are read each time invoke runs, so a changed user list or selection
 * needs a new instance.
 */
internal class ActiveDBTUserItem(
    private val users: List<ActiveDBTUser>,
    private val selectedUserId: Long?,
    private val onAadharSelected: (Long) -> Unit,
    private val fingerprintCapture: FingerprintCapture,
    private val onUserSelected: (Long, String, String) -> Unit,
    private val onDismiss: () -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(
        lazyListScope: LazyListScope
    ) {
        lazyListScope.items(users) { user ->
            val aadharId = user.aadharUserId.toLong()
            // The raw shopUserType string is passed unchanged to onUserSelected; the badge below
            // treats only the exact value "1" as admin.
            val type = user.shopUserType
            ListItem(
                modifier = Modifier
                    .border(
                        width = 1.dp,
                        color = MaterialTheme.colorScheme.surfaceColorAtElevation(10.dp)
                    )
                    .height(55.dp)
                    .then(
                        // Items are only selectable while no verification is in progress
                        if (selectedUserId == null) {
                            Modifier.clickable(
                                onClick = remember(
                                    onAadharSelected, aadharId, fingerprintCapture,
                                    onUserSelected, type, onDismiss
                                ) {
                                    // The click action is rebuilt only when one of its inputs
                                    // changes, so recomposing a row with the same user and
                                    // callbacks keeps the same onClick. The row is selected before
                                    // the capture; a capture error clears the selection.
                                    {
                                        // Runs before the capture starts; once the caller hands
                                        // this id back as selectedUserId, no row is clickable and
                                        // only this row shows the spinner.
                                        onAadharSelected(aadharId)
                                        fingerprintCapture(object : FingerprintCaptureCallback {
                                            // The id and type are forwarded together with the
                                            // captured PID string; the selection is not cleared
                                            // here.
                                            override fun onCaptured(pidData: String) =
                                                onUserSelected(aadharId, type, pidData)

                                            // The error and its type are ignored, and any failure
                                            // leads only to onDismiss; this parameter named type
                                            // shadows the outer user type inside this method.
                                            override fun onError(error: Throwable, type: FingerprintError.Type) =
                                                onDismiss()
                                        }, null)
                                    }
                                }
                            )
                        } else Modifier
                    ),
                colors = ListItemDefaults.colors(
                    containerColor = MaterialTheme.colorScheme.surfaceContainerHigh
                ),
                headlineContent = {
                    Text(
                        text = user.shopUserName.split(" ").joinToString(
                            separator = " ",
                            transform = { it.lowercase().replaceFirstChar(Char::titlecase) }
                        ),
                        fontSize = 13.sp
                    )
                },
                overlineContent = {
                    val (label, badgeColor, textColor) =
                        if (user.shopUserType == "1") {
                            // Any shopUserType other than "1", including an empty string, falls
                            // through to the sales person branch.
                            Triple("admin", MaterialTheme.colorScheme.primary, Color.White)
                        } else {
                            Triple(
                                "sales person",
                                MaterialTheme.colorScheme.inverseOnSurface,
                                MaterialTheme.colorScheme.primary
                            )
                        }
                    Badge(
                        containerColor = badgeColor,
                        contentColor = textColor,

                        ) {
                        Text(label)
                    }
                },
                trailingContent = {
                    if (selectedUserId == null) {
                        // The transition exists only while no row is selected, so the animation
                        // stops once a selection is made. offsetY runs from 0 to -10 in 700 ms and
                        // then reverses, so the icon rises 10 dp and returns every 1.4 seconds.
                        val infinite = rememberInfiniteTransition()
                        val offsetY by infinite.animateFloat(
                            initialValue = 0f,
                            targetValue = -10f,
                            animationSpec = infiniteRepeatable(
                                animation = tween(durationMillis = 700, easing = LinearEasing),
                                repeatMode = RepeatMode.Reverse
                            )
                        )
                        // The negative offset moves the icon upward, so the bounce goes above its
                        // resting place.
                        Icon(
                            imageVector = Icons.Filled.Fingerprint,
                            contentDescription = "Fingerprint",
                            modifier = Modifier
                                .offset(y = offsetY.dp)
                                .size(24.dp),
                            tint = MaterialTheme.colorScheme.primary

                        )
                    } else if (selectedUserId == aadharId) {
                        // Rows whose id does not match the selection get no trailing content while
                        // a verification is pending.
                        CircularProgressIndicator(strokeWidth = 2.dp)
                    }
                }
            )
        }
    }

}
