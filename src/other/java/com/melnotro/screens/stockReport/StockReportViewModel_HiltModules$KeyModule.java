/*
 * Adds an entry to Hilt's view-model key set in ActivityRetainedComponent, which survives
 * configuration changes; provide contributes the constant true as that entry.
 */
package com.melnotro.screens.stockReport;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn(ActivityRetainedComponent.class)
public final class StockReportViewModel_HiltModules$KeyModule {
  private StockReportViewModel_HiltModules$KeyModule() {
  }

  @HiltViewModelMap.KeySet
  public static boolean provide() {
    return true;
  }
}
