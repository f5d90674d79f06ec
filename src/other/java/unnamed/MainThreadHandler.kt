/*
 * Builds Handlers whose messages are asynchronous, which means synchronization barriers on the
 * looper do not hold them back. API 28 and later use the static createAsync factory through
 * reflection. Older platforms use a hidden constructor, and fall back to an ordinary Handler when
 * that constructor is missing.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

abstract class MainThreadHandler {
    companion object {
        const val flags = 0

        @Volatile
        private var choreographer: Choreographer? = null

        init {
            // Built eagerly for the main looper; a failure leaves no context
            val mainContext = runCatching { MainHandlerContext(invoke(Looper.getMainLooper())) }.getOrNull()
        }

        @JvmStatic
        fun invoke(looper: Looper): Handler {
            if (Build.VERSION.SDK_INT >= 28) {
                // createAsync is static, so it is invoked with a null receiver.
                val handler = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper)
                return handler as Handler
            }
            // Older platforms only expose the async flag through a hidden constructor
            val constructor = try {
                Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
            } catch (e: NoSuchMethodException) {
                // Without the hidden constructor, the returned handler posts ordinary synchronous
                // messages.
                return Handler(looper)
            }
            // The arguments are the looper, no callback, and true for asynchronous messages.
            return constructor.newInstance(looper, null, true)
        }
    }
}
