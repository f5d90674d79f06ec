package com.calnelin.app.update

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Receiver for the completion broadcast of a single download.
 * Filters by download ID to prevent spurious installApk from unrelated downloads.
 *
 * Each receiver unregisters itself via [context.unregisterReceiver(this)]
 * once its download has finished.
 */
internal class DownloadCompleteReceiver(
    private val downloadId: Long,
    private val completed: AtomicBoolean,
    private val apkFile: File,
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val intentDownloadId: Long = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
        // Broadcasts for other downloads are ignored. A missing extra yields -1.
        if (downloadId == intentDownloadId) {
            // Unregister this specific receiver so it doesn't accumulate.
            try {
                // This throws if the receiver was already unregistered elsewhere, and that is
                // swallowed.
                context.unregisterReceiver(this@DownloadCompleteReceiver)
            } catch (_: Exception) { }
            // Clear activeReceiver on self-unregister to prevent a stale reference.
            UpdateHandler.activeReceiver.set(null)
            // Shares the flag with the poller, so only one of them installs.
            if (completed.compareAndSet(false, true)) {
                UpdateHandler.downloadState.value = DownloadState.Completed
                UpdateHandler.installApk(context, apkFile)
            }
        }
    }
}
