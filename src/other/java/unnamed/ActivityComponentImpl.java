/*
 * Acts as the per-activity dependency component: it keeps the app-wide component and the
 * activity-retained component it was built from, and hands out builders for fragment, view and
 * view-model child components. Every view-model builder it creates gets those same two parent
 * references, so view models can draw bindings from both scopes. getHiltInternalFactoryFactory
 * pairs the class-name key map from getViewModelKeys with a fresh view-model builder, which is
 * what Hilt's default view-model factory is built from. Nothing is cached: each accessor call
 * builds new objects, including a new immutable key map.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;
import com.calnelin.app.CalneLinActivity;
import com.calnelin.app.CalneLinActivity_GeneratedInjector;
import com.calnelin.app.CalneLinViewModel_HiltModules$KeyModule;
import com.calnelin.app.components.BuyerInfoViewModel_HiltModules$KeyModule;
import com.calnelin.app.fingerprint.FingerprintCaptureViewModel_HiltModules$KeyModule;
import com.calnelin.app.screens.account.AccountViewModel_HiltModules$KeyModule;
import com.calnelin.app.screens.bookings.BookingsViewModel_HiltModules$KeyModule;
import com.calnelin.app.screens.captureCustomer.BuyerAuthViewModel_HiltModules$KeyModule;
import com.calnelin.app.screens.captureCustomer.CaptureCustomerViewModel_HiltModules$KeyModule;
import com.calnelin.app.screens.changeMobile.ChangeMobileViewModel_HiltModules$KeyModule;
import com.calnelin.app.screens.changePIN.ChangePINViewModel_HiltModules$KeyModule;
import com.calnelin.app.screens.ddAcknowledgement.DDAcknowledgementViewModel_HiltModules$KeyModule;
import com.calnelin.app.screens.deviceRegistration.DeviceRegistrationViewModel_HiltModules$KeyModule;
import com.calnelin.app.screens.home.HomeScreenViewModel_HiltModules$KeyModule;
import com.calnelin.app.screens.home.components.currentStockTable.CurrentStockTableViewModel_HiltModules$KeyModule;
import com.calnelin.app.screens.home.components.currentStockTable.PriceUpdaterViewModel_HiltModules$KeyModule;
import com.calnelin.app.screens.invoice.InvoiceViewModel_HiltModules$KeyModule;
import com.calnelin.app.screens.invoices.InvoicesViewModel_HiltModules$KeyModule;
import com.calnelin.app.screens.makeSale.MakeSaleViewModel_HiltModules$KeyModule;
import com.calnelin.app.screens.payment.PaymentActivity;
import com.calnelin.app.screens.payment.PaymentActivity_GeneratedInjector;
import com.calnelin.app.screens.printer.PrinterConnectionViewModel_HiltModules$KeyModule;
import com.calnelin.app.screens.retailUserSignIn.RetailUserSignInViewModel_HiltModules$KeyModule;
import com.calnelin.app.screens.reverseDispatch.ReverseDispatchViewModel_HiltModules$KeyModule;
import com.calnelin.app.screens.settings.GeneralSettingsViewModel_HiltModules$KeyModule;
import com.calnelin.app.screens.shopAreaRegistration.ShopAreaRegistrationViewModel_HiltModules$KeyModule;
import com.calnelin.app.screens.signIn.SignInViewModel_HiltModules$KeyModule;
import com.calnelin.app.screens.stockReport.StockReportViewModel_HiltModules$KeyModule;
import com.calnelin.app.screens.subscription.SubscriptionViewModel_HiltModules$KeyModule;
import com.calnelin.app.screens.updateGSTIN.UpdateGSTINViewModel_HiltModules$KeyModule;
import com.calnelin.app.screens.updatepin.UpdatePinViewModel_HiltModules$KeyModule;
import com.calnelin.app.screens.users.UsersViewModel_HiltModules$KeyModule;
import com.calnelin.app.viewModels.GlobalViewModel_HiltModules$KeyModule;
import com.calnelin.app.viewModels.LanguageViewModel_HiltModules$KeyModule;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories$ActivityEntryPoint;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories$InternalFactoryFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager$FragmentComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ViewComponentManager$ViewComponentBuilderEntryPoint;

import java.util.Map;

/**
 * Implements the injector interfaces for both activities plus the Hilt entry points that fragment,
 * view and view-model machinery look up on an activity's component, so one instance answers all of
 * those lookups.
 */
