/*
 * Composes the change-mobile form inside a column that fills its space at fraction 1.0, takes the
 * scaffold's inner padding plus a further padding of 16, spaces its children 20 apart and centres
 * them horizontally. Each call first checks the changed bits and the composer to see whether it
 * may skip. Otherwise it emits the column node and reads the latest UI state and shop data. It
 * then wraps three ChangeMobileViewModel methods as remembered function references, which are
 * rebuilt only when the view-model instance changes, and hands everything to ChangeMobileForm.
 */
package com.calnelin.app.screens.changeMobile;

import androidx.compose.ui.node.d;

import com.calnelin.app.models.Shop;

import unnamed.AlignmentValues;
import unnamed.ArrangementValues;
import unnamed.ChangeMobileComponents;
import unnamed.ChangeMobileUiState;
import unnamed.ColumnMeasurePolicy;
import unnamed.ComposableContent;
import unnamed.ComposeCoroutineScope;
import unnamed.ComposeNodeFactory;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.ComposerUpdater;
import unnamed.CompositionLocalMap;
import unnamed.ContentPadding;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.MeasurePolicy;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.ModifierUtils;
import unnamed.MultiValueHolder;
import unnamed.MutableState;
import unnamed.SizeModifiers;
import unnamed.Unit;

// Renders the change-mobile screen body (the form, in a padded column) inside the shell's ScreenScaffold.
public final class ChangeMobileContent implements ComposableContent {
    /**
     * Supplies the retailer id and mobile number, which are read again on each composition that is
     * not skipped.
     */
    public final Shop shop;
    public final ComposeCoroutineScope coroutineScope;
    public final ChangeMobileViewModel viewModel;
    /**
     * The holder's current value is read each time the body composes, so a newer UI state reaches
     * the form on recomposition.
     */
    public final MutableState<ChangeMobileUiState> uiState;

    public ChangeMobileContent(Shop shop, ComposeCoroutineScope coroutineScope, ChangeMobileViewModel viewModel,
                               MutableState<ChangeMobileUiState> uiState) {
        this.shop = shop;
        this.coroutineScope = coroutineScope;
        this.viewModel = viewModel;
        this.uiState = uiState;
    }

    /** Composes the [ChangeMobileForm]. */
    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        ContentPadding innerPadding = (ContentPadding) paddingArg;
        Composer column = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // When the caller left the padding bits (mask 6) empty, the padding is compared here: 4
        // marks it changed and 2 marks it unchanged.
        if ((changed & 6) == 0) {
            changed |= ((ComposerImpl) column).changed(innerPadding) ? 4 : 2;
        }
        // Skips only when the bits under mask 0x13 equal 0x12 and the composer allows skipping.
        // For example, changed 0x12 may skip, while 0x14 (padding changed) masks to 0x10 and 0x13
        // keeps its low bit, so both must compose.
        if ((changed & 0x13) != 0x12 || !((ComposerImpl) column).isSkipping()) {
            // Order matters: the size fraction is applied first, then the scaffold's inner
            // padding, then the extra padding of 16, so the margin sits inside the insets.
            Modifier padded = ModifierUtils.padding(
                    ModifierUtils.applyContentPadding(
                            SizeModifiers.fraction(ModifierCompanion.INSTANCE, 1.0F),
                            innerPadding
                    ),
                    16
            );
            MeasurePolicy measurePolicy =
                    ColumnMeasurePolicy.measurePolicy(ArrangementValues.spacedBy(20), AlignmentValues.centerHorizontally, column, 6);
            ComposerImpl composer = (ComposerImpl) column;
            // Folds the 64-bit composite key into an int before it is stored on the node.
            int hash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap localMap = composer.getCurrentLocalMap();
            Modifier modifier = androidx.compose.ui.b.c(column, padded);
            ComposeNodeFactory.Companion.getClass();

            Function0 factory = d.b;
            // A fresh node is created only while the composer is inserting, which is the first
            // composition at this spot. On recomposition the existing node is reused, so the
            // setters below update it in place.
            composer.startNodeGroup();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }

