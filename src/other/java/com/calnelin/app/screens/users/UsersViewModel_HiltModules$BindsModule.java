/*
 * Declares an abstract binds method mapping a UsersViewModel to BaseViewModel; the private
 * constructor blocks any instance.
 */
package com.calnelin.app.screens.users;

import unnamed.BaseViewModel;

public abstract class UsersViewModel_HiltModules$BindsModule {
  private UsersViewModel_HiltModules$BindsModule() {
  }

  public abstract BaseViewModel binds(UsersViewModel vm);
}
