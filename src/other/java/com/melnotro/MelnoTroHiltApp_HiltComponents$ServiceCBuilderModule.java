/*
 * Binds ServiceCBuilder as Hilt's ServiceComponentBuilder; @DisableInstallInCheck lets this module
 * omit @InstallIn.
 */
package com.melnotro;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

import unnamed.ServiceCBuilder;

@DisableInstallInCheck
interface MelnoTroHiltApp_HiltComponents$ServiceCBuilderModule {
  ServiceComponentBuilder bind(ServiceCBuilder builder);
}
