/*
 * Binds ViewCBuilder as Hilt's ViewComponentBuilder; @DisableInstallInCheck lets this module omit
 * @InstallIn.
 */
package com.melnotro;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

import unnamed.ViewCBuilder;

@DisableInstallInCheck
interface MelnoTroHiltApp_HiltComponents$ViewCBuilderModule {
  ViewComponentBuilder bind(ViewCBuilder builder);
}
