// Starts the stand-ins for the app's outside services, for tests and the start: the REST server
// (Hello, Central and State DBT services), with the app's base URLs pointed at it through the
// `melnotro.api.baseUrl` setting, and the Firestore documents the app reads (config, shop), written
// through the Firestore stand-in as the app's backend would.
package com.melnotro.stubs

import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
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
        db.collection("shops-v2").document(shop.retailerId.toString()).set(
            mapOf(
                "agencyName" to shop.agencyName, "mac" to shop.mac, "webServiceURL" to shop.webServiceURL,
                "mobileNo" to shop.mobileNo, "ownerName" to "K Ramesh", "pin" to shop.pin,
                "retailerId" to shop.retailerId, "interfaceType" to shop.interfaceType, "state" to shop.state,
                "createdAt" to Timestamp.now(),
                "other" to mapOf("gstin" to shop.gstin, "district" to "Sangareddy", "location" to "Kondapur"),
                "subscription" to mapOf("endDate" to Date(System.currentTimeMillis() + 30L * 86_400_000), "trial" to true)
            )
        )
        server.onDbtSignIn = { user -> signInToDbt(shop.retailerId, user) }
        if (signedInToDbt) signInToDbt(shop.retailerId, data.users.first())
        return server
    }

    // The backend records the DBT user on the shop after dbt-signin.
    private fun signInToDbt(retailerId: Long, user: StandInData.DbtUser) {
        FirebaseFirestore.getInstance().collection("shops-v2").document(retailerId.toString()).set(
            mapOf("dbtAuth" to mapOf("userId" to user.userId, "token" to user.loginToken, "userType" to user.userType)),
            SetOptions.merge()
        )
    }
}
