package unnamed

import kotlinx.serialization.Serializable

/**
 * The home screen's typed route; signed-in users land here.
 */
@Serializable
object HomeRoute

/**
 * RouterScreen's name for the home route: it is the same route as [HomeRoute].
 */
typealias EventListDestination = HomeRoute
