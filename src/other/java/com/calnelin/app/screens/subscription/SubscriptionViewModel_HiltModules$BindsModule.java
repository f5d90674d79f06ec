/*
 * Declares an abstract method that exposes SubscriptionViewModel as a ViewModel; the class cannot
 * be instantiated.
 */
package com.calnelin.app.screens.subscription;

import unnamed.ViewModel;

public abstract class SubscriptionViewModel_HiltModules$BindsModule {
  private SubscriptionViewModel_HiltModules$BindsModule() {}

  public abstract ViewModel binds(SubscriptionViewModel vm);
}
