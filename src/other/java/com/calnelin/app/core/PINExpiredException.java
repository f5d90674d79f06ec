/*
 * ClientException with the fixed message "PIN expired"; its constructor takes no arguments.
 */
package com.calnelin.app.core;

public final class PINExpiredException extends ClientException {
    public PINExpiredException() {
        super("PIN expired");
    }
}
