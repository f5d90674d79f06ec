package unnamed

import android.os.Bundle

/**
 * Stand-in for Firebase Analytics (not served): keeps every logged event in memory, in order.
 */
class AnalyticsLogger {
    val events = mutableListOf<Pair<String, Bundle?>>()

    fun logEvent(name: String, params: Bundle?) {
        synchronized(events) { events.add(name to params) }
    }
}

/**
 * The app's analytics entry point. Every accessor returns the same logger; the shortcuts log
 * through it.
 */
object Analytics {
    val client = AnalyticsLogger()
    val eventLogger get() = client
    @JvmField val instance = client
    @JvmField val firebaseAnalytics = client

    fun client() = client
    fun firebase() = client
    fun tracker() = client
    fun get() = client
    fun getInstance() = client
    fun getFirebaseAnalytics() = client

    fun logEvent(name: String) = client.logEvent(name, null)
    fun logEvent(analytics: AnalyticsLogger, name: String) = analytics.logEvent(name, null)
    fun track(name: String) = logEvent(name)
    fun trackEvent(name: String) = logEvent(name)

    fun logScreen(screenName: String) =
        client.logEvent("screen_view", Bundle().apply { putString("screen_name", screenName) })

    fun trackScreen(screenName: String) = logScreen(screenName)
}

object AnalyticsProvider {
    fun instance() = Analytics.client
}
