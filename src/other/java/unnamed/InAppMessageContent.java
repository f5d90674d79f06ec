/*
 * A Compose content lambda that draws an in-app message banner. The banner is a full-width
 * coloured row holding a leading icon, a weighted column with the title, the body and an optional
 * call-to-action text, and an optional dismiss button. invoke opens the row node and emits the
 * icon. It then opens the column node, emits the texts and closes the column. Finally it adds the
 * dismiss button and closes the row. The colours, icon, message, callbacks and context are
 * captured at construction and read again on every recomposition.
 */
package unnamed;

import android.content.Context;

import com.calnelin.app.models.InAppMessage;

public final class InAppMessageContent implements ComposableContent {

    /**
     * Packed colour painted behind the whole row, using the default shape.
     */
    public final long backgroundColor;

    public final ImageSource icon;

    /**
     * Colour for the icon and all texts. The body uses it at 0.9 alpha.
     */
    public final long contentColor;

    public final InAppMessage message;

    /**
     * Passed unchanged as the dismiss button's click action.
     */
    public final Function0 onDismiss;

    /**
     * Wrapped, together with the message and context, into the remembered call-to-action click
     * action.
     */
    public final Function0 onCtaClick;

    /**
     * Given to the call-to-action click action. A different instance causes that action to be
     * rebuilt.
     */
    public final Context context;

