package unnamed

import com.melnotro.R
import com.melnotro.core.SilentAbortException
import com.melnotro.core.UserFriendlyNetworkException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Maps failures of the MelnoTro API to the app's handled network exceptions:
 * - a cancelled call ends in [SilentAbortException], which is shown to nobody;
 * - a failed connection ends in [UserFriendlyNetworkException] (see [networkFailure]);
 * - 502, 503 and 504, the replies of a gateway whose server is down, end in
 *   UserFriendlyNetworkException(R.string.dbtServerError).
 *
 * Every other response passes through: the repositories read the status and the error body of
 * 4xx and 500 replies themselves (the server's own message, e.g. an invalid PIN from auth or the
 * 404 of public/retailer). Only IOExceptions are thrown here, since OkHttp hands those to the
 * caller, while any other exception from an interceptor is rethrown on OkHttp's own thread.
 */
class MelnoTroResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = try {
            chain.proceed(chain.request())
        } catch (e: IOException) {
            throw networkFailure(chain, e)
        }
        if (response.code in 502..504) {
            response.close()
            throw UserFriendlyNetworkException(R.string.dbtServerError)
        }
        return response
    }
}

/**
 * The exception to throw for an IOException from [Interceptor.Chain.proceed]. The statusCode of a
 * [UserFriendlyNetworkException] is the string resource of its message: no network when the host
 * name cannot be resolved (the device is offline), the server error when the server refuses the
 * connection or does not answer in time. Other failures (TLS, a reset connection) and the
 * exceptions already handled are kept as they are.
 */
internal fun networkFailure(chain: Interceptor.Chain, e: IOException): IOException = when {
    e is HandledException -> e
    chain.call().isCanceled() -> SilentAbortException()
    e is UnknownHostException -> UserFriendlyNetworkException(R.string.noNetwork).apply { initCause(e) }
    e is ConnectException || e is SocketTimeoutException ->
        UserFriendlyNetworkException(R.string.dbtServerError).apply { initCause(e) }
    else -> e
}
