/*
 * Shows the app's Compose UI edge to edge. onCreate styles the system bars, wraps an
 * ActivityContent in a composable and makes it the window content. A ComposeView already sitting
 * under android.R.id.content is reused by resetting its parent context and content. Otherwise a
 * new one is created, the decor view gets this activity as any of its three owners it still lacks,
 * and the new view is set as the content view.
 */
package com.calnelin.app;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import com.google.protobuf.w;

import unnamed.ActivityContent;
import unnamed.DarkModeDetector;
import unnamed.DefaultLayoutParams;
import unnamed.EdgeToEdgeHelper;
import unnamed.KClassFactory;
import unnamed.MiscUtilKt;
import unnamed.NavigationHost;
import unnamed.SystemBarColors;
import unnamed.ViewTreeViewModelStore;

public final class CalneLinActivity extends Hilt_CalneLinActivity {
   public NavigationHost delegate;

   public CalneLinActivity() {
      KClassFactory.of(CalneLinViewModel.class);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // Two fixed SystemBarColors styles, each with its own DarkModeDetector, are applied before
      // super.onCreate builds the activity.
      EdgeToEdgeHelper.enable(this, new SystemBarColors(-15454199, -15454199, 2, new DarkModeDetector(5)), new SystemBarColors(-16777216, -16777216, 2, new DarkModeDetector(5)));
      super.onCreate(savedInstanceState);
      ActivityContent content = new ActivityContent(this, 1);
      androidx.compose.runtime.internal.a composable = new androidx.compose.runtime.internal.a(content, true, 1985451025);
      ViewGroup.LayoutParams layoutParams = DefaultLayoutParams.DEFAULT_LAYOUT_PARAMS;
      View contentChild = this.getWindow().getDecorView().findViewById(android.R.id.content);
      // Assumes the content root is a ViewGroup; on a first launch it has no child, so
      // getChildAt(0) returns null and the instanceof test below yields null.
      contentChild = ((ViewGroup)contentChild).getChildAt(0);
      ComposeView existingView;
      if (contentChild instanceof ComposeView) {
         existingView = (ComposeView)contentChild;
      } else {
         existingView = null;
      }

      // Reuse an existing ComposeView if the content was already set
      if (existingView != null) {
         existingView.setParentCompositionContext(null);
         existingView.setContent(composable);
      } else {
         ComposeView composeView = new ComposeView(this, null, 6, 0);
         composeView.setParentCompositionContext(null);
         composeView.setContent(composable);
         View decorView = this.getWindow().getDecorView();
         // Each owner is set only when the view tree has none, so an owner already attached is
         // kept; the new ComposeView resolves these owners from the decor view.
         if (MiscUtilKt.findViewTreeLifecycleOwner(decorView) == null) {
            MiscUtilKt.setViewTreeLifecycleOwner(decorView, this);
         }

         if (ViewTreeViewModelStore.findViewTreeViewModelStoreOwner(decorView) == null) {
            ViewTreeViewModelStore.setViewTreeViewModelStoreOwner(decorView, this);
         }

         if (w.l(decorView) == null) {
            w.D(decorView, this);
         }

         this.setContentView(composeView, DefaultLayoutParams.DEFAULT_LAYOUT_PARAMS);
      }
   }
}
