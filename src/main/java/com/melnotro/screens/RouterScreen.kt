/*
 * Picks the start screen from isSignedIn and clears the whole back stack while a primary-colored
 * box fills the screen; with Unit as the effect key, a later change to isSignedIn does not
 * navigate again.
 */
package com.melnotro.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

import unnamed.HomeRoute

@Composable
fun RouterScreen(navController: NavController, isSignedIn: Boolean) {
    // Runs once and sends the user home or to sign-in
    LaunchedEffect(Unit) {
        if (isSignedIn) {
            navController.navigate(HomeRoute) {
                // popUpTo(0) with inclusive removes every entry on the back stack, so Back from
                // the new screen cannot return here.
                popUpTo(0) { inclusive = true }
            }
        } else {
            navController.navigate("Sign In") {
                popUpTo(0) { inclusive = true }
            }
        }
    }

    // Placeholder shown until navigation happens
    Box(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.primary))
}