            ComposerUpdater.set(column, d.f, measurePolicy);
            ComposerUpdater.set(column, d.e, localMap);
            ComposerUpdater.setInt(column, hash, d.g);
            ComposerUpdater.init(column, d.h_2);
            ComposerUpdater.set(column, d.d, modifier);

            // The state, retailer id and mobile number are read after the node is set up, so every
            // recomposition passes the latest values. The mobile number is turned into text for
            // the form.
            ChangeMobileUiState currentUiState = uiState.getValue();
            long retailerId = shop.getRetailerId();
            String mobileNo = String.valueOf(shop.getMobileNo());

            // Each of the three remember blocks below follows one pattern. The stored reference is
            // kept unless the view-model instance changed or nothing is stored yet (the
            // ComposerEmpty sentinel), so the form receives the same function objects across
            // recompositions.
            composer.startReplaceGroup(5004770);
            ChangeMobileViewModel vm = viewModel;

            boolean invalidated = composer.changedInstance(vm);
            Object rememberSendOTP = composer.rememberedValue();
            MultiValueHolder multiValueHolder = ComposerEmpty.INSTANCE;

            if (invalidated || rememberSendOTP == multiValueHolder) {
                // Binds sendOTP, which takes three strings and returns a Job, as a three-argument
                // function on vm.
                ChangeMobileScreenKt$ChangeMobileScreen$3$1$1$1 callableReference =
                        new ChangeMobileScreenKt$ChangeMobileScreen$3$1$1$1(
                                3,
                                vm,
                                ChangeMobileViewModel.class,
                                "sendOTP",
                                "sendOTP(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)Lkotlinx/coroutines/Job;",
                                8
                        );
                composer.updateRememberedValue(callableReference);
                rememberSendOTP = callableReference;
            }
            ComposableContent sendOtp = (ComposableContent) rememberSendOTP;
            composer.endReplaceGroup(false);

            composer.startReplaceGroup(5004770);

            boolean invalidated2 = composer.changedInstance(vm);
            Object verifyRef = composer.rememberedValue();
            if (invalidated2 || verifyRef == multiValueHolder) {
                // Binds verifyOTP, which takes one string, as a one-argument function.
                ChangeMobileScreenKt$ChangeMobileScreen$3$1$2$1
                verifyReference =
                        new ChangeMobileScreenKt$ChangeMobileScreen$3$1$2$1(1, vm, ChangeMobileViewModel.class, "verifyOTP",
                                "verifyOTP(Ljava/lang/String;)Lkotlinx/coroutines/Job;", 8);
                composer.updateRememberedValue(verifyReference);
                verifyRef = verifyReference;
            }
            Function1<Object, Unit> verifyOTP = (Function1<Object, Unit>) verifyRef;
            composer.endReplaceGroup(false);

            composer.startReplaceGroup(5004770);
            boolean invalidated3 = composer.changedInstance(vm);
            Object cancelRef = composer.rememberedValue();

            if (invalidated3 || cancelRef == multiValueHolder) {
                // Binds cancelOTP, which takes no arguments, as a zero-argument function.
                ChangeMobileScreenKt$ChangeMobileScreen$3$1$3$1
                cancelReference =
                        new ChangeMobileScreenKt$ChangeMobileScreen$3$1$3$1(0, vm, ChangeMobileViewModel.class, "cancelOTP",
                                "cancelOTP()V", 0);
                composer.updateRememberedValue(cancelReference);
                cancelRef = cancelReference;
            }
            Function0<Unit> cancelOTP = (Function0<Unit>) cancelRef;
            composer.endReplaceGroup(false);

            // The form receives the three bound references together with the coroutine scope and
            // this composer.
            ChangeMobileComponents.ChangeMobileForm(
                    currentUiState,
                    retailerId,
                    mobileNo,
                    coroutineScope,
                    sendOtp,
                    verifyOTP,
                    cancelOTP,
                    null,
                    column,
                    0
            );

            composer.endReplaceGroup(true);
        } else {
            ((ComposerImpl) column).skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
