/*
 * A ClientException subclass, so any handler catching ClientException also catches this one.
 */
package com.melnotro.core

class InvalidRetailerIdOrPin(message: String) : ClientException(message)
