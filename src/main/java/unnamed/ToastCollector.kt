package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.melnotro.common.snackbar.SnackbarType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Puts each toast into MelnoTroApp's snackbar states: the resolved text, its type, and visible.
 * kind is the case number the caller passes (0, the snackbar case).
 */
class ToastCollector(
    kind: Int,
    private val context: Context,
    private val snackBarMessage: MutableState<String?>,
    private val snackBarType: MutableState<SnackbarType>,
    private val showSnackbar: MutableState<Boolean>
) : FlowCollector<ToastMessage> {
    override suspend fun emit(value: ToastMessage) {
        snackBarMessage.value = when (value) {
            is ToastMessage.Text -> value.text
            is ToastMessage.Resource -> context.getString(value.resId)
        }
        snackBarType.value = value.type
        showSnackbar.value = true
    }
}

/**
 * Hands every toast on to [inner]. kind is the case number the caller passes.
 */
class ToastFlowCollector(
    private val inner: FlowCollector<ToastMessage>,
    kind: Int
) : FlowCollector<ToastMessage> {
    override suspend fun emit(value: ToastMessage) = inner.emit(value)
}
