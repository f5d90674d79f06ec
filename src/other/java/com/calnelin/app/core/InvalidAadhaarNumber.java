/*
 * ClientException subtype that passes its message through unchanged, so it is also an AppError.
 */
package com.calnelin.app.core;

public final class InvalidAadhaarNumber extends ClientException {

    public InvalidAadhaarNumber(String str) {
        super(str);
    }
}
