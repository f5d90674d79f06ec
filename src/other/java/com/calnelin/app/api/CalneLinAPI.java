/*
 * Declares HTTP endpoints as an interface whose methods are bound to relative routes by GET, POST,
 * PUT and DELETE annotations. Each method takes a Continuation as its last parameter and returns
 * Object, which is how a Kotlin suspend function looks from Java, so callers must invoke it from a
 * coroutine and receive a Response wrapping the decoded body. Path parameters fill placeholders in
 * the route, Query parameters become URL query pairs, and Body parameters supply the request
 * payload. Endpoints typed Response<Unit> carry no useful body. Those typed ResponseBody leave raw
 * parsing to the caller.
 */
package com.calnelin.app.api;

import com.calnelin.app.models.ActiveDBTUser;
import com.calnelin.app.models.AddSalesPersonInput;
import com.calnelin.app.models.AuthInput;
import com.calnelin.app.models.Booking;
import com.calnelin.app.models.BuyerAuthResponseBody;
import com.calnelin.app.models.CancelInvoiceInput;
import com.calnelin.app.models.CancelInvoiceOTPSendInput;
import com.calnelin.app.models.CancelInvoiceOTPVerifyInput;
import com.calnelin.app.models.ChangeMobileSendOTPInput;
import com.calnelin.app.models.ChangeMobileSendOTPResult;
import com.calnelin.app.models.ChangeMobileVerifyOTPInput;
import com.calnelin.app.models.CheckQRResult;
import com.calnelin.app.models.CreateQRInput;
import com.calnelin.app.models.CreateQRResult;
import com.calnelin.app.models.CurrentStockApiItem;
import com.calnelin.app.models.DBTSignInRequestBody;
import com.calnelin.app.models.DDAcknowledgeRequestBody;
import com.calnelin.app.models.DispatchDetailsResponse;
import com.calnelin.app.models.FirebaseTokenResult;
import com.calnelin.app.models.ForgotPINGenOTPInput;
import com.calnelin.app.models.ForgotPINGenOTPResult;
import com.calnelin.app.models.ForgotPINVerifyOTPInput;
import com.calnelin.app.models.GSTINSendOTPInput;
import com.calnelin.app.models.GSTINVerifyOTPInput;
import com.calnelin.app.models.GenerateGSTINOTPResult;
import com.calnelin.app.models.HeartbeatRequestBody;
import com.calnelin.app.models.Invoice;
import com.calnelin.app.models.MakeSaleRequestBodyV2;
import com.calnelin.app.models.MakeSaleResponseBody;
import com.calnelin.app.models.PendingReferral;
import com.calnelin.app.models.RegisterBuyerMobileInput;
import com.calnelin.app.models.RegisterDeviceRequestBody;
import com.calnelin.app.models.ReverseDispatchDetailsResponse;
import com.calnelin.app.models.ReverseDispatchRequestBody;
import com.calnelin.app.models.SellableStockItem;
import com.calnelin.app.models.SellableStockRequestBody;
import com.calnelin.app.models.SendOTPToBuyerResponseBody;
import com.calnelin.app.models.StockReportItem;
import com.calnelin.app.models.UpdateBuyerRequestBody;
import com.calnelin.app.models.UpdatePinInput;
import com.calnelin.app.models.UpdateShopLocationInput;
import com.calnelin.app.models.ValidateOwnerAadhaarRequestBody;
import com.calnelin.app.models.ValidateOwnerAadhaarResponseBody;
import com.calnelin.app.models.VerifyBuyerFingerprintInput;
import com.calnelin.app.models.VerifyBuyerOTPInput;

import java.util.List;

import okhttp3.ResponseBody;

import unnamed.DELETE;
import unnamed.GET;
import unnamed.Body;
import unnamed.Continuation;
import unnamed.POST;
import unnamed.PUT;
import unnamed.Path;
import unnamed.Query;
import unnamed.Response;
import unnamed.Unit;

public interface CalneLinAPI {

    /**
     * Only the Response status tells the caller anything here, because the body type is Unit;
     * everything sent comes from the request body object.
     */
    @POST("register-device")
    public Object registerDevice(@Body RegisterDeviceRequestBody requestBody, Continuation<? super Response<Unit>> $completion);

    /**
     * Same shape as registerDevice: a body-only POST whose outcome is read from the Response
     * status alone.
     */
    @POST("heartbeat")
    public Object heartbeat(@Body HeartbeatRequestBody requestBody, Continuation<? super Response<Unit>> $completion);

