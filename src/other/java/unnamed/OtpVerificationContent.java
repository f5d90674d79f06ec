/*
 * Renders the buyer OTP verification screen, reading its inputs from the captured fields and from
 * the view model's current UI state. A full-size column holds a header with a back button, a
 * divider and the buyer info card. Below them, a box holds a form column with the title, then
 * either a send button or six digit boxes with a resend section (chosen by fingerprintMode), an
 * error line mapped from errorState, and a fingerprint button. When fingerprintMode is true, a
 * keypad is also placed at the bottom of that box. Each callback is remembered in the composer and
 * rebuilt only when the values it is keyed on change, and every group or node start is closed by
 * an end call in reverse order of opening.
 */
package unnamed;

import android.view.View;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;

import com.melnotro.R;
import com.calnelin.app.components.ComposeScreens;
import com.calnelin.app.models.RecentBuyer;
import com.calnelin.app.screens.captureCustomer.BuyerAuthViewModel;
import com.calnelin.app.screens.captureCustomer.OTPErrorState;
import com.calnelin.app.screens.captureCustomer.components.BuyerAuthModalKt;

/**
 * All inputs are final and set once in the constructor, so the composer's changed checks on these
 * values decide which remembered callbacks get rebuilt.
 */
public final class OtpVerificationContent implements ComposableContent {
    public final View composeView;
    public final long buyerId;
    public final RecentBuyer recentBuyer;
    public final BuyerAuthViewModel viewModel;
    public final Function0 onBack;
    /**
     * When true, the digit boxes, the resend section and the keypad are shown; when false, a
     * single send button takes their place.
     */
    public final boolean fingerprintMode;
    public final String title;
    /**
     * NONE hides the error line; any other value selects that line's text in the error block
     * further down.
     */
    public final OTPErrorState errorState;
    /**
     * Passed only to the resend section.
     */
    public final int attemptCount;
    /**
     * Only the first six characters are ever drawn, because the digit loop stops at six boxes; the
     * full length is also handed to the keypad.
     */
    public final String otpInput;
    public final boolean animateDigits;
    /**
     * Read only when animateDigits is true; its float value is scaled separately for each digit
     * box.
     */
    public final AnimatedValue shakeAmount;
    /**
     * Disables the fingerprint button and switches its label while true.
     */
    public final boolean isVerifying;
    public final FingerprintHandler onFingerprintResult;
    /**
     * Captured by both the fingerprint click action and the submit action, and part of the keys
     * that rebuild them.
     */
    public final boolean fingerprintAvailable;
    public final String phoneNumber;
    public final String buyerCode;
    /**
     * Holds a nullable String; a non-null value is drawn as error text under the fingerprint
     * label, and the same ref is handed to the fingerprint click action.
     */
    public final MutableStateRef fingerprintState;

