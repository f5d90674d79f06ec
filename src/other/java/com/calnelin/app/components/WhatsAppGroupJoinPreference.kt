package com.calnelin.app.components

import com.calnelin.app.core.AppPreferences

/**
 * Must be called from a coroutine, and it only ever writes true.
 */
internal suspend fun markWhatsAppGroupJoined(preferences: AppPreferences) {
    preferences.setHasJoinedWhatsAppGroup(true)
}
