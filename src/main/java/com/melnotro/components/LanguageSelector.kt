/*
 * Renders a language picker: a bordered row shows the label for the current language code and
 * opens a dropdown of all supported languages when tapped. The composable owns only its expanded
 * flag, while the selected code comes from the caller. Picking an item reports its code through
 * onLanguageSelected and closes the menu. The caller must pass the new code back as selected
 * before the label and highlight change.
 */
package com.melnotro.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import unnamed.AppCorners
import unnamed.AppTheme

@Composable
fun LanguageSelector(
    selected: String,
    onLanguageSelected: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Pairs of language code and display label, in menu order; the list is not remembered, so it
    // is rebuilt on each recomposition.
    val languages = listOf(
        "en" to "English",
        "hi" to "हिंदी (Hindi)",
        "te" to "తెలుగు (Telugu)",
        "mr" to "मराठी (Marathi)",
        "kn" to "ಕನ್ನಡ (Kannada)",
        "or" to "\u0b13\u0b21\u0b3f\u0b06 (Odia)",
        "ta" to "தமிழ் (Tamil)",
        "bn" to "বাংলা (Bengali)",
        "gu" to "ગુજરાતી (Gujarati)",
        "pa" to "ਪੰਜਾਬੀ (Punjabi)",
        "ml" to "മലയാളം (Malayalam)",
        "as" to "\u0985\u09b8\u09ae\u09c0\u09af\u09bc\u09be (Assamese)",
        "ur" to "اردو (Urdu)"
    )
    // remember keeps the open or closed flag across recompositions; it starts closed.
    var expanded by remember { mutableStateOf(false) }
    // A code with no match falls back to the label English: selected = "fr" shows English, yet no
    // menu item is highlighted because none has code "fr".
    val selectedName = languages.firstOrNull { it.first == selected }?.second ?: "English"
    val shape = RoundedCornerShape(AppCorners.medium)
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // clip precedes clickable so the ripple stays inside the rounded shape, and padding after
        // clickable keeps the padded area tappable; widthIn comes after padding, so 180 dp applies
        // to the content and the row is at least 212 dp wide.
        Row(
            modifier = Modifier
                .clip(shape)
                .border(1.dp, AppTheme.borderColor, shape)
                .background(AppTheme.backgroundColor, shape)
                .clickable { expanded = true }
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .widthIn(min = 180.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) takes the width left over, which pushes the arrow icon to the far end.
            Text(
                text = selectedName,
                modifier = Modifier.weight(1f),
                color = AppTheme.accentColor,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodyLarge
            )
            Icon(
                imageVector = Icons.Default.KeyboardArrowDown,
                contentDescription = "Select language",
                modifier = Modifier.size(24.dp),
                tint = AppTheme.iconTint
            )
        }
        // Tapping outside the menu only closes it and never reports a selection.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surface)
                .widthIn(min = 200.dp)
        ) {
            // isSel compares codes exactly, so a code in different letter case highlights nothing.
            languages.forEach { (code, name) ->
                val isSel = selected == code
                DropdownMenuItem(
                    text = {
                        Text(
                            text = name,
                            fontWeight = if (isSel) FontWeight.SemiBold else FontWeight.Normal,
                            color = if (isSel) AppTheme.accentColor else MaterialTheme.colorScheme.onSurface
                        )
                    },
                    onClick = {
                        onLanguageSelected(code)
                        expanded = false
                    },
                    trailingIcon = if (isSel) {
                        // Only the selected item gets a trailing icon; the others pass null and
                        // show none.
                        LanguageSelectorCheckIconLambda
                    } else null
                )
            }
        }
    }
}
