package com.melnotro.update.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.melnotro.R
import com.melnotro.viewModels.GlobalViewModel

/**
 * Offers the latest release when it is newer than this build. Nothing is drawn until the config
 * is loaded, or when this build is already the latest.
 */
@Composable
fun OptionalUpdateCard(
    modifier: Modifier = Modifier,
    model: GlobalViewModel = hiltViewModel()
) {
    val config = model.getConfig() ?: return
    // 173 is the version code of this build
    if (config.latestRelease <= 173) return

    Card(modifier = modifier) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(
                text = stringResource(R.string.updateAvailable),
                style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Bold)
            )
            Text(
                text = stringResource(R.string.updateAvailableDescription),
                style = MaterialTheme.typography.bodySmall
            )
            UpdateButton(config.apkDownloadUrl, config.apkChecksum, config.latestRelease, Modifier.fillMaxWidth())
        }
    }
}
