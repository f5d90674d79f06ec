/*
 * Gives composables a vertical Spacer whose height comes from a plain Float in dp.
 */
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SpacerHelper {
    /** A vertical gap of heightDp dp. */
    @Composable
    fun verticalSpace(heightDp: Float, modifier: Modifier) {
        // Height is chained after the caller's modifier settings.
        Spacer(modifier.height(heightDp.dp))
    }
}
