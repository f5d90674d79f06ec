/*
 * Declares Retrofit suspend calls to the State DBT service for POS user management, stock reports,
 * shop location, buyer authentication and OTPs, bill deletion and GSTIN updates. Paths are
 * relative, so each one resolves beneath the base URL. Three endpoints, registerPos,
 * requestMfmsData and gstinUpdate, are each declared twice, and only the method and body type tell
 * each pair apart. Every call returns the Retrofit response wrapper and sends Connection: close.
 */
package com.melnotro.api

import com.melnotro.models.ActiveDBTUsersRequestBody
import com.melnotro.models.ActiveDBTUsersResponseBody
import com.melnotro.models.AddUserResponseBody
import com.melnotro.models.BuyerAuthOrEkycInput
import com.melnotro.models.BuyerAuthOrEkycResponseBody
import com.melnotro.models.BuyerAuthResponseBody
import com.melnotro.models.CancelBillRequestBody
import com.melnotro.models.CancelBillResponseBody
import com.melnotro.models.DeleteUserRequestBody
import com.melnotro.models.DeleteUserResponseBody
import com.melnotro.models.GenerateGSTINOTPRequestBody
import com.melnotro.models.GenerateGSTINOTPResponseBody
import com.melnotro.models.RegisterBuyerMobileRequestBody
import com.melnotro.models.RegisterBuyerMobileResponseBody
import com.melnotro.models.SendOTPToBuyerRequestBody
import com.melnotro.models.SendOTPToBuyerResponseBody
import com.melnotro.models.ShopLocationUpdateRequestBody
import com.melnotro.models.ShopLocationUpdateResponseBody
import com.melnotro.models.StockReportRequestBody
import com.melnotro.models.StockReportResponseBody
import com.melnotro.models.VerifyBuyerOTPRequestBody
import com.melnotro.models.VerifyGSTINOTPRequestBody
import com.melnotro.models.VerifyGSTINOTPResponseBody

import okhttp3.RequestBody

import retrofit2.Response as ApiResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/*
HTTP interface for the State DBT APIs
 */
interface StateDBTAPI {

    /**
     * This takes a prebuilt body declared as XML, while deleteUser posts to the same endpoint with
     * a typed body written by the configured converter.
     */
    @POST("services/rest/registerPos.json")
    @Headers("Content-Type: application/xml; charset=utf-8","Connection:close")
    suspend fun addUser(
        @Body body: RequestBody
    ): ApiResponse<AddUserResponseBody>

    @POST("services/rest/registerPos.json")
    @Headers("Connection:close")
    suspend fun deleteUser(
        @Body body: DeleteUserRequestBody
    ): ApiResponse<DeleteUserResponseBody>

    @POST("services/rest/listActiveUsers3_1.json")
    @Headers("Connection:close")
    suspend fun getActiveDBTUsers(
        @Body body: ActiveDBTUsersRequestBody
    ): ApiResponse<ActiveDBTUsersResponseBody>

    @POST("services/rest/requestMfmsData.json")
    @Headers("Connection:close")
    suspend fun getStockReport(
        @Body body: StockReportRequestBody
    ): ApiResponse<StockReportResponseBody>

    @POST("services/rest/latLongUpdate.json")
    @Headers("Connection:close")
    suspend fun updateShopLocation(
        @Body body: ShopLocationUpdateRequestBody
    ): ApiResponse<ShopLocationUpdateResponseBody>

    @POST("services/rest/buyerDetails.json")
    @Headers("Connection:close")
    suspend fun registerBuyerMobile(
        @Body body: RegisterBuyerMobileRequestBody
    ): ApiResponse<RegisterBuyerMobileResponseBody>

    @POST("services/rest/buyerAuthOreKYC.json")
    @Headers("Connection:close")
    suspend fun buyerAuthOrEkyc(
        @Body body: BuyerAuthOrEkycInput
    ): ApiResponse<BuyerAuthOrEkycResponseBody>

    @POST("services/rest/BuyerRequestAadhaarOTP.json")
    @Headers("Connection:close")
    suspend fun sendOTPToBuyer(
        @Body body: SendOTPToBuyerRequestBody
    ): ApiResponse<SendOTPToBuyerResponseBody>

    /**
     * This call returns the same BuyerAuthResponseBody as verifyBuyerFingerPrint, so both buyer
     * verification routes give one result shape.
     */
    @POST("services/rest/BuyerAuthWithAadhaarOTP.json")
    @Headers("Connection:close")
    suspend fun verifyBuyerOTP(
        @Body body: VerifyBuyerOTPRequestBody
    ): ApiResponse<BuyerAuthResponseBody>

    /**
     * This posts a caller-built raw body to the same endpoint as getStockReport, but without an
     * XML Content-Type header, so the body's own media type is sent.
     */
    @POST("services/rest/requestMfmsData.json")
    @Headers("Connection:close")
    suspend fun verifyBuyerFingerPrint(
        @Body body: RequestBody
    ): ApiResponse<BuyerAuthResponseBody>

    @POST("services/rest/deleteBill.json")
    @Headers("Connection:close")
    suspend fun deleteBill(
        @Body body: CancelBillRequestBody
    ): ApiResponse<CancelBillResponseBody>

    /**
     * generateGSTINOTP and verifyGSTINOTP post to the same endpoint with different request and
     * response types, so only the serialized body differs between the two calls.
     */
    @POST("services/rest/gstinUpdate.json")
    @Headers("Connection:close")
    suspend fun generateGSTINOTP(
        @Body body: GenerateGSTINOTPRequestBody
    ): ApiResponse<GenerateGSTINOTPResponseBody>

    @POST("services/rest/gstinUpdate.json")
    @Headers("Connection:close")
    suspend fun verifyGSTINOTP(
        @Body body: VerifyGSTINOTPRequestBody
    ): ApiResponse<VerifyGSTINOTPResponseBody>

}
