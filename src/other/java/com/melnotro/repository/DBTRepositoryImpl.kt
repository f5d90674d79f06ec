package com.melnotro.repository

import android.content.Context
import com.melnotro.R
import com.melnotro.api.CentralDBTAPI
import com.melnotro.api.HelloDBTAPI
import com.melnotro.api.StateDBTAPI
import com.melnotro.cache.BuyerRecentStore
import com.melnotro.core.ClientException
import com.melnotro.core.MRPStorage
import com.melnotro.core.ShopStore
import com.melnotro.core.UnhandledResponseException
import com.melnotro.models.AckProductInput
import com.melnotro.models.AddUserResponseBody
import com.melnotro.models.BuyerAuthResponseBody
import com.melnotro.models.DDAcknowledgeRequestBody
import com.melnotro.models.Response
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.ApiConfig
import unnamed.DbtRepository
import unnamed.ErrorLogger
import unnamed.FirestoreRepository
import unnamed.UtilRepository

/**
 * Repository layer for DBT operations.
 *
 * Calls the DBT APIs, records buyer and debug data in Firestore and wraps the
 * results in a [Response].
 */
@Singleton
class DBTRepositoryImpl @Inject constructor(
    private val context: Context,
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
        val status = response.statusCode.toString()
        // Only this exact description counts as success. Every other description throws, so
        // nothing below runs for a failed authentication.
        when (response.description) {
            "UID AUTHENTICATION VERIFIED" -> {}
            else -> when {
                // Locale.ROOT keeps lowercasing independent of the device locale, so the
                // comparison is the same on every device.
                response.description.lowercase(Locale.ROOT) == "sale to retailer and its users is not allowed" -> {
                    throw ClientException(context.getString(R.string.retailerSaleNotAllowed))
                }
                // This is checked before the status codes, so an empty description reports a
                // server error whatever the status is.
                response.description == "" -> {
                    throw ClientException(context.getString(R.string.dbtServerError))
                }
                // The status is compared as its string form, so a numeric 29 matches "29".
                status == "29" -> {
                    // For status 29, only a "did not match" description gets the biometric
                    // message. Any other text is shown to the user as the server sent it.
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

        // The lookup must come before saveBuyer below, so the check sees the entry from before
        // this authentication.
        val buyer = buyerRecentStore.getBuyerByAadhaar(aadhaarNumber)
        // Skip if the buyer is already cached, unless the cached entry is eKYC and the current auth is not.
        val buyerAlreadyHasData = buyer != null && (!buyer.isEkyc || isEkyc)

        // 保存买家信息
        if (!buyerAlreadyHasData) {
            // A Firestore failure is only logged. The authentication still returns Success.
            try {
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
            // This runs even when the Firestore save was skipped, so the cached entry always takes
            // the latest name, address, mobile and eKYC flag.
            buyerRecentStore.saveBuyer(
                aadha = aadhaarNumber,
                id = response.buyerId,
                name = response.buyerName,
                addr = response.buyerAddress,
                mobile = mobileNumber,
                isEkyc = isEkyc,
            )
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }

        return Response.Success(response)
    }

    override suspend fun acknowledgeDD(ddNumber: Long, ackProducts: List<AckProductInput>): Response<Unit> {
        try {
            val body = DDAcknowledgeRequestBody(ddNumber, ackProducts)
            val response = helloDBTAPI.acknowledgeDD(body)
            // A non-2xx reply becomes a ClientException carrying the server's error text. The
            // catch below turns it into an error Response.
            if (!response.raw.isSuccessful) {
                val errMsg = response.errorBody?.string()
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
            // Only the encrypted Aadhaar goes into the payload, so the debug log never holds the
            // plain number.
            val AadharEncrypted = this.utilRepo.getRSAEncrypted(aadhaarNumber.toString())
            val shop = shopStore.requireCurrentShop()
            // Escape XML special characters in the user-supplied name
            val escapedUserName = userName.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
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
            // The fingerprint text is inserted as given, without escaping. It must be well-formed
            // XML that supplies its own PidData element.
            addUserStr = addUserStr.replace("<PidData></PidData>",fingerPrint)

            // The login token is masked in the debug log
            firestoreRepository.saveDebugLog(
                shop,
                "add-user-payload",
                addUserStr.replace("<loginToken>${shop.dbtAuth!!.token}</loginToken>", "<loginToken>***</loginToken>"),
            )
            val mediaType = "application/xml".toMediaType()
            val addUserBody = addUserStr.toRequestBody(mediaType)
            // The base URL is set from the current shop before each call, so the request goes to
            // that shop's state service.
            ApiConfig.endpoint.setBaseUrl(shop.webServiceURL!!)
            val response = this.stateDBTAPI.addUser(addUserBody)
            val 添加用户响应 = response.body!!
            firestoreRepository.saveDebugLog(shop, "add-user-response", 添加用户响应.toString())
            // Only status 0 counts as success. Any other status throws with the server's
            // description.
            if (添加用户响应.statusCode.toString() != "0") {
                throw ClientException(添加用户响应.description)
            }
            return Response.Success(添加用户响应)
        } catch (e: Exception) {
            return ErrorLogger.toResponse(e)
        }
    }
}
