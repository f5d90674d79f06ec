package unnamed

import com.google.gson.Gson

/**
 * The codec for the buyer authentication response that travels in MakeSaleArgs: the capture
 * screen encodes it and the make-sale destination decodes it with the same instance.
 */
object JsonHolder {
    val json: Gson = Gson()
}
