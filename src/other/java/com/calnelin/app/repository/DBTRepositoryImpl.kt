/*
 * Implements DbtRepository on top of CalneLinAPI, turning each HTTP call into a Response.Success
 * or a Response.Failure for the caller. Most methods follow one path: send the request, turn an
 * unsuccessful answer's error body text into a ClientException or a more specific exception, and
 * let the surrounding catch convert it through toFailure; getCurrentStock and getPendingReferrals
 * handle failures their own way. The stock methods fetch server stock and Firestore prices
 * concurrently and merge them by item key, and getSellableStock also stores the priced list in
 * MRPStorage. makeSale turns the chosen SellableStockItem quantities into kilogram line items.
 * Both buyer verification methods pass the authenticated buyer to processBuyerAuthResponse, which
 * records it remotely and in BuyerRecentStore before returning it.
 */
package com.calnelin.app.repository

import com.calnelin.app.api.CalneLinAPI
import com.calnelin.app.cache.BuyerRecentStore
import com.calnelin.app.core.ClientException
import com.calnelin.app.core.DeviceNotRegisteredException
import com.calnelin.app.core.InvalidAadhaarNumber
import com.calnelin.app.core.InvalidRetailerIdOrPin
import com.calnelin.app.core.MRPStorage
import com.calnelin.app.core.PINExpiredException
import com.calnelin.app.core.ShopStore
import com.calnelin.app.models.AckProductInput
import com.calnelin.app.models.ActiveDBTUser
import com.calnelin.app.models.AddSalesPersonInput
import com.calnelin.app.models.Booking
import com.calnelin.app.models.BuyerAuthResponseBody
import com.calnelin.app.models.CancelInvoiceInput
import com.calnelin.app.models.CancelInvoiceOTPSendInput
import com.calnelin.app.models.CancelInvoiceOTPVerifyInput
import com.calnelin.app.models.ChangeMobileSendOTPInput
import com.calnelin.app.models.ChangeMobileSendOTPResult
import com.calnelin.app.models.ChangeMobileVerifyOTPInput
import com.calnelin.app.models.CheckQRResult
import com.calnelin.app.models.CreateQRInput
import com.calnelin.app.models.CreateQRResult
import com.calnelin.app.models.CurrentStockItem
import com.calnelin.app.models.DBTSignInRequestBody
import com.calnelin.app.models.DDAcknowledgeRequestBody
import com.calnelin.app.models.DispatchDetailsResponse
import com.calnelin.app.models.GSTINSendOTPInput
import com.calnelin.app.models.GSTINVerifyOTPInput
import com.calnelin.app.models.GenerateGSTINOTPResult
import com.calnelin.app.models.Invoice
import com.calnelin.app.models.MakeSaleItemV2
import com.calnelin.app.models.MakeSaleRequestBodyV2
import com.calnelin.app.models.MakeSaleResponseBody
import com.calnelin.app.models.PendingReferral
import com.calnelin.app.models.RegisterBuyerMobileInput
import com.calnelin.app.models.RegisterDeviceRequestBody
import com.calnelin.app.models.Response
import com.calnelin.app.models.ReverseDispatchDetailsResponse
import com.calnelin.app.models.ReverseDispatchRequestBody
import com.calnelin.app.models.SellableStockItem
import com.calnelin.app.models.SellableStockRequestBody
import com.calnelin.app.models.SendOTPToBuyerResponseBody
import com.calnelin.app.models.StockReportItem
import com.calnelin.app.models.UpdatePinInput
import com.calnelin.app.models.UpdateShopLocationInput
import com.calnelin.app.models.ValidateOwnerAadhaarRequestBody
import com.calnelin.app.models.ValidateOwnerAadhaarResponseBody
import com.calnelin.app.models.VerifyBuyerFingerprintInput
import com.calnelin.app.models.VerifyBuyerOTPInput

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

import unnamed.DbtRepository
import unnamed.FirestoreRepository
import unnamed.logAsReport
import unnamed.toFailure

/**
 * calneLinAPI serves every remote call, and firestoreRepository supplies the price maps, debug
 * logs and remote buyer records. mrpStorage keeps the priced sellable stock, shopStore gives the
 * current shop, and buyerRecentStore holds the local buyer records that are read and updated after
 * buyer authentication. The class keeps no state of its own beyond these references.
 */
