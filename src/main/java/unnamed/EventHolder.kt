package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * App-wide events that move the user to another screen. MelnoTroApp collects [AppEvents.flow]
 * and navigates for each event.
 */
sealed interface AppEvent {
    object DbtSignIn : AppEvent
    object DeviceRegistration : AppEvent
    object SignOut : AppEvent
}

class AppEvents {
    val flow = MutableSharedFlow<AppEvent>(extraBufferCapacity = 16)
}

object EventHolder {
    val events = AppEvents()
}
