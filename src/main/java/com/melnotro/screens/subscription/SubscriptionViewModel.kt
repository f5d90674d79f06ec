/*
 * Holds the pending referrals for the subscription screen as a read-only StateFlow. It starts as
 * an empty list and is filled by one repository call launched when the view model is created.
 */
package com.melnotro.screens.subscription

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnotro.models.PendingReferral
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.DbtRepository

@HiltViewModel
class SubscriptionViewModel @Inject constructor(
    private val repository: DbtRepository,
) : ViewModel() {
    private val _pendingReferrals = MutableStateFlow<List<PendingReferral>>(emptyList())
    val pendingReferrals = _pendingReferrals.asStateFlow()

    init {
        loadPendingReferrals()
    }

    private fun loadPendingReferrals() {
        viewModelScope.launch {
            // This runs in viewModelScope, so the call is cancelled if the view model is cleared
            // first. Until the call returns, collectors see the empty list.
            _pendingReferrals.value = repository.getPendingReferrals()
        }
    }
}