    public OtpVerificationContent(View composeView, long buyerId, RecentBuyer recentBuyer, BuyerAuthViewModel viewModel,
            Function0 onBack, boolean fingerprintMode, String title, OTPErrorState errorState, int attemptCount,
            String otpInput, boolean animateDigits, AnimatedValue shakeAmount, boolean isVerifying,
            FingerprintHandler onFingerprintResult, boolean fingerprintAvailable, String phoneNumber, String buyerCode,
            MutableStateRef fingerprintState) {
        this.composeView = composeView;
        this.buyerId = buyerId;
        this.recentBuyer = recentBuyer;
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.fingerprintMode = fingerprintMode;
        this.title = title;
        this.errorState = errorState;
        this.attemptCount = attemptCount;
        this.otpInput = otpInput;
        this.animateDigits = animateDigits;
        this.shakeAmount = shakeAmount;
        this.isVerifying = isVerifying;
        this.onFingerprintResult = onFingerprintResult;
        this.fingerprintAvailable = fingerprintAvailable;
        this.phoneNumber = phoneNumber;
        this.buyerCode = buyerCode;
        this.fingerprintState = fingerprintState;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ComposerImpl skipComposer;
        // Skip recomposition when nothing changed
        if ((((Number) changed).intValue() & 0x11) == 16 && (skipComposer = (ComposerImpl) composer).getSkipping()) {
            skipComposer.skipToGroupEnd();
        } else {
            ComposerImpl impl = (ComposerImpl) composer;
            // Group 5004770 wraps the remember of the view action; the action is rebuilt when the
            // view instance changes or when the slot still holds the EMPTY sentinel on first
            // composition.
            impl.startReplaceGroup(5004770);
            View view = this.composeView;
            boolean viewChanged = impl.changedInstance(view);
            Object effect = impl.rememberedValue();
            ComposeActivityHolder empty = ComposerEmpty.EMPTY;
            if (viewChanged || effect == empty) {
                effect = new ViewAction(view, 0);
                impl.updateRememberedValue(effect);
            }
            Function0 viewEffect = (Function0) effect;
            impl.end(false);
            // The remembered action is handed to Effects.sideEffect on each composition of this
            // body, after its group is closed.
            Effects.sideEffect(viewEffect, impl);
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            FillElement fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
            CompositionLocalKey colorSchemeKey = ColorsLocal.KEY;
            // The root column fills the available size and paints the scheme's surface color
            // behind everything else.
            Modifier rootModifier = BackgroundModifiers.background(fillMaxSize,
                    ((ColorScheme) impl.consume(colorSchemeKey)).surface, ShapeValues.RECTANGLE);
            VerticalArrangement top = ArrangementValues.TOP;
            HorizontalAlignment start = AlignmentValues.START;
            ColumnLayoutPolicy rootPolicy = ColumnLayouts.measurePolicy(top, start, impl, 0);
            int rootKeyHash = Long.hashCode(impl.compoundKeyHash);
            LocalValueMap rootLocals = impl.getCurrentCompositionLocalMap();
            Modifier rootMaterialized = androidx.compose.ui.b.c(impl, rootModifier);
            Function0 nodeFactory = androidx.compose.ui.node.d.b;
            // Each layout node here follows the same sequence: start a reusable node, create it
            // when the composer is inserting or reuse the existing one otherwise, then set the
            // measure policy, composition locals, key hash and modifier; a later end(true) closes
            // it.
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(nodeFactory);
            } else {
                impl.useNode();
            }
            Function2 setMeasurePolicy = androidx.compose.ui.node.d.f;
            ComposerUpdater.set(impl, setMeasurePolicy, rootPolicy);
            Function2 setLocals = androidx.compose.ui.node.d.e;
            ComposerUpdater.set(impl, setLocals, rootLocals);
            Integer rootKey = rootKeyHash;
            Function2 setKeyHash = androidx.compose.ui.node.d.g;
            // The key hash is written only when it differs from the stored one, and reconcile then
            // runs on the node.
            ComposerUpdater.setIfChanged(impl, rootKey, setKeyHash);
            Function1 reconcile = androidx.compose.ui.node.d.h_2;
            ComposerUpdater.reconcile(impl, reconcile);
            Function2 setModifier = androidx.compose.ui.node.d.d;
            ComposerUpdater.set(impl, setModifier, rootMaterialized);

            // Header with the back button
            Modifier headerWidth = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            float smallSpacing = 8;
            Modifier headerModifier = ModifierUtils.paddingSymmetricDefault(headerWidth, smallSpacing, 0.0F, 2);
            BoxAlignment topStart = AlignmentValues.TOP_START;
            BoxLayoutPolicy headerPolicy = BoxLayouts.measurePolicy(topStart, false);
            int headerKeyHash = Long.hashCode(impl.compoundKeyHash);
            LocalValueMap headerLocals = impl.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = androidx.compose.ui.b.c(impl, headerModifier);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(nodeFactory);
            } else {
                impl.useNode();
            }
            ComposerUpdater.set(impl, setMeasurePolicy, headerPolicy);
            ComposerUpdater.set(impl, setLocals, headerLocals);
            ComposeHelpers.setKeyHashAndReconcile(headerKeyHash, impl, setKeyHash, impl, reconcile);
            ComposerUpdater.set(impl, setModifier, headerMaterialized);
            AlignmentValues boxScope = AlignmentValues.BOX_SCOPE;
            // The back callback is keyed on both the view model instance and onBack; a change in
            // either builds a new ViewModelCallbackAction with selector 1.
            impl.startReplaceGroup(-1633490746);
            BuyerAuthViewModel viewModel = this.viewModel;
            boolean viewModelChanged = impl.changedInstance(viewModel);
            Function0 onBack = this.onBack;
            boolean backChanged = viewModelChanged | impl.changed(onBack);
            Object backAction = impl.rememberedValue();
            if (backChanged || backAction == empty) {
                backAction = new ViewModelCallbackAction(viewModel, onBack, 1);
                impl.updateRememberedValue(backAction);
            }
            Function0 onBackClick = (Function0) backAction;
            impl.end(false);
            // The back control is aligned to the center-start of the header box and drawn with the
            // shared back icon.
            androidx.compose.material3.a.f(onBackClick, boxScope.align(modifier, AlignmentValues.CENTER_START), false,
                    null, null, null, BuyerAuthComposableSingletons.backIcon, impl, 805306368, 508);
            // Closes the header box node.
            impl.end(true);
            Modifier dividerModifier = ModifierUtils.paddingAll(SizeModifiers.fillMaxWidth(modifier, 1.0F), 0);
            long dividerColor = ((ColorScheme) impl.consume(colorSchemeKey)).outlineVariant;
            ModifierUtils.horizontalDivider(dividerModifier, 0.0F, dividerColor, impl, 6, 2);
            // A null buyer, or a null name or address on it, becomes an empty string, so the info
            // card always receives non-null text.
            RecentBuyer buyer = this.recentBuyer;
            String displayName;
            if (buyer == null || (displayName = buyer.getDisplayName()) == null) {
                displayName = "";
            }
            String buyerAddress;
            if (buyer == null || (buyerAddress = buyer.getBuyerAddress()) == null) {
                buyerAddress = "";
            }
            long buyerId = this.buyerId;
            ComposeScreens.BuyerInfoCard(buyerId, displayName, buyerAddress, null, impl, 0);

