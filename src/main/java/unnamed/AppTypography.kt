package unnamed

import androidx.compose.material3.Typography

/**
 * The type scale MelnoTroTheme applies: Material 3's default scale.
 */
object AppTypography {
    val typography = Typography()
}
