/*
 * After an upgrade from an older stored version code, the caches are cleared and 226 is recorded
 * as the last version. Any failure is only logged.
 */
package com.calnelin.app;

import android.content.SharedPreferences;

import com.calnelin.app.core.CacheManager;

import unnamed.Logger2;

public final class CalneLinHiltApp extends Hilt_CalneLinHiltApp {
   public CacheManager cacheManager;

   @Override
   public final void onCreate() {
      // The Hilt base runs first and injects the cacheManager used below.
      super.onCreate();
      try {
         SharedPreferences prefs = this.getSharedPreferences("startup_prefs", 0);
         int lastVersion = prefs.getInt("last_version_code", 0);
         // Clear caches written by older versions after an upgrade
         if (lastVersion > 0 && lastVersion < 226) {
            CacheManager manager = this.cacheManager;
            manager.clearAll();
         }

         if (lastVersion != 226) {
            prefs.edit().putInt("last_version_code", 226).apply();
         }
      } catch (Exception e) {
         Logger2.logWarning(e, "Cache invalidation on upgrade failed");
      }
   }
}
