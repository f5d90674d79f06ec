/*
 * Builds the shop-area registration screen with Jetpack Compose. ShopAreaRegistrationScreen gets
 * its view model from a Hilt factory unless the defaults group is skipped. It remembers a
 * fine-location permission state and a dialog flag, and starts effects tied to the view model and
 * its UI state. While the flag is set and a live location exists, it shows a confirmation dialog
 * with the coordinates, and it passes the view model, context, permission state and flag to its
 * scaffold content. RegistrationContent lays out a column of icon, location card, mandate text and
 * notice card, then ends with either a progress indicator while loading or a register button.
 */
package com.calnelin.app.screens.shopAreaRegistration;

import android.content.Context;

import androidx.compose.runtime.f;
import androidx.compose.ui.b;
import androidx.compose.ui.node.d;
import androidx.compose.ui.platform.e;

import com.melnotro.R;

import kotlin.Pair;

import unnamed.AlertDialogs;
import unnamed.Alignment;
import unnamed.AppIcons;
import unnamed.AppScaffold;
import unnamed.Arrangement;
import unnamed.CardDefaults;
import unnamed.Cards;
import unnamed.CircularProgress;
import unnamed.ColorScheme;
import unnamed.ColorSchemeLocals;
import unnamed.ColorUtils;
import unnamed.ColumnLayout;
import unnamed.CommonComponents;
import unnamed.ComposableLambdas;
import unnamed.ComposableSingletons;
import unnamed.ComposeUiNode;
import unnamed.Composer;
import unnamed.ComposerCompanion;
import unnamed.ComposerImpl;
import unnamed.CompositionLocal;
import unnamed.CompositionLocalMap;
import unnamed.ConfirmButtonContent;
import unnamed.ContentRestartLambda;
import unnamed.CreationExtras;
import unnamed.DialogTextContent;
import unnamed.DismissButtonContent;
import unnamed.DisposableEffectLambda;
import unnamed.EmptyCreationExtras;
import unnamed.EmptyMarker;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.Function2;
import unnamed.HasDefaultViewModelProviderFactory;
import unnamed.HiltViewModels;
import unnamed.HorizontalAlignElement;
import unnamed.HorizontalAlignment;
import unnamed.IconComposables;
import unnamed.ImageVector;
import unnamed.LayoutModifiers;
import unnamed.LoadingUiState;
import unnamed.LocalViewModelStoreOwner;
import unnamed.LocationCardContent;
import unnamed.MeasurePolicy;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.MutableState;
import unnamed.NodeUpdaters;
import unnamed.PaddingModifiers;
import unnamed.PermissionState;
import unnamed.PermissionStatus;
import unnamed.Permissions;
import unnamed.RecomposeScope;
import unnamed.Reflection;
import unnamed.RuntimeSupport;
import unnamed.ScreenContentLambda;
import unnamed.ScreenRestartLambda;
import unnamed.SizeModifiers;
import unnamed.StateSetterLambda;
import unnamed.StringResources;
import unnamed.TextAlign;
import unnamed.TextComposable;
import unnamed.TextStyle;
import unnamed.Typography;
import unnamed.TypographyLocals;
import unnamed.UiState;
import unnamed.Unit;
import unnamed.Updater;
import unnamed.ViewModelCompose;
import unnamed.ViewModelStoreOwner;

