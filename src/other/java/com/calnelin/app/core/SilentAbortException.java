/*
 * IOException with a fixed message that is also an AppError; it carries no cause or other data.
 */
package com.calnelin.app.core;

import java.io.IOException;

import unnamed.AppError;

public final class SilentAbortException extends IOException implements AppError {
    public SilentAbortException() {
        super("Request aborted silently");
    }
}
