/*
 * Base application that owns the singleton component manager. onCreate injects the subclass before
 * Application.onCreate runs, so subclass code after super.onCreate sees injected fields.
 */
package com.calnelin.app;

import android.app.Application;

import unnamed.ApplicationComponentManager;
import unnamed.ComponentSupplier;
import unnamed.GeneratedComponentHolder;

public abstract class Hilt_CalneLinHiltApp extends Application implements GeneratedComponentHolder {
   public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier(this));
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      return this.componentManager.generatedComponent();
   }

   @Override
   public void onCreate() {
      // The flag keeps a repeated onCreate call from injecting a second time.
      if (!this.injected) {
         this.injected = true;
         ((CalneLinHiltApp_GeneratedInjector)this.componentManager.generatedComponent()).injectCalneLinHiltApp((CalneLinHiltApp)this);
      }

      super.onCreate();
   }
}
