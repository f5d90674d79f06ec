/*
 * Builds and sends requests to the DBT services for the shop held by shopStore, and turns each
 * outcome into a Response. Most state calls read the shop's rid, pin, mac, interfaceType, state
 * and dbtAuth, and hand webServiceURL to ApiConfig before calling stateDBTAPI. Those calls write
 * request and response text to Firestore debug logs, some with credential fields masked, and judge
 * success from the statusCode or description in the body. helloDBTAPI calls are judged mainly by
 * HTTP status. Fingerprint and OTP buyer checks both end in processBuyerAuthResponse, which maps
 * failure texts to exceptions and records the buyer in Firestore and in buyerRecentStore. Stock
 * lookups fetch stock and the shop's prices in parallel and merge them by product key.
 */
package com.melnotro.repository

import android.content.Context
import com.melnotro.R
import com.melnotro.api.CentralDBTAPI
import com.melnotro.api.HelloDBTAPI
import com.melnotro.api.StateDBTAPI
import com.melnotro.cache.BuyerRecentStore
import com.melnotro.core.ClientException
import com.melnotro.core.DeviceNotRegisteredException
import com.melnotro.core.InvalidAadhaarNumber
import com.melnotro.core.MRPStorage
import com.melnotro.core.PINExpiredException
import com.melnotro.core.ShopStore
import com.melnotro.core.UnhandledResponseException
import com.melnotro.models.AckProductInput
import com.melnotro.models.ActiveDBTUsersRequestBody
import com.melnotro.models.ActiveDBTUsersResponseBody
import com.melnotro.models.AddUserResponseBody
import com.melnotro.models.BuyerAuthOrEkycInput
import com.melnotro.models.BuyerAuthOrEkycResponseBody
import com.melnotro.models.BuyerAuthResponseBody
import com.melnotro.models.CancelBillItem
import com.melnotro.models.CancelBillRequestBody
import com.melnotro.models.CancelBillResponseBody
import com.melnotro.models.CurrentStockItem
import com.melnotro.models.DBTSignInRequestBody
import com.melnotro.models.DDAcknowledgeRequestBody
import com.melnotro.models.DeleteUserRequestBody
import com.melnotro.models.DeleteUserResponseBody
import com.melnotro.models.DispatchDetailsResponse
import com.melnotro.models.GenerateGSTINOTPRequestBody
import com.melnotro.models.GenerateGSTINOTPResponseBody
import com.melnotro.models.Invoice
import com.melnotro.models.MakeSaleItemV2
import com.melnotro.models.MakeSaleRequestBodyV2
import com.melnotro.models.OTPSuccess
import com.melnotro.models.PendingReferral
import com.melnotro.models.RegisterBuyerMobileRequestBody
import com.melnotro.models.RegisterBuyerMobileResponseBody
import com.melnotro.models.RegisterDeviceRequestBody
import com.melnotro.models.Response
import com.melnotro.models.SellableStockItem
import com.melnotro.models.SellableStockRequestBody
import com.melnotro.models.SendOTPToBuyerRequestBody
import com.melnotro.models.ShopLocationUpdateRequestBody
import com.melnotro.models.ShopLocationUpdateResponseBody
import com.melnotro.models.ShopOtherDetails
import com.melnotro.models.StockReportItem
import com.melnotro.models.StockReportRequestBody
import com.melnotro.models.UpdatePinResponseBody
import com.melnotro.models.ValidateOwnerAadhaarRequestBody
import com.melnotro.models.ValidateOwnerAadhaarResponseBody
import com.melnotro.models.VerifyBuyerOTPRequestBody
import com.melnotro.models.VerifyGSTINOTPRequestBody
import com.melnotro.models.VerifyGSTINOTPResponseBody
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.floor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.ApiConfig
import unnamed.DbtRepository
import unnamed.ErrorLogger
import unnamed.FirestoreRepository
import unnamed.UtilRepository
import unnamed.apiConfig
import unnamed.log
import unnamed.toErrorResponse

/**
 * Masks values of loginToken, pin and mac up to the next comma or ")", so "loginToken=abc,
 * pin=12)" becomes "loginToken=***, pin=***)".
 */
private val CREDENTIAL_FIELDS = Regex("\\b(loginToken|pin|mac)=[^,)]*")

/**
 * Runs on data-class toString output before it goes to a debug log. Because of the \b, only whole
 * field names match, so "newPospin=…" or "aadharUserId=…" keep their values. A value containing a
 * comma is masked only up to that comma.
 */
private fun withoutCredentials(text: String): String =
    CREDENTIAL_FIELDS.replace(text) { "${it.groupValues[1]}=***" }

/**
 * Repository layer for DBT operations.
 *
 * Calls the DBT APIs, records buyer and debug data in Firestore and wraps the
 * results in a [Response].
 */
