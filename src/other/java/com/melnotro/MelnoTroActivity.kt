package com.melnotro

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.d
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.google.firebase.auth.FirebaseAuth
import com.google.protobuf.y
import com.melnotro.ui.theme.MelnoTroTheme
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ActivityContentLayout
import unnamed.LifecycleOwnerTree
import unnamed.SystemBars
import unnamed.ViewModelStoreOwnerTree

@AndroidEntryPoint
@ExperimentalMaterial3Api
@ExperimentalComposeUiApi
class MelnoTroActivity : AppCompatActivity() {

    lateinit var navController: NavHostController

    private val viewModel: MelnoTroViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {

        // This runs before super.onCreate, so it precedes everything the superclass does on
        // creation.
        SystemBars.configure(this, d.a(-15454199), d.a(-16777216))

        super.onCreate(savedInstanceState)

        // The sign-in state is read once per creation; MelnoTroApp keeps this value even if the
        // user signs in or out later.
        val isLoggedIn = FirebaseAuth.getInstance().currentUser != null

        val existingComposeView = window.decorView
            .findViewById<ViewGroup>(android.R.id.content)
            .getChildAt(0) as? ComposeView

        // After recreation the content view may already hold a ComposeView, and setContent
        // replaces its composition instead of stacking a second view.
        if (existingComposeView != null) with(existingComposeView) {

            setParentCompositionContext(null)
            setContent {

                // navController is only assigned once the content composes, so reading it earlier
                // in onCreate throws UninitializedPropertyAccessException.
                navController = rememberNavController()
                MelnoTroTheme {
                    MelnoTroApp(
                        navController = navController,
                        isLoggedIn = isLoggedIn
                    )
                }
            }

        } else ComposeView(this).apply {

            setParentCompositionContext(null)
            setContent {

                navController = rememberNavController()
                MelnoTroTheme {
                    MelnoTroApp(
                        navController = navController,
                        isLoggedIn = isLoggedIn
                    )
                }
            }

            // Attach the activity as view tree owner only where none is set yet
            val decorView = window.decorView
            if (LifecycleOwnerTree.find(decorView) == null) {
                LifecycleOwnerTree.set(decorView, this@MelnoTroActivity)
            }
            if (ViewModelStoreOwnerTree.find(decorView) == null) {
                ViewModelStoreOwnerTree.set(decorView, this@MelnoTroActivity)
            }
            if (y.d(decorView) == null) {
                y.f(decorView, this@MelnoTroActivity)
            }

            // The tree owners are attached before setContentView, so they are already on the decor
            // view when this ComposeView is attached to the window.
            setContentView(this, ActivityContentLayout.defaultParams)
        }

    }
}
