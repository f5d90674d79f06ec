// Stand-in for the records behind the app's three REST services (the MelnoTro API of
// api/HelloDBTAPI.kt, the Central DBT portal of api/CentralDBTAPI.kt and the State DBT portal of
// api/StateDBTAPI.kt), which can't be reached here: one seeded shop with its device, DBT users,
// stock, buyers and a pending dispatch. StandInServer reads and changes these records.
package com.melnotro.stubs

import com.melnotro.models.Invoice
import com.melnotro.models.SellableStockItem

class StandInData {

    class Shop(
        val retailerId: Long,
        var pin: Int,
        val ownerAadhaar: Long,
        val agencyName: String,
        val mobileNo: Long,
        val mac: String,
        val interfaceType: Int,
        val state: String,
        val webServiceURL: String,
        var gstin: String,
        var ownerEkyc: Boolean = true,
        var deviceRegistered: Boolean = true,
        var pinExpired: Boolean = false,
        var latitude: Double? = null,
        var longitude: Double? = null,
        var referredBy: Long? = null,
        var failedPinAttempts: Int = 0,
        var lockedUntil: Long = 0L,
    )

    /** One product of one plant; quantities are kept in MT, bags follow from the bag weight. */
    class StockItem(
        val companyId: Int, val plantId: Int, val productId: Int, val unitId: Int,
        val companyName: String, val bagName: String, val mrpPerBag: Double, var stockInMT: Double,
    ) {
        val key get() = "$companyName|$bagName"
        val uniqueId get() = "$companyId-$plantId-$productId"
        // The app's own bag-weight rule (urea 45 kg, "40 kg" bags 40, others 50)
        val kgsPerBag get() = SellableStockItem(key, companyName, bagName, mrpPerBag, 0.0, 0.0, companyId, plantId, productId, unitId).kgsPerBag
        val stockInBags get() = stockInMT * 1000 / kgsPerBag
        val isUrea get() = bagName.lowercase().let { it.contains("urea") && !it.contains("complex") && !it.contains("50 kg") }
        fun copyEmpty() = StockItem(companyId, plantId, productId, unitId, companyName, bagName, mrpPerBag, 0.0)
    }

    class Buyer(
        val aadhaar: Long, val buyerId: String, val uniqueBuyerId: Long, val name: String, val address: String,
        var mobile: String?, val seasonLimitBags: Double, var ekycDone: Boolean,
        var nickName: String? = null, var fatherName: String? = null, var phoneNumber: String? = null,
    )

    /** shopUserType "1" is the admin (owner), "2" an operator. */
    class DbtUser(
        val userId: Long, val name: String, val aadhaarNo: String, val userType: String,
        val mobileNo: String, val loginToken: String, var active: Boolean = true,
    )

    class DispatchLine(val sNo: Int, val product: StockItem, val totalMT: Double, var balanceMT: Double)
    class Dispatch(val ddNumber: Long, val retailerId: Long, val sellerId: Long, val lines: List<DispatchLine>, var acknowledged: Boolean = false)

    class SaleLine(val item: StockItem, val qtyMT: Double)
    class Sale(val invoice: Invoice, val uniqueBuyerId: Long, val time: Long, val lines: List<SaleLine>, var cancelled: Boolean = false)

    enum class Kind { RECEIPT, SALE, CANCEL }
    /** Every stock change, signed (in > 0, out < 0); the stock report is summed from these. */
    class Movement(val time: Long, val item: StockItem, val qtyMT: Double, val kind: Kind)

    /** A buyer authenticated by OTP or fingerprint; its ekycTxnId opens the sale. */
    class BuyerSession(val ekycTxnId: String, val buyer: Buyer)
    class PendingOtp(val txnId: String, val buyer: Buyer)
    class PinOtp(val refNo: String, val retailerId: Long)
    class GstinOtp(val refNo: String, val oldGstin: String, val gstin: String, val mobileNo: String)
    class Retailer(val retailerId: Long, val agencyName: String, val referredBy: Long?, val salesCount: Int, val referralPending: Boolean)

    val shop = Shop(
        retailerId = RETAILER_ID, pin = PIN, ownerAadhaar = OWNER_AADHAAR,
        agencyName = "Sri Lakshmi Fertilisers", mobileNo = MOBILE_NO, mac = MAC,
        interfaceType = INTERFACE_TYPE, state = STATE, webServiceURL = WEB_SERVICE_URL, gstin = GSTIN,
    )

