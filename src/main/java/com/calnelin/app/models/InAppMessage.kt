/*
 * Holds one in-app message whose constructor parameters all have defaults, so it can be built with
 * no arguments; four computed properties turn its raw string fields into enum values each time
 * they are read, without storing the result.
 */
package com.calnelin.app.models

import androidx.annotation.Keep

/**
 * In-app message; the string fields are mapped to their enums below,
 * falling back to a default when the value is unknown.
 */
@Keep
data class InAppMessage(
    val id              : String  = "",
    val type            : String  = "BANNER",
    val priority        : Int     = 100,
    val title           : String  = "",
    val body            : String  = "",
    val ctaText         : String? = null,
    val ctaUrl          : String? = null,
    val imageUrl        : String? = null,
    val iconType        : String  = "INFO",
    val style           : String  = "INFO",
    val dismissible     : Boolean = true,
    val lifecycle       : String  = "SHOW_ONCE",
    val expiresAt       : Long?   = null,
    val minAppVersionCode: Int?   = null,
) {
    /**
     * valueOf needs the exact constant name, so a lowercase "banner" or an empty type fails and
     * yields BANNER; catching Exception also covers that IllegalArgumentException.
     */
    val displayType   get() = try { MessageDisplayType.valueOf(type) } catch (e: Exception) { MessageDisplayType.BANNER }
    val messageIconType get() = try { MessageIconType.valueOf(iconType) } catch (e: Exception) { MessageIconType.INFO }
    val messageLifecycle get() = try { MessageLifecycle.valueOf(lifecycle) } catch (e: Exception) { MessageLifecycle.SHOW_ONCE }
    val messageStyle  get() = try { MessageStyle.valueOf(style) } catch (e: Exception) { MessageStyle.INFO }
}
