/*
 * Composes a modal around the given Config. On the first pass it remembers an effect block and an
 * ActionLambda used as the dismiss action, then starts the effect keyed on Unit. It passes the
 * dismiss action, DialogProperties built from three false flags, and a remembered NavGraphContent
 * lambda over config to b.a. On either path, a RestartBlock capturing config and changed is stored
 * on the restart scope when one exists.
 */
package com.calnelin.app.update.components;

import androidx.compose.ui.window.b;

import com.calnelin.app.models.Config;

import unnamed.ComposeCompositionLocals;
import unnamed.NavGraphContent;
import unnamed.Unit;
import unnamed.ActionLambda;
import unnamed.ScopeUpdater;
import unnamed.ComposerStatics;
import unnamed.Composer;
import unnamed.RestartBlock;
import unnamed.ComposerImpl;
import unnamed.ComposableLambda;
import unnamed.ClickAction;
import unnamed.BinaryFunction;
import unnamed.StringComparer;
import unnamed.DialogProperties;

public abstract class UpgradeAppModalKt {

    public static final void UpgradeAppModal(Config config, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1350080040);
        // 432 is always ORed in, so skipping turns on config's bits. For example, an unchanged
        // config with changed 0 gives 2 | 432 = 434, and 434 & 147 = 146.
        int dirty = (composerImpl.changedInstance(config) ? 4 : 2) | changed | 432;
        if ((dirty & 147) != 146 || !composerImpl.getSkipping()) {
            Unit unit = Unit.INSTANCE;
            composerImpl.startReplaceGroup(5004770);
            Object effect = composerImpl.rememberedValue();
            ComposeCompositionLocals empty = ComposerStatics.EMPTY;
            // No key is compared here, so the effect block is built on the first pass and reused
            // afterward, even when config changes.
            if (effect == empty) {
                effect = new UpgradeAppModalKt$UpgradeAppModal$1$1(2, null);
                composerImpl.updateRememberedValue(effect);
            }
            BinaryFunction effectBlock = (BinaryFunction) effect;
            composerImpl.end(false);
            StringComparer.launchedEffect(composerImpl, effectBlock, unit);
            composerImpl.startReplaceGroup(-2133938764);
            // This group is nested inside the outer replace group, and the two end calls below
            // close both before b.a is called.
            composerImpl.startReplaceGroup(1849434622);
            Object dismiss = composerImpl.rememberedValue();
            // Like the effect block, the dismiss action is created once and then read back from
            // the slot.
            if (dismiss == empty) {
                dismiss = new ActionLambda(8);
                composerImpl.updateRememberedValue(dismiss);
            }
            ClickAction onDismissRequest = (ClickAction) dismiss;
            composerImpl.end(false);
            composerImpl.end(false);
            b.a(onDismissRequest, new DialogProperties(false, false, false), ComposableLambda.rememberComposableLambda(-1872750785, new NavGraphContent(config, 0), composerImpl), composerImpl, 384, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdater scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RestartBlock(config, changed, 26);
        }
    }
}
