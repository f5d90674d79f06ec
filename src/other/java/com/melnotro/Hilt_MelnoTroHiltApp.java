/*
 * Application base that owns the singleton component manager, built when the field is initialized,
 * and injects the app itself once during onCreate.
 */
package com.melnotro;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.AppComponentSupplier;

public abstract class Hilt_MelnoTroHiltApp extends Application implements GeneratedComponentManagerHolder {
   public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new AppComponentSupplier(this, 20));

   public boolean injected = false;

   @Override
   public final GeneratedComponentManager componentManager() {
      return componentManager;
   }

   @Override
   public final Object generatedComponent() {
      return componentManager().generatedComponent();
   }

   @Override
   public void onCreate() {
      // The flag lets injection run at most once; the cast works because SingletonC implements
      // MelnoTroHiltApp_GeneratedInjector, and injection happens before super.onCreate.
      if (!injected) {
         injected = true;
         ((MelnoTroHiltApp_GeneratedInjector) generatedComponent())
               .injectMelnoTroHiltApp(UnsafeCasts.<MelnoTroHiltApp>unsafeCast(this));
      }
      super.onCreate();
   }
}
