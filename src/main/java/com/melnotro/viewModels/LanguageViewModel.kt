/*
 * Keeps the app's UI language in sync between stored preferences, the AppCompat per-app locale and
 * a StateFlow that the UI observes. The flow starts from the locale already active in
 * AppCompatDelegate. A saved value from appPreferences.language then overrides it. changeLanguage
 * persists the new code before applying it, so the stored value and the active locale agree.
 */
package com.melnotro.viewModels

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnotro.core.AppPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LanguageViewModel @Inject constructor(
    private val appPreferences: AppPreferences
) : ViewModel() {

    /**
     * getCurrentLocale runs while this initializer runs, before the preference collector in init
     * starts.
     */
    private val _currentLanguage = MutableStateFlow(getCurrentLocale())
    val currentLanguage: StateFlow<String> = _currentLanguage

    init {
        // Every saved value is applied as it is emitted, and currentLanguage follows it.
        viewModelScope.launch {
            appPreferences.language.collect { savedLanguage ->
                savedLanguage?.let {
                    applyLocale(it)
                    _currentLanguage.value = it
                }
            }
        }
    }

    fun applyLocale(languageCode: String) {
        // The code is read as a comma-separated list of BCP 47 tags, so a tag such as "pt-BR" also
        // works.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(languageCode))
    }

    fun getCurrentLocale(): String {
        val locales = AppCompatDelegate.getApplicationLocales()
        return if (!locales.isEmpty) {
            // Only the primary language is kept, so "en-GB" becomes "en". An empty locale list, or
            // a missing first entry, falls back to "en".
            locales[0]?.language ?: "en"
        } else {
            "en"
        }
    }

    fun changeLanguage(languageCode: String) {
        // The three steps run in order on viewModelScope, so the locale changes only after
        // setLanguage returns.
        viewModelScope.launch {
            appPreferences.setLanguage(languageCode)
            applyLocale(languageCode)
            _currentLanguage.value = languageCode
        }
    }
}
