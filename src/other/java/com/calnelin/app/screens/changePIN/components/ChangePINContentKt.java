/*
 * Draws the change-PIN card and steps it through the stages of changePinState. Two pieces of text
 * are remembered across recompositions: the agent ID, seeded from agentId, and the OTP, which
 * starts empty. A chain of instanceof checks on changePinState picks what the column holds.
 * EnterPhone gets a send-OTP button, SendingOtp gets a loading button, VerifyOtp gets an OTP
 * field, a verify button and a secondary action, and Success adds nothing. Click handlers are
 * remembered and rebuilt only when density or their own callback changes. A closing button below
 * the column calls primaryButtonClick or secondaryButtonClick, depending on isNewPin.
 */
package com.calnelin.app.screens.changePIN.components;

import androidx.compose.runtime.f;
import androidx.compose.ui.b;
import androidx.compose.ui.node.d;
import androidx.compose.ui.platform.k;

import com.melnotro.R;
import com.calnelin.app.components.ComposeScreens;

import kotlin.NoWhenBranchMatchedException;

import unnamed.Action0;
import unnamed.Action1;
import unnamed.Action2;
import unnamed.ArrangementValues;
import unnamed.ButtonContents;
import unnamed.ChangePINState;
import unnamed.ChangePINUpdater;
import unnamed.ClickAction;
import unnamed.ColorUtils;
import unnamed.ColorValue;
import unnamed.ColumnMeasurePolicy;
import unnamed.ComposeSupport;
import unnamed.ComposerEmpty;
import unnamed.ComposerUpdater;
import unnamed.CompositionContext;
import unnamed.CompositionLocalKey;
import unnamed.DensityHolder;
import unnamed.DpUnit;
import unnamed.DpUtils;
import unnamed.Effects;
import unnamed.EmptyMarker;
import unnamed.EnterPhone;
import unnamed.HorizontalAlignment;
import unnamed.LayoutPolicy;
import unnamed.LoadingIndicator;
import unnamed.LocalTypography;
import unnamed.ModifierCompanion;
import unnamed.ModifierUtils;
import unnamed.OtpActionHandler;
import unnamed.ScopeUpdater;
import unnamed.SendOtpHandler;
import unnamed.SendingOtp;
import unnamed.SizeModifiers;
import unnamed.StateHolder;
import unnamed.StringResources;
import unnamed.Success;
import unnamed.TextComposable;
import unnamed.TextFieldCallback;
import unnamed.TypographyHolder;
import unnamed.UiComposer;
import unnamed.UiComposerImpl;
import unnamed.UiModifier;
import unnamed.VerifyOtp;
import unnamed.VerifyOtpHandler;