public abstract class ShopAreaRegistrationContentKt {
    /**
     * Follows the Compose calling convention: the trailing changed argument packs three bits per
     * parameter from the caller plus a force bit 0, and dirty adds this call's own comparisons on
     * top.
     */
    public static final void RegistrationContent(final Modifier modifier, final UiState uiState, final Pair pair, final boolean isFetchingLocation, final Context context, final PermissionState multiplePermissionsState, final Function0 onRegisterClick, final Function1 onLocationRetrieved, final Function0 onBackClick, Composer composer, final int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1634415296);
        // Track which parameters changed since the last composition.
        int dirty = changed | (composerImpl.changed(modifier) ? 4 : 2) | (composerImpl.changed(uiState) ? 32 : 16)
                | (composerImpl.changed(pair) ? 256 : 128) | (composerImpl.changedBoolean(isFetchingLocation) ? 2048 : 1024)
                | (composerImpl.changedInstance(context) ? 16384 : 8192)
                | (composerImpl.changed(multiplePermissionsState) ? 131072 : 65536)
                | (composerImpl.changedInstance(onLocationRetrieved) ? 8388608 : 4194304)
                | (composerImpl.changedInstance(onBackClick) ? 67108864 : 33554432);
        // The mask keeps the low "same" bit of every three-bit slot plus bit 0, so the body is
        // skipped only when every slot reports unchanged, the force bit is clear and the composer
        // allows skipping; for example a changed uiState puts 32 instead of 16 in its slot, the
        // masked value differs and the body runs.
        if ((38347923 & dirty) != 38347922 || !composerImpl.getSkipping()) {
            boolean isLoading = uiState instanceof LoadingUiState;
            // Boxed as a Boolean because it becomes the key of the first effect, which is
            // restarted each time the permission flips between granted and not granted.
            Boolean isGranted = multiplePermissionsState.getStatus().equals(PermissionStatus.GRANTED);
            composerImpl.startReplaceGroup(-1746271574);
            int permissionBits = 0x70000 & dirty;
            // A slot value of 131072 means the permission state changed, and 8388608 in bits 22-24
            // means onLocationRetrieved changed; either of these, or a new context instance,
            // rebuilds the remembered lambda so it captures the current arguments.
            boolean invalid = permissionBits == 131072 | (dirty & 0x1c00000) == 8388608 | composerImpl.changedInstance(context);
            Object cached = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerCompanion.EMPTY;
            if (invalid || cached == empty) {
                cached = new ShopAreaRegistrationScreenKt$RegistrationContent$1$1(multiplePermissionsState, onLocationRetrieved, context, null);
                composerImpl.updateRememberedValue(cached);
            }
            Function2 permissionEffect = (Function2) cached;
            composerImpl.end(false);
            // Keyed on isGranted: swapping the remembered lambda alone does not restart the
            // running block, only a change of the key does.
            RuntimeSupport.launchedEffect(composerImpl, permissionEffect, isGranted);
            Unit unit = Unit.INSTANCE;
            composerImpl.startReplaceGroup(5004770);
            boolean statusInvalid = permissionBits == 131072;
            Object cachedStatusEffect = composerImpl.rememberedValue();
            if (statusInvalid || cachedStatusEffect == empty) {
                cachedStatusEffect = new ShopAreaRegistrationScreenKt$RegistrationContent$2$1(multiplePermissionsState, null);
                composerImpl.updateRememberedValue(cachedStatusEffect);
            }
            Function2 statusEffect = (Function2) cachedStatusEffect;
            composerImpl.end(false);
            // Keyed on Unit, so this block is started once when the content enters composition; a
            // new permission state rebuilds the lambda but does not restart the running block.
            RuntimeSupport.launchedEffect(composerImpl, statusEffect, unit);
            composerImpl.startReplaceGroup(5004770);
            // Bits 25-27 hold onBackClick's slot, and 67108864 there means the callback changed.
            boolean backInvalid = (dirty & 0xe000000) == 67108864;
            Object cachedBackEffect = composerImpl.rememberedValue();
            if (backInvalid || cachedBackEffect == empty) {
                cachedBackEffect = new DisposableEffectLambda(onBackClick, 5);
                composerImpl.updateRememberedValue(cachedBackEffect);
            }
            Function1 backEffect = (Function1) cachedBackEffect;
            composerImpl.end(false);
            // Set up once on entry, with a lambda built from onBackClick, and disposed when the
            // content leaves composition.
            RuntimeSupport.disposableEffect(unit, backEffect, composerImpl);
            // Serves both as the gap between column children and as the padding given to the
            // loading column and the register button.
            float sectionSpacing = 24;
            MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.spacedBy(sectionSpacing), Alignment.start, composerImpl, 6);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier materialized = b.c(composerImpl, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = d.b;
            // Emit the column layout node.
            composerImpl.startNode();
            // A new node is created only while inserting; on recomposition the existing node is
            // reused and its properties are reapplied below.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            // Measure policy, locals, key hash, update hook and modifier are all set before any
            // child is emitted; the end(true) at the close of the body closes this node.
            Function2 setMeasurePolicy = d.f;
            Updater.set(composerImpl, setMeasurePolicy, columnPolicy);
            Function2 setLocals = d.e;
            Updater.set(composerImpl, setLocals, localMap);
            Integer boxedKeyHash = keyHash;
            Function2 setKeyHash = d.g;
            Updater.setCompositeKeyHash(composerImpl, boxedKeyHash, setKeyHash);
            Function1 nodeUpdate = d.h_2;
            Updater.update(composerImpl, nodeUpdate);
            Function2 setModifier = d.d;
            Updater.set(composerImpl, setModifier, materialized);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            CommonComponents.spacer(composerImpl, SizeModifiers.height(companion, 16));
            ImageVector icon = AppIcons.locationIcon();
            CompositionLocal colorLocal = ColorSchemeLocals.LOCAL;
            long primary = ((ColorScheme) composerImpl.consume(colorLocal)).primary;
            Modifier iconModifier = SizeModifiers.size(companion, 64);
            HorizontalAlignment center = Alignment.centerHorizontally;
            // The HorizontalAlignElement centers the 64 icon inside the start-aligned column; it
            // is tinted with the scheme's primary colour and has no content description.
            IconComposables.icon(icon, null, iconModifier.then(new HorizontalAlignElement(center)), primary, composerImpl, 48, 0);
            // The card body is remembered under a fixed key and receives the fetching flag, the
            // location pair, the permission state and the context.
            Cards.card(SizeModifiers.fillMaxWidth(companion, 1.0f), null, CardDefaults.cardColors(ColorUtils.copyWithAlpha(0.5f, ((ColorScheme) composerImpl.consume(colorLocal)).surfaceVariant), 0L, composerImpl, 0, 14), null, ComposableLambdas.rememberComposableLambda(1321656920, new LocationCardContent(isFetchingLocation, pair, multiplePermissionsState, context), composerImpl), composerImpl, 196614, 26);
            String mandateText = StringResources.stringResource(composerImpl, R.string.govt_location_mandate);
            CompositionLocal typographyLocal = TypographyLocals.LOCAL;
            TextStyle textStyle = ((Typography) composerImpl.consume(typographyLocal)).bodyLarge;
            long textColor = ((ColorScheme) composerImpl.consume(colorLocal)).onSurface;
            TextComposable.text(mandateText, SizeModifiers.fillMaxWidth(companion, 1.0f), textColor, 0L, null, 0L, new TextAlign(3), 0L, 0, false, 0, 0, null, textStyle, composerImpl, 48, 0, 130040);
            // Same card layout as above, but with the primary container colour at 0.4 alpha and
            // static content.
            Cards.card(SizeModifiers.fillMaxWidth(companion, 1.0f), null, CardDefaults.cardColors(ColorUtils.copyWithAlpha(0.4f, ((ColorScheme) composerImpl.consume(colorLocal)).primaryContainer), 0L, composerImpl, 0, 14), null, ComposableSingletons.noticeCardContent, composerImpl, 196614, 26);
            CommonComponents.spacer(composerImpl, LayoutModifiers.fillRemaining());
            // The two branches use different replace-group keys, so switching between loading and
            // not loading discards one subtree and builds the other.
            if (isLoading) {
                composerImpl.startReplaceGroup(2116042828);
                // Mask 7 marks the three padding values before it as defaults, so only the last
                // one is set to sectionSpacing.
                Modifier loadingModifier = PaddingModifiers.padding(SizeModifiers.fillMaxWidth(companion, 1.0f), 0.0f, 0.0f, 0.0f, sectionSpacing, 7);
                // A nested column, centered horizontally with 8 between the progress indicator and
                // its label.
                MeasurePolicy loadingPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.spacedBy(8), center, composerImpl, 54);
                int loadingKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionLocalMap loadingLocals = composerImpl.currentCompositionLocalMap();
                Modifier loadingMaterialized = b.c(composerImpl, loadingModifier);
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                Updater.set(composerImpl, setMeasurePolicy, loadingPolicy);
                Updater.set(composerImpl, setLocals, loadingLocals);
                NodeUpdaters.setKeyHashAndUpdate(loadingKeyHash, composerImpl, setKeyHash, composerImpl, nodeUpdate);
                Updater.set(composerImpl, setModifier, loadingMaterialized);
                CircularProgress.indicator(null, 0L, 0.0f, 0L, 0, 0.0f, composerImpl, 0, 63);
                TextComposable.text(StringResources.stringResource(composerImpl, R.string.registering_location), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((Typography) composerImpl.consume(typographyLocal)).bodyMedium, composerImpl, 0, 0, 131070);
                // end(true) closes the nested column node and end(false) closes the replace group;
                // this order keeps the groups balanced.
                composerImpl.end(true);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(2116530272);
                // The button is enabled only while pair is non-null, so a null pair shows a
                // disabled button; while loading, the button is not emitted at all, whatever the
                // pair.
                CommonComponents.primaryButton(PaddingModifiers.padding(SizeModifiers.fillMaxWidth(companion, 1.0f), 0.0f, 0.0f, 0.0f, sectionSpacing, 7), StringResources.stringResource(composerImpl, R.string.register_location), false, pair != null, onRegisterClick, composerImpl, 24582, 4);
                composerImpl.end(false);
            }
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // When a scope is returned, its restart block calls this function again with the same
        // arguments and the caller's original changed flags.
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ContentRestartLambda(modifier, uiState, pair, isFetchingLocation, context, multiplePermissionsState, onRegisterClick, onLocationRetrieved, onBackClick, changed);
        }
    }

    /**
     * Entry point for the screen: model is a default parameter resolved below, and onNavigateBack
     * goes both to the scaffold and to the UI-state effect.
     */
    public static final void ShopAreaRegistrationScreen(ShopAreaRegistrationViewModel model, Function0 onNavigateBack, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-255143268);
        // The model slot is always given 2, so with mask 0x13 the body is skipped only when
        // onNavigateBack is unchanged (16), the force bit is clear and skipping is allowed.
        int dirty = changed | 2 | (composerImpl.changedInstance(onNavigateBack) ? 32 : 16);
        ShopAreaRegistrationViewModel resolvedModel;
        if ((dirty & 0x13) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            resolvedModel = model;
        } else {
            composerImpl.startDefaults();
            int defaultsDirty;
            ShopAreaRegistrationViewModel viewModel;
            // When bit 0 of changed is set and the defaults are still valid, the defaults group is
            // skipped and the model argument is used as passed.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                // Clears the model's three bits; after this, only onNavigateBack's slot is read
                // from defaultsDirty.
                defaultsDirty = dirty & ~0xe;
                viewModel = model;
            } else {
                // Resolve the default view model from the current store owner.
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.current(composerImpl);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                dagger.hilt.android.internal.lifecycle.a factory = HiltViewModels.createFactory(owner, composerImpl);
                // Uses the owner's default creation extras when it offers a default factory, and
                // the empty extras otherwise.
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
                // Resolved by class through the owner's view model store, so the same owner hands
                // back the same instance across recompositions.
                viewModel = (ShopAreaRegistrationViewModel) ViewModelCompose.viewModel(Reflection.getOrCreateKotlinClass(ShopAreaRegistrationViewModel.class), owner, factory, extras,
                        composerImpl);
                defaultsDirty = dirty & ~0xe;
            }
            composerImpl.endDefaults();
            Context context = (Context) composerImpl.consume(e.b);
            PermissionState permissionState = Permissions.rememberPermissionState("android.permission.ACCESS_FINE_LOCATION", composerImpl);
            composerImpl.startReplaceGroup(1849434622);
            Object cachedDialogState = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerCompanion.EMPTY;
            // The dialog flag is built from false once for this composition position and is reset
            // only when that position leaves composition.
            if (cachedDialogState == empty) {
                cachedDialogState = f.j(Boolean.FALSE);
                composerImpl.updateRememberedValue(cachedDialogState);
            }
            MutableState showDialog = (MutableState) cachedDialogState;
            composerImpl.end(false);
            UiState uiState = viewModel.getUiState();
            composerImpl.startReplaceGroup(-1633490746);
            // A value of 32 in bits 4-6 means onNavigateBack changed; that, or a new view model
            // instance, rebuilds the effect lambda.
            boolean invalid = (defaultsDirty & 0x70) == 32 | composerImpl.changedInstance(viewModel);
            Object cachedStateEffect = composerImpl.rememberedValue();
            if (invalid || cachedStateEffect == empty) {
                cachedStateEffect = new ShopAreaRegistrationScreenKt$ShopAreaRegistrationScreen$1$1(viewModel, onNavigateBack, null);
                composerImpl.updateRememberedValue(cachedStateEffect);
            }
            Function2 stateEffect = (Function2) cachedStateEffect;
            composerImpl.end(false);
            // Keyed on uiState, so the block restarts each time the view model exposes a different
            // state object.
            RuntimeSupport.launchedEffect(composerImpl, stateEffect, uiState);
            Unit unit = Unit.INSTANCE;
            composerImpl.startReplaceGroup(5004770);
            boolean modelChanged = composerImpl.changedInstance(viewModel);
            Object cachedStartEffect = composerImpl.rememberedValue();
            if (modelChanged || cachedStartEffect == empty) {
                cachedStartEffect = new ShopAreaRegistrationScreenKt$ShopAreaRegistrationScreen$2$1(viewModel, null);
                composerImpl.updateRememberedValue(cachedStartEffect);
            }
            Function2 startEffect = (Function2) cachedStartEffect;
            composerImpl.end(false);
            // Keyed on Unit: it runs once on entry with the current view model, and a new view
            // model only swaps the remembered lambda.
            RuntimeSupport.launchedEffect(composerImpl, startEffect, unit);
            composerImpl.startReplaceGroup(-379515001);
            // Both the flag and a live location are required; getLiveLocation is read a second
            // time below, and checkNotNull guards that second read.
            if ((Boolean) showDialog.getValue() && viewModel.getLiveLocation() != null) {
                Pair liveLocation = viewModel.getLiveLocation();
                RuntimeSupport.checkNotNull(liveLocation);
                // The pair's first element is taken as latitude and its second as longitude, each
                // unboxed from Number; for example, (12.9, 77.6) gives latitude 12.9 and longitude
                // 77.6.
                double latitude = ((Number) liveLocation.first).doubleValue();
                double longitude = ((Number) liveLocation.second).doubleValue();
                composerImpl.startReplaceGroup(5004770);
                Object cachedDismiss = composerImpl.rememberedValue();
                // The dismiss callback is built from showDialog only once, because it captures
                // nothing that changes.
                if (cachedDismiss == empty) {
                    cachedDismiss = new StateSetterLambda(showDialog, 18);
                    composerImpl.updateRememberedValue(cachedDismiss);
                }
                Function0 onDismiss = (Function0) cachedDismiss;
                composerImpl.end(false);
                // The confirm content receives the view model, both coordinates and the flag, the
                // text content receives only the coordinates, and the title is static.
                AlertDialogs.alertDialog(onDismiss, ComposableLambdas.rememberComposableLambda(-385217233, new ConfirmButtonContent(viewModel, latitude, longitude, showDialog), composerImpl), null,
                        ComposableLambdas.rememberComposableLambda(-858452883, new DismissButtonContent(showDialog, 16), composerImpl), null, ComposableSingletons.dialogTitle,
                        ComposableLambdas.rememberComposableLambda(-1568306358, new DialogTextContent(latitude, longitude), composerImpl), null, 0L, 0L, 0L, 0L, 0.0f, null, composerImpl,
                        1772598, 16276);
            }
            composerImpl.end(false);
            resolvedModel = viewModel;
            // defaultsDirty >> 3 & 0xe moves onNavigateBack's bits (4-6) into the scaffold's first
            // slot (1-3); for example, a changed callback value of 32 becomes 4.
            AppScaffold.scaffold(onNavigateBack, StringResources.stringResource(composerImpl, R.string.shop_area_registration),
                    ComposableLambdas.rememberComposableLambda(1974443149, new ScreenContentLambda(resolvedModel, context, permissionState, showDialog, 1), composerImpl), null, null, composerImpl,
                    defaultsDirty >> 3 & 0xe | 0x180, 24);
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // On the skipping path resolvedModel is the model argument itself, so the restart
            // block replays the call with what the caller passed.
            scope.block = new ScreenRestartLambda(resolvedModel, onNavigateBack, changed, 23);
        }
    }
}
