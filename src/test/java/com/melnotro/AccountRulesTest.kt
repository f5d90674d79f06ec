/*
 * Tests two account rules under Robolectric: when Shop.subscriptionEnded is true, and
 * ApkDownloader's checksum check. The download helper starts one ApkDownloader run and finishes it
 * through the DownloadManager shadow. It writes the given bytes to the request's destination,
 * marks the request successful, then pumps the main looper until the callback has reported twice.
 * It then sends the completion broadcast itself and checks that the receiver is gone. It returns
 * the next started activity, so null means no install Intent was started. Calls share one
 * application context and DownloadManager, so request counts are read relative to the count taken
 * before.
 */
package com.melnotro

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.melnotro.models.Shop
import com.melnotro.models.Subscription
import com.melnotro.models.TrialInternal
import com.melnotro.update.ApkDownloader
import java.io.File
import java.security.MessageDigest
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDownloadManager

/** Rules the account jobs rest on: when a subscription has ended, and the update's checksum check and completion receiver. */
@RunWith(RobolectricTestRunner::class)
class AccountRulesTest {

    @Test
    fun subscriptionEnded_onlyPastEndDateWithoutInternalTrial() {
        // Milliseconds in one day, 24 × 60 × 60 × 1000.
        val day = 86_400_000L
        // Builds a default Shop with only the subscription and internal trial replaced.
        fun shop(subscription: Subscription?, trial: TrialInternal? = null) =
            Shop().copy(subscription = subscription, trialInternal = trial)
        val past = Subscription(Date(System.currentTimeMillis() - day), false)
        val future = Subscription(Date(System.currentTimeMillis() + day), false)

        assertTrue(shop(past).subscriptionEnded)
        // The subscription's own trial flag does not change the result for a past end date.
        assertTrue(shop(past.copy(trial = true)).subscriptionEnded)
        assertFalse(shop(future).subscriptionEnded)
        // A past end date is not ended while an internal trial is set.
        assertFalse(shop(past, TrialInternal(3)).subscriptionEnded)
        // With no subscription at all, the shop is not ended.
        assertFalse(shop(null).subscriptionEnded)
    }

    @Test
    fun apkDownloader_installsOnlyAFileWhoseSha256MatchesTheChecksum() {
        val apk = "MelnoTro release 174".toByteArray()
        val sha = MessageDigest.getInstance("SHA-256").digest(apk).joinToString("") { "%02x".format(it) }

        assertNull(download(apk, checksum = "0".repeat(64)))
        // The checksum is given in uppercase, so the match must ignore hex case.
        val install = download(apk, checksum = sha.uppercase())
        assertEquals(Intent.ACTION_VIEW, install?.action)
        assertEquals("application/vnd.android.package-archive", install?.type)
    }

    /** Runs one download that the DownloadManager shadow completes with [bytes]; returns the install Intent started, if any. */
    private fun download(bytes: ByteArray, checksum: String): Intent? {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val dm = app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val results = mutableListOf<Boolean>()
        val downloading = mutableStateOf(false)
        // The shadow's request count before this call; earlier calls in the same test leave their
        // requests behind.
        val before = shadowOf(dm).requestCount

        ApkDownloader.downloadAndInstall(app, "http://127.0.0.1/update.apk", checksum, 174, { results += it }, mutableStateOf(0f), downloading)

        assertEquals(before + 1, shadowOf(dm).requestCount)
        // The highest id in 0..before+1 that has a request is this call's request.
        val id = (0L..before + 1L).last { shadowOf(dm).getRequest(it) != null }
        val shadowRequest = Shadow.extract<ShadowDownloadManager.ShadowRequest>(shadowOf(dm).getRequest(id))
        // The bytes must be in place before the status turns successful, since the downloader
        // hashes the finished file.
        File(shadowRequest.destination.path!!).writeBytes(bytes)
        assertEquals(File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update-v174.apk").path, shadowRequest.destination.path)
        shadowRequest.status = DownloadManager.STATUS_SUCCESSFUL

        // At most 250 rounds of 20 ms of real time, about 5 s, for the callback's two reports.
        for (i in 0 until 250) {
            if (results.size == 2) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The callback must report true and then false, in that order.
        assertEquals(listOf(true, false), results)
        assertFalse(downloading.value)

        // The download's completion broadcast unregisters the receiver registered for it
        fun receivers() = shadowOf(app).registeredReceivers.count { it.intentFilter.hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE) }
        assertEquals(1, receivers())
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, receivers())
        return shadowOf(app).nextStartedActivity
    }
}
