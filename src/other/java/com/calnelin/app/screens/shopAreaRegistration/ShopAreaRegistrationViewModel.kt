/*
 * Keeps the state for registering a shop's location: it streams the device's location into Compose
 * state and sends chosen coordinates to the repository. startLiveLocationUpdates picks a provider,
 * registers an inner listener and seeds the position from the last known fix. After that, the
 * listener writes liveLocation and clears isLocationLoading. The manager and listener are kept in
 * fields so that stopLiveLocationUpdates, called on each restart and in onCleared, can unregister
 * them. updateShopLocation moves uiState through Loading to Success, or back to Idle, and passes
 * failures out through errorEvents.
 */
package com.calnelin.app.screens.shopAreaRegistration

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnelin.app.models.Response
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import unnamed.Analytics
import unnamed.DbtRepository
import unnamed.EventFlowWrapper
import unnamed.PermissionChecker
import unnamed.UiState

class ShopAreaRegistrationViewModel(private val dbtRepository: DbtRepository) :
    ViewModel() {

    /**
     * Both fields are null while no updates are registered, and stopLiveLocationUpdates clears
     * them after unregistering.
     */
    private var locationListener: LocationListener? = null
    private var locationManager: LocationManager? = null

    /**
     * Backed by Compose state so composables reading it recompose on each change, while only this
     * class can assign it.
     */
    var uiState: UiState by mutableStateOf(UiState.Idle)
        private set

    /**
     * With no replay or buffer, an error emitted while no collector is subscribed is dropped, and
     * emit waits for any active collectors.
     */
    private val _errorEvents = MutableSharedFlow<Exception>()
    val errorEvents: SharedFlow<Exception> = EventFlowWrapper(_errorEvents)

    // ─── Live location state ───────────────────────────────────────────────────

    /** Latitude/Longitude pair, null while there is no fix yet. */
    var liveLocation: Pair<Double, Double>? by mutableStateOf(null)

    /** True while we are initialising or still waiting for the first location fix. */
    var isLocationLoading: Boolean by mutableStateOf(false)

    /**
     * Unregisters the listener so the location manager no longer holds it once the ViewModel is
     * gone.
     */
    override fun onCleared() {
        super.onCleared()
        stopLiveLocationUpdates()
    }

    /**
     * Starts continuous GPS/Network location updates. Does nothing unless
     * ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION has been granted.
     */
    @SuppressLint("MissingPermission")
    fun startLiveLocationUpdates(context: Context) {
        // Either permission is enough. Without one, the method returns before touching any state.
        val granted =
            PermissionChecker.check(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED ||
                    PermissionChecker.check(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED
        if (!granted) return

        // Removes any earlier registration first, so repeated calls never leave two listeners
        // attached.
        stopLiveLocationUpdates()
        isLocationLoading = true
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        locationManager = lm
        locationListener = LiveLocationListener()

        // GPS is preferred over network. With neither enabled, loading is cleared and nothing is
        // requested, although the new manager and listener stay stored.
        val provider = when {
            lm.isProviderEnabled(LocationManager.GPS_PROVIDER) -> LocationManager.GPS_PROVIDER
            lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER) -> LocationManager.NETWORK_PROVIDER
            else -> null
        } ?: run {
            isLocationLoading = false
            return
        }

        // 1 s / 1 m minimum interval.
        lm.requestLocationUpdates(provider, 1_000L, 1f, locationListener!!)

        // Populate immediately from the last known fix.
        @Suppress("MissingPermission")
        lm.getLastKnownLocation(provider)?.let { last ->
            liveLocation = Pair(last.latitude, last.longitude)
            // With no cached fix, loading stays true until the listener's first callback.
            isLocationLoading = false
        }
    }

    /**
     * When nothing is registered, this only resets the fields and the loading flag.
     */
    fun stopLiveLocationUpdates() {
        locationListener?.let { locationManager?.removeUpdates(it) }
        locationListener = null
        locationManager = null
        isLocationLoading = false
    }

    /** Sends the shop location to the repository and updates [uiState] with the outcome. */
    fun updateShopLocation(latitude: Double, longitude: Double): Job = viewModelScope.launch {
        // Set before the suspending repository call so the UI can show progress while it runs.
        uiState = UiState.Loading
        when (val response = dbtRepository.updateShopLocation(latitude, longitude)) {
            is Response.Success -> {
                Analytics.logEvent(Analytics.category, "location_registered")
                uiState = UiState.Success
            }

            is Response.Failure -> {
                // Emitted before uiState returns to Idle, so collectors see the error before the
                // state change.
                _errorEvents.emit(response.e)
                uiState = UiState.Idle
            }
        }
    }

    // ─── Inner: LocationListener ───────────────────────────────────────────────

    private inner class LiveLocationListener : LocationListener {
        /**
         * Each fix replaces liveLocation and ends loading, which covers the case where no last
         * known fix existed.
         */
        override fun onLocationChanged(location: Location) {
            liveLocation = Pair(location.latitude, location.longitude)
            isLocationLoading = false
        }

        @Deprecated("Deprecated in Java")
        @Suppress("DEPRECATION")
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

        /**
         * Provider toggles are ignored, so disabling the chosen provider leaves liveLocation and
         * isLocationLoading as they were.
         */
        override fun onProviderEnabled(provider: String) {}

        override fun onProviderDisabled(provider: String) {}
    }
}
