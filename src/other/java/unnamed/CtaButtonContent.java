/*
 * Composable content lambda that draws an in-app message's CTA text, in the label text style, as
 * the content of a row. The kind field selects a switch branch, and both branches run identical
 * code.
 */
package unnamed;

import com.calnelin.app.models.InAppMessage;

public final class CtaButtonContent implements ComposableContent {
    public final int kind;
    public final InAppMessage message;

    public CtaButtonContent(InAppMessage message, int kind) {
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        switch (kind) {
            case 0:
                {
                    RowContentScope scope = (RowContentScope) o;
                    ComposeContext composer = (ComposeContext) o1;
                    ComposeContextImpl composerImpl;
                    // The third argument carries change flags. Masking with 0x11 keeps bits 16 and
                    // 1, and the result equals 16 only when bit 16 is set and bit 1 is clear. For
                    // example, 16 & 0x11 = 16 may skip, while 17 & 0x11 = 17 always draws.
                    // Skipping also needs the composer to report that it is skipping.
                    if ((((Number) o2).intValue() & 0x11) == 16
                            && (composerImpl = (ComposeContextImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // Only the CTA text, the label style, the composer and the trailing three
                        // ints are meaningful; the other parameters are left null, zero or false.
                        TextElements.text(message.getCtaText(), null, TextStyles.LABEL, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, null, null, composer, 384, 0, 262138);
                    }
                    // The unit marker is returned whether the text was drawn or skipped.
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    RowContentScope scope = (RowContentScope) o;
                    ComposeContext composer = (ComposeContext) o1;
                    ComposeContextImpl composerImpl;
                    if ((((Number) o2).intValue() & 0x11) == 16
                            && (composerImpl = (ComposeContextImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        TextElements.text(message.getCtaText(), null, TextStyles.LABEL, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, null, null, composer, 384, 0, 262138);
                    }
                    return UnitValue.INSTANCE;
                }
        }
    }
}
