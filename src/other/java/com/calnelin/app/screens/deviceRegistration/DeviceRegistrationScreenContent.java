/*
 * Composable lambda body for the device registration screen, built from four nested layout nodes.
 * A padded root column holds a box, the box holds a header column, and the header column holds a
 * name column. The header column shows a welcome text, the agency and owner names, and the
 * registration form. A weighted spacer below the box fills the rest of the root column. The body
 * reads the four states captured from the screen, remembers five function references bound to the
 * view model, and passes them all to DeviceRegistrationContent. Each node opened with startNode is
 * closed by a matching endReplaceableGroup(true) in reverse order, so any inserted element must
 * respect that nesting.
 */
package com.calnelin.app.screens.deviceRegistration;

import androidx.compose.ui.node.d;

import com.melnotro.R;
import com.calnelin.app.models.Config;
import com.calnelin.app.models.Shop;
import com.calnelin.app.screens.deviceRegistration.components.DeviceRegistrationContentKt;

import unnamed.ArrangementValues;
import unnamed.BoxMeasurePolicy;
import unnamed.ColumnLayoutPolicy;
import unnamed.ColumnMeasurePolicy;
import unnamed.ComposableFunction0;
import unnamed.ComposeHelpers;
import unnamed.ComposeNodeFactory;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.ComposerUpdater;
import unnamed.CompositionContext;
import unnamed.CompositionLocalKey;
import unnamed.DeviceRegistrationState;
import unnamed.DpUtils;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.Function2;
import unnamed.Function4;
import unnamed.HorizontalAlignment;
import unnamed.LayoutPolicy;
import unnamed.LocalTypography;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.ModifierUtils;
import unnamed.MultiValueHolder;
import unnamed.MutableState;
import unnamed.Preconditions;
import unnamed.SizeModifiers;
import unnamed.StringResources;
import unnamed.TextComposable;
import unnamed.TextOverflowValues;
import unnamed.TextStyleHolder;
import unnamed.TypographyHolder;
import unnamed.Unit;
import unnamed.WeightModifier;

/**
 * Holds the values captured by DeviceRegistrationScreen and renders them when invoked with a
 * composer and a change mask. It returns Unit, so it can serve as a two-argument composable
 * lambda.
 */
public final class DeviceRegistrationScreenContent implements Function2 {
    public final Shop shop;
    public final Config config;
    public final DeviceRegistrationViewModel viewModel;
    /**
     * These states are read in invoke. The casts there expect uiState to hold a
     * DeviceRegistrationState, savedAadhaar and savedReferredBy to hold Strings, and isEkyc to
     * hold a Boolean.
     */
    public final MutableState uiState;
    public final MutableState savedAadhaar;
    public final MutableState savedReferredBy;
    public final MutableState isEkyc;

