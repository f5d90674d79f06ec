/*
 * Logs out by clearing the stored shop and then signing out through the auth repository; Hilt
 * injects both dependencies into the view model.
 */
package com.melnotro.screens.account

import androidx.lifecycle.ViewModel
import com.melnotro.core.ShopStore

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import unnamed.AuthRepository

@HiltViewModel
class AccountViewModel @Inject constructor(
    private val authRepo: AuthRepository,
    private val shopStore: ShopStore
) : ViewModel() {
    
    fun logout() {
        shopStore.clearShop()
        authRepo.signOut()
    }
}
