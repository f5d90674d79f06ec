package unnamed

/**
 * Where MelnoTroApp's auth state sends the user. ErrorRoute carries the shop error's message.
 */
sealed interface AuthRoute

object IdleRoute : AuthRoute

object SignInRoute : AuthRoute

object DeviceRegistrationRoute : AuthRoute

object DbtSignInRoute : AuthRoute

object AuthenticatedRoute : AuthRoute

data class ErrorRoute(val message: String) : AuthRoute
