/*
 * Installed in ViewModelComponent, adds AccountViewModel to Hilt's view model map through an
 * abstract binding. The private constructor blocks outside subclasses.
 */
package com.melnotro.screens.account;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import unnamed.ViewModelInstance;

@InstallIn(ViewModelComponent.class)
public abstract class AccountViewModel_HiltModules$BindsModule {
  private AccountViewModel_HiltModules$BindsModule() {
  }

  @HiltViewModelMap
  public abstract ViewModelInstance binds(AccountViewModel vm);
}
