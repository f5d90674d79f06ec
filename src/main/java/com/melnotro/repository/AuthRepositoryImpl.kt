/*
 * Signs a retailer into Firebase by trading a retailer ID and PIN, or a refresh call, for a custom
 * token from one backend API. It also runs a two-step forgotten-PIN flow against another API:
 * generating an OTP returns a reference number, and that number must be passed back with the OTP
 * to verify it. The suspend methods catch exceptions and return them inside a Response instead of
 * throwing. Sign-in state is read from the injected FirebaseAuth, and getAuthState exposes it as a
 * StateFlow that is true while no user is signed in.
 */
package com.melnotro.repository

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.gson.Gson
import com.melnotro.R
import com.melnotro.api.CentralDBTAPI
import com.melnotro.api.HelloDBTAPI
import com.melnotro.core.InvalidRetailerIdOrPin
import com.melnotro.core.UserFriendlyNetworkException
import com.melnotro.models.AuthInput
import com.melnotro.models.ForgotPINGenOTPInput
import com.melnotro.models.ForgotPINGenOTPResult
import com.melnotro.models.ForgotPINVerifyOTPInput
import com.melnotro.models.ForgotPINVerifyOTPResult
import com.melnotro.models.Response
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.tasks.await
import unnamed.Analytics
import unnamed.AuthRepository
import unnamed.ErrorPayload
import unnamed.toFailure

@Singleton
class AuthRepositoryImpl @Inject constructor(
    val auth: FirebaseAuth,
    private val helloDBTAPI: HelloDBTAPI,
    private val centralDBTAPI: CentralDBTAPI,
) : AuthRepository {

    override suspend fun fetchFirebaseTokenAndSignIn(
        retailerId: Long,
        pin: Int
    ): Response<Boolean> {
        return try {
            val success = helloDBTAPI.auth(AuthInput(retailerId, pin))
            // Only status 200 yields a token. Any other code ends in a thrown exception, which the
            // outer catch returns as Response.Failure.
            val firebaseToken = when (success.code()) {
                200 -> success.body()!!
                else -> {
                    var errorString = success.errorBody()!!.string()
                    
                    // Server-down markers in the raw error text are checked first, so they give a
                    // network error with a string resource rather than a credential error.
                    if (errorString.contains("503") || errorString.contains("ECONNREFUSED") || errorString.contains("server is currently down")) {
                        throw UserFriendlyNetworkException(R.string.dbtServerError)
                    }
                    
                    try {
                        Gson().fromJson(errorString, ErrorPayload::class.java)!!
                        // A parsed error payload is never used; the message always comes from the raw text below.
                        throw ClassCastException()
                    } catch (e: Exception) {
                        // Maps the raw text to a message. Text containing INVALID DEALER OR PIN
                        // becomes a short invalid-credentials message. Empty text, or text of 200
                        // or more characters, gets a generic message. Any other text is shown
                        // unchanged.
                        if (errorString.contains("INVALID DEALER OR PIN")) {
                            errorString = "Retailer ID or PIN is invalid"
                        } else if (errorString.contains("Try Again After")) {
                            // Takes the JSON description value from the raw text, e.g.
                            // {"description":"Try Again After 10 min"} gives Try Again After 10
                            // min. If the key is absent, the fallback message is used.
                            errorString = errorString.substringAfter("description\":\"", "")
                                .substringBefore("\"")
                            if (errorString.isEmpty())
                                errorString = "Too many attempts. Please try again later."
                        } else if (errorString.isEmpty() || errorString.length >= 200) {
                            errorString = "Authentication failed. Please check your credentials and try again."
                        }
                        // Every non-200 response that is not a server-down case ends here and is
                        // caught by the outer catch.
                        throw InvalidRetailerIdOrPin(errorString)
                    }
                }
            }
            // await suspends until Firebase finishes the custom-token sign-in. A Firebase failure
            // is also returned as Failure.
            auth.signInWithCustomToken(firebaseToken.token).await()
            Response.Success(true)
        } catch (error:Exception) {
            Response.Failure(error)
        }
    }

    override suspend fun forgotPINGenOTP(retailerId: Long): Response<ForgotPINGenOTPResult> {
        return try {
            val x =ForgotPINGenOTPInput(rid = retailerId)
            val result = centralDBTAPI.forgotPINGenOTP(x)
            val response = result.body()!!
            // A null refNo means no OTP was issued. The description becomes the error message, and
            // it reads "null" if the description is also null.
            if(response.refNo == null) throw Exception(response.description.toString())
            Response.Success(response)
        } catch(error:Exception) {
            error.toFailure()
        }
    }

    override suspend fun forgotPINVerifyOTP(retailerId: Long, refNo: String,otp:String): Response<ForgotPINVerifyOTPResult> {
        return try {
            val input = ForgotPINVerifyOTPInput(
                refNo=refNo,rid = retailerId,otp=otp)
            val result = centralDBTAPI.forgotPINVerifyOTP(input)
            val response = result.body()!!
            // Only the status code "0" counts as success. Any other value, including null, is
            // reported as a wrong PIN.
            if(response.statusCode != "0") {
                throw Exception("Wrong PIN entered")
            }
            Response.Success(response)
        } catch(error:Exception) {
            error.toFailure()
        }
    }

    /**
     * With SharingStarted.Eagerly, collection starts at once in the given scope. The initial value
     * comes from the current user, so a value exists before the listener first fires. The listener
     * is removed when that scope is cancelled.
     */
    override fun getAuthState(viewModelScope: CoroutineScope): StateFlow<Boolean> {
        return callbackFlow {
            // Emits true when signed out and false when a user is present, matching the initial
            // value below.
            val listener = FirebaseAuth.AuthStateListener { trySend(it.currentUser == null) }
            auth.addAuthStateListener(listener)
            awaitClose {
                auth.removeAuthStateListener(listener)
            }
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            auth.currentUser == null
        )
    }

    override val currentUser: FirebaseUser?
        get() = auth.currentUser

    override suspend fun refreshToken(): Response<Boolean> {
        return try {
            val success = helloDBTAPI.refreshToken()
            
            val freshSession = when (success.code()) {
                200 -> success.body()!!
                else -> {
                    throw Exception("Failed to refresh token")
                }
            }
            
            // Sign in with the new custom token
            auth.signInWithCustomToken(freshSession.token).await()
            Response.Success(true)
        } catch (error: Exception) {
            Response.Failure(error)
        }
    }

    suspend fun reloadFirebaseUser(): Response<Boolean> {
        return try {
            // With no signed-in user, the reload is skipped and the call still returns Success.
            auth.currentUser?.reload()?.await()
            Response.Success(true)
        } catch (error: Exception) {
            Response.Failure(error)
        }
    }

    override fun signOut() {
        // After signOut, the auth-state listeners emit true.
        Analytics.logEvent("shop_sign_out")
        auth.signOut()
    }
}
