package com.melnotro.repository

import com.melnotro.api.HelloDBTAPI
import com.melnotro.core.ClientException
import com.melnotro.core.MRPStorage
import com.melnotro.core.ShopStore
import com.melnotro.models.CurrentStockItem
import com.melnotro.models.DispatchDetailsResponse
import com.melnotro.models.PendingReferral
import com.melnotro.models.Response
import com.melnotro.models.SellableStockItem
import com.melnotro.models.SellableStockRequestBody
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import unnamed.DbtRepository
import unnamed.ErrorLogger

@Singleton
class DBTRepositoryImpl @Inject constructor(
    private val helloDBTAPI: HelloDBTAPI,
    private val mrpStorage: MRPStorage,
    private val shopStore: ShopStore
) : DbtRepository {

    override suspend fun getCurrentStock(): Response<List<CurrentStockItem>> = try {
        val shop = shopStore.requireCurrentShop()
        if (shop.dbtAuth == null) {
            // This return leaves the whole function, so the missing-auth case bypasses the catch
            // and is not logged.
            return Response.Failure(Exception("Please signin"))
        }

        // Stock and prices are fetched in parallel
        val (stockResponse, pricesMap) = coroutineScope {
            // If either fetch throws, coroutineScope cancels the other and rethrows, and the catch
            // below turns it into a Failure.
            val stockDeferred = async { fetchCurrentStock() }
            val pricesDeferred = async { fetchCurrentPrices() }
            Pair(stockDeferred.await(), pricesDeferred.await())
        }

        if (stockResponse != null && stockResponse.response.isSuccessful) {
            // A successful response with no body gives Success with an empty list.
            val sortedStock = (stockResponse.body ?: emptyList())
                .map { item ->
                    val mrp = pricesMap[item.key]
                    CurrentStockItem(
                        key = item.key,
                        companyName = item.companyName,
                        bagName = item.bagName,
                        mrpPerBag = item.mrpPerBag,
                        credPerBag = mrp,
                        stockInBags = item.stockInBags
                    )
                }
            Response.Success(sortedStock)
        } else {
            // Reached both when the stock fetch returned null and when it was unsuccessful; the
            // fixed text is used only when there is no error body.
            val errorMsg = stockResponse?.errorBody?.string() ?: "Failed to fetch stock"
            Response.Failure(Exception(errorMsg))
        }
    } catch (e: Exception) {
        ErrorLogger.log(e)
        Response.Failure(e)
    }

    override suspend fun getDispatchDetails(dispatchNumber: Long): Response<DispatchDetailsResponse> = try {
        val response = helloDBTAPI.getDispatchDetails(dispatchNumber)
        if (response.response.isSuccessful) {
            Response.Success(response.body!!)
        } else {
            val errorMsg = response.errorBody?.string() ?: "Failed to fetch dispatch details"
            // Thrown so unsuccessful responses go through the same catch handling as other
            // exceptions.
            throw ClientException(errorMsg)
        }
    } catch (e: Exception) {
        ErrorLogger.failure(e)
    }

    /**
     * Every failure yields an empty list, so callers cannot tell an error from having no
     * referrals.
     */
    override suspend fun getPendingReferrals(): List<PendingReferral> = try {
        val shop = shopStore.requireCurrentShop()
        val response = helloDBTAPI.getPendingReferrals(retailerId = shop.retailerId)
        if (response.response.isSuccessful) {
            response.body ?: emptyList()
        } else {
            emptyList()
        }
    } catch (e: Exception) {
        ErrorLogger.log(e)
        emptyList()
    }

    override suspend fun getSellableStock(uniqueBuyerId: Long, ekycTxnId: String): Response<List<SellableStockItem>> = try {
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

        if (stockResponse != null && stockResponse.response.isSuccessful) {
            val stockItems = stockResponse.body ?: emptyList()
            val sortedStock = stockItems.map { item ->
                val mrp = pricesMap[item.key]
                // copy keeps every other field the API returned.
                item.copy(credPerBag = mrp)
            }
            // Saved only after a successful fetch, with prices already merged; on failure the
            // stored MRPs stay as they were.
            mrpStorage.saveSellableStockMRPs(sortedStock)
            Response.Success(sortedStock)
        } else {
            val errorMsg = stockResponse?.errorBody?.string() ?: "Failed to fetch sellable stock"
            Response.Failure(Exception(errorMsg))
        }
    } catch (e: Exception) {
        ErrorLogger.failure(e)
    }

}
