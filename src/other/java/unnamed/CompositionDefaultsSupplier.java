/*
 * Supplies one default value per numeric id. Construction fixes the id, and each invoke call runs
 * the matching switch branch, so one class serves as many separate Function0 defaults. Some
 * branches return shared constants, some build a new object on every call, some read a static
 * local and return null, and two always throw. Ids 19 to 28, and any id without its own case,
 * produce serializers for navigation routes. Id 19 builds the sealed serializer that covers every
 * listed route type.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.UUID;

public final class CompositionDefaultsSupplier implements Function0 {
    /**
     * Selects the branch in invoke and never changes after construction.
     */
    public final int id;

    public CompositionDefaultsSupplier(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        // Ids outside 0 to 28, negative ones included, fall to the default branch and get the
        // Invoice route serializer. A mistyped id therefore returns that serializer instead of
        // failing.
        switch (this.id) {
            case 0:
                return InitialValues.DEFAULT;
            // Passes Boolean.FALSE to androidx.compose.runtime.f.j and returns the result. Cases
            // 15, 16 and 17 make the same call with null, null and Boolean.FALSE.
            case 1:
                return androidx.compose.runtime.f.j(Boolean.FALSE);
            case 2: {
                // reading the local forces its holder to initialize
                ModifierElement element = ViewLocals.local;
                return null;
            }
            // Invoking with id 3 always throws IllegalStateException, so this default never hands
            // back a value. Id 7 behaves the same way with its own message.
            case 3:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            // Like case 2, this reads a static local and then returns null. Cases 5 and 8 follow
            // the same pattern with their own holders.
            case 4: {
                ModifierElement element = OwnerLocals.local;
                return null;
            }
            case 5: {
                ModifierElement element = RegistryLocals.local;
                return null;
            }
            // Reads ArrangementLocals.local and then returns a shared default instead of null.
            // Cases 9 and 14 pair a local read with Boolean.FALSE and DefaultStyle.VALUE in the
            // same way.
            case 6: {
                CompositionLocalKey compositionLocalKey = ArrangementLocals.local;
                return ArrangementValues.DEFAULT;
            }
            case 7:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 8: {
                ModifierElement element = StoreLocals.local;
                return null;
            }
            case 9: {
                CompositionLocalKey compositionLocalKey = FlagLocals.local;
                return Boolean.FALSE;
            }
            case 10:
                return SharedDefaults.INSTANCE;
            // Each call generates a new random UUID, so a caller that needs one stable identifier
            // must keep the first result.
            case 11:
                return UUID.randomUUID();
            // Cases 12, 13 and 18 construct a new object on every call, so results are never
            // shared between invocations.
            case 12:
                return new DefaultContainer();
            case 13:
                return new DefaultRegistry();
            case 14: {
                StyleLocalKey styleLocalKey = StyleLocals.local;
                return DefaultStyle.VALUE;
            }
            case 15:
                return androidx.compose.runtime.f.j(null);
            case 16:
                return androidx.compose.runtime.f.j(null);
            case 17:
                return androidx.compose.runtime.f.j(Boolean.FALSE);
            case 18:
                return new StateContainer();
            // Builds the sealed serializer for Route. The subclasses and serializers arrays are
            // parallel, so the serializer at index i must handle the class at index i.
            // ParameterizedRoute sits at index 11 in both arrays and uses
            // ParameterizedRouteSerializer.INSTANCE, while every other route gets a
            // SingletonSerializer around its INSTANCE. Adding or moving a route means editing both
            // arrays at the same position.
            case 19: {
                ClassRef routeClass = ClassRefs.of(Route.class);
                TypeRef[] subclasses = {ClassRefs.of(AccountRoute.class), ClassRefs.of(AckHistoryDetailRoute.class),
                        ClassRefs.of(BookingsRoute.class), ClassRefs.of(CaptureCustomerRoute.class),
                        ClassRefs.of(ChangeMobileRoute.class), ClassRefs.of(DDAcknowledgementRoute.class),
                        ClassRefs.of(GeneralSettingsRoute.class), ClassRefs.of(HomeRoute.class),
                        ClassRefs.of(HomeGraphRoute.class), ClassRefs.of(InvoiceRoute.class),
                        ClassRefs.of(InvoicesRoute.class), ClassRefs.of(ParameterizedRoute.class),
                        ClassRefs.of(PrinterConnectionRoute.class), ClassRefs.of(QrScannerRoute.class),
                        ClassRefs.of(ShopAreaRegistrationRoute.class), ClassRefs.of(StockReportRoute.class),
                        ClassRefs.of(SubscriptionRoute.class), ClassRefs.of(UpdateGstinRoute.class),
                        ClassRefs.of(UpdatePinRoute.class), ClassRefs.of(UsersRoute.class)};
                // Each first argument is the serial name for that route, and the UpdateGstinRoute
                // entry uses the spelling UpdateGSTIN. Cases 20 to 28 and the default repeat some
                // of these names, so renaming one must be done in both places.
                SingletonSerializer account = new SingletonSerializer("com.calnelin.app.navigation.Route.Account", AccountRoute.INSTANCE, new Annotation[0]);
                SingletonSerializer ackHistoryDetail = new SingletonSerializer("com.calnelin.app.navigation.Route.AckHistoryDetail", AckHistoryDetailRoute.INSTANCE, new Annotation[0]);
                SingletonSerializer bookings = new SingletonSerializer("com.calnelin.app.navigation.Route.Bookings", BookingsRoute.INSTANCE, new Annotation[0]);
                SingletonSerializer captureCustomer = new SingletonSerializer("com.calnelin.app.navigation.Route.CaptureCustomer", CaptureCustomerRoute.INSTANCE, new Annotation[0]);
                SingletonSerializer changeMobile = new SingletonSerializer("com.calnelin.app.navigation.Route.ChangeMobile", ChangeMobileRoute.INSTANCE, new Annotation[0]);
                SingletonSerializer ddAcknowledgement = new SingletonSerializer("com.calnelin.app.navigation.Route.DDAcknowledgement", DDAcknowledgementRoute.INSTANCE, new Annotation[0]);
                SingletonSerializer generalSettings = new SingletonSerializer("com.calnelin.app.navigation.Route.GeneralSettings", GeneralSettingsRoute.INSTANCE, new Annotation[0]);
                SingletonSerializer home = new SingletonSerializer("com.calnelin.app.navigation.Route.Home", HomeRoute.INSTANCE, new Annotation[0]);
                SingletonSerializer homeGraph = new SingletonSerializer("com.calnelin.app.navigation.Route.HomeGraph", HomeGraphRoute.INSTANCE, new Annotation[0]);
                SingletonSerializer invoice = new SingletonSerializer("com.calnelin.app.navigation.Route.Invoice", InvoiceRoute.INSTANCE, new Annotation[0]);
                SingletonSerializer invoices = new SingletonSerializer("com.calnelin.app.navigation.Route.Invoices", InvoicesRoute.INSTANCE, new Annotation[0]);
                SingletonSerializer printerConnection = new SingletonSerializer("com.calnelin.app.navigation.Route.PrinterConnection", PrinterConnectionRoute.INSTANCE, new Annotation[0]);
                SingletonSerializer qrScanner = new SingletonSerializer("com.calnelin.app.navigation.Route.QrScanner", QrScannerRoute.INSTANCE, new Annotation[0]);
                SingletonSerializer shopAreaRegistration = new SingletonSerializer("com.calnelin.app.navigation.Route.ShopAreaRegistration", ShopAreaRegistrationRoute.INSTANCE, new Annotation[0]);
                SingletonSerializer stockReport = new SingletonSerializer("com.calnelin.app.navigation.Route.StockReport", StockReportRoute.INSTANCE, new Annotation[0]);
                SingletonSerializer subscription = new SingletonSerializer("com.calnelin.app.navigation.Route.Subscription", SubscriptionRoute.INSTANCE, new Annotation[0]);
                SingletonSerializer updateGstin = new SingletonSerializer("com.calnelin.app.navigation.Route.UpdateGSTIN", UpdateGstinRoute.INSTANCE, new Annotation[0]);
                SingletonSerializer updatePin = new SingletonSerializer("com.calnelin.app.navigation.Route.UpdatePin", UpdatePinRoute.INSTANCE, new Annotation[0]);
                SingletonSerializer users = new SingletonSerializer("com.calnelin.app.navigation.Route.Users", UsersRoute.INSTANCE, new Annotation[0]);
                ValueSerializer[] serializers = {account, ackHistoryDetail, bookings, captureCustomer, changeMobile,
                        ddAcknowledgement, generalSettings, home, homeGraph, invoice, invoices,
                        ParameterizedRouteSerializer.INSTANCE, printerConnection, qrScanner, shopAreaRegistration,
                        stockReport, subscription, updateGstin, updatePin, users};
                return new SealedSerializer(routeClass, subclasses, serializers, new Annotation[0]);
            }
            // Ids 20 to 28 each build one standalone route serializer, following the array order
            // of case 19 starting from Account. A new instance is created on every call rather
            // than reused.
            case 20:
                return new SingletonSerializer("com.calnelin.app.navigation.Route.Account", AccountRoute.INSTANCE, new Annotation[0]);
            case 21:
                return new SingletonSerializer("com.calnelin.app.navigation.Route.AckHistoryDetail", AckHistoryDetailRoute.INSTANCE, new Annotation[0]);
            case 22:
                return new SingletonSerializer("com.calnelin.app.navigation.Route.Bookings", BookingsRoute.INSTANCE, new Annotation[0]);
            case 23:
                return new SingletonSerializer("com.calnelin.app.navigation.Route.CaptureCustomer", CaptureCustomerRoute.INSTANCE, new Annotation[0]);
            case 24:
                return new SingletonSerializer("com.calnelin.app.navigation.Route.ChangeMobile", ChangeMobileRoute.INSTANCE, new Annotation[0]);
            case 25:
                return new SingletonSerializer("com.calnelin.app.navigation.Route.DDAcknowledgement", DDAcknowledgementRoute.INSTANCE, new Annotation[0]);
            case 26:
                return new SingletonSerializer("com.calnelin.app.navigation.Route.GeneralSettings", GeneralSettingsRoute.INSTANCE, new Annotation[0]);
            case 27:
                return new SingletonSerializer("com.calnelin.app.navigation.Route.Home", HomeRoute.INSTANCE, new Annotation[0]);
            case 28:
                return new SingletonSerializer("com.calnelin.app.navigation.Route.HomeGraph", HomeGraphRoute.INSTANCE, new Annotation[0]);
            // Invoice comes next in that order and would be id 29; here it is the fallback for
            // every unmatched id.
            default:
                return new SingletonSerializer("com.calnelin.app.navigation.Route.Invoice", InvoiceRoute.INSTANCE, new Annotation[0]);
        }
    }
}
