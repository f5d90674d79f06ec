/*
 * Acts as a no-argument callback that does three things in order. It logs a whatsapp_joined
 * analytics event, then launches a coroutine on the given scope with the stored preferences, then
 * asks the system to open the group link through a VIEW intent. Only the last step sits inside the
 * try block, so the event is logged and the coroutine launched even when the link cannot be
 * opened.
 */
package com.calnelin.app.components;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.calnelin.app.core.AppPreferences;

import unnamed.Analytics;
import unnamed.CoroutineScope;
import unnamed.Coroutines;
import unnamed.Function0;
import unnamed.Unit;

public final class WhatsAppJoinAction implements Function0 {
    public final CoroutineScope $coroutineScope;
    public final String $initialGroupLink;
    public final Context $context;
    public final AppPreferences $preferences;

    public WhatsAppJoinAction(CoroutineScope coroutineScope, String str, Context context, AppPreferences appPreferences) {
        this.$coroutineScope = coroutineScope;
        this.$initialGroupLink = str;
        this.$context = context;
        this.$preferences = appPreferences;
    }

    @Override
    public final Object invoke() {
        Analytics.logEvent(Analytics.instance, "whatsapp_joined");
        Coroutines.launch(this.$coroutineScope, null, null, new WhatsAppGroupJoinDialogKt$WhatsAppGroupJoinDialog$2$1$1$1$1$1(this.$preferences, null), 3);
        try {
            Context context = this.$context;
            // A null link makes Uri.parse throw, and a link that no installed activity handles
            // makes startActivity throw; both cases end in the catch below.
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.$initialGroupLink)));
        } catch (Exception e) {
            // A link that cannot be opened is ignored
        }
        return Unit.INSTANCE;
    }
}
