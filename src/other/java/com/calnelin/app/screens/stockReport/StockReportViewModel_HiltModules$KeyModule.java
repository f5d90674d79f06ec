/*
 * Offers a static provide method that always returns true; the class cannot be instantiated.
 */
package com.calnelin.app.screens.stockReport;

public final class StockReportViewModel_HiltModules$KeyModule {
  private StockReportViewModel_HiltModules$KeyModule() {}

  public static boolean provide() {
    return true;
  }
}
