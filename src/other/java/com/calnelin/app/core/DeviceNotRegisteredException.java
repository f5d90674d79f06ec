/*
 * Checked exception with no message that, unlike the other exceptions shown, does not implement
 * AppError.
 */
package com.calnelin.app.core;

public final class DeviceNotRegisteredException extends Exception {
}
