/*
 * Downloads an image from a URL, reads a QR code from it with ZXing and redraws that code's text
 * as a new 600 by 600 black-and-white bitmap, which goes into bitmapState. Any exception on that
 * path is logged and starts a second download, whose decoded image is stored as is. loadingState
 * is cleared last, whichever path ran.
 */
package com.calnelin.app.screens.subscription.components

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.compose.runtime.MutableState
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import unnamed.Logger2
import java.net.URL

suspend fun qrBitmapLoader(
    imageUrl: String,
    bitmapState: MutableState<Bitmap?>,
    loadingState: MutableState<Boolean>
) {
    // Try ZXing decode-then-generate first
    val zxingSuccess = try {
        val url = URL(imageUrl)
        val connection = url.openConnection()
        connection.connectTimeout = 10000
        connection.readTimeout = 10000
        connection.connect()
        val inputStream = connection.getInputStream()
        val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
        if (bitmap != null) {
            val width = bitmap.width
            val height = bitmap.height
            val pixels = IntArray(width * height)
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height)

            val source = RGBLuminanceSource(width, height, pixels)
            val binaryBitmap = BinaryBitmap(HybridBinarizer(source))
            val reader = QRCodeReader()
            // Throws when no QR code is found in the image, which sends control to the catch and
            // so to the fallback download.
            val result = reader.decode(binaryBitmap)

            // Margin 1 keeps the quiet zone to one module; level M lets about 15% of the code be
            // damaged and still read.
            val hints = mapOf(
                EncodeHintType.MARGIN to 1,
                EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.M
            )
            val matrix = MultiFormatWriter().encode(
                result.text,
                BarcodeFormat.QR_CODE,
                600,
                600,
                hints
            )
            val resultBitmap = Bitmap.createBitmap(600, 600, Bitmap.Config.RGB_565).apply {
                for (x in 0 until 600) {
                    for (y in 0 until 600) {
                        // BitMatrix is indexed as column, row, so each set module becomes a black
                        // pixel.
                        setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
                    }
                }
            }
            bitmapState.value = resultBitmap
            true
        } else {
            // A null bitmap means the stream could not be decoded; throwing sends it through the
            // same log-and-fallback path.
            throw Exception("Failed to decode image")
        }
    } catch (e: Exception) {
        Logger2.error(e, "QR decode/generate failed")
        false
    }

    // Fallback: load the original image URL directly
    if (!zxingSuccess) {
        try {
            val url = URL(imageUrl)
            val conn = url.openConnection()
            conn.connectTimeout = 10000
            conn.readTimeout = 10000
            conn.connect()
            val input = conn.getInputStream()
            val fallback = input.use { BitmapFactory.decodeStream(it) }
            // decodeStream returns null for unreadable data, so bitmapState can end up null here.
            bitmapState.value = fallback
        } catch (e2: Exception) {
            // ignore; loading is stopped below
        }
    }

    loadingState.value = false
}
