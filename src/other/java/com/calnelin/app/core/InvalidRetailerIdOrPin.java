/*
 * Final ClientException subtype with a caller-supplied message; a handler for ClientException also
 * catches it.
 */
package com.calnelin.app.core;

public final class InvalidRetailerIdOrPin extends ClientException {

    public InvalidRetailerIdOrPin(String str) {
        super(str);
    }
}
