package com.calnelin.app.screens.subscription.components

import androidx.compose.runtime.MutableState

/** Selects the option with the highest value unless a known key is already selected */
fun planSelector(
    optionsByKey: LinkedHashMap<String, *>,
    options: List<Pair<String, Double>>,
    selectedKey: MutableState<String?>
) {
    // Keeps a selection that still exists. An empty options list sets null.
    if (selectedKey.value != null && optionsByKey.containsKey(selectedKey.value)) return
    selectedKey.value = options.maxByOrNull { it.second }?.first
}
