package com.melnotro.repository

import android.content.Context
import com.melnotro.R
import com.melnotro.api.CentralDBTAPI
import com.melnotro.api.HelloDBTAPI
import com.melnotro.api.StateDBTAPI
import com.melnotro.core.ClientException
import com.melnotro.core.ShopStore
import com.melnotro.models.DBTSignInRequestBody
import com.melnotro.models.OTPSuccess
import com.melnotro.models.RegisterDeviceRequestBody
import com.melnotro.models.Response
import com.melnotro.models.SendOTPToBuyerRequestBody
import com.melnotro.models.UpdatePinResponseBody
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.ApiConfig
import unnamed.DbtRepository
import unnamed.UtilRepository
import unnamed.FirestoreRepository
import unnamed.toErrorResponse

@Singleton
class DBTRepositoryImpl @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val utilRepo: UtilRepository,
    private val helloDBTAPI: HelloDBTAPI,
    private val centralDBTAPI: CentralDBTAPI,
    private val stateDBTAPI: StateDBTAPI,
    private val firestoreRepository: FirestoreRepository,
    private val shopStore: ShopStore
) : DbtRepository {
    override suspend fun registerDevice(
        isEkyc: Boolean,
        aadhaarNumber: Long,
        fingerPrint: String,
        referredBy: Long?
    ): Response<Unit> {
        return try {
            val requestBody = RegisterDeviceRequestBody(
                aadhaarNumber = aadhaarNumber,
                fingerPrint = fingerPrint,
                isEkyc = isEkyc,
                referredBy = referredBy
            )

            val response = helloDBTAPI.registerDevice(requestBody)
            if (!response.raw.isSuccessful) {
                throw ClientException(response.errorBody?.string() ?: "Registration failed")
            }
            Response.Success(Unit)
        } catch (exception: Exception) {
            exception.toErrorResponse()
        }
    }

    override suspend fun sendOTPToBuyer(aadhaarNumber: Long): Response<OTPSuccess> {
        return try {
            val shop = shopStore.requireCurrentShop()
            val request = SendOTPToBuyerRequestBody(
                aadharData = utilRepo.getRSAEncrypted(aadhaarNumber.toString()),
                interfaceType = shop.interfaceType!!,
                aadhaarUserId = shop.dbtAuth!!.userId,
                loginToken = shop.dbtAuth!!.token,
                mac = shop.mac!!,
                pospin = shop.pin,
                retailerId = shop.retailerId,
                stateShortName = shop.state
            )

            firestoreRepository.saveDebugLog(
                shop,
                "otpToBuyer-request",
                request.toString()
            )

            // updating web service url
            ApiConfig.baseUrlHolder.setBaseUrl(shop.webServiceURL!!)

            val body = stateDBTAPI.sendOTPToBuyer(request).body!!

            firestoreRepository.saveDebugLog(
                shop,
                "otpToBuyer-response",
                body.toString()
            )

            if (body.description.contains("OTP has been sent")) {
                Response.Success(
                    OTPSuccess(
                        txnId = body.txnId,
                        message = Regex("[\\*]+[\\d]+").find(body.description)!!.value
                    )
                )
            } else {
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

    override suspend fun signInToDBT(
        userId: Long,
        userType: String,
        fingerPrint: String
    ): Response<Unit> {
        return try {
            val requestBody = DBTSignInRequestBody(
                userId = userId, userType = userType, fingerPrint = fingerPrint
            )

            val response = helloDBTAPI.dbtSignIn(requestBody)
            if (!response.raw.isSuccessful) {
                throw ClientException(response.errorBody?.string() ?: "Sign-in failed")
            }
            Response.Success(Unit)
        } catch (exception: Exception) {
            exception.toErrorResponse()
        }
    }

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

            val payload = payloadOf(currentPin, newPin, shop.dbtAuth!!.token, fingerPrint)

            // PINs, login token and biometric data are masked in the debug log
            val maskedPayload = payloadOf("****", "****", "****", "<PidData></PidData>")

            firestoreRepository.saveDebugLog(shop, "updatePin-payload", maskedPayload)

            val body = centralDBTAPI.updatePin(
                payload.toRequestBody("application/xml".toMediaType())
            ).body!!

            firestoreRepository.saveDebugLog(
                shop, "updatePin-response", body.toString()
            )

            if (body.statusCode == "0")
                Response.Success(body)
            else
                throw ClientException(body.description)
        } catch (exception: Exception) {
            exception.toErrorResponse()
        }
    }
}
