/*
 * Loads a JSON array of in-app messages from Firebase Remote Config and filters them by expiry, a
 * minimum version code and dismissal or session state. For each display type (banner, modal,
 * bottom sheet), it publishes the message with the lowest priority value on that type's own
 * StateFlow. A recompute runs after the first fetch-and-activate, once a minute, after each
 * real-time config update and after each dismissal. Dismissals are stored through AppPreferences,
 * while session-seen ids are kept only in memory by this instance. Analytics events are logged for
 * dismissals, CTA clicks and impressions.
 */
package com.calnelin.app.core

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.calnelin.app.models.InAppMessage
import com.calnelin.app.models.MessageDisplayType
import com.calnelin.app.models.MessageLifecycle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.Collections
import com.google.gson.Gson
import unnamed.Logger2

class InAppMessageManager(
    private val appPreferences: AppPreferences,
    private val gson: Gson,
    parentContext: CoroutineDispatcher
) {
    /**
     * With a SupervisorJob, one failed launched coroutine does not cancel its siblings, such as
     * the once-a-minute loop.
     */
    private val scope = CoroutineScope(parentContext + SupervisorJob())

    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * Synchronized because markSessionSeen can add ids from any caller while the filter reads them
     * inside coroutines on the dispatcher.
     */
    private val sessionSeenIds: MutableSet<String> = Collections.synchronizedSet(mutableSetOf<String>())

    private val _activeBanner = MutableStateFlow<InAppMessage?>(null)
    val activeBanner: StateFlow<InAppMessage?> = _activeBanner.asStateFlow()

    private val _activeModal = MutableStateFlow<InAppMessage?>(null)
    val activeModal: StateFlow<InAppMessage?> = _activeModal.asStateFlow()

    private val _activeBottomSheet = MutableStateFlow<InAppMessage?>(null)
    val activeBottomSheet: StateFlow<InAppMessage?> = _activeBottomSheet.asStateFlow()

    init {
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings {
            minimumFetchIntervalInSeconds = 3600
        })
        // Until a fetch is activated, getString returns "[]", which parses to an empty list and
        // leaves all three flows null.
        remoteConfig.setDefaultsAsync(mapOf(PARAM_IN_APP_MESSAGES to "[]"))
        // The listener runs whether the fetch succeeds or fails, so a recompute always happens
        // with whatever values are active.
        remoteConfig.fetchAndActivate().addOnCompleteListener { recomputeActiveMessages() }

        // Re-evaluate the active messages once a minute so expired ones drop out.
        scope.launch {
            while (isActive) {
                delay(60_000L)
                recomputeActiveMessages()
            }
        }

        remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                // A real-time update only fetches the new values, and getString does not see them
                // until activate completes.
                remoteConfig.activate().addOnCompleteListener { recomputeActiveMessages() }
            }

            override fun onError(error: FirebaseRemoteConfigException) {
            }
        })
    }

    fun recomputeActiveMessages() {
        scope.launch {
            try {
                val json = remoteConfig.getString(PARAM_IN_APP_MESSAGES)
                val messages: List<InAppMessage> = try {
                    // fromJson can return null (for example for a blank string), which becomes an
                    // empty list; malformed JSON is caught and also yields an empty list, clearing
                    // every flow.
                    gson.fromJson(json, Array<InAppMessage>::class.java)?.toList() ?: emptyList()
                } catch (e: Exception) {
                    Logger2.logException(e)
                    emptyList()
                }

                val activeIds = messages.map { it.id }.toSet()
                // The cleanup runs before the dismissed ids are read, so the read below sees its
                // result.
                appPreferences.clearExpiredDismissals(activeIds)

                // first() takes a single snapshot, so later dismissals are only reflected by
                // another recompute.
                val dismissed: Set<String> = appPreferences.getDismissedMessageIds().first()

                val filtered = messages.filter { message ->
                    val now = System.currentTimeMillis()
                    // A null expiresAt never expires; with expiresAt 1000 and now 1001, the
                    // message is dropped.
                    if (message.expiresAt != null && now > message.expiresAt) return@filter false

                    // 226 is this build's version code.
                    if (message.minAppVersionCode != null && 226 < message.minAppVersionCode) return@filter false

                    when (message.messageLifecycle) {
                        // SHOW_UNTIL_DISMISSED and SHOW_ONCE both check only the persisted
                        // dismissals, so they behave the same here.
                        MessageLifecycle.SHOW_UNTIL_DISMISSED -> message.id !in dismissed
                        MessageLifecycle.SHOW_ONCE -> message.id !in dismissed
                        // This check uses only the in-memory set, which starts empty for each new
                        // manager.
                        MessageLifecycle.SHOW_EVERY_SESSION -> message.id !in sessionSeenIds
                    }
                }
                    .sortedBy { it.priority }

                // The ascending sort puts priority 1 before priority 5, and firstOrNull then takes
                // the first match of each type, or null if there is none.
                _activeBanner.value = filtered.firstOrNull { it.displayType == MessageDisplayType.BANNER }
                _activeModal.value = filtered.firstOrNull { it.displayType == MessageDisplayType.MODAL }
                _activeBottomSheet.value = filtered.firstOrNull { it.displayType == MessageDisplayType.BOTTOM_SHEET }
            } catch (e: Exception) {
                Logger2.logException(e)
            }
        }
    }

    fun dismissMessage(messageId: String) {
        scope.launch {
            // The write finishes before the recompute, so the snapshot there includes this id;
            // adding the id to the session set also hides SHOW_EVERY_SESSION messages.
            appPreferences.dismissMessage(messageId)
            sessionSeenIds.add(messageId)
            recomputeActiveMessages()
        }
        // This event is logged straight away, without waiting for the launched write.
        Firebase.analytics.logEvent("iam_dismissed") {
            param("message_id", messageId)
        }
    }

    fun markSessionSeen(messageId: String) {
        // No recompute happens here, so the message stays on its flow until the next trigger.
        sessionSeenIds.add(messageId)
    }

    fun logCtaClick(message: InAppMessage) {
        Firebase.analytics.logEvent("iam_cta_clicked") {
            param("message_id", message.id)
            // A null ctaUrl is logged as an empty string.
            param("cta_url", message.ctaUrl ?: "")
        }
    }

    fun logImpression(message: InAppMessage) {
        Firebase.analytics.logEvent("iam_shown") {
            param("message_id", message.id)
            param("message_type", message.type)
            param("message_style", message.style)
        }
    }

    companion object {
        private const val PARAM_IN_APP_MESSAGES = "in_app_messages"
    }
}
