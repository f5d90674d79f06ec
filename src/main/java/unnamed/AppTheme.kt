package unnamed

import androidx.compose.ui.graphics.Color

/**
 * The app palette. The first group feeds LightColorScheme in ui/theme/ColorKt.kt; the rest are
 * per-screen aliases that screens read directly, whichever scheme is active.
 */
object AppTheme {

    // Material roles (LightColorScheme)
    val primary = Color(0xFF2E7D32)
    val primaryContainer = Color(0xFFC8E6C9)
    val onPrimaryContainer = Color(0xFF0B3D0F)
    val secondary = Color(0xFFFFF3C4)
    val secondaryContainer = Color(0xFFD9E7CB)
    val onSecondaryContainer = Color(0xFF131F0D)
    val tertiary = Color(0xFF1976D2)
    val tertiaryContainer = Color(0xFFD6E8FF)
    val onTertiaryContainer = Color(0xFF0D2F5A)
    val background = Color(0xFFF6F8F4)
    val onBackground = Color(0xFF1A1C19)
    val surface = Color(0xFFFFFFFF)
    val surfaceVariant = Color(0xFFDEE5D9)
    val onSurfaceVariant = Color(0xFF424940)
    val inverseSurface = Color(0xFF2F312D)
    val inverseOnSurface = Color(0xFFF0F1EB)
    val error = Color(0xFFBA1A1A)
    val outline = Color(0xFF72796F)
    val outlineVariant = Color(0xFFD5DBD0)
    val surfaceContainerHighest = Color(0xFFE1E4DC)

    // Extra roles read through the ColorScheme extensions
    val gradientStart = Color(0xFF2E7D32)
    val gradientEnd = Color(0xFF66BB6A)
    val info = Color(0xFF1976D2)
    val success = Color(0xFF388E3C)
    val warning = Color(0xFFF57C00)

    // Accents
    val accent = Color(0xFF2E7D32)
    val accentColor = Color(0xFF2E7D32)
    val accentPrimary = Color(0xFF1B5E20)
    val accentSecondary = Color(0xFF81C784)
    val brandColor = Color(0xFF25D366)
    val bluetoothColor = Color(0xFF2196F3)
    val networkColor = Color(0xFF4CAF50)
    val primaryColor = Color(0xFF2E7D32)
    val secondaryColor = Color(0xFF757575)
    val buttonContentColor = Color(0xFF2E7D32)

    // Backgrounds and containers
    val backgroundColor = Color(0xFFF1F8E9)
    val badgeColor = Color(0xFFE8F5E9)
    val cardBackground = Color(0xFFF1F8E9)
    val cardColor = Color(0xFFF1F8E9)
    val unpairedCardColor = Color(0xFFF5F5F5)
    val surfaceColor = Color(0xFFFFFFFF)
    val infoBackground = Color(0xFFE8F5E9)
    val errorBackground = Color(0xFFC62828)
    val selectedBackground = Color(0xFFE8F5E9)
    val selectedContent = Color(0xFF1B5E20)

    // Status
    val danger = Color(0xFFD32F2F)
    val destructiveColor = Color(0xFFD32F2F)
    val disabledColor = Color(0xFF9E9E9E)
    val inactive = Color(0xFF9E9E9E)
    val inactiveTrack = Color(0xFFE0E0E0)
    val statusText = Color(0xFF1B5E20)

    // Lines and icons
    val border = Color(0xFFE0E0E0)
    val borderColor = Color(0xFFBDBDBD)
    val divider = Color(0xFFE0E0E0)
    val iconTint = Color(0xFF616161)

    // Text
    val bodyColor = Color(0xFF424242)
    val hintColor = Color(0xFF9E9E9E)
    val placeholderColor = Color(0xFF9E9E9E)
    val labelColor = Color(0xFF616161)
    val primaryText = Color(0xFF212121)
    val primaryTextColor = Color(0xFF212121)
    val secondaryText = Color(0xFF757575)
    val secondaryTextColor = Color(0xFF757575)
    val subtitleColor = Color(0xFF757575)
    val textMuted = Color(0xFF9E9E9E)
    val textPrimary = Color(0xFF212121)
    val textSecondary = Color(0xFF616161)
    val textTertiary = Color(0xFF9E9E9E)
    val titleColor = Color(0xFF1B1B1B)

    // Telegram group card: container, tint and title (names as the callers spell them)
    val a = Color(0xFFE8F5E9)
    val f = Color(0xFF2E7D32)
    val g = Color(0xFF1B5E20)

    // Invoice screen colours, read as calls
    fun dividerStrong(): Color = Color(0xFFBDBDBD)
    fun statusBackground(): Color = Color(0xFFE8F5E9)
    fun textDefault(): Color = Color(0xFF212121)
    fun textDetail(): Color = Color(0xFF616161)
    fun textMuted(): Color = textMuted
}