            BoxLayoutPolicy contentPolicy = BoxLayouts.measurePolicy(topStart, false);
            int contentKeyHash = Long.hashCode(impl.compoundKeyHash);
            LocalValueMap contentLocals = impl.getCurrentCompositionLocalMap();
            // The content box fills the size and hosts both the form column and, when
            // fingerprintMode is true, the keypad aligned to its bottom.
            Modifier contentMaterialized = androidx.compose.ui.b.c(impl, fillMaxSize);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(nodeFactory);
            } else {
                impl.useNode();
            }
            ComposerUpdater.set(impl, setMeasurePolicy, contentPolicy);
            ComposerUpdater.set(impl, setLocals, contentLocals);
            ComposeHelpers.setKeyHashAndReconcile(contentKeyHash, impl, setKeyHash, impl, reconcile);
            ComposerUpdater.set(impl, setModifier, contentMaterialized);
            Modifier formModifier = ModifierUtils.paddingEdgesDefault(
                    ModifierUtils.paddingSymmetric(SizeModifiers.fillMaxWidth(modifier, 1.0F), 16, 24), 0.0F, 0.0F,
                    0.0F, 240, 7);
            // Form children are stacked 10 units apart, starting with an 8-unit spacer.
            ColumnLayoutPolicy formPolicy = ColumnLayouts.measurePolicy(ArrangementValues.spacedBy(10), start, impl, 6);
            int formKeyHash = Long.hashCode(impl.compoundKeyHash);
            LocalValueMap formLocals = impl.getCurrentCompositionLocalMap();
            Modifier formMaterialized = androidx.compose.ui.b.c(impl, formModifier);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(nodeFactory);
            } else {
                impl.useNode();
            }
            ComposerUpdater.set(impl, setMeasurePolicy, formPolicy);
            ComposerUpdater.set(impl, setLocals, formLocals);
            ComposeHelpers.setKeyHashAndReconcile(formKeyHash, impl, setKeyHash, impl, reconcile);
            ComposerUpdater.set(impl, setModifier, formMaterialized);
            Spacers.spacer(impl, SizeModifiers.height(modifier, smallSpacing));
            TextStyleHolder titleStyle = ((TypographyHolder) impl.consume(LocalTypography.KEY)).labelMedium;
            long titleColor;
            // The title takes the scheme's error color while the UI state is VerificationError and
            // onSurface otherwise; each branch sits in its own replace group, so the two reads
            // keep separate slots.
            if (viewModel.getUiState() instanceof VerificationError) {
                impl.startReplaceGroup(1470406075);
                titleColor = ((ColorScheme) impl.consume(colorSchemeKey)).error;
                impl.end(false);
            } else {
                impl.startReplaceGroup(1470408671);
                titleColor = ((ColorScheme) impl.consume(colorSchemeKey)).onSurface;
                impl.end(false);
            }
            Modifier titleModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            TextAlignment centered = new TextAlignment(3);
            TextComposable.text(this.title, titleModifier, titleColor, 0L, null, 0L, centered, 0L, 0, false, 0, 0, null,
                    titleStyle, impl, 48, 0, 130040);
            // The current UI state is passed to BuyerAuthStateHandler.observe on every composition
            // of this body.
            BuyerAuthStateHandler.observe(viewModel.getUiState(), impl, 0);
            OTPErrorState noError = OTPErrorState.NONE;
            HorizontalAlignment centerHorizontally = AlignmentValues.CENTER_HORIZONTALLY;
            boolean fingerprintMode = this.fingerprintMode;
            OTPErrorState errorState = this.errorState;
            String otpInput = this.otpInput;
            // With fingerprintMode false, only a send button is shown; with it true, the six digit
            // boxes and the resend section are drawn instead.
            if (!fingerprintMode) {
                impl.startReplaceGroup(-1661638389);
                boolean verificationFailed = viewModel.getUiState() instanceof VerificationError;
                impl.startReplaceGroup(-1633490746);
                // The send callback is rebuilt when the view model instance or buyerId changes; it
                // uses selector 0 of BuyerOtpAction, while the resend callback below uses selector
                // 1, so the two stay separate instances.
                boolean sendChanged = impl.changedInstance(viewModel) | impl.changed(buyerId);
                Object sendAction = impl.rememberedValue();
                if (sendChanged || sendAction == empty) {
                    sendAction = new BuyerOtpAction(viewModel, buyerId, 0);
                    impl.updateRememberedValue(sendAction);
                }
                Function0 onSendClick = (Function0) sendAction;
                impl.end(false);
                // The send button fills the width at 48 units high, and its remembered content
                // lambda receives whether the last verification failed.
                androidx.compose.material3.a.a(onSendClick,
                        SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1.0F), 48), false, null, null, null,
                        null, null,
                        ComposableLambdaFactory.rememberComposableLambda(131409291,
                                new LoadingButtonContent(0, verificationFailed), impl),
                        impl, 805306416, 508);
                impl.end(false);
            } else {
                impl.startReplaceGroup(-1660828855);
                Modifier otpBoxModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                BoxLayoutPolicy otpBoxPolicy = BoxLayouts.measurePolicy(topStart, false);
                int otpBoxKeyHash = Long.hashCode(impl.compoundKeyHash);
                LocalValueMap otpBoxLocals = impl.getCurrentCompositionLocalMap();
                Modifier otpBoxMaterialized = androidx.compose.ui.b.c(impl, otpBoxModifier);
                impl.startReusableNode();
                if (impl.inserting) {
                    impl.createNode(nodeFactory);
                } else {
                    impl.useNode();
                }
                ComposerUpdater.set(impl, setMeasurePolicy, otpBoxPolicy);
                ComposerUpdater.set(impl, setLocals, otpBoxLocals);
                ComposeHelpers.setKeyHashAndReconcile(otpBoxKeyHash, impl, setKeyHash, impl, reconcile);
                ComposerUpdater.set(impl, setModifier, otpBoxMaterialized);
                // The digit row is centered in its box, with boxes spaced 12 units apart and
                // centered vertically.
                Modifier digitsModifier = boxScope.align(SizeModifiers.fillMaxWidth(modifier, 1.0F),
                        AlignmentValues.CENTER);
                RowLayoutPolicy digitsPolicy = RowLayouts.measurePolicy(
                        new SpacingValue(12, new ComposeFunctionHolder(2)), AlignmentValues.CENTER_VERTICALLY, impl, 6);
                int digitsKeyHash = Long.hashCode(impl.compoundKeyHash);
                LocalValueMap digitsLocals = impl.getCurrentCompositionLocalMap();
                Modifier digitsMaterialized = androidx.compose.ui.b.c(impl, digitsModifier);
                impl.startReusableNode();
                if (impl.inserting) {
                    impl.createNode(nodeFactory);
                } else {
                    impl.useNode();
                }
                ComposerUpdater.set(impl, setMeasurePolicy, digitsPolicy);
                ComposerUpdater.set(impl, setLocals, digitsLocals);
                ComposeHelpers.setKeyHashAndReconcile(digitsKeyHash, impl, setKeyHash, impl, reconcile);
                ComposerUpdater.set(impl, setModifier, digitsMaterialized);
                impl.startReplaceGroup(-993100678);
                // Exactly six boxes are drawn whatever otpInput's length: box i shows its
                // character when i is below the length and an empty string otherwise, so input
                // "12" fills boxes 0 and 1 and leaves four empty.
                for (int index = 0; index < 6; index++) {
                    Character digit;
                    if (index >= 0 && index < otpInput.length()) {
                        digit = otpInput.charAt(index);
                    } else {
                        digit = null;
                    }
                    String digitText;
                    if (digit == null || (digitText = digit.toString()) == null) {
                        digitText = "";
                    }
                    boolean filled = index < otpInput.length();
                    // Every box gets the same error flag, which is true whenever errorState is
                    // anything but NONE.
                    boolean hasError = errorState != noError;
                    float offset;
                    if (this.animateDigits) {
                        float shake = ((Number) shakeAmount.getValue()).floatValue();
                        // Later digits shake less, down to a tenth of the full amount
                        float damping = index * 0.15F;
                        if (damping > 0.9F) {
                            damping = 0.9F;
                        }
                        // Across the six boxes the factor (1 - damping) runs 1.0, 0.85, 0.70,
                        // 0.55, 0.40 and 0.25, so with a shake of 20 the first box moves 20 and
                        // the last moves 5.
                        offset = (1.0F - damping) * shake;
                    } else {
                        offset = 0.0F;
                    }
                    // Each box also receives whether the UI state is currently OTPSent.
                    BuyerAuthModalKt.OtpStatusText(digitText, filled, hasError, offset,
                            viewModel.getUiState() instanceof OTPSent, impl, 0);
                }
                // Closes the loop's group, then the digit row node.
                impl.end(false);
                impl.end(true);
                boolean canResend;
                // Resend is allowed for an ErrorState3 state, or for an OTPSent state without an
                // active cooldown; OTPSent with cooldownActive, or any other state such as
                // Verifying, gives false.
                if (viewModel.getUiState() instanceof OTPSent || viewModel.getUiState() instanceof ErrorState3) {
                    BuyerAuthUiState state = viewModel.getUiState();
                    OTPSent sentState;
                    if (state instanceof OTPSent) {
                        sentState = (OTPSent) state;
                    } else {
                        sentState = null;
                    }
                    if (sentState == null || !sentState.cooldownActive) {
                        canResend = true;
                    } else {
                        canResend = false;
                    }
                } else {
                    canResend = false;
                }
                BuyerAuthUiState currentState = viewModel.getUiState();
                OTPSent currentSent;
                if (currentState instanceof OTPSent) {
                    currentSent = (OTPSent) currentState;
                } else {
                    currentSent = null;
                }
                // True only for an OTPSent state whose cooldownActive flag is set.
                boolean cooldown = currentSent != null && currentSent.cooldownActive;
                boolean verifying = viewModel.getUiState() instanceof Verifying;
                impl.startReplaceGroup(-1633490746);
                boolean resendChanged = impl.changedInstance(viewModel) | impl.changed(buyerId);
                Object resendAction = impl.rememberedValue();
                if (resendChanged || resendAction == empty) {
                    resendAction = new BuyerOtpAction(viewModel, buyerId, 1);
                    impl.updateRememberedValue(resendAction);
                }
                Function0 onResendClick = (Function0) resendAction;
                impl.end(false);
                Modifier resendModifier = boxScope.align(modifier, AlignmentValues.CENTER_END);
                // The resend section sits at the center-end of the box and also receives the
                // attempt count, the cooldown flag and the verifying flag.
                BuyerAuthModalKt.ResendOtpSection(canResend, this.attemptCount, cooldown, verifying, onResendClick,
                        resendModifier, impl, 0);
                // Closes the box node around the digits, then this branch's replace group.
                impl.end(true);
                impl.end(false);
            }
            impl.startReplaceGroup(1470516190);
            // The error line appears only when errorState is not NONE and the UI state is not
            // VerificationError.
            if (errorState != noError && !(viewModel.getUiState() instanceof VerificationError)) {
                // All three strings are looked up on every pass through this block, so the
                // sequence of lookups that take the composer is the same whichever message is
                // chosen. errorText starts as the complete-OTP text, so PARTIAL_OTP keeps it
                // unchanged below.
                String emptyOtpText = StringResources.get(impl, R.string.pleaseEnterOtp);
                String errorText = StringResources.get(impl, R.string.pleaseEnterCompleteOtp);
                String sendFailedText = StringResources.get(impl, R.string.failedToSendOtpTryAgain);
                BuyerAuthUiState state = viewModel.getUiState();
                ErrorState3 sendError;
                if (state instanceof ErrorState3) {
                    sendError = (ErrorState3) state;
                } else {
                    sendError = null;
                }
                // Taken from an ErrorState3 state, and 0 for any other state.
                int retryAfter;
                if (sendError != null) {
                    retryAfter = sendError.retryAfter;
                } else {
                    retryAfter = 0;
                }
                BuyerAuthUiState causeState = viewModel.getUiState();
                ErrorState3 causeError;
                if (causeState instanceof ErrorState3) {
                    causeError = (ErrorState3) causeState;
                } else {
                    causeError = null;
                }
                Throwable cause;
                String message;
                // The send-error message comes from the ErrorState3's throwable; a missing state,
                // throwable or message falls back to the generic send-failure string.
                if (causeError != null && (cause = causeError.error) != null) {
                    message = cause.getMessage();
                } else {
                    message = null;
                }
                // The fallback lookup runs only sometimes, so it is wrapped in its own group to
                // keep the slot positions after it the same whether or not it runs.
                impl.startReplaceGroup(1470532464);
                if (message == null) {
                    message = StringResources.get(impl, R.string.failedToSendOtpTryAgain);
                }
                impl.end(false);
                impl.startReplaceGroup(1470538205);
                // EMPTY_OTP gives the enter-OTP text and PARTIAL_OTP the complete-OTP text.
                // FLOOD_ERROR gives the re-attempt text formatted with retryAfter (for example 30)
                // when retryAfter is positive, and the generic send-failure text when it is 0.
                // SEND_ERROR gives the throwable's message, and any other value gives an empty
                // string.
                if (errorState == OTPErrorState.EMPTY_OTP) {
                    errorText = emptyOtpText;
                } else if (errorState != OTPErrorState.PARTIAL_OTP) {
                    if (errorState == OTPErrorState.FLOOD_ERROR) {
                        errorText = retryAfter > 0
                                ? StringResources.format(R.string.failedToSendOtpReAttempt,
                                        new Object[]{Integer.valueOf(retryAfter)}, impl)
                                : sendFailedText;
                    } else if (errorState == OTPErrorState.SEND_ERROR) {
                        errorText = message;
                    } else {
                        errorText = "";
                    }
                }
                impl.end(false);
                // An empty errorText draws nothing, so the values without a mapping show no line.
                if (errorText.length() > 0) {
                    TextStyleHolder errorStyle = ((TypographyHolder) impl.consume(LocalTypography.KEY)).bodySmall;
                    long errorColor = ((ColorScheme) impl.consume(ColorsLocal.KEY)).error;
                    TextComposable.text(errorText, SizeModifiers.fillMaxWidth(modifier, 1.0F), errorColor, 0L, null, 0L,
                            new TextAlignment(3), 0L, 0, false, 0, 0, null, errorStyle, impl, 48, 0, 130040);
                }
            }
            impl.end(false);

            // Fingerprint section
            float sectionSpacing = 12;
            // The divider and the fingerprint section follow in both modes, framed by 12-unit
            // spacers.
            Spacers.spacer(impl, SizeModifiers.height(modifier, sectionSpacing));
            BuyerAuthModalKt.OrDivider(SizeModifiers.fillMaxWidth(modifier, 1.0F), impl, 6);
            Spacers.spacer(impl, SizeModifiers.height(modifier, sectionSpacing));
            Modifier fingerprintModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            float labelSpacing = 4;
            // The fingerprint button, its label and the optional error are centered horizontally,
            // 4 units apart.
            ColumnLayoutPolicy fingerprintPolicy = ColumnLayouts.measurePolicy(ArrangementValues.spacedBy(labelSpacing),
                    centerHorizontally, impl, 54);
            int fingerprintKeyHash = Long.hashCode(impl.compoundKeyHash);
            LocalValueMap fingerprintLocals = impl.getCurrentCompositionLocalMap();
            Modifier fingerprintMaterialized = androidx.compose.ui.b.c(impl, fingerprintModifier);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(nodeFactory);
            } else {
                impl.useNode();
            }
            ComposerUpdater.set(impl, setMeasurePolicy, fingerprintPolicy);
            ComposerUpdater.set(impl, setLocals, fingerprintLocals);
            Integer fingerprintKey = fingerprintKeyHash;
            ComposerUpdater.setIfChanged(impl, fingerprintKey, setKeyHash);
            ComposerUpdater.reconcile(impl, reconcile);
            ComposerUpdater.set(impl, setModifier, fingerprintMaterialized);
            boolean verifying = this.isVerifying;
            // The fingerprint button is disabled while isVerifying is true, and its content lambda
            // receives the same flag.
            boolean enabled = !verifying;
            Modifier buttonModifier = SizeModifiers.size(modifier, 64);
            CornerShape circle = RoundedShapes.CIRCLE;
            CompositionLocalKey colorKey = ColorsLocal.KEY;
            long primary = ((ColorScheme) impl.consume(colorKey)).primary;
            long onPrimary = ColorsLocal.contentColorFor(primary, impl);
            long unspecified = ColorValue.UNSPECIFIED;
            ColorScheme scheme = (ColorScheme) impl.consume(colorKey);
            // The default color set is built once per ColorScheme instance from the Primary,
            // OnPrimary and OnSurface tokens, with OnSurface at alpha 0.1 and 0.38 for the last
            // two slots, and is cached on the scheme for later compositions.
            ButtonColorSet defaultColors = scheme.defaultFilledIconButtonColorsCached;
            if (defaultColors == null) {
                ColorSchemeKeyTokens tokens;
                defaultColors = new ButtonColorSet(ColorsLocal.fromToken(scheme, ColorSchemeKeyTokens.Primary),
                        ColorsLocal.fromToken(scheme, ColorSchemeKeyTokens.OnPrimary),
                        ColorValue.withAlpha(0.1F, ColorsLocal.fromToken(scheme, tokens = ColorSchemeKeyTokens.OnSurface)),
                        ColorValue.withAlpha(0.38F, ColorsLocal.fromToken(scheme, tokens)));
                scheme.defaultFilledIconButtonColorsCached = defaultColors;
            }
            // The copy replaces the first two colors with the current primary and its content
            // color, and passes UNSPECIFIED for the other two.
            ButtonColorSet buttonColors = defaultColors.copy(primary, onPrimary, unspecified, unspecified);
            impl.startReplaceGroup(-1224400529);
            FingerprintHandler handler = this.onFingerprintResult;
            // The click action is rebuilt when the handler, the availability flag, the view model
            // instance, buyerId, phoneNumber or buyerCode changes.
            boolean handlerChanged = impl.changed(handler);
            boolean available = this.fingerprintAvailable;
            boolean stateChanged = handlerChanged | impl.changed(available) | impl.changedInstance(viewModel)
                    | impl.changed(buyerId);
            String phoneNumber = this.phoneNumber;
            boolean phoneChanged = stateChanged | impl.changed(phoneNumber);
            String buyerCode = this.buyerCode;
            boolean clickChanged = phoneChanged | impl.changed(buyerCode);
            Object clickAction = impl.rememberedValue();
            MutableStateRef fingerprintState = this.fingerprintState;
            if (clickChanged || clickAction == empty) {
                clickAction = new FingerprintClickAction(handler, available, fingerprintState, viewModel, buyerId,
                        phoneNumber, buyerCode);
                impl.updateRememberedValue(clickAction);
            }
            Function0 onFingerprintClick = (Function0) clickAction;
            impl.end(false);
            IconButtons.filledIconButton(onFingerprintClick, buttonModifier, enabled, circle, buttonColors,
                    ComposableLambdaFactory.rememberComposableLambda(2095153632,
                            new FingerprintButtonContent(verifying), impl),
                    impl, 1572912);
            String label;
            // Each label branch is its own replace group because the two string lookups differ.
            if (verifying) {
                impl.startReplaceGroup(-936743827);
                label = StringResources.get(impl, R.string.verifyingFingerprint);
            } else {
                impl.startReplaceGroup(-936742198);
                label = StringResources.get(impl, R.string.farmerFingerprint);
            }
            impl.end(false);
            CompositionLocalKey typographyKey = LocalTypography.KEY;
            TextStyleHolder labelStyle = ((TypographyHolder) impl.consume(typographyKey)).bodySmall;
            TextComposable.text(label, null, ((ColorScheme) impl.consume(colorKey)).onSurfaceVariant, 0L, null, 0L, null,
                    0L, 0, false, 0, 0, null, labelStyle, impl, 0, 0, 131066);
            // A non-null value is drawn in the error color under the label; null draws nothing.
            String fingerprintError = (String) fingerprintState.getValue();
            impl.startReplaceGroup(-936733822);
            if (fingerprintError != null) {
                TextStyleHolder fingerprintErrorStyle = ((TypographyHolder) impl.consume(typographyKey)).bodySmall;
                long fingerprintErrorColor = ((ColorScheme) impl.consume(colorKey)).error;
                TextComposable.text(fingerprintError,
                        ModifierUtils.paddingEdgesDefault(SizeModifiers.fillMaxWidth(modifier, 1.0F), 0.0F,
                                labelSpacing, 0.0F, 0.0F, 13),
                        fingerprintErrorColor, 0L, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null,
                        fingerprintErrorStyle, impl, 48, 0, 130040);
            }
            impl.end(false);
            // Closes the fingerprint column, then the form column.
            impl.end(true);
            impl.end(true);

            // Keypad, shown only in OTP input mode
            impl.startReplaceGroup(-886928257);
            // The keypad is built only when fingerprintMode is true; it is aligned to the bottom
            // center of the content box and fills its width.
            if (fingerprintMode) {
                Modifier keypadModifier = SizeModifiers.fillMaxWidth(
                        boxScope.align(modifier, AlignmentValues.BOTTOM_CENTER), 1.0F);
                ColumnLayoutPolicy keypadPolicy = ColumnLayouts.measurePolicy(ArrangementValues.TOP, start, impl, 0);
                int keypadKeyHash = Long.hashCode(impl.compoundKeyHash);
                LocalValueMap keypadLocals = impl.getCurrentCompositionLocalMap();
                Modifier keypadMaterialized = androidx.compose.ui.b.c(impl, keypadModifier);
                impl.startReusableNode();
                if (impl.inserting) {
                    impl.createNode(nodeFactory);
                } else {
                    impl.useNode();
                }
                ComposerUpdater.set(impl, setMeasurePolicy, keypadPolicy);
                ComposerUpdater.set(impl, setLocals, keypadLocals);
                ComposeHelpers.setKeyHashAndReconcile(keypadKeyHash, impl, setKeyHash, impl, reconcile);
                ComposerUpdater.set(impl, setModifier, keypadMaterialized);
                impl.startReplaceGroup(5004770);
                // The digit and delete callbacks are keyed only on the view model instance.
                boolean digitChanged = impl.changedInstance(viewModel);
                Object digitAction = impl.rememberedValue();
                if (digitChanged || digitAction == empty) {
                    digitAction = new DispatchFunction(viewModel, 7);
                    impl.updateRememberedValue(digitAction);
                }
                Function1 onDigit = (Function1) digitAction;
                impl.end(false);
                impl.startReplaceGroup(5004770);
                boolean deleteChanged = impl.changedInstance(viewModel);
                Object deleteAction = impl.rememberedValue();
                if (deleteChanged || deleteAction == empty) {
                    deleteAction = new LambdaCapture(viewModel, 8);
                    impl.updateRememberedValue(deleteAction);
                }
                Function0 onDelete = (Function0) deleteAction;
                impl.end(false);
                impl.startReplaceGroup(-1224400529);
                // Submit is rebuilt when the view model, buyerId, the buyer object, the
                // availability flag, phoneNumber or buyerCode changes, and it captures all of
                // them.
                boolean submitChanged = impl.changedInstance(viewModel) | impl.changed(buyerId) | impl.changed(buyer)
                        | impl.changed(available) | impl.changed(phoneNumber) | impl.changed(buyerCode);
                Object submitAction = impl.rememberedValue();
                if (submitChanged || submitAction == empty) {
                    submitAction = new OtpSubmitAction(viewModel, buyerId, buyer, available, phoneNumber, buyerCode);
                    impl.updateRememberedValue(submitAction);
                }
                Function0 onSubmit = (Function0) submitAction;
                impl.end(false);
                int enteredLength = otpInput.length();
                BuyerAuthUiState keypadState = viewModel.getUiState();
                OTPSent keypadSent = keypadState instanceof OTPSent ? (OTPSent) keypadState : null;
                // The keypad receives the entered length, whether an OTPSent state has its
                // cooldown active, and whether the state is OTPSent at all.
                BuyerAuthModalKt.OtpKeypad(onDigit, onDelete, onSubmit, enteredLength,
                        keypadSent != null && keypadSent.cooldownActive, viewModel.getUiState() instanceof OTPSent,
                        impl, 0);
                // A 48-unit spacer ends the keypad column before its node closes.
                Spacers.spacer(impl, SizeModifiers.height(modifier, 48));
                impl.end(true);
            }
            // Closes the keypad group, then the content box, and finally the root column.
            impl.end(false);
            impl.end(true);
            impl.end(true);
        }
        return Unit.INSTANCE;
    }
}
