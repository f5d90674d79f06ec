/*
 * Runs qrBitmapLoader on the IO dispatcher so its blocking network reads and pixel loops stay off
 * the caller's thread; the call suspends until loading finishes.
 */
package com.calnelin.app.screens.subscription.components

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun qrBitmapLoaderLauncher(
    imageUrl: String,
    bitmapState: MutableState<Bitmap?>,
    loadingState: MutableState<Boolean>
) {
    withContext(Dispatchers.IO) {
        qrBitmapLoader(
            imageUrl = imageUrl,
            bitmapState = bitmapState,
            loadingState = loadingState
        )
    }
}