public final class ActivityComponentImpl implements CalneLinActivity_GeneratedInjector,
        PaymentActivity_GeneratedInjector,
        DefaultViewModelFactories$ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        FragmentComponentManager$FragmentComponentBuilderEntryPoint,
        ViewComponentManager$ViewComponentBuilderEntryPoint, ComponentHolder {
    /**
     * App-wide parent component, final and set once, then handed to every view-model builder made
     * here.
     */
    public final AppComponent singletonComponent;
    /**
     * Activity-retained parent component, shared the same way, so view models built through this
     * activity see this scope as well as the app-wide one.
     */
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    /**
     * Both parents come from the caller and are stored as given; nothing here checks them.
     */
    public ActivityComponentImpl(AppComponent singletonComponent,
                                    ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public final FragmentComponentFactory fragmentComponentBuilder() {
        // Each call returns a new fragment component builder; the constant argument is passed
        // through unchanged.
        return new FragmentComponentBuilderImpl(9);
    }

    /**
     * Builds the view-model factory inputs: the key map lists the view-model class names this
     * component knows, and the new ViewModelCBuilder is what creates their component. Calling this
     * twice yields two independent builders and two separate key maps.
     */
    @Override
    public final DefaultViewModelFactories$InternalFactoryFactory getHiltInternalFactoryFactory() {
        Map viewModelKeys = getViewModelKeys();
        // The key map and the builder do not depend on each other, so the order of these two steps
        // has no effect.
        ViewModelCBuilder viewModelCBuilder = new ViewModelCBuilder(singletonComponent, activityRetainedComponent);
        return new DefaultViewModelFactories$InternalFactoryFactory(viewModelKeys, viewModelCBuilder);
    }

    @Override
    public final DelegateFactoryMap getViewModelComponentBuilder() {
        // Same construction as inside getHiltInternalFactoryFactory, returned as
        // DelegateFactoryMap for callers that need only the builder.
        return new ViewModelCBuilder(singletonComponent, activityRetainedComponent);
    }

    @Override
    public final void injectCalneLinActivity(CalneLinActivity calneLinActivity) {
    }

    @Override
    public final void injectPaymentActivity(PaymentActivity paymentActivity) {
    }

    @Override
    public final ViewComponentFactory viewComponentBuilder() {
        // A new view component builder per call, just as fragmentComponentBuilder does for
        // fragments.
        return new ViewCBuilder(10);
    }

    /**
     * Keys are the fully qualified class names of the view models this component can create, and
     * each value comes from that view model's KeyModule.provide(). Adding a view model means
     * adding one put line whose string exactly matches its class name; a typo leaves the entry
     * matching no class.
     */
    @Override
    public final Map getViewModelKeys() {
        // The expected size of 30 equals the number of put calls, so the builder sizes its storage
        // once; it is only a sizing hint, so a mismatch costs capacity, not correctness. Guava's
        // build() throws IllegalArgumentException if one class name is put twice, and iteration
        // follows insertion order.
        ImmutableMap<String, Object> map = ImmutableMap.<String, Object>builderWithExpectedSize(30)
                .put("com.calnelin.app.screens.account.AccountViewModel", AccountViewModel_HiltModules$KeyModule.provide())
                .put("com.calnelin.app.screens.bookings.BookingsViewModel", BookingsViewModel_HiltModules$KeyModule.provide())
                .put("com.calnelin.app.screens.captureCustomer.BuyerAuthViewModel", BuyerAuthViewModel_HiltModules$KeyModule.provide())
                .put("com.calnelin.app.components.BuyerInfoViewModel", BuyerInfoViewModel_HiltModules$KeyModule.provide())
                .put("com.calnelin.app.screens.captureCustomer.CaptureCustomerViewModel", CaptureCustomerViewModel_HiltModules$KeyModule.provide())
                .put("com.calnelin.app.screens.changeMobile.ChangeMobileViewModel", ChangeMobileViewModel_HiltModules$KeyModule.provide())
                .put("com.calnelin.app.screens.changePIN.ChangePINViewModel", ChangePINViewModel_HiltModules$KeyModule.provide())
                .put("com.calnelin.app.screens.home.components.currentStockTable.CurrentStockTableViewModel", CurrentStockTableViewModel_HiltModules$KeyModule.provide())
                .put("com.calnelin.app.screens.ddAcknowledgement.DDAcknowledgementViewModel", DDAcknowledgementViewModel_HiltModules$KeyModule.provide())
                .put("com.calnelin.app.screens.deviceRegistration.DeviceRegistrationViewModel", DeviceRegistrationViewModel_HiltModules$KeyModule.provide())
                .put("com.calnelin.app.fingerprint.FingerprintCaptureViewModel", FingerprintCaptureViewModel_HiltModules$KeyModule.provide())
                .put("com.calnelin.app.screens.settings.GeneralSettingsViewModel", GeneralSettingsViewModel_HiltModules$KeyModule.provide())
                .put("com.calnelin.app.viewModels.GlobalViewModel", GlobalViewModel_HiltModules$KeyModule.provide())
                .put("com.calnelin.app.screens.home.HomeScreenViewModel", HomeScreenViewModel_HiltModules$KeyModule.provide())
                .put("com.calnelin.app.screens.invoice.InvoiceViewModel", InvoiceViewModel_HiltModules$KeyModule.provide())
                .put("com.calnelin.app.screens.invoices.InvoicesViewModel", InvoicesViewModel_HiltModules$KeyModule.provide())
                .put("com.calnelin.app.CalneLinViewModel", CalneLinViewModel_HiltModules$KeyModule.provide())
                .put("com.calnelin.app.viewModels.LanguageViewModel", LanguageViewModel_HiltModules$KeyModule.provide())
                .put("com.calnelin.app.screens.makeSale.MakeSaleViewModel", MakeSaleViewModel_HiltModules$KeyModule.provide())
                .put("com.calnelin.app.screens.home.components.currentStockTable.PriceUpdaterViewModel", PriceUpdaterViewModel_HiltModules$KeyModule.provide())
                .put("com.calnelin.app.screens.printer.PrinterConnectionViewModel", PrinterConnectionViewModel_HiltModules$KeyModule.provide())
                .put("com.calnelin.app.screens.retailUserSignIn.RetailUserSignInViewModel", RetailUserSignInViewModel_HiltModules$KeyModule.provide())
                .put("com.calnelin.app.screens.reverseDispatch.ReverseDispatchViewModel", ReverseDispatchViewModel_HiltModules$KeyModule.provide())
                .put("com.calnelin.app.screens.shopAreaRegistration.ShopAreaRegistrationViewModel", ShopAreaRegistrationViewModel_HiltModules$KeyModule.provide())
                .put("com.calnelin.app.screens.signIn.SignInViewModel", SignInViewModel_HiltModules$KeyModule.provide())
                .put("com.calnelin.app.screens.stockReport.StockReportViewModel", StockReportViewModel_HiltModules$KeyModule.provide())
                .put("com.calnelin.app.screens.subscription.SubscriptionViewModel", SubscriptionViewModel_HiltModules$KeyModule.provide())
                .put("com.calnelin.app.screens.updateGSTIN.UpdateGSTINViewModel", UpdateGSTINViewModel_HiltModules$KeyModule.provide())
                .put("com.calnelin.app.screens.updatepin.UpdatePinViewModel", UpdatePinViewModel_HiltModules$KeyModule.provide())
                .put("com.calnelin.app.screens.users.UsersViewModel", UsersViewModel_HiltModules$KeyModule.provide())
                .build();
        // The immutable map is wrapped in ViewModelKeyMap before being returned through the raw
        // Map type.
        return new ViewModelKeyMap(map);
    }
}
