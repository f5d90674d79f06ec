/*
 * Binds FragmentCBuilder as Hilt's FragmentComponentBuilder; @DisableInstallInCheck lets this
 * module omit @InstallIn.
 */
package com.melnotro;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

import unnamed.FragmentCBuilder;

@DisableInstallInCheck
interface MelnoTroHiltApp_HiltComponents$FragmentCBuilderModule {
  FragmentComponentBuilder bind(FragmentCBuilder builder);
}