    /**
     * The retailerId value is written into the route placeholder, and the raw ResponseBody comes
     * back unparsed so the caller decides how to read it.
     */
    @GET("public/retailer/{retailerId}")
    public Object checkRetailer(@Path("retailerId") long retailerId, Continuation<? super Response<ResponseBody>> $completion);

    @GET("retailers/{retailerId}/validateId")
    public Object validateRetailerId(@Path("retailerId") long retailerId, Continuation<? super Response<ResponseBody>> $completion);

    /**
     * ddNumber fills the placeholder, so 1234 gives dispatch-details/1234, and the reply is
     * decoded into DispatchDetailsResponse.
     */
    @GET("dispatch-details/{ddNumber}")
    public Object getDispatchDetails(@Path("ddNumber") long ddNumber, Continuation<? super Response<DispatchDetailsResponse>> $completion);

    @GET("bookings")
    public Object getBookings(Continuation<? super Response<List<Booking>>> $completion);

    @POST("acknowledge-dispatch")
    public Object acknowledgeDD(@Body DDAcknowledgeRequestBody requestBody, Continuation<? super Response<Unit>> $completion);

    /**
     * Reads one reverse dispatch by number with GET on the same route segment that
     * submitReverseDispatch posts to without a number.
     */
    @GET("reverse-dispatch/{ddNumber}")
    public Object getReverseDispatchDetails(@Path("ddNumber") long ddNumber, Continuation<? super Response<ReverseDispatchDetailsResponse>> $completion);

    @POST("reverse-dispatch")
    public Object submitReverseDispatch(@Body ReverseDispatchRequestBody requestBody, Continuation<? super Response<Unit>> $completion);

    /**
     * The Aadhaar number is a String path segment here and in the three buyer calls that follow,
     * and this reply decodes to a Boolean.
     */
    @GET("buyers/{aadhaarNumber}/is-ekyc")
    public Object isEkyc(@Path("aadhaarNumber") String aadhaarNumber, Continuation<? super Response<Boolean>> $completion);

    @POST("buyers/{aadhaarNumber}/send-otp")
    public Object sendOTPToBuyer(@Path("aadhaarNumber") String aadhaarNumber, Continuation<? super Response<SendOTPToBuyerResponseBody>> $completion);

    /**
     * Both buyer verification routes, OTP and fingerprint, decode to the same
     * BuyerAuthResponseBody, so callers can handle either result with one code path.
     */
    @POST("buyers/{aadhaarNumber}/verify-otp")
    public Object verifyBuyerOTP(@Path("aadhaarNumber") String aadhaarNumber, @Body VerifyBuyerOTPInput requestBody, Continuation<? super Response<BuyerAuthResponseBody>> $completion);

    @POST("buyers/{aadhaarNumber}/verify-fingerprint")
    public Object verifyBuyerFingerprint(@Path("aadhaarNumber") String aadhaarNumber, @Body VerifyBuyerFingerprintInput requestBody, Continuation<? super Response<BuyerAuthResponseBody>> $completion);

    @POST("buyers/register-mobile")
    public Object registerBuyerMobile(@Body RegisterBuyerMobileInput requestBody, Continuation<? super Response<Unit>> $completion);

    /**
     * Unlike the other buyer routes, the Aadhaar path value here is typed long, and the raw
     * ResponseBody is returned for the caller to read.
     */
    @PUT("buyers/{aadhaarNumber}")
    public Object updateBuyer(@Path("aadhaarNumber") long aadhaarNumber, @Body UpdateBuyerRequestBody requestBody, Continuation<? super Response<ResponseBody>> $completion);

    @GET("get-current-stock")
    public Object getCurrentStock(Continuation<? super Response<List<CurrentStockApiItem>>> $completion);

    /**
     * Sent as a POST with a body, unlike getCurrentStock, and answered with a list of
     * SellableStockItem.
     */
    @POST("get-sellable-stock")
    public Object getSellableStock(@Body SellableStockRequestBody requestBody, Continuation<? super Response<List<SellableStockItem>>> $completion);

    @POST("v2/sale")
    public Object makeSale(@Body MakeSaleRequestBodyV2 requestBody, Continuation<? super Response<MakeSaleResponseBody>> $completion);

    @POST("razorpay/create-qr")
    public Object createQRCode(@Body CreateQRInput requestBody, Continuation<? super Response<CreateQRResult>> $completion);

    @GET("razorpay/check-qr/{qrId}")
    public Object checkQRStatus(@Path("qrId") String qrId, Continuation<? super Response<CheckQRResult>> $completion);

