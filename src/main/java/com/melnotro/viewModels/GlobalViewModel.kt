/*
 * Exposes the config and shop loading states held by the injected GlobalRepository to Compose, and
 * unwraps them into plain values. The two StateFlows are shared as they are. Each getter
 * subscribes through collectAsState, so it must be called from a composable and recomposes the
 * caller whenever the state changes.
 */
package com.melnotro.viewModels

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModel
import com.melnotro.models.Config
import com.melnotro.models.DataState
import com.melnotro.models.Shop
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import unnamed.GlobalRepository

@HiltViewModel
class GlobalViewModel @Inject constructor(
    globalRepository: GlobalRepository
) : ViewModel() {
    val configDataState: StateFlow<DataState<Config>?> = globalRepository.configDataState
    val shopDataState: StateFlow<DataState<Shop>?> = globalRepository.shopDataState

    @Composable
    fun getConfig(): Config? {
        // A state that is null, loading or failed gives null, so callers see data only once a
        // DataState.Result has arrived.
        return when (val config = configDataState.collectAsState().value) {
            is DataState.Result -> config.data
            else -> null
        }
    }
    @Composable
    fun getShop(): Shop? {
        return when (val shop = shopDataState.collectAsState().value) {
            is DataState.Result -> shop.data
            else -> null
        }
    }
}
