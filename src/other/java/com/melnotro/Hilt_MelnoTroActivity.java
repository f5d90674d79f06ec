/*
 * Base activity that connects this activity to Hilt. The component manager is built lazily on
 * first use and is shared by generatedComponent, the view model factory and onCreate. onCreate
 * takes a saved-state holder, and onDestroy clears it, so the holder spans the activity's life.
 */
package com.melnotro;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import unnamed.ContextAvailableListener;
import unnamed.ViewModelFactory;

public abstract class Hilt_MelnoTroActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

   public SavedStateHandleHolder savedStateHandleHolder;

   /**
    * Volatile so that a thread seeing it non-null also sees a fully built manager;
    * componentManager fills it under componentManagerLock with a second null check.
    */
   public volatile ActivityComponentManager componentManager;

   public final Object componentManagerLock = new Object();

   public boolean injected = false;

   public Hilt_MelnoTroActivity() {
      // Registering this in the constructor puts the listener in place before the activity's
      // context becomes available.
      this.addOnContextAvailableListener(new ContextAvailableListener(this, 1));
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public final ActivityComponentManager componentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager(this);
            }
         }
      }
      return this.componentManager;
   }

   @Override
   public final ViewModelFactory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Skipped when the application is not a generated component manager; the holder then stays
      // null, and onDestroy's null check makes its clear a no-op.
      if (getApplication() instanceof GeneratedComponentManager) {
         this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
         // An invalid holder is seeded with the default view model creation extras.
         if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
         }
      }
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      if (this.savedStateHandleHolder != null) {
         this.savedStateHandleHolder.clear();
      }
   }
}
