// Stand-in for the app's three REST services, which can't be reached here: the MelnoTro API
// (api/HelloDBTAPI.kt), the Central DBT portal (api/CentralDBTAPI.kt) and the State DBT portal
// (api/StateDBTAPI.kt). One MockWebServer on 127.0.0.1 answers every endpoint of the three
// interfaces, routed by the path's tail (any prefix is allowed), working on StandInData.
// MelnoTro endpoints answer failures with an HTTP error code and a plain-text message (the app
// shows the error body); portal endpoints answer HTTP 200 with a non-zero statusCode and a
// description, as the app's repositories read them.
package com.melnotro.stubs

import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseUser
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.melnotro.models.*
import com.melnotro.stubs.StandInData.Kind
import java.net.InetAddress
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class StandInServer private constructor(val data: StandInData) {

    private val server = MockWebServer()
    private val gson = Gson()

    /** Base URL of the server, with a trailing slash. */
    val url: String get() = "http://127.0.0.1:${server.port}/"

    /** Called after a DBT user signs in (the real service then stores the shop's dbtAuth). */
    var onDbtSignIn: ((StandInData.DbtUser) -> Unit)? = null
    /** Called after the shop signs in with its PIN (the real service then stores that PIN on the shop). */
    var onShopSignIn: ((StandInData.Shop) -> Unit)? = null
    /** Called after the shop's device is registered (the real service then stores its mac on the shop). */
    var onDeviceRegistered: ((StandInData.Shop) -> Unit)? = null

    /** Called after a dispatch is acknowledged, with each line and its acknowledged MT (the real service then records the history). */
    var onDispatchAcknowledged: ((StandInData.Dispatch, List<Pair<StandInData.DispatchLine, Double>>) -> Unit)? = null
    /** Called after a sale (the real service then stores the invoice on the shop in Firestore). */
    var onSale: ((Invoice) -> Unit)? = null

    fun shutdown() = server.shutdown()

    private inner class Call(val request: RecordedRequest) {
        val method: String = request.method ?: ""
        val path: String = request.requestUrl?.encodedPath ?: (request.path ?: "").substringBefore('?')
        val body: String = request.body.readUtf8()
        val isXml get() = body.trimStart().startsWith("<")
        var args: List<String> = emptyList()

        /** True when the method matches and the path ends in [tail], whose {param} segments fill [args]. */
        fun on(verb: String, tail: String): Boolean {
            if (verb != method) return false
            val pattern = tail.replace(".", "\\.").replace(Regex("\\{\\w+\\}"), "([^/]+)")
            args = Regex("(?:.*/)?$pattern/?").matchEntire(path)?.groupValues?.drop(1) ?: return false
            return true
        }

        fun <T> json(type: Class<T>): T = gson.fromJson(body, type) ?: throw IllegalArgumentException("empty body")
        fun tag(name: String) = xmlTag(body, name)
        val entity get() = if (isXml) tag("entity") else JsonParser.parseString(body).asJsonObject.get("entity")?.asString

        /** The shop whose Firebase ID token ("idtoken-<uid>", any header) came with the request. */
        fun authed(block: (StandInData.Shop) -> MockResponse): MockResponse {
            // Reads a uid from any header that contains the ID-token prefix and compares it with
            // the shop's retailerId; no signature, expiry or issuer is checked. The Firebase Admin
            // SDK checks all three when it verifies a real ID token.
            val uid = request.headers.firstOrNull { it.second.contains(FirebaseUser.ID_TOKEN_PREFIX) }
                ?.second?.substringAfter(FirebaseUser.ID_TOKEN_PREFIX)?.trim()
            return if (uid == data.shop.retailerId.toString()) block(data.shop) else text(401, "Unauthorized: please sign in again")
        }
    }

    @Synchronized
    private fun handle(request: RecordedRequest): MockResponse {
        val c = Call(request)
        return try {
            route(c)
        } catch (e: Exception) {
            text(400, "Bad request: ${e.message}")
        }
    }

    private fun route(c: Call): MockResponse = when {
        // MelnoTro API (HelloDBTAPI)
        c.on("GET", "public/retailer/{retailerId}") -> checkRetailer(c.args[0].toLong())
        c.on("POST", "validate-owner-aadhaar") -> c.authed { validateOwnerAadhaar(it, c.json(ValidateOwnerAadhaarRequestBody::class.java)) }
        c.on("POST", "register-device") -> c.authed { registerDevice(it, c.json(RegisterDeviceRequestBody::class.java)) }
        c.on("POST", "dbt-signin") -> c.authed { dbtSignIn(it, c.json(DBTSignInRequestBody::class.java)) }
        c.on("POST", "auth") -> auth(c.json(AuthInput::class.java))
        c.on("POST", "refresh-token") -> c.authed { json(FirebaseTokenResult(success = "true", token = customToken(it.retailerId.toString()))) }
        c.on("GET", "get-current-stock") -> c.authed { currentStock() }
        c.on("PUT", "buyers/{aadhaarNumber}") -> c.authed { updateBuyer(c.args[0].toLong(), c.json(UpdateBuyerRequestBody::class.java)) }
        c.on("GET", "{retailerId}/pendingReferrals") -> c.authed { pendingReferrals(it, c.args[0].toLong()) }
        c.on("POST", "get-sellable-stock") -> c.authed { sellableStock(c.json(SellableStockRequestBody::class.java)) }
        c.on("POST", "v2/sale") -> c.authed { makeSale(c.json(MakeSaleRequestBodyV2::class.java)) }
        c.on("POST", "acknowledge-dispatch") -> c.authed { acknowledgeDispatch(it, c.json(DDAcknowledgeRequestBody::class.java)) }
        c.on("GET", "dispatch-details/{ddNumber}") -> c.authed { dispatchDetails(it, c.args[0].toLong()) }
        // Central DBT portal (CentralDBTAPI)
        c.on("POST", "aadharPospinUpdate.json") -> updatePin(c)
        c.on("POST", "forgotPinGenOTP.json") -> forgotPinGenOtp(c.json(ForgotPINGenOTPInput::class.java))
        c.on("POST", "forgotPinVerifyOTP.json") -> forgotPinVerifyOtp(c.json(ForgotPINVerifyOTPInput::class.java))
        // State DBT portal (StateDBTAPI); shared paths are told apart by the body
        c.on("POST", "services/rest/registerPos.json") ->
            if (c.isXml) addUser(c) else deleteUser(c.json(DeleteUserRequestBody::class.java))
        c.on("POST", "services/rest/listActiveUsers3_1.json") -> activeUsers(c.json(ActiveDBTUsersRequestBody::class.java))
        c.on("POST", "services/rest/requestMfmsData.json") ->
            if (c.isXml) verifyFingerprint(c) else stockReport(c.json(StockReportRequestBody::class.java))
        c.on("POST", "services/rest/latLongUpdate.json") -> updateLocation(c.json(ShopLocationUpdateRequestBody::class.java))
        c.on("POST", "services/rest/buyerDetails.json") -> registerBuyerMobile(c.json(RegisterBuyerMobileRequestBody::class.java))
        c.on("POST", "services/rest/buyerAuthOreKYC.json") -> buyerAuthOrEkyc(c.json(BuyerAuthOrEkycInput::class.java))
        c.on("POST", "services/rest/BuyerRequestAadhaarOTP.json") -> sendBuyerOtp(c.json(SendOTPToBuyerRequestBody::class.java))
        c.on("POST", "services/rest/BuyerAuthWithAadhaarOTP.json") -> verifyBuyerOtp(c.json(VerifyBuyerOTPRequestBody::class.java))
        c.on("POST", "services/rest/deleteBill.json") -> deleteBill(c.json(CancelBillRequestBody::class.java))
        c.on("POST", "services/rest/gstinUpdate.json") ->
            if (c.entity == "gstin_verify_otp") verifyGstinOtp(c.json(VerifyGSTINOTPRequestBody::class.java))
            else generateGstinOtp(c.json(GenerateGSTINOTPRequestBody::class.java))
        else -> text(404, "No such endpoint: ${c.method} ${c.path}")
    }

    // ---- MelnoTro API ----

    private fun checkRetailer(retailerId: Long): MockResponse =
        if (retailerId == data.shop.retailerId) text(200, data.shop.agencyName)
        else data.retailers.find { it.retailerId == retailerId }?.let { text(200, it.agencyName) }
            ?: text(404, "Retailer not found")

    private fun validateOwnerAadhaar(shop: StandInData.Shop, body: ValidateOwnerAadhaarRequestBody) =
        if (body.aadhaar == shop.ownerAadhaar) json(ValidateOwnerAadhaarResponseBody(shop.ownerEkyc))
        else text(400, "Aadhaar number does not match the shop owner")

    private fun registerDevice(shop: StandInData.Shop, body: RegisterDeviceRequestBody): MockResponse {
        val referrer = body.referredBy
        return when {
            body.aadhaar != shop.ownerAadhaar -> text(400, "Aadhaar number does not match the shop owner")
            !pidOk(body.pidData) -> text(400, "Fingerprint not captured, please try again")
            referrer == shop.retailerId -> text(400, "You cannot refer yourself")
            referrer != null && data.retailers.none { it.retailerId == referrer } -> text(400, "Referrer not found")
            else -> {
                shop.deviceRegistered = true
                shop.ownerEkyc = shop.ownerEkyc || body.isEkyc
                if (referrer != null) shop.referredBy = referrer
                onDeviceRegistered?.invoke(shop)
                text(200, "Device registered")
            }
        }
    }

    private fun dbtSignIn(shop: StandInData.Shop, body: DBTSignInRequestBody): MockResponse {
        val user = data.users.find { it.active && it.userId == body.userId }
        return when {
            !shop.deviceRegistered -> text(403, "Device not registered")
            user == null -> text(404, "DBT user not found")
            user.userType != body.userType -> text(400, "User type does not match")
            !pidOk(body.pidData) -> text(400, "Biometric data did not match")
            else -> {
                data.signedInUser = user
                onDbtSignIn?.invoke(user)
                text(200, "Signed in")
            }
        }
    }

    private fun auth(body: AuthInput): MockResponse {
        val shop = data.shop
        val now = System.currentTimeMillis()
        if (body.retailerId == shop.retailerId && now < shop.lockedUntil)
            return json(mapOf("statusCode" to "429", "description" to "Try Again After ${(shop.lockedUntil - now) / 60_000 + 1} min"), 429)
        if (body.retailerId != shop.retailerId || body.pin != shop.pin) {
            if (body.retailerId == shop.retailerId && ++shop.failedPinAttempts >= 5) {
                shop.failedPinAttempts = 0
                shop.lockedUntil = now + 10 * 60_000
            }
            return json(mapOf("statusCode" to "1", "description" to INVALID_PIN), 401)
        }
        shop.failedPinAttempts = 0
        onShopSignIn?.invoke(shop)
        return json(FirebaseTokenResult(success = "true", token = customToken(shop.retailerId.toString())))
    }

    private fun currentStock() = json(data.stock.filter { it.stockInMT > EPS }.groupBy { it.key }.map { (key, items) ->
        CurrentStockApiItem(key, items[0].companyName, items[0].bagName, items[0].mrpPerBag,
            items.sumOf { it.stockInMT }, items.sumOf { it.stockInBags })
    })

    private fun updateBuyer(aadhaar: Long, body: UpdateBuyerRequestBody): MockResponse {
        val buyer = data.buyers.find { it.aadhaar == aadhaar } ?: return text(404, "Buyer not found")
        val phone = body.phoneNumber
        if (!phone.isNullOrBlank() && !MOBILE.matches(phone)) return text(400, "Invalid phone number")
        body.nickName?.let { buyer.nickName = it }
        body.fatherName?.let { buyer.fatherName = it }
        phone?.let { buyer.phoneNumber = it }
        return text(200, "Buyer updated")
    }

    private fun pendingReferrals(shop: StandInData.Shop, retailerId: Long) =
        if (retailerId != shop.retailerId) text(403, "Forbidden")
        else json(data.retailers.filter { it.referredBy == retailerId && it.referralPending }
            .map { PendingReferral(it.retailerId.toString(), it.agencyName, it.salesCount) })

    private fun sellableStock(body: SellableStockRequestBody): MockResponse {
        data.buyerSessions.find { it.ekycTxnId == body.ekycTxnId && it.buyer.uniqueBuyerId == body.uniqueBuyerId }
            ?: return text(400, "Buyer authentication expired, please authenticate the buyer again")
        return json(data.stock.filter { it.stockInMT > EPS }.map {
            SellableStockItem(it.key, it.companyName, it.bagName, it.mrpPerBag, it.stockInMT, it.stockInBags,
                it.companyId, it.plantId, it.productId, it.unitId)
        })
    }

    private fun makeSale(body: MakeSaleRequestBodyV2): MockResponse {
        fun refuse(message: String) = json(MakeSaleResponseBody(message, 1, null))
        val session = data.buyerSessions.find { it.ekycTxnId == body.ekycTxnId && it.buyer.buyerId == body.buyerId.toString() }
            ?: return refuse("Buyer authentication expired, please authenticate the buyer again")
        if (body.items.isNullOrEmpty()) return refuse("No products selected")
        val lines = body.items.map { sold ->
            val item = data.stock.find { it.companyId == sold.companyId && it.plantId == sold.plantId && it.productId == sold.productId }
                ?: return refuse("${sold.productName} is not in stock")
            if (sold.qtyInKgs <= 0) return refuse("Invalid quantity for ${item.bagName}")
            if (sold.qtyInKgs > item.stockInMT * 1000 + EPS) return refuse("Insufficient stock for ${item.bagName}: ${fmt(item.stockInBags)} bags available")
            sold to StandInData.SaleLine(item, sold.qtyInKgs / 1000)
        }
        val bags = lines.sumOf { (_, line) -> line.qtyMT * 1000 / line.item.kgsPerBag }
        val left = purchaseLimitLeft(session.buyer)
        if (bags > left + EPS) return refuse("Purchase limit exceeded: ${fmt(left)} bags left this season")

        val now = Date()
        lines.forEach { (_, line) ->
            line.item.stockInMT -= line.qtyMT
            data.movements += StandInData.Movement(now.time, line.item, -line.qtyMT, Kind.SALE)
        }
        val invoice = Invoice(
            invoiceNumber = "INV${data.next()}", createdAt = Timestamp(now),
            buyerName = body.buyerName, buyerAadhaarNo = body.buyerAadhaarNo, buyerAddress = body.buyerAddress,
            items = lines.associate { (sold, line) ->
                line.item.uniqueId to InvoiceItem(line.item.bagName, line.qtyMT * 1000 / line.item.kgsPerBag, sold.pricePerBag)
            },
            expiresOn = Timestamp(Date(now.time + 30L * DAY)), buyerId = body.buyerId.toString(), txnId = data.next(),
            invoiceTime = SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(now),
        )
        data.sales += StandInData.Sale(invoice, session.buyer.uniqueBuyerId, now.time, lines.map { it.second })
        data.buyerSessions.remove(session)
        onSale?.invoke(invoice)
        return json(MakeSaleResponseBody("Sale completed", 0, invoice))
    }

    private fun acknowledgeDispatch(shop: StandInData.Shop, body: DDAcknowledgeRequestBody): MockResponse {
        val dd = data.dispatches.find { it.ddNumber == body.ddNumber && it.retailerId == shop.retailerId }
            ?: return text(404, "DD number ${body.ddNumber} not found")
        if (dd.acknowledged) return text(409, "DD number ${body.ddNumber} is already acknowledged")
        if (body.products.isNullOrEmpty()) return text(400, "No products to acknowledge")
        val acks = body.products.map { ack ->
            val line = dd.lines.find { it.sNo == ack.sNo } ?: return text(400, "DD number ${body.ddNumber} has no product S.No ${ack.sNo}")
            if (ack.ackQty <= 0 || ack.ackQty > line.balanceMT + EPS)
                return text(400, "Quantity for ${line.product.bagName} must be more than 0 and at most ${fmt(line.balanceMT)} MT")
            line to ack.ackQty
        }
        val now = System.currentTimeMillis()
        acks.forEach { (line, qty) ->
            val item = data.stock.find { it.uniqueId == line.product.uniqueId } ?: line.product.copyEmpty().also { data.stock += it }
            item.stockInMT += qty
            line.balanceMT -= qty
            data.movements += StandInData.Movement(now, item, qty, Kind.RECEIPT)
        }
        dd.acknowledged = true
        onDispatchAcknowledged?.invoke(dd, acks)
        return text(200, "Dispatch acknowledged")
    }

    private fun dispatchDetails(shop: StandInData.Shop, ddNumber: Long): MockResponse {
        val dd = data.dispatches.find { it.ddNumber == ddNumber && it.retailerId == shop.retailerId }
            ?: return text(404, "DD number $ddNumber not found")
        if (dd.acknowledged) return text(409, "DD number $ddNumber is already acknowledged")
        return json(DispatchDetailsResponse(dd.sellerId, dd.lines.map {
            val kg = it.product.kgsPerBag
            DispatchProduct(it.sNo, it.product.key, it.product.companyName, it.product.bagName,
                it.balanceMT, it.balanceMT * 1000 / kg, it.totalMT, it.totalMT * 1000 / kg)
        }))
    }

    // ---- Central DBT portal ----

    private fun updatePin(c: Call): MockResponse {
        fun answer(code: Any, description: String) = json(UpdatePinResponseBody(code.toString(), description))
        val newPin = c.tag("newPospin") ?: ""
        portalError(c.tag("rid")?.toLongOrNull(), c.tag("pin")?.toIntOrNull(), c.tag("mac"),
            c.tag("aadharUserId")?.toLongOrNull(), c.tag("loginToken"))?.let { return answer(it.first, it.second) }
        return when {
            !pidOk(c.body) -> answer(29, "Biometric data did not match")
            !Regex("\\d{4}").matches(newPin) -> answer(1, "New PIN must have 4 digits")
            newPin.toInt() == data.shop.pin -> answer(1, "New PIN must differ from the old PIN")
            else -> {
                data.shop.pin = newPin.toInt()
                data.shop.pinExpired = false
                answer(0, "POS PIN updated successfully")
            }
        }
    }

    private fun forgotPinGenOtp(body: ForgotPINGenOTPInput): MockResponse {
        if (body.rid != data.shop.retailerId) return json(ForgotPINGenOTPResult(null, 1, "Invalid Retailer ID"))
        val refNo = "FP${data.next()}"
        data.pinOtps += StandInData.PinOtp(refNo, body.rid)
        // The code texted here is always the constant StandInData.PIN_OTP, not a fresh code for
        // each request. The text is only appended to data.smsSent.
        sms(data.shop.mobileNo.toString(), "OTP to reset your POS PIN is ${StandInData.PIN_OTP}")
        return json(ForgotPINGenOTPResult(refNo, 0, "OTP sent to registered mobile number ${masked(data.shop.mobileNo.toString())}"))
    }

    private fun forgotPinVerifyOtp(body: ForgotPINVerifyOTPInput): MockResponse {
        val pending = data.pinOtps.find { it.refNo == body.refNo && it.retailerId == body.rid }
        if (pending == null || body.otp != StandInData.PIN_OTP) return json(ForgotPINVerifyOTPResult("1"))
        data.pinOtps.remove(pending)
        // The portal sends a new PIN by SMS
        data.shop.pin = generateSequence { (1000..9999).random() }.first { it != data.shop.pin }
        data.shop.pinExpired = false
        data.shop.failedPinAttempts = 0
        data.shop.lockedUntil = 0
        sms(data.shop.mobileNo.toString(), "Your new POS PIN is ${data.shop.pin}")
        return json(ForgotPINVerifyOTPResult("0"))
    }

    // ---- State DBT portal ----

    private fun activeUsers(body: ActiveDBTUsersRequestBody): MockResponse {
        portalError(body.rid, body.pin, body.mac)?.let { return json(ActiveDBTUsersResponseBody(arrayListOf(), it.first, it.second)) }
        return json(ActiveDBTUsersResponseBody(ArrayList(data.users.filter { it.active }.map {
            ActiveDBTUser(it.name, it.userId.toString(), it.aadhaarNo, it.userType, it.mobileNo)
        }), 0, "Success"))
    }

    private fun addUser(c: Call): MockResponse {
        fun answer(code: Any, description: String) = json(AddUserResponseBody(code.toString(), description))
        val actingId = c.tag("aadharUserId")?.toLongOrNull()
        portalError(c.tag("rid")?.toLongOrNull(), c.tag("pin")?.toIntOrNull(), c.tag("mac"), actingId, c.tag("loginToken"))
            ?.let { return answer(it.first, it.second) }
        val name = unescape(c.tag("userName") ?: "")
        val aadhaar = c.tag("aadharUser") ?: ""
        return when {
            data.users.find { it.userId == actingId }?.userType != "1" -> answer(1, "Only the shop admin can add users")
            name.isBlank() -> answer(1, "User name is required")
            aadhaar.isBlank() -> answer(1, "Please check Aadhaar Number")
            !pidOk(c.body) -> answer(29, "Biometric data did not match")
            else -> {
                val id = data.users.maxOf { it.userId } + 1
                val last4 = if (PLAIN_AADHAAR.matches(aadhaar)) aadhaar.takeLast(4) else "XXXX"
                data.users += StandInData.DbtUser(id, name, "XXXXXXXX$last4", "2", c.tag("mobileNo") ?: "", "LT-$id-${data.next()}")
                answer(0, "User added successfully")
            }
        }
    }

    private fun deleteUser(body: DeleteUserRequestBody): MockResponse {
        portalError(body.rid, body.pin, body.mac)?.let { return json(DeleteUserResponseBody(it.first, it.second)) }
        val acting = data.users.find { it.active && it.loginToken == body.loginToken }
        val target = data.users.find { it.active && it.userId.toString() == body.aadharUserId }
        val (code, description) = when {
            acting == null -> INVALID_LOGIN
            acting.userType != "1" -> 1 to "Only the shop admin can delete users"
            target == null -> 1 to "User not found"
            target.userType == "1" -> 1 to "The shop admin cannot be deleted"
            else -> {
                target.active = false
                if (data.signedInUser === target) data.signedInUser = null
                0 to "User deleted successfully"
            }
        }
        return json(DeleteUserResponseBody(code, description))
    }

    private fun stockReport(body: StockReportRequestBody): MockResponse {
        fun answer(code: Int, description: String, rows: List<RStockReportStockItem>? = null) =
            json(StockReportResponseBody(rows, code.toString(), description))
        portalError(body.rid, body.pin, body.mac, body.aadharUserId, body.loginToken)?.let { return answer(it.first, it.second) }
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).apply { isLenient = false }
        val from = runCatching { format.parse(body.fromDate)!!.time }.getOrNull()
        val to = runCatching { format.parse(body.toDate)!!.time + DAY - 1 }.getOrNull()
        if (from == null || to == null) return answer(1, "Invalid date, use dd/MM/yyyy")
        if (from > to) return answer(1, "From date is after to date")
        // Closing stock is today's stock less what moved after the period; opening follows back
        val rows = data.stock.map { item ->
            val moves = data.movements.filter { it.item === item }
            val inPeriod = moves.filter { it.time in from..to }
            val closing = item.stockInMT - moves.filter { it.time > to }.sumOf { it.qtyMT }
            val received = inPeriod.filter { it.kind == Kind.RECEIPT }.sumOf { it.qtyMT }
            val sold = -inPeriod.filter { it.kind != Kind.RECEIPT }.sumOf { it.qtyMT }
            RStockReportStockItem(item.companyName, item.bagName, round3(closing - received + sold), round3(received), round3(sold), round3(closing))
        }.filter { listOf(it.ob, it.recvd, it.sold, it.cb).any { q -> q != 0.0 } }
        return answer(0, "Success", rows)
    }

    private fun verifyFingerprint(c: Call): MockResponse {
        portalError(c.tag("rid")?.toLongOrNull(), c.tag("pin")?.toIntOrNull(), c.tag("mac"),
            c.tag("aadharUserId")?.toLongOrNull(), c.tag("loginToken"))?.let { return buyerAuthFailed(it.first, it.second) }
        val uid = c.tag("uid") ?: ""
        val buyer = buyerOf(uid)
        return when {
            isShopPerson(uid) -> buyerAuthFailed(1, "Sale to retailer and its users is not allowed")
            buyer == null -> buyerAuthFailed(1, "Please check Aadhaar Number")
            !pidOk(c.body) -> buyerAuthFailed(29, "Biometric data did not match")
            else -> {
                if (c.tag("entity") == "uid") buyer.ekycDone = true
                buyerAuthenticated(buyer)
            }
        }
    }

    private fun buyerAuthOrEkyc(body: BuyerAuthOrEkycInput): MockResponse {
        portalError(body.rid, body.pin, body.mac, null, body.loginToken)
            ?.let { return json(BuyerAuthOrEkycResponseBody(it.first, it.second, "")) }
        val buyer = buyerOf(body.uid) ?: return json(BuyerAuthOrEkycResponseBody(1, "Please Check Aadhaar Number", ""))
        return json(BuyerAuthOrEkycResponseBody(0, "Success", if (buyer.ekycDone) "Auth" else "eKYC"))
    }

    private fun sendBuyerOtp(body: SendOTPToBuyerRequestBody): MockResponse {
        fun answer(code: Any, description: String, txnId: String = "") = json(SendOTPToBuyerResponseBody(txnId, code.toString(), description))
        portalError(body.rid, body.pin, body.mac, body.aadharUserId, body.loginToken)?.let { return answer(it.first, it.second) }
        val buyer = buyerOf(body.uid) ?: return answer(1, "Please check Aadhaar Number")
        val mobile = buyer.mobile ?: return answer(1, "Mobile number is not linked with Aadhaar")
        val txnId = "OTP${data.next()}"
        data.pendingOtps += StandInData.PendingOtp(txnId, buyer)
        // Every buyer gets the same constant StandInData.OTP, not a new random code for each
        // request. The OTP transaction id does still change on every call.
        sms(mobile, "OTP for fertiliser purchase is ${StandInData.OTP}")
        return answer(0, "OTP has been sent to your registered mobile number ${masked(mobile)}", txnId)
    }

    private fun verifyBuyerOtp(body: VerifyBuyerOTPRequestBody): MockResponse {
        portalError(body.rid, body.pin, body.mac, body.aadharUserId, body.loginToken)?.let { return buyerAuthFailed(it.first, it.second) }
        val pending = data.pendingOtps.find { it.txnId == body.otpTxnId } ?: return buyerAuthFailed(400, "OTP transaction not found, request a new OTP")
        if (!otpOk(body.otp)) return buyerAuthFailed(400, "Invalid OTP")
        data.pendingOtps.remove(pending)
        return buyerAuthenticated(pending.buyer)
    }

    private fun registerBuyerMobile(body: RegisterBuyerMobileRequestBody): MockResponse {
        fun answer(code: Int, description: String) = json(RegisterBuyerMobileResponseBody(code.toDouble(), description))
        portalError(body.rid, body.pin, body.mac, body.aadharUserId, body.loginToken)?.let { return answer(it.first, it.second) }
        val session = data.buyerSessions.find { it.ekycTxnId == body.ekycTxnId && it.buyer.buyerId == body.buyerId }
            ?: return answer(1, "Buyer authentication expired")
        if (!MOBILE.matches(body.buyerMobileNumber ?: "")) return answer(1, "Invalid mobile number")
        session.buyer.mobile = body.buyerMobileNumber
        return answer(0, "Mobile number registered successfully")
    }

    private fun updateLocation(body: ShopLocationUpdateRequestBody): MockResponse {
        fun answer(code: Any, description: String) = json(ShopLocationUpdateResponseBody(code.toString(), description))
        portalError(body.rid, body.pin, body.mac, body.aadharUserId, body.loginToken)?.let { return answer(it.first, it.second) }
        val lat = body.latitude?.toDoubleOrNull()
        val long = body.longitude?.toDoubleOrNull()
        if (lat == null || long == null || lat !in -90.0..90.0 || long !in -180.0..180.0 || (lat == 0.0 && long == 0.0))
            return answer(1, "Invalid latitude or longitude")
        data.shop.latitude = lat
        data.shop.longitude = long
        return answer(0, "Location updated successfully")
    }

    private fun deleteBill(body: CancelBillRequestBody): MockResponse {
        fun answer(code: Any, description: String) = json(CancelBillResponseBody(code.toString(), description))
        portalError(body.rid, body.pin, body.mac, body.aadharUserId, body.loginToken)?.let { return answer(it.first, it.second) }
        val bills = body.DeleteBillOrReceiptList.orEmpty()
        if (bills.isEmpty()) return answer(1, "No bill to cancel")
        val sales = bills.map { bill ->
            val sale = data.sales.find { it.invoice.invoiceNumber == bill.invoiceNumber } ?: return answer(1, "Bill ${bill.invoiceNumber} not found")
            if (!bill.txnId.isNullOrBlank() && bill.txnId != sale.invoice.txnId.toString()) return answer(1, "Transaction id does not match bill ${bill.invoiceNumber}")
            if (sale.cancelled) return answer(1, "Bill ${bill.invoiceNumber} is already cancelled")
            sale
        }
        val now = System.currentTimeMillis()
        sales.forEach { sale ->
            sale.cancelled = true
            sale.lines.forEach {
                it.item.stockInMT += it.qtyMT
                data.movements += StandInData.Movement(now, it.item, it.qtyMT, Kind.CANCEL)
            }
        }
        return answer(0, "Bill cancelled successfully")
    }

    private fun generateGstinOtp(body: GenerateGSTINOTPRequestBody): MockResponse {
        fun refuse(code: Int, description: String) = json(GenerateGSTINOTPResponseBody(null, null, null, null, code.toString(), description))
        portalError(body.rid, body.pin, body.mac, body.aadharUserId?.toLongOrNull(), body.loginToken)?.let { return refuse(it.first, it.second) }
        return when {
            body.oldGstin != data.shop.gstin -> refuse(1, "Old GSTIN does not match")
            !GSTIN.matches(body.gstin ?: "") -> refuse(1, "Invalid GSTIN")
            body.gstin == data.shop.gstin -> refuse(1, "New GSTIN is the same as the old GSTIN")
            else -> {
                val refNo = "GST${data.next()}"
                val mobile = data.shop.mobileNo.toString()
                data.gstinOtps += StandInData.GstinOtp(refNo, body.oldGstin, body.gstin, mobile)
                sms(mobile, "OTP to update GSTIN is ${StandInData.OTP}")
                json(GenerateGSTINOTPResponseBody(refNo, "1", data.shop.retailerId.toString(), mobile, "0",
                    "OTP sent to registered mobile number ${masked(mobile)}"))
            }
        }
    }

    private fun verifyGstinOtp(body: VerifyGSTINOTPRequestBody): MockResponse {
        fun answer(code: Any, description: String) = json(VerifyGSTINOTPResponseBody(code.toString(), description))
        portalError(body.rid, body.pin, body.mac, body.aadharUserId?.toLongOrNull(), body.loginToken)?.let { return answer(it.first, it.second) }
        val pending = data.gstinOtps.find {
            it.refNo == body.refNo && it.oldGstin == body.oldGstin && it.gstin == body.gstin && it.mobileNo == body.mobileNo
        } ?: return answer(1, "Invalid reference number")
        if (body.otp != StandInData.OTP) return answer(1, "Invalid OTP")
        data.gstinOtps.remove(pending)
        data.shop.gstin = pending.gstin
        return answer(0, "GSTIN updated successfully")
    }

    // ---- shared checks ----

    /**
     * The portal's check of dealer, PIN, device and (when [userId] or [token] is given) the DBT
     * login token; null when all hold, else (statusCode, description).
     */
    private fun portalError(rid: Long?, pin: Int?, mac: String?, userId: Long? = null, token: String? = null, login: Boolean = userId != null || token != null): Pair<Int, String>? {
        val shop = data.shop
        return when {
            rid != shop.retailerId || pin != shop.pin -> 1 to INVALID_PIN
            mac != shop.mac || !shop.deviceRegistered -> 30 to "Device not registered"
            shop.pinExpired -> 2 to "POS PIN expired, please use Forget Pin"
            login && data.users.none { it.active && (userId == null || it.userId == userId) && it.loginToken == token } -> INVALID_LOGIN
            else -> null
        }
    }

    /**
     * The buyer a uid names: a plain 12-digit Aadhaar is looked up; the app's RSA-encrypted uid
     * can't be read without the portal's private key, so it stands for the first seeded buyer.
     */
    private fun buyerOf(uid: String?): StandInData.Buyer? = when {
        uid == null -> null
        PLAIN_AADHAAR.matches(uid) -> data.buyers.find { it.aadhaar.toString() == uid }
        isRsaBlock(uid) -> data.buyers.firstOrNull()
        else -> null
    }

    private fun isShopPerson(uid: String) = uid == data.shop.ownerAadhaar.toString()

    /** A plain OTP must match; an RSA-encrypted one can't be read here and is taken as entered. */
    private fun otpOk(otp: String?) = otp == StandInData.OTP || (otp != null && isRsaBlock(otp))

    private fun isRsaBlock(text: String) = runCatching { Base64.getDecoder().decode(text.trim()).size in 128..512 }.getOrDefault(false)

    private fun buyerAuthenticated(buyer: StandInData.Buyer): MockResponse {
        val session = StandInData.BuyerSession("EKYC${data.next()}", buyer)
        data.buyerSessions += session
        val season = seasonStart()
        val month = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); midnight() }.timeInMillis
        return json(BuyerAuthResponseBody(
            buyer.address, buyer.buyerId, buyer.name, purchaseLimitLeft(buyer), "UID AUTHENTICATION VERIFIED",
            session.ekycTxnId, 0, Buyer(buyer.mobile ?: "NA"), buyer.uniqueBuyerId,
            bagsBought(buyer, season, true), bagsBought(buyer, season, false),
            bagsBought(buyer, month, true), bagsBought(buyer, month, false),
        ))
    }

    private fun buyerAuthFailed(code: Int, description: String) =
        json(BuyerAuthResponseBody("", "", "", 0.0, description, "", code, Buyer("NA"), 0L, 0.0, 0.0, 0.0, 0.0))

    private fun bagsBought(buyer: StandInData.Buyer, since: Long, urea: Boolean? = null) = data.sales
        .filter { !it.cancelled && it.uniqueBuyerId == buyer.uniqueBuyerId && it.time >= since }
        .flatMap { it.lines }.filter { urea == null || it.item.isUrea == urea }
        .sumOf { it.qtyMT * 1000 / it.item.kgsPerBag }

    private fun purchaseLimitLeft(buyer: StandInData.Buyer) = maxOf(0.0, buyer.seasonLimitBags - bagsBought(buyer, seasonStart()))

    /** Kharif runs April to September, Rabi October to March. */
    private fun seasonStart(): Long = Calendar.getInstance().apply {
        val month = get(Calendar.MONTH)
        if (month < Calendar.APRIL) add(Calendar.YEAR, -1)
        set(Calendar.MONTH, if (month in Calendar.APRIL..Calendar.SEPTEMBER) Calendar.APRIL else Calendar.OCTOBER)
        set(Calendar.DAY_OF_MONTH, 1)
        midnight()
    }.timeInMillis

    private fun Calendar.midnight() {
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }

    /** A PID block from the fingerprint device: a non-empty PidData element whose Resp reports no error. */
    private fun pidOk(text: String?): Boolean {
        val pid = Regex("<PidData\\b[^>]*>(.*?)</PidData>", RegexOption.DOT_MATCHES_ALL).find(text ?: "")?.groupValues?.get(1)
        val errCode = pid?.let { Regex("errCode\\s*=\\s*\"(\\d+)\"").find(it)?.groupValues?.get(1) }
        return !pid.isNullOrBlank() && (errCode == null || errCode == "0")
    }

    /**
     * Builds an HS256 JWT signed with the fixed TOKEN_SECRET. Its claims are only uid, iss, iat
     * and exp, and exp is one hour after iat. Firebase custom tokens from the Admin SDK are
     * instead RS256 JWTs signed with a service-account private key, and their aud is the Identity
     * Toolkit audience. Firebase Authentication would therefore refuse this token.
     */
    private fun customToken(uid: String): String {
        val enc = Base64.getUrlEncoder().withoutPadding()
        val now = System.currentTimeMillis() / 1000
        val head = enc.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val claims = enc.encodeToString(gson.toJson(mapOf("uid" to uid, "iss" to "standin-melnotro", "iat" to now, "exp" to now + 3600)).toByteArray())
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(TOKEN_SECRET, "HmacSHA256")) }
        return "$head.$claims.${enc.encodeToString(mac.doFinal("$head.$claims".toByteArray()))}"
    }

    /**
     * Sends nothing. The number and text are stored together as one "mobile: text" string in
     * data.smsSent.
     */
    private fun sms(mobile: String, text: String) { data.smsSent += "$mobile: $text" }

    private fun json(body: Any?, code: Int = 200) =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body))

    private fun text(code: Int, message: String) =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "text/plain; charset=utf-8").setBody(message)

    companion object {
        private const val EPS = 1e-6
        private const val DAY = 24L * 60 * 60 * 1000
        private const val INVALID_PIN = "INVALID DEALER OR PIN"
        private val INVALID_LOGIN = 21 to "Invalid login token, please sign in to DBT again"
        private val MOBILE = Regex("[6-9]\\d{9}")
        private val PLAIN_AADHAAR = Regex("[2-9]\\d{11}")
        private val GSTIN = Regex("\\d{2}[A-Z]{5}\\d{4}[A-Z][1-9A-Z]Z[0-9A-Z]")
        private val TOKEN_SECRET = "standin-melnotro-token-key".toByteArray()

        private fun xmlTag(xml: String, name: String) =
            Regex("<$name>(.*?)</$name>", RegexOption.DOT_MATCHES_ALL).find(xml)?.groupValues?.get(1)?.trim()

        private fun unescape(text: String) = text.replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&")
        private fun masked(mobile: String) = "******" + mobile.takeLast(4)
        private fun fmt(value: Double) = "%.2f".format(Locale.ENGLISH, value).trimEnd('0').trimEnd('.')
        private fun round3(value: Double) = Math.round(value * 1000) / 1000.0

        /** Starts a server on 127.0.0.1 on a free port, answering from [data]. */
        @JvmStatic
        @JvmOverloads
        fun start(data: StandInData = StandInData()): StandInServer = StandInServer(data).apply {
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
            }
            server.start(InetAddress.getByName("127.0.0.1"), 0)
        }
    }
}
