/*
 * Binds ViewWithFragmentCBuilder as Hilt's ViewWithFragmentComponentBuilder;
 * @DisableInstallInCheck lets this module omit @InstallIn.
 */
package com.melnotro;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

import unnamed.ViewWithFragmentCBuilder;

@DisableInstallInCheck
interface MelnoTroHiltApp_HiltComponents$ViewWithFragmentCBuilderModule {
  ViewWithFragmentComponentBuilder bind(ViewWithFragmentCBuilder builder);
}
