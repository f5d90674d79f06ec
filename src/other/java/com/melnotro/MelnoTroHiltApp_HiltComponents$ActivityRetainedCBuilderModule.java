/*
 * Binds ActivityRetainedCBuilder as Hilt's ActivityRetainedComponentBuilder;
 * @DisableInstallInCheck lets this module omit @InstallIn.
 */
package com.melnotro;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

import unnamed.ActivityRetainedCBuilder;

@DisableInstallInCheck
interface MelnoTroHiltApp_HiltComponents$ActivityRetainedCBuilderModule {
  ActivityRetainedComponentBuilder bind(ActivityRetainedCBuilder builder);
}
