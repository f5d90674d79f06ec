package com.calnelin.app;

public final class CalneLinViewModel_HiltModules$KeyModule {
   private CalneLinViewModel_HiltModules$KeyModule() {
   }

   /**
    * Returns true unconditionally; Hilt uses it as the key entry for CalneLinViewModel.
    */
   public static boolean provide() {
      return true;
   }
}
