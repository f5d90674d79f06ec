/*
 * Binds ViewModelCBuilder as Hilt's ViewModelComponentBuilder; @DisableInstallInCheck lets this
 * module omit @InstallIn.
 */
package com.melnotro;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

import unnamed.ViewModelCBuilder;

@DisableInstallInCheck
interface MelnoTroHiltApp_HiltComponents$ViewModelCBuilderModule {
  ViewModelComponentBuilder bind(ViewModelCBuilder builder);
}
