/*
 * Draws a Compose snackbar whose shown state lives in a remembered MutableState and does not
 * follow isVisible directly. A suspend block is built from isVisible, the current density, a fixed
 * 3000 ms value, onDismiss and that state. It is handed to ComposeSupport together with isVisible
 * and message. The remembered flag then drives a call that receives enter and exit transitions
 * made of 300 ms tweens, plus content built from type and message.
 */
package com.calnelin.app.common.snackbar;

import androidx.compose.animation.i;
import androidx.compose.runtime.f;
import androidx.compose.ui.platform.k;

import unnamed.ComposeSupport;
import unnamed.ComposerEmpty;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ComposableLambdaFactory;
import unnamed.DensityHolder;
import unnamed.EnterTransition;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.IdentityLambda;
import unnamed.ModifierSize;
import unnamed.MultiValueHolder;
import unnamed.MutableState;
import unnamed.ScopeUpdater;
import unnamed.ScreenContentLambda;
import unnamed.SnackbarRecomposeBlock;
import unnamed.SuspendFunction2;

public abstract class CustomSnackbarKt {
    public static final void CustomSnackbar(String message, SnackbarType type, boolean isVisible, Function0 onDismiss, long durationMs, Composer composer, int changed) {
        Object objE;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(781214317);
        // 24576 marks the duration as defaulted
        int dirty = changed | (composerImpl.changed(message) ? 4 : 2)
                | (composerImpl.changed(type != null ? type.ordinal() : -1) ? 32 : 16)
                | (composerImpl.changed(isVisible) ? 256 : 128) | 24576;
        // The mask covers each parameter's slot, and skipping happens only when all of them match
        // the unchanged pattern; onDismiss gets no changed check here, so its bits come only from
        // the caller's value.
        if ((dirty & 9363) == 9362 && composerImpl.skipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startReplaceableGroup(1849434622);
            Object next = composerImpl.rememberedValue();
            MultiValueHolder multiValueHolder = ComposerEmpty.Empty;
            // The first composition finds the Empty sentinel and stores a new state made from
            // Boolean.FALSE, so the snackbar starts hidden; later passes reuse that same state.
            if (next == multiValueHolder) {
                objE = f.j(Boolean.FALSE);
                composerImpl.updateRememberedValue(objE);
            } else {
                objE = next;
            }
            MutableState mutableState = (MutableState) objE;
            composerImpl.endReplaceableGroup(false);
            DensityHolder density = (DensityHolder) composerImpl.consume(k.p);
            composerImpl.startReplaceableGroup(-1224400529);
            // The block is rebuilt only when isVisible's changed bit is set or the density
            // differs; a new message or onDismiss alone keeps the old block.
            boolean z4 = (dirty & 896) == 256 | composerImpl.changed(density);
            Object next2 = composerImpl.rememberedValue();
            if (z4 || next2 == multiValueHolder) {
                // 3000L is passed here, not durationMs, so the caller's duration does not reach
                // the block.
                CustomSnackbarKt$CustomSnackbar$1$1 customSnackbarKt$CustomSnackbar$1$1 = new CustomSnackbarKt$CustomSnackbar$1$1(isVisible, density, 3000L, onDismiss, mutableState, null);
                composerImpl.updateRememberedValue(customSnackbarKt$CustomSnackbar$1$1);
                next2 = customSnackbarKt$CustomSnackbar$1$1;
            }
            SuspendFunction2 suspendFunction2 = (SuspendFunction2) next2;
            composerImpl.endReplaceableGroup(false);
            ComposeSupport.rememberEmitterPair(Boolean.valueOf(isVisible), message, suspendFunction2, composerImpl);
            // Visibility is read from the remembered state, so isVisible reaches the display only
            // through the block.
            boolean zBooleanValue = ((Boolean) mutableState.getValue()).booleanValue();
            composerImpl.startReplaceableGroup(1849434622);
            Object enterOffset = composerImpl.rememberedValue();
            if (enterOffset == multiValueHolder) {
                enterOffset = new IdentityLambda(27);
                composerImpl.updateRememberedValue(enterOffset);
            }
            Function1 enterOffsetFunction = (Function1) enterOffset;
            composerImpl.endReplaceableGroup(false);
            EnterTransition enterTransitionA = i.e(ModifierSize.tween(300, 6, null), enterOffsetFunction).a(i.b(ModifierSize.tween(300, 6, null), 2));
            composerImpl.startReplaceableGroup(1849434622);
            Object exitOffset = composerImpl.rememberedValue();
            if (exitOffset == multiValueHolder) {
                exitOffset = new IdentityLambda(27);
                composerImpl.updateRememberedValue(exitOffset);
            }
            Function1 exitOffsetFunction = (Function1) exitOffset;
            composerImpl.endReplaceableGroup(false);
            androidx.compose.animation.f.c(zBooleanValue, null, enterTransitionA, i.f(ModifierSize.tween(300, 6, null), exitOffsetFunction).a(i.c(ModifierSize.tween(300, 6, null), 2)), null, ComposableLambdaFactory.composableLambda(-448733883, new ScreenContentLambda(1, type, message), composerImpl), composerImpl, 196608, 18);
            // The snackbar always runs with the default duration of 3000 ms
            durationMs = 3000L;
        }
        // Stores the arguments for a later recomposition, passing the caller's original changed
        // value and durationMs, which is 3000 after any pass that was not skipped.
        ScopeUpdater scopeUpdaterEndRestartGroup = composerImpl.endRestartGroup();
        if (scopeUpdaterEndRestartGroup != null) {
            scopeUpdaterEndRestartGroup.block = new SnackbarRecomposeBlock(message, type, isVisible, onDismiss, durationMs, changed);
        }
    }
}
