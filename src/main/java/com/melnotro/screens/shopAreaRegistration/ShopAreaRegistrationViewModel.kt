/*
 * Registers a shop's location: it tracks the device's live position through the Android
 * LocationManager and sends chosen coordinates to the repository. startLiveLocationUpdates checks
 * permissions, picks a provider and registers a listener built with this view model, and
 * stopLiveLocationUpdates unregisters it. onCleared calls the stop method so the listener does not
 * outlive the view model. updateShopLocation moves uiState from loading to either registered or
 * idle, and failures go out on errorEvents rather than being held in state.
 */
package com.melnotro.screens.shopAreaRegistration

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnotro.models.Response
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import unnamed.Analytics
import unnamed.DbtRepository
import unnamed.LiveLocationListener
import unnamed.ShopAreaLoadingState
import unnamed.ShopAreaRegisteredState
import unnamed.ShopAreaUiState
import unnamed.UiStateIdle

@HiltViewModel
class ShopAreaRegistrationViewModel @Inject constructor(
    private val dbtRepository: DbtRepository
) : ViewModel() {
    var uiState by mutableStateOf<ShopAreaUiState>(UiStateIdle)
        private set
    /**
     * With no replay, an error emitted while nothing is collecting is dropped, so the screen must
     * already be collecting before it calls updateShopLocation.
     */
    private val _errorEvents = MutableSharedFlow<Exception>()
    val errorEvents: SharedFlow<Exception> = _errorEvents.asSharedFlow()

    // Live location tracking
    var liveLocation by mutableStateOf<Pair<Double, Double>?>(null)
    var isLocationLoading by mutableStateOf(false)
    /**
     * Both are set together when updates start and cleared together when they stop; a non-null
     * listener means updates are registered.
     */
    private var locationManager: LocationManager? = null
    private var locationListener: LocationListener? = null

    override fun onCleared() {
        super.onCleared()
        // Clean up location updates when ViewModel is cleared
        stopLiveLocationUpdates()
    }

    fun startLiveLocationUpdates(context: Context) {
        // Either fine or coarse permission is enough; without both, this returns before
        // isLocationLoading is touched.
        if (ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Permission not granted, don't start location updates
            return
        }

        isLocationLoading = true

        locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        locationListener = LiveLocationListener(this)

        // Request location updates
        val provider = when {
            // GPS is preferred over network. If neither is enabled, no updates are requested and
            // isLocationLoading is cleared.
            locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true &&
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S || ContextCompat.checkSelfPermission(
                    context, Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED) -> LocationManager.GPS_PROVIDER
            // Example: on Android 12 or later, GPS is chosen whenever it is enabled. On older
            // versions with only coarse permission, this falls through to the network provider.
            locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) == true -> LocationManager.NETWORK_PROVIDER
            else -> null
        }

        if (provider != null) {
            locationManager?.requestLocationUpdates(
                provider,
                1000L, // Update every second
                1f,    // Minimum 1 meter movement
                locationListener!!
            )

            // Also get last known location immediately
            val lastKnownLocation = locationManager?.getLastKnownLocation(provider)
            // With no cached fix, isLocationLoading stays true until the listener reports a
            // location or updates are stopped.
            lastKnownLocation?.let {
                liveLocation = Pair(it.latitude, it.longitude)
                isLocationLoading = false
            }
        } else {
            isLocationLoading = false
        }
    }

    /**
     * Calling this when nothing was started is harmless, because removeUpdates is skipped when the
     * listener is null.
     */
    fun stopLiveLocationUpdates() {
        locationListener?.let { listener ->
            locationManager?.removeUpdates(listener)
        }
        locationListener = null
        locationManager = null
        isLocationLoading = false
    }

    fun updateShopLocation(
        latitude: Double, longitude: Double,
    ): Job = viewModelScope.launch {
        // Loading is set before the suspending repository call, so the screen shows progress while
        // it runs.
        uiState = ShopAreaLoadingState
        when (val response = dbtRepository.updateShopLocation(latitude, longitude)) {
            is Response.Success -> {
                Analytics.logEvent("location_registered")
                uiState = ShopAreaRegisteredState
            }
            is Response.Failure -> {
                // The error is emitted before the state returns to idle.
                _errorEvents.emit(response.e)
                uiState = UiStateIdle
            }
        }
    }
}
