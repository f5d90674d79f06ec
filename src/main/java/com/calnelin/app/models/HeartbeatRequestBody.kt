package com.calnelin.app.models

import androidx.annotation.Keep

/**
 * Body sent with the app heartbeat.
 *
 * @param deviceId     device identifier
 * @param versionCode  installed app versionCode
 * @param deviceModel  device model description
 * @param os           operating system description
 */
@Keep
data class HeartbeatRequestBody(
    val deviceId     : String,
    val versionCode  : Int,
    val deviceModel  : String,
    val os           : String,
)
