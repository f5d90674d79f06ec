/*
 * Holds one static provide method that always returns true; the constructor is private.
 */
package com.calnelin.app.screens.users;

public final class UsersViewModel_HiltModules$KeyModule {
  private UsersViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
