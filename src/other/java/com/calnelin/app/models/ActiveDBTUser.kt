/*
 * Holds a user's name, identifier and admin flag, with no defaults.
 */
package com.calnelin.app.models

import androidx.annotation.Keep

@Keep
data class ActiveDBTUser(
    val name: String,
    val userId: String,
    val isAdmin: Boolean
)
