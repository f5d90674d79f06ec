/*
 * Declares the Retrofit suspend calls made to the MelnoTro backend: retailer and owner checks,
 * device registration, sign-in, token issue and refresh, stock queries, sales, buyer updates and
 * dispatch acknowledgement. Paths have no leading slash, so each one resolves beneath the base
 * URL's path. Every call returns the Retrofit response wrapper, so non-2xx replies arrive as
 * unsuccessful responses rather than as thrown errors. Every call also sends Connection: close, so
 * the connection is not kept for reuse.
 */
package com.melnotro.api

import com.melnotro.models.AuthInput
import com.melnotro.models.CurrentStockApiItem
import com.melnotro.models.DBTSignInRequestBody
import com.melnotro.models.DDAcknowledgeRequestBody
import com.melnotro.models.DispatchDetailsResponse
import com.melnotro.models.FirebaseTokenResult
import com.melnotro.models.MakeSaleRequestBodyV2
import com.melnotro.models.MakeSaleResponseBody
import com.melnotro.models.PendingReferral
import com.melnotro.models.RegisterDeviceRequestBody
import com.melnotro.models.SellableStockItem
import com.melnotro.models.SellableStockRequestBody
import com.melnotro.models.UpdateBuyerRequestBody
import com.melnotro.models.ValidateOwnerAadhaarRequestBody
import com.melnotro.models.ValidateOwnerAadhaarResponseBody

import okhttp3.ResponseBody

import retrofit2.Response as ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/*
HTTP interface for the MelnoTro APIs
 */
interface HelloDBTAPI {

    // Checks if a retailer is registered with MelnoTro
    @GET("public/retailer/{retailerId}")
    @Headers("Connection:close")
    suspend fun checkRetailer(@Path("retailerId") retailerId: Long): ApiResponse<ResponseBody>

    // Validates the owner's Aadhaar with MelnoTro
    @POST("validate-owner-aadhaar")
    @Headers("Connection:close")
    suspend fun validateOwnerAadhaar(
        @Body body: ValidateOwnerAadhaarRequestBody
    ): ApiResponse<ValidateOwnerAadhaarResponseBody>

    /**
     * The return type is Unit, so only the status code and headers carry the outcome and any body
     * is discarded.
     */
    @POST("register-device")
    @Headers("Connection:close")
    suspend fun registerDevice(
        @Body body: RegisterDeviceRequestBody
    ): ApiResponse<Unit>

    @POST("dbt-signin")
    @Headers("Connection:close")
    suspend fun dbtSignIn(@Body body: DBTSignInRequestBody): ApiResponse<Unit>

    @POST("auth")
    @Headers("Connection:close")
    suspend fun auth(@Body body: AuthInput): ApiResponse<FirebaseTokenResult>

    /**
     * This call takes no arguments, so any credential needed for the refresh does not come from
     * this declaration.
     */
    @POST("refresh-token")
    @Headers("Connection:close")
    suspend fun refreshToken(): ApiResponse<FirebaseTokenResult>

    @GET("get-current-stock")
    @Headers("Connection:close")
    suspend fun getCurrentStock(): ApiResponse<List<CurrentStockApiItem>>

    /**
     * The numeric path value is written in decimal with no padding, and the caller must close the
     * raw ResponseBody after reading it.
     */
    @PUT("buyers/{aadhaarNumber}")
    @Headers("Connection:close")
    suspend fun updateBuyer(
        @Path("aadhaarNumber") aadhaarNumber: Long,
        @Body body: UpdateBuyerRequestBody
    ): ApiResponse<ResponseBody>

    /**
     * Here the retailer id is the first path segment, whereas checkRetailer puts it after
     * public/retailer.
     */
    @GET("{retailerId}/pendingReferrals")
    @Headers("Connection:close")
    suspend fun getPendingReferrals(
        @Path("retailerId") retailerId: Long
    ): ApiResponse<List<PendingReferral>>

    @POST("get-sellable-stock")
    @Headers("Connection:close")
    suspend fun getSellableStock(
        @Body body: SellableStockRequestBody
    ): ApiResponse<List<SellableStockItem>>

    @POST("v2/sale")
    @Headers("Connection:close")
    suspend fun makeSale(
        @Body body: MakeSaleRequestBodyV2
    ): ApiResponse<MakeSaleResponseBody>

    @POST("acknowledge-dispatch")
    @Headers("Connection:close")
    suspend fun acknowledgeDD(
        @Body body: DDAcknowledgeRequestBody
    ): ApiResponse<Unit>

    @GET("dispatch-details/{ddNumber}")
    @Headers("Connection:close")
    suspend fun getDispatchDetails(
        @Path("ddNumber") ddNumber: Long
    ): ApiResponse<DispatchDetailsResponse>
}
