/*
 * Binds ActivityCBuilder as Hilt's ActivityComponentBuilder; @DisableInstallInCheck lets this
 * module omit @InstallIn.
 */
package com.melnotro;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

import unnamed.ActivityCBuilder;

@DisableInstallInCheck
interface MelnoTroHiltApp_HiltComponents$ActivityCBuilderModule {
  ActivityComponentBuilder bind(ActivityCBuilder builder);
}
