/*
 * A plain Exception carrying a message; unlike its neighbouring exceptions, not a
 * HandledException.
 */
package com.melnotro.core

class UnhandledResponseException(message: String) : Exception(message)
