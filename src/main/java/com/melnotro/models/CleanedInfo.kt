/*
 * Holds optional agency and address parts, each null unless supplied.
 */
package com.melnotro.models

import androidx.annotation.Keep
import androidx.compose.runtime.Immutable

/**
 * Immutable lets Compose treat instances as unchanging.
 */
@Keep
@Immutable
data class CleanedInfo(
    val agencyName: String? = null,
    val fullAddress: String? = null,
    val village: String? = null,
    val mandal: String? = null,
    val district: String? = null,
    val pinCode: Int? = null
)
