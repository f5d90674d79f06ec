/*
 * Unregisters itself once a download-complete broadcast arrives for the one download id it was
 * built with.
 */
package com.melnotro.update

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class DownloadCompleteReceiver(private val downloadId: Long) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // A broadcast without the id extra yields -1L, which matches only if downloadId is also
        // -1.
        val completedId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
        if (downloadId == completedId) {
            // Broadcasts for other downloads are ignored and leave the receiver registered.
            context.unregisterReceiver(this)
        }
    }
}
