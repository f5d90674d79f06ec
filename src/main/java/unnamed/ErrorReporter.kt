package unnamed

import android.util.Log

/**
 * Records a failure with a message saying where it happened (written to the Android log).
 */
object ErrorReporter {
    fun report(message: String, e: Throwable) {
        Log.e("MelnoTro", message, e)
    }
}
