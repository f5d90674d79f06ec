/*
 * Checked exception with a caller-supplied message that implements AppError, like ClientException,
 * but does not extend it.
 */
package com.calnelin.app.core;

import unnamed.AppError;

public final class ServerException extends Exception implements AppError {

    public ServerException(String str) {
        super(str);
    }
}
