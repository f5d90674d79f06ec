package unnamed

import com.melnotro.R
import com.melnotro.core.HTTPError
import com.melnotro.core.UserFriendlyNetworkException
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Maps failures of the DBT portals (Central and State). The portals report their own outcome in
 * the statusCode and description of a 200 reply, and the repositories read only that body, so
 * any other status ends here: a 5xx in UserFriendlyNetworkException(R.string.dbtServerError),
 * anything else in an [HTTPError] naming the status. A failed connection is mapped as on the
 * MelnoTro API ([networkFailure]).
 */
class PortalInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = try {
            chain.proceed(chain.request())
        } catch (e: IOException) {
            throw networkFailure(chain, e)
        }
        if (!response.isSuccessful) {
            response.close()
            if (response.code >= 500) throw UserFriendlyNetworkException(R.string.dbtServerError)
            throw HTTPError("HTTP ${response.code} ${response.message}".trim())
        }
        return response
    }
}
