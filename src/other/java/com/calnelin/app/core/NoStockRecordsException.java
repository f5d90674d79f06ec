/*
 * Checked IOException subtype with a caller-supplied message that also implements AppError.
 */
package com.calnelin.app.core;

import java.io.IOException;

import unnamed.AppError;

public final class NoStockRecordsException extends IOException implements AppError {

    public NoStockRecordsException(String str) {
        super(str);
    }
}
