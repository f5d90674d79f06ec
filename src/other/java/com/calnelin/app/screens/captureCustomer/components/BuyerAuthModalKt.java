/*
 * Builds the Compose UI for checking a buyer with a one-time code. BuyerAuthModal reads a
 * BuyerAuthViewModel and turns its uiState into a status line and a resend countdown. It animates
 * an alpha between 0 and 1 while a send is in flight and passes everything to
 * OtpVerificationContent through q.a. When the model exposes success data, it either shows
 * SuccessContent or runs an effect that hands the data to onSuccess. OtpKeypad lays out ten digit
 * keys, a delete key and a submit key in four rows, and each key asks keypadAlignment which edges
 * to draw. Every function except keypadAlignment packs its argument comparisons into dirty bits,
 * skips when nothing changed, and registers an update object so its scope can run again with the
 * same arguments.
 */
package com.calnelin.app.screens.captureCustomer.components;

import android.view.View;

import androidx.compose.animation.core.h;
import androidx.compose.material3.q;
import androidx.compose.material3.t;
import androidx.compose.runtime.f;
import androidx.compose.ui.node.d;
import androidx.compose.ui.platform.e;

import com.melnotro.R;
import com.calnelin.app.models.BuyerAuthResponseBody;
import com.calnelin.app.models.RecentBuyer;
import com.calnelin.app.screens.captureCustomer.BuyerAuthViewModel;
import com.calnelin.app.screens.captureCustomer.OTPErrorState;

import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.EmptyList;

import unnamed.Alignments;
import unnamed.AlphaLambda;
import unnamed.Arrangements;
import unnamed.Backgrounds;
import unnamed.BinaryFunction;
import unnamed.BoxPolicies;
import unnamed.BuyerAuthModalUpdate;
import unnamed.BuyerAuthUiState;
import unnamed.ClickAction;
import unnamed.ClickLambda;
import unnamed.ColorOps;
import unnamed.ColorsLocal;
import unnamed.ColumnPolicy;
import unnamed.Columns;
import unnamed.ComposeSupport;
import unnamed.ComposeUtils;
import unnamed.ComposerApi;
import unnamed.ComposerDefaults;
import unnamed.DefaultExtrasOwner;
import unnamed.DeleteKeyUpdate;
import unnamed.DrawModifiers;
import unnamed.Easings;
import unnamed.Effects;
import unnamed.EmptyExtras;
import unnamed.EmptyMarker;
import unnamed.EmptyModifier;
import unnamed.ErrorState3;
import unnamed.FillModifier;
import unnamed.Haptics;
import unnamed.HapticsLocal;
import unnamed.HorizontalAlign;
import unnamed.IconElements;
import unnamed.Idle;
import unnamed.KeyActionLambda;
import unnamed.KeyEdges;
import unnamed.KeypadClick;
import unnamed.KeypadKeyUpdate;
import unnamed.KotlinClasses;
import unnamed.LocalKey;
import unnamed.LocalMap;
import unnamed.MeasurePolicyRef;
import unnamed.MultiCaseLambda;
import unnamed.MutableValue;
import unnamed.NodeFactoryHolder;
import unnamed.NodeSetup;
import unnamed.NodeUpdater;
import unnamed.OTPSent;
import unnamed.ObservableState;
import unnamed.OffsetLambda;
import unnamed.OrDividerUpdate;
import unnamed.OtpKeypadUpdate;
import unnamed.OtpStatusTextUpdate;
import unnamed.OtpVerificationContent;
import unnamed.PointAlign;
import unnamed.ProgressIndicators;
import unnamed.RectangleShapes;
import unnamed.ResendClickLambda;
import unnamed.ResendOtpSectionUpdate;
import unnamed.RoundShape;
import unnamed.RoundShapes;
import unnamed.RowArrangement;
import unnamed.RowPolicy;
import unnamed.RowScopeHolder;
import unnamed.RowWeights;
import unnamed.Rows;
import unnamed.RuntimeComposer;
import unnamed.ScopeUpdater;
import unnamed.SegmentValue;
import unnamed.SharedDefs;
import unnamed.Sizing;
import unnamed.SnapshotRef;
import unnamed.Snapshots;
import unnamed.SolidFill;
import unnamed.Spacers;
import unnamed.StateTransition;
import unnamed.StoreOwner;
import unnamed.StoreOwnerLocal;
import unnamed.StringRes;
import unnamed.SubmitKeyUpdate;
import unnamed.SuccessCallbackLambda;
import unnamed.SuccessContent;
import unnamed.TextChecks;
import unnamed.TextElements;
import unnamed.TextStyleSpec;
import unnamed.ThemeColors;
import unnamed.ThemeTypography;
import unnamed.TransitionStateHolder;
import unnamed.TransitionValue;
import unnamed.TweenAnimSpec;
import unnamed.TypographyLocal;
import unnamed.UiHelpers;
import unnamed.UiModifier;
import unnamed.UnaryFunction;
import unnamed.UnitObject;
import unnamed.ValueConverter;
import unnamed.VectorDefaults;
import unnamed.VectorIcon;
import unnamed.VectorIconBuilder;
import unnamed.VectorPath;
import unnamed.VerificationError;
import unnamed.Verifying;
import unnamed.VerticalAlign;
import unnamed.ViewModelExtras;
import unnamed.ViewModelLoader;

/**
 * Has no fields and only static functions, so the state these functions use lives in the composer,
 * the view model, the remembered values and the static backspace icon cache in SharedDefs.
 */
