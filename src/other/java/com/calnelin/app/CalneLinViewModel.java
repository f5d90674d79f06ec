/*
 * View model that gives the UI the preferences, in-app message manager and authentication state.
 * Sign-out is passed straight to the auth repository.
 */
package com.calnelin.app;

import com.calnelin.app.core.AppPreferences;
import com.calnelin.app.core.InAppMessageManager;

import unnamed.AuthRepository;
import unnamed.BaseViewModel;
import unnamed.ColorOf;
import unnamed.ReadOnlyState;

public final class CalneLinViewModel extends BaseViewModel {
   private final AuthRepository authRepo;
   private final AppPreferences appPreferences;
   private final InAppMessageManager inAppMessageManager;
   private final ReadOnlyState authState;
   public static final int $stable = 8;

   public CalneLinViewModel(AuthRepository authRepo, AppPreferences appPreferences, InAppMessageManager inAppMessageManager) {
      this.authRepo = authRepo;
      this.appPreferences = appPreferences;
      this.inAppMessageManager = inAppMessageManager;
      // The state is obtained once, tied to this view model's scope, so every getAuthState call
      // returns the same object.
      this.authState = authRepo.getAuthState(ColorOf.scopeOf(this));
   }

   public final AppPreferences getAppPreferences() {
      return appPreferences;
   }

   public final InAppMessageManager getInAppMessageManager() {
      return inAppMessageManager;
   }

   public final ReadOnlyState getAuthState() {
      return authState;
   }

   public final void signOut() {
      authRepo.signOut();
   }
}
