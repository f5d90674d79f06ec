package com.melnotro.repository

import com.melnotro.api.HelloDBTAPI
import com.melnotro.api.StateDBTAPI
import com.melnotro.core.ClientException
import com.melnotro.core.InvalidAadhaarNumber
import com.melnotro.core.ShopStore
import com.melnotro.models.BuyerAuthOrEkycInput
import com.melnotro.models.BuyerAuthOrEkycResponseBody
import com.melnotro.models.CancelBillItem
import com.melnotro.models.CancelBillRequestBody
import com.melnotro.models.CancelBillResponseBody
import com.melnotro.models.Invoice
import com.melnotro.models.Response
import javax.inject.Inject
import javax.inject.Singleton
import unnamed.ApiConfig
import unnamed.DbtRepository
import unnamed.ErrorLogger
import unnamed.FirestoreRepository
import unnamed.UtilRepository

/**
 * Masks values of token, pos_pin and pos_serial up to the next comma or ")", so "token=abc,
 * pos_pin=12)" becomes "token=***, pos_pin=***)".
 */
private val CREDENTIAL_FIELDS = Regex("\\b(token|pos_pin|pos_serial)=[^,)]*")

private fun withoutCredentials(text: String): String =
    CREDENTIAL_FIELDS.replace(text) { "${it.groupValues[1]}=***" }

@Singleton
class DBTRepositoryImpl @Inject constructor(
    private val utilRepo: UtilRepository,
    private val helloDBTAPI: HelloDBTAPI,
    private val stateDBTAPI: StateDBTAPI,
    private val firestoreRepository: FirestoreRepository,
    private val shopStore: ShopStore,
) : DbtRepository {

    override suspend fun buyerAuthOrEkyc(
        aadhaarNumber: Long
    ): Response<BuyerAuthOrEkycResponseBody> {
        try {
            val shop = shopStore.requireCurrentShop()
            val rsaEncryptedAadhaarNumber =
                utilRepo.getRSAEncrypted(aadhaarNumber.toString())
            
            val requestBody = BuyerAuthOrEkycInput(
                pos_state = shop.state,
                pos_serial = shop.mac!!,
                pos_pin = shop.pin,
                retailer_mobile = shop.retailerId,
                interface_id = shop.interfaceType!!,
                buyers_aadhaar_no = rsaEncryptedAadhaarNumber,
                token = shop.dbtAuth!!.token
            )
            
            firestoreRepository.saveDebugLog(shop, "buyerAuthOrEkyc-request", withoutCredentials(requestBody.toString()))
            
            // The shop's web service URL must be set before the stateDBTAPI call, since each shop
            // may use a different endpoint.
            ApiConfig.setupDBTServiceUrl(shop.webServiceURL!!)
            
            // A null body throws here and reaches the generic handler.
            val result = stateDBTAPI.buyerAuthOrEkyc(requestBody).body!!
            
            firestoreRepository.saveDebugLog(shop, "buyerAuthOrEkyc-response", result.toString())
            
            return if (result.statusCode != 0) {
                // An invalid Aadhaar is detected only by this text in the description; any other
                // non-zero status is a ClientException.
                if (result.description.contains("Please Check Aadhaar Number")) {
                    throw InvalidAadhaarNumber(result.description)
                } else {
                    throw ClientException(result.description)
                }
            } else {
                Response.Success(result)
            }
            
        } catch (e: InvalidAadhaarNumber) {
            // Caught before Exception so an invalid Aadhaar comes back as a plain Failure instead
            // of going through ErrorLogger.
            return Response.Failure(e)
        } catch (e: Exception) {
            return ErrorLogger.handleError(e)
        }
    }
    
    override suspend fun checkRetailer(
        retailerId: Long
    ): Response<String> {
        try {
            val response = helloDBTAPI.checkRetailer(retailerId)
            if (response.response.isSuccessful) {
                val body = response.body ?: throw ClientException("Empty response")
                return Response.Success(body.string())
            } else {
                // A 404 is reported as an unknown retailer; every other failure code gets a
                // generic message.
                if (response.response.code == 404) {
                    throw ClientException("Retailer not found")
                } else {
                    throw ClientException("Failed to check retailer")
                }
            }
        } catch (e: Exception) {
            return ErrorLogger.handleError(e)
        }
    }
    
    override suspend fun deleteBill(
        invoice: Invoice
    ): Response<CancelBillResponseBody> {
        try {
            val shop = shopStore.requireCurrentShop()
            val requestBody = CancelBillRequestBody(
                retailer_mobile = shop.retailerId,
                pos_pin = shop.pin,
                pos_serial = shop.mac!!,
                interface_id = shop.interfaceType!!,
                state = shop.state,
                userId = shop.dbtAuth!!.userId,
                data_cancel = listOf(
                    CancelBillItem(
                        bill_number = invoice.invoiceNumber,
                        auth_sale_id = invoice.txnId?.toString() ?: "",
                        bill_date = invoice.invoiceTime.toString()
                    )
                ),
                token = shop.dbtAuth.token
            )
            
            firestoreRepository.saveDebugLog(shop, "deleteBill-request", withoutCredentials(requestBody.toString()))
            
            ApiConfig.setupDBTServiceUrl(shop.webServiceURL!!)
            
            val result = stateDBTAPI.deleteBill(requestBody).body!!
            
            firestoreRepository.saveDebugLog(shop, "deleteBill-response", result.toString())
            
            // Here statusCode is compared as the string "0", unlike the numeric check in
            // buyerAuthOrEkyc.
            if (result.statusCode != "0") {
                throw ClientException(result.description)
            } else {
                // The invoice is cancelled locally only after the state service accepts it, so a
                // rejected cancel leaves it unchanged.
                firestoreRepository.cancelInvoice(shop.retailerId, invoice.invoiceNumber)
            }
            
            return Response.Success(result)
        } catch (e: Exception) {
            return ErrorLogger.handleError(e)
        }
    }
}
