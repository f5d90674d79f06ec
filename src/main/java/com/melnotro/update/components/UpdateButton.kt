package com.melnotro.update.components

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnotro.R
import com.melnotro.update.ApkDownloader
import unnamed.AppTheme

/**
 * Update button. While an update is downloading, a progress bar and a
 * percentage label are shown in its place; a permission dialog is shown
 * when requested by the click handler.
 *
 * @param modifier   Compose modifier for layout control.
 * @param onResult   Optional callback receiving the boolean result.
 */
@Composable
fun UpdateButton(
    url: String, fileName: String, downloadId: Int, modifier: Modifier = Modifier,
    onResult: ((Boolean) -> Unit)? = null,
) {
    val context = LocalContext.current
    // True when the app was installed from the Play Store
    val isPlayStoreApp =
        remember {
            // A lookup failure (for example, the package name not being found) counts as "not from
            // the Play Store" rather than crashing composition. With no keys, this is computed
            // once and kept while the composable stays in composition.
            try {
                // getInstallSourceInfo exists only from API 30; older releases fall back to the
                // deprecated getInstallerPackageName.
                val installingPackage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    context.packageManager
                        .getInstallSourceInfo(context.packageName)
                        .installingPackageName
                } else {
                    @Suppress("DEPRECATION")
                    context.packageManager.getInstallerPackageName(context.packageName)
                }

                // A null installer, as for sideloaded builds, compares unequal and gives false.
                installingPackage == "com.android.vending"
            } catch (_: Exception) {
                false
            }
        }
    val isDownloading = remember { mutableStateOf(false) }
    val downloadProgress = remember { mutableStateOf(0f) }
    val showPermissionDialog = remember { mutableStateOf(false) }

    // The handlers share these state holders, so writes from them drive the progress UI. Both are
    // rebuilt whenever an input changes.
    // fileName carries the APK's checksum and downloadId its release code (MelnoTroApp passes the
    // config's apkChecksum and latestRelease).
    // Back from the install-sources settings, the download starts once installing is allowed.
    val resultHandler: (ActivityResult) -> Unit = remember(context, url, fileName, downloadId, onResult) {
        {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.packageManager.canRequestPackageInstalls()) {
                ApkDownloader.downloadAndInstall(context, url, fileName, downloadId, onResult, downloadProgress, isDownloading)
            }
        }
    }
    // Registered outside the dialog branch so the launcher exists before the dialog's confirm
    // action can use it.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = resultHandler
    )
    // A Play Store install updates through the store. Otherwise the APK is downloaded, after the
    // user allows installs from this app where Android asks for that.
    val installClickHandler: () -> Unit = remember(context, url, fileName, downloadId, onResult) {
        {
            if (isPlayStoreApp) {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}"))
                )
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !context.packageManager.canRequestPackageInstalls()) {
                showPermissionDialog.value = true
            } else {
                ApkDownloader.downloadAndInstall(context, url, fileName, downloadId, onResult, downloadProgress, isDownloading)
            }
        }
    }

    if (isDownloading.value) {
        Column(
            modifier,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            LinearProgressIndicator(
                progress = remember<() -> Float> { { downloadProgress.value } },
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.f
            )

            Text(
                text = stringResource(R.string.downloadingUpdateProgress, (downloadProgress.value * 100).toInt()),
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )
        }
    } else {
        Button(
            onClick = installClickHandler,
            modifier = modifier,
            enabled = !isDownloading.value,
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(containerColor = AppTheme.f),
            content = ButtonContentHolder.content
        )
    }

    if (showPermissionDialog.value) {
        // Remembered inside the branch, so both actions are dropped when the dialog closes and
        // recreated on its next showing.
        val confirmAction: () -> Unit = remember(context, launcher) {
            {
                showPermissionDialog.value = false
                launcher.launch(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:${context.packageName}")))
            }
        }
        val dismissAction: () -> Unit = remember { { showPermissionDialog.value = false } }
        UpdatePermissionDialog(confirmAction, dismissAction)
    }
}
