/*
 * Two stateless composables for the customer-capture search area: a centred empty-state block that
 * fills the space it is given, and a single error-coloured line. Neither takes parameters or holds
 * state. All text comes from string resources and all colours from the current Material theme, so
 * both follow the app's language and colour scheme.
 */
package com.melnotro.screens.captureCustomer.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PersonSearch
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.melnotro.R

/**
 * Shown in the search results when there is nothing to list: a search icon on a tinted circle
 * with a hint to search for a farmer.
 */
@Composable
fun EmptyStateWithBackground() {
    // spacedBy with CenterVertically puts 12 dp gaps between the disc and the two texts and also
    // centres the group vertically. That centring only shows because fillMaxSize gives the column
    // the whole available height.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(32.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A 96 dp disc around a 48 dp icon leaves a 24 dp ring of primaryContainer on every side.
        Box(
            modifier = Modifier
                .size(96.dp)
                .background(MaterialTheme.colorScheme.primaryContainer, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // The null contentDescription marks the icon as decorative, so screen readers skip it;
            // the two texts below carry the meaning.
            Icon(
                imageVector = Icons.Default.PersonSearch,
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                tint = MaterialTheme.colorScheme.onPrimaryContainer
            )
        }
        // Title text, drawn in onSurface so it stands out more than the hint below.
        Text(
            text = stringResource(R.string.no_farmers_found),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleMedium,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(R.string.search_farmer_hint),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center
        )
    }
}

/** A one-line notice under the search field that the digits typed are no Aadhaar number. */
@Composable
fun showInvalidAadhaarMessage() {
    // The padding lines this notice up with list rows that use 16 dp side insets, and the error
    // colour sets it apart from ordinary results.
    Text(
        text = stringResource(R.string.invalidAadhaar),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        color = MaterialTheme.colorScheme.error,
        style = MaterialTheme.typography.bodyMedium
    )
}
