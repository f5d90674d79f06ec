/*
 * Hosts the Compose UI. It turns on edge-to-edge drawing with dark system bars and records once
 * whether a Firebase user is signed in. It then sets the themed MelnoTroApp content with a
 * navigation controller held in a public field.
 */
package com.melnotro

import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.google.firebase.auth.FirebaseAuth
import com.melnotro.ui.theme.MelnoTroTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
@ExperimentalMaterial3Api
@ExperimentalComposeUiApi
class MelnoTroActivity : Hilt_MelnoTroActivity() {

    /**
     * This is assigned inside setContent, so reading it before the first composition throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navController: NavHostController

    private val viewModel: MelnoTroViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {

        // Both bars use dark styles, so their icons are drawn light. The first colour is the
        // status bar scrim and the second is the navigation bar scrim.
        enableEdgeToEdge(SystemBarStyle.dark(0xFF143009.toInt()), SystemBarStyle.dark(0xFF000000.toInt()))

        super.onCreate(savedInstanceState)

        // The sign-in state is read once per creation; MelnoTroApp keeps this value even if the
        // user signs in or out later.
        val isLoggedIn = FirebaseAuth.getInstance().currentUser != null

        setContent {

            // rememberNavController keeps one controller across recompositions, and the field is
            // reassigned each time the content is recreated.
            navController = rememberNavController()
            MelnoTroTheme {
                MelnoTroApp(
                    navController = navController,
                    isFirstLaunch = isLoggedIn
                )
            }
        }
    }
}