public abstract class ChangePINContentKt {
    /**
     * The int i carries the caller's change flags, and bit 0 of it takes part in the skip test
     * below. When the body runs, layout starts from ModifierCompanion.INSTANCE, and the passed
     * modifier is only carried on to the restart scope when composition is skipped.
     */
    public static final void ChangePINContent(ChangePINState changePinState, Long agentId, boolean isNewPin,
            Long phoneNumber, Action1 onSendOtp, Action2 onVerifyOtp, Action0 onChangePin,
            Action0 primaryButtonClick, Action0 secondaryButtonClick, ModifierCompanion modifier,
            UiComposer composer, int i) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(659092873);
        // Flags recording which parameters changed since the last composition
        int dirty = i | (composerImpl.changed(changePinState) ? 4 : 2) | (composerImpl.changed(agentId) ? 32 : 16)
                | (composerImpl.changed(isNewPin) ? 256 : 128) | (composerImpl.changed(phoneNumber) ? 2048 : 1024)
                | 0x6000 | (composerImpl.changedInstance(onSendOtp) ? 131072 : 65536)
                | (composerImpl.changedInstance(onVerifyOtp) ? 1048576 : 524288)
                | (composerImpl.changedInstance(onChangePin) ? 8388608 : 4194304)
                | (composerImpl.changedInstance(primaryButtonClick) ? 67108864 : 33554432)
                | (composerImpl.changedInstance(secondaryButtonClick) ? 536870912 : 268435456);
        ModifierCompanion rootModifier;
        // Nothing changed and skipping is allowed: reuse the previous composition
        if ((dirty & 0x12492493) == 306783378 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            rootModifier = modifier;
        } else {
            rootModifier = ModifierCompanion.INSTANCE;
            // The value read from k.p is a remember key for the send, verify and OTP-action
            // handlers, so all three are rebuilt when it changes.
            DensityHolder density = (DensityHolder) composerImpl.consume(k.p);
            composerImpl.startReplaceGroup(1849434622);
            // The agent ID text is created only on the first composition, when the slot holds
            // Empty. A later change to agentId does not reseed it. For example, agentId 1234 gives
            // "1234", and null gives "".
            Object agentIdRemembered = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerEmpty.Empty;
            if (agentIdRemembered == empty) {
                String agentIdText;
                if (agentId == null || (agentIdText = agentId.toString()) == null) {
                    agentIdText = "";
                }
                agentIdRemembered = f.j(agentIdText);
                composerImpl.updateRememberedValue(agentIdRemembered);
            }
            StateHolder agentIdState = (StateHolder) agentIdRemembered;
            // This is the second remembered slot in the same group, and it holds the OTP text. It
            // starts as "" and keeps whatever the user types.
            Object otpRemembered = ComposeSupport.nextRememberedValue(composerImpl, false, 1849434622);
            if (otpRemembered == empty) {
                otpRemembered = f.j("");
                composerImpl.updateRememberedValue(otpRemembered);
            }
            StateHolder otpState = (StateHolder) otpRemembered;
            composerImpl.endGroup(false);
            composerImpl.startReplaceGroup(-1633490746);
            // The value is 1 only when changePinState's slot equals 4, meaning the state object
            // changed, and that forces a fresh effect below.
            int stateChanged = (dirty & 0xe) != 4 ? 0 : 1;
            Object effectRemembered = composerImpl.rememberedValue();
            if (stateChanged != 0 || effectRemembered == empty) {
                // The effect captures the current state and the OTP holder, so it can act on the
                // OTP text whenever the stage changes.
                effectRemembered = new ChangePINContentKt$ChangePINContent$2$1(changePinState, otpState, null);
                composerImpl.updateRememberedValue(effectRemembered);
            }
            Action2 stateEffect = (Action2) effectRemembered;
            composerImpl.endGroup(false);
            // The effect is handed changePinState as well, and a new state value starts it over
            // with the rebuilt block.
            Effects.launchedEffect(composerImpl, stateEffect, changePinState);
            UiModifier fullWidth = SizeModifiers.fillMaxWidth(rootModifier, 1.0F);
            long backgroundColor = ColorValue.cardColor;
            // The value 16 serves both as the corner radius of the background shape and as the
            // vertical spacing between column children.
            float padding = 16;
            UiModifier columnModifier = ModifierUtils.padding(
                    ColorUtils.background(fullWidth, backgroundColor, DpUnit.roundedShape(padding)), 24, 28);
            HorizontalAlignment alignment = ArrangementValues.centered;
            LayoutPolicy measurePolicy = ColumnMeasurePolicy.create(DpUtils.spacing(padding), alignment, composerImpl,
                    54);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext localMap = composerImpl.currentCompositionLocalMap();
            UiModifier materialized = b.c(composerImpl, columnModifier);
            Action0 constructor = d.b;
            // On first insertion a new layout node is built through d.b; on later passes the
            // existing node is reused. Either way, the setters that follow push the measure
            // policy, composition locals, key hash and modifier onto it.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerUpdater.set(composerImpl, d.f, measurePolicy);
            ComposerUpdater.set(composerImpl, d.e, localMap);
            ComposerUpdater.setCompositeKeyHash(composerImpl, hashCode, d.g);
            ComposerUpdater.apply(composerImpl, d.h_2);
            ComposerUpdater.set(composerImpl, d.d, materialized);
            composerImpl.startReplaceGroup(-1211374768);
            composerImpl.endGroup(false);
            String phoneText;
            if (phoneNumber != null) {
                phoneText = phoneNumber.toString();
            } else {
                phoneText = null;
            }
            composerImpl.startReplaceGroup(-1211370908);
            // Without a phone number, the message falls back to the yourMobileNumber string, so
            // the text still reads sensibly.
            String phoneLabel = phoneText == null
                    ? StringResources.stringResource(composerImpl, R.string.yourMobileNumber)
                    : phoneText;
            composerImpl.endGroup(false);
            String otpWillBeSent = StringResources.formattedString(R.string.otpWillBeSentMessage,
                    new Object[]{phoneLabel}, composerImpl);
            CompositionLocalKey typographyLocal = LocalTypography.local;
            TextComposable.Text(otpWillBeSent, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    ((TypographyHolder) composerImpl.consume(typographyLocal)).bodyStyle, composerImpl, 0, 0, 131070);
            UiModifier agentIdModifier = SizeModifiers.fillMaxWidth(rootModifier, 1.0F);
            String retailerIdLabel = StringResources.stringResource(composerImpl, R.string.retailerId);
            String agentIdValue = (String) agentIdState.getValue();
            composerImpl.startReplaceGroup(5004770);
            Object agentIdCallbackRemembered = composerImpl.rememberedValue();
            StateHolder agentIdStateRef;
            if (agentIdCallbackRemembered == empty) {
                agentIdCallbackRemembered = new TextFieldCallback(agentIdStateRef = agentIdState, 13);
                composerImpl.updateRememberedValue(agentIdCallbackRemembered);
            } else {
                agentIdStateRef = agentIdState;
            }
            Action1 onAgentIdChange = (Action1) agentIdCallbackRemembered;
            composerImpl.endGroup(false);
            boolean isEnterPhone = changePinState instanceof EnterPhone;
            boolean agentIdEnabled;
            // The agent ID field can be edited only while the phone is being entered and this is
            // not the new-PIN flow. In every other stage, and always when isNewPin is true, it is
            // read-only.
            if (isEnterPhone && !isNewPin) {
                agentIdEnabled = true;
            } else {
                agentIdEnabled = false;
            }
            // The callback remembered above writes edits back into agentIdState, and the field
            // displays that state.
            ComposeScreens.InputField(agentIdModifier, retailerIdLabel, agentIdValue, onAgentIdChange, null, null,
                    agentIdEnabled, false, null, null, null, null, null, null, composerImpl, 3078, 0, 65456);
            if (isEnterPhone) {
                composerImpl.startReplaceGroup(1102806779);
                String sendOtpLabel = StringResources.stringResource(composerImpl, R.string.sendOTP);
                // Sending is allowed once the agent ID text has at least 4 characters: "123"
                // leaves the button disabled and "1234" enables it. The check reads the live text
                // state, so it updates while the user types.
                boolean canSendOtp = ((String) agentIdStateRef.getValue()).length() >= 4;
                composerImpl.startReplaceGroup(-1746271574);
                // The mask 0x70000 isolates onSendOtp's slot, and 131072 is its changed value. The
                // handler is rebuilt when that callback or the density changes.
                boolean sendChanged = composerImpl.changed(density) | (dirty & 0x70000) == 131072;
                Object sendRemembered = composerImpl.rememberedValue();
                if (sendChanged || sendRemembered == empty) {
                    sendRemembered = new SendOtpHandler(density, onSendOtp, agentIdStateRef, 1);
                    composerImpl.updateRememberedValue(sendRemembered);
                }
                Action0 onSendClick = (Action0) sendRemembered;
                composerImpl.endGroup(false);
                LoadingIndicator.PrimaryButton(null, sendOtpLabel, false, canSendOtp, onSendClick, composerImpl, 0, 5);
                composerImpl.endGroup(false);
            } else if (changePinState instanceof SendingOtp) {
                composerImpl.startReplaceGroup(1103205439);
                String sendOtpLabel = StringResources.stringResource(composerImpl, R.string.sendOTP);
                composerImpl.startReplaceGroup(1849434622);
                Object loadingRemembered = composerImpl.rememberedValue();
                if (loadingRemembered == empty) {
                    // While sending, the button shows loading and is disabled, so this remembered
                    // action is created once and never needs rebuilding.
                    loadingRemembered = new ClickAction(8);
                    composerImpl.updateRememberedValue(loadingRemembered);
                }
                Action0 onLoadingClick = (Action0) loadingRemembered;
                composerImpl.endGroup(false);
                LoadingIndicator.PrimaryButton(null, sendOtpLabel, true, false, onLoadingClick, composerImpl, 24960, 9);
                composerImpl.endGroup(false);
            } else if (changePinState instanceof VerifyOtp) {
                composerImpl.startReplaceGroup(1103489151);
                String otpSentText;
                // With a known phone number, the sent message is formatted with that number;
                // otherwise a separate string without a number is used.
                if (phoneNumber != null) {
                    composerImpl.startReplaceGroup(1103505147);
                    otpSentText = StringResources.formattedString(R.string.otpSentMessage,
                            new Object[]{phoneNumber.toString()}, composerImpl);
                    composerImpl.endGroup(false);
                } else {
                    composerImpl.startReplaceGroup(1103613895);
                    otpSentText = StringResources.stringResource(composerImpl, R.string.otpSentMessageNoPhoneNumber);
                    composerImpl.endGroup(false);
                }
                TextComposable.Text(otpSentText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        ((TypographyHolder) composerImpl.consume(typographyLocal)).bodyStyle, composerImpl, 0, 0,
                        131070);
                UiModifier otpModifier = SizeModifiers.fillMaxWidth(rootModifier, 1.0F);
                String otpLabel = StringResources.stringResource(composerImpl, R.string.otp);
                String otpValue = (String) otpState.getValue();
                VerifyOtp verifyState = (VerifyOtp) changePinState;
                // The OTP field is disabled while verification is loading, which keeps the OTP
                // text from changing under an active request.
                boolean otpEnabled = !verifyState.loading;
                composerImpl.startReplaceGroup(5004770);
                Object otpCallbackRemembered = composerImpl.rememberedValue();
                StateHolder otpStateRef;
                if (otpCallbackRemembered == empty) {
                    otpCallbackRemembered = new TextFieldCallback(otpStateRef = otpState, 14);
                    composerImpl.updateRememberedValue(otpCallbackRemembered);
                } else {
                    otpStateRef = otpState;
                }
                Action1 onOtpChange = (Action1) otpCallbackRemembered;
                composerImpl.endGroup(false);
                ComposeScreens.InputField(otpModifier, otpLabel, otpValue, onOtpChange, null, 4, otpEnabled, false,
                        null, null, null, null, null, null, composerImpl, 199686, 0, 65424);
                String verifyLabel = StringResources.stringResource(composerImpl, R.string.verifyOTP);
                // Verification needs exactly 4 characters: "123" and "12345" both leave the button
                // disabled.
                boolean canVerify = ((String) otpStateRef.getValue()).length() == 4;
                composerImpl.startReplaceGroup(-1224400529);
                // The mask 0x380000 with 1048576 detects a changed onVerifyOtp instance. The
                // handler reads both the agent ID and the OTP state when clicked.
                boolean verifyChanged = composerImpl.changed(density) | (dirty & 0x380000) == 1048576;
                Object verifyRemembered = composerImpl.rememberedValue();
                if (verifyChanged || verifyRemembered == empty) {
                    VerifyOtpHandler verifyHandler = new VerifyOtpHandler(density, onVerifyOtp, agentIdStateRef,
                            otpStateRef, 0);
                    composerImpl.updateRememberedValue(verifyHandler);
                    verifyRemembered = verifyHandler;
                }
                Action0 onVerifyClick = (Action0) verifyRemembered;
                composerImpl.endGroup(false);
                LoadingIndicator.PrimaryButton(null, verifyLabel, verifyState.loading, canVerify, onVerifyClick,
                        composerImpl, 0, 1);
                composerImpl.startReplaceGroup(-1746271574);
                // The mask 0x1c00000 with 8388608 detects a changed onChangePin. The handler pairs
                // that callback with the OTP text and drives the secondary text button below.
                boolean otpActionChanged = composerImpl.changed(density) | (dirty & 0x1c00000) == 8388608;
                Object otpActionRemembered = composerImpl.rememberedValue();
                if (otpActionChanged || otpActionRemembered == empty) {
                    otpActionRemembered = new OtpActionHandler(density, onChangePin, otpStateRef, 1);
                    composerImpl.updateRememberedValue(otpActionRemembered);
                }
                Action0 onOtpAction = (Action0) otpActionRemembered;
                composerImpl.endGroup(false);
                androidx.compose.material3.a.f(onOtpAction, null, false, null, null, null,
                        ButtonContents.otpSecondaryLabel, composerImpl, 805306368, 510);
                composerImpl.endGroup(false);
            } else {
                // Any stage other than the four handled here throws NoWhenBranchMatchedException,
                // while Success adds nothing to the column.
                if (!(changePinState instanceof Success)) {
                    composerImpl.startReplaceGroup(-1211351263);
                    composerImpl.endGroup(false);
                    throw new NoWhenBranchMatchedException();
                }
                composerImpl.startReplaceGroup(1105138940);
                composerImpl.endGroup(false);
            }
            // This closes the node group opened by startReusableNode, so everything emitted in
            // between becomes a child of the column.
            composerImpl.endGroup(true);
            LoadingIndicator.Spacer(composerImpl, SizeModifiers.height(rootModifier, 8));
            if (isNewPin) {
                composerImpl.startReplaceGroup(-1550392022);
                androidx.compose.material3.a.f(primaryButtonClick, null, false, null, null, null,
                        ButtonContents.newPinLabel, composerImpl, dirty >> 24 & 0xe | 0x30000000, 510);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(-1550085215);
                // Here the shift is 27, which brings secondaryButtonClick's slot, bits 28 to 30,
                // into slot 0.
                androidx.compose.material3.a.f(secondaryButtonClick, null, false, null, null, null,
                        ButtonContents.existingPinLabel, composerImpl, dirty >> 27 & 0xe | 0x30000000, 510);
                composerImpl.endGroup(false);
            }
        }
        // When a restart scope exists, ChangePINUpdater re-invokes this composable with the same
        // arguments and rootModifier, so the screen can recompose on its own.
        ScopeUpdater scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ChangePINUpdater(changePinState, agentId, isNewPin, phoneNumber, onSendOtp,
                    onVerifyOtp, onChangePin, primaryButtonClick, secondaryButtonClick, rootModifier, i);
        }
    }
}
