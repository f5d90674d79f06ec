package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Asks the MelnoTro API for JSON, the only form HelloDBTAPI's Gson converter reads. The caller's
 * identity travels in the Authorization header that AuthInterceptor adds before this.
 */
class MelnoTroRequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Accept", "application/json")
            .build()
        return chain.proceed(request)
    }
}
