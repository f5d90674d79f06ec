/*
 * Sets the joined-group preference to true; callers must be inside a coroutine.
 */
package com.calnelin.app.components

import com.melnotro.core.AppPreferences

internal suspend fun markWhatsAppGroupJoined(preferences: AppPreferences) {
    preferences.setHasJoinedWhatsAppGroup(true)
}