class DBTRepositoryImpl(
    private val calneLinAPI: CalneLinAPI,
    private val firestoreRepository: FirestoreRepository,
    private val mrpStorage: MRPStorage,
    private val shopStore: ShopStore,
    private val buyerRecentStore: BuyerRecentStore
) : DbtRepository {
    /**
     * Sends the Aadhaar number as its decimal string. A 422 answer becomes InvalidAadhaarNumber
     * and any other unsuccessful answer becomes a ClientException carrying the raw error body
     * text. A successful answer's body is returned as the Boolean result.
     */
    override suspend fun isEkyc(aadhaar: Long): Response<Boolean> {
        return try {
            val res = calneLinAPI.isEkyc(aadhaar = aadhaar.toString())
            if (!res.isSuccessful) {
                val err =
                    res.errorBody()!!.string()
                if (res.code() == 422) throw InvalidAadhaarNumber(err)
                throw ClientException(err)
            }
            Response.Success(res.body()!!)
        } catch (e: InvalidAadhaarNumber) {
            // This clause sits ahead of the generic one because the first matching catch runs. It
            // wraps the 422 case in Response.Failure directly, while every other exception,
            // including the ClientException thrown above, goes through toFailure.
            Response.Failure(e)
        } catch (e: Exception) {
            e.toFailure()
        }
    }

    /**
     * Works like isEkyc but without the 422 case: any unsuccessful answer becomes a
     * ClientException, and the catch turns it into a failure through toFailure.
     */
    override suspend fun sendOTPToBuyer(buyerAadhaar: Long): Response<SendOTPToBuyerResponseBody> {
        return try {
            val res = calneLinAPI.sendOTPToBuyer(aadhaar = buyerAadhaar.toString())
            if (!res.isSuccessful) {
                val err =
                    res.errorBody()!!.string()
                throw ClientException(err)
            }
            Response.Success(res.body()!!)
        } catch (e: Exception) {
            e.toFailure()
        }
    }

    override suspend fun changeMobileSendOTP(
        newMobile: String,
        oldMobile: String,
        pin: String
    ): Response<ChangeMobileSendOTPResult> {
        return try {
            // The input is built by position, so the argument order (new number, old number, PIN)
            // has to match the ChangeMobileSendOTPInput constructor. All three arguments are
            // Strings, so a reordered constructor would still compile and would quietly send
            // values in the wrong fields.
            val res = calneLinAPI.changeMobileSendOTP(
                ChangeMobileSendOTPInput(
                    newMobile,
                    oldMobile,
                    pin
                )
            )
            if (!res.isSuccessful) {
                val err =
                    res.errorBody()!!.string()
                throw ClientException(err)
            }
            Response.Success(res.body()!!)
        } catch (e: Exception) {
            e.toFailure()
        }
    }

    override suspend fun changeMobileVerifyOTP(
        otp: String,
        nwMobileNo: String,
        reqId: String
    ): Response<Unit> {
        return try {
            val res = calneLinAPI.changeMobileVerifyOTP(
                ChangeMobileVerifyOTPInput(
                    otp = otp,
                    nwMobileNo = nwMobileNo,
                    reqId = reqId
                )
            )
            if (!res.isSuccessful) {
                val err =
                    res.errorBody()!!.string()
                throw ClientException(err)
            }
            // The success body is never read; only the HTTP status decides the result.
            Response.Success(Unit)
        } catch (e: Exception) {
            e.toFailure()
        }
    }

    override suspend fun sendOTPForCancelInvoice(invoiceNumber: String): Response<SendOTPToBuyerResponseBody> {
        return try {
            val res = calneLinAPI.sendOTPForCancelInvoice(
                input = CancelInvoiceOTPSendInput(
                    invoiceNumber = invoiceNumber
                )
            )
            if (!res.isSuccessful) {
                val err =
                    res.errorBody()!!.string()
                throw ClientException(err)
            }
            Response.Success(res.body()!!)
        } catch (e: Exception) {
            e.toFailure()
        }
    }

    /**
     * Here the Aadhaar number travels as a Long inside a request body, while isEkyc and
     * sendOTPToBuyer pass its String form as an argument.
     */
    override suspend fun validateOwnerAadhaar(aadhaar: Long): Response<ValidateOwnerAadhaarResponseBody> {
        return try {
            val res = calneLinAPI.validateOwnerAadhaar(
                input = ValidateOwnerAadhaarRequestBody(
                    aadhaar = aadhaar
                )
            )
            if (!res.isSuccessful) {
                val err =
                    res.errorBody()!!.string()
                throw ClientException(err)
            }
            Response.Success(res.body()!!)
        } catch (e: Exception) {
            e.toFailure()
        }
    }

    override suspend fun verifyOTPForCancelInvoice(
        invoiceNumber: String,
        otp: String,
        nwMobileNo: String,
        reqId: String
    ): Response<String> {
        return try {
            val res = calneLinAPI.verifyOTPForCancelInvoice(
                input = CancelInvoiceOTPVerifyInput(
                    invoiceNumber = invoiceNumber,
                    otp = otp,
                    nwMobileNo = nwMobileNo,
                    reqId = reqId
                )
            )
            if (!res.isSuccessful) {
                val err =
                    res.errorBody()!!.string()
                throw ClientException(err)
            }
            // The success body is read as raw text instead of being parsed, and that text becomes
            // the returned String; cancelBill and checkRetailer work the same way.
            Response.Success(res.body()!!.string())
        } catch (e: Exception) {
            e.toFailure()
        }
    }

    override suspend fun cancelBill(invoice: Invoice): Response<String> {
        return try {
            // txnId is required. A null txnId throws a ClientException while the input is still
            // being built, so no request is sent and the catch returns a failure. The invoice date
            // is sent as invoiceTime's toString() form.
            val res = calneLinAPI.cancelInvoice(
                input = CancelInvoiceInput(
                    invoiceNumber = invoice.invoiceNumber,
                    txnId = invoice.txnId?.toInt() ?: throw ClientException("Cannot cancel invoice without txnId"),
                    invoiceDate = invoice.invoiceTime.toString()
                )
            )
            if (!res.isSuccessful) {
                val err =
                    res.errorBody()!!.string()
                throw ClientException(err)
            }
            Response.Success(res.body()!!.string())
        } catch (e: Exception) {
            e.toFailure()
        }
    }

    //region Stock report
    override suspend fun getStockReport(
        fromDate: Date,
        toDate: Date
    ): Response<List<StockReportItem>> {
        return try {
            val now = Date()
            // Clamps the end of the range to the present, so a future toDate is sent as the
            // current day while a past toDate passes through unchanged. fromDate is not clamped or
            // compared with the end date.
            val effectiveToDate = if (toDate.after(now)) now else toDate
            // Both dates are sent as slash-separated day, month and four-digit year, formatted
            // with the device's default locale. A fresh formatter is built for each date.
            val fromDateStr =
                SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(fromDate)
            val toDateStr =
                SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(effectiveToDate)
            val res = calneLinAPI.getStockReport(fromDate = fromDateStr, toDate = toDateStr)
            if (!res.isSuccessful) {
                val err =
                    res.errorBody()!!.string()
                throw ClientException(err)
            }
            // A successful response with no body gives an empty list rather than a failure.
            Response.Success(res.body() ?: emptyList())
        } catch (e: Exception) {
            e.toFailure()
        }
    }
    //endregion

    //region Fetch and store MRPs
    override suspend fun getSellableStock(
        retailerId: Long,
        companyId: String,
        plantId: String
    ): Response<List<SellableStockItem>> {
        return try {
            val input = SellableStockRequestBody(retailerId, companyId, plantId)
            // The stock request and the Firestore price lookup run concurrently inside
            // coroutineScope, and both are awaited before either result is used. If one of them
            // throws, the scope cancels the other and rethrows into the catch below.
            val (stockRes, mrps) = coroutineScope {
                val stockDeferred = async { calneLinAPI.sellableStockRequest(input) }
                val mrpsDeferred = async { firestoreRepository.sellablePricesRequest() }
                stockDeferred.await() to mrpsDeferred.await()
            }
            // The stock status is checked only after both calls complete, so the price lookup has
            // already run even when the stock request fails.
            if (!stockRes.isSuccessful) throw ClientException(
                stockRes.errorBody()!!.string()
            )
            val baseItems = stockRes.body() ?: emptyList()
            // Each item takes pricePerBag from the price map by its key. A key with no price gives
            // null, and makeSale then falls back to the item's mrpPerBag.
            val withPrice = baseItems.map { item -> item.copy(pricePerBag = mrps[item.key]) }
            // The priced list is stored before it is returned. If storing throws, the whole call
            // returns a failure even though both fetches succeeded.
            mrpStorage.saveSellableStockMRPs(withPrice)
            Response.Success(withPrice)
        } catch (e: Exception) {
            e.toFailure()
        }
    }

    /**
     * Failures here bypass toFailure. An unsuccessful response returns Response.Failure directly,
     * and an exception is passed to logAsReport and then wrapped in Response.Failure.
     */
    override suspend fun getCurrentStock(): Response<List<CurrentStockItem>> {
        return try {
            val shop = shopStore.requireCurrentShop()
            // Uses the same concurrent pairing as getSellableStock, this time with the
            // current-price lookup.
            val (stockRes, mrps)= coroutineScope {
                val stockDeferred = async { calneLinAPI.currentStockRequest() }
                val mrpsDeferred = async { firestoreRepository.currentPricesRequest() }
                stockDeferred.await() to mrpsDeferred.await()
            }
            val res = stockRes
            if (!res.isSuccessful) {
                // When the error body is missing or blank, the message names the HTTP code
                // instead; for example, a 503 with an empty body gives "Failed to fetch stock
                // (HTTP 503)".
                val errorText = res.errorBody()?.string()
                val err = errorText?.takeIf { !it.isBlank() }
                    ?: "Failed to fetch stock (HTTP ${res.code()})"
                return Response.Failure(Exception(err))
            }

            val currentStockItems = mutableListOf<CurrentStockItem>()
            (res.body() ?: emptyList()).forEach { item ->
                val mrpPerBag = mrps[item.key]
                currentStockItems.add(
                    CurrentStockItem(
                        key = item.key,
                        companyName = item.companyName,
                        bagName = item.bagName,
                        mrpPerBag = item.mrpPerBag,
                        pricePerBag = mrpPerBag,
                        stockInBags = item.stockInBags,
                    )
                )
            }
            Response.Success(currentStockItems)
        } catch (e: Exception) {
            e.logAsReport()
            Response.Failure(e)
        }
    }
    //endregion

    //region OTP verification
    override suspend fun verifyBuyerOTP(
        buyerAadhaar: Long,
        otpFor: Int,
        otp: String,
        reqId: String,
        isEkyc: Boolean,
        mobileNumber: String,
        nwRefNo: String
    ): Response<BuyerAuthResponseBody> {
        return try {
            // otpFor is sent as a string. reqId and isEkyc are not part of this request; they go
            // only to processBuyerAuthResponse, as reqId and forceRefresh.
            val input = VerifyBuyerOTPInput(
                otpFor.toString(),
                otp,
                mobileNumber,
                nwRefNo
            )
            val res =
                calneLinAPI.verifyBuyerOTP(aadhaar = buyerAadhaar.toString(), input = input)
            if (!res.isSuccessful) {
                throw ClientException(res.errorBody()!!.string())
            }
            // Once the server accepts the OTP, the buyer body is returned through
            // processBuyerAuthResponse, which records the buyer and returns it as a success.
            processBuyerAuthResponse(res.body()!!, buyerAadhaar, reqId, isEkyc)
        } catch (e: Exception) {
            e.toFailure()
        }
    }

    override suspend fun verifyBuyerFingerPrint(
        isEkyc: Boolean,
        buyerAadhaar: Long,
        reqId: String,
        pidData: String,
        deviceInfo: String
    ): Response<BuyerAuthResponseBody> {
        return try {
            // isEkyc is sent to the server as flag and is also used as forceRefresh afterwards.
            // reqId goes into the request but not to processBuyerAuthResponse, so buyer records
            // saved from this path get a null reqId.
            val input = VerifyBuyerFingerprintInput(
                flag = isEkyc,
                reqId = reqId,
                pidData = pidData,
                deviceInfo = deviceInfo
            )
            val res =
                calneLinAPI.verifyBuyerFingerprint(aadhaar = buyerAadhaar.toString(), body = input)
            if (!res.isSuccessful) {
                throw ClientException(res.errorBody()!!.string())
            }
            processBuyerAuthResponse(res.body()!!, buyerAadhaar, forceRefresh = isEkyc)
        } catch (e: Exception) {
            e.toFailure()
        }
    }
    //endregion

    //region Sales makeSale (v2: mobile + ekycTxnId)
    override suspend fun makeSale(
        buyerMobile: String,
        buyer: BuyerAuthResponseBody,
        stockItems: List<SellableStockItem>,
        requestedQty: Map<String, Double>,
        invoiceNote: String
    ): Response<Invoice> {
        return try {
            val shop = shopStore.requireCurrentShop()
            // Only items whose requested quantity, looked up by uniqueId, is above zero are sold.
            // An item absent from requestedQty counts as 0.0 and is dropped, so if nothing is
            // requested the sale is sent with an empty item list.
            val itemsWithQty =
                stockItems.filter { (requestedQty[it.uniqueId] ?: 0.0) > 0.0 }

            val items = itemsWithQty.map { item ->
                val mrp = item.pricePerBag?.toDouble() ?: item.mrpPerBag
                val qty = requestedQty[item.uniqueId]
                    ?: throw ClientException("Missing quantity for ${item.bagName}")
                // This is the whole-bag count, rounded down, so a quantity of 2.5 gives 2.
                val bags = Math.floor(qty).toInt()
                val actualNoOfBags: Double
                val weightPerBagInKg: Double

                // A fractional quantity is sold by weight: the requested fraction of bags, or
                // the stock in MT when it takes all the stock
                if (qty - bags > 0.001 && qty < item.stockInBags - 0.001) {
                    // For example, qty 2.5 at 50 kg per bag sends 2.5 × 50 = 125 kg.
                    actualNoOfBags = qty
                    weightPerBagInKg = item.kgsPerBag
                } else if (qty - bags > 0.001) {
                    // In this branch the quantity sent is the whole stockInMT in kilograms. For
                    // example, qty 24.4 with stockInMT 1.22 sends 1.22 × 1000 = 1220 kg. In the
                    // whole-bag branch, 3 bags at 50 kg per bag sends 150 kg.
                    actualNoOfBags = item.stockInMT
                    weightPerBagInKg = 1000.0
                } else {
                    // Because of the 0.001 tolerance, nearly whole quantities count as whole bags.
                    // For example, qty 3.0005 leaves a fraction of 0.0005, fails both fraction
                    // checks above, and sends 3 bags, dropping the remainder.
                    actualNoOfBags = bags.toDouble()
                    weightPerBagInKg = item.kgsPerBag
                }
                // The qty field carries a weight in kilograms, not a bag count, while mrp carries
                // the per-bag price.
                MakeSaleItemV2(
                    productId = item.productId,
                    companyId = item.companyId,
                    plantId = item.plantId,
                    qty = actualNoOfBags * weightPerBagInKg,
                    mrp = mrp,
                    company = item.companyName,
                    bagName = item.bagName
                )
            }

            // The buyer's identity and ekycTxnId come from the earlier authentication result, and
            // buyerId is converted to Long here. The mobile number is taken from buyerMobile, not
            // from the buyer body.
            val body = MakeSaleRequestBodyV2(
                buyerId = buyer.buyerId.toLong(),
                buyerName = buyer.buyerName,
                mobileNo = buyerMobile,
                buyerAddress = buyer.buyerAddress,
                txnId = buyer.ekycTxnId,
                invoiceNote = invoiceNote,
                items = items
            )
            // The request is logged to Firestore under the current shop before the call. The
            // response is logged only for a successful HTTP status, and before statusCode is
            // checked, so rejected sales are logged too.
            firestoreRepository.saveDebugLog(shop, "makeSale-api-request", body.toString())
            val res = calneLinAPI.makeSale(body)
            if (!res.isSuccessful) throw ClientException(res.errorBody()!!.string())
            val sale: MakeSaleResponseBody = res.body()!!
            firestoreRepository.saveDebugLog(shop, "makeSale-api-response", sale.toString())

            // A successful HTTP status is not enough. A nonzero statusCode in the body is a
            // rejection, and its description becomes the failure message. Even with statusCode 0,
            // a missing invoice is treated as a failure.
            if (sale.statusCode != 0) {
                throw ClientException(sale.description)
            }
            val invoice = sale.invoice ?: throw ClientException("Invoice not returned from server")
            Response.Success(invoice)
        } catch (e: Exception) {
            e.toFailure()
        }
    }
    //endregion

    override suspend fun registerBuyerMobile(buyer: BuyerAuthResponseBody, newMobile: String): Response<Unit> {
        return try {
            // The new mobile number is linked using the buyerId and ekycTxnId from the buyer's
            // authentication result.
            val res = calneLinAPI.registerBuyerMobile(
                input = RegisterBuyerMobileInput(
                    mobile = newMobile,
                    buyerId = buyer.buyerId,
                    txnId = buyer.ekycTxnId
                )
            )
            if (!res.isSuccessful) throw ClientException(res.errorBody()!!.string())
            Response.Success(Unit)
        } catch (e: Exception) {
            e.toFailure()
        }
    }

    //region Update retailer PIN
    override suspend fun updatePin(
        mobile: String,
        currentPin: String,
        newPin: String
    ): Response<Unit> {
        return try {
            // Only the two PINs go into the request body.
            val res = calneLinAPI.updatePin(
                UpdatePinInput(
                    currentPin = currentPin,
                    newPin = newPin
                )
            )
            if (!res.isSuccessful) {
                val err =
                    res.errorBody()!!.string()
                throw ClientException(err)
            }
            Response.Success(Unit)
        } catch (e: Exception) {
            e.toFailure()
        }
    }
    //endregion

    //region Update shop location
    override suspend fun updateShopLocation(lat: Double, lng: Double): Response<Unit> {
        return try {
            val res = calneLinAPI.updateShopLocation(UpdateShopLocationInput(lat, lng))
            if (!res.isSuccessful) {
                val err =
                    res.errorBody()!!.string()
                throw ClientException(err)
            }
            Response.Success(Unit)
        } catch (e: Exception) {
            e.toFailure()
        }
    }
    //endregion

    override suspend fun verifyGSTINOTP(
        gstin: String,
        otp: String,
        reqId: String,
        otpMsisdn: String
    ): Response<Unit> {
        return try {
            // GSTINVerifyOTPInput is built by position, so gstin, otp, reqId and otpMsisdn must
            // stay in the constructor's order.
            val res = calneLinAPI.gstinVerifyOTP(GSTINVerifyOTPInput(gstin, otp, reqId, otpMsisdn))
            if (!res.isSuccessful) throw ClientException(res.errorBody()!!.string())
            Response.Success(Unit)
        } catch (e: Exception) {
            e.toFailure()
        }
    }

    override suspend fun generateGSTINOTP(gstin: String): Response<GenerateGSTINOTPResult> {
        return try {
            val res = calneLinAPI.gstinSendOTP(GSTINSendOTPInput(gstin))
            if (!res.isSuccessful) throw ClientException(res.errorBody()!!.string())
            Response.Success(res.body()!!)
        } catch (e: Exception) {
            e.toFailure()
        }
    }

    private suspend fun processBuyerAuthResponse(
        buyer: BuyerAuthResponseBody,
        buyerAadhaar: Long,
        reqId: String? = null,
        forceRefresh: Boolean
    ): Response<BuyerAuthResponseBody> {
        // The lookup runs before the local save below, so the check sees the buyer record as it
        // stood before this authentication.
        val existing = buyerRecentStore.getBuyerByAadhaar(buyerAadhaar)
        // A known buyer is saved remotely again only if marked eKYC and no refresh is asked for
        if (existing == null || (existing.isEkyc && !forceRefresh)) {
            try {
                // The remote record is keyed by the current shop's retailerId. Any exception in
                // this block is passed to logAsReport and swallowed, so authentication still
                // succeeds.
                val shop = shopStore.requireCurrentShop()
                val shopId = shop.retailerId
                firestoreRepository.saveBuyerInfo(
                    shopId, buyerAadhaar, buyer.buyerName, buyer.buyerAddress,
                    buyer.buyerId, reqId, forceRefresh)
            } catch (e: Exception) {
                e.logAsReport()
            }
        }
        // The local save runs whichever way the check above went, and its exceptions are also
        // logged and swallowed.
        try {
            buyerRecentStore.saveBuyer(
                buyerAadhaar, buyer.buyerId, buyer.buyerName, buyer.buyerAddress,
                reqId, forceRefresh)
        } catch (e: Exception) {
            e.logAsReport()
        }
        // Returns the server's buyer body unchanged; exceptions from the two saves do not turn
        // this into a failure.
        return Response.Success(buyer)
    }

    //region Booking
    override suspend fun getBookings(): Response<List<Booking>> {
        return try {
            val res = calneLinAPI.getBookings()
            if (!res.isSuccessful) throw ClientException(res.errorBody()!!.string())
            // A successful response without a body gives an empty list.
            Response.Success(res.body() ?: emptyList())
        } catch (e: Exception) {
            e.toFailure()
        }
    }
    //endregion

    //region Dispatch and reverse dispatch
    override suspend fun getDispatchDetails(dispatchId: Long): Response<DispatchDetailsResponse> {
        return try {
            val res =
                calneLinAPI.getDispatchDetails(dispatchId)
            if (!res.isSuccessful) throw ClientException(res.errorBody()!!.string())
            Response.Success(res.body()!!)
        } catch (e: Exception) {
            e.toFailure()
        }
    }

    override suspend fun acknowledgeDD(dispatchId: Long, products: List<AckProductInput>): Response<Unit> {
        return try {
            // The dispatch ID and the acknowledged products are wrapped together into one request
            // body.
            val res = calneLinAPI.acknowledgeDD(DDAcknowledgeRequestBody(dispatchId, products))
            if (!res.isSuccessful) throw ClientException(res.errorBody()!!.string())
            Response.Success(Unit)
        } catch (e: Exception) {
            e.toFailure()
        }
    }

    override suspend fun getReverseDispatchDetails(dispatchId: Long): Response<ReverseDispatchDetailsResponse> {
        return try {
            val res = calneLinAPI.getReverseDispatchDetails(dispatchId)
            if (!res.isSuccessful) throw ClientException(res.errorBody()!!.string())
            Response.Success(res.body()!!)
        } catch (e: Exception) {
            e.toFailure()
        }
    }

    override suspend fun submitReverseDispatch(dispatchId: Long): Response<Unit> {
        return try {
            val res = calneLinAPI.submitReverseDispatch(ReverseDispatchRequestBody(dispatchId))
            if (!res.isSuccessful) throw ClientException(res.errorBody()!!.string())
            Response.Success(Unit)
        } catch (e: Exception) {
            e.toFailure()
        }
    }
    //endregion

    //region DBT/Device-DD registration/auth
    override suspend fun registerDevice(
        isOwner: Boolean,
        retailerId: Long,
        deviceId: String,
        userId: Long?
    ): Response<Unit> {
        return try {
            // RegisterDeviceRequestBody takes its arguments in the order retailerId, deviceId,
            // isOwner, userId, which differs from this method's parameter order. userId may be
            // null and is passed through as it is.
            val res = calneLinAPI.registerDevice(RegisterDeviceRequestBody(retailerId, deviceId, isOwner, userId))
            if (!res.isSuccessful) throw ClientException(res.errorBody()!!.string())
            Response.Success(Unit)
        } catch (e: Exception) {
            e.toFailure()
        }
    }

    override suspend fun signInToDBT(
        retailerId: Long,
        isDevice: Boolean,
        pin: String
    ): Response<Unit> {
        return try {
            val res = calneLinAPI.dbtSignIn(DBTSignInRequestBody(retailerId, isDevice, pin))
            if (!res.isSuccessful) {
                val err = res.errorBody()!!.string()
                // A 401 maps to InvalidRetailerIdOrPin, which gives callers a distinct exception
                // type. This exception and the ClientException both then go through toFailure.
                if (res.code() == 401) throw InvalidRetailerIdOrPin(err)
                throw ClientException(err)
            }
            Response.Success(Unit)
        } catch (e: Exception) {
            e.toFailure()
        }
    }

    override suspend fun getActiveDBTUsers(): Response<List<ActiveDBTUser>> {
        return try {
            val res = calneLinAPI.getActiveDBTUsers()
            if (!res.isSuccessful) {
                val err = res.errorBody()!!.string()
                // The error text is matched without regard to case, and the checks run in order,
                // so a body containing both phrases gives DeviceNotRegisteredException. These two
                // exceptions carry no server text.
                when {
                    err.contains("Device not registered", ignoreCase = true) -> throw DeviceNotRegisteredException()
                    err.contains("PIN expired", ignoreCase = true) -> throw PINExpiredException()
                    else -> throw ClientException(err)
                }
            }
            Response.Success(res.body()!!)
        } catch (e: Exception) {
            e.toFailure()
        }
    }

    /**
     * Returns a plain list rather than a Response. Unsuccessful responses, missing bodies and
     * exceptions all give an empty list, so an empty result cannot be told apart from having no
     * referrals. Only exceptions are logged.
     */
    override suspend fun getPendingReferrals(): List<PendingReferral> {
        return try {
            val shop = shopStore.requireCurrentShop()
            // The request is scoped to the current shop's retailerId.
            val res = calneLinAPI.getPendingReferrals(shop.retailerId)
            if (!res.isSuccessful) return emptyList()
            res.body() ?: emptyList()
        } catch (e: Exception) {
            e.logAsReport()
            emptyList()
        }
    }
    //endregion

    //region Retailer management
    override suspend fun checkQRStatus(qrId: String): Response<CheckQRResult> {
        return try {
            val res = calneLinAPI.checkQRStatus(qrId)
            if (!res.isSuccessful) {
                val err = res.errorBody()!!.string()
                throw ClientException(err)
            }
            Response.Success(res.body()!!)
        } catch (e: Exception) {
            e.toFailure()
        }
    }

    override suspend fun createQRCode(amount: Double): Response<CreateQRResult> {
        return try {
            val res = calneLinAPI.createQRCode(CreateQRInput(amount))
            if (res.isSuccessful) {
                Response.Success(res.body()!!)
            } else {
                val err = res.errorBody()!!.string()
                val ex = Exception("createQRCode HTTP error: $err")
                // The HTTP error is reported through logAsReport with a createQRCode prefix. A
                // ClientException with the raw text is then thrown, so the same error also reaches
                // toFailure.
                ex.logAsReport()
                throw ClientException(err)
            }
        } catch (e: Exception) {
            e.toFailure()
        }
    }

    override suspend fun checkRetailer(retailerId: Long): Response<String> {
        return try {
            val res = calneLinAPI.checkRetailer(retailerId)
            if (!res.isSuccessful) throw ClientException(res.errorBody()!!.string())
            // The retailer check result is the raw body text, not a parsed object.
            Response.Success(res.body()!!.string())
        } catch (e: Exception) {
            e.toFailure()
        }
    }

    override suspend fun addUser(userId: Long, userName: String, userPin: String): Response<Unit> {
        return try {
            // userId is sent as its decimal string, and all three values are placed by position in
            // AddSalesPersonInput.
            val res = calneLinAPI.addSalesPerson(AddSalesPersonInput(userId.toString(), userName, userPin))
            if (!res.isSuccessful) throw ClientException(res.errorBody()!!.string())
            Response.Success(Unit)
        } catch (e: Exception) {
            e.toFailure()
        }
    }

    override suspend fun deleteUser(userName: String): Response<Unit> {
        return try {
            // The sales person is identified by user name alone.
            val res = calneLinAPI.deleteSalesPerson(userName)
            if (!res.isSuccessful) throw ClientException(res.errorBody()!!.string())
            Response.Success(Unit)
        } catch (e: Exception) {
            e.toFailure()
        }
    }
    //endregion
}
