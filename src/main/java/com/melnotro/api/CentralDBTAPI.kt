/*
 * Declares Retrofit suspend calls to the Central DBT service. Each call returns the Retrofit
 * response wrapper, so HTTP error statuses come back as unsuccessful responses for the caller to
 * inspect rather than as exceptions.
 */
package com.melnotro.api

import com.melnotro.models.ForgotPINGenOTPInput
import com.melnotro.models.ForgotPINGenOTPResult
import com.melnotro.models.ForgotPINVerifyOTPInput
import com.melnotro.models.ForgotPINVerifyOTPResult
import com.melnotro.models.UpdatePinResponseBody

import okhttp3.RequestBody

import retrofit2.Response as ApiResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/*
HTTP interface for the Central DBT APIs
 */
interface CentralDBTAPI {

    /**
     * The leading slash makes this path resolve from the host root, dropping any path in the base
     * URL; the caller builds the whole body, and the header labels it as XML.
     */
    @POST("/DBT3_3/services/rest/aadharPospinUpdate.json")
    @Headers("Content-Type: application/xml; charset=utf-8","Connection:close")
    suspend fun updatePin(
		@Body body: RequestBody
    ): ApiResponse<UpdatePinResponseBody>

    /**
     * Unlike updatePin, the body is a typed model written by the configured converter, and no
     * Content-Type header is forced.
     */
    @POST("/DBT3_3/services/rest/forgotPinGenOTP.json")
    @Headers("Connection:close")
    suspend fun forgotPINGenOTP(@Body body: ForgotPINGenOTPInput): ApiResponse<ForgotPINGenOTPResult>

    @POST("/DBT3_3/services/rest/forgotPinVerifyOTP.json")
    @Headers("Connection:close")
    suspend fun forgotPINVerifyOTP(@Body body: ForgotPINVerifyOTPInput): ApiResponse<ForgotPINVerifyOTPResult>
}
