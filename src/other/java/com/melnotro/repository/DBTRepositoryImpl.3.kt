package com.melnotro.repository

import com.melnotro.api.StateDBTAPI
import com.melnotro.core.ClientException
import com.melnotro.core.DeviceNotRegisteredException
import com.melnotro.core.PINExpiredException
import com.melnotro.core.ShopStore
import com.melnotro.models.ActiveDBTUsersRequestBody
import com.melnotro.models.ActiveDBTUsersResponseBody
import com.melnotro.models.DeleteUserRequestBody
import com.melnotro.models.DeleteUserResponseBody
import com.melnotro.models.GenerateGSTINOTPRequestBody
import com.melnotro.models.GenerateGSTINOTPResponseBody
import com.melnotro.models.Response
import javax.inject.Inject
import javax.inject.Singleton
import unnamed.ApiConfig
import unnamed.DbtRepository
import unnamed.ErrorLogger
import unnamed.FirestoreRepository

@Singleton
class DBTRepositoryImpl @Inject constructor(
    private val stateDBTAPI: StateDBTAPI,
    val firestoreRepository: FirestoreRepository,
    private val shopStore: ShopStore,
) : DbtRepository {

    override suspend fun deleteUser(
        userId: String,
    ): Response<DeleteUserResponseBody> {
        // Any exception is turned into an error response here, including a failed non-null
        // assertion on a shop field or a failed cast of the response body.
        return try {
            val shop = shopStore.requireCurrentShop()
            val req = DeleteUserRequestBody(
                userId = userId,
                token = shop.dbtAuth!!.token,
                mac = shop.mac!!,
                pin = shop.pin,
                retailerId = shop.retailerId,
                interfaceType = shop.interfaceType!!,
                wadhId = shop.state,
            )

            // This is logged before the network call, so the payload is recorded even when the
            // call fails. The token and pin are not part of the logged text.
            firestoreRepository.saveDebugLog(
                shop,
                "delete-user-payload",
                "userId=$userId, retailerId=${shop.retailerId}, interfaceType=${shop.interfaceType}, wadhId=${shop.state}",
            )

            // The endpoint is shared, so it must be pointed at this shop's web service before the
            // API call below, or the request goes to whichever URL was set last.
            ApiConfig.endpoint.setBaseUrl(shop.webServiceURL!!)

            val response = stateDBTAPI.deleteUser(req)

            val res = response.body as DeleteUserResponseBody
            firestoreRepository.saveDebugLog(shop, "delete-user-response", res.toString())
            // Any non-zero status is a failure, and the service's description becomes the error
            // message.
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
        return try {
            val shop = shopStore.requireCurrentShop()

            val req = GenerateGSTINOTPRequestBody(
                retailerId = shop.retailerId,
                pin = shop.pin,
                mac = shop.mac!!,
                userId = shop.dbtAuth!!.userId.toString(),
                oldGSTIN = oldGstin,
                newGSTIN = newGstin,
                interfaceType = shop.interfaceType!!,
                state = shop.state,
                token = shop.dbtAuth!!.token,
            )

            firestoreRepository.saveDebugLog(
                shop,
                "generateGSTINOTP-request",
                "retailerId=${shop.retailerId}, userId=${shop.dbtAuth?.userId}, oldGSTIN=$oldGstin, newGSTIN=$newGstin, interfaceType=${shop.interfaceType}, state=${shop.state}",
            )

            ApiConfig.endpoint.setBaseUrl(shop.webServiceURL!!)

            val response = stateDBTAPI.generateGSTINOTP(req)

            val res = response.body as GenerateGSTINOTPResponseBody

            firestoreRepository.saveDebugLog(shop, "generateGSTINOTP-response", res.toString())

            // Success here depends on refNo being present, not on a status code. A missing
            // description falls back to a fixed message.
            if (res.refNo == null) throw ClientException(res.description ?: "Failed to generate GSTIN OTP")

            Response.Success(res)
        } catch (e: Exception) {
            ErrorLogger.errorResponse(e)
        }
    }
    override suspend fun getActiveDBTUsers(): Response<ActiveDBTUsersResponseBody> {
        return try {
            val shop = shopStore.requireCurrentShop()
            val req = ActiveDBTUsersRequestBody(
                    baseURL = shop.webServiceURL!!,
                    mac = shop.mac!!,
                    pin = shop.pin,
                    retailerId = shop.retailerId,
                    interfaceType = shop.interfaceType!!,
                    wadhId = shop.state,
            )

            // The non-null assertion on webServiceURL in the request above has already thrown if
            // it was null.
            ApiConfig.endpoint.setBaseUrl(shop.webServiceURL)

            val response = stateDBTAPI.getActiveDBTUsers(req)

            val res = response.body as ActiveDBTUsersResponseBody
            firestoreRepository.saveDebugLog(
                shop,
                "activeDBTusers-response",
                res.toString()
            )

            // Checks run in this order: status 41, then 30, then the description text. A later
            // match never overrides an earlier one.
            if (res.statusCode == 41) {
                throw Exception(
                    "Configuration mismatch response received: $res",
                )
            }

            if (res.statusCode == 30) {
                throw DeviceNotRegisteredException()
            }

            // This is a case-sensitive substring match. A null description skips it.
            if (res.description?.contains("Forget Pin") == true) {
                throw PINExpiredException()
            }

            Response.Success(res)
        } catch (e: Exception) {
            ErrorLogger.errorResponse(e)
        }
    }

}
