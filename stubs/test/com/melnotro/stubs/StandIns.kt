// Starts the stand-ins for the app's outside services, for tests and the start: the REST server
// (Hello, Central and State DBT services), with the app's base URLs pointed at it through the
// `melnotro.api.baseUrl` setting, and the Firestore documents the app reads (config, shop, a
// buyer), written through the Firestore stand-in as the app's backend would.
package com.melnotro.stubs

import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.melnotro.models.Invoice
import java.util.Date

object StandIns {

    fun start(signedInToDbt: Boolean = false): StandInServer {
        FirebaseAuth.getInstance().signOut()
        val server = StandInServer.start()
        System.setProperty("melnotro.api.baseUrl", server.url)
        val data = server.data
        val db = FirebaseFirestore.getInstance()
        db.collection("config").document("config").set(
            mapOf(
                "latestRelease" to 173, "stableRelease" to 173, "trialSalesCount" to 10,
                "plans" to mapOf("yearly" to 2999.0), "enableSubscriptionButtonDaysPrior" to 7,
                "razorpayAPIKey" to "rzp_test_standin", "telegramId" to "standin_telegram",
                "statesConfig" to mapOf(data.shop.state to mapOf("name" to "Telangana", "telegramId" to "ts_telegram", "language" to "en", "whatsAppId" to "ts_whatsapp")),
                "defaultFpSerialNumber" to "", "storeInvoicesForLastNDays" to 30,
                "apkDownloadUrl" to "", "apkChecksum" to "", "appWebsite" to ""
            )
        )
        val shop = data.shop
        shopDoc(shop.retailerId).set(
            mapOf(
                "agencyName" to shop.agencyName, "mac" to shop.mac, "webServiceURL" to shop.webServiceURL,
                "mobileNo" to shop.mobileNo, "ownerName" to "K Ramesh", "pin" to shop.pin,
                "retailerId" to shop.retailerId, "interfaceType" to shop.interfaceType, "state" to shop.state,
                "createdAt" to Timestamp.now(),
                "other" to mapOf("gstin" to shop.gstin, "district" to "Sangareddy", "location" to "Kondapur"),
                "subscription" to mapOf("endDate" to Date(System.currentTimeMillis() + 30L * 86_400_000), "trial" to true)
            )
        )
        // A buyer of the shop's earlier sales, which the app copies to its recent buyers at its first sign-in
        val earlier = data.buyers.single { it.aadhaar == StandInData.NEW_BUYER_AADHAAR }
        shopDoc(shop.retailerId).collection("buyers").document(earlier.aadhaar.toString()).set(
            mapOf("aadhaarNumber" to earlier.aadhaar, "buyerName" to earlier.name, "buyerAddress" to earlier.address,
                "buyerId" to earlier.buyerId, "isEkyc" to true)
        )
        server.onDbtSignIn = { user -> signInToDbt(shop.retailerId, user) }
        server.onShopSignIn = { recordOnShop(it.retailerId, "pin" to it.pin) }
        server.onDeviceRegistered = { recordOnShop(it.retailerId, "mac" to it.mac) }
        server.onDispatchAcknowledged = { dd, acks -> recordAcknowledgement(dd, acks) }
        server.onSale = { invoice -> recordInvoice(shop.retailerId, invoice) }
        if (signedInToDbt) signInToDbt(shop.retailerId, data.users.first())
        return server
    }

    // The backend records each acknowledged dispatch in the shop's acknowledgement history.
    private fun recordAcknowledgement(dd: StandInData.Dispatch, acks: List<Pair<StandInData.DispatchLine, Double>>) {
        shopDoc(dd.retailerId).collection("acknowledgement-history-v2").document(dd.ddNumber.toString()).set(
            mapOf(
                "ddNumber" to dd.ddNumber, "sellerId" to dd.sellerId, "invoiceDate" to "", "challanNo" to "",
                "products" to acks.map { (line, qty) ->
                    mapOf("sNo" to line.sNo, "companyShortName" to line.product.companyName,
                        "productName" to line.product.bagName, "ackQtyInMT" to qty, "invoiceNumber" to "")
                },
                "createdAt" to Timestamp.now()
            )
        )
    }

    private fun shopDoc(retailerId: Long) = FirebaseFirestore.getInstance().collection("shops-v2").document(retailerId.toString())

    // The backend records on the shop the PIN verified at sign-in, the registered device and the DBT user.
    private fun recordOnShop(retailerId: Long, field: Pair<String, Any>) {
        shopDoc(retailerId).set(mapOf(field), SetOptions.merge())
    }

    private fun signInToDbt(retailerId: Long, user: StandInData.DbtUser) =
        recordOnShop(retailerId, "dbtAuth" to mapOf("userId" to user.userId, "token" to user.loginToken, "userType" to user.userType))

    // The backend records each sale's invoice under the shop, where the app lists and cancels it.
    private fun recordInvoice(retailerId: Long, invoice: Invoice) {
        shopDoc(retailerId).collection("invoices").document(invoice.invoiceNumber).set(
            mapOf(
                "invoiceNumber" to invoice.invoiceNumber, "createdAt" to invoice.createdAt, "updatedAt" to invoice.createdAt,
                "buyerName" to invoice.buyerName, "buyerAadhaarNo" to invoice.buyerAadhaarNo, "buyerAddress" to invoice.buyerAddress,
                "items" to invoice.items.mapValues { (_, item) -> mapOf("bagName" to item.bagName, "quantity" to item.quantity, "price" to item.price) },
                "expiresOn" to invoice.expiresOn, "buyerId" to invoice.buyerId, "txnId" to invoice.txnId,
                "isCancelled" to false, "invoiceTime" to invoice.invoiceTime,
            )
        )
    }
}
