package com.melnotro.repository

import com.melnotro.api.HelloDBTAPI
import com.melnotro.api.StateDBTAPI
import com.melnotro.core.ClientException
import com.melnotro.core.ShopStore
import com.melnotro.models.BuyerAuthResponseBody
import com.melnotro.models.Response
import com.melnotro.models.ShopLocationUpdateRequestBody
import com.melnotro.models.ShopLocationUpdateResponseBody
import com.melnotro.models.ValidateOwnerAadhaarRequestBody
import com.melnotro.models.ValidateOwnerAadhaarResponseBody
import javax.inject.Singleton
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.ApiConfig
import unnamed.DbtRepository
import unnamed.ErrorLogger
import unnamed.FirestoreRepository
import unnamed.UtilRepository

@Singleton
class DBTRepositoryImpl(
    private val utilRepo: UtilRepository,
    private val helloDBTAPI: HelloDBTAPI,
    private val stateDBTAPI: StateDBTAPI,
    private val firestoreRepository: FirestoreRepository,
    private val shopStore: ShopStore
) : DbtRepository {
    
    override suspend fun updateShopLocation(latitude: Double, longitude: Double): Response<ShopLocationUpdateResponseBody> {
        return try {
            val currentShop = shopStore.requireCurrentShop()
            val rid = currentShop.retailerId
            val pin = currentShop.pin
            val mac = currentShop.mac!!
            val interfaceType = currentShop.interfaceType!!
            val aadharUserId = currentShop.dbtAuth!!.userId
            val stateShortName = currentShop.state
            // Double.toString can use exponent form; 0.0001 becomes "1.0E-4".
            val latStr = latitude.toString()
            val longStr = longitude.toString()
            // dbtAuth is non-null here because it was already asserted above.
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
            
            // pin and loginToken go into the request but are left out of this log line.
            firestoreRepository.saveDebugLog(
                currentShop,
                "updateShopLocation-request",
                "ShopLocationUpdateRequestBody(rid=$rid, mac=$mac, interfaceType=$interfaceType, " +
                    "aadharUserId=$aadharUserId, stateShortName=$stateShortName, " +
                    "latitude=$latStr, longitude=$longStr)"
            )
            // The base URL must be set before the state call, because stateDBTAPI resolves against
            // the shared provider.
            ApiConfig.baseUrlProvider.setBaseUrl(currentShop.webServiceURL!!)
            val apiResponse = stateDBTAPI.updateShopLocation(request)
            val responseBody = apiResponse.body!!
            
            firestoreRepository.saveDebugLog(currentShop, "updateShopLocation-response", responseBody.toString())
            
            // Only the string "0" counts as success. Any other code throws with the server's
            // description, and the catch below turns that into an error response.
            if (responseBody.statusCode == "0") {
                // Update stored shop data with new coordinates
                firestoreRepository.updateShopLocation(currentShop, latitude, longitude)
                
                // Update shopDbtAuth with new coordinates
                currentShop.dbtAuth?.let { dbtAuth ->
                    val updatedDbtAuth = dbtAuth.copy(
                        latitude = latitude,
                        longitude = longitude
                    )
                    firestoreRepository.setShopDBTAuth(updatedDbtAuth)
                }
                
                Response.Success(responseBody)
            } else {
                throw ClientException(responseBody.description)
            }
        } catch (e: Exception) {
            // Every failure ends up here, including the !! assertions on missing shop fields and a
            // null body, so callers never see an exception.
            ErrorLogger.toErrorResponse(e)
        }
    }
    
    override suspend fun validateOwnerAadhaar(aadhaarNumber: Long): Response<ValidateOwnerAadhaarResponseBody> {
        return try {
            val body = ValidateOwnerAadhaarRequestBody(aadhaarNumber = aadhaarNumber)
            val apiResponse = helloDBTAPI.validateOwnerAadhaar(body)
            
            // isSuccessful covers HTTP 2xx only. A null error body falls back to a fixed message.
            if (apiResponse.rawResponse.isSuccessful) {
                Response.Success(apiResponse.body!!)
            } else {
                throw ClientException(apiResponse.errorBody?.string() ?: "Validation failed")
            }
        } catch (e: Exception) {
            ErrorLogger.toErrorResponse(e)
        }
    }
    
    override suspend fun verifyBuyerFingerPrint(
        isEkyc: Boolean,
        aadhaarNumber: Long,
        fingerPrint: String
    ): Response<BuyerAuthResponseBody> {
        return try {
            val currentShop = shopStore.requireCurrentShop()

            val uid = utilRepo.getRSAEncrypted(aadhaarNumber.toString())
            // The ekyc flag only switches the entity value, "uid" versus "uid_auth".
            val entity = if (isEkyc) "uid" else "uid_auth"
            val interfaceType = currentShop.interfaceType
            val rid = currentShop.retailerId
            val pin = currentShop.pin
            val mac = currentShop.mac
            val aadharUserId = currentShop.dbtAuth!!.userId
            val stateShortName = currentShop.state
            val token = currentShop.dbtAuth.token
            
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
            
            // The log is built from xmlPayload, before the fingerprint is spliced in, so it holds
            // an empty PidData element; pin, loginToken and uid are masked.
            firestoreRepository.saveDebugLog(
                currentShop,
                "verifyBuyerFingerprint-payload",
                maskXmlElements(xmlPayload, "pin", "loginToken", "uid")
            )
            
            val requestBody: RequestBody = finalXml.toRequestBody("application/xml".toMediaType())

            // The base URL provider is shared, so it is pointed at this shop's web service
            // immediately before the state call.
            ApiConfig.baseUrlProvider.setBaseUrl(currentShop.webServiceURL!!)
            val apiResponse = stateDBTAPI.verifyBuyerFingerPrint(requestBody)
            val responseBody = apiResponse.body!!
            
            firestoreRepository.saveDebugLog(currentShop, "verifyBuyerFingerprint-response", responseBody.toString())
            
            processBuyerAuthResponse(responseBody, aadhaarNumber, null, isEkyc)
        } catch (e: Exception) {
            ErrorLogger.toErrorResponse(e)
        }
    }

    /**
     * The lazy [\s\S]*? match spans line breaks and stops at the first closing tag, so
     * "<pin>1234</pin>" becomes "<pin>***</pin>". Tag names go into the pattern unescaped.
     */
    private fun maskXmlElements(xml: String, vararg tags: String): String =
        tags.fold(xml) { acc, tag ->
            acc.replace(Regex("<$tag>[\\s\\S]*?</$tag>"), "<$tag>***</$tag>")
        }
}
