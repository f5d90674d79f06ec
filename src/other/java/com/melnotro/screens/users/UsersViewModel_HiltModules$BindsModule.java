/*
 * Maps UsersViewModel into Hilt's view model map inside the ViewModelComponent, exposing it as a
 * ViewModelInstance through one abstract binding method.
 */
package com.melnotro.screens.users;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import unnamed.ViewModelInstance;

@InstallIn(ViewModelComponent.class)
public abstract class UsersViewModel_HiltModules$BindsModule {
  private UsersViewModel_HiltModules$BindsModule() {}

  @HiltViewModelMap
  public abstract ViewModelInstance binds(UsersViewModel vm);
}
