/*
 * Declares the suspend calls the shop's screens make for DBT work: dispatch acknowledgement, stock
 * and reports, buyer authentication and sale, DBT users, device registration, PIN, shop location
 * and GSTIN. Every method except getPendingReferrals returns a Response, which can carry a
 * Response.Failure, so callers check the result instead of relying on a thrown exception. In the
 * buyer flow, data passes between calls: verifyBuyerFingerPrint or verifyBuyerOTP yields the
 * BuyerAuthResponseBody that registerBuyerMobile and makeSale then take.
 */
package unnamed

import com.melnotro.models.AckProductInput
import com.melnotro.models.ActiveDBTUsersResponseBody
import com.melnotro.models.AddUserResponseBody
import com.melnotro.models.BuyerAuthOrEkycResponseBody
import com.melnotro.models.BuyerAuthResponseBody
import com.melnotro.models.CancelBillResponseBody
import com.melnotro.models.CurrentStockItem
import com.melnotro.models.DeleteUserResponseBody
import com.melnotro.models.DispatchDetailsResponse
import com.melnotro.models.GenerateGSTINOTPResponseBody
import com.melnotro.models.Invoice
import com.melnotro.models.OTPSuccess
import com.melnotro.models.PendingReferral
import com.melnotro.models.RegisterBuyerMobileResponseBody
import com.melnotro.models.Response
import com.melnotro.models.SellableStockItem
import com.melnotro.models.ShopLocationUpdateResponseBody
import com.melnotro.models.StockReportItem
import com.melnotro.models.UpdatePinResponseBody
import com.melnotro.models.ValidateOwnerAadhaarResponseBody
import com.melnotro.models.VerifyGSTINOTPResponseBody
import java.util.Date

/**
 * DBT operations of the shop: the MelnoTro API and the state and central DBT services.
 * Implemented by com.melnotro.repository.DBTRepositoryImpl.
 */
interface DbtRepository {

    /**
     * The Unit payload means the caller learns only success or failure.
     */
    suspend fun acknowledgeDD(ddNumber: Long, ackProducts: List<AckProductInput>): Response<Unit>

    /**
     * fingerPrintResult is the captured fingerprint data as a string, the same form as the
     * fingerPrint parameters of the other methods.
     */
    suspend fun addUser(aAdhaarNumber: Long, userName: String, fingerPrintResult: String): Response<AddUserResponseBody>

    suspend fun buyerAuthOrEkyc(aadhaarNumber: Long): Response<BuyerAuthOrEkycResponseBody>

    /**
     * Unlike the other lookups, which take an Aadhaar number, this one takes the retailer's id.
     */
    suspend fun checkRetailer(retailerId: Long): Response<String>

    suspend fun deleteBill(invoice: Invoice): Response<CancelBillResponseBody>

    suspend fun deleteUser(aadhaarUserId: String): Response<DeleteUserResponseBody>

    suspend fun generateGSTINOTP(oldGstin: String, newGstin: String): Response<GenerateGSTINOTPResponseBody>

    /**
     * Its users fill DBTSignInUiState.Loaded, and their Long ids are what signInToDBT takes as
     * userId.
     */
    suspend fun getActiveDBTUsers(): Response<ActiveDBTUsersResponseBody>

    suspend fun getCurrentStock(): Response<List<CurrentStockItem>>

    suspend fun getDispatchDetails(dispatchNumber: Long): Response<DispatchDetailsResponse>

    /**
     * Returns a bare list rather than a Response, so a failure here cannot come back as
     * Response.Failure.
     */
    suspend fun getPendingReferrals(): List<PendingReferral>

    suspend fun getSellableStock(uniqueBuyerId: Long, ekycTxnId: String): Response<List<SellableStockItem>>

    suspend fun getStockReport(fromDate: Date, toDate: Date): Response<List<StockReportItem>>

    /**
     * aadhaarNumber is a String here, while the other buyer calls take a Long.
     */
    suspend fun makeSale(
        aadhaarNumber: String,
        buyerAuthData: BuyerAuthResponseBody,
        sellableStockItems: List<SellableStockItem>,
        saleItemsMap: Map<String, Double>
    ): Response<Invoice>

    suspend fun registerBuyerMobile(
        buyerAuthData: BuyerAuthResponseBody,
        mobileNumber: String
    ): Response<RegisterBuyerMobileResponseBody>

    /**
     * referredBy is null when no referrer was given.
     */
    suspend fun registerDevice(
        isEkyc: Boolean,
        aadhaarNumber: Long,
        fingerPrint: String,
        referredBy: Long?
    ): Response<Unit>

    suspend fun sendOTPToBuyer(aadhaarNumber: Long): Response<OTPSuccess>

    suspend fun signInToDBT(userId: Long, userType: String, fingerPrint: String): Response<Unit>

    suspend fun updatePin(currentPin: String, newPin: String, fingerPrint: String): Response<UpdatePinResponseBody>

    suspend fun updateShopLocation(latitude: Double, longitude: Double): Response<ShopLocationUpdateResponseBody>

    suspend fun validateOwnerAadhaar(aadhaarNumber: Long): Response<ValidateOwnerAadhaarResponseBody>

    suspend fun verifyBuyerFingerPrint(
        isEkyc: Boolean,
        aadhaarNumber: Long,
        fingerPrint: String
    ): Response<BuyerAuthResponseBody>

    /**
     * isEkyc selects the same mode flag as verifyBuyerFingerPrint, so both verification paths end
     * in a BuyerAuthResponseBody.
     */
    suspend fun verifyBuyerOTP(
        aadhaarNumber: Long,
        otp: Int,
        txnId: String,
        mobileNumber: String,
        isEkyc: Boolean
    ): Response<BuyerAuthResponseBody>

    /**
     * refNo and mobileNo are the same pair that GstinUpdateState.OtpPendingState holds while the
     * OTP is awaited.
     */
    suspend fun verifyGSTINOTP(
        oldGstin: String,
        newGstin: String,
        refNo: String,
        mobileNo: String,
        otp: String
    ): Response<VerifyGSTINOTPResponseBody>
}
