/*
 * Exception with no message or cause, told apart only by its type.
 */
package com.melnotro.core

class DeviceNotRegisteredException : Exception()
