/*
 * Composable body that takes a composer and a change-flags number and draws a full-width, padded
 * button-with-label. Its content color follows the container color of the current color scheme.
 * Its inner content is an InAppMessageBody built from the six captured values. The constructor
 * only stores its arguments, and invoke reads them on each composition.
 */
package unnamed;

import android.content.Context;

import com.calnelin.app.models.InAppMessage;

public final class InAppMessageContent2 implements Function2 {
    public final InAppMessage message;
    public final ImageSource webImageProvider;
    public final long delayMs;
    public final Function0 onDismissAction;
    public final Function0 onActionClick;
    public final Context context;

    public InAppMessageContent2(InAppMessage inAppMessage, ImageSource imageSource, long delayMs, Function0 onDismissAction, Function0 onActionClick, Context context) {
        this.message = inAppMessage;
        this.webImageProvider = imageSource;
        this.delayMs = delayMs;
        this.onDismissAction = onDismissAction;
        this.onActionClick = onActionClick;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        int $changed = ((Number) obj2).intValue();
        // The body runs unless the low two bits of $changed equal 2 and the composer also reports
        // that it may skip; in that case skipToGroupEnd keeps the previous output.
        if (($changed & 3) != 2 || !((ComposerImpl) $composer).getSkipping()) {
            ComposeUtils.buttonWithLabel(ModifierUtils.withPadding(SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), 16), null, ColorOf.contentColor(((ColorScheme) ((ComposerImpl) $composer).consume(ColorsLocal.INSTANCE)).containerColor, 0L, $composer, 0, 0xe), ColorOf.divider(62, 8), ComposableLambdaFactory.composableLambda(2078702003, new InAppMessageBody(this.message, this.webImageProvider, this.delayMs, this.onDismissAction, this.onActionClick, this.context), $composer), $composer, 196614, 0x12);
        } else {
            ((ComposerImpl) $composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
