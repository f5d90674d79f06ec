/*
 * Holds a trial sales count, which the no-argument constructor sets to zero.
 */
package com.melnotro.models

import androidx.annotation.Keep
import androidx.compose.runtime.Stable

@Keep @Stable
data class TrialInternal(
    @field:Keep val salesCount: Int
) {

    @Keep
    constructor() : this(0)

}
