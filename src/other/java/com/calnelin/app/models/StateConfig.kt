/*
 * Holds one state's name, Telegram and WhatsApp ids and language, which defaults to "en".
 */
package com.calnelin.app.models

import androidx.annotation.Keep

@Keep
data class StateConfig(
    val name: String,
    val telegramId: String,
    val language: String = "en",
    val whatsAppId: String
) {
    /**
     * With no arguments, every id is empty.
     */
    constructor() : this("", "", "en", "")
}
