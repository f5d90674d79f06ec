package com.melnotro.repository

import com.melnotro.api.HelloDBTAPI
import com.melnotro.api.StateDBTAPI
import com.melnotro.core.ClientException
import com.melnotro.core.ShopStore
import com.melnotro.models.BuyerAuthResponseBody
import com.melnotro.models.Invoice
import com.melnotro.models.MakeSaleItemV2
import com.melnotro.models.MakeSaleRequestBodyV2
import com.melnotro.models.RegisterBuyerMobileRequestBody
import com.melnotro.models.RegisterBuyerMobileResponseBody
import com.melnotro.models.Response
import com.melnotro.models.SellableStockItem
import com.melnotro.models.StockReportItem
import com.melnotro.models.StockReportRequestBody
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Singleton
import kotlin.math.floor
import unnamed.DbtRepository
import unnamed.ErrorLogger
import unnamed.FirestoreRepository
import unnamed.apiConfig

// Repository implementing the DBT data operations: stock report, sale and
// buyer mobile registration, with the dependencies they use.
@Singleton
class DBTRepositoryImpl constructor(
    private val helloDBTAPI: HelloDBTAPI,
    private val stateDBTAPI: StateDBTAPI,
    private val firestoreRepository: FirestoreRepository,
    private val shopStore: ShopStore
) : DbtRepository {

    /**
     * Fetches the stock report for the current shop. Any exception, including a missing dbtAuth,
     * mac, interfaceType or webServiceURL, is turned into an error response at the catch. The
     * token and pin are sent but left out of the debug log.
     */
    override suspend fun getStockReport(fromDate: Date, toDate: Date): Response<List<StockReportItem>> {
        return try {
            val shop = shopStore.requireCurrentShop()
            val now = Date()
            // A toDate in the future is clamped to now, so the range never ends after the current
            // moment.
            val effectiveToDate = if (toDate.after(now)) now else toDate

            // Body params for StateDBT API
            val bodyParams = StockReportRequestBody(
                userId = shop.dbtAuth!!.userId,
                token = shop.dbtAuth!!.token,
                mac = shop.mac!!,
                pin = shop.pin,
                retailerId = shop.retailerId,
                interfaceType = shop.interfaceType!!,
                stateId = shop.state,
                fromDate = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(fromDate),
                toDate = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(effectiveToDate)
            )

            // Set the base URL for the API config
            apiConfig.baseUrl = shop.webServiceURL!!
            
            // Store body params
            firestoreRepository.saveDebugLog(
                shop,
                "stockReport-request",
                "StockReportRequestBody(userId=${bodyParams.userId}, mac=${bodyParams.mac}, " +
                    "retailerId=${bodyParams.retailerId}, interfaceType=${bodyParams.interfaceType}, " +
                    "stateId=${bodyParams.stateId}, fromDate=${bodyParams.fromDate}, toDate=${bodyParams.toDate})"
            )
            
            val response = stateDBTAPI.getStockReport(bodyParams)
            // A null body throws here and comes back as an error response rather than an empty
            // list.
            val body = response.body!!
            firestoreRepository.saveDebugLog(shop,"stockReport-response", body.toString())
            Response.Success(body.stockReportItems)
        } catch (e: Exception) {
            ErrorLogger.toErrorResponse(e)
        }
    }

    /**
     * Sends a sale for the items whose uniqueId has a positive count in saleItemsMap. A non-zero
     * statusCode, an HTTP failure or a missing invoice all become an error response.
     */
    override suspend fun makeSale(
        aadhaarNumber: String,
        buyerAuthData: BuyerAuthResponseBody,
        sellableStockItems: List<SellableStockItem>,
        saleItemsMap: Map<String, Double>
    ): Response<Invoice> {
        return try {
            val shop = shopStore.requireCurrentShop()
            // Items missing from the map or with a count of zero or less are dropped, so the
            // lookup below always finds a value.
            val saleItemsList = sellableStockItems
                .filter { (saleItemsMap[it.uniqueId] ?: 0.0) > 0 }
                .map {
                    val nos = saleItemsMap[it.uniqueId]!!
                    val noBags = floor(nos).toInt()
                    // This is the fractional part of the count. With nos = 2.5, kgsPerBag = 50 and
                    // stockInMT = 0.12, the sale is 120 kg (the remaining stock), not 125. With
                    // nos = 3.0 it is 150 kg.
                    val isLeftOver = nos - noBags
                    // A fractional bag count sells the whole remaining stock
                    val quantityInKg = if (isLeftOver > 0.001) {          // float issue
                        it.stockInMT * 1000
                    } else {
                        noBags * it.kgsPerBag
                    }
                    MakeSaleItemV2(
                        productId = it.productId,
                        companyId = it.companyId,
                        fpsId = it.plantId,
                        quantityInKg = quantityInKg,
                        sellRatePerBag = it.pricePerBag ?: it.mrpPerBag,
                        companyName = it.companyName,
                        productName = it.bagName,
                   )
                }
            // Only the last four Aadhaar digits go into the debug log, but the full number is sent
            // in the request.
            val bodyParams = MakeSaleRequestBodyV2(
                buyerId = buyerAuthData.buyerId.toLong(),
                buyerName = buyerAuthData.buyerName,
                buyerAadhar = aadhaarNumber,
                address = buyerAuthData.buyerAddress,
                ekycTxnId = buyerAuthData.ekycTxnId,
                saleItems = saleItemsList
            )

            // Store the body params for debugging
            firestoreRepository.saveDebugLog(
                shop,
                "makeSale-api-request",
                "MakeSaleRequestBodyV2(buyerId=${bodyParams.buyerId}, buyerName=${bodyParams.buyerName}, " +
                    "buyerAadhar=XXXXXXXX${aadhaarNumber.takeLast(4)}, address=${bodyParams.address}, " +
                    "ekycTxnId=${bodyParams.ekycTxnId}, saleItems=${bodyParams.saleItems})"
            )

            val response = helloDBTAPI.makeSale(bodyParams)
            // HTTP failures are checked before the body, and the server's error text is kept in
            // the message.
            if (!response.rawResponse.isSuccessful) {
                val errorBody = response.errorBody?.string()
                throw ClientException("API error: ${response.rawResponse.message} - $errorBody")
            }
            val body = response.body ?: throw ClientException("Empty response from server")

            // Store response for debugging purposes
            firestoreRepository.saveDebugLog(shop, "makeSale-api-response", body.toString())

            // Zero is success. The response is logged before this check, so failed sales are
            // logged too.
            if (body.statusCode != 0) throw ClientException(body.description)
            val invoiceBody = body.invoice ?: throw ClientException("Invoice not returned from server")
            Response.Success(invoiceBody)
        } catch (e: Exception) {
            ErrorLogger.toErrorResponse(e)
        }
    }

    /**
     * Registers a new mobile number for the authenticated buyer. A null body or a non-zero
     * statusCode ends in an error response.
     */
    override suspend fun registerBuyerMobile(
        buyerAuthData: BuyerAuthResponseBody,
        mobileNumber: String
    ): Response<RegisterBuyerMobileResponseBody> {
        return try {
            val shop = shopStore.requireCurrentShop()

            // Body params for StateDBT API
            val bodyParams = RegisterBuyerMobileRequestBody(
                userId = shop.dbtAuth!!.userId,
                buyerId = buyerAuthData.buyerId,
                ekycTxnId = buyerAuthData.ekycTxnId,
                buyerNewMobile = mobileNumber,
                token = shop.dbtAuth!!.token,
                mac = shop.mac!!,
                pin = shop.pin,
                retailerId = shop.retailerId,
                interfaceType = shop.interfaceType!!,
                stateId = shop.state
            )

            // Set the base URL for the API config
            apiConfig.baseUrl = shop.webServiceURL!!

            // Store body params for debugging
            firestoreRepository.saveDebugLog(
                shop,
                "registerBuyerMobile-request",
                "RegisterBuyerMobileRequestBody(userId=${bodyParams.userId}, buyerId=${bodyParams.buyerId}, " +
                    "ekycTxnId=${bodyParams.ekycTxnId}, buyerNewMobile=${bodyParams.buyerNewMobile}, " +
                    "mac=${bodyParams.mac}, retailerId=${bodyParams.retailerId}, " +
                    "interfaceType=${bodyParams.interfaceType}, stateId=${bodyParams.stateId})"
            )

            val response = stateDBTAPI.registerBuyerMobile(bodyParams)
            val body = response.body!!

            // Store response for debugging purposes
            firestoreRepository.saveDebugLog(shop,"registerBuyerMobile-response", body.toString())

            // Here statusCode is compared as a Double, unlike the integer check in makeSale.
            if(body.statusCode != 0.0) {
                throw ClientException(body.description.toString())
            }

            Response.Success(body)
        } catch (e: Exception) {
            ErrorLogger.toErrorResponse(e)
        }
    }

}