public abstract class BuyerAuthModalKt {
    /**
     * changedFlags holds three bits per parameter in signature order, starting at bit 1: 2 means
     * unchanged and 4 means changed, so key uses 2/4, captureEnabled 16/32, onSuccess 128/256,
     * onDismiss 1024/2048, recentBuyer 8192/16384, primaryText 65536/131072, secondaryText
     * 524288/1048576 and viewModel 0x400000/0x800000. Bit 0 asks to keep the given arguments
     * instead of resolving defaults. In defaultFlags, bits 0x10, 0x20 and 0x40 mark recentBuyer,
     * primaryText and secondaryText as not supplied, and they then become null.
     */
    public static final void BuyerAuthModal(long key, boolean captureEnabled, BinaryFunction onSuccess,
            ClickAction onDismiss, RecentBuyer recentBuyer, String primaryText, String secondaryText,
            BuyerAuthViewModel viewModel, ComposerApi composerApi, int changedFlags, int defaultFlags) {
        // The group, remember and comparison calls below are made on RuntimeComposer, so any other
        // ComposerApi implementation fails this cast with ClassCastException.
        RuntimeComposer composer = (RuntimeComposer) composerApi;
        // Opens the restart group that endRestartGroup closes at the end on both the skip path and
        // the full path. The integer identifies this group across compositions.
        composer.startRestartGroup(-1821209055);
        // key and captureEnabled are always compared, and the caller's bits are ORed in so they
        // survive. Example: if key changed and captureEnabled did not, this adds 4 | 16 = 20.
        int dirty = (composer.changedLong(key) ? 4 : 2) | changedFlags
                | (composer.changedBoolean(captureEnabled) ? 32 : 16);
        // onSuccess is compared only when the caller left its slot empty. onDismiss is never
        // compared here, so its 1024 bit can only come from the caller's changedFlags.
        if ((changedFlags & 0x180) == 0) {
            dirty |= composer.changedInstance(onSuccess) ? 256 : 128;
        }
        int buyerDefault = defaultFlags & 0x10;
        int dirtyWithBuyer;
        RecentBuyer buyer;
        // With recentBuyer defaulted, 0x6000 sets both its 8192 and 16384 bits without a
        // comparison, so the unchanged bit that the skip test reads is present. The raw argument
        // is kept until defaults are resolved.
        if (buyerDefault != 0) {
            dirtyWithBuyer = dirty | 0x6000;
            buyer = recentBuyer;
        } else {
            buyer = recentBuyer;
            dirtyWithBuyer = dirty | (composer.changedValue(recentBuyer) ? 16384 : 8192);
        }
        int primaryDefault = defaultFlags & 0x20;
        int dirtyWithPrimary;
        String primary;
        // Same pattern for primaryText: 0x30000 sets both bits of its slot when it is defaulted.
        // Otherwise changedValue picks 131072 or 65536.
        if (primaryDefault != 0) {
            dirtyWithPrimary = dirtyWithBuyer | 0x30000;
            primary = primaryText;
        } else {
            primary = primaryText;
            dirtyWithPrimary = dirtyWithBuyer | (composer.changedValue(primaryText) ? 131072 : 65536);
        }
        int secondaryDefault = defaultFlags & 0x40;
        int dirtyWithSecondary;
        String secondary;
        // Same pattern for secondaryText with 0x180000. Otherwise changedValue picks 1048576 or
        // 524288.
        if (secondaryDefault != 0) {
            dirtyWithSecondary = dirtyWithPrimary | 0x180000;
            secondary = secondaryText;
        } else {
            secondary = secondaryText;
            dirtyWithSecondary = dirtyWithPrimary | (composer.changedValue(secondaryText) ? 1048576 : 524288);
        }
        // 0x400000 is the unchanged bit of the viewModel slot. It is set without comparing
        // viewModel, so that parameter by itself never blocks skipping.
        int dirtyAll = dirtyWithSecondary | 0x400000;
        BuyerAuthViewModel resolvedModel;
        // 4793490 is 0x492492, the mask without bit 0. Skipping needs bit 0 clear and the
        // unchanged bit of each of the eight slots set, and the composer must allow skipping.
        // Example: a changed key leaves 4 instead of 2 in slot 0, bit 1 is clear, the test fails
        // and the body runs.
        if ((0x492493 & dirtyAll) == 4793490 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            // On the skip path the given viewModel is what the restart scope receives. buyer,
            // primary and secondary still hold the raw arguments.
            resolvedModel = viewModel;
        } else {
            // startDefaults and endDefaults bracket the resolution of parameter defaults.
            // Everything between them decides which buyer, texts and model this composition uses.
            composer.startDefaults();
            BuyerAuthViewModel model;
            int dirtyAfterDefaults;
            // Bit 0 together with valid defaults means the caller has already resolved them. The
            // given viewModel and texts are reused and nothing is loaded.
            if ((changedFlags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                secondary = secondaryText;
                // 0xfe3fffff clears bits 22 to 24, the viewModel slot, so the 0x400000 set earlier
                // is removed from dirtyAfterDefaults.
                dirtyAfterDefaults = dirtyAll & 0xfe3fffff;
                model = viewModel;
            } else {
                // Only parameters whose default bit is set become null. Supplied values pass
                // through unchanged.
                if (buyerDefault != 0) {
                    buyer = null;
                }
                if (primaryDefault != 0) {
                    primary = null;
                }
                secondary = secondaryDefault != 0 ? null : secondaryText;
                // A store owner must be present in the composition. Without one, this throws
                // IllegalStateException before any model is loaded.
                StoreOwner owner = StoreOwnerLocal.current(composer);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                // The Hilt factory is built from the same owner and passed to ViewModelLoader
                // together with the extras.
                dagger.hilt.android.internal.lifecycle.a factory = ComposeUtils.createHiltFactory(owner, composer);
                // Owners that are DefaultExtrasOwner supply their own defaultExtras. Any other
                // owner gets the shared EmptyExtras instance.
                ViewModelExtras extras = owner instanceof DefaultExtrasOwner
                        ? ((DefaultExtrasOwner) owner).defaultExtras() : EmptyExtras.instance;
                // This branch always loads the model through ViewModelLoader with the
                // BuyerAuthViewModel Kotlin class, owner, factory and extras, and does not read
                // the viewModel argument.
                model = (BuyerAuthViewModel) ViewModelLoader.load(KotlinClasses.of(BuyerAuthViewModel.class), owner,
                        factory, extras, composer);
                // Same slot clearing as in the other branch, so both branches leave
                // dirtyAfterDefaults with the same shape.
                dirtyAfterDefaults = dirtyAll & 0xfe3fffff;
            }
            composer.endDefaults();
            // The ObservableState returned for model.getEnableMobileCapture() is read only in the
            // success branch. There it chooses between SuccessContent and the onSuccess effect.
            ObservableState mobileCaptureState = androidx.lifecycle.compose.a.c(model.getEnableMobileCapture(),
                    composer);
            // The value from f.j(null) is created once, on first composition, when the slot still
            // holds the empty marker, and is never re-keyed. The same MutableValue therefore
            // outlives recompositions and is shared by the observe effect and
            // OtpVerificationContent.
            composer.startReplaceGroup(1849434622);
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.empty;
            if (remembered == empty) {
                remembered = f.j(null);
                composer.updateRememberedValue(remembered);
            }
            MutableValue pendingState = (MutableValue) remembered;
            composer.endGroup(false);
            // otp, otpErrorState and the flags below are read from the model on each composition
            // and passed to the content lambda as plain values.
            String otp = model.getOtp();
            OTPErrorState otpErrorState = model.getOtpErrorState();
            boolean busy = model.getUiState().isBusy();
            boolean idle = model.getUiState() instanceof Idle;
            boolean sameOnSuccess = true;
            // showStatus is true for Verifying, OTPSent and ErrorState3, and false for Idle and
            // VerificationError.
            boolean showStatus = !idle && !(model.getUiState() instanceof VerificationError);
            // sending drives the transition labelled "shimmer". Its current and target Boolean
            // values become the alphas 1.0F or 0.0F below.
            boolean sending = model.getUiState() instanceof Verifying;
            StateTransition transition = h.e(sending, "shimmer", composer, 48, 0);
            ValueConverter floatConverter = ComposeSupport.floatConverter;
            boolean seeking = transition.isSeeking();
            TransitionStateHolder transitionState = transition.state;
            Object currentValue;
            // When not seeking, the current state is remembered. It is re-read only on first
            // composition or when changedValue reports a different transition. While seeking it is
            // read on each pass, inside its own empty replace group.
            if (!seeking) {
                composer.startReplaceGroup(1666573488);
                boolean stateChanged = composer.changedValue(transition);
                currentValue = composer.rememberedValue();
                if (stateChanged || currentValue == empty) {
                    // Read the current state without notifying the snapshot's read observer
                    SnapshotRef snapshot = Snapshots.current();
                    UnaryFunction readObserver;
                    if (snapshot != null) {
                        readObserver = snapshot.readObserver();
                    } else {
                        readObserver = null;
                    }
                    SnapshotRef previous = Snapshots.makeCurrent(snapshot);
                    try {
                        currentValue = transitionState.current();
                    } finally {
                        Snapshots.restore(snapshot, previous, readObserver);
                    }
                    // The value read here stays in the slot until the transition instance changes,
                    // so later passes reuse it rather than reading transitionState again.
                    composer.updateRememberedValue(currentValue);
                }
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1666827533);
                composer.endGroup(false);
                currentValue = transitionState.current();
            }
            // The remembered Object is cast to Boolean, so the transition state must be Boolean,
            // which holds because it is driven by sending.
            boolean currentShimmer = (Boolean) currentValue;
            composer.startReplaceGroup(1118274410);
            // Example: a current value of true gives initialAlpha 1.0F and false gives 0.0F. The
            // replace group around it is empty apart from this choice.
            float initialAlpha = currentShimmer ? 1.0F : 0.0F;
            composer.endGroup(false);
            Float initialAlphaBoxed = initialAlpha;
            // The target holder is the result of f.c around AlphaLambda(transition, 0). It is
            // remembered and rebuilt only when the transition compares changed.
            boolean transitionChanged = composer.changedValue(transition);
            Object targetStateHolder = composer.rememberedValue();
            if (transitionChanged || targetStateHolder == empty) {
                targetStateHolder = f.c(new AlphaLambda(transition, 0));
                composer.updateRememberedValue(targetStateHolder);
            }
            boolean targetShimmer = (Boolean) ((ObservableState) targetStateHolder).getValue();
            composer.startReplaceGroup(1118274410);
            // Same true to 1.0F, false to 0.0F rule as the initial alpha, applied to the target
            // read from the holder.
            float targetAlpha = targetShimmer ? 1.0F : 0.0F;
            composer.endGroup(false);
            Float targetAlphaBoxed = targetAlpha;
            boolean transitionChangedAgain = composer.changedValue(transition);
            Object segmentHolder = composer.rememberedValue();
            // A second holder, built from AlphaLambda(transition, 1), is remembered under the same
            // rule and read as a SegmentValue.
            if (transitionChangedAgain || segmentHolder == empty) {
                segmentHolder = f.c(new AlphaLambda(transition, 1));
                composer.updateRememberedValue(segmentHolder);
            }
            SegmentValue segment = (SegmentValue) ((ObservableState) segmentHolder).getValue();
            composer.startReplaceGroup(-719972731);
            // The tween spec receives 1500, 2 and the default easing, in its own replace group,
            // and is passed to h.c together with the float converter.
            TweenAnimSpec tween = SharedDefs.tween(1500, 2, Easings.defaultEasing);
            composer.endGroup(false);
            // shimmerAlpha is built from the transition, both boxed alphas, the tween and
            // floatConverter. OtpVerificationContent receives it.
            TransitionValue shimmerAlpha = h.c(transition, initialAlphaBoxed, targetAlphaBoxed, tween, floatConverter,
                    composer, 196608);
            // Haptics are read from the composition and forwarded to the content lambda.
            Haptics haptics = HapticsLocal.current(composer);
            // key is boxed as a Long to serve as the effect key for the load block.
            Long effectKey = key;
            composer.startReplaceGroup(5004770);
            boolean modelChanged = composer.changedInstance(model);
            Object loadEffect = composer.rememberedValue();
            // The load block holds the model and is replaced only when a different model instance
            // arrives.
            if (modelChanged || loadEffect == empty) {
                loadEffect = new BuyerAuthModalKt$BuyerAuthModal$1$1(model, null);
                composer.updateRememberedValue(loadEffect);
            }
            BinaryFunction loadBlock = (BinaryFunction) loadEffect;
            composer.endGroup(false);
            // The load block is launched with key as its key. The block and its key are separate:
            // the block follows the model and the key follows the key argument.
            Effects.launched(composer, loadBlock, effectKey);
            UnitObject unit = UnitObject.instance;
            composer.startReplaceGroup(-1633490746);
            boolean modelChangedForObserver = composer.changedInstance(model);
            Object observeEffect = composer.rememberedValue();
            MutableValue pending;
            // The assignment inside the constructor call sets pending to pendingState on this path
            // too, so both paths leave pending as the same remembered MutableValue.
            if (!modelChangedForObserver && observeEffect != empty) {
                pending = pendingState;
            } else {
                observeEffect = new BuyerAuthModalKt$BuyerAuthModal$2$1(model, pending = pendingState, null);
                composer.updateRememberedValue(observeEffect);
            }
            BinaryFunction observeBlock = (BinaryFunction) observeEffect;
            composer.endGroup(false);
            // UnitObject never changes, so this effect's key stays the same for the life of the
            // composition. The block is replaced only on a model change.
            Effects.launched(composer, observeBlock, unit);
            // The value from q.f(6, 2, composer) is held as a t and passed as the third argument
            // to q.a.
            t sheetState = q.f(6, 2, composer);
            BuyerAuthUiState uiState = model.getUiState();
            // Seconds shown by the resend section. Example: ErrorState3 with canRetry true and
            // retryInSeconds 30 gives 30, with canRetry false gives 0. OTPSent with
            // resendInSeconds 45 gives 45, and every other state gives 0.
            int countdown;
            if (uiState instanceof ErrorState3) {
                ErrorState3 errorState = (ErrorState3) uiState;
                if (errorState.canRetry) {
                    countdown = errorState.retryInSeconds;
                } else {
                    countdown = 0;
                }
            } else if (uiState instanceof OTPSent) {
                countdown = ((OTPSent) uiState).resendInSeconds;
            } else {
                countdown = 0;
            }
            String statusText = "";
            String mobileNumber;
            // A missing buyer or a null number falls back to "", so the format call below always
            // gets a non-null argument.
            if (buyer == null || (mobileNumber = buyer.getMobileNumber()) == null) {
                mobileNumber = "";
            }
            StringRes.format(R.string.tapToSendOtpTo, new Object[]{mobileNumber}, composer);
            // The plain texts for tapping, sending, resending and failure are resolved up front.
            // The state branches below use them when no usable number exists.
            String tapToSendText = StringRes.get(composer, R.string.tapToSendOtp);
            String sendingNumber;
            if (buyer == null || (sendingNumber = buyer.getMobileNumber()) == null) {
                sendingNumber = "";
            }
            StringRes.format(R.string.sendingOtpTo, new Object[]{sendingNumber}, composer);
            String sendingWaitText = StringRes.get(composer, R.string.sendingOtpWait);
            String resendingNumber;
            if (buyer == null || (resendingNumber = buyer.getMobileNumber()) == null) {
                resendingNumber = "";
            }
            StringRes.format(R.string.resendingOtpTo, new Object[]{resendingNumber}, composer);
            String resendingWaitText = StringRes.get(composer, R.string.resendingOtpWait);
            String failedText = StringRes.get(composer, R.string.failedToSendOtpRetry);
            // Each uiState subtype picks its status text in its own replace group. Types are
            // tested in the order Idle, VerificationError, Verifying, OTPSent, ErrorState3.
            BuyerAuthUiState currentState = model.getUiState();
            if (currentState instanceof Idle) {
                composer.startReplaceGroup(-1608888189);
                String buyerNumber;
                if (buyer != null) {
                    buyerNumber = buyer.getMobileNumber();
                } else {
                    buyerNumber = null;
                }
                // Example: a buyer number of "98765" gives the formatted tapToSendOtpTo text. A
                // null, empty or blank number such as "   " gives the plain tapToSendText.
                statusText = buyerNumber != null && !TextChecks.isBlank(buyerNumber)
                        ? StringRes.format(R.string.tapToSendOtpTo, new Object[]{buyerNumber}, composer) : tapToSendText;
                composer.endGroup(false);
            } else if (currentState instanceof VerificationError) {
                composer.startReplaceGroup(-1608592108);
                composer.endGroup(false);
                String message = ((VerificationError) currentState).message;
                // A null message leaves statusText at "", which OtpStatusText treats as nothing to
                // draw.
                if (message != null) {
                    statusText = message;
                }
            } else if (currentState instanceof Verifying) {
                composer.startReplaceGroup(-1608494675);
                String buyerNumber;
                if (buyer != null) {
                    buyerNumber = buyer.getMobileNumber();
                } else {
                    buyerNumber = null;
                }
                // With a usable number, isResend picks between the sending and resending formats,
                // each in its own nested replace group. Without one, it picks between the two wait
                // texts.
                if (buyerNumber != null && !TextChecks.isBlank(buyerNumber)) {
                    if (!((Verifying) currentState).isResend) {
                        composer.startReplaceGroup(-2130092588);
                        statusText = StringRes.format(R.string.sendingOtpTo, new Object[]{buyerNumber}, composer);
                    } else {
                        composer.startReplaceGroup(-2130090762);
                        statusText = StringRes.format(R.string.resendingOtpTo, new Object[]{buyerNumber}, composer);
                    }
                    composer.endGroup(false);
                } else {
                    statusText = !((Verifying) currentState).isResend ? sendingWaitText : resendingWaitText;
                }
                composer.endGroup(false);
            } else if (currentState instanceof OTPSent) {
                composer.startReplaceGroup(-1608087986);
                String buyerNumber;
                // The buyer's number takes precedence. The response number is used only when there
                // is no buyer or its number is null, so a blank non-null buyer number still leads
                // to enterOtpDigit.
                if (buyer == null || (buyerNumber = buyer.getMobileNumber()) == null) {
                    buyerNumber = ((OTPSent) currentState).response.getMobileNumber();
                }
                if (buyerNumber != null && !TextChecks.isBlank(buyerNumber)) {
                    composer.startReplaceGroup(-1607959956);
                    statusText = StringRes.format(R.string.enterOtpSentTo, new Object[]{buyerNumber}, composer);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-1607870149);
                    statusText = StringRes.get(composer, R.string.enterOtpDigit);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            } else {
                // Any subtype outside the five handled ones throws NoWhenBranchMatchedException,
                // after an empty replace group is opened and closed.
                if (!(currentState instanceof ErrorState3)) {
                    composer.startReplaceGroup(-2130110779);
                    composer.endGroup(false);
                    throw new NoWhenBranchMatchedException();
                }
                composer.startReplaceGroup(-1607739980);
                ErrorState3 errorState = (ErrorState3) currentState;
                int retrySeconds;
                // Example: canRetry true with retryInSeconds 12 formats resendingOtpInSeconds with
                // 12. canRetry true with 0, or canRetry false, shows failedText.
                if (errorState.canRetry && (retrySeconds = errorState.retryInSeconds) > 0) {
                    statusText = StringRes.format(R.string.resendingOtpInSeconds, new Object[]{retrySeconds}, composer);
                } else {
                    statusText = failedText;
                }
                composer.endGroup(false);
            }
            // The View is read from the composition through e.f and handed to
            // OtpVerificationContent.
            View view = (View) composer.consume(e.f);
            FillModifier fullWidth = Sizing.fullWidth;
            // The dismiss lambda is built from the model and onDismiss but remembered with the
            // model instance as its only key.
            composer.startReplaceGroup(-1633490746);
            boolean modelChangedForDismiss = composer.changedInstance(model);
            Object dismissRemembered = composer.rememberedValue();
            if (modelChangedForDismiss || dismissRemembered == empty) {
                dismissRemembered = new ResendClickLambda(model, onDismiss, 0);
                composer.updateRememberedValue(dismissRemembered);
            }
            ClickAction dismissRequest = (ClickAction) dismissRemembered;
            composer.endGroup(false);
            BuyerAuthViewModel sheetModel;
            // q.a receives the dismiss lambda, the full-width modifier, sheetState and a content
            // lambda remembered under key 1931124607. That lambda wraps an OtpVerificationContent
            // holding every value derived above. sheetModel is assigned inside the call and is the
            // same reference as model.
            q.a(dismissRequest, fullWidth, sheetState, 0.0F, false, null, 0L, 0L, 0.0F, 0L, null, null, null,
                    ComposeSupport.rememberLambda(1931124607,
                    new OtpVerificationContent(view, key, buyer, sheetModel = model, onDismiss, showStatus, statusText,
                    otpErrorState, countdown, otp, sending, shimmerAlpha, busy, haptics, captureEnabled, primary,
                    secondary, pending), composer), composer, 48, 8184);
            // The success Pair is read once after the sheet. A null Pair means no success yet, and
            // nothing else is emitted.
            Pair successAuthData = sheetModel.getSuccessAuthData();
            if (successAuthData == null) {
                resolvedModel = sheetModel;
            } else if ((Boolean) mobileCaptureState.getValue()) {
                composer.startReplaceGroup(-876729896);
                Object first;
                // The Pair's first element is cast to String. It both keys the two lambdas and the
                // movable group, so a new first value makes the group and its remembered content
                // start afresh.
                Object movableKey = first = successAuthData.first;
                String firstKey = (String) first;
                composer.startReplaceGroup(5004770);
                boolean firstChanged = composer.changedValue(firstKey);
                Object confirmRemembered = composer.rememberedValue();
                // When first is unchanged, the stored confirm lambda is reused even if onSuccess,
                // onDismiss or the Pair itself differ.
                if (!firstChanged && confirmRemembered != empty) {
                    resolvedModel = sheetModel;
                } else {
                    // resolvedModel is assigned inside the constructor call. On the reuse path it
                    // gets the same sheetModel, so the restart scope always sees the loaded model.
                    MultiCaseLambda confirmLambda = new MultiCaseLambda(resolvedModel = sheetModel, onSuccess,
                            successAuthData, onDismiss, 1);
                    composer.updateRememberedValue(confirmLambda);
                    confirmRemembered = confirmLambda;
                }
                UnaryFunction confirmAction = (UnaryFunction) confirmRemembered;
                composer.endGroup(false);
                composer.startReplaceGroup(5004770);
                boolean firstChangedAgain = composer.changedValue(firstKey);
                Object callbackRemembered = composer.rememberedValue();
                // The callback lambda follows the same rule as the confirm lambda: it is rebuilt
                // only when first changes or on first composition.
                if (firstChangedAgain || callbackRemembered == empty) {
                    SuccessCallbackLambda callbackLambda = new SuccessCallbackLambda(resolvedModel, onSuccess,
                            successAuthData, onDismiss, 0);
                    composer.updateRememberedValue(callbackLambda);
                    callbackRemembered = callbackLambda;
                }
                ClickAction callbackAction = (ClickAction) callbackRemembered;
                composer.endGroup(false);
                composer.startMovableGroup(-443906132, movableKey);
                // The Pair's second element is cast to BuyerAuthResponseBody, so other types fail
                // here with ClassCastException.
                SuccessContent.show((BuyerAuthResponseBody) successAuthData.second, confirmAction, callbackAction,
                        resolvedModel, composer, 0);
                composer.endGroup(false);
                composer.endGroup(false);
            } else {
                resolvedModel = sheetModel;
                composer.startReplaceGroup(-875891625);
                composer.startReplaceGroup(-1633490746);
                // Example: onSuccess reported changed leaves 256 in the 0x380 slot, which forces a
                // rebuild. An unchanged onSuccess (128) rebuilds only if changedValue reports a
                // new Pair.
                boolean successChanged = ((dirtyAfterDefaults & 0x380) != 256 ? false : sameOnSuccess)
                        | composer.changedValue(successAuthData);
                Object successRemembered = composer.rememberedValue();
                if (successChanged || successRemembered == empty) {
                    successRemembered = new BuyerAuthModalKt$BuyerAuthModal$5$1$1(onSuccess, successAuthData, null);
                    composer.updateRememberedValue(successRemembered);
                }
                BinaryFunction successBlock = (BinaryFunction) successRemembered;
                composer.endGroup(false);
                // The effect is keyed on the Pair, so a new Pair value gets a new key. The block
                // holds onSuccess and that Pair.
                Effects.launched(composer, successBlock, successAuthData);
                composer.endGroup(false);
            }
        }
        // A null scope means nothing can restart this group. Otherwise the update object stores
        // the resolved buyer, texts and model with the original changedFlags and defaultFlags.
        ScopeUpdater scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new BuyerAuthModalUpdate(key, captureEnabled, onSuccess, onDismiss, buyer, primary, secondary,
                    resolvedModel, changedFlags, defaultFlags);
        }
    }

    /**
     * One digit key: a row cell with weight 1 and height 60, made clickable through a
     * KeyActionLambda built from onClick and enabled, painted behind by an OffsetLambda built from
     * the edges for position and color, with a centered bodyLarge label. Slot 0 belongs to
     * RowScopeHolder; label, onClick, color, position and enabled follow in slots 1 to 5.
     */
    public static final void KeypadKey(String label, ClickAction onClick, long color, String position,
            boolean enabled, ComposerApi composerApi, int changedFlags) {
        // The row scope singleton takes slot 0 of the dirty bits, so a caller can mark it known
        // and spare the comparison.
        RowScopeHolder rowScope = RowScopeHolder.instance;
        RuntimeComposer composer = (RuntimeComposer) composerApi;
        composer.startRestartGroup(433613527);
        int dirty;
        // A slot the caller already filled is not compared again. Example: OtpKeypad sends 0x6036,
        // which covers slots 0, 1 and 4, so only onClick and color are compared here and enabled
        // arrives precomputed.
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changedValue(rowScope) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changedValue(label) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            dirty |= composer.changedInstance(onClick) ? 256 : 128;
        }
        if ((changedFlags & 0xc00) == 0) {
            dirty |= composer.changedLong(color) ? 2048 : 1024;
        }
        if ((changedFlags & 0x6000) == 0) {
            dirty |= composer.changedValue(position) ? 16384 : 8192;
        }
        if ((0x30000 & changedFlags) == 0) {
            dirty |= composer.changedBoolean(enabled) ? 131072 : 65536;
        }
        // 74898 is 0x12492, the mask without bit 0. Skipping needs the unchanged bit of all six
        // slots and no bit 0.
        if ((0x12493 & dirty) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // position is mapped to edges on each pass that does not skip. The result is compared
            // with changedValue below to decide whether the draw lambda is rebuilt.
            KeyEdges edges = keypadAlignment(position);
            UiModifier keyHeight = Sizing.height(RowWeights.weight(EmptyModifier.instance, 1.0F), 60);
            composer.startReplaceGroup(-1633490746);
            // The click lambda is rebuilt only when onClick (256) or enabled (131072) was reported
            // changed. A color or label change keeps the old one.
            int clickChanged = ((dirty & 0x380) == 256 ? 1 : 0) | ((0x70000 & dirty) == 131072 ? 1 : 0);
            Object clickRemembered = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.empty;
            if (clickChanged != 0 || clickRemembered == empty) {
                clickRemembered = new KeyActionLambda(1, onClick, enabled);
                composer.updateRememberedValue(clickRemembered);
            }
            ClickAction click = (ClickAction) clickRemembered;
            composer.endGroup(false);
            // The enabled argument also goes to clickable, so a disabled key neither reacts nor
            // changes its click lambda unless enabled itself changed.
            UiModifier clickable = UiHelpers.clickable(keyHeight, enabled, null, null, click, 14);
            composer.startReplaceGroup(-1633490746);
            // The draw lambda depends on the edges and color. It is rebuilt when the edges compare
            // different or the color slot holds its changed value 2048.
            boolean drawChanged = composer.changedValue(edges) | (dirty & 0x1c00) == 2048;
            Object drawRemembered = composer.rememberedValue();
            if (drawChanged || drawRemembered == empty) {
                drawRemembered = new OffsetLambda(edges, color, 1);
                composer.updateRememberedValue(drawRemembered);
            }
            UnaryFunction draw = (UnaryFunction) drawRemembered;
            composer.endGroup(false);
            UiModifier keyModifier = DrawModifiers.drawBehind(clickable, draw);
            // The box centers its single child, the label, inside the drawn cell.
            MeasurePolicyRef boxPolicy = BoxPolicies.forAlignment(Alignments.center, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = androidx.compose.ui.b.c(composer, keyModifier);
            NodeFactoryHolder.companion.getClass();
            ClickAction constructor = d.b;
            // The node is created with createNode when the composer is inserting and reused with
            // useNode otherwise. Then the policy, local map, key hash and modifier are set through
            // NodeUpdater in that order.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, d.f, boxPolicy);
            NodeUpdater.set(composer, d.e, localMap);
            NodeUpdater.setKeyHash(composer, keyHash, d.g);
            NodeUpdater.applyUpdate(composer, d.h_2);
            NodeUpdater.set(composer, d.d, materialized);
            TextStyleSpec style = ((ThemeTypography) composer.consume(TypographyLocal.provider)).bodyLarge;
            long textColor;
            // Enabled keys use onSurface. Disabled keys use onSurface at alpha 0.4F, each in its
            // own replace group so the two branches stay distinct.
            if (enabled) {
                composer.startReplaceGroup(-1632678886);
                textColor = ((ThemeColors) composer.consume(ColorsLocal.provider)).onSurface;
            } else {
                composer.startReplaceGroup(-1632677245);
                textColor = ColorOps.withAlpha(0.4F, ((ThemeColors) composer.consume(ColorsLocal.provider)).onSurface);
            }
            composer.endGroup(false);
            // dirty >> 3 & 0xe moves the label's slot down to text's first slot. Example: an
            // unchanged label sets 16, and 16 >> 3 = 2, the unchanged value there.
            TextElements.text(label, null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer,
                    dirty >> 3 & 0xe, 0, 131066);
            // endGroup(true) closes the node group opened by startReusableNode.
            composer.endGroup(true);
        }
        ScopeUpdater scope = composer.endRestartGroup();
        if (scope != null) {
            // The update object repeats the call with the same six arguments and the caller's
            // original changedFlags.
            scope.block = new KeypadKeyUpdate(label, onClick, color, position, enabled, changedFlags);
        }
    }

    /**
     * The delete key mirrors KeypadKey but draws an icon. The fixed content description "Delete"
     * and position "bottom-left" still take slots 2 and 5, so onClick sits in slot 3, color in
     * slot 4 and enabled in slot 6.
     */
    public static final void DeleteKey(VectorIcon icon, ClickAction onClick, long color, boolean enabled,
            ComposerApi composerApi, int changedFlags) {
        RowScopeHolder rowScope = RowScopeHolder.instance;
        RuntimeComposer composer = (RuntimeComposer) composerApi;
        composer.startRestartGroup(-1081939028);
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changedValue(rowScope) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changedValue(icon) ? 32 : 16;
        }
        // Comparing the constant "Delete" and "bottom-left" keeps their slots filled like any
        // argument. OtpKeypad marks both slots as known with 0x30186.
        if ((changedFlags & 0x180) == 0) {
            dirty |= composer.changedValue("Delete") ? 256 : 128;
        }
        if ((changedFlags & 0xc00) == 0) {
            dirty |= composer.changedInstance(onClick) ? 2048 : 1024;
        }
        if ((changedFlags & 0x6000) == 0) {
            dirty |= composer.changedLong(color) ? 16384 : 8192;
        }
        if ((0x30000 & changedFlags) == 0) {
            dirty |= composer.changedValue("bottom-left") ? 131072 : 65536;
        }
        if ((0x180000 & changedFlags) == 0) {
            dirty |= composer.changedBoolean(enabled) ? 1048576 : 524288;
        }
        // 599186 is 0x92492, the mask without bit 0, covering seven slots from the row scope
        // through enabled.
        if ((0x92493 & dirty) == 599186 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            KeyEdges edges = keypadAlignment("bottom-left");
            EmptyModifier base = EmptyModifier.instance;
            UiModifier keyHeight = Sizing.height(RowWeights.weight(base, 1.0F), 60);
            composer.startReplaceGroup(-1633490746);
            // The click lambda is rebuilt when onClick holds 2048 or enabled holds 1048576, the
            // changed values of slots 3 and 6.
            int clickChanged = ((dirty & 0x1c00) == 2048 ? 1 : 0) | ((dirty & 0x380000) == 1048576 ? 1 : 0);
            Object clickRemembered = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.empty;
            if (clickChanged != 0 || clickRemembered == empty) {
                clickRemembered = new KeyActionLambda(0, onClick, enabled);
                composer.updateRememberedValue(clickRemembered);
            }
            ClickAction click = (ClickAction) clickRemembered;
            composer.endGroup(false);
            UiModifier clickable = UiHelpers.clickable(keyHeight, enabled, null, null, click, 14);
            composer.startReplaceGroup(-1633490746);
            // The draw lambda is rebuilt when the edges compare different or the color slot holds
            // 16384.
            boolean drawChanged = composer.changedValue(edges) | (0xe000 & dirty) == 16384;
            Object drawRemembered = composer.rememberedValue();
            if (drawChanged || drawRemembered == empty) {
                drawRemembered = new OffsetLambda(edges, color, 0);
                composer.updateRememberedValue(drawRemembered);
            }
            UnaryFunction draw = (UnaryFunction) drawRemembered;
            composer.endGroup(false);
            UiModifier keyModifier = DrawModifiers.drawBehind(clickable, draw);
            MeasurePolicyRef boxPolicy = BoxPolicies.forAlignment(Alignments.center, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = androidx.compose.ui.b.c(composer, keyModifier);
            NodeFactoryHolder.companion.getClass();
            ClickAction constructor = d.b;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, d.f, boxPolicy);
            NodeUpdater.set(composer, d.e, localMap);
            NodeUpdater.setKeyHash(composer, keyHash, d.g);
            NodeUpdater.applyUpdate(composer, d.h_2);
            NodeUpdater.set(composer, d.d, materialized);
            long tint;
            if (enabled) {
                composer.startReplaceGroup(1594570767);
                tint = ((ThemeColors) composer.consume(ColorsLocal.provider)).onSurface;
            } else {
                composer.startReplaceGroup(1594572408);
                tint = ColorOps.withAlpha(0.4F, ((ThemeColors) composer.consume(ColorsLocal.provider)).onSurface);
            }
            composer.endGroup(false);
            // The icon gets a fixed size of 24. Its tint follows the same onSurface or 0.4F-alpha
            // rule as the key labels.
            UiModifier iconSize = Sizing.size(base, 24);
            int shifted = dirty >> 3;
            // After dirty >> 3, & 0xe carries the icon's slot into icon's first slot and & 0x70
            // carries the "Delete" slot into its second slot. Example: an unchanged icon (16)
            // becomes 2.
            IconElements.icon(icon, "Delete", iconSize, tint, composer, shifted & 0x70 | (shifted & 0xe | 0x180), 0);
            composer.endGroup(true);
        }
        ScopeUpdater scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new DeleteKeyUpdate(icon, onClick, color, enabled, changedFlags);
        }
    }

    /**
     * The submit key shows a progress indicator while loading and an uppercase label otherwise.
     * otpLength occupies slot 3 but is never compared and not read in the body. It reaches only
     * the restart scope.
     */
    public static final void SubmitKey(String label, ClickAction onClick, int otpLength, long color, boolean loading,
            boolean enabled, ComposerApi composerApi, int changedFlags) {
        RowScopeHolder rowScope = RowScopeHolder.instance;
        RuntimeComposer composer = (RuntimeComposer) composerApi;
        composer.startRestartGroup(1742599206);
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changedValue(rowScope) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changedValue(label) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            dirty |= composer.changedInstance(onClick) ? 256 : 128;
        }
        if ((changedFlags & 0x6000) == 0) {
            dirty |= composer.changedLong(color) ? 16384 : 8192;
        }
        if ((0x30000 & changedFlags) == 0) {
            dirty |= composer.changedValue("bottom-right") ? 131072 : 65536;
        }
        if ((0x180000 & changedFlags) == 0) {
            dirty |= composer.changedBoolean(loading) ? 1048576 : 524288;
        }
        if ((0xc00000 & changedFlags) == 0) {
            dirty |= composer.changedBoolean(enabled) ? 8388608 : 4194304;
        }
        // 4792466 is 0x492092. Bit 10, otpLength's unchanged bit, is absent from the mask, so a
        // change in otpLength alone never forces this key to recompose.
        if ((0x492093 & dirty) == 4792466 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            KeyEdges edges = keypadAlignment("bottom-right");
            EmptyModifier base = EmptyModifier.instance;
            UiModifier keyHeight = Sizing.height(RowWeights.weight(base, 1.0F), 60);
            composer.startReplaceGroup(-1633490746);
            // The click lambda depends only on onClick and enabled, with changed values 256 and
            // 8388608. loading does not disable the click; only enabled does.
            int clickChanged = ((dirty & 0x380) == 256 ? 1 : 0) | ((dirty & 0x1c00000) == 8388608 ? 1 : 0);
            Object clickRemembered = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.empty;
            if (clickChanged != 0 || clickRemembered == empty) {
                clickRemembered = new KeyActionLambda(2, onClick, enabled);
                composer.updateRememberedValue(clickRemembered);
            }
            ClickAction click = (ClickAction) clickRemembered;
            composer.endGroup(false);
            UiModifier clickable = UiHelpers.clickable(keyHeight, enabled, null, null, click, 14);
            composer.startReplaceGroup(-1633490746);
            // The draw lambda is rebuilt when the edges compare different or color holds 16384,
            // its slot 4 changed value.
            boolean drawChanged = composer.changedValue(edges) | (0xe000 & dirty) == 16384;
            Object drawRemembered = composer.rememberedValue();
            if (drawChanged || drawRemembered == empty) {
                drawRemembered = new OffsetLambda(edges, color, 2);
                composer.updateRememberedValue(drawRemembered);
            }
            UnaryFunction draw = (UnaryFunction) drawRemembered;
            composer.endGroup(false);
            UiModifier keyModifier = DrawModifiers.drawBehind(clickable, draw);
            MeasurePolicyRef boxPolicy = BoxPolicies.forAlignment(Alignments.center, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = androidx.compose.ui.b.c(composer, keyModifier);
            NodeFactoryHolder.companion.getClass();
            ClickAction constructor = d.b;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, d.f, boxPolicy);
            NodeUpdater.set(composer, d.e, localMap);
            NodeUpdater.setKeyHash(composer, keyHash, d.g);
            NodeUpdater.applyUpdate(composer, d.h_2);
            NodeUpdater.set(composer, d.d, materialized);
            // Example: loading true replaces the label with a size 16 progress indicator in the
            // primary color, whatever enabled says.
            if (loading) {
                composer.startReplaceGroup(-1521704165);
                ProgressIndicators.circular(Sizing.size(base, 16),
                        ((ThemeColors) composer.consume(ColorsLocal.provider)).primary, 2, 0L, 0, 0.0F, composer, 390,
                        56);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1521452290);
                // The label uses bodyMedium, a smaller style than the digit keys' bodyLarge, with
                // the same enabled and disabled colors.
                TextStyleSpec style = ((ThemeTypography) composer.consume(TypographyLocal.provider)).bodyMedium;
                long textColor;
                if (enabled) {
                    composer.startReplaceGroup(-1988735927);
                    textColor = ((ThemeColors) composer.consume(ColorsLocal.provider)).onSurface;
                } else {
                    composer.startReplaceGroup(-1988734286);
                    textColor = ColorOps.withAlpha(0.4F,
                            ((ThemeColors) composer.consume(ColorsLocal.provider)).onSurface);
                }
                composer.endGroup(false);
                // Same slot shift as KeypadKey: dirty >> 3 & 0xe moves the label's slot 1 into
                // text's slot 0.
                TextElements.text(label, null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style,
                        composer, dirty >> 3 & 0xe, 0, 131066);
                composer.endGroup(false);
            }
            composer.endGroup(true);
        }
        ScopeUpdater scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SubmitKeyUpdate(label, onClick, otpLength, color, loading, enabled, changedFlags);
        }
    }

    /**
     * A keypad in four full-width rows inside a surface-colored column: 1 2 3, 4 5 6, 7 8 9, then
     * delete, 0 and submit. onDigit feeds ten KeypadClick lambdas, while onDelete and onSubmit go
     * straight to their keys.
     */
    public static final void OtpKeypad(UnaryFunction onDigit, ClickAction onDelete, ClickAction onSubmit,
            int otpLength, boolean loading, boolean enabled, ComposerApi composerApi, int changedFlags) {
        RuntimeComposer composer = (RuntimeComposer) composerApi;
        composer.startRestartGroup(1820940481);
        // All six arguments are compared on every call, whatever the caller's flags say, and the
        // caller's bits are ORed in.
        int dirty = changedFlags | (composer.changedInstance(onDigit) ? 4 : 2)
                | (composer.changedInstance(onDelete) ? 32 : 16) | (composer.changedInstance(onSubmit) ? 256 : 128)
                | (composer.changedInt(otpLength) ? 2048 : 1024) | (composer.changedBoolean(loading) ? 16384 : 8192)
                | (composer.changedBoolean(enabled) ? 131072 : 65536);
        // 74898 is 0x12492. Skipping needs every one of the six arguments reported unchanged and
        // bit 0 clear.
        if ((0x12493 & dirty) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            LocalKey colorsKey = ColorsLocal.provider;
            // The outline color is used for every key's drawn edges, so all twelve keys share one
            // color argument.
            long keyColor = ((ThemeColors) composer.consume(colorsKey)).outline;
            EmptyModifier base = EmptyModifier.instance;
            UiModifier background = Backgrounds.background(Sizing.fillWidth(base, 1.0F),
                    ((ThemeColors) composer.consume(colorsKey)).surface, RectangleShapes.rectangle);
            // The column stacks the rows from the top, aligned to the start, with the surface
            // background on full width.
            ColumnPolicy columnPolicy = Columns.policy(Arrangements.top, Alignments.start, composer, 0);
            int columnHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap columnLocals = composer.currentLocalMap();
            UiModifier columnModifier = androidx.compose.ui.b.c(composer, background);
            NodeFactoryHolder.companion.getClass();
            ClickAction constructor = d.b;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            BinaryFunction setMeasurePolicy = d.f;
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            BinaryFunction setLocalMap = d.e;
            NodeUpdater.set(composer, setLocalMap, columnLocals);
            Integer boxedHash = columnHash;
            BinaryFunction setCompositeHash = d.g;
            NodeUpdater.setKeyHash(composer, boxedHash, setCompositeHash);
            UnaryFunction updateNode = d.h_2;
            NodeUpdater.applyUpdate(composer, updateNode);
            BinaryFunction setModifier = d.d;
            NodeUpdater.set(composer, setModifier, columnModifier);
            UiModifier firstRowWidth = Sizing.fillWidth(base, 1.0F);
            RowArrangement rowStart = Arrangements.start;
            VerticalAlign rowTop = Alignments.top;
            RowPolicy firstRowPolicy = Rows.policy(rowStart, rowTop, composer, 0);
            int firstRowHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap firstRowLocals = composer.currentLocalMap();
            UiModifier firstRowModifier = androidx.compose.ui.b.c(composer, firstRowWidth);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, firstRowPolicy);
            NodeUpdater.set(composer, setLocalMap, firstRowLocals);
            NodeSetup.setHashAndApply(firstRowHash, composer, setCompositeHash, composer, updateNode);
            NodeUpdater.set(composer, setModifier, firstRowModifier);
            // The digit lambdas are rebuilt only when onDigit holds its changed value 4. Otherwise
            // each keeps its remembered KeypadClick.
            composer.startReplaceGroup(5004770);
            int onDigitBits = dirty & 0xe;
            int oneChanged = onDigitBits == 4 ? 1 : 0;
            Object oneRemembered = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.empty;
            if (oneChanged != 0 || oneRemembered == empty) {
                // The second KeypadClick argument is 0 for "1", 1 for "0" and equal to the digit
                // for 2 to 9. Those values are what distinguish the ten lambdas.
                oneRemembered = new KeypadClick(onDigit, 0);
                composer.updateRememberedValue(oneRemembered);
            }
            ClickAction onOne = (ClickAction) oneRemembered;
            composer.endGroup(false);
            // 0x6036 fills slots 0, 1 and 4 (row scope, label, position) so KeypadKey skips those
            // comparisons. The enabled slot 5 is copied as is. Example: enabled changed gives
            // 131072, which KeypadKey reads as changed.
            int keyFlags = 0x6036 | dirty & 0x70000;
            KeypadKey("1", onOne, keyColor, "top-left", enabled, composer, keyFlags);
            composer.startReplaceGroup(5004770);
            int twoChanged = onDigitBits == 4 ? 1 : 0;
            Object twoRemembered = composer.rememberedValue();
            if (twoChanged != 0 || twoRemembered == empty) {
                twoRemembered = new KeypadClick(onDigit, 2);
                composer.updateRememberedValue(twoRemembered);
            }
            ClickAction onTwo = (ClickAction) twoRemembered;
            composer.endGroup(false);
            KeypadKey("2", onTwo, keyColor, "top-middle", enabled, composer, keyFlags);
            composer.startReplaceGroup(5004770);
            int threeChanged = onDigitBits == 4 ? 1 : 0;
            Object threeRemembered = composer.rememberedValue();
            if (threeChanged != 0 || threeRemembered == empty) {
                threeRemembered = new KeypadClick(onDigit, 3);
                composer.updateRememberedValue(threeRemembered);
            }
            ClickAction onThree = (ClickAction) threeRemembered;
            composer.endGroup(false);
            KeypadKey("3", onThree, keyColor, "top-right", enabled, composer, keyFlags);
            // endGroup(true) closes the first row's node before the second row opens.
            composer.endGroup(true);
            UiModifier secondRowWidth = Sizing.fillWidth(base, 1.0F);
            RowPolicy secondRowPolicy = Rows.policy(rowStart, rowTop, composer, 0);
            int secondRowHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap secondRowLocals = composer.currentLocalMap();
            UiModifier secondRowModifier = androidx.compose.ui.b.c(composer, secondRowWidth);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, secondRowPolicy);
            NodeUpdater.set(composer, setLocalMap, secondRowLocals);
            NodeSetup.setHashAndApply(secondRowHash, composer, setCompositeHash, composer, updateNode);
            NodeUpdater.set(composer, setModifier, secondRowModifier);
            composer.startReplaceGroup(5004770);
            int fourChanged = onDigitBits == 4 ? 1 : 0;
            Object fourRemembered = composer.rememberedValue();
            if (fourChanged != 0 || fourRemembered == empty) {
                fourRemembered = new KeypadClick(onDigit, 4);
                composer.updateRememberedValue(fourRemembered);
            }
            ClickAction onFour = (ClickAction) fourRemembered;
            composer.endGroup(false);
            KeypadKey("4", onFour, keyColor, "middle-left", enabled, composer, keyFlags);
            composer.startReplaceGroup(5004770);
            int fiveChanged = onDigitBits == 4 ? 1 : 0;
            Object fiveRemembered = composer.rememberedValue();
            if (fiveChanged != 0 || fiveRemembered == empty) {
                fiveRemembered = new KeypadClick(onDigit, 5);
                composer.updateRememberedValue(fiveRemembered);
            }
            ClickAction onFive = (ClickAction) fiveRemembered;
            composer.endGroup(false);
            KeypadKey("5", onFive, keyColor, "middle", enabled, composer, keyFlags);
            composer.startReplaceGroup(5004770);
            int sixChanged = onDigitBits == 4 ? 1 : 0;
            Object sixRemembered = composer.rememberedValue();
            if (sixChanged != 0 || sixRemembered == empty) {
                sixRemembered = new KeypadClick(onDigit, 6);
                composer.updateRememberedValue(sixRemembered);
            }
            ClickAction onSix = (ClickAction) sixRemembered;
            composer.endGroup(false);
            KeypadKey("6", onSix, keyColor, "middle-right", enabled, composer, keyFlags);
            composer.endGroup(true);
            UiModifier thirdRowWidth = Sizing.fillWidth(base, 1.0F);
            RowPolicy thirdRowPolicy = Rows.policy(rowStart, rowTop, composer, 0);
            int thirdRowHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap thirdRowLocals = composer.currentLocalMap();
            UiModifier thirdRowModifier = androidx.compose.ui.b.c(composer, thirdRowWidth);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, thirdRowPolicy);
            NodeUpdater.set(composer, setLocalMap, thirdRowLocals);
            NodeSetup.setHashAndApply(thirdRowHash, composer, setCompositeHash, composer, updateNode);
            NodeUpdater.set(composer, setModifier, thirdRowModifier);
            composer.startReplaceGroup(5004770);
            int sevenChanged = onDigitBits == 4 ? 1 : 0;
            Object sevenRemembered = composer.rememberedValue();
            if (sevenChanged != 0 || sevenRemembered == empty) {
                sevenRemembered = new KeypadClick(onDigit, 7);
                composer.updateRememberedValue(sevenRemembered);
            }
            ClickAction onSeven = (ClickAction) sevenRemembered;
            composer.endGroup(false);
            // The third row reuses the positions middle-left, middle and middle-right, so keys 7
            // to 9 draw the same edges as keys 4 to 6.
            KeypadKey("7", onSeven, keyColor, "middle-left", enabled, composer, keyFlags);
            composer.startReplaceGroup(5004770);
            int eightChanged = onDigitBits == 4 ? 1 : 0;
            Object eightRemembered = composer.rememberedValue();
            if (eightChanged != 0 || eightRemembered == empty) {
                eightRemembered = new KeypadClick(onDigit, 8);
                composer.updateRememberedValue(eightRemembered);
            }
            ClickAction onEight = (ClickAction) eightRemembered;
            composer.endGroup(false);
            KeypadKey("8", onEight, keyColor, "middle", enabled, composer, keyFlags);
            composer.startReplaceGroup(5004770);
            int nineChanged = onDigitBits == 4 ? 1 : 0;
            Object nineRemembered = composer.rememberedValue();
            if (nineChanged != 0 || nineRemembered == empty) {
                nineRemembered = new KeypadClick(onDigit, 9);
                composer.updateRememberedValue(nineRemembered);
            }
            ClickAction onNine = (ClickAction) nineRemembered;
            composer.endGroup(false);
            KeypadKey("9", onNine, keyColor, "middle-right", enabled, composer, keyFlags);
            composer.endGroup(true);
            UiModifier lastRowWidth = Sizing.fillWidth(base, 1.0F);
            RowPolicy lastRowPolicy = Rows.policy(rowStart, rowTop, composer, 0);
            int lastRowHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap lastRowLocals = composer.currentLocalMap();
            UiModifier lastRowModifier = androidx.compose.ui.b.c(composer, lastRowWidth);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, lastRowPolicy);
            NodeUpdater.set(composer, setLocalMap, lastRowLocals);
            NodeSetup.setHashAndApply(lastRowHash, composer, setCompositeHash, composer, updateNode);
            NodeUpdater.set(composer, setModifier, lastRowModifier);
            // Backspace icon, built once and cached
            VectorIcon backspace = SharedDefs.backspaceIcon;
            // The icon is built on the first composition that finds the static field null, then
            // reused by every later call.
            if (backspace == null) {
                // The builder gets a 24 by 24 size and viewport. The path below holds two closed
                // subpaths and is added with a solid black fill.
                VectorIconBuilder builder = new VectorIconBuilder("AutoMirrored.Filled.Backspace", 24.0F, 24.0F, 24.0F,
                        24.0F, 0L, 0, true, 96);
                EmptyList pathData = VectorDefaults.emptyPathData;
                SolidFill fill = new SolidFill(ColorOps.black);
                VectorPath path = new VectorPath(2);
                path.moveTo(22.0F, 3.0F);
                path.lineTo(7.0F, 3.0F);
                path.curveToRelative(-0.69F, 0.0F, -1.23F, 0.35F, -1.59F, 0.88F);
                path.lineTo(0.0F, 12.0F);
                path.lineToRelative(5.41F, 8.11F);
                path.curveToRelative(0.36F, 0.53F, 0.9F, 0.89F, 1.59F, 0.89F);
                path.horizontalLineToRelative(15.0F);
                path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.lineTo(24.0F, 5.0F);
                path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                path.close();
                path.moveTo(19.0F, 15.59F);
                path.lineTo(17.59F, 17.0F);
                path.lineTo(14.0F, 13.41F);
                path.lineTo(10.41F, 17.0F);
                path.lineTo(9.0F, 15.59F);
                path.lineTo(12.59F, 12.0F);
                path.lineTo(9.0F, 8.41F);
                path.lineTo(10.41F, 7.0F);
                path.lineTo(14.0F, 10.59F);
                path.lineTo(17.59F, 7.0F);
                path.lineTo(19.0F, 8.41F);
                path.lineTo(15.41F, 12.0F);
                path.lineTo(19.0F, 15.59F);
                path.close();
                VectorIconBuilder.addPath(builder, path.nodes, fill);
                backspace = builder.build();
                SharedDefs.backspaceIcon = backspace;
            }
            // dirty << 6 is shared by DeleteKey and SubmitKey to move slots three places up.
            // Example: onDelete unchanged (16) becomes 1024, DeleteKey's unchanged value for
            // onClick.
            int shifted = dirty << 6;
            // 0x30186 fills DeleteKey's row scope, "Delete" and "bottom-left" slots. dirty << 3 &
            // 0x380000 moves enabled from slot 5 to slot 6, so 131072 becomes 1048576.
            DeleteKey(backspace, onDelete, keyColor, enabled, composer,
                    shifted & 0x1c00 | 0x30186 | dirty << 3 & 0x380000);
            composer.startReplaceGroup(5004770);
            int zeroChanged = onDigitBits == 4 ? 1 : 0;
            Object zeroRemembered = composer.rememberedValue();
            if (zeroChanged != 0 || zeroRemembered == empty) {
                // The "0" key is built after the delete key so it sits between delete and submit
                // in the last row.
                zeroRemembered = new KeypadClick(onDigit, 1);
                composer.updateRememberedValue(zeroRemembered);
            }
            ClickAction onZero = (ClickAction) zeroRemembered;
            composer.endGroup(false);
            KeypadKey("0", onZero, keyColor, "bottom-middle", enabled, composer, keyFlags);
            // Locale.ROOT uppercases the label the same way on every device, independent of the
            // user's language rules. onSubmit and otpLength keep their slots 2 and 3, while
            // 0x30006 fills the row scope and position slots, and loading and enabled move up one
            // slot each through the shift.
            SubmitKey(StringRes.get(composer, R.string.submit).toUpperCase(Locale.ROOT), onSubmit, otpLength, keyColor,
                    loading, enabled, composer,
                    dirty & 0x1c00 | (dirty & 0x380 | 0x30006) | shifted & 0x380000 | shifted & 0x1c00000);
            composer.endGroup(true);
            composer.endGroup(true);
        }
        ScopeUpdater scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new OtpKeypadUpdate(onDigit, onDelete, onSubmit, otpLength, loading, enabled, changedFlags);
        }
    }

    /**
     * A centered row with a divider on each side and the "or" text between. Both dividers take
     * weight 1, so they share the remaining width equally.
     */
    public static final void OrDivider(UiModifier modifier, ComposerApi composerApi, int changedFlags) {
        RuntimeComposer composer = (RuntimeComposer) composerApi;
        composer.startRestartGroup(244331993);
        // Only the caller's flags are tested: skipping needs the modifier slot's unchanged bit 2
        // and no bit 0, because modifier itself is never compared here.
        if ((changedFlags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            VerticalAlign centerVertically = Alignments.centerVertically;
            RowPolicy rowPolicy = Rows.policy(Arrangements.center, centerVertically, composer, 54);
            int rowHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = androidx.compose.ui.b.c(composer, modifier);
            NodeFactoryHolder.companion.getClass();
            ClickAction constructor = d.b;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, d.f, rowPolicy);
            NodeUpdater.set(composer, d.e, localMap);
            NodeUpdater.setKeyHash(composer, rowHash, d.g);
            NodeUpdater.applyUpdate(composer, d.h_2);
            NodeUpdater.set(composer, d.d, materialized);
            EmptyModifier base = EmptyModifier.instance;
            UiModifier weighted = RowWeights.weight(base, 1.0F);
            LocalKey colorsKey = ColorsLocal.provider;
            // Both dividers use outlineVariant. The text between them uses onSurfaceVariant and
            // labelMedium with horizontal padding of 16.
            UiHelpers.divider(weighted, 0.0F, ((ThemeColors) composer.consume(colorsKey)).outlineVariant, composer, 0, 2);
            String orText = StringRes.get(composer, R.string.or);
            TextStyleSpec style = ((ThemeTypography) composer.consume(TypographyLocal.provider)).labelMedium;
            long textColor = ((ThemeColors) composer.consume(colorsKey)).onSurfaceVariant;
            TextElements.text(orText, UiHelpers.paddingHorizontal(base, 16, 0.0F, 2), textColor, 0L, null, 0L, null, 0L,
                    0, false, 0, 0, null, style, composer, 48, 0, 131064);
            UiHelpers.divider(RowWeights.weight(base, 1.0F), 0.0F,
                    ((ThemeColors) composer.consume(colorsKey)).outlineVariant, composer, 0, 2);
            composer.endGroup(true);
        }
        ScopeUpdater scope = composer.endRestartGroup();
        if (scope != null) {
            // The update object gets modifier, changedFlags and the constant 2.
            scope.block = new OrDividerUpdate(modifier, changedFlags, 2);
        }
    }

    /**
     * A small circle of size 20 with a border of 2 is filled with primary at fillAlpha. When
     * statusText is non-empty, the text is drawn inside the same centered box.
     */
    public static final void OtpStatusText(String statusText, boolean isFocused, boolean isError, float fillAlpha,
            boolean enabled, ComposerApi composerApi, int changedFlags) {
        RuntimeComposer composer = (RuntimeComposer) composerApi;
        composer.startRestartGroup(-1113194400);
        // statusText, isError, fillAlpha and enabled are compared into slots 0, 2, 3 and 4.
        int dirty = changedFlags | (composer.changedValue(statusText) ? 4 : 2)
                | (composer.changedBoolean(isError) ? 256 : 128) | (composer.changedFloat(fillAlpha) ? 2048 : 1024)
                | (composer.changedBoolean(enabled) ? 16384 : 8192);
        // 9346 is 0x2482: bit 0 must be clear and slots 0, 2, 3 and 4 must each carry their
        // unchanged bit.
        if ((dirty & 0x2483) == 9346 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long borderColor;
            // The error border wins over the disabled one. Example: isError true with enabled
            // false still uses the error color, and only a non-error disabled state gets outline
            // at 0.4F.
            if (isError) {
                composer.startReplaceGroup(-332953851);
                borderColor = ((ThemeColors) composer.consume(ColorsLocal.provider)).error;
                composer.endGroup(false);
            } else if (!enabled) {
                composer.startReplaceGroup(-332951854);
                borderColor = ColorOps.withAlpha(0.4F, ((ThemeColors) composer.consume(ColorsLocal.provider)).outline);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-332949913);
                borderColor = ((ThemeColors) composer.consume(ColorsLocal.provider)).primary;
                composer.endGroup(false);
            }
            LocalKey colorsKey = ColorsLocal.provider;
            // fillAlpha scales the primary color, so 0.0F leaves an empty circle and 1.0F a solid
            // one.
            long fillColor = ColorOps.withAlpha(fillAlpha, ((ThemeColors) composer.consume(colorsKey)).primary);
            UiModifier boxSize = Sizing.size(EmptyModifier.instance, 20);
            RoundShape circle = RoundShapes.circle;
            UiModifier boxModifier = ComposeUtils.border(Backgrounds.background(boxSize, fillColor, circle), 2,
                    borderColor, circle);
            MeasurePolicyRef boxPolicy = BoxPolicies.forAlignment(Alignments.center, false);
            int boxHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = androidx.compose.ui.b.c(composer, boxModifier);
            NodeFactoryHolder.companion.getClass();
            ClickAction constructor = d.b;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, d.f, boxPolicy);
            NodeUpdater.set(composer, d.e, localMap);
            NodeUpdater.setKeyHash(composer, boxHash, d.g);
            NodeUpdater.applyUpdate(composer, d.h_2);
            NodeUpdater.set(composer, d.d, materialized);
            composer.startReplaceGroup(2012316749);
            // An empty string draws no text, but the replace group around it is always opened and
            // closed.
            if (statusText.length() > 0) {
                TextStyleSpec style = ((ThemeTypography) composer.consume(TypographyLocal.provider)).labelLarge;
                long textColor;
                // The text colors follow the border's priority: error first, then onSurface at
                // 0.4F when disabled, then plain onSurface.
                if (isError) {
                    composer.startReplaceGroup(2012323467);
                    textColor = ((ThemeColors) composer.consume(colorsKey)).error;
                    composer.endGroup(false);
                } else if (!enabled) {
                    composer.startReplaceGroup(2012325912);
                    textColor = ColorOps.withAlpha(0.4F, ((ThemeColors) composer.consume(colorsKey)).onSurface);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(2012328239);
                    textColor = ((ThemeColors) composer.consume(colorsKey)).onSurface;
                    composer.endGroup(false);
                }
                // dirty & 0xe passes statusText's slot 0 unchanged, since it is also text's first
                // parameter.
                TextElements.text(statusText, null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style,
                        composer, dirty & 0xe, 0, 131066);
            }
            composer.endGroup(false);
            composer.endGroup(true);
        }
        ScopeUpdater scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new OtpStatusTextUpdate(statusText, isFocused, isError, fillAlpha, enabled, changedFlags);
        }
    }

    /**
     * One of four looks, chosen in order: isSending, then isVerifying, each showing a size 20
     * progress indicator. Then a countdown badge with the resend text while canResend and seconds
     * remain, then a clickable refresh badge with the resend text. With canResend false and
     * neither flag set, nothing is drawn.
     */
    public static final void ResendOtpSection(boolean canResend, int secondsLeft, boolean isVerifying,
            boolean isSending, ClickAction onResend, UiModifier modifier, ComposerApi composerApi, int changedFlags) {
        RuntimeComposer composer = (RuntimeComposer) composerApi;
        composer.startRestartGroup(418666492);
        // All six arguments are compared on every call into slots 0 to 5, with the caller's bits
        // ORed in.
        int dirty = changedFlags | (composer.changedBoolean(canResend) ? 4 : 2)
                | (composer.changedInt(secondsLeft) ? 32 : 16) | (composer.changedBoolean(isVerifying) ? 256 : 128)
                | (composer.changedBoolean(isSending) ? 2048 : 1024) | (composer.changedInstance(onResend) ? 16384 : 8192)
                | (composer.changedValue(modifier) ? 131072 : 65536);
        // 74898 is 0x12492. Skipping needs each of the six slots reported unchanged and bit 0
        // clear.
        if ((0x12493 & dirty) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            HorizontalAlign centered = Alignments.centerHorizontally;
            EmptyModifier base = EmptyModifier.instance;
            // isSending is tested before isVerifying, so both true shows the sending branch. The
            // two branches emit the same indicator in different replace groups.
            if (isSending) {
                composer.startReplaceGroup(-91294214);
                ColumnPolicy columnPolicy = Columns.policy(Arrangements.top, centered, composer, 48);
                int columnHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap localMap = composer.currentLocalMap();
                UiModifier materialized = androidx.compose.ui.b.c(composer, modifier);
                NodeFactoryHolder.companion.getClass();
                ClickAction constructor = d.b;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, d.f, columnPolicy);
                NodeUpdater.set(composer, d.e, localMap);
                NodeUpdater.setKeyHash(composer, columnHash, d.g);
                NodeUpdater.applyUpdate(composer, d.h_2);
                NodeUpdater.set(composer, d.d, materialized);
                ProgressIndicators.circular(Sizing.size(base, 20),
                        ((ThemeColors) composer.consume(ColorsLocal.provider)).primary, 2, 0L, 0, 0.0F, composer, 390,
                        56);
                composer.endGroup(true);
                composer.endGroup(false);
            } else if (isVerifying) {
                composer.startReplaceGroup(-90842699);
                ColumnPolicy columnPolicy = Columns.policy(Arrangements.top, centered, composer, 48);
                int columnHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap localMap = composer.currentLocalMap();
                UiModifier materialized = androidx.compose.ui.b.c(composer, modifier);
                NodeFactoryHolder.companion.getClass();
                ClickAction constructor = d.b;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, d.f, columnPolicy);
                NodeUpdater.set(composer, d.e, localMap);
                NodeUpdater.setKeyHash(composer, columnHash, d.g);
                NodeUpdater.applyUpdate(composer, d.h_2);
                NodeUpdater.set(composer, d.d, materialized);
                ProgressIndicators.circular(Sizing.size(base, 20),
                        ((ThemeColors) composer.consume(ColorsLocal.provider)).primary, 2, 0L, 0, 0.0F, composer, 390,
                        56);
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                PointAlign center = Alignments.center;
                // Example: canResend true with secondsLeft 12 shows "12" in a circle of size 24 in
                // surfaceVariant and is not clickable. secondsLeft 0 falls through to the
                // clickable branch.
                if (canResend && secondsLeft > 0) {
                    composer.startReplaceGroup(-90342979);
                    ColumnPolicy columnPolicy = Columns.policy(Arrangements.top, centered, composer, 48);
                    int columnHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap localMap = composer.currentLocalMap();
                    UiModifier materialized = androidx.compose.ui.b.c(composer, modifier);
                    NodeFactoryHolder.companion.getClass();
                    ClickAction constructor = d.b;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    BinaryFunction setMeasurePolicy = d.f;
                    NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
                    BinaryFunction setLocalMap = d.e;
                    NodeUpdater.set(composer, setLocalMap, localMap);
                    Integer boxedHash = columnHash;
                    BinaryFunction setCompositeHash = d.g;
                    NodeUpdater.setKeyHash(composer, boxedHash, setCompositeHash);
                    UnaryFunction updateNode = d.h_2;
                    NodeUpdater.applyUpdate(composer, updateNode);
                    BinaryFunction setModifier = d.d;
                    NodeUpdater.set(composer, setModifier, materialized);
                    UiModifier badgeSize = Sizing.size(base, 24);
                    LocalKey colorsKey = ColorsLocal.provider;
                    UiModifier badge = Backgrounds.background(badgeSize,
                            ((ThemeColors) composer.consume(colorsKey)).surfaceVariant, RoundShapes.circle);
                    MeasurePolicyRef badgePolicy = BoxPolicies.forAlignment(center, false);
                    int badgeHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap badgeLocals = composer.currentLocalMap();
                    UiModifier badgeModifier = androidx.compose.ui.b.c(composer, badge);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, badgePolicy);
                    NodeUpdater.set(composer, setLocalMap, badgeLocals);
                    NodeSetup.setHashAndApply(badgeHash, composer, setCompositeHash, composer, updateNode);
                    NodeUpdater.set(composer, setModifier, badgeModifier);
                    // secondsLeft is shown as its decimal String value with labelSmall in
                    // onSurfaceVariant.
                    String secondsText = String.valueOf(secondsLeft);
                    LocalKey typographyKey = TypographyLocal.provider;
                    TextStyleSpec labelSmall = ((ThemeTypography) composer.consume(typographyKey)).labelSmall;
                    TextElements.text(secondsText, null, ((ThemeColors) composer.consume(colorsKey)).onSurfaceVariant,
                            0L, null, 0L, null, 0L, 0, false, 0, 0, null, labelSmall, composer, 0, 0, 131066);
                    composer.endGroup(true);
                    Spacers.spacer(composer, Sizing.height(base, 2));
                    String resendText = StringRes.get(composer, R.string.resend);
                    TextStyleSpec bodySmall = ((ThemeTypography) composer.consume(typographyKey)).bodySmall;
                    TextElements.text(resendText, null, ((ThemeColors) composer.consume(colorsKey)).onSurfaceVariant,
                            0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodySmall, composer, 0, 0, 131066);
                    composer.endGroup(true);
                    composer.endGroup(false);
                } else if (canResend) {
                    composer.startReplaceGroup(-89192538);
                    composer.startReplaceGroup(5004770);
                    // The resend lambda is rebuilt only when onResend holds its changed value
                    // 16384.
                    int resendChanged = (0xe000 & dirty) == 16384 ? 1 : 0;
                    Object resendRemembered = composer.rememberedValue();
                    if (resendChanged != 0 || resendRemembered == ComposerDefaults.empty) {
                        resendRemembered = new ClickLambda(onResend, 1);
                        composer.updateRememberedValue(resendRemembered);
                    }
                    ClickAction resendClick = (ClickAction) resendRemembered;
                    composer.endGroup(false);
                    // Here the modifier is wrapped with the click action, so the whole column,
                    // refresh badge and text together, responds.
                    UiModifier clickable = UiHelpers.clickable(modifier, false, null, null, resendClick, 15);
                    ColumnPolicy columnPolicy = Columns.policy(Arrangements.top, centered, composer, 48);
                    int columnHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap localMap = composer.currentLocalMap();
                    UiModifier materialized = androidx.compose.ui.b.c(composer, clickable);
                    NodeFactoryHolder.companion.getClass();
                    ClickAction constructor = d.b;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    BinaryFunction setMeasurePolicy = d.f;
                    NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
                    BinaryFunction setLocalMap = d.e;
                    NodeUpdater.set(composer, setLocalMap, localMap);
                    Integer boxedHash = columnHash;
                    BinaryFunction setCompositeHash = d.g;
                    NodeUpdater.setKeyHash(composer, boxedHash, setCompositeHash);
                    UnaryFunction updateNode = d.h_2;
                    NodeUpdater.applyUpdate(composer, updateNode);
                    BinaryFunction setModifier = d.d;
                    NodeUpdater.set(composer, setModifier, materialized);
                    UiModifier badgeSize = Sizing.size(base, 24);
                    LocalKey colorsKey = ColorsLocal.provider;
                    UiModifier badge = Backgrounds.background(badgeSize,
                            ((ThemeColors) composer.consume(colorsKey)).primaryContainer, RoundShapes.circle);
                    MeasurePolicyRef badgePolicy = BoxPolicies.forAlignment(center, false);
                    int badgeHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap badgeLocals = composer.currentLocalMap();
                    UiModifier badgeModifier = androidx.compose.ui.b.c(composer, badge);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, badgePolicy);
                    NodeUpdater.set(composer, setLocalMap, badgeLocals);
                    NodeSetup.setHashAndApply(badgeHash, composer, setCompositeHash, composer, updateNode);
                    NodeUpdater.set(composer, setModifier, badgeModifier);
                    // The refresh icon comes from SuccessContent.refreshIcon(). resendOtp is its
                    // content description, and it is drawn at size 12 on primaryContainer.
                    VectorIcon refreshIcon = SuccessContent.refreshIcon();
                    String resendOtpText = StringRes.get(composer, R.string.resendOtp);
                    long tint = ((ThemeColors) composer.consume(colorsKey)).onPrimaryContainer;
                    IconElements.icon(refreshIcon, resendOtpText, Sizing.size(base, 12), tint, composer, 384, 0);
                    composer.endGroup(true);
                    Spacers.spacer(composer, Sizing.height(base, 2));
                    String resendText = StringRes.get(composer, R.string.resend);
                    TextStyleSpec bodySmall = ((ThemeTypography) composer.consume(TypographyLocal.provider)).bodySmall;
                    TextElements.text(resendText, null, ((ThemeColors) composer.consume(colorsKey)).primary, 0L, null,
                            0L, null, 0L, 0, false, 0, 0, null, bodySmall, composer, 0, 0, 131066);
                    composer.endGroup(true);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-87987258);
                    composer.endGroup(false);
                }
            }
        }
        ScopeUpdater scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ResendOtpSectionUpdate(canResend, secondsLeft, isVerifying, isSending, onResend, modifier,
                    changedFlags);
        }
    }

    // Edge flags drawn for the key at the given keypad position
    public static final KeyEdges keypadAlignment(String position) {
        // A null position throws NullPointerException, because a switch on a String calls hashCode
        // before any case is tested.
        switch (position) {
            // The first KeyEdges argument is 1 only for the top row, and the second only for the
            // left column. Example: "top-left" gets (1, 1) and "middle" gets (0, 0).
            case "top-right":
                return new KeyEdges(1, 0);
            case "middle-right":
                return new KeyEdges(0, 0);
            case "middle":
                return new KeyEdges(0, 0);
            case "top-left":
                return new KeyEdges(1, 1);
            case "bottom-left":
                return new KeyEdges(0, 1);
            case "middle-left":
                return new KeyEdges(0, 1);
            case "bottom-right":
                return new KeyEdges(0, 0);
            case "bottom-middle":
                return new KeyEdges(0, 0);
            case "top-middle":
                return new KeyEdges(1, 0);
            default:
                break;
        }
        // Any unlisted position, such as an empty string or a misspelling, gets (1, 1), the same
        // edges as "top-left".
        return new KeyEdges(1, 1);
    }
}
