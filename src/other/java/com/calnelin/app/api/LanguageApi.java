/*
 * Declares a single GET on language that returns the body as a String.
 */
package com.calnelin.app.api;

import unnamed.Continuation;
import unnamed.GET;
import unnamed.Response;

public interface LanguageApi {
    @GET("language")
    Object getLanguage(Continuation<? super Response<String>> $completion);
}
