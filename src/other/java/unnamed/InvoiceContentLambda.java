/*
 * Draws one of two Jetpack Compose list cards, chosen by kind: an invoice summary or a referral
 * prompt. invoke receives a scope, a composer and an int of change flags. It may return early when
 * the flags and the composer allow skipping; otherwise it opens layout nodes and emits text,
 * spacers and dividers into them, then closes the nodes in nesting order. The invoice card reads
 * the Invoice for its number, optional status badge, date, buyer name, masked Aadhaar number, one
 * row per item and the total, and formats money with the supplied NumberFormat. The referral card
 * reads the Shop and gives a share button a remembered click action built from the Context, the
 * shop and number. The constructor sets the fields once, and invoke only reads them.
 */
package unnamed;

import android.content.Context;

import com.melnotro.R;
import com.calnelin.app.models.Invoice;
import com.calnelin.app.models.InvoiceItem;
import com.calnelin.app.models.Shop;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

/**
 * Card content for one list entry. Kind 0 expects model to be an Invoice and extra a NumberFormat.
 * Any other kind expects a Shop and a Context. number is the index label on invoice cards and the
 * referral argument on the other card. A wrong model or extra type throws ClassCastException when
 * the card is drawn.
 */
public final class InvoiceContentLambda implements ComposableContent {
    /**
     * Selects the branch in invoke: 0 gives the invoice card, and any other value, negative ones
     * included, gives the referral card.
     */
    public final int kind;
    public final Object model;
    public final int number;
    public final Object extra;

    /**
     * Parameters arrive as number, model, extra, kind, which is not the field order. Nothing is
     * checked here, so a model or extra that does not match kind is stored as given and fails only
     * at its cast inside invoke.
     */
    public InvoiceContentLambda(int number, Object model, Object extra, int kind) {
        this.kind = kind;
        this.model = model;
        this.number = number;
        this.extra = extra;
    }

