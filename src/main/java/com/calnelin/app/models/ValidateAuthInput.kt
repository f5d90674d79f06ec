/*
 * Request body holding a numeric pin, kept through code shrinking by @Keep.
 */
package com.calnelin.app.models

import androidx.annotation.Keep

@Keep
data class ValidateAuthInput(
    val pin: Int
)
