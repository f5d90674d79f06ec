package unnamed

import android.app.Application
import android.os.Process
import kotlin.system.exitProcess

/**
 * Ends the app at once when the security checks find it compromised.
 */
object AppTerminator {
    fun terminate(app: Application) {
        Process.killProcess(Process.myPid())
        exitProcess(1)
    }
}
