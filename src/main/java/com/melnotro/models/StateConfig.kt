/*
 * Per-state settings: a name, Telegram and WhatsApp ids, and a language that defaults to "en".
 */
package com.melnotro.models

import androidx.annotation.Keep
import androidx.compose.runtime.Immutable

@Immutable
@Keep
data class StateConfig(
    val name: String,
    val telegramId: String,
    val language: String = "en",
    val whatsAppId: String
) {
    /**
     * Empty default that still keeps the language as "en".
     */
    constructor() : this("", "", "en", "")
}