    /**
     * p1 is cast to the scope, p2 to the composer and p3 to a Number holding change flags, before
     * anything is drawn. Each path that returns gives Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Any throwable raised while drawing goes through rethrow and leaves this method
        // unwrapped, including the ClassCastException from a mismatched model or extra.
        try {
            Unit unit = Unit.INSTANCE;
            Object extra = this.extra;
            int number = this.number;
            Object model = this.model;
            // kind 0 draws an invoice card, any other kind the referral card
            switch (this.kind) {
                case 0:
                    {
                        ComposeScopeRef scope = (ComposeScopeRef) p1;
                        Composer composer = (Composer) p2;
                        // When the flags report no changed input and the composer allows skipping,
                        // the earlier output is kept and nothing below runs.
                        if ((((Number) p3).intValue() & 0x11) == 16) {
                            ComposerImpl composerImpl = (ComposerImpl) composer;
                            if (composerImpl.getSkipping()) {
                                composerImpl.skipToGroupEnd();
                                return unit;
                            }
                        }
                        // Every modifier chain in this card starts from this one instance, and the
                        // title row uses it unchanged.
                        FillMaxWidth root = FillMaxWidth.INSTANCE;
                        // The outer column is padded by 14 and 12, so every row below is inset by
                        // that padding.
                        Modifier modifier = ModifierUtils.padded(root, 14, 12);
                        // The outer column stacks these children in order: the header row, a
                        // spacer, the buyer row, a divider with its spacers, the item rows, a
                        // second divider with its spacers, and the total row.
                        ColumnMeasurePolicy columnMeasurePolicy = ColumnLayout.columnMeasurePolicy(DpUtils.top,
                                ArrangementValues.start, composer, 0);
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        // Long.hashCode folds the 64-bit key into an int as (int)(value ^ (value
                        // >>> 32)). For example, a key of (1L << 32) | 5 gives 1 ^ 5 = 4. The key
                        // hash, local map and materialized modifier are read before startNode, and
                        // each node below keeps the same order.
                        int compoundKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                        CompositionContext localMap = composerImpl.currentCompositionLocalMap();
                        Modifier materialized = androidx.compose.ui.b.c(composer, modifier);
                        // The result is discarded. The call only dereferences companion, so a null
                        // companion throws here.
                        ComposeNodeFactory.companion.getClass();
                        Function0 factory = androidx.compose.ui.node.d.b;
                        // A layout node is created only while inserting. On later calls the
                        // existing node is reused, and only the settings applied below are
                        // updated.
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory);
                        } else {
                            composerImpl.useNode();
                        }
                        // After each startNode the node gets the same updates in the same order:
                        // setMeasurePolicy, setLocalMap, setCompositeKeyHash, applier, then
                        // setModifier. Some later nodes do the key hash and applier steps through
                        // a single ComposeHelpers.updateNode call.
                        Function2 setMeasurePolicy = androidx.compose.ui.node.d.f;
                        ComposerUpdater.set(composer, setMeasurePolicy, columnMeasurePolicy);
                        Function2 setLocalMap = androidx.compose.ui.node.d.e;
                        ComposerUpdater.set(composer, setLocalMap, localMap);
                        Integer keyHash = compoundKeyHash;
                        Function2 setCompositeKeyHash = androidx.compose.ui.node.d.g;
                        ComposerUpdater.setInt(composer, keyHash, setCompositeKeyHash);
                        Function1 applier = androidx.compose.ui.node.d.h_2;
                        ComposerUpdater.init(composer, applier);
                        Function2 setModifier = androidx.compose.ui.node.d.d;
                        ComposerUpdater.set(composer, setModifier, materialized);
                        // Header row, arranged with spaceBetween. It holds the title row and the
                        // date, and it stays open until the endReplaceableGroup(true) after the
                        // date.
                        Modifier headerModifier = SizeModifiers.fillMaxWidth(root, 1.0F);
                        ArrangementSpec spaceBetween = DpUtils.spaceBetween;
                        VerticalAlignment centerVertically = ArrangementValues.centerVertically;
                        RowMeasurePolicy headerPolicy = ColumnPositions.create(spaceBetween, centerVertically, composer, 54);
                        int compoundKeyHash2 = Long.hashCode(composerImpl.compoundKeyHash);
                        CompositionContext localMap2 = composerImpl.currentCompositionLocalMap();
                        Modifier materialized2 = androidx.compose.ui.b.c(composer, headerModifier);
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposerUpdater.set(composer, setMeasurePolicy, headerPolicy);
                        ComposerUpdater.set(composer, setLocalMap, localMap2);
                        ComposeHelpers.updateNode(compoundKeyHash2, composer, setCompositeKeyHash, composer, applier);
                        ComposerUpdater.set(composer, setModifier, materialized2);
                        // Title row holding the index label, the invoice number and the optional
                        // badge. The endReplaceableGroup(true) right after the badge group closes
                        // it.
                        RowMeasurePolicy titlePolicy = ColumnPositions.create(DpUtils.start, centerVertically, composer, 48);
                        int compoundKeyHash3 = Long.hashCode(composerImpl.compoundKeyHash);
                        CompositionContext localMap3 = composerImpl.currentCompositionLocalMap();
                        Modifier materialized3 = androidx.compose.ui.b.c(composer, root);
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposerUpdater.set(composer, setMeasurePolicy, titlePolicy);
                        ComposerUpdater.set(composer, setLocalMap, localMap3);
                        ComposeHelpers.updateNode(compoundKeyHash3, composer, setCompositeKeyHash, composer, applier);
                        ComposerUpdater.set(composer, setModifier, materialized3);
                        // Index label, e.g. number 3 gives "3.".
                        String indexLabel = ComposeHelpers.appendEntity(new StringBuilder(), number, ".");
                        ProvidableLocal typographyLocal = LocalTypography.INSTANCE;
                        // Typography and colors come from composerImpl.consume at each use rather
                        // than being kept in fields.
                        TextStyleHolder baseStyle = ((TypographyHolder) composerImpl.consume(typographyLocal)).baseStyle;
                        TextOverflowValues clip = TextOverflowValues.clip;
                        TextStyleHolder indexStyle = TextStyleHolder.copy(baseStyle, 0L, 0L, clip, null, 0L, 0L, null,
                                16777211);
                        ProvidableLocal colorsLocal = ColorsLocal.INSTANCE;
                        TextComposable.text(indexLabel, null, ((ColorScheme) composerImpl.consume(colorsLocal)).primaryText,
                                0L, null, 0L, null, 0L, 0, false, 0, 0, null, indexStyle, composer, 0, 0, 131066);
                        // The same gap of 6 sits after the index label and, when the badge is
                        // shown, before the badge.
                        float gap = 6;
                        LoadingIndicator.spacer(composer, SizeModifiers.sized(gap));
                        Invoice invoice = (Invoice) model;
                        // The invoice number follows a "#" prefix and uses secondaryText, which
                        // sets it apart from the primaryText index label.
                        String invoiceLabel = ComposeHelpers.concat("#", invoice.getInvoiceNumber());
                        TextStyleHolder invoiceLabelStyle = TextStyleHolder.copy(
                                ((TypographyHolder) composerImpl.consume(typographyLocal)).baseStyle, 0L, 0L, clip, null,
                                0L, 0L, null, 16777211);
                        TextComposable.text(invoiceLabel, null,
                                ((ColorScheme) composerImpl.consume(colorsLocal)).secondaryText, 0L, null, 0L, null, 0L,
                                0, false, 0, 0, null, invoiceLabelStyle, composer, 0, 0, 131066);
                        // The optional badge gets its own group, so showing or hiding it does not
                        // shift the slots of the content after it.
                        composerImpl.startReplaceableGroup(-577034587);
                        // An invoice with no transaction id gets the status badge after its
                        // number.
                        if (invoice.getTxnId() == null) {
                            LoadingIndicator.spacer(composer, SizeModifiers.sized(gap));
                            StringResources.statusBadge(null, composer, 0);
                        }
                        // The false call closes the badge group. The true call after it closes the
                        // title row node, so the date below lands in the header row after the
                        // title row.
                        composerImpl.endReplaceableGroup(false);
                        composerImpl.endReplaceableGroup(true);
                        // A null creation time throws here, before the date text is emitted.
                        Date date = invoice.getCreatedAt().toDate();
                        // A new formatter is made on each call because SimpleDateFormat instances
                        // are not thread-safe. The time uses a 12-hour clock with an English AM/PM
                        // marker whatever the device locale, in the device's default time zone.
                        String invoiceDateFormatted = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.ENGLISH).format(date);
                        TextStyleHolder dateStyle = ((TypographyHolder) composerImpl.consume(typographyLocal)).dateStyle;
                        TextComposable.text(invoiceDateFormatted, null,
                                ((ColorScheme) composerImpl.consume(colorsLocal)).primaryText, 0L, null, 0L, null, 0L,
                                0, false, 0, 0, null, dateStyle, composer, 0, 0, 131066);
                        // Closes the header row. The buyer row below is its sibling in the outer
                        // column.
                        composerImpl.endReplaceableGroup(true);
                        // A spacer 4 high separates the header row from the buyer row.
                        LoadingIndicator.spacer(composer, SizeModifiers.height(root, 4));
                        Modifier buyerModifier = SizeModifiers.fillMaxWidth(root, 1.0F);
                        // Buyer row holding the weighted name and the Aadhaar label. The
                        // endReplaceableGroup(true) after the label closes it.
                        RowMeasurePolicy buyerPolicy = ColumnPositions.create(spaceBetween, centerVertically, composer, 54);
                        int compoundKeyHash4 = Long.hashCode(composerImpl.compoundKeyHash);
                        CompositionContext localMap4 = composerImpl.currentCompositionLocalMap();
                        Modifier materialized4 = androidx.compose.ui.b.c(composer, buyerModifier);
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposerUpdater.set(composer, setMeasurePolicy, buyerPolicy);
                        ComposerUpdater.set(composer, setLocalMap, localMap4);
                        ComposeHelpers.updateNode(compoundKeyHash4, composer, setCompositeKeyHash, composer, applier);
                        ComposerUpdater.set(composer, setModifier, materialized4);
                        String buyerName = invoice.getBuyerName();
                        TextStyleHolder buyerStyle = TextStyleHolder.copy(
                                ((TypographyHolder) composerImpl.consume(typographyLocal)).labelStyle, 0L, 0L,
                                TextOverflowValues.ellipsis, null, 0L, 0L, null, 16777211);
                        // weight is the constant 1, so this check never fails. The same sign is
                        // checked again for each item row.
                        double weight = 1.0F;
                        int weightSign = weight > 0.0 ? 1 : weight == 0.0 ? 0 : -1;
                        if ((weightSign > 0 ? 1 : 0) == 0) {
                            ArgumentChecks.fail("invalid weight; must be greater than zero");
                        }
                        // The name takes whatever width the Aadhaar label leaves and ends in an
                        // ellipsis when too long.
                        TextComposable.text(buyerName, new WeightModifier(1.0F, true), 0L, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, null, buyerStyle, composer, 0, 0, 131068);
                        // Aadhaar number shown as its digits in groups of four; fewer than twelve digits are masked
                        String buyerAadhaarNo = invoice.getBuyerAadhaarNo();
                        StringBuilder builder = new StringBuilder();
                        // A null number throws here. Non-digits such as spaces or dashes are
                        // dropped, so "1234-5678-9012" and "1234 5678 9012" give the same digits.
                        int length = buyerAadhaarNo.length();
                        for (int i = 0; i < length; i++) {
                            char ch = buyerAadhaarNo.charAt(i);
                            if (Character.isDigit(ch)) {
                                builder.append(ch);
                            }
                        }
                        // digits holds only digit characters, so an empty input or one with no
                        // digits gives an empty string and takes the masked branch.
                        String digits = builder.toString();
                        String aadhaarLabel;
                        // With fewer than twelve digits, at most the last four are shown after two
                        // masked groups, e.g. "12" gives "XXXX XXXX 12".
                        if (digits.length() < 12) {
                            aadhaarLabel = ComposeHelpers.concat("XXXX XXXX ", StringSplitter.takeLast(4, digits));
                        } else {
                            // Only the last 12 digits are kept, so "1111222233334444" shows as
                            // "2222 3333 4444".
                            String lastDigits = StringSplitter.takeLast(12, digits);
                            // With exactly twelve digits the label is split 4-4-4, so
                            // "123456789012" gives "1234 5678 9012".
                            aadhaarLabel = lastDigits.substring(0, 4) + " " + lastDigits.substring(4, 8) + " "
                                    + lastDigits.substring(8, 12);
                        }
                        // The Aadhaar label reuses the date style and the primaryText color. The
                        // start padding of 8 set below is reused for the quantity and line-total
                        // texts.
                        TextStyleHolder aadhaarStyle = ((TypographyHolder) composerImpl.consume(LocalTypography.INSTANCE)).dateStyle;
                        long aadhaarColor = ((ColorScheme) composerImpl.consume(ColorsLocal.INSTANCE)).primaryText;
                        float startPadding = 8;
                        TextComposable.text(aadhaarLabel, ModifierUtils.paddedWith(root, startPadding, 0.0F, 0.0F, 0.0F, 14),
                                aadhaarColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, aadhaarStyle, composer, 48, 0,
                                131064);
                        // Closes the buyer row node.
                        composerImpl.endReplaceableGroup(true);
                        float dividerGap = 10;
                        // Each divider has a spacer 10 high above and below it, and the same
                        // pattern repeats after the item rows.
                        LoadingIndicator.spacer(composer, SizeModifiers.height(root, dividerGap));
                        ComposeSupport.DividerLine(composer, 0);
                        LoadingIndicator.spacer(composer, SizeModifiers.height(root, dividerGap));
                        // A group wraps the item loop, so the number of item rows can change
                        // between calls without misaligning the content that follows.
                        composerImpl.startReplaceableGroup(1762194879);
                        // Rows follow the iteration order of the items map's values. With no items
                        // the loop body never runs, but the group around it still opens and closes
                        // and both dividers are still drawn.
                        Iterator iterator = invoice.getItems().values().iterator();
                        NumberFormat format;
                        while (true) {
                            // format is cast on every pass, including the last one where hasNext
                            // is false. A wrong extra therefore throws even when the invoice has
                            // no items.
                            boolean hasNext = iterator.hasNext();
                            // extra must be a NumberFormat for this kind. It formats unit prices,
                            // line totals and the invoice total.
                            format = (NumberFormat) extra;
                            if (!hasNext) {
                                break;
                            }
                            // Each value must be an InvoiceItem, or the cast throws
                            // ClassCastException.
                            InvoiceItem item = (InvoiceItem) iterator.next();
                            Modifier itemModifier = ModifierUtils.paddedBy(SizeModifiers.fillMaxWidth(root, 1.0F), 0.0F, 2, 1);
                            RowMeasurePolicy itemPolicy = ColumnPositions.create(DpUtils.spaceBetween, centerVertically,
                                    composer, 54);
                            // Each item gets its own row node. It is opened and updated in the
                            // same order as the rows above and closed at the end of the loop body.
                            int itemKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                            CompositionContext itemLocalMap = composerImpl.currentCompositionLocalMap();
                            Modifier itemMaterialized = androidx.compose.ui.b.c(composer, itemModifier);
                            ComposeNodeFactory.companion.getClass();
                            Function0 itemFactory = androidx.compose.ui.node.d.b;
                            composerImpl.startNode();
                            if (composerImpl.inserting) {
                                composerImpl.createNode(itemFactory);
                            } else {
                                composerImpl.useNode();
                            }
                            ComposerUpdater.set(composer, androidx.compose.ui.node.d.f, itemPolicy);
                            ComposerUpdater.set(composer, androidx.compose.ui.node.d.e, itemLocalMap);
                            ComposerUpdater.setInt(composer, itemKeyHash, androidx.compose.ui.node.d.g);
                            ComposerUpdater.init(composer, androidx.compose.ui.node.d.h_2);
                            ComposerUpdater.set(composer, androidx.compose.ui.node.d.d, itemMaterialized);
                            String bagDisplayName = item.getBagName();
                            ProvidableLocal itemTypography = LocalTypography.INSTANCE;
                            TextStyleHolder bagStyle = ((TypographyHolder) composerImpl.consume(itemTypography)).captionStyle;
                            // This is the same constant-weight check as for the buyer name, and it
                            // never fails.
                            if (weightSign <= 0) {
                                ArgumentChecks.fail("invalid weight; must be greater than zero");
                            }
                            TextComposable.text(bagDisplayName, new WeightModifier(1.0F, true), 0L, 0L, null, 0L, null,
                                    0L, 0, false, 0, 0, null, bagStyle, composer, 0, 0, 131068);
                            // Rounding can make a non-whole quantity print as whole. For example,
                            // 2.001 formats as "2.00", becomes "2." after the zeros are trimmed,
                            // then "2" after the point is trimmed. A value like 0.25 stays "0.25".
                            double quantity = item.getQuantity();
                            // Whole quantities print without decimals, so 3.0 gives "3". Others
                            // are rounded to two places, then trailing zeros and the point are
                            // dropped, so 2.50 gives "2.5". The label reads quantity, " × ", then
                            // the formatted unit price.
                            String qtyLabel = ComposeHelpers.concat3(quantity == Math.floor(quantity)
                                    ? String.valueOf((int) quantity)
                                    : StringSplitter.trimTrailing(StringSplitter.trimTrailing(String.format("%.2f",
                                            Arrays.copyOf(new Object[]{Double.valueOf(quantity)}, 1)), '0'), '.'),
                                    " \u00d7 ", format.format(item.getPrice()));
                            TextStyleHolder qtyStyle = ((TypographyHolder) composerImpl.consume(itemTypography)).captionStyle;
                            long qtyColor = ((ColorScheme) composerImpl.consume(ColorsLocal.INSTANCE)).primaryText;
                            // Quantity and unit price follow the bag name, with the same start
                            // padding of 8 as the Aadhaar label.
                            TextComposable.text(qtyLabel, ModifierUtils.paddedWith(root, startPadding, 0.0F, 0.0F, 0.0F, 14),
                                    qtyColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, qtyStyle, composer, 48, 0,
                                    131064);
                            // The line total is read from the item, not computed here from
                            // quantity and price.
                            String priceFormatted = format.format(item.getTotal());
                            TextStyleHolder priceStyle = TextStyleHolder.copy(
                                    ((TypographyHolder) composerImpl.consume(itemTypography)).captionStyle, 0L, 0L,
                                    TextOverflowValues.ellipsis, null, 0L, 0L, null, 16777211);
                            // The line total uses captionStyle with ellipsis overflow, while the
                            // quantity text uses captionStyle unchanged.
                            TextComposable.text(priceFormatted,
                                    ModifierUtils.paddedWith(root, startPadding, 0.0F, 0.0F, 0.0F, 14), 0L, 0L, null, 0L,
                                    null, 0L, 0, false, 0, 0, null, priceStyle, composer, 48, 0, 131068);
                            // Closes this item's row node before the next pass opens another.
                            composerImpl.endReplaceableGroup(true);
                        }
                        // Closes the group opened before the loop. The false argument pairs it
                        // with that startReplaceableGroup, not with a node.
                        composerImpl.endReplaceableGroup(false);
                        LoadingIndicator.spacer(composer, SizeModifiers.height(root, dividerGap));
                        ComposeSupport.DividerLine(composer, 0);
                        LoadingIndicator.spacer(composer, SizeModifiers.height(root, dividerGap));
                        Modifier totalModifier = SizeModifiers.fillMaxWidth(root, 1.0F);
                        // Total row, laid out like the buyer and item rows with spaceBetween and
                        // centerVertically.
                        RowMeasurePolicy totalPolicy = ColumnPositions.create(DpUtils.spaceBetween, centerVertically,
                                composer, 54);
                        int totalKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                        CompositionContext totalLocalMap = composerImpl.currentCompositionLocalMap();
                        Modifier totalMaterialized = androidx.compose.ui.b.c(composer, totalModifier);
                        ComposeNodeFactory.companion.getClass();
                        Function0 totalFactory = androidx.compose.ui.node.d.b;
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(totalFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposerUpdater.set(composer, androidx.compose.ui.node.d.f, totalPolicy);
                        ComposerUpdater.set(composer, androidx.compose.ui.node.d.e, totalLocalMap);
                        ComposerUpdater.setInt(composer, totalKeyHash, androidx.compose.ui.node.d.g);
                        ComposerUpdater.init(composer, androidx.compose.ui.node.d.h_2);
                        ComposerUpdater.set(composer, androidx.compose.ui.node.d.d, totalMaterialized);
                        ProvidableLocal totalTypography = LocalTypography.INSTANCE;
                        TextStyleHolder totalLabelStyle = ((TypographyHolder) composerImpl.consume(totalTypography)).captionStyle;
                        TextOverflowValues totalClip = TextOverflowValues.clip;
                        // "Total" is a literal rather than a string resource, unlike the referral
                        // card's title and button text, which come from R.string.
                        TextComposable.text("Total", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                                TextStyleHolder.copy(totalLabelStyle, 0L, 0L, totalClip, null, 0L, 0L, null, 16777211),
                                composer, 6, 0, 131070);
                        // The total is read from the invoice itself. The item totals above are not
                        // summed here.
                        String totalAmountStr = format.format(invoice.getTotalAmount());
                        TextStyleHolder totalAmountStyle = TextStyleHolder.copy(
                                ((TypographyHolder) composerImpl.consume(totalTypography)).labelStyle, 0L, 0L, totalClip,
                                null, 0L, 0L, null, 16777211);
                        TextComposable.text(totalAmountStr, null,
                                ((ColorScheme) composerImpl.consume(ColorsLocal.INSTANCE)).secondaryText, 0L, null, 0L,
                                null, 0L, 0, false, 0, 0, null, totalAmountStyle, composer, 0, 0, 131066);
                        // This call closes the total row and the next one closes the outer column
                        // from the top of this branch. Together they balance every startNode in
                        // the invoice branch.
                        composerImpl.endReplaceableGroup(true);
                        composerImpl.endReplaceableGroup(true);
                        return unit;
                    }
                // Referral card: title, the shop's retailer id, a hint built with number, and a
                // share button.
                default:
                    {
                        ComposeScopeRef scope = (ComposeScopeRef) p1;
                        Composer composer = (Composer) p2;
                        // Worked flags: 16 & 0x11 is 16, so the card is skipped when the composer
                        // is also skipping. 17 & 0x11 is 17 and 0 & 0x11 is 0, so those values
                        // always lead to drawing.
                        if ((((Number) p3).intValue() & 0x11) == 16) {
                            ComposerImpl composerImpl = (ComposerImpl) composer;
                            if (composerImpl.getSkipping()) {
                                composerImpl.skipToGroupEnd();
                                return unit;
                            }
                        }
                        // The referral column fills the width, is padded by 16, and is built with
                        // spacedBy(8) and centerHorizontally for its children.
                        Modifier modifier = ModifierUtils.paddedAll(SizeModifiers.fillMaxWidth(FillMaxWidth.INSTANCE, 1.0F), 16);
                        HorizontalAlignment centerHorizontally = ArrangementValues.centerHorizontally;
                        ColumnMeasurePolicy columnMeasurePolicy = ColumnLayout.columnMeasurePolicy(DpUtils.spacedBy(8),
                                centerHorizontally, composer, 54);
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        int compoundKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                        CompositionContext localMap = composerImpl.currentCompositionLocalMap();
                        Modifier materialized = androidx.compose.ui.b.c(composer, modifier);
                        ComposeNodeFactory.companion.getClass();
                        Function0 factory = androidx.compose.ui.node.d.b;
                        // This branch opens only this one layout node. The title, retailer id,
                        // hint and button all emit into it until the last
                        // endReplaceableGroup(true).
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposerUpdater.set(composer, androidx.compose.ui.node.d.f, columnMeasurePolicy);
                        ComposerUpdater.set(composer, androidx.compose.ui.node.d.e, localMap);
                        ComposerUpdater.setInt(composer, compoundKeyHash, androidx.compose.ui.node.d.g);
                        ComposerUpdater.init(composer, androidx.compose.ui.node.d.h_2);
                        ComposerUpdater.set(composer, androidx.compose.ui.node.d.d, materialized);
                        // The title and the retailer id both use the accent color, with titleStyle
                        // and subtitleStyle.
                        String title = StringResources.getString(composer, R.string.inviteAndEarn);
                        ProvidableLocal typographyLocal = LocalTypography.INSTANCE;
                        TextStyleHolder titleStyle = ((TypographyHolder) composerImpl.consume(typographyLocal)).titleStyle;
                        TextOverflowValues clip = TextOverflowValues.clip;
                        TextStyleHolder titleTextStyle = TextStyleHolder.copy(titleStyle, 0L, 0L, clip, null, 0L, 0L, null,
                                16777211);
                        ProvidableLocal colorsLocal = ColorsLocal.INSTANCE;
                        TextComposable.text(title, null, ((ColorScheme) composerImpl.consume(colorsLocal)).accent, 0L, null,
                                0L, null, 0L, 0, false, 0, 0, null, titleTextStyle, composer, 0, 0, 131066);
                        Shop shop = (Shop) model;
                        // The retailer id is shown as the text from String.valueOf, with no prefix
                        // or label.
                        String shopDetails = String.valueOf(shop.getRetailerId());
                        TextStyleHolder shopStyle = TextStyleHolder.copy(
                                ((TypographyHolder) composerImpl.consume(typographyLocal)).subtitleStyle, 0L, 0L, clip,
                                null, 0L, 0L, null, 16777211);
                        TextComposable.text(shopDetails, null, ((ColorScheme) composerImpl.consume(colorsLocal)).accent, 0L,
                                null, 0L, null, 0L, 0, false, 0, 0, null, shopStyle, composer, 0, 0, 131066);
                        // number is the only format argument passed to the hint string.
                        String referralHint = StringResources.getFormattedString(R.string.referralHint,
                                new Object[]{number}, composer);
                        TextStyleHolder hintStyle = ((TypographyHolder) composerImpl.consume(typographyLocal)).captionStyle;
                        // The hint uses captionStyle and the accent color with an alpha of 0.7.
                        TextComposable.text(referralHint, null,
                                LongValue.withAlpha(0.7F, ((ColorScheme) composerImpl.consume(colorsLocal)).accent), 0L,
                                null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, hintStyle, composer, 0, 0,
                                130042);
                        String buttonStr = StringResources.getString(composer, R.string.shareViaWhatsApp);
                        // This group holds only the remembered click action, so its slots stay in
                        // line whether the action is rebuilt or reused.
                        composerImpl.startReplaceableGroup(-1746271574);
                        // extra must be a Context for this kind.
                        Context context = (Context) extra;
                        // The non-short-circuit | makes every changed() check run and record its
                        // value on each call. The click action is rebuilt only when the context,
                        // shop or number changes, or when nothing is stored yet. Otherwise the
                        // stored action is reused, so the button keeps the same callback.
                        boolean changed = composerImpl.changedInstance(context) | composerImpl.changed(shop)
                                | composerImpl.changedInt(number);
                        Object rememberedValue = composerImpl.rememberedValue();
                        if (changed || rememberedValue == ComposerEmpty.Empty) {
                            // The new action captures the three values that were just compared,
                            // and updateRememberedValue stores it for later calls to reuse.
                            rememberedValue = new ContextAction(context, shop, number, 3);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        // The stored value, rebuilt or reused, must be a Function0. The button
                        // receives it as its click callback.
                        Function0 onClick = (Function0) rememberedValue;
                        // Closes the remember group before the button is emitted, so the button
                        // sits outside it.
                        composerImpl.endReplaceableGroup(false);
                        LoadingIndicator.actionButton(null, buttonStr, false, false, onClick, composer, 0, 13);
                        // Closes the single column node of the referral card.
                        composerImpl.endReplaceableGroup(true);
                        return unit;
                    }
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally. Writing throw here lets this path end without a
            // return value.
            throw rethrow(thrown);
        }
    }

    /**
     * Throws any throwable without a checked declaration. T is erased, so the cast never fails and
     * checked exceptions pass through unwrapped. The return type only lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
