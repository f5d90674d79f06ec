/*
 * Holds optional agency and address fields; each defaults to null, so callers may supply any
 * subset.
 */
package com.calnelin.app.models

import androidx.annotation.Keep

@Keep
data class CleanedInfo(
    val agencyName: String? = null,
    val fullAddress: String? = null,
    val village: String? = null,
    val mandal: String? = null,
    val district: String? = null,
    val pinCode: Int? = null
)
