/*
 * Builds the Material 3 light and dark color schemes plus extra color roles exposed as ColorScheme
 * extension properties. The light scheme takes most roles from AppTheme, while the dark scheme
 * uses literal ARGB values except inversePrimary, which is AppTheme.primary. Among the extensions,
 * only the two text-field text colors read the receiver, so they follow whichever scheme
 * MaterialTheme provides. The others return the same value in light and dark. All getters are
 * @Composable, so they can only be read during composition.
 */
package com.melnotro.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import unnamed.AppTheme

/**
 * This is the scheme MelnoTroTheme applies. Most roles come from AppTheme, and on-colors for
 * primary, secondary, tertiary and error are fixed white.
 */
val LightColorScheme = lightColorScheme(
    primary = AppTheme.primary,
    onPrimary = Color.White,
    primaryContainer = AppTheme.primaryContainer,
    onPrimaryContainer = AppTheme.onPrimaryContainer,
    inversePrimary = AppTheme.tertiary,
    secondary = AppTheme.secondary,
    onSecondary = Color.White,
    secondaryContainer = AppTheme.secondaryContainer,
    onSecondaryContainer = AppTheme.onSecondaryContainer,
    tertiary = AppTheme.tertiary,
    onTertiary = Color.White,
    tertiaryContainer = AppTheme.tertiaryContainer,
    onTertiaryContainer = AppTheme.onTertiaryContainer,
    background = AppTheme.background,
    onBackground = AppTheme.onBackground,
    surface = AppTheme.surface,
    onSurface = AppTheme.onBackground,
    surfaceVariant = AppTheme.surfaceVariant,
    onSurfaceVariant = AppTheme.onSurfaceVariant,
    inverseSurface = AppTheme.inverseSurface,
    inverseOnSurface = AppTheme.inverseOnSurface,
    error = AppTheme.error,
    onError = Color.White,
    errorContainer = Color(0xFFFFEDEA),
    onErrorContainer = Color(0xFF410E0B),
    outline = AppTheme.outline,
    outlineVariant = AppTheme.outlineVariant,
    scrim = Color.Black.copy(alpha = 0.32f),
    surfaceContainer = AppTheme.inverseOnSurface,
    surfaceContainerHigh = AppTheme.outlineVariant,
    surfaceContainerHighest = AppTheme.surfaceContainerHighest,
)

/**
 * Because its roles are literals, changing AppTheme does not reach this scheme apart from
 * inversePrimary. onBackground, onSurface and inverseSurface share one value, as do outlineVariant
 * and surfaceContainerHighest, so edit them together to keep them matched. Its scrim is fully
 * opaque, unlike the light scheme's 0.32 alpha.
 */
private val DarkColorScheme = darkColorScheme(
    primary = Color(0xFF357A38),
    onPrimary = Color(0xFFFFFFFF),
    primaryContainer = Color(0xFF1B5E20),
    onPrimaryContainer = Color(0xFFE8F5E8),
    inversePrimary = AppTheme.primary,
    secondary = Color(0xFF8E8E93),
    onSecondary = Color(0xFF1C1C1E),
    secondaryContainer = Color(0xFF3A3A3C),
    onSecondaryContainer = Color(0xFFF2F2F7),
    tertiary = Color(0xFF64B5F6),
    onTertiary = Color(0xFF1C1C1E),
    tertiaryContainer = Color(0xFF1E3A5F),
    onTertiaryContainer = Color(0xFFE3F2FD),
    background = Color(0xFF0F0F10),
    onBackground = Color(0xFFE5E5E7),
    surface = Color(0xFF161618),
    onSurface = Color(0xFFE5E5E7),
    surfaceVariant = Color(0xFF1F1F23),
    onSurfaceVariant = Color(0xFFA1A1A6),
    inverseSurface = Color(0xFFE5E5E7),
    inverseOnSurface = Color(0xFF1C1C1E),
    error = Color(0xFFFF6B6B),
    onError = Color(0xFF1C1C1E),
    errorContainer = Color(0xFF93000A),
    onErrorContainer = Color(0xFFFFDAD6),
    outline = Color(0xFF3A3A3F),
    outlineVariant = Color(0xFF2C2C30),
    scrim = Color(0xFF000000),
    surfaceContainer = Color(0xFF1C1C20),
    surfaceContainerHigh = Color(0xFF242428),
    surfaceContainerHighest = Color(0xFF2C2C30),
)

/**
 * Reads the receiver's onSurface, which in LightColorScheme is AppTheme.onBackground.
 */
@get:Composable
val ColorScheme.focusedTextFieldText: Color
    get() = onSurface

/**
 * Ignores the receiver, so the gradient is identical under either scheme.
 */
@get:Composable
val ColorScheme.gradientStart: Color
    get() = AppTheme.gradientStart

@get:Composable
val ColorScheme.gradientEnd: Color
    get() = AppTheme.gradientEnd

/**
 * info, success and warning also ignore the receiver and come straight from AppTheme.
 */
@get:Composable
val ColorScheme.info: Color
    get() = AppTheme.info

@get:Composable
val ColorScheme.success: Color
    get() = AppTheme.success

/**
 * Tied to neither the receiver nor AppTheme. At 30% alpha, the shade seen on screen depends on
 * what is drawn behind it.
 */
@get:Composable
val ColorScheme.textFieldContainer: Color
    get() = Color.LightGray.copy(alpha = 0.3f)

/**
 * Follows the receiver's onSurfaceVariant, so it is dimmer than the focused text color in both
 * schemes.
 */
@get:Composable
val ColorScheme.unfocusedTextFieldText: Color
    get() = onSurfaceVariant

@get:Composable
val ColorScheme.warning: Color
    get() = AppTheme.warning
