/*
 * Subclass of ClientException, so it carries a message and is also a ClientFault.
 */
package com.melnotro.core

class InvalidAadhaarNumber(message: String) : ClientException(message)
