/*
 * Composable content lambda that picks one of eleven small UI bodies by kind, and each body casts
 * data to the payload type it expects. The kind and data given to the constructor must match, or
 * the cast fails with ClassCastException during composition. Each branch checks the changed flags
 * first and either skips to the group end or emits its content. Every group it opens is closed
 * before it returns the unit value. Branches that emit a layout node create it on first insertion
 * and reuse it afterwards, then set its policy, locals, hash and modifier.
 */
package unnamed;

import com.melnotro.R;
import com.calnelin.app.models.Booking;
import com.calnelin.app.models.Config;
import com.calnelin.app.models.Invoice;
import com.calnelin.app.models.Shop;

import java.util.Arrays;

public final class ContentLambda implements TwoArgFunction {
    /**
     * Values 0 through 9 select a dedicated case, and any other value runs the default branch.
     */
    public final int kind;
    public final Object data;

    /**
     * The arguments come in the order data then kind, the reverse of the field declarations.
     */
    public ContentLambda(Object data, int kind) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedFlags) {
        // Sentinel that rememberedValue returns for a slot that has never been written. Cases 4
        // and 5 compare against it by identity to decide when to build and store a new value.
        EmptySlot emptyMarker = SlotMarkers.empty;
        ModifierRoot fillMaxWidth = ModifierRoot.instance;
        UnitValue unit = UnitValue.instance;
        Object data = this.data;
        switch (this.kind) {
            case 0: {
                ComposerHandle composer = (ComposerHandle) composerObj;
                // Low two bits equal to 2 mean the caller reported no changed inputs. Only then,
                // and only if the composer also allows skipping, is the whole body skipped.
                if ((((Number) changedFlags).intValue() & 3) == 2) {
                    ComposerState composerImpl = (ComposerState) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                // A full-size background whose color has alpha 0.0, in a rectangle shape, wraps a
                // centered box.
                ModifierChain modifier = BackgroundModifiers.background(LayoutModifiers.fillMaxSize, ColorValue.withAlpha(0.0F, ColorValue.baseColor), ShapeValues.rectangle);
                LayoutPolicy boxAlignment = BoxLayout.boxPolicy(AlignmentValues.center, false);
                ComposerState composerImpl = (ComposerState) composer;
                int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                LocalsMap locals = composerImpl.getCurrentLocals();
                ModifierChain modifierWithLocals = androidx.compose.ui.b.c(composer, modifier);
                ComposeNodeFactory.instance.getClass();
                NoArgFunction nodeConstructor = androidx.compose.ui.node.d.b;
                // The node is created while the composer is inserting and reused otherwise. The
                // property setters below run in both cases, and the endGroup(true) at the end of
                // this case closes the node group opened here.
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor);
                } else {
                    composerImpl.useNode();
                }
                ComposerUpdater.set(composer, androidx.compose.ui.node.d.f, boxAlignment);
                ComposerUpdater.set(composer, androidx.compose.ui.node.d.e, locals);
                ComposerUpdater.setCompositeHash(composer, hashCode, androidx.compose.ui.node.d.g);
                ComposerUpdater.reconcile(composer, androidx.compose.ui.node.d.h_2);
                ComposerUpdater.set(composer, androidx.compose.ui.node.d.d, modifierWithLocals);
                // Width 360 on the shared modifier with padding 32 around it. The rendered content
                // is a lambda over the Config payload, tied to a fixed key by
                // ComposableLambdaFactory.create.
                ModifierChain modifier2 = PaddingModifiers.padding(LayoutModifiers.width(fillMaxWidth, 360), 32);
                androidx.compose.material3.b sizeBox = ColorOf.defaultStyle(62, 16);
                long color;
                LoadingIndicator.render(modifier2, null, ColorOf.colorsOf(color = ColorValue.indicatorColor, color, composer, 54, 12), sizeBox, ComposableLambdaFactory.create(1077604407, new ConfigContentLambda((Config) data, 1), composer), composer, 196614, 18);
                composerImpl.endGroup(true);
                return unit;
            }
            case 1: {
                ComposerHandle composer = (ComposerHandle) composerObj;
                int intValue = ((Number) changedFlags).intValue();
                // Unlike the skipping branches, this case leaves the decision to shouldExecute,
                // passing the low changed bit and whether the low two bits differ from 2.
                boolean needsCompose = (intValue & 3) != 2;
                int changedBit = intValue & 1;
                ComposerState composerImpl = (ComposerState) composer;
                if (composerImpl.shouldExecute(changedBit, needsCompose)) {
                    // The payload is composed with a shared defaults object, this composer and 0
                    // as its changed flags.
                    Integer zero = 0;
                    ((ThreeArgFunction) data).invoke(DefaultsHolder.instance, composerImpl, zero);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                ComposerHandle composer = (ComposerHandle) composerObj;
                if ((((Number) changedFlags).intValue() & 3) == 2) {
                    ComposerState composerImpl = (ComposerState) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                Booking booking = (Booking) data;
                String text;
                // Each branch sits in its own replace group with a distinct key, so switching
                // between a named and an unnamed booking replaces the slots rather than reusing
                // the other branch's. A null or blank name takes the second branch.
                if (!StringSplitter.isNullOrBlank(booking.getFarmerName())) {
                    ComposerState composerImpl = (ComposerState) composer;
                    composerImpl.startReplaceGroup(-387792627);
                    // The farmer name is formatted into a string resource. The else branch shows
                    // the plain resource instead.
                    text = StringResources.format(R.string.aadhaarNumberOf, new Object[]{booking.getFarmerName()}, composerImpl);
                    composerImpl.endGroup(false);
                } else {
                    ComposerState composerImpl = (ComposerState) composer;
                    composerImpl.startReplaceGroup(-387788617);
                    text = StringResources.getString(composerImpl, R.string.aadhaarNumber);
                    composerImpl.endGroup(false);
                }
                TextComposable.Text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                return unit;
            }
            case 3: {
                ComposerHandle composer = (ComposerHandle) composerObj;
                if ((((Number) changedFlags).intValue() & 3) == 2) {
                    ComposerState composerImpl = (ComposerState) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                ImageSource imageVector = (ImageSource) data;
                // The description passed is the literal text "contentDescription", not anything
                // derived from the payload.
                IconComposable.contentImage(imageVector, "contentDescription", null, 0L, composer, 48, 12);
                return unit;
            }
            case 4: {
                ComposerHandle composer = (ComposerHandle) composerObj;
                int intValue = ((Number) changedFlags).intValue();
                boolean needsCompose = (3 & intValue) != 2;
                int changedBit = intValue & 1;
                ComposerState composerImpl = (ComposerState) composer;
                if (composerImpl.shouldExecute(changedBit, needsCompose)) {
                    // The text is resolved before the modifier is built because the remembered
                    // semantics lambda below is keyed on it.
                    String text = StringResolver.resolve(composerImpl, R.string.m3c_dialog);
                    ViewModelProviderHelper helper = (ViewModelProviderHelper) data;
                    float startPadding = DpUtils.startPadding;
                    float endPadding = DpUtils.endPadding;
                    // The helper's own modifier is padded with the shared start and end values
                    // before the semantics are added.
                    ModifierChain modifier = LayoutModifiers.paddingMasked((ModifierChain) helper.modifier, startPadding, 0.0F, endPadding, 10);
                    boolean textChanged = composerImpl.changed(text);
                    Object semanticsBlock = composerImpl.rememberedValue();
                    // The lambda is rebuilt only when the text changed or the slot was never
                    // written. Later compositions with the same text reuse the stored instance.
                    if (textChanged || semanticsBlock == emptyMarker) {
                        semanticsBlock = new SemanticsLambda(text, 7);
                        composerImpl.updateRememberedValue(semanticsBlock);
                    }
                    ModifierChain modifierWithFocus = modifier.then(FocusModifiers.withProperties(fillMaxWidth, false, (OneArgFunction) semanticsBlock));
                    LayoutPolicy boxAlignment = BoxLayout.boxPolicy(AlignmentValues.topStart, true);
                    int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                    LocalsMap locals = composerImpl.getCurrentLocals();
                    ModifierChain modifierWithLocals = androidx.compose.ui.b.c(composerImpl, modifierWithFocus);
                    ComposeNodeFactory.instance.getClass();
                    NoArgFunction nodeConstructor = androidx.compose.ui.node.d.b;
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeConstructor);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposerUpdater.set(composerImpl, androidx.compose.ui.node.d.f, boxAlignment);
                    ComposerUpdater.set(composerImpl, androidx.compose.ui.node.d.e, locals);
                    TwoArgFunction setHash = androidx.compose.ui.node.d.g;
                    // The composite hash is written for a newly inserted node, or when the
                    // remembered value differs from the current hash. Otherwise the update is
                    // skipped.
                    if (composerImpl.inserting || !ComposeSupport.areEqual(composerImpl.rememberedValue(), hashCode)) {
                        ComposeHelpers.updateCompositeHash(hashCode, composerImpl, hashCode, setHash);
                    }
                    ComposerUpdater.set(composerImpl, androidx.compose.ui.node.d.d, modifierWithLocals);
                    Integer zero = 0;
                    ((androidx.compose.runtime.internal.a) helper.content).invoke(composerImpl, zero);
                    composerImpl.endGroup(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                ComposerHandle composer = (ComposerHandle) composerObj;
                if ((((Number) changedFlags).intValue() & 3) == 2) {
                    ComposerState composerImpl = (ComposerState) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                ComposerState composerImpl = (ComposerState) composer;
                // All three remembered lambdas live in one replace group and are read in a fixed
                // order: first action, route content, second action. Slots are matched by
                // position, so reordering these reads or skipping one conditionally would hand a
                // lambda another one's cached value.
                composerImpl.startReplaceGroup(5004770);
                AppNavigator navController = (AppNavigator) data;
                boolean firstChanged = composerImpl.changedInstance(navController);
                Object cachedFirst = composerImpl.rememberedValue();
                if (firstChanged || cachedFirst == emptyMarker) {
                    // Each cached lambda wraps the same navController and is rebuilt when
                    // changedInstance reports a different controller or the slot is empty.
                    cachedFirst = new NavActionLambda(navController, 17);
                    composerImpl.updateRememberedValue(cachedFirst);
                }
                NoArgFunction firstAction = (NoArgFunction) cachedFirst;
                boolean contentChanged = ComposeHelpers.regroupChanged(composerImpl, false, 5004770, navController);
                Object cachedContent = composerImpl.rememberedValue();
                if (contentChanged || cachedContent == emptyMarker) {
                    cachedContent = new NavComposableLambda(navController, 3);
                    composerImpl.updateRememberedValue(cachedContent);
                }
                ThreeArgFunction routeContent = (ThreeArgFunction) cachedContent;
                boolean secondChanged = ComposeHelpers.regroupChanged(composerImpl, false, 5004770, navController);
                Object cachedSecond = composerImpl.rememberedValue();
                if (secondChanged || cachedSecond == emptyMarker) {
                    cachedSecond = new NavActionLambda(navController, 18);
                    composerImpl.updateRememberedValue(cachedSecond);
                }
                NoArgFunction secondAction = (NoArgFunction) cachedSecond;
                // The group is closed before the row is shown, so the row's own slots fall outside
                // it.
                composerImpl.endGroup(false);
                BookingProductRow.show(firstAction, routeContent, secondAction, null, composerImpl, 0);
                return unit;
            }
            case 6: {
                ComposerHandle composer = (ComposerHandle) composerObj;
                if ((((Number) changedFlags).intValue() & 3) == 2) {
                    ComposerState composerImpl = (ComposerState) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                ImageSource location = InfoIconCache.locationIcon();
                ComposerState composerImpl = (ComposerState) composer;
                composerImpl.startReplaceGroup(1773072324);
                // Uses the theme accent when the shop has a registered location, and the fixed
                // inactive color otherwise. The theme read happens inside a replace group with its
                // own key.
                long locationColor = ((Shop) data).getHasLocationRegistered() ? ((ThemeColorScheme) composerImpl.consume(ColorLocal.current)).accent : ColorValue.inactiveColor;
                composerImpl.endGroup(false);
                IconComposable.contentImage(location, "Location", null, locationColor, composerImpl, 48, 4);
                return unit;
            }
            case 7: {
                ComposerHandle composer = (ComposerHandle) composerObj;
                if ((((Number) changedFlags).intValue() & 3) == 2) {
                    ComposerState composerImpl = (ComposerState) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                // A column with top arrangement and start alignment holds the confirmation
                // message, the invoice number, buyer, masked ID and amount, in that order.
                ColumnLayoutPolicy columnPolicy = ColumnPolicies.columnPolicy(ArrangementValues.top, AlignmentValues.start, composer, 0);
                ComposerState composerImpl = (ComposerState) composer;
                int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                LocalsMap locals = composerImpl.getCurrentLocals();
                ModifierChain modifier = androidx.compose.ui.b.c(composer, fillMaxWidth);
                ComposeNodeFactory.instance.getClass();
                NoArgFunction nodeConstructor = androidx.compose.ui.node.d.b;
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor);
                } else {
                    composerImpl.useNode();
                }
                ComposerUpdater.set(composer, androidx.compose.ui.node.d.f, columnPolicy);
                ComposerUpdater.set(composer, androidx.compose.ui.node.d.e, locals);
                ComposerUpdater.setCompositeHash(composer, hashCode, androidx.compose.ui.node.d.g);
                ComposerUpdater.reconcile(composer, androidx.compose.ui.node.d.h_2);
                ComposerUpdater.set(composer, androidx.compose.ui.node.d.d, modifier);
                TypographyLocal typographyLocal = TypographyProvider.local;
                ComposerState composerImpl2 = (ComposerState) composer;
                TextStyle2 bodyStyle = ((TypographyHolder) composerImpl2.consume(typographyLocal)).body;
                long primaryColor = ThemeColors.bodyTextColor;
                TextComposable.Text("Are you sure you want to cancel this invoice?", null, primaryColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 390, 0, 131066);
                // Two spacers set the gaps after the message and after the number.
                Spacers.spacer(composer, LayoutModifiers.height(fillMaxWidth, ReceiptSpacing.afterMessageGap));
                Invoice invoice = (Invoice) data;
                // The invoice number is shown with a leading "#", for example "#1024".
                String invoiceText = ComposeHelpers.concat("#", invoice.getInvoiceNumber());
                TextStyle2 titleStyle = ((TypographyHolder) composerImpl2.consume(typographyLocal)).title;
                TextOverflowValues overflow = TextOverflowValues.forInvoiceNumber;
                long titleColor = ThemeColors.highlightTextColor;
                TextComposable.Text(invoiceText, null, titleColor, 0L, overflow, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 1573248, 0, 131002);
                Spacers.spacer(composer, LayoutModifiers.height(fillMaxWidth, ReceiptSpacing.afterNumberGap));
                TextComposable.Text(ComposeHelpers.concat("Buyer: ", invoice.getBuyerName()), null, primaryColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((TypographyHolder) composerImpl2.consume(typographyLocal)).body, composer, 384, 0, 131066);
                TextComposable.Text(ComposeHelpers.concat("Aadhaar: ", invoice.getMaskedAadhaar()), null, primaryColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((TypographyHolder) composerImpl2.consume(typographyLocal)).body, composer, 384, 0, 131066);
                double totalAmount = invoice.getTotalAmount();
                // A whole amount is printed with no decimals, for example 1500.0 gives "₹1500".
                // Other amounts are formatted to two places, then trailing zeros and a trailing
                // dot are trimmed, for example 12.5 gives "12.50", then "₹12.5".
                String amountText = ComposeHelpers.concat("Amount: ", ComposeHelpers.concat("\u20b9", totalAmount == Math.floor(totalAmount) ? String.valueOf((int) totalAmount) : StringSplitter.trimTrailing(StringSplitter.trimTrailing(String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(totalAmount)}, 1)), '0'), '.')));
                TextStyle2 amountStyle = ((TypographyHolder) composerImpl2.consume(typographyLocal)).body;
                // The amount and the invoice number share the highlight color, while the other
                // lines use the body text color.
                TextComposable.Text(amountText, null, titleColor, 0L, TextOverflowValues.forAmount, 0L, null, 0L, 0, false, 0, 0, null, amountStyle, composer, 1573248, 0, 131002);
                composerImpl.endGroup(true);
                return unit;
            }
            case 8: {
                ComposerHandle composer = (ComposerHandle) composerObj;
                if ((((Number) changedFlags).intValue() & 3) == 2) {
                    ComposerState composerImpl = (ComposerState) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                // While sharing is in progress, a DividerBlock of size 24 in the primary color is
                // shown. Otherwise the share icon is shown. Distinct replace-group keys keep the
                // two branches' slots apart.
                if (((ShareState) data).inProgress) {
                    ComposerState composerImpl = (ComposerState) composer;
                    composerImpl.startReplaceGroup(-1110463318);
                    DividerBlock.render(LayoutModifiers.size(fillMaxWidth, 24), ((ThemeColorScheme) composerImpl.consume(ColorLocal.current)).primary, 2, 0L, 0, 0.0F, composerImpl, 390, 56);
                    composerImpl.endGroup(false);
                } else {
                    ComposerState composerImpl = (ComposerState) composer;
                    composerImpl.startReplaceGroup(-1110061341);
                    IconComposable.contentImage(ShareIconCache.shareIcon(), "Share All Invoices PDF", null, ((ThemeColorScheme) composerImpl.consume(ColorLocal.current)).primary, composerImpl, 48, 4);
                    composerImpl.endGroup(false);
                }
                return unit;
            }
            case 9: {
                ComposerHandle composer = (ComposerHandle) composerObj;
                if ((((Number) changedFlags).intValue() & 3) == 2) {
                    ComposerState composerImpl = (ComposerState) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                // The payload is cast through SaleResult to SaleResultMessage, so a SaleResult of
                // any other subtype fails here.
                String text = ((SaleResultMessage) (SaleResult) data).message;
                TypographyLocal typographyLocal = TypographyProvider.local;
                TextComposable.Text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((TypographyHolder) ((ComposerState) composer).consume(typographyLocal)).body, composer, 0, 0, 131070);
                return unit;
            }
            default: {
                ComposerHandle composer = (ComposerHandle) composerObj;
                int intValue = ((Number) changedFlags).intValue();
                boolean needsCompose = (intValue & 3) != 2;
                int changedBit = intValue & 1;
                ComposerState composerImpl = (ComposerState) composer;
                if (composerImpl.shouldExecute(changedBit, needsCompose)) {
                    // A copy of the body text style is provided as the current style, and the
                    // payload lambda is composed as its content with 0 changed flags.
                    TextComposable.provideStyle(TextStyle2.copyStyle(TypographyProvider.styleFor(TextTokens.body, composerImpl), 0L, 0L, null, null, 0L, 0L, null, 16744447), (TwoArgFunction) data, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
