package unnamed

import java.io.IOException
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Holds the base URL of the current shop's State DBT web service. StateDBTAPI is built on the
 * placeholder https://dynamic.url, and [stateApiInterceptor] sends each of its requests to this
 * URL, so callers set it from shop.webServiceURL right before every State DBT call.
 */
object ApiConfig {
    // Volatile, so a URL set on one thread is seen by the OkHttp thread that sends the request.
    @Volatile
    @set:JvmName("assignBaseUrl")
    var baseUrl: String = ""

    // The repositories reach this same holder under three names.
    val endpoint: ApiConfig get() = this
    val baseUrlHolder: ApiConfig get() = this
    val baseUrlProvider: ApiConfig get() = this

    fun setBaseUrl(url: String) {
        baseUrl = url
    }

    fun setupDBTServiceUrl(url: String) = setBaseUrl(url)

    /**
     * A new builder for the two DBT portal clients (Central and State), with OkHttp's defaults.
     */
    fun createClientBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()

    /**
     * Moves a StateDBTAPI request from the placeholder host to [baseUrl]: the request's path (for
     * example services/rest/buyerDetails.json) is appended to the path of the base URL, and the
     * query is kept.
     */
    val stateApiInterceptor = Interceptor { chain ->
        val request = chain.request()
        // A trailing slash is added, so "https://host/DBT" and "https://host/DBT/" both give
        // https://host/DBT/services/rest/....
        val base = (baseUrl.trimEnd('/') + "/").toHttpUrlOrNull()
            ?: throw IOException("State DBT service URL is not set")
        val url = base.newBuilder()
            .addEncodedPathSegments(request.url.encodedPath.removePrefix("/"))
            .encodedQuery(request.url.encodedQuery)
            .build()
        chain.proceed(request.newBuilder().url(url).build())
    }
}

/**
 * The same holder as [ApiConfig], for callers that assign [ApiConfig.baseUrl] directly.
 */
val apiConfig: ApiConfig get() = ApiConfig
