package com.melnotro.repository

import com.melnotro.api.StateDBTAPI
import com.melnotro.core.ClientException
import com.melnotro.core.ShopStore
import com.melnotro.models.BuyerAuthResponseBody
import com.melnotro.models.Response
import com.melnotro.models.ShopOtherDetails
import com.melnotro.models.VerifyBuyerOTPRequestBody
import com.melnotro.models.VerifyGSTINOTPRequestBody
import com.melnotro.models.VerifyGSTINOTPResponseBody
import javax.inject.Inject
import javax.inject.Singleton
import unnamed.ApiConfig
import unnamed.DbtRepository
import unnamed.FirestoreRepository
import unnamed.UtilRepository
import unnamed.log
import unnamed.toErrorResponse

@Singleton
class DBTRepositoryImpl @Inject constructor(
    private val utilRepo: UtilRepository,
    private val stateDBTAPI: StateDBTAPI,
    internal val firestoreRepository: FirestoreRepository,
    private val shopStore: ShopStore,
) : DbtRepository {

    override suspend fun verifyBuyerOTP(
        aadhaarNumber: Long,
        otp: Int,
        txnId: String,
        mobileNumber: String,
        isEkyc: Boolean
    ): Response<BuyerAuthResponseBody> {
        // A null hit by any !! also lands in the catch and becomes an error response.
        return try {
            val s = shopStore.requireCurrentShop()
            // The encrypted Aadhaar number travels in the biometricData field.
            val encryptedAadhaar = utilRepo.getRSAEncrypted(aadhaarNumber.toString())
            val encryptedOTP = utilRepo.getRSAEncrypted(otp.toString())
            val body = VerifyBuyerOTPRequestBody(
                userid = s.dbtAuth!!.userId,
                token = s.dbtAuth!!.token,
                retailerId = s.retailerId,
                pin = s.pin,
                mac = s.mac!!,
                deviceId = s.interfaceType!!,
                biometricData = encryptedAadhaar,
                otp = encryptedOTP,
                txnId = txnId,
                retailerState = s.state,
            )
            // Only retailer and transaction fields are logged; the Aadhaar number, OTP and token
            // are left out.
            firestoreRepository.saveDebugLog(
                s,
                "verifyBuyerOTP-request",
                "retailerId=${s.retailerId}, deviceId=${s.interfaceType}, txnId=$txnId, retailerState=${s.state}"
            )
            // ApiConfig.endpoint is shared, so its base URL is set from the current shop right
            // before each call.
            ApiConfig.endpoint.setBaseUrl(s.webServiceURL!!)
            val resp = stateDBTAPI.verifyBuyerOTP(body).body!!
            firestoreRepository.saveDebugLog(s, "verifyBuyerOTP-response", resp.toString())
            processBuyerAuthResponse(resp, aadhaarNumber, mobileNumber, isEkyc)
        } catch (e: Exception) {
            e.toErrorResponse()
        }
    }

    override suspend fun verifyGSTINOTP(
        oldGstin: String,
        newGstin: String,
        refNo: String,
        mobileNo: String,
        otp: String
    ): Response<VerifyGSTINOTPResponseBody> {
        return try {
            val s = shopStore.requireCurrentShop()
            val body = VerifyGSTINOTPRequestBody(
                retailerId = s.retailerId,
                pin = s.pin,
                mac = s.mac!!,
                userId = s.dbtAuth!!.userId.toString(),
                oldGstin = oldGstin,
                newGstin = newGstin,
                refNo = refNo,
                mobileNo = mobileNo,
                otp = otp,
                deviceId = s.interfaceType!!,
                retailerState = s.state,
                token = s.dbtAuth!!.token
            )
            firestoreRepository.saveDebugLog(
                s,
                "verifyGSTINOTP-request",
                "retailerId=${s.retailerId}, deviceId=${s.interfaceType}, oldGstin=$oldGstin, " +
                    "newGstin=$newGstin, refNo=$refNo, retailerState=${s.state}"
            )
            ApiConfig.endpoint.setBaseUrl(s.webServiceURL!!)
            val resp = stateDBTAPI.verifyGSTINOTP(body).body!!
            firestoreRepository.saveDebugLog(s, "verifyGSTINOTP-response", resp.toString())

            // Any status code other than "0" is a failure: the thrown ClientException carries the
            // server's description to the outer catch, and the GSTIN update below is skipped.
            if (resp.statusCode != "0") throw ClientException(resp.description)

            // Update GSTIN
            try {
                // With no existing other details, a new record is built that carries only the new
                // GSTIN.
                val other = s.other?.copy(gstin = newGstin)
                    ?: ShopOtherDetails(newGstin, null, "", "", null)
                firestoreRepository.setShopOtherDetails(other)
            } catch (e: Exception) {
                e.log()
            }

            Response.Success(resp)
        } catch (e: Exception) {
            e.toErrorResponse()
        }
    }
}
