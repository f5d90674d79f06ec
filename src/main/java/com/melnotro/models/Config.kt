/*
 * Holds app-wide settings as one immutable value: release numbers, plan prices keyed by name,
 * per-state settings, APK download details and optional store links. @Keep stops code shrinking
 * from removing or renaming it, and @Stable marks it as stable for Compose recomposition.
 */
package com.melnotro.models

import androidx.annotation.Keep
import androidx.compose.runtime.Stable

@Keep
@Stable
data class Config(
    val whatsAppNumber: Long? = null,
    val latestRelease: Int,
    val stableRelease: Int,
    val trialSalesCount: Int = 10,
    val plans: Map<String, Double>,
    val enableSubscriptionButtonDaysPrior: Int,
    val razorpayAPIKey: String,
    val telegramId: String,
    val statesConfig: Map<String, StateConfig>,
    val latestVersion: String? = null, //can be omitted.
    val defaultFpSerialNumber: String,
    val storeInvoicesForLastNDays: Int = 30,
    val apkDownloadUrl: String,
    val apkChecksum: String,
    val patches: Map<String, String> = emptyMap(),
    val appWebsite: String = "",
    val playstoreUrl: String? = null,
    val playstoreAppName: String? = null,
    val blockedWebsiteUntilVersion: Long? = null,
    val blockedPlayStoreUntilVersion: Long? = null
) {
    /**
     * Builds an instance with no arguments by filling every parameter. Note that
     * enableSubscriptionButtonDaysPrior becomes 7 here, although the primary constructor gives it
     * no default.
     */
    constructor() : this(null, 0, 0, 10, emptyMap(), 7, "", "", emptyMap(), null, "", 30, "", "", emptyMap(), "", null, null, null, null)
}
