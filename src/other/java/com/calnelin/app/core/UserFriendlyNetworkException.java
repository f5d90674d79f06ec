/*
 * IOException with the fixed message "Network error" that keeps the caller's int in statusCode for
 * handlers to read.
 */
package com.calnelin.app.core;

import java.io.IOException;

import unnamed.AppError;

public final class UserFriendlyNetworkException extends IOException implements AppError {
    public final int statusCode;

    public UserFriendlyNetworkException(int i) {
        super("Network error");
        this.statusCode = i;
    }
}