    public DeviceRegistrationScreenContent(Shop shop, Config config, DeviceRegistrationViewModel viewModel, MutableState uiState, MutableState savedAadhaar, MutableState savedReferredBy, MutableState isEkyc) {
        this.shop = shop;
        this.config = config;
        this.viewModel = viewModel;
        this.uiState = uiState;
        this.savedAadhaar = savedAadhaar;
        this.savedReferredBy = savedReferredBy;
        this.isEkyc = isEkyc;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ComposerImpl skipComposer;
        // Only the low two bits of the change mask matter here. A value of 2 lets the lambda skip
        // its body while the composer is skipping; any other value composes the layout.
        if ((((Number) changedArg).intValue() & 3) == 2 && (skipComposer = (ComposerImpl) composer).getSkipping()) {
            skipComposer.skipToGroupEnd();
        } else {
            ModifierCompanion companion = ModifierCompanion.Default;
            // The root column is padded by 10 on every side, spaces its children by 20 and aligns
            // them with columnAlignment. The header column below reuses the same spacing and
            // alignment.
            Modifier rootModifier = ModifierUtils.paddingAll(companion, 10);
            HorizontalAlignment horizontalAlignment = ArrangementValues.columnAlignment;
            float spacing = 20;
            ColumnLayoutPolicy rootMeasurePolicy = ColumnMeasurePolicy.measurePolicy(DpUtils.spacedBy(spacing), horizontalAlignment, composer, 54);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            int compositeKeyHashCode = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionContext compositionContext = composerImpl.currentCompositionLocalMap();
            Modifier rootChain = androidx.compose.ui.b.c(composer, rootModifier);
            ComposeNodeFactory.Companion.getClass();
            // The same node constructor is used for all four nodes.
            Function0 constructor = d.b;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            // The node setters are kept in locals so the three nested nodes below can reuse them.
            Function2 setMeasurePolicy = d.f;
            ComposerUpdater.set(composer, setMeasurePolicy, rootMeasurePolicy);
            Function2 setLocalMap = d.e;
            ComposerUpdater.set(composer, setLocalMap, compositionContext);
            Integer compositeKey = compositeKeyHashCode;
            Function2 setCompositeKeyHash = d.g;
            ComposerUpdater.setInt(composer, compositeKey, setCompositeKeyHash);
            Function1 setMaterialized = d.h_2;
            ComposerUpdater.setOnly(composer, setMaterialized);
            Function2 setModifier = d.d;
            ComposerUpdater.set(composer, setModifier, rootChain);

            // The box uses contentAlignment and gets only the plain companion modifier, so it adds
            // no padding or size of its own.
            LayoutPolicy boxMeasurePolicy = BoxMeasurePolicy.measurePolicy(ArrangementValues.contentAlignment, false);
            int boxKeyHashCode = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionContext boxCompositionContext = composerImpl.currentCompositionLocalMap();
            Modifier boxChain = androidx.compose.ui.b.c(composer, companion);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerUpdater.set(composer, setMeasurePolicy, boxMeasurePolicy);
            ComposerUpdater.set(composer, setLocalMap, boxCompositionContext);
            // For this and the later nodes, the key hash and the setOnly setter are applied
            // through ComposeHelpers.setCompositeKey rather than the separate setInt and setOnly
            // calls used for the root.
            ComposeHelpers.setCompositeKey(boxKeyHashCode, composer, setCompositeKeyHash, composer, setMaterialized);
            ComposerUpdater.set(composer, setModifier, boxChain);

            // Welcome header
            Modifier fillMaxWidth = SizeModifiers.fillMaxWidth(companion, 1.0F);
            // The header column fills the box's width.
            ColumnLayoutPolicy headerMeasurePolicy = ColumnMeasurePolicy.measurePolicy(DpUtils.spacedBy(spacing), horizontalAlignment, composer, 54);
            int headerKeyHashCode = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionContext headerCompositionContext = composerImpl.currentCompositionLocalMap();
            Modifier headerChain = androidx.compose.ui.b.c(composer, fillMaxWidth);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerUpdater.set(composer, setMeasurePolicy, headerMeasurePolicy);
            ComposerUpdater.set(composer, setLocalMap, headerCompositionContext);
            ComposeHelpers.setCompositeKey(headerKeyHashCode, composer, setCompositeKeyHash, composer, setMaterialized);
            ComposerUpdater.set(composer, setModifier, headerChain);

            TextComposable.text(StringResources.stringResource(composer, R.string.welcome), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                    262142);

            // Agency name with the owner's name below it
            ColumnLayoutPolicy nameMeasurePolicy = ColumnMeasurePolicy.measurePolicy(DpUtils.defaultArrangement, horizontalAlignment, composer, 48);
            // The name column uses defaultArrangement instead of spacedBy(20), so the two name
            // lines do not get the 20 spacing.
            int nameKeyHashCode = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionContext nameCompositionContext = composerImpl.currentCompositionLocalMap();
            Modifier nameChain = androidx.compose.ui.b.c(composer, companion);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerUpdater.set(composer, setMeasurePolicy, nameMeasurePolicy);
            ComposerUpdater.set(composer, setLocalMap, nameCompositionContext);
            ComposeHelpers.setCompositeKey(nameKeyHashCode, composer, setCompositeKeyHash, composer, setMaterialized);
            ComposerUpdater.set(composer, setModifier, nameChain);

            // One style override is merged into both the title style for the agency name and the
            // body style for the owner name. Both lines share the override while keeping their own
            // base styles.
            TextStyleHolder bodyTextStyle = new TextStyleHolder(0L, 0L, TextOverflowValues.agencyTitle, 0L, 3, 0L, 16744443);
            Shop shop = this.shop;
            String cleanedAgencyName = shop.getCleanedAgencyName();
            CompositionLocalKey typographyLocal = LocalTypography.current;
            ComposerImpl textComposer = (ComposerImpl) composer;
            TextComposable.text(cleanedAgencyName, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    ((TypographyHolder) textComposer.consume(typographyLocal)).titleStyle.merge(bodyTextStyle), composer, 0, 0, 131070);
            // The owner name is wrapped in parentheses; for example, "Owner" becomes "(Owner)".
            TextComposable.text(ComposeHelpers.concat("(", shop.getOwnerName(), ")"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    ((TypographyHolder) textComposer.consume(typographyLocal)).bodyStyle.merge(bodyTextStyle), composer, 0, 0, 131070);
            // Closes the name column while the header column stays open, so the form below is
            // placed under the names inside the header column.
            composerImpl.endReplaceableGroup(true);

            // The state values are read here during composition, so a change in any of them
            // recomposes this lambda. config contributes only the trial sales count.
            DeviceRegistrationState deviceRegistrationState = (DeviceRegistrationState) uiState.getValue();
            int trialSalesCount = config.getTrialSalesCount();
            String aadhaar = (String) this.savedAadhaar.getValue();
            String referredBy = (String) this.savedReferredBy.getValue();
            Boolean ekyc = (Boolean) isEkyc.getValue();

            // Each of the five groups remembers a function reference bound to the current view
            // model. A reference is rebuilt only when changedInstance reports a different view
            // model, so the form receives the same references across recompositions.
            composerImpl.startReplaceableGroup(5004770);
            DeviceRegistrationViewModel deviceRegistrationViewModel = this.viewModel;
            boolean changedInstance = composerImpl.changedInstance(deviceRegistrationViewModel);
            Object rememberedAadhaar = composerImpl.rememberedValue();
            MultiValueHolder empty = ComposerEmpty.INSTANCE;
            if (changedInstance || rememberedAadhaar == empty) {
                // The first constructor argument matches the target's parameter count as shown in
                // its descriptor, which includes the Continuation of the suspend validator.
                DeviceRegistrationScreenKt$DeviceRegistrationScreen$2$1$1$1$2$1 reference = new DeviceRegistrationScreenKt$DeviceRegistrationScreen$2$1$1$1$2$1(2,
                        deviceRegistrationViewModel, DeviceRegistrationViewModel.class, "validateAadhaarAsync",
                        "validateAadhaarAsync(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
                composerImpl.updateRememberedValue(reference);
                rememberedAadhaar = reference;
            }
            ComposableFunction0 validateAadhaarFunction = (ComposableFunction0) rememberedAadhaar;
            composerImpl.endReplaceableGroup(false);
            Function2 onValidateAadhaar = (Function2) validateAadhaarFunction;

            composerImpl.startReplaceableGroup(5004770);
            boolean changedInstance2 = composerImpl.changedInstance(deviceRegistrationViewModel);
            Object rememberedReferral = composerImpl.rememberedValue();
            if (changedInstance2 || rememberedReferral == empty) {
                DeviceRegistrationScreenKt$DeviceRegistrationScreen$2$1$1$1$3$1 reference = new DeviceRegistrationScreenKt$DeviceRegistrationScreen$2$1$1$1$3$1(2,
                        deviceRegistrationViewModel, DeviceRegistrationViewModel.class, "validateReferralAsync",
                        "validateReferralAsync(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                        0);
                composerImpl.updateRememberedValue(reference);
                rememberedReferral = reference;
            }
            ComposableFunction0 validateReferralFunction = (ComposableFunction0) rememberedReferral;
            composerImpl.endReplaceableGroup(false);
            Function2 onValidateReferral = (Function2) validateReferralFunction;

            composerImpl.startReplaceableGroup(5004770);
            boolean changedInstance3 = composerImpl.changedInstance(deviceRegistrationViewModel);
            Object rememberedSave = composerImpl.rememberedValue();
            if (changedInstance3 || rememberedSave == empty) {
                DeviceRegistrationScreenKt$DeviceRegistrationScreen$2$1$1$1$4$1 reference = new DeviceRegistrationScreenKt$DeviceRegistrationScreen$2$1$1$1$4$1(2,
                        deviceRegistrationViewModel, DeviceRegistrationViewModel.class, "saveFormValues",
                        "saveFormValues(Ljava/lang/String;Ljava/lang/String;)Lkotlinx/coroutines/Job;", 8);
                composerImpl.updateRememberedValue(reference);
                rememberedSave = reference;
            }
            Function2 onSaveValues = (Function2) rememberedSave;
            composerImpl.endReplaceableGroup(false);

            composerImpl.startReplaceableGroup(5004770);
            boolean changedInstance4 = composerImpl.changedInstance(deviceRegistrationViewModel);
            Object rememberedRegister = composerImpl.rememberedValue();
            if (changedInstance4 || rememberedRegister == empty) {
                // registerDevice takes a boolean, a long, a String and a Long according to its
                // descriptor, so the reference has arity 4 and is used as a Function4.
                DeviceRegistrationScreenKt$DeviceRegistrationScreen$2$1$1$1$5$1 reference = new DeviceRegistrationScreenKt$DeviceRegistrationScreen$2$1$1$1$5$1(4,
                        deviceRegistrationViewModel, DeviceRegistrationViewModel.class, "registerDevice",
                        "registerDevice(ZJLjava/lang/String;Ljava/lang/Long;)Lkotlinx/coroutines/Job;", 8);
                composerImpl.updateRememberedValue(reference);
                rememberedRegister = reference;
            }
            Function4 onRegister = (Function4) rememberedRegister;
            composerImpl.endReplaceableGroup(false);

            composerImpl.startReplaceableGroup(5004770);
            boolean changedInstance5 = composerImpl.changedInstance(deviceRegistrationViewModel);
            Object rememberedSignOut = composerImpl.rememberedValue();
            if (changedInstance5 || rememberedSignOut == empty) {
                // signOut takes no arguments, so its reference has arity 0 and is used as a
                // Function0.
                DeviceRegistrationScreenKt$DeviceRegistrationScreen$2$1$1$1$6$1 reference = new DeviceRegistrationScreenKt$DeviceRegistrationScreen$2$1$1$1$6$1(0,
                        deviceRegistrationViewModel, DeviceRegistrationViewModel.class, "signOut", "signOut()Lkotlinx/coroutines/Job;", 8);
                composerImpl.updateRememberedValue(reference);
                rememberedSignOut = reference;
            }
            Function0 onSignOut = (Function0) rememberedSignOut;
            composerImpl.endReplaceableGroup(false);

            // The form is composed inside the header column, after the names. It receives null for
            // its modifier and 0 as its change mask.
            DeviceRegistrationContentKt.DeviceRegistrationContent(deviceRegistrationState, shop, trialSalesCount, aadhaar, referredBy,
                    ekyc, onValidateAadhaar, onValidateReferral, onSaveValues, onRegister, onSignOut, null, composer, 0);
            // These two calls close the header column and then the box, in reverse order of
            // opening.
            composerImpl.endReplaceableGroup(true);
            composerImpl.endReplaceableGroup(true);

            if (!(1.0F > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // A weight-1 spacer with fill set to true takes the root column's remaining height
            // below the box. The next call closes the root column.
            BoxMeasurePolicy.spacer(new WeightModifier(1.0F, true), composer, 0);
            composerImpl.endReplaceableGroup(true);
        }
        return Unit.INSTANCE;
    }
}
