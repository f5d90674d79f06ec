package com.calnelin.app.update

import android.app.Activity
import android.app.DownloadManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Polls the DownloadManager at 400ms intervals until the download completes,
 * fails, or the coroutine is cancelled.
 *
 * Publishes progress to [UpdateHandler.downloadState] and hands the finished
 * file to [UpdateHandler.installApk] on the main thread.
 */
internal suspend fun pollDownloadProgress(
    downloadId: Long,
    dm: DownloadManager,
    completed: AtomicBoolean,
    activity: Activity,
    apkFile: File,
) {
    try {
        val query = DownloadManager.Query().setFilterById(downloadId)
        // Resolve column indices once — they are the same for the same query.
        val cursor = dm.query(query)
        // No row for this id means the download no longer exists. Marking it completed stops the
        // receiver from installing later.
        if (!cursor.moveToFirst()) {
            cursor.close()
            completed.compareAndSet(false, true)
            UpdateHandler.downloadState.value = DownloadState.Failed
            return
        }
        // Column indices are resolved once here and reused against every later query of the same
        // id.
        val statusColIdx = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)
        val bytesColIdx = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
        val totalColIdx = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
        cursor.close()
        delay(400)

        // Poll at fixed 400ms intervals.
        while (true) {
            // Re-query each iteration — DownloadManager.Query is stateless but
            // the underlying cursor becomes invalid after close, so we must
            // re-query to get fresh data each poll cycle while reusing the
            // same query/column-index bindings.
            val progressCursor = dm.query(query)
            if (!progressCursor.moveToFirst()) {
                progressCursor.close()
                completed.compareAndSet(false, true)
                UpdateHandler.downloadState.value = DownloadState.Failed
                return
            }

            val status = progressCursor.getInt(statusColIdx)
            val inProgress = status == DownloadManager.STATUS_RUNNING ||
                status == DownloadManager.STATUS_PENDING
            // Byte counts are read only while the download is active. Otherwise both stay 0 and
            // the log shows "unknown".
            val bytesSoFar = if (inProgress) progressCursor.getLong(bytesColIdx) else 0L
            val totalBytes = if (inProgress) progressCursor.getLong(totalColIdx) else 0L
            progressCursor.close()

            // Gate percentage formatting with isLoggable.
            if (android.util.Log.isLoggable("UpdateHandler", android.util.Log.DEBUG)) {
                val pctStr = if (totalBytes > 0) {
                    "${bytesSoFar * 100 / totalBytes}%"
                } else {
                    "unknown"
                }
                android.util.Log.d("UpdateHandler", "Download progress: status=$status, $pctStr")
            }

            // Any other status, such as paused, leaves the state unchanged and keeps polling.
            when (status) {
                DownloadManager.STATUS_RUNNING,
                DownloadManager.STATUS_PENDING -> {
                    // Total size can be unknown (0 or negative) early on, so -1 means
                    // indeterminate. Multiplying before dividing keeps precision, e.g. 3_000_000
                    // of 12_000_000 bytes gives 25.
                    val pct = if (totalBytes > 0) {
                        ((bytesSoFar * 100) / totalBytes).toInt()
                    } else {
                        -1
                    }
                    UpdateHandler.downloadState.value = DownloadState.Progress(pct)
                }

                DownloadManager.STATUS_SUCCESSFUL -> {
                    // The receiver races for the same flag. Only the side that flips it first
                    // publishes Completed and installs, so the install never runs twice.
                    if (completed.compareAndSet(false, true)) {
                        UpdateHandler.downloadState.value = DownloadState.Completed
                        // installApk is always invoked on the main thread from here.
                        withContext(Dispatchers.Main) {
                            UpdateHandler.installApk(activity, apkFile)
                        }
                    }
                    return
                }

                DownloadManager.STATUS_FAILED -> {
                    // The result is ignored: this only blocks any later install attempt.
                    completed.compareAndSet(false, true)
                    UpdateHandler.downloadState.value = DownloadState.Failed
                    return
                }
            }

            delay(400)
        }
    } catch (e: Exception) {
        // Rethrow CancellationException so structured concurrency
        // propagates cancellation through suspend call chains.
        if (e is CancellationException) throw e
        // Polling failed — mark as failed so the UI doesn't hang in "downloading"
        completed.compareAndSet(false, true)
        UpdateHandler.downloadState.value = DownloadState.Failed
    }
}