    /**
     * from and to are plain strings, so the caller chooses their format, whereas getInvoices takes
     * numeric bounds.
     */
    @GET("stock-report")
    public Object getStockReport(@Query("from") String from, @Query("to") String to, Continuation<? super Response<List<StockReportItem>>> $completion);

    /**
     * from is a primitive long that cannot be null, while to is a boxed Long that the caller may
     * pass as null.
     */
    @GET("invoices")
    public Object getInvoices(@Query("from") long from, @Query("to") Long to, Continuation<? super Response<List<Invoice>>> $completion);

    @POST("cancel-invoice")
    public Object cancelInvoice(@Body CancelInvoiceInput requestBody, Continuation<? super Response<ResponseBody>> $completion);

    @POST("validate-owner-aadhaar")
    public Object validateOwnerAadhaar(@Body ValidateOwnerAadhaarRequestBody requestBody, Continuation<? super Response<ValidateOwnerAadhaarResponseBody>> $completion);

    /**
     * The users route is read here, added to by addSalesPerson with POST, and removed from by
     * deleteSalesPerson with users/{userId}.
     */
    @GET("users")
    public Object getActiveDBTUsers(Continuation<? super Response<List<ActiveDBTUser>>> $completion);

    @POST("retail-user-signin")
    public Object dbtSignIn(@Body DBTSignInRequestBody requestBody, Continuation<? super Response<Unit>> $completion);

    @POST("users")
    public Object addSalesPerson(@Body AddSalesPersonInput requestBody, Continuation<? super Response<Unit>> $completion);

    @DELETE("users/{userId}")
    public Object deleteSalesPerson(@Path("userId") String userId, Continuation<? super Response<Unit>> $completion);

    @POST("gstin/send-otp")
    public Object gstinSendOTP(@Body GSTINSendOTPInput requestBody, Continuation<? super Response<GenerateGSTINOTPResult>> $completion);

    @POST("gstin/verify-otp")
    public Object gstinVerifyOTP(@Body GSTINVerifyOTPInput requestBody, Continuation<? super Response<Unit>> $completion);

    /**
     * Takes no body parameter and returns the same FirebaseTokenResult type as auth.
     */
    @POST("refresh-token")
    public Object refreshToken(Continuation<? super Response<FirebaseTokenResult>> $completion);

    @POST("auth")
    public Object auth(@Body AuthInput requestBody, Continuation<? super Response<FirebaseTokenResult>> $completion);

    /**
     * Starts the OTP step for cancelling an invoice; the reply reuses the type returned by
     * sendOTPToBuyer.
     */
    @POST("cancel-invoice/send-otp")
    public Object sendOTPForCancelInvoice(@Body CancelInvoiceOTPSendInput requestBody, Continuation<? super Response<SendOTPToBuyerResponseBody>> $completion);

    @POST("cancel-invoice/verify-otp")
    public Object verifyOTPForCancelInvoice(@Body CancelInvoiceOTPVerifyInput requestBody, Continuation<? super Response<ResponseBody>> $completion);

    /**
     * The reset-pin pair follows the same send-then-verify order as the GSTIN, invoice-cancel and
     * change-mobile OTP pairs.
     */
    @POST("reset-pin/send-otp")
    public Object forgotPINGenOTP(@Body ForgotPINGenOTPInput requestBody, Continuation<? super Response<ForgotPINGenOTPResult>> $completion);

    @POST("reset-pin/verify-otp")
    public Object forgotPINVerifyOTP(@Body ForgotPINVerifyOTPInput requestBody, Continuation<? super Response<ResponseBody>> $completion);

    @POST("update-pin")
    public Object updatePin(@Body UpdatePinInput requestBody, Continuation<? super Response<Unit>> $completion);

    @POST("change-mobile/send-otp")
    public Object changeMobileSendOTP(@Body ChangeMobileSendOTPInput requestBody, Continuation<? super Response<ChangeMobileSendOTPResult>> $completion);

    @POST("change-mobile/verify-otp")
    public Object changeMobileVerifyOTP(@Body ChangeMobileVerifyOTPInput requestBody, Continuation<? super Response<Unit>> $completion);

    @POST("update-shop-location")
    public Object updateShopLocation(@Body UpdateShopLocationInput requestBody, Continuation<? super Response<Unit>> $completion);

    /**
     * The placeholder is the first route segment, so the retailer id sits directly after the base
     * path, for example 42/pendingReferrals.
     */
    @GET("{retailerId}/pendingReferrals")
    public Object getPendingReferrals(@Path("retailerId") long retailerId, Continuation<? super Response<List<PendingReferral>>> $completion);
}
