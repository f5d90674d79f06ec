package unnamed

import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import com.melnotro.screens.shopAreaRegistration.ShopAreaRegistrationViewModel

/**
 * Feeds each location fix into the view model; the first fix also ends its loading state.
 */
class LiveLocationListener(
    private val viewModel: ShopAreaRegistrationViewModel
) : LocationListener {
    override fun onLocationChanged(location: Location) {
        viewModel.liveLocation = Pair(location.latitude, location.longitude)
        viewModel.isLocationLoading = false
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

    override fun onProviderEnabled(provider: String) {}

    override fun onProviderDisabled(provider: String) {}
}
