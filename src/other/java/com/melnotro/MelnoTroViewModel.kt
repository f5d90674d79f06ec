package com.melnotro

import com.melnotro.core.AppPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import unnamed.AuthRepository
import unnamed.AuthStateFlow
import unnamed.ViewModelInstance
import unnamed.ViewModelScopes

@HiltViewModel class MelnoTroViewModel @Inject constructor(

    private val authRepo: AuthRepository,
    val appPreferences: AppPreferences

) : ViewModelInstance() {

    fun signOut() {
        authRepo.signOut()
    }

    /**
     * This is a getter, so every read calls getAuthState again with this ViewModel's scope.
     */
    val authState: AuthStateFlow
        get() = authRepo.getAuthState(ViewModelScopes.of(this))

}
