package com.melnotro.screens.subscription

import androidx.lifecycle.viewModelScope
import com.melnotro.models.PendingReferral
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.DbtRepository
import unnamed.MutableUiStateFlow
import unnamed.ReadOnlyStateFlowWrapper
import unnamed.ViewModelInstance

@HiltViewModel
class SubscriptionViewModel @Inject constructor(
    private val repository: DbtRepository,
) : ViewModelInstance() {
    /**
     * Starts empty, so the UI shows no referrals until the repository call returns.
     */
    private val _pendingReferrals = MutableUiStateFlow<List<PendingReferral>>(emptyList())
    val pendingReferrals = ReadOnlyStateFlowWrapper(_pendingReferrals)

    /**
     * Loading starts once per view model instance, not on each recomposition of the screen.
     */
    init {
        loadPendingReferrals()
    }

    private fun loadPendingReferrals() {
        viewModelScope.launch {
            _pendingReferrals.value = repository.getPendingReferrals()
        }
    }
}
