/*
 * Checked exception with a message that also implements AppError; several exceptions here extend
 * it.
 */
package com.calnelin.app.core;

import unnamed.AppError;

public class ClientException extends Exception implements AppError {

    public ClientException(String str) {
        super(str);
    }
}
