package com.calnelin.app;

import unnamed.BaseViewModel;

public abstract class CalneLinViewModel_HiltModules$BindsModule {
   private CalneLinViewModel_HiltModules$BindsModule() {
   }

   /**
    * Lets Hilt supply CalneLinViewModel where a BaseViewModel is asked for.
    */
   public abstract BaseViewModel binds(CalneLinViewModel viewModel);
}