@Singleton
class DBTRepositoryImpl @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val utilRepo: UtilRepository,
    private val helloDBTAPI: HelloDBTAPI,
    private val centralDBTAPI: CentralDBTAPI,
    private val stateDBTAPI: StateDBTAPI,
    private val firestoreRepository: FirestoreRepository,
    private val mrpStorage: MRPStorage,
    private val shopStore: ShopStore,
    private val buyerRecentStore: BuyerRecentStore,
) : DbtRepository {

    /**
     * Shared processing for buyer authentication responses.
     *
     * Checks the API description for success or known error messages, saves new buyer
     * info to recent-buyers and Firestore, and returns the final [Response].
     */
    private suspend fun processBuyerAuthResponse(
        response: BuyerAuthResponseBody,
        aadhaarNumber: Long,
        mobileNumber: String? = null,
        isEkyc: Boolean,
    ): Response<BuyerAuthResponseBody> {
        // statusCode is compared as text against "29", "400" and "3" below. Success depends only
        // on the exact description "UID AUTHENTICATION VERIFIED", so that description passes
        // whatever the status is.
        val status = response.statusCode.toString()
        when (response.description) {
            "UID AUTHENTICATION VERIFIED" -> {}
            else -> when {
                // The branches are tried in order and the first match wins. With status 29 and an
                // empty description the result is dbtServerError, not invalidBiometric. A status
                // outside 29, 400 and 3 with a non-empty, unmatched description ends in
                // UnhandledResponseException.
                response.description.lowercase(Locale.ROOT) == "sale to retailer and its users is not allowed" -> {
                    throw ClientException(context.getString(R.string.retailerSaleNotAllowed))
                }
                response.description == "" -> {
                    throw ClientException(context.getString(R.string.dbtServerError))
                }
                status == "29" -> {
                    // The check is case-sensitive. A status-29 description that lacks the exact
                    // text "did not match" reaches the user unchanged as the exception message.
                    if (response.description.contains("did not match")) {
                        throw ClientException(context.getString(R.string.invalidBiometric))
                    } else {
                        throw ClientException(response.description)
                    }
                }
                status == "400" -> throw ClientException(context.getString(R.string.invalidOTP))
                status == "3" -> throw ClientException(context.getString(R.string.buyerNotEligible))
                else -> throw UnhandledResponseException(response.description)
            }
        }

        // This read comes before saveBuyer below, so it sees the entry from an earlier auth. If
        // the cached entry is eKYC and this auth is not, buyerAlreadyHasData is false and
        // Firestore is written. If the cached entry is non-eKYC and this auth is eKYC, it is true
        // and the Firestore write is skipped, although the recent store is still overwritten with
        // isEkyc true.
        val buyer = buyerRecentStore.getBuyerByAadhaar(aadhaarNumber)
        // Skip if the buyer is already cached, unless the cached entry is eKYC and the current auth is not.
        val buyerAlreadyHasData = buyer != null && (!buyer.isEkyc || isEkyc)

        // 保存买家信息
        if (!buyerAlreadyHasData) {
            try {
                // A missing current shop or a Firestore failure here is only logged. The auth
                // result is still returned as success.
                val shop = shopStore.requireCurrentShop()
                firestoreRepository.saveBuyerInfo(
                    shop.retailerId,
                    aadhaarNumber,
                    response.buyerName,
                    response.buyerAddress,
                    response.buyerId,
                    mobileNumber,
                    isEkyc,
                )
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }

        // 保存到最近买家列表
        try {
            // This runs after every successful auth, whether or not Firestore was written, so the
            // recent entry carries this call's name, address, mobile number and isEkyc flag. A
            // failure is only logged.
            buyerRecentStore.saveBuyer(
                aadhaarNumber = aadhaarNumber,
                buyerId = response.buyerId,
                buyerName = response.buyerName,
                buyerAddress = response.buyerAddress,
                mobileNumber = mobileNumber,
                isEkyc = isEkyc,
            )
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }

        // Reached only when the description is the success text, because every other branch above
        // throws.
        return Response.Success(response)
    }

    /**
     * Success is judged only by the HTTP status. On failure the error body text becomes the
     * ClientException message, with a fixed fallback when there is no body.
     */
    override suspend fun acknowledgeDD(ddNumber: Long, ackProducts: List<AckProductInput>): Response<Unit> {
        try {
            val body = DDAcknowledgeRequestBody(ddNumber, ackProducts)
            val response = helloDBTAPI.acknowledgeDD(body)
            if (!response.raw().isSuccessful) {
                val errMsg = response.errorBody()?.string()
                throw ClientException(errMsg ?: "Acknowledgement failed")
            }
            return Response.Success(Unit)
        } catch (e: Exception) {
            return ErrorLogger.toResponse(e)
        }
    }

    /**
     * Add a new user at the shop's state DBT service.
     *
     * Builds an XML payload carrying the user's Aadhaar (RSA-encrypted), name, and
     * fingerprint data and sends it as application/xml to the [StateDBTAPI]. The payload
     * and the response are logged to Firestore for debugging.
     *
     * @param aadhaarNumber user's Aadhaar number.
     * @param userName user's display name.
     * @param fingerPrint PID XML data inserted in place of the empty PidData element.
     */
    override suspend fun addUser(aadhaarNumber: Long, userName: String, fingerPrint: String): Response<AddUserResponseBody> {
        try {
            // Only the encrypted form of the Aadhaar goes into the XML. dbtAuth!! and
            // webServiceURL!! below throw when the shop has not signed in, and the catch turns
            // that into an error Response.
            val AadharEncrypted = this.utilRepo.getRSAEncrypted(aadhaarNumber.toString())
            val shop = shopStore.requireCurrentShop()
            // Escape XML special characters in the user-supplied name
            val escapedUserName = userName.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
            // The escape above replaces "&" first, so "A<B & C" becomes "A&lt;B &amp; C" and the
            // "&" of "&lt;" is not escaped a second time. Only userName is escaped; the shop
            // values and fingerPrint are inserted unchanged.
            var addUserStr = """
        <root>
        <rid>${shop.retailerId}</rid>
        <pin>${shop.pin}</pin>
        <mac>${shop.mac}</mac>
        <interfaceType>${shop.interfaceType}</interfaceType>
        <entity>add_user</entity>
        <stateShortName>${shop.state}</stateShortName>
        <aadharUserId>${shop.dbtAuth!!.userId}</aadharUserId>
        <aadharUser>${AadharEncrypted}</aadharUser>
        <userName>${escapedUserName}</userName>
        <mobileNo>${shop.mobileNo}</mobileNo>
        <PidData></PidData>
        <loginToken>${shop.dbtAuth!!.token}</loginToken>
        <codeHash>CODE_HASH_PLACEHOLDER</codeHash>
        </root>"""
            // The whole empty element is replaced, so fingerPrint must carry its own PidData tags
            // if the server expects them. The template holds one such element, so one substitution
            // happens.
            addUserStr = addUserStr.replace("<PidData></PidData>",fingerPrint)

            // The PIN, MAC and login token are masked in the debug log
            firestoreRepository.saveDebugLog(
                shop,
                "add-user-payload",
                maskXmlElements(addUserStr, "pin", "mac", "loginToken"),
            )
            // The debug log above is written before the request is built. An exception from
            // saveDebugLog ends the call before anything is sent.
            val mediaType = "application/xml".toMediaType()
            val addUserBody = addUserStr.toRequestBody(mediaType)
            // The shop's webServiceURL is handed to ApiConfig before stateDBTAPI.addUser, so the
            // call order matters here.
            ApiConfig.endpoint.setBaseUrl(shop.webServiceURL!!)
            val response = this.stateDBTAPI.addUser(addUserBody)
            // body()!! throws when the server returns no body. The catch at the end turns that
            // into an error Response through ErrorLogger.toResponse.
            val 添加用户响应 = response.body()!!
            firestoreRepository.saveDebugLog(shop, "add-user-response", 添加用户响应.toString())
            // statusCode is compared as text, so only a code that prints as "0" counts as success.
            // Any other code raises the server's description as a ClientException.
            if (添加用户响应.statusCode.toString() != "0") {
                throw ClientException(添加用户响应.description)
            }
            return Response.Success(添加用户响应)
        } catch (e: Exception) {
            return ErrorLogger.toResponse(e)
        }
    }

    /**
     * Asks the state service to authenticate or eKYC a buyer by Aadhaar alone, with no fingerprint
     * or OTP. The description of a non-zero statusCode decides which exception is thrown.
     */
    override suspend fun buyerAuthOrEkyc(
        aadhaarNumber: Long
    ): Response<BuyerAuthOrEkycResponseBody> {
        try {
            val shop = shopStore.requireCurrentShop()
            val rsaEncryptedAadhaarNumber =
                utilRepo.getRSAEncrypted(aadhaarNumber.toString())
            
            val requestBody = BuyerAuthOrEkycInput(
                stateShortName = shop.state,
                mac = shop.mac!!,
                pin = shop.pin,
                rid = shop.retailerId,
                interfaceType = shop.interfaceType!!,
                uid = rsaEncryptedAadhaarNumber,
                loginToken = shop.dbtAuth!!.token
            )
            
            // The request is logged through withoutCredentials, so loginToken, pin and mac appear
            // as *** while uid stays in its encrypted form.
            firestoreRepository.saveDebugLog(shop, "buyerAuthOrEkyc-request", withoutCredentials(requestBody.toString()))
            
            ApiConfig.setupDBTServiceUrl(shop.webServiceURL!!)
            
            val result = stateDBTAPI.buyerAuthOrEkyc(requestBody).body()!!
            
            firestoreRepository.saveDebugLog(shop, "buyerAuthOrEkyc-response", result.toString())
            
            // Both branches throw inside the try, so the catches below decide what is returned.
            return if (result.statusCode != 0) {
                if (result.description.contains("Please Check Aadhaar Number")) {
                    throw InvalidAadhaarNumber(result.description)
                } else {
                    throw ClientException(result.description)
                }
            } else {
                Response.Success(result)
            }
            
        } catch (e: InvalidAadhaarNumber) {
            // This catch comes before the general one, so an invalid Aadhaar returns Failure
            // directly and skips ErrorLogger.handleError. A description must contain "Please Check
            // Aadhaar Number" with exactly this case to land here.
            return Response.Failure(e)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that a cancelled coroutine stops, instead of being
            // reported as an error Response.
            throw e
        } catch (e: Exception) {
            return ErrorLogger.handleError(e)
        }
    }
    
    /**
     * Returns the raw body text on success. A 404 gives "Retailer not found", and every other
     * failed status gives the general message.
     */
    override suspend fun checkRetailer(
        retailerId: Long
    ): Response<String> {
        try {
            val response = helloDBTAPI.checkRetailer(retailerId)
            if (response.raw().isSuccessful) {
                val body = response.body() ?: throw ClientException("Empty response")
                return Response.Success(body.string())
            } else {
                if (response.raw().code == 404) {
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
            // A null txnId is sent as an empty string, and invoiceTime is sent in its toString
            // form, so the server sees whatever text that produces.
            val requestBody = CancelBillRequestBody(
                rid = shop.retailerId,
                pin = shop.pin,
                mac = shop.mac!!,
                interfaceType = shop.interfaceType!!,
                stateShortName = shop.state,
                aadharUserId = shop.dbtAuth!!.userId,
                DeleteBillOrReceiptList = listOf(
                    CancelBillItem(
                        invoiceNumber = invoice.invoiceNumber,
                        txnId = invoice.txnId?.toString() ?: "",
                        invoiceDate = invoice.invoiceTime.toString()
                    )
                ),
                loginToken = shop.dbtAuth.token
            )
            
            firestoreRepository.saveDebugLog(shop, "deleteBill-request", withoutCredentials(requestBody.toString()))
            
            ApiConfig.setupDBTServiceUrl(shop.webServiceURL!!)
            
            val result = stateDBTAPI.deleteBill(requestBody).body()!!
            
            firestoreRepository.saveDebugLog(shop, "deleteBill-response", result.toString())
            
            // The invoice is cancelled in Firestore only after the state service answers with
            // statusCode "0". An exception from cancelInvoice is caught below like any other and
            // returned as an error.
            if (result.statusCode != "0") {
                throw ClientException(result.description)
            } else {
                firestoreRepository.cancelInvoice(shop.retailerId, invoice.invoiceNumber)
            }
            
            return Response.Success(result)
        } catch (e: Exception) {
            return ErrorLogger.handleError(e)
        }
    }

    /**
     * Removes the DBT user with the given userId at the state service, authenticating with the
     * current shop's credentials. The response statusCode must be 0.
     */
    override suspend fun deleteUser(
        userId: String,
    ): Response<DeleteUserResponseBody> {
        return try {
            val shop = shopStore.requireCurrentShop()
            val req = DeleteUserRequestBody(
                aadharUserId = userId,
                loginToken = shop.dbtAuth!!.token,
                mac = shop.mac!!,
                pin = shop.pin,
                rid = shop.retailerId,
                interfaceType = shop.interfaceType!!,
                stateShortName = shop.state,
            )

            firestoreRepository.saveDebugLog(
                shop,
                "delete-user-payload",
                "userId=$userId, retailerId=${shop.retailerId}, interfaceType=${shop.interfaceType}, wadhId=${shop.state}",
            )

            ApiConfig.endpoint.setBaseUrl(shop.webServiceURL!!)

            val response = stateDBTAPI.deleteUser(req)

            // The cast throws when body() is null, and the catch returns ErrorLogger.errorResponse
            // for it. A non-zero statusCode raises the description.
            val res = response.body() as DeleteUserResponseBody
            firestoreRepository.saveDebugLog(shop, "delete-user-response", res.toString())
            if (res.statusCode != 0) throw ClientException(res.description)
            Response.Success(res)
        } catch (e: Exception) {
            ErrorLogger.errorResponse(e)
        }
    }

    /**
     * Request DBT for an OTP that can be used to change a GSTIN
     * @param oldGstin Old GSTIN
     * @param newGstin New GSTIN
     * @return OTP-related metadata to make end user enter the OTP
     */
    override suspend fun generateGSTINOTP(
        oldGstin: String,
        newGstin: String
    ): Response<GenerateGSTINOTPResponseBody> {
        // Success here is judged by a non-null refNo, not by a status code. That refNo, with the
        // OTP the user receives, is what verifyGSTINOTP sends later.
        return try {
            val shop = shopStore.requireCurrentShop()

            val req = GenerateGSTINOTPRequestBody(
                rid = shop.retailerId,
                pin = shop.pin,
                mac = shop.mac!!,
                aadharUserId = shop.dbtAuth!!.userId.toString(),
                oldGstin = oldGstin,
                gstin = newGstin,
                interfaceType = shop.interfaceType!!,
                stateShortName = shop.state,
                loginToken = shop.dbtAuth!!.token,
            )

            firestoreRepository.saveDebugLog(
                shop,
                "generateGSTINOTP-request",
                "retailerId=${shop.retailerId}, userId=${shop.dbtAuth?.userId}, oldGSTIN=$oldGstin, newGSTIN=$newGstin, interfaceType=${shop.interfaceType}, state=${shop.state}",
            )

            ApiConfig.endpoint.setBaseUrl(shop.webServiceURL!!)

            val response = stateDBTAPI.generateGSTINOTP(req)

            val res = response.body() as GenerateGSTINOTPResponseBody

            firestoreRepository.saveDebugLog(shop, "generateGSTINOTP-response", res.toString())

            // When refNo is null and description is also null, the fixed message is used.
            if (res.refNo == null) throw ClientException(res.description ?: "Failed to generate GSTIN OTP")

            Response.Success(res)
        } catch (e: Exception) {
            ErrorLogger.errorResponse(e)
        }
    }
    /**
     * Checks the shop's registration at the state service. Unlike most calls here, the request
     * carries no loginToken and the request is not logged, only the response.
     */
    override suspend fun getActiveDBTUsers(): Response<ActiveDBTUsersResponseBody> {
        return try {
            val shop = shopStore.requireCurrentShop()
            val req = ActiveDBTUsersRequestBody(
                    webServiceURL = shop.webServiceURL!!,
                    mac = shop.mac!!,
                    pin = shop.pin,
                    rid = shop.retailerId,
                    interfaceType = shop.interfaceType!!,
                    stateShortName = shop.state,
            )

            ApiConfig.endpoint.setBaseUrl(shop.webServiceURL)

            val response = stateDBTAPI.getActiveDBTUsers(req)

            val res = response.body() as ActiveDBTUsersResponseBody
            firestoreRepository.saveDebugLog(
                shop,
                "activeDBTusers-response",
                res.toString()
            )

            // The checks run in order: 41 gives a plain Exception carrying the whole response
            // text, and 30 gives DeviceNotRegisteredException. Any other code passes unless the
            // description contains "Forget Pin".
            if (res.statusCode == 41) {
                throw Exception(
                    "Configuration mismatch response received: $res",
                )
            }

            if (res.statusCode == 30) {
                throw DeviceNotRegisteredException()
            }

            if (res.description?.contains("Forget Pin") == true) {
                throw PINExpiredException()
            }

            // Every statusCode other than 41 and 30, with no "Forget Pin" text, counts as success,
            // so callers receive the body as it is.
            Response.Success(res)
        } catch (e: Exception) {
            ErrorLogger.errorResponse(e)
        }
    }

    /**
     * Merges the shop's stock with its own prices per product key. It returns "Please signin"
     * without any network call while dbtAuth is null.
     */
    override suspend fun getCurrentStock(): Response<List<CurrentStockItem>> {
        return try {
            val shop = shopStore.requireCurrentShop()
            if (shop.dbtAuth == null) {
                return Response.Failure(Exception("Please signin"))
            }

            // Stock and prices are fetched in parallel
            val (stockResponse, pricesMap) = coroutineScope {
                // The two calls run at the same time inside coroutineScope. An exception from the
                // stock call cancels the price call and reaches the catch below. A price failure
                // gives an empty map instead, as fetchCurrentPrices shows.
                val stockDeferred = async { fetchCurrentStock() }
                val pricesDeferred = async { fetchCurrentPrices() }
                Pair(stockDeferred.await(), pricesDeferred.await())
            }

            // A failed HTTP status uses the error body text as the message. An empty successful
            // body gives an empty list, not a failure.
            if (stockResponse != null && stockResponse.raw().isSuccessful) {
                val sortedStock = (stockResponse.body() ?: emptyList())
                    .map { item ->
                        val mrp = pricesMap[item.key]
                        // pricePerBag is null for any key missing from the price map, and
                        // mrpPerBag is kept as the server sent it. The list keeps the server's
                        // order.
                        CurrentStockItem(
                            key = item.key,
                            companyName = item.companyName,
                            bagName = item.bagName,
                            mrpPerBag = item.mrpPerBag,
                            pricePerBag = mrp,
                            stockInBags = item.stockInBags
                        )
                    }
                Response.Success(sortedStock)
            } else {
                val errorMsg = stockResponse?.errorBody()?.string() ?: "Failed to fetch stock"
                Response.Failure(Exception(errorMsg))
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
            Response.Failure(e)
        }
    }

    /**
     * On a failed status the error body text becomes the ClientException message. Cancellation is
     * rethrown before the general catch.
     */
    override suspend fun getDispatchDetails(dispatchNumber: Long): Response<DispatchDetailsResponse> = try {
        val response = helloDBTAPI.getDispatchDetails(dispatchNumber)
        if (response.raw().isSuccessful) {
            Response.Success(response.body()!!)
        } else {
            val errorMsg = response.errorBody()?.string() ?: "Failed to fetch dispatch details"
            throw ClientException(errorMsg)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ErrorLogger.failure(e)
    }

    /**
     * Every failure path, including a failed status, an empty body or an exception, yields an
     * empty list, so an empty result does not show whether the request worked.
     */
    override suspend fun getPendingReferrals(): List<PendingReferral> = try {
        val shop = shopStore.requireCurrentShop()
        val response = helloDBTAPI.getPendingReferrals(retailerId = shop.retailerId)
        if (response.raw().isSuccessful) {
            response.body() ?: emptyList()
        } else {
            emptyList()
        }
    } catch (e: Exception) {
        ErrorLogger.log(e)
        emptyList()
    }

    /**
     * Follows the same parallel fetch as getCurrentStock, for one buyer's eKYC transaction. The
     * merged list is also passed to mrpStorage.
     */
    override suspend fun getSellableStock(uniqueBuyerId: Long, ekycTxnId: String): Response<List<SellableStockItem>> {
        return try {
            val shop = shopStore.requireCurrentShop()
            if (shop.dbtAuth == null) {
                return Response.Failure(Exception("Please signin"))
            }

            val requestBody = SellableStockRequestBody(uniqueBuyerId = uniqueBuyerId, ekycTxnId = ekycTxnId)

            // Stock and prices are fetched in parallel
            val (stockResponse, pricesMap) = coroutineScope {
                val stockDeferred = async { fetchSellableStock(requestBody) }
                val pricesDeferred = async { fetchSellablePrices() }
                Pair(stockDeferred.await(), pricesDeferred.await())
            }

            if (stockResponse != null && stockResponse.raw().isSuccessful) {
                val stockItems = stockResponse.body() ?: emptyList()
                val sortedStock = stockItems.map { item ->
                    val mrp = pricesMap[item.key]
                    // copy keeps every server field and sets only pricePerBag, null when the shop
                    // has no price for that key.
                    item.copy(pricePerBag = mrp)
                }
                // The merged list is stored before it is returned. If saving throws, the whole
                // call becomes a failure even though the stock was fetched.
                mrpStorage.saveSellableStockMRPs(sortedStock)
                Response.Success(sortedStock)
            } else {
                val errorMsg = stockResponse?.errorBody()?.string() ?: "Failed to fetch sellable stock"
                Response.Failure(Exception(errorMsg))
            }
        } catch (e: Exception) {
            ErrorLogger.failure(e)
        }
    }

    // There is no fallback here, so a failed stock fetch reaches whoever awaits it.
    private suspend fun fetchCurrentStock() = helloDBTAPI.getCurrentStock()

    /**
     * Like fetchCurrentStock, this has no fallback, so its failure reaches the caller of
     * getSellableStock.
     */
    private suspend fun fetchSellableStock(requestBody: SellableStockRequestBody) =
        helloDBTAPI.getSellableStock(requestBody)

    // The shop's own prices per product key. Falls back to an empty map when they can't be
    // fetched, so the stock still shows, without prices.
    private suspend fun fetchCurrentPrices(): Map<String, Double> = try {
        // Cancellation is rethrown rather than turned into an empty map, so cancelling the parent
        // scope still stops the caller.
        firestoreRepository.getProductPrices()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ErrorLogger.log(e)
        emptyMap()
    }

    /**
     * Sellable stock uses the same shop price map as current stock.
     */
    private suspend fun fetchSellablePrices(): Map<String, Double> = fetchCurrentPrices()

    override suspend fun getStockReport(fromDate: Date, toDate: Date): Response<List<StockReportItem>> {
        return try {
            val shop = shopStore.requireCurrentShop()
            val now = Date()
            // An end date in the future is clamped to the current moment, while an end date in the
            // past is kept. fromDate is not clamped, nor checked against the end date.
            val effectiveToDate = if (toDate.after(now)) now else toDate

            // Body params for StateDBT API
            val bodyParams = StockReportRequestBody(
                aadharUserId = shop.dbtAuth!!.userId,
                loginToken = shop.dbtAuth!!.token,
                mac = shop.mac!!,
                pin = shop.pin,
                rid = shop.retailerId,
                interfaceType = shop.interfaceType!!,
                stateShortName = shop.state,
                fromDate = SimpleDateFormat("dd/MM/yyyy", Locale.US).format(fromDate),
                toDate = SimpleDateFormat("dd/MM/yyyy", Locale.US).format(effectiveToDate)
            )

            // Set the base URL for the API config
            apiConfig.baseUrl = shop.webServiceURL!!
            
            // Store body params
            firestoreRepository.saveDebugLog(
                shop,
                "stockReport-request",
                "StockReportRequestBody(userId=${bodyParams.aadharUserId}, mac=${bodyParams.mac}, " +
                    "retailerId=${bodyParams.rid}, interfaceType=${bodyParams.interfaceType}, " +
                    "stateId=${bodyParams.stateShortName}, fromDate=${bodyParams.fromDate}, toDate=${bodyParams.toDate})"
            )
            
            // Each date is formatted by its own SimpleDateFormat as two-digit day, two-digit month
            // and four-digit year, separated by slashes. No statusCode is checked; the items in
            // the body are returned as they are, and a missing body throws through body()!!.
            val response = stateDBTAPI.getStockReport(bodyParams)
            val body = response.body()!!
            firestoreRepository.saveDebugLog(shop,"stockReport-response", body.toString())
            // Cancellation is rethrown by the first catch, and every other exception becomes an
            // error through ErrorLogger.toErrorResponse.
            Response.Success(body.stockReportItems)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorLogger.toErrorResponse(e)
        }
    }

    override suspend fun makeSale(
        aadhaarNumber: String,
        buyerAuthData: BuyerAuthResponseBody,
        sellableStockItems: List<SellableStockItem>,
        saleItemsMap: Map<String, Double>
    ): Response<Invoice> {
        return try {
            val shop = shopStore.requireCurrentShop()
            // Items missing from saleItemsMap count as 0.0 and are dropped, as are zero or
            // negative counts. Keys are matched on uniqueId.
            val saleItemsList = sellableStockItems
                .filter { (saleItemsMap[it.uniqueId] ?: 0.0) > 0 }
                .map {
                    // The !! holds because the filter above kept only items whose map entry exists
                    // and is above zero.
                    val nos = saleItemsMap[it.uniqueId]!!
                    val noBags = floor(nos).toInt()
                    // This is the fractional part of the count. With nos = 2.5, kgsPerBag = 50 and
                    // stockInMT = 0.12, the sale is 120 kg (the remaining stock), not 125. With
                    // nos = 1.5 it is 75 kg, and with nos = 3.0 it is 150 kg.
                    val isLeftOver = nos - noBags
                    // A fractional bag count sells that many bags by weight, or the whole
                    // remaining stock when it takes all of it
                    val quantityInKg = if (isLeftOver > 0.001 && nos < it.stockInBags - 0.001) {
                        // The 0.001 margins absorb floating-point error. With nos = 3.0005 the
                        // fractional part 0.0005 is below 0.001, so the last branch sells 3 ×
                        // kgsPerBag. With nos = 2.9995 and 3 bags in stock, the first branch sells
                        // 2.9995 × kgsPerBag.
                        nos * it.kgsPerBag
                    } else if (isLeftOver > 0.001) {          // float issue
                        it.stockInMT * 1000
                    } else {
                        (noBags * it.kgsPerBag).toDouble()
                    }
                    // pricePerBag falls back to mrpPerBag when the shop has no price for the item,
                    // so each sale line carries a price.
                    MakeSaleItemV2(
                        productId = it.productId,
                        companyId = it.companyId,
                        plantId = it.plantId,
                        qtyInKgs = quantityInKg,
                        pricePerBag = it.pricePerBag ?: it.mrpPerBag,
                        companyName = it.companyName,
                        productName = it.bagName,
                   )
                }
            // The buyer's name, address and eKYC transaction come from the earlier auth response.
            // The Aadhaar is sent as given, and only its last four digits appear in the debug log
            // below.
            val bodyParams = MakeSaleRequestBodyV2(
                buyerId = buyerAuthData.buyerId.toLong(),
                buyerName = buyerAuthData.buyerName,
                buyerAadhaarNo = aadhaarNumber,
                buyerAddress = buyerAuthData.buyerAddress,
                ekycTxnId = buyerAuthData.ekycTxnId,
                items = saleItemsList
            )

            // Store the body params for debugging
            firestoreRepository.saveDebugLog(
                shop,
                "makeSale-api-request",
                "MakeSaleRequestBodyV2(buyerId=${bodyParams.buyerId}, buyerName=${bodyParams.buyerName}, " +
                    "buyerAadhar=XXXXXXXX${aadhaarNumber.takeLast(4)}, address=${bodyParams.buyerAddress}, " +
                    "ekycTxnId=${bodyParams.ekycTxnId}, saleItems=${bodyParams.items})"
            )

            // Four checks run in turn: HTTP status, a non-null body, statusCode 0 and a non-null
            // invoice. Each failure throws a ClientException that the catch turns into an error
            // Response.
            val response = helloDBTAPI.makeSale(bodyParams)
            if (!response.raw().isSuccessful) {
                val errorBody = response.errorBody()?.string()
                throw ClientException("API error: ${response.raw().message} - $errorBody")
            }
            // The response is logged only after the HTTP and empty-body checks pass, so failed
            // HTTP calls leave only the request log.
            val body = response.body() ?: throw ClientException("Empty response from server")

            // Store response for debugging purposes
            firestoreRepository.saveDebugLog(shop, "makeSale-api-response", body.toString())

            if (body.statusCode != 0) throw ClientException(body.description)
            val invoiceBody = body.invoice ?: throw ClientException("Invoice not returned from server")
            Response.Success(invoiceBody)
        } catch (e: Exception) {
            ErrorLogger.toErrorResponse(e)
        }
    }

    /**
     * Sends the buyer's mobile number, with the buyer ID and eKYC transaction from the earlier
     * auth, to the state service.
     */
    override suspend fun registerBuyerMobile(
        buyerAuthData: BuyerAuthResponseBody,
        mobileNumber: String
    ): Response<RegisterBuyerMobileResponseBody> {
        return try {
            val shop = shopStore.requireCurrentShop()

            // Body params for StateDBT API
            val bodyParams = RegisterBuyerMobileRequestBody(
                aadharUserId = shop.dbtAuth!!.userId,
                buyerId = buyerAuthData.buyerId,
                ekycTxnId = buyerAuthData.ekycTxnId,
                buyerMobileNumber = mobileNumber,
                loginToken = shop.dbtAuth!!.token,
                mac = shop.mac!!,
                pin = shop.pin,
                rid = shop.retailerId,
                interfaceType = shop.interfaceType!!,
                stateShortName = shop.state
            )

            // Set the base URL for the API config
            apiConfig.baseUrl = shop.webServiceURL!!

            // Store body params for debugging
            firestoreRepository.saveDebugLog(
                shop,
                "registerBuyerMobile-request",
                "RegisterBuyerMobileRequestBody(userId=${bodyParams.aadharUserId}, buyerId=${bodyParams.buyerId}, " +
                    "ekycTxnId=${bodyParams.ekycTxnId}, buyerNewMobile=${bodyParams.buyerMobileNumber}, " +
                    "mac=${bodyParams.mac}, retailerId=${bodyParams.rid}, " +
                    "interfaceType=${bodyParams.interfaceType}, stateId=${bodyParams.stateShortName})"
            )

            val response = stateDBTAPI.registerBuyerMobile(bodyParams)
            val body = response.body()!!

            // Store response for debugging purposes
            firestoreRepository.saveDebugLog(shop,"registerBuyerMobile-response", body.toString())

            // statusCode is a number compared with 0.0, so any other value raises the description,
            // which is turned into text even when null.
            if(body.statusCode != 0.0) {
                throw ClientException(body.description.toString())
            }

            Response.Success(body)
        } catch (e: Exception) {
            ErrorLogger.toErrorResponse(e)
        }
    }

    /**
     * Needs no current shop; the Aadhaar, PID data, eKYC flag and optional referrer go to
     * helloDBTAPI, and success depends only on the HTTP status.
     */
    override suspend fun registerDevice(
        isEkyc: Boolean,
        aadhaarNumber: Long,
        fingerPrint: String,
        referredBy: Long?
    ): Response<Unit> {
        return try {
            val requestBody = RegisterDeviceRequestBody(
                aadhaar = aadhaarNumber,
                pidData = fingerPrint,
                isEkyc = isEkyc,
                referredBy = referredBy
            )

            val response = helloDBTAPI.registerDevice(requestBody)
            if (!response.raw().isSuccessful) {
                throw ClientException(response.errorBody()?.string() ?: "Registration failed")
            }
            Response.Success(Unit)
        } catch (exception: Exception) {
            exception.toErrorResponse()
        }
    }

    /**
     * Asks the state service to send an OTP to the buyer's registered mobile. It returns the
     * transaction ID and the masked number taken from the description.
     */
    override suspend fun sendOTPToBuyer(aadhaarNumber: Long): Response<OTPSuccess> {
        return try {
            val shop = shopStore.requireCurrentShop()
            val request = SendOTPToBuyerRequestBody(
                uid = utilRepo.getRSAEncrypted(aadhaarNumber.toString()),
                interfaceType = shop.interfaceType!!,
                aadharUserId = shop.dbtAuth!!.userId,
                loginToken = shop.dbtAuth!!.token,
                mac = shop.mac!!,
                pin = shop.pin,
                rid = shop.retailerId,
                stateShortName = shop.state
            )

            firestoreRepository.saveDebugLog(
                shop,
                "otpToBuyer-request",
                withoutCredentials(request.toString())
            )

            // updating web service url
            ApiConfig.baseUrlHolder.setBaseUrl(shop.webServiceURL!!)

            val body = stateDBTAPI.sendOTPToBuyer(request).body()!!

            firestoreRepository.saveDebugLog(
                shop,
                "otpToBuyer-response",
                body.toString()
            )

            if (body.description.contains("OTP has been sent")) {
                // The number is the first run of asterisks followed by digits in the description.
                // For "OTP has been sent to ******1234" it is "******1234". When no such run
                // exists, !! throws and the call returns an error even though the OTP was sent.
                Response.Success(
                    OTPSuccess(
                        txnId = body.txnId,
                        mobileNumber = Regex("[\\*]+[\\d]+").find(body.description)!!.value
                    )
                )
            } else {
                // Only these exact descriptions get the localized messages. Any other non-blank
                // description is shown as it is, and a blank one becomes "Failed to send OTP".
                val exception = when (body.description) {
                    "OTP Flooding error." -> {
                        ClientException(context.getString(R.string.otpFloodMessage))
                    }

                    "Please check Aadhaar Number" -> {
                        ClientException(context.getString(R.string.invalidAadhaar))
                    }

                    else -> {
                        ClientException(
                            message = body.description.takeIf { it.isNotBlank() } ?: "Failed to send OTP"
                        )
                    }
                }
                throw exception
            }
        } catch (exception: Exception) {
            exception.toErrorResponse()
        }
    }

    /**
     * Sends the user ID, user type and PID data to helloDBTAPI. Success depends only on the HTTP
     * status, and any error body text becomes the message.
     */
    override suspend fun signInToDBT(
        userId: Long,
        userType: String,
        fingerPrint: String
    ): Response<Unit> {
        return try {
            val requestBody = DBTSignInRequestBody(
                userId = userId, userType = userType, pidData = fingerPrint
            )

            val response = helloDBTAPI.dbtSignIn(requestBody)
            if (!response.raw().isSuccessful) {
                throw ClientException(response.errorBody()?.string() ?: "Sign-in failed")
            }
            Response.Success(Unit)
        } catch (exception: Exception) {
            exception.toErrorResponse()
        }
    }

    /**
     * Changes the shop's PIN at the central service. The current PIN fills both the pin and the
     * oldPospin elements.
     */
    override suspend fun updatePin(
        currentPin: String,
        newPin: String,
        fingerPrint: String
    ): Response<UpdatePinResponseBody> {
        return try {
            val shop = shopStore.requireCurrentShop()

            // The fingerprint data is substituted for the empty PidData element
            fun payloadOf(pin: String, newPospin: String, token: Any?, pidData: String) = """
        <root>
        <rid>${shop.retailerId}</rid>
        <pin>$pin</pin>
        <mac>${shop.mac}</mac>
        <interfaceType>${shop.interfaceType}</interfaceType>
        <entity>update_pospin</entity>
        <aadharUserId>${shop.dbtAuth!!.userId}</aadharUserId>
        <newPospin>$newPospin</newPospin>
        <oldPospin>$pin</oldPospin>
        <stateShortName>${shop.state}</stateShortName>
        <loginToken>$token</loginToken>
        <PidData></PidData>
        <codeHash>CODE_HASH_PLACEHOLDER</codeHash>
        </root>""".replace("<PidData></PidData>", pidData)

            // The same local builder is used for the real payload and the logged one, so the two
            // always share layout and shop fields.
            val payload = payloadOf(currentPin, newPin, shop.dbtAuth!!.token, fingerPrint)

            // PINs, login token and biometric data are masked in the debug log
            val maskedPayload = payloadOf("****", "****", "****", "<PidData></PidData>")

            // The masked payload passes the empty PidData element back in as its own replacement,
            // so no biometric data reaches the log, and both PINs and the token read "****".
            firestoreRepository.saveDebugLog(shop, "updatePin-payload", maskedPayload)

            // This call goes to centralDBTAPI, and no base URL is handed to ApiConfig first,
            // unlike the state calls.
            val body = centralDBTAPI.updatePin(
                payload.toRequestBody("application/xml".toMediaType())
            ).body()!!

            firestoreRepository.saveDebugLog(
                shop, "updatePin-response", body.toString()
            )

            // statusCode is compared as the text "0". Anything else raises the description.
            if (body.statusCode == "0")
                Response.Success(body)
            else
                throw ClientException(body.description)
        } catch (exception: Exception) {
            exception.toErrorResponse()
        }
    }

    
    /**
     * Updates the shop's coordinates at the state service and, once it accepts them, in Firestore
     * as well.
     */
    override suspend fun updateShopLocation(latitude: Double, longitude: Double): Response<ShopLocationUpdateResponseBody> {
        return try {
            val currentShop = shopStore.requireCurrentShop()
            val rid = currentShop.retailerId
            val pin = currentShop.pin
            // The !! checks run before any request, so a shop without mac, interfaceType or
            // dbtAuth fails here with nothing sent.
            val mac = currentShop.mac!!
            val interfaceType = currentShop.interfaceType!!
            val aadharUserId = currentShop.dbtAuth!!.userId
            val stateShortName = currentShop.state
            // Coordinates are sent in Double.toString form, so 12.5 is sent as "12.5" and very
            // small values may appear in exponent form.
            val latStr = latitude.toString()
            val longStr = longitude.toString()
            val loginToken = currentShop.dbtAuth.token
            
            val request = ShopLocationUpdateRequestBody(
                rid = rid,
                pin = pin,
                mac = mac,
                interfaceType = interfaceType,
                aadharUserId = aadharUserId,
                stateShortName = stateShortName,
                latitude = latStr,
                longitude = longStr,
                loginToken = loginToken
            )
            
            firestoreRepository.saveDebugLog(
                currentShop,
                "updateShopLocation-request",
                "ShopLocationUpdateRequestBody(rid=$rid, mac=$mac, interfaceType=$interfaceType, " +
                    "aadharUserId=$aadharUserId, stateShortName=$stateShortName, " +
                    "latitude=$latStr, longitude=$longStr)"
            )
            ApiConfig.baseUrlProvider.setBaseUrl(currentShop.webServiceURL!!)
            val apiResponse = stateDBTAPI.updateShopLocation(request)
            val responseBody = apiResponse.body()!!
            
            firestoreRepository.saveDebugLog(currentShop, "updateShopLocation-response", responseBody.toString())
            
            // Both Firestore writes happen only after statusCode "0". If one throws, the server
            // change stays in place but the call returns an error from the catch.
            if (responseBody.statusCode == "0") {
                // Update stored shop data with new coordinates
                firestoreRepository.updateShopLocation(currentShop, latitude, longitude)
                
                // Update shopDbtAuth with new coordinates
                currentShop.dbtAuth?.let { dbtAuth ->
                    val updatedDbtAuth = dbtAuth.copy(
                        latitude = latitude,
                        longitude = longitude
                    )
                    // dbtAuth was already required non-null above, so this copy with the new
                    // latitude and longitude is always written.
                    firestoreRepository.setShopDBTAuth(updatedDbtAuth)
                }
                
                // The server's response body is returned, not the updated Firestore data.
                Response.Success(responseBody)
            } else {
                throw ClientException(responseBody.description)
            }
        } catch (e: Exception) {
            ErrorLogger.toErrorResponse(e)
        }
    }
    
    /**
     * Needs no current shop. The Aadhaar goes to helloDBTAPI, and a failed status puts the error
     * body text into the ClientException.
     */
    override suspend fun validateOwnerAadhaar(aadhaarNumber: Long): Response<ValidateOwnerAadhaarResponseBody> {
        return try {
            val body = ValidateOwnerAadhaarRequestBody(aadhaar = aadhaarNumber)
            val apiResponse = helloDBTAPI.validateOwnerAadhaar(body)
            
            if (apiResponse.raw().isSuccessful) {
                Response.Success(apiResponse.body()!!)
            } else {
                throw ClientException(apiResponse.errorBody()?.string() ?: "Validation failed")
            }
        } catch (e: Exception) {
            ErrorLogger.toErrorResponse(e)
        }
    }
    
    /**
     * Verifies a buyer's fingerprint at the state service, then lets processBuyerAuthResponse
     * judge the result and store the buyer with no mobile number.
     */
    override suspend fun verifyBuyerFingerPrint(
        isEkyc: Boolean,
        aadhaarNumber: Long,
        fingerPrint: String
    ): Response<BuyerAuthResponseBody> {
        return try {
            val currentShop = shopStore.requireCurrentShop()

            val uid = utilRepo.getRSAEncrypted(aadhaarNumber.toString())
            // The entity chosen decides which check the server runs: "uid" when isEkyc is true,
            // "uid_auth" otherwise.
            val entity = if (isEkyc) "uid" else "uid_auth"
            val interfaceType = currentShop.interfaceType
            val rid = currentShop.retailerId
            val pin = currentShop.pin
            // mac and interfaceType are not checked for null here, so a null value reaches the XML
            // as its text form.
            val mac = currentShop.mac
            val aadharUserId = currentShop.dbtAuth!!.userId
            val stateShortName = currentShop.state
            val token = currentShop.dbtAuth.token
            
            // Unlike addUser, no value in this template is XML-escaped before it is inserted.
            val xmlPayload = """
        <root>
        <codeHash>YOUR_CODE_HASH</codeHash>
        <entity>${entity}</entity>
        <saleTypeId>1</saleTypeId>
        <interfaceType>${interfaceType}</interfaceType>
        <rid>${rid}</rid>
        <pin>${pin}</pin>
        <mac>${mac}</mac>
        <loginToken>${token}</loginToken>
        <uid>${uid}</uid>
        <aadharUserId>${aadharUserId}</aadharUserId>
        <stateShortName>${stateShortName}</stateShortName>
        <PidData></PidData>
        </root>"""
            
            // Replace <PidData></PidData> with fingerPrint (no encoding)
            val finalXml = xmlPayload.replace("<PidData></PidData>", fingerPrint)
            
            // The log uses xmlPayload from before the substitution, so the PidData element stays
            // empty in it, and pin, loginToken and uid are masked.
            firestoreRepository.saveDebugLog(
                currentShop,
                "verifyBuyerFingerprint-payload",
                maskXmlElements(xmlPayload, "pin", "loginToken", "uid")
            )
            
            val requestBody: RequestBody = finalXml.toRequestBody("application/xml".toMediaType())

            ApiConfig.baseUrlProvider.setBaseUrl(currentShop.webServiceURL!!)
            val apiResponse = stateDBTAPI.verifyBuyerFingerPrint(requestBody)
            val responseBody = apiResponse.body()!!
            
            firestoreRepository.saveDebugLog(currentShop, "verifyBuyerFingerprint-response", responseBody.toString())
            
            // Passing null as the mobile number means a cache entry made here carries no phone
            // number.
            processBuyerAuthResponse(responseBody, aadhaarNumber, null, isEkyc)
        } catch (e: Exception) {
            ErrorLogger.toErrorResponse(e)
        }
    }

    /**
     * Each tag is masked in turn. The lazy [\s\S]*? spans line breaks and stops at the first
     * closing tag, so every element is replaced on its own: "<pin>1234</pin>" becomes
     * "<pin>***</pin>".
     */
    private fun maskXmlElements(xml: String, vararg tags: String): String =
        tags.fold(xml) { acc, tag ->
            acc.replace(Regex("<$tag>[\\s\\S]*?</$tag>"), "<$tag>***</$tag>")
        }

    /**
     * Sends the encrypted Aadhaar and OTP with the sendOTPToBuyer transaction ID, then passes the
     * reply to processBuyerAuthResponse, which stores the given mobile number with the buyer.
     */
    override suspend fun verifyBuyerOTP(
        aadhaarNumber: Long,
        otp: Int,
        txnId: String,
        mobileNumber: String,
        isEkyc: Boolean
    ): Response<BuyerAuthResponseBody> {
        return try {
            val s = shopStore.requireCurrentShop()
            // Both the Aadhaar and the OTP are RSA-encrypted by utilRepo before they go into the
            // request. A value longer than six digits is not padded.
            val encryptedAadhaar = utilRepo.getRSAEncrypted(aadhaarNumber.toString())
            // The OTP arrives as a number, so the leading zeros of its six digits are put back.
            val encryptedOTP = utilRepo.getRSAEncrypted(otp.toString().padStart(6, '0'))
            val body = VerifyBuyerOTPRequestBody(
                aadharUserId = s.dbtAuth!!.userId,
                loginToken = s.dbtAuth!!.token,
                rid = s.retailerId,
                pin = s.pin,
                mac = s.mac!!,
                interfaceType = s.interfaceType!!,
                uid = encryptedAadhaar,
                otp = encryptedOTP,
                otpTxnId = txnId,
                stateShortName = s.state,
            )
            // The log holds neither OTP nor Aadhaar, only IDs, the transaction and state.
            firestoreRepository.saveDebugLog(
                s,
                "verifyBuyerOTP-request",
                "retailerId=${s.retailerId}, deviceId=${s.interfaceType}, txnId=$txnId, retailerState=${s.state}"
            )
            ApiConfig.endpoint.setBaseUrl(s.webServiceURL!!)
            val resp = stateDBTAPI.verifyBuyerOTP(body).body()!!
            firestoreRepository.saveDebugLog(s, "verifyBuyerOTP-response", resp.toString())
            // The buyer's mobile number is stored only through this path, since the fingerprint
            // path passes null.
            processBuyerAuthResponse(resp, aadhaarNumber, mobileNumber, isEkyc)
        } catch (e: Exception) {
            e.toErrorResponse()
        }
    }

    /**
     * Completes the GSTIN change started by generateGSTINOTP, using its refNo and the OTP the user
     * entered.
     */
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
                rid = s.retailerId,
                pin = s.pin,
                mac = s.mac!!,
                aadharUserId = s.dbtAuth!!.userId.toString(),
                oldGstin = oldGstin,
                gstin = newGstin,
                refNo = refNo,
                mobileNo = mobileNo,
                otp = otp,
                interfaceType = s.interfaceType!!,
                stateShortName = s.state,
                loginToken = s.dbtAuth!!.token
            )
            firestoreRepository.saveDebugLog(
                s,
                "verifyGSTINOTP-request",
                "retailerId=${s.retailerId}, deviceId=${s.interfaceType}, oldGstin=$oldGstin, " +
                    "newGstin=$newGstin, refNo=$refNo, retailerState=${s.state}"
            )
            ApiConfig.endpoint.setBaseUrl(s.webServiceURL!!)
            val resp = stateDBTAPI.verifyGSTINOTP(body).body()!!
            firestoreRepository.saveDebugLog(s, "verifyGSTINOTP-response", resp.toString())

            // Only statusCode "0" continues; the description of any other value becomes the error.
            if (resp.statusCode != "0") throw ClientException(resp.description)

            // Update GSTIN
            try {
                // When the shop has no other details yet, a new record is made with the new GSTIN
                // and the remaining fields empty or null.
                val other = s.other?.copy(gstin = newGstin)
                    ?: ShopOtherDetails(newGstin, null, "", "", null)
                firestoreRepository.setShopOtherDetails(other)
            } catch (e: Exception) {
                // A failure to save the new GSTIN is only logged, so the call still returns
                // success once the server has accepted the change.
                e.log()
            }

            Response.Success(resp)
        } catch (e: Exception) {
            e.toErrorResponse()
        }
    }
}
