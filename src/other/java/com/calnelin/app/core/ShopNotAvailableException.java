package com.calnelin.app.core;

import unnamed.AppError;

/**
 * Thrown when shop data is not available.
 */
public final class ShopNotAvailableException extends IllegalStateException implements AppError {

    /**
     * Unchecked because it is an IllegalStateException, so callers need not declare it.
     */
    public ShopNotAvailableException(String str) {
        super(str);
    }
}
