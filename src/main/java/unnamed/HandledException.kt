package unnamed

/**
 * Marks an exception that the app handles itself (ShopNotAvailableException, SilentAbortException,
 * UserFriendlyNetworkException).
 */
interface HandledException
