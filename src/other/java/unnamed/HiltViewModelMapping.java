/*
 * Builds the map from view-model class-name strings to ViewModelSource instances, held in thirty
 * public fields. getHiltViewModelMap reads every field at call time and inserts each one exactly
 * once under its own fully qualified class-name key. It then wraps the built ImmutableMap in
 * ViewModelMapImpl. The assisted map is separate and uses none of the fields. The fields must be
 * assigned before getHiltViewModelMap runs, because the map captures whatever they hold at that
 * moment.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory$ViewModelFactoriesEntryPoint;

import java.util.Map;

public final class HiltViewModelMapping implements HiltViewModelFactory$ViewModelFactoriesEntryPoint, ViewModelMapSource {
  /**
   * Every ViewModelSource field below is public and mutable and has no initializer. The class
   * never assigns them itself, so any value the map sees must be set from outside before
   * getHiltViewModelMap is called.
   */
  public ViewModelSource subscriptionViewModelSource;

  public ViewModelSource updateGstinViewModelSource;

  public ViewModelSource updatePinViewModelSource;

  public ViewModelSource usersViewModelSource;

  public ViewModelSource accountViewModelSource;

  public ViewModelSource bookingsViewModelSource;

  public ViewModelSource buyerAuthViewModelSource;

  public ViewModelSource buyerInfoViewModelSource;

  public ViewModelSource captureCustomerViewModelSource;

  public ViewModelSource changeMobileViewModelSource;

  public ViewModelSource changePinViewModelSource;

  public ViewModelSource currentStockTableViewModelSource;

  public ViewModelSource ddAcknowledgementViewModelSource;

  public ViewModelSource deviceRegistrationViewModelSource;

  public ViewModelSource fingerprintCaptureViewModelSource;

  public ViewModelSource generalSettingsViewModelSource;

  public ViewModelSource globalViewModelSource;

  public ViewModelSource homeScreenViewModelSource;

  public ViewModelSource invoiceViewModelSource;

  public ViewModelSource invoicesViewModelSource;

  public ViewModelSource appViewModelSource;

  public ViewModelSource languageViewModelSource;

  public ViewModelSource makeSaleViewModelSource;

  public ViewModelSource priceUpdaterViewModelSource;

  public ViewModelSource printerConnectionViewModelSource;

  public ViewModelSource retailUserSignInViewModelSource;

  public ViewModelSource reverseDispatchViewModelSource;

  public ViewModelSource shopAreaRegistrationViewModelSource;

  public ViewModelSource signInViewModelSource;

  public ViewModelSource stockReportViewModelSource;

  @Override
  public final Map getHiltViewModelAssistedMap() {
    return ImmutableMap.d();
  }

  @Override
  public final Map getHiltViewModelMap() {
    // The expected size of 30 matches the thirty put calls below, one per field; adding or
    // removing a view model means changing this count and the builder capacity on the next line
    // together.
    MathUtils.checkExpectedSize(30, "expectedSize");
    // The builder is sized up front for the thirty entries, so the puts below do not grow it.
    com.google.common.collect.a builder = new com.google.common.collect.a(30);
    // The static reads before some entries are kept as generated; their values are unused.
    int accountKey = InfoIconCache.keyMarker;
    // Each key is the view model's fully qualified class name as a string, and the value is the
    // field's current ViewModelSource; a typo in a key leaves that view model with no entry under
    // its real name.
    builder.b("com.calnelin.app.screens.account.AccountViewModel", accountViewModelSource);
    int bookingsKey = StringComparer.ZERO_INDEX;
    builder.b("com.calnelin.app.screens.bookings.BookingsViewModel", bookingsViewModelSource);
    int buyerAuthKey = ViewModelKeys.keyMarker;
    builder.b("com.calnelin.app.screens.captureCustomer.BuyerAuthViewModel", buyerAuthViewModelSource);
    int buyerInfoKey = ComposableLambdaFactory.keyMarker;
    builder.b("com.calnelin.app.components.BuyerInfoViewModel", buyerInfoViewModelSource);
    int captureCustomerKey = ViewModelKeys.keyMarker;
    builder.b("com.calnelin.app.screens.captureCustomer.CaptureCustomerViewModel", captureCustomerViewModelSource);
    int changeMobileKey = ReportTable.keyMarker;
    builder.b("com.calnelin.app.screens.changeMobile.ChangeMobileViewModel", changeMobileViewModelSource);
    int changePinKey = StringComparer.ZERO_INDEX;
    builder.b("com.calnelin.app.screens.changePIN.ChangePINViewModel", changePinViewModelSource);
    int currentStockTableKey = InfoIconCache.keyMarker;
    builder.b(
        "com.calnelin.app.screens.home.components.currentStockTable.CurrentStockTableViewModel",
        currentStockTableViewModelSource);
    int ddAcknowledgementKey = AppModules.keyMarker;
    builder.b(
        "com.calnelin.app.screens.ddAcknowledgement.DDAcknowledgementViewModel",
        ddAcknowledgementViewModelSource);
    int deviceRegistrationKey = MathUtils.keyMarker;
    builder.b(
        "com.calnelin.app.screens.deviceRegistration.DeviceRegistrationViewModel",
        deviceRegistrationViewModelSource);
    int fingerprintCaptureKey = ColorUtils.keyMarker;
    builder.b("com.calnelin.app.fingerprint.FingerprintCaptureViewModel", fingerprintCaptureViewModelSource);
    int generalSettingsKey = ModifierSize.keyMarker;
    builder.b("com.calnelin.app.screens.settings.GeneralSettingsViewModel", generalSettingsViewModelSource);
    int globalKey = Dimension.keyMarker;
    builder.b("com.calnelin.app.viewModels.GlobalViewModel", globalViewModelSource);
    int homeScreenKey = ColorUtils.keyMarker;
    builder.b("com.calnelin.app.screens.home.HomeScreenViewModel", homeScreenViewModelSource);
    int invoiceKey = ModifierSize.keyMarker;
    builder.b("com.calnelin.app.screens.invoice.InvoiceViewModel", invoiceViewModelSource);
    int invoicesKey = InfoIconCache.keyMarker;
    builder.b("com.calnelin.app.screens.invoices.InvoicesViewModel", invoicesViewModelSource);
    int appKey = BookingProductRow.keyMarker;
    builder.b("com.calnelin.app.CalneLinViewModel", appViewModelSource);
    int languageKey = MathUtils.keyMarker;
    builder.b("com.calnelin.app.viewModels.LanguageViewModel", languageViewModelSource);
    // The remaining entries, from here to the end, are put without any preceding static read.
    builder.b("com.calnelin.app.screens.makeSale.MakeSaleViewModel", makeSaleViewModelSource);
    builder.b(
        "com.calnelin.app.screens.home.components.currentStockTable.PriceUpdaterViewModel",
        priceUpdaterViewModelSource);
    builder.b("com.calnelin.app.screens.printer.PrinterConnectionViewModel", printerConnectionViewModelSource);
    builder.b(
        "com.calnelin.app.screens.retailUserSignIn.RetailUserSignInViewModel",
        retailUserSignInViewModelSource);
    builder.b(
        "com.calnelin.app.screens.reverseDispatch.ReverseDispatchViewModel",
        reverseDispatchViewModelSource);
    builder.b(
        "com.calnelin.app.screens.shopAreaRegistration.ShopAreaRegistrationViewModel",
        shopAreaRegistrationViewModelSource);
    builder.b("com.calnelin.app.screens.signIn.SignInViewModel", signInViewModelSource);
    builder.b("com.calnelin.app.screens.stockReport.StockReportViewModel", stockReportViewModelSource);
    builder.b("com.calnelin.app.screens.subscription.SubscriptionViewModel", subscriptionViewModelSource);
    builder.b("com.calnelin.app.screens.updateGSTIN.UpdateGSTINViewModel", updateGstinViewModelSource);
    builder.b("com.calnelin.app.screens.updatepin.UpdatePinViewModel", updatePinViewModelSource);
    builder.b("com.calnelin.app.screens.users.UsersViewModel", usersViewModelSource);
    // Turns the thirty accumulated entries into an ImmutableMap; entries added to the builder
    // after this point would not appear in the result.
    ImmutableMap map = builder.a(true);
    // Callers get the ImmutableMap wrapped in ViewModelMapImpl rather than the raw map.
    return new ViewModelMapImpl(map);
  }
}
