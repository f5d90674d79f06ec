package unnamed

/**
 * Gson target for an error reply of the MelnoTro API. AuthRepositoryImpl only checks that the
 * error text parses as a JSON object; no field of it is read.
 */
class ErrorPayload
