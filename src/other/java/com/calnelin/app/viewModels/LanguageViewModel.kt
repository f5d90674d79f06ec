/*
 * Keeps the app's UI language in step with a stored language preference and exposes the current
 * and suggested languages as state flows. On creation it collects the stored language and calls
 * changeLanguage when it differs from the current value. It also reads, once, whether a language
 * was chosen, and if not asks the repository for a suggestion. changeLanguage persists the code,
 * applies it through AppCompatDelegate, then publishes it.
 */
package com.calnelin.app.viewModels

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnelin.app.core.AppPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.UtilRepository

class LanguageViewModel(
    private val appPreferences: AppPreferences, private val utilRepository: UtilRepository
) : ViewModel() {

    /**
     * Seeded from the application locales at construction, before the preference collector has
     * emitted anything.
     */
    private val _currentLanguage = MutableStateFlow(getCurrentLocale())
    val currentLanguage: StateFlow<String?> = _currentLanguage

    private val _suggestedLanguage = MutableStateFlow<String?>(null)
    val suggestedLanguage: StateFlow<String?> = _suggestedLanguage


    init {
        viewModelScope.launch {
            appPreferences.language.collect { language ->
                if (_currentLanguage.value != language) {
                    changeLanguage(language)
                }
            }
        }


        viewModelScope.launch {
            // first() reads a single value, so the suggestion is fetched at most once per view
            // model.
            val hasSelected = appPreferences.hasSelectedLanguage.first()

            if (!hasSelected) {
                _suggestedLanguage.value = utilRepository.getSuggestedLanguage()
            }
        }
    }

    fun changeLanguage(languageCode: String) {
        viewModelScope.launch {
            appPreferences.setLanguage(languageCode)

            applyLocale(languageCode)

            _currentLanguage.value = languageCode
        }
    }

    fun applyLocale(languageCode: String) {
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(languageCode))
    }

    fun markLanguageSelected() {
        viewModelScope.launch {
            appPreferences.setHasSelectedLanguage()
        }
    }

    /**
     * Returns only the language subtag of the first application locale, so a locale of en-GB gives
     * "en"; with no application locales, or a null first entry, it falls back to "en".
     */
    fun getCurrentLocale(): String {
        val appLocales = AppCompatDelegate.getApplicationLocales()
        return if (!appLocales.isEmpty) {
            appLocales[0]?.language ?: "en"
        } else {
            "en"
        }
    }


    val hasSelectedLanguage =
        appPreferences.hasSelectedLanguage
}
