/*
 * Downloads an APK update with the system DownloadManager into the app's external Downloads
 * directory and installs it through a FileProvider content URI. downloadAndInstall first checks
 * install permission and prepares the target file, then enqueues the request. Next it cancels the
 * previous call's scope and receiver, launches a tracking coroutine on a fresh IO scope, and
 * registers a completion receiver; the coroutine and receiver share the download id, file and
 * completion flag. State is static and shared across calls: downloadState is given DownloadIdle,
 * DownloadProgress and DownloadFailed values, and downloadStateRef wraps it for readers.
 * downloadScope and activeReceiver hold the tracking for the latest call.
 */
package com.calnelin.app.update;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import com.melnotro.R;
import com.calnelin.app.models.Config;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.flow.j;

import unnamed.DownloadFailed;
import unnamed.DownloadIdle;
import unnamed.DownloadProgress;
import unnamed.ContextOps;
import unnamed.IoDispatcher;
import unnamed.CoroutineDispatcher;
import unnamed.ReceiverCompat;
import unnamed.ModifierFactory;
import unnamed.ContextScope;
import unnamed.DispatcherHolder;
import unnamed.SupervisorJob;
import unnamed.SwitchComposable;
import unnamed.StringFormat;
import unnamed.JsonUtils;
import unnamed.ReceiverHolder;
import unnamed.ReadOnlyStateFlow;

public final class UpdateHandler {

    /**
     * Starts at DownloadIdle; the storage, service, enqueue and install failure paths below hand
     * DownloadFailed.INSTANCE to it before returning.
     */
    public static final j downloadState = ModifierFactory.mutableStateFlow(DownloadIdle.INSTANCE);

    public static ContextScope downloadScope;
    /**
     * Holds the receiver together with the context it was registered on, so the next call
     * unregisters it from that same context.
     */
    public static final AtomicReference<ReceiverHolder> activeReceiver = new AtomicReference<>(null);

    public static final ReadOnlyStateFlow downloadStateRef = new ReadOnlyStateFlow(downloadState);

    public static void downloadAndInstall(Activity activity, Config config) {
        // An empty URL returns without passing anything to downloadState.
        if (config.getApkDownloadUrl().length() == 0) return;

        // 1. Check install permission on Android 8+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This defaults to true, so if the permission query throws, the download proceeds
            // anyway.
            boolean canInstall = true;
            try {
                canInstall = activity.getPackageManager().canRequestPackageInstalls();
            } catch (Exception ignored) {
            }
            // Without permission, the user is sent to this package's unknown-sources settings and
            // nothing is downloaded; the call has to be made again once permission is granted.
            if (!canInstall) {
                Intent settingsIntent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                settingsIntent.setData(Uri.parse("package:" + activity.getPackageName()));
                activity.startActivity(settingsIntent);
                return;
            }
        }

        String apkDownloadUrl = config.getApkDownloadUrl();
        String apkFileName = StringFormat.concat(config.getLatestRelease(), "agroapp-update-v", ".apk");

        // 2. App-specific external Files/Downloads dir
        File destFile;
        File destDir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when shared storage is unavailable, and that case ends
        // as DownloadFailed.
        if (destDir == null) {
            downloadState.j(null, DownloadFailed.INSTANCE);
            return;
        }
        destFile = new File(destDir, apkFileName);
        // A leftover file at the same path is removed first; the result of delete is not checked.
        if (destFile.exists()) {
            // noinspection ResultOfMethodCallIgnored
            destFile.delete();
        }

        // 3. Enqueue in system DownloadManager
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkDownloadUrl));
        request.setTitle(activity.getString(R.string.updateNotifTitle));
        request.setDescription(activity.getString(R.string.updateNotifDescription));
        // The system notification stays visible while the download runs and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Target the SAME file we will read from
        request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, apkFileName);
        // Metered and roaming networks are both allowed, so the download does not wait for an
        // unmetered connection.
        request.setAllowedOverMetered(true);
        request.setAllowedOverRoaming(true);

        DownloadManager dm = null;
        Object systemService = activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The instanceof check also covers a null service, which then falls through to
        // DownloadFailed.
        if (systemService instanceof DownloadManager) {
            dm = (DownloadManager) systemService;
        }
        if (dm == null) {
            downloadState.j(null, DownloadFailed.INSTANCE);
            return;
        }

        long downloadId ;
        try {
            // Enqueue happens before the previous tracking is torn down, so a failure here leaves
            // the previous call's scope and receiver in place.
            downloadId = dm.enqueue(request);
        } catch (Exception e) {
            downloadState.j(null, DownloadFailed.INSTANCE);
            return;
        }

        // 4. Cancel any previous download and start tracking the new one
        AtomicBoolean thisDownloadCompleted = new AtomicBoolean(false);

        ContextScope prevScope = downloadScope;
        if (prevScope != null) {
            // Cancelling the previous scope stops the coroutine launched by the previous call.
            SwitchComposable.cancel(prevScope, null);
        }
        // getAndSet(null) takes the old receiver out exactly once; any exception from
        // unregistering it is ignored.
        ReceiverHolder previous = activeReceiver.getAndSet(null);
        if (previous != null) {
            try {
                previous.context.unregisterReceiver(previous.receiver);
            } catch (Exception ignored) {
            }
        }

        // DownloadProgress(-1) is passed before the new scope is created.
        downloadState.j(null, new DownloadProgress(-1));

        CoroutineDispatcher dispatcher = DispatcherHolder.dispatcher;
        // SupervisorJob keeps one failing child from cancelling the whole scope; the scope is kept
        // in downloadScope so the next call can cancel it.
        downloadScope = SwitchComposable.createScope(ContextOps.plus(IoDispatcher.INSTANCE, new SupervisorJob(null)));
        JsonUtils.launch(downloadScope, null, null, new UpdateHandler$downloadAndInstall$2(downloadId, dm, thisDownloadCompleted, activity, destFile, null), 3);

        BroadcastReceiver onComplete = new UpdateHandler$downloadAndInstall$onComplete$1(downloadId, thisDownloadCompleted, destFile);

        // The receiver is registered on the application context, which outlives the activity, and
        // that same context goes into the holder for unregistering.
        Context appContext = activity.getApplicationContext();
        // From API 33, registration goes through ReceiverCompat.register; older versions call
        // registerReceiver directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverCompat.register(appContext, onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        } else {
            appContext.registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
        activeReceiver.set(new ReceiverHolder(onComplete, appContext));
    }

    /**
     * A missing file, a URI error and a failed launch each pass DownloadFailed; DownloadIdle is
     * passed only after startActivity returns.
     */
    public static final void installApk(Context context, File apkFile) {
        if (!apkFile.exists()) {
            downloadState.j(null, DownloadFailed.INSTANCE);
            return;
        }

        Uri apkUri;
        try {
            // The authority is the package name plus ".provider" and has to match the app's
            // FileProvider declaration; getUriForFile throws when it does not, or when the file
            // lies outside the provider's configured paths.
            apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", apkFile);
        } catch (Exception e) {
            downloadState.j(null, DownloadFailed.INSTANCE);
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI, and FLAG_ACTIVITY_NEW_TASK is
        // required when context is not an Activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            context.startActivity(intent);
        } catch (Exception e) {
            downloadState.j(null, DownloadFailed.INSTANCE);
            return;
        }

        downloadState.j(null, DownloadIdle.INSTANCE);
    }
}
