/*
 * Exposes sign-out, a Boolean sign-in flow from the injected AuthRepository, and the shared
 * AppPreferences.
 */
package com.melnotro

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnotro.core.AppPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import unnamed.AuthRepository

@HiltViewModel class MelnoTroViewModel @Inject constructor(

    private val authRepo: AuthRepository,
    val appPreferences: AppPreferences

) : ViewModel() {

    fun signOut() {
        authRepo.signOut()
    }

    /**
     * Each read calls getAuthState again with viewModelScope, so separate reads may return
     * separate flows.
     */
    val authState: StateFlow<Boolean>
        get() = authRepo.getAuthState(viewModelScope)

}
