package com.calnelin.app.components.dateSelectors

/**
 * Holds no callback or state, so invoking it never reports a date.
 */
class StatefulDateSelectorEffect {
    // The effect has no work to do.
    operator fun invoke() {
    }
}
