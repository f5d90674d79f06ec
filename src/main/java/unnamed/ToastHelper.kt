package unnamed

import androidx.annotation.StringRes
import com.melnotro.common.snackbar.SnackbarType
import com.melnotro.core.SilentAbortException
import com.melnotro.core.UserFriendlyNetworkException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * One toast: either a text or a string resource that the collector resolves with its Context.
 */
sealed class ToastMessage(val type: SnackbarType) {
    class Text(val text: String, type: SnackbarType) : ToastMessage(type)
    class Resource(@StringRes val resId: Int, type: SnackbarType) : ToastMessage(type)
}

/**
 * App-wide toast bus. Anything may post a message; MelnoTroApp collects [toasts] and shows each one
 * in its snackbar.
 */
object ToastHelper {
    private val _toasts = MutableSharedFlow<ToastMessage>(extraBufferCapacity = 16)
    val toasts: SharedFlow<ToastMessage> = _toasts.asSharedFlow()

    private fun post(message: ToastMessage) {
        _toasts.tryEmit(message)
    }

    private fun post(text: String?, type: SnackbarType) {
        // Null or blank text shows nothing.
        if (text.isNullOrBlank()) return
        post(ToastMessage.Text(text, type))
    }

    fun show(e: Throwable) = showError(e)
    fun show(@StringRes resId: Int) = post(ToastMessage.Resource(resId, SnackbarType.INFO))

    fun showToast(message: String?) = post(message, SnackbarType.INFO)
    fun showToast(@StringRes resId: Int) = show(resId)
    fun showToastRes(@StringRes resId: Int) = show(resId)
    fun showMessage(message: String) = post(message, SnackbarType.INFO)
    fun showStatusToast(message: String) = post(message, SnackbarType.INFO)

    fun showSuccess(message: String) = post(message, SnackbarType.SUCCESS)
    fun showSuccess(@StringRes resId: Int) = post(ToastMessage.Resource(resId, SnackbarType.SUCCESS))

    fun showError(message: String) = post(message, SnackbarType.ERROR)
    fun showError(@StringRes resId: Int) = post(ToastMessage.Resource(resId, SnackbarType.ERROR))
    fun showErrorMessage(message: String) = post(message, SnackbarType.ERROR)
    fun showErrorToast(message: String) = post(message, SnackbarType.ERROR)

    fun showError(e: Throwable) = showError("An error occurred", e)

    /**
     * Shows the error's own message, or [message] when it has none.
     */
    fun showError(message: String, error: Throwable) {
        when (error) {
            // Silent aborts show nothing at all.
            is SilentAbortException -> return
            // The exception's statusCode is the message resource.
            is UserFriendlyNetworkException ->
                post(ToastMessage.Resource(error.statusCode, SnackbarType.ERROR))
            else -> post(ToastMessage.Text(error.message ?: message, SnackbarType.ERROR))
        }
    }
}