    public InAppMessageContent(long j, ImageSource iconSource, long j2, InAppMessage inAppMessage, Function0 function0, Function0 function02, Context context) {
        this.backgroundColor = j;
        this.icon = iconSource;
        this.contentColor = j2;
        this.message = inAppMessage;
        this.onDismiss = function0;
        this.onCtaClick = function02;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        IconContext iconContext = (IconContext) obj;
        // The third argument is the changed-flags int. It is only unboxed here.
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        Modifier fillWidth = SizeModifiers.fillMaxWidth(modifierCompanion, 1.0F);
        Shape shape = Shapes.DEFAULT_SHAPE;
        Modifier background = ColorUtils.background(fillWidth, this.backgroundColor, shape);
        // The same 10 is used as the second padding value and as the gap between row children.
        float desiredWidth = 10;
        Modifier padding = ModifierUtils.padding(background, 12, desiredWidth);
        VerticalAlignment alignment = ArrangementValues.CENTER_VERTICALLY;
        RowLayoutPolicy rowPolicy = BoxAlign.rowMeasurePolicy(DpUtils.spacedBy(desiredWidth), alignment, composer, 54);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The compound key hash and the current composition locals are read before the node
        // starts, so they can be stored on it.
        int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
        CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
        Modifier modifierC = androidx.compose.ui.b.c(composer, padding);
        ComposeNodeFactory.COMPANION.getClass();
        Function0 function0 = androidx.compose.ui.node.d.b;
        // While inserting, a fresh node is created; on recomposition the existing one is reused.
        // The set calls that follow store the row policy, the locals map, the key hash and the
        // padded modifier on that node.
        composerImpl.startReusableNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(function0);
        } else {
            composerImpl.useNode();
        }
        Function2 setMeasurePolicy = androidx.compose.ui.node.d.f;
        ComposeHelpers.set(composer, setMeasurePolicy, rowPolicy);
        Function2 setLocalMap = androidx.compose.ui.node.d.e;
        ComposeHelpers.set(composer, setLocalMap, localMap);
        Integer keyHashValue = keyHash;
        Function2 setKeyHash = androidx.compose.ui.node.d.g;
        ComposeHelpers.setCompositeKeyHash(composer, keyHashValue, setKeyHash);
        Function1 function1 = androidx.compose.ui.node.d.h_2;
        ComposeHelpers.applyDeferred(composer, function1);
        Function2 setModifier = androidx.compose.ui.node.d.d;
        ComposeHelpers.set(composer, setModifier, modifierC);
        // The icon is 20 in size and gets a null content description.
        Modifier iconModifier = SizeModifiers.size(modifierCompanion, 20);
        ImageSource icon = this.icon;
        long color = this.contentColor;
        IconComposable.icon(icon, null, iconModifier, color, composer, 432, 0);
        if (!(1.0F > 0.0)) {
            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
        }
        // A weight of 1 lets the column take the row's remaining width between the icon and the
        // dismiss button.
        WeightModifier weight = new WeightModifier(1.0F, true);
        // Column children stack with a gap of 2 and start alignment.
        ColumnLayoutPolicy columnPolicy = ColumnMeasurePolicy.columnMeasurePolicy(DpUtils.spacedBy(2), ArrangementValues.START, composer, 6);
        int columnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
        CompositionLocalMap columnLocalMap = composerImpl.currentCompositionLocalMap();
        Modifier modifierC2 = androidx.compose.ui.b.c(composer, weight);
        composerImpl.startReusableNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(function0);
        } else {
            composerImpl.useNode();
        }
        ComposeHelpers.set(composer, setMeasurePolicy, columnPolicy);
        ComposeHelpers.set(composer, setLocalMap, columnLocalMap);
        // Same node setup as for the row, using the column policy and the weight modifier.
        CommonHelpers.setKeyHashAndApply(columnKeyHash, composer, setKeyHash, composer, function1);
        ComposeHelpers.set(composer, setModifier, modifierC2);
        InAppMessage message = this.message;
        String title = message.getTitle();
        CompositionLocalKey typographyLocal = LocalTypography.LOCAL;
        TextStyle titleStyle = ((TypographyHolder) composerImpl.consume(typographyLocal)).bodyMedium;
        // The title uses the content colour, semi-bold weight and the bodyMedium style.
        TextComposable.text(title, null, color, 0L, FontWeight.SEMI_BOLD, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 1572864, 0, 131002);
        String body = message.getBody();
        TextStyle bodyStyle = ((TypographyHolder) composerImpl.consume(typographyLocal)).bodySmall;
        // The body uses the content colour at 90% alpha and the bodySmall style.
        TextComposable.text(body, null, LongValue.withAlpha(0.9F, color), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 131066);
        // A replace group wraps the optional call-to-action, so the group structure stays the same
        // whether or not the text is present.
        composerImpl.startReplaceGroup(-1079278956);
        if (message.getCtaText() != null) {
            String ctaText = message.getCtaText();
            TextStyle ctaStyle = ((TypographyHolder) composerImpl.consume(typographyLocal)).labelMedium;
            FontWeight ctaWeight = FontWeight.MEDIUM;
            Modifier ctaModifier = ModifierUtils.paddingWithDefaults(modifierCompanion, 0.0F, 4, 0.0F, 0.0F, 13);
            composerImpl.startReplaceGroup(-1746271574);
            Function0 onCtaClick = this.onCtaClick;
            // The click action is rebuilt only when the callback, message or context changes, or
            // when the slot still holds the empty sentinel on first composition.
            boolean changed = composerImpl.changed(onCtaClick) | composerImpl.changed(message);
            Context context = this.context;
            boolean invalid = changed | composerImpl.changedInstance(context);
            Object remembered = composerImpl.rememberedValue();
            if (invalid || remembered == ComposerEmpty.SENTINEL) {
                remembered = new CtaClickAction(onCtaClick, message, context, 0);
                composerImpl.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composerImpl.end(false);
            // The text becomes clickable with the remembered action, on top of the padding of 4 in
            // ctaModifier.
            TextComposable.text(ctaText, ModifierUtils.clickableWithDefaults(ctaModifier, false, null, null, onClick, 15), color, 0L, ctaWeight, 0L, null, 0L, 0, false, 0, 0, null, ctaStyle, composer, 1572864, 0, 131000);
        }
        // Closes the call-to-action group, then the column node.
        composerImpl.end(false);
        composerImpl.end(true);
        composerImpl.startReplaceGroup(736259868);
        // The dismiss button, sized 28, is emitted only for dismissible messages, inside its own
        // replace group.
        if (message.getDismissible()) {
            Modifier dismissModifier = SizeModifiers.size(modifierCompanion, 28);
            androidx.compose.runtime.internal.a dismissIcon = ComposableLambdaFactory.composableLambda(-768291755, new DismissIconContent(color), composer);
            UiFactories.iconButton(this.onDismiss, dismissModifier, false, null, null, dismissIcon, composer, 1572912, 60);
        }
        composerImpl.end(false);
        // Closes the row node opened at the top.
        composerImpl.end(true);
        return Unit.INSTANCE;
    }
}
