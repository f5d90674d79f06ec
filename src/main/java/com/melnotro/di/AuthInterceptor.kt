package com.melnotro.di

import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the signed-in user's Firebase ID token as "Authorization: Bearer <token>". With no user
 * (auth, before sign-in) or no token, the request goes out without the header.
 */
class AuthInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val user = FirebaseAuth.getInstance().currentUser
        // Interceptors run on OkHttp's thread, so waiting for the token here blocks no UI.
        val token = user?.let { runBlocking { fetchToken(it) } }
        val request = if (token.isNullOrEmpty()) {
            chain.request()
        } else {
            chain.request().newBuilder().header("Authorization", "Bearer $token").build()
        }
        return chain.proceed(request)
    }
}
