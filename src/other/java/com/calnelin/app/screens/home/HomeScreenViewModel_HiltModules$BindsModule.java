/*
 * Declares an abstract Hilt binding that exposes HomeScreenViewModel as a ViewModel.
 */
package com.calnelin.app.screens.home;

import unnamed.ViewModel;

public abstract class HomeScreenViewModel_HiltModules$BindsModule {
    public abstract ViewModel binds(HomeScreenViewModel homeScreenViewModel);

    private HomeScreenViewModel_HiltModules$BindsModule() {
    }
}
