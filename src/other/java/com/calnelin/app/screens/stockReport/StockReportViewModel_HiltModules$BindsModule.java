/*
 * Declares an abstract method that exposes StockReportViewModel as a ViewModel; the class cannot
 * be instantiated.
 */
package com.calnelin.app.screens.stockReport;

import unnamed.ViewModel;

public abstract class StockReportViewModel_HiltModules$BindsModule {
  private StockReportViewModel_HiltModules$BindsModule() {}

  public abstract ViewModel binds(StockReportViewModel vm);
}