    /** Other shops registered with MelnoTro (referrers, referred shops). */
    val retailers = mutableListOf(
        Retailer(9848067890L, "Venkata Sai Agro Agencies", null, 41, false),
        Retailer(9701234567L, "Ganesh Fertilisers & Pesticides", RETAILER_ID, 3, true),
    )

    val users = mutableListOf(
        DbtUser(OWNER_USER_ID, "K Ramesh", "XXXXXXXX2346", "1", "9848012345", "LT-$OWNER_USER_ID-7c1e"),
        DbtUser(OPERATOR_USER_ID, "P Srinivas", "XXXXXXXX7781", "2", "9912345678", "LT-$OPERATOR_USER_ID-4a9d"),
    )

    val stock = mutableListOf(
        StockItem(11, 101, 1, 1, "IFFCO", "Urea", 266.50, 4.5),            // 100 bags
        StockItem(11, 104, 1, 1, "IFFCO", "Urea", 266.50, 0.9),            // 20 bags, second plant
        StockItem(12, 201, 2, 1, "Coromandel", "DAP", 1350.0, 2.0),        // 40 bags
        StockItem(11, 102, 3, 1, "IFFCO", "NPK 10-26-26", 1470.0, 1.5),    // 30 bags
    )

    val buyers = mutableListOf(
        Buyer(BUYER_AADHAAR, "310045671", 5500123401L, "B Narsimha Reddy", "H.No 2-45, Kondapur, Sangareddy", "9849098490", 50.0, true),
        Buyer(NEW_BUYER_AADHAAR, "310045672", 5500123402L, "M Lakshmamma", "H.No 7-12, Jogipet, Sangareddy", "9701112233", 50.0, false),
    )

    val dispatches = mutableListOf(
        Dispatch(DD_NUMBER, RETAILER_ID, 500123L, listOf(
            DispatchLine(1, StockItem(11, 101, 1, 1, "IFFCO", "Urea", 266.50, 0.0), 9.0, 9.0),
            DispatchLine(2, StockItem(13, 301, 4, 1, "IPL", "MOP", 1700.0, 0.0), 2.5, 2.5),
        )),
        Dispatch(DD_NUMBER_2, RETAILER_ID, 500123L, listOf(
            DispatchLine(1, StockItem(12, 201, 2, 1, "Coromandel", "DAP", 1350.0, 0.0), 5.0, 5.0),
        )),
    )

    val sales = mutableListOf<Sale>()
    val movements = mutableListOf<Movement>()
    val buyerSessions = mutableListOf<BuyerSession>()
    val pendingOtps = mutableListOf<PendingOtp>()
    val pinOtps = mutableListOf<PinOtp>()
    val gstinOtps = mutableListOf<GstinOtp>()
    /** Text messages the portals "sent" (OTPs, a reset PIN), as "mobile: text". */
    val smsSent = mutableListOf<String>()
    /** The DBT user last signed in through dbt-signin. */
    var signedInUser: DbtUser? = null
    var sequence = 100000L

    fun next() = ++sequence

    companion object {
        /** Seven digits: the app's Change PIN form keeps the first 7 digits of a retailer id. */
        const val RETAILER_ID = 4100123L
        const val MOBILE_NO = 9848012345L
        const val PIN = 4826
        const val OWNER_AADHAAR = 234123412346L
        const val MAC = "5c8d2e91f0a37b64"
        const val INTERFACE_TYPE = 8056
        const val STATE = "TS"
        const val WEB_SERVICE_URL = "https://dbt.state.example/MFMS/"
        const val GSTIN = "36AAKFS1234M1Z5"
        /** Every OTP this stand-in sends to buyers and for a GSTIN is this one. */
        const val OTP = "123456"
        /** The forgot-PIN OTP; the app's Change PIN form takes 4 digits. */
        const val PIN_OTP = "7412"
        const val OWNER_USER_ID = 310001001L
        const val OPERATOR_USER_ID = 310001002L
        const val BUYER_AADHAAR = 345634563457L
        const val NEW_BUYER_AADHAAR = 456745674568L
        const val DD_NUMBER = 700123456701L
        const val DD_NUMBER_2 = 700123456702L
    }
}
