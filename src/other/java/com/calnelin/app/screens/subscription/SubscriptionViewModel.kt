/*
 * Bridges repository calls to the UI for subscriptions: pending referrals load once into a
 * read-only flow, and the QR payment calls unwrap Response into plain values.
 */
package com.calnelin.app.screens.subscription

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calnelin.app.models.CreateQRResult
import com.calnelin.app.models.Referral
import com.calnelin.app.models.Response

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import unnamed.DbtRepository
import unnamed.GlobalRepository

class SubscriptionViewModel constructor(
    private val repository: DbtRepository,
    private val globalRepository: GlobalRepository,
) : ViewModel() {
    /**
     * Starts empty, so collectors see an empty list until loading completes.
     */
    private val _pendingReferrals = MutableStateFlow(listOf<Referral>())
    val pendingReferrals: StateFlow<List<Referral>> = _pendingReferrals.asStateFlow()

    init {
        // Pending referrals are only loaded once a shop is available
        viewModelScope.launch{
            // A null shop ends the coroutine, leaving the flow at its empty initial list.
            globalRepository.awaitShop() ?: return@launch
            val pending = repository.getPendingReferrals()
            _pendingReferrals.value = pending
        }
    }

    /**
     * Yields the paid flag on success; a failure reads the same as unpaid.
     */
    suspend fun checkQRStatus(qrId: String): Boolean {
        return when (val v = repository.checkQRStatus(qrId)) {
            is Response.Success -> v.data.paid
            is Response.Failure -> false
        }
    }

    /**
     * Null means the repository reported a failure; the error detail is dropped.
     */
    suspend fun createQRCode(amount: Double): CreateQRResult? {
        return when (val res = repository.createQRCode(amount)) {
            is Response.Success -> res.data
            is Response.Failure -> null
        }
    }
}
