package com.melnotro.core

/**
 * Exception thrown when the user's PIN has expired.
 */
class PINExpiredException : ClientException("PIN expired")
