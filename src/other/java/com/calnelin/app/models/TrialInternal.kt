/*
 * Holds a trial's sales count, which starts at zero without arguments.
 */
package com.calnelin.app.models

import androidx.annotation.Keep

@Keep
data class TrialInternal(
    @field:Keep val salesCount: Int
) {
    @Keep
    constructor() : this(0)
}
