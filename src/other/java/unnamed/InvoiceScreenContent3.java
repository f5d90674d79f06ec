/*
 * Supplies several composable bodies behind one ComposeFunction3, choosing one by the integer tag
 * fixed at construction and casting the single captured object to whatever that body needs. invoke
 * receives three untyped arguments, usually a scope, modifier or colour, then a composer, then an
 * int of change flags, and switches on $tag. Tag 3 hands off to renderInvoice, which lays out a
 * full invoice card. Tags 0 and 1 draw an acknowledged-product summary and a centred text message,
 * tags 2, 4 and 5 draw icons, and any other tag builds an animated scale-and-alpha modifier. The
 * layout bodies drive the composer directly: each node is opened, created or reused, given its
 * measure policy, locals, key and modifier, then closed, and conditional or repeated content sits
 * inside replace groups whose starts and ends must balance exactly.
 */
package unnamed;

import android.app.RemoteAction;
import android.graphics.drawable.Drawable;

import androidx.compose.material3.tokens.MotionSchemeKeyTokens;

import com.melnotro.R;
import com.calnelin.app.models.AckProduct;
import com.calnelin.app.models.Invoice;
import com.calnelin.app.models.InvoiceItem;
import com.calnelin.app.models.Tax;
import com.calnelin.app.screens.invoice.InvoiceScreenKt;

import java.util.Arrays;
import java.util.Locale;

/**
 * Any tag outside 0 to 5 runs the default branch of invoke, which returns a modifier instead of
 * UnitResult.INSTANCE, so a caller has to know which tag it built to know what type comes back.
 */
public final class InvoiceScreenContent3 implements ComposeFunction3 {
    // Selects which composable body invoke() runs
    public final int $tag;
    // Value captured by the selected body (invoice, product, icon, transition, ...)
    public final Object $this_InvoiceBackground;

    /**
     * Stores the tag and captured object without checks; the object is only cast when invoke runs,
     * so a tag paired with the wrong type fails there with a ClassCastException, for example tag 3
     * with an AckProduct fails at the Invoice cast.
     */
    public InvoiceScreenContent3(Object obj, int i) {
        this.$tag = i;
        this.$this_InvoiceBackground = obj;
    }

    // Invoice card: header, buyer, line items, taxes, subsidy and grand total
    private final Object renderInvoice(Object obj, Object obj2, Object obj3) {
        // Builds the invoice card for tag 3; the captured object must be an Invoice, and the
        // method returns UnitResult.INSTANCE whether it composes or skips.
        ComposeScopeRef scope = (ComposeScopeRef) obj;
        ComposerRef composer = (ComposerRef) obj2;
        ComposerCore skipCheck;
        // The card is skipped only when the flags masked with 0x11 equal 16 and the composer also
        // reports it is skipping; skipToGroupEnd then jumps past the previously composed content,
        // so nothing below runs on that pass.
        if ((((Number) obj3).intValue() & 0x11) == 16 && (skipCheck = (ComposerCore) composer).isSkipping()) {
            skipCheck.skipToGroupEnd();
        } else {
            FillMaxWidth base = FillMaxWidth.INSTANCE;
            // The same 20 is passed for both padding arguments, giving equal spacing around the
            // whole card.
            float outerPadding = 20;
            UiModifier padded = LayoutHelpers.symmetric(base, outerPadding, outerPadding);
            VerticalArrangement top = DpUtils.top;
            ColumnPolicy columnPolicy = ColumnMeasurePolicy.create(top, ArrangementValues.start, composer, 0);
            // Key hash, locals and modifier are gathered before startNode and written into the
            // node right after it; this sequence repeats for every row and column below and must
            // keep its order so each update lands on the node just opened.
            int keyHash = Long.hashCode(CompositionKeys.currentKeyHash(composer));
            ComposerCore composerImpl = (ComposerCore) composer;
            LocalsMap locals = composerImpl.currentLocals();
            UiModifier modifier = androidx.compose.ui.b.c(composerImpl, padded);
            ComposeNodeFactory.Constructor.getClass();
            NodeConstructor factory = androidx.compose.ui.node.d.b();
            // Opens the outer column; the last endNode of this branch closes it, so every node
            // opened in between must be closed first.
            composerImpl.startNode();
            // When the composer is inserting, a new node is created from the factory; otherwise
            // the node already at this position is reused and only the updates that follow change
            // it.
            if (composerImpl.isInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            // Updates run in a fixed order that every node in this method repeats: measure policy,
            // locals, compound key, locals application, then modifier.
            ComposerUpdater.update(composerImpl, androidx.compose.ui.node.d.d(), columnPolicy);
            ComposerUpdater.update(composerImpl, androidx.compose.ui.node.d.f(), locals);
            ComposerUpdater.updateKey(composerImpl, keyHash, androidx.compose.ui.node.d.c());
            ComposerUpdater.updateLocals(composerImpl, androidx.compose.ui.node.d.a());
            ComposerUpdater.update(composerImpl, androidx.compose.ui.node.d.e(), modifier);
            // The header column is centred horizontally and holds the title, the number row and
            // the date line; the endNode after the date text closes it.
            UiModifier headerWidth = SizeModifiers.fillWidth(base);
            ColumnPolicy headerPolicy = ColumnMeasurePolicy.create(top, ArrangementValues.centerHorizontally, composerImpl, 48);
            int headerKeyHash = Long.hashCode(CompositionKeys.currentKeyHash(composerImpl));
            LocalsMap headerLocals = composerImpl.currentLocals();
            UiModifier headerModifier = androidx.compose.ui.b.c(composerImpl, headerWidth);
            NodeConstructor headerFactory = androidx.compose.ui.node.d.b();
            composerImpl.startNode();
            if (composerImpl.isInserting()) {
                composerImpl.createNode(headerFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerUpdater.update(composerImpl, androidx.compose.ui.node.d.d(), headerPolicy);
            ComposerUpdater.update(composerImpl, androidx.compose.ui.node.d.f(), headerLocals);
            ComposerUpdater.updateKey(composerImpl, headerKeyHash, androidx.compose.ui.node.d.c());
            ComposerUpdater.updateLocals(composerImpl, androidx.compose.ui.node.d.a());
            ComposerUpdater.update(composerImpl, androidx.compose.ui.node.d.e(), headerModifier);
            // The title style is titleLarge copied with the extraBold weight and shown in the
            // theme's primary colour.
            TextStyleHolder titleStyle = TextStyleHolder.copy(ThemeAccess.typography(composerImpl).titleLarge, 0L, 0L, FontWeightValues.extraBold, null, 0L, 0L, null, 16777211);
            TextComposable.text("INVOICE", null, ThemeAccess.colors(composerImpl).primary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 6, 0, 131066);
            LoadingIndicator.spacer(composerImpl, SizeModifiers.height(base, 6));
            VerticalAlignment centerVertically = ArrangementValues.centerVertically;
            HorizontalArrangement rowStart = DpUtils.start;
            // The number row places the invoice number and, when present, the status badge side by
            // side, centred vertically.
            RowPolicy numberRowPolicy = RowMeasurePolicy.create(rowStart, centerVertically, composerImpl, 48);
            int numberRowKeyHash = Long.hashCode(CompositionKeys.currentKeyHash(composerImpl));
            LocalsMap numberRowLocals = composerImpl.currentLocals();
            UiModifier numberRowModifier = androidx.compose.ui.b.c(composerImpl, base);
            NodeConstructor numberRowFactory = androidx.compose.ui.node.d.b();
            composerImpl.startNode();
            if (composerImpl.isInserting()) {
                composerImpl.createNode(numberRowFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerUpdater.update(composerImpl, androidx.compose.ui.node.d.d(), numberRowPolicy);
            ComposerUpdater.update(composerImpl, androidx.compose.ui.node.d.f(), numberRowLocals);
            ComposerUpdater.updateKey(composerImpl, numberRowKeyHash, androidx.compose.ui.node.d.c());
            ComposerUpdater.updateLocals(composerImpl, androidx.compose.ui.node.d.a());
            ComposerUpdater.update(composerImpl, androidx.compose.ui.node.d.e(), numberRowModifier);
            // The captured object is cast to Invoice once here, and every later section reads from
            // this one reference.
            Invoice invoice = (Invoice) this.$this_InvoiceBackground;
            // The invoice number is shown with a leading "#", in titleSmall copied with bold
            // weight.
            TextComposable.text(ComposeHelpers.concat("#", invoice.getInvoiceNumber()), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    TextStyleHolder.copy(ThemeAccess.typography(composerImpl).titleSmall, 0L, 0L, ComposeUtils.bold(), null, 0L, 0L, null, 16777211), composerImpl, 0, 0, 131070);
            // The replace group around the badge lets the composer tell compositions with and
            // without it apart; start and end must stay paired even when the branch does not run.
            composerImpl.startReplaceGroup(-1782920428);
            // The badge appears only when getTxnId() returns null, after a horizontal spacer 8
            // wide.
            if (invoice.getTxnId() == null) {
                LoadingIndicator.spacer(composerImpl, SizeModifiers.width(8));
                StringResources.statusBadge(null, composerImpl, 0);
            }
            composerImpl.endReplaceGroup();
            // Closes the number row; the endNode after the date text then closes the header
            // column.
            composerImpl.endNode();
            float smallGap = 2;
            LoadingIndicator.spacer(composerImpl, SizeModifiers.height(base, smallGap));
            // Date and time are joined with two spaces and shown in the muted colour at
            // labelSmall.
            String dateTime = ComposeHelpers.concat3(invoice.getFormattedDate(), "  ", invoice.getFormattedInvoiceTime());
            TextStyleHolder dateStyle = ThemeAccess.typography(composerImpl).labelSmall;
            TextComposable.text(dateTime, null, ThemeAccess.colors(composerImpl).textMuted(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, dateStyle, composerImpl, 0, 0, 131066);
            composerImpl.endNode();
            float sectionGap = 16;
            LoadingIndicator.spacer(composerImpl, SizeModifiers.height(base, sectionGap));
            // Sections are separated by InvoiceBackground with a 16-high spacer on each side; the
            // same call is repeated with 12-high spacers further down.
            InvoiceScreenKt.InvoiceBackground(composerImpl, 0);
            LoadingIndicator.spacer(composerImpl, SizeModifiers.height(base, sectionGap));
            TextStyleHolder billToStyle = TextStyleHolder.copy(ThemeAccess.typography(composerImpl).label(), 0L, 0L, ComposeUtils.bold(), null, 0L, 0L, null, 16777211);
            TextComposable.text("BILL TO", null, ThemeAccess.colors(composerImpl).textMuted(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, billToStyle, composerImpl, 6, 0, 131066);
            float tinyGap = 4;
            LoadingIndicator.spacer(composerImpl, SizeModifiers.height(base, tinyGap));
            TextComposable.text(invoice.getBuyerName(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    TextStyleHolder.copy(ThemeAccess.typography(composerImpl).bodyLarge, 0L, 0L, FontWeightValues.medium, null, 0L, 0L, null, 16777211), composerImpl, 0, 0, 131070);
            composerImpl.startReplaceGroup(1583229167);
            // The buyer address line is emitted only when StringSplitter.isBlank reports false;
            // its replace group keeps the conditional content separate from the Aadhaar line that
            // follows.
            if (!StringSplitter.isBlank(invoice.getBuyerAddress())) {
                String buyerAddress = invoice.getBuyerAddress();
                TextStyleHolder addressStyle = ThemeAccess.typography(composerImpl).body();
                TextComposable.text(buyerAddress, null, ThemeAccess.colors(composerImpl).textMuted(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, addressStyle, composerImpl, 0, 0,
                        131066);
            }
            composerImpl.endReplaceGroup();
            // The Aadhaar line is always shown, using the value from getMaskedAadhaar after the
            // "Aadhaar: " prefix, in the caption style and muted colour.
            String aadhaarLine = ComposeHelpers.concat("Aadhaar: ", invoice.getMaskedAadhaar());
            TextStyleHolder aadhaarStyle = ThemeAccess.typography(composerImpl).caption();
            TextComposable.text(aadhaarLine, null, ThemeAccess.colors(composerImpl).textMuted(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, aadhaarStyle, composerImpl, 0, 0, 131066);
            LoadingIndicator.spacer(composerImpl, SizeModifiers.height(base, sectionGap));
            InvoiceScreenKt.InvoiceBackground(composerImpl, 0);
            float rowGap = 12;
            LoadingIndicator.spacer(composerImpl, SizeModifiers.height(base, rowGap));
            // The heading row is top-aligned and gives Item, Qty, Price and Total the weights 3,
            // 1, 1.5 and 1.5, the same values the item rows use.
            UiModifier columnsWidth = SizeModifiers.fillWidth(base);
            VerticalAlignment topAlignment = ArrangementValues.top;
            RowPolicy columnsPolicy = RowMeasurePolicy.create(rowStart, topAlignment, composerImpl, 0);
            int columnsKeyHash = Long.hashCode(CompositionKeys.currentKeyHash(composerImpl));
            LocalsMap columnsLocals = composerImpl.currentLocals();
            UiModifier columnsModifier = androidx.compose.ui.b.c(composerImpl, columnsWidth);
            NodeConstructor columnsFactory = androidx.compose.ui.node.d.b();
            composerImpl.startNode();
            if (composerImpl.isInserting()) {
                composerImpl.createNode(columnsFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerUpdater.update(composerImpl, androidx.compose.ui.node.d.d(), columnsPolicy);
            ComposerUpdater.update(composerImpl, androidx.compose.ui.node.d.f(), columnsLocals);
            ComposerUpdater.updateKey(composerImpl, columnsKeyHash, androidx.compose.ui.node.d.c());
            ComposerUpdater.updateLocals(composerImpl, androidx.compose.ui.node.d.a());
            ComposerUpdater.update(composerImpl, androidx.compose.ui.node.d.e(), columnsModifier);
            TextStyleHolder itemHeaderStyle = TextStyleHolder.copy(ThemeAccess.typography(composerImpl).label(), 0L, 0L, ComposeUtils.bold(), null, 0L, 0L, null, 16777211);
            TextComposable.text("Item", RowWeights.weight(base, 3.0F), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, itemHeaderStyle, composerImpl, 6, 0, 131068);
            TextStyleHolder qtyHeaderStyle = TextStyleHolder.copy(ThemeAccess.typography(composerImpl).label(), 0L, 0L, ComposeUtils.bold(), null, 0L, 0L, null, 16777211);
            // Qty passes alignment value 3 and Price and Total pass 6; the item rows reuse exactly
            // these values so each cell lines up under its heading.
            TextComposable.text("Qty", RowWeights.weight(base, 1.0F), 0L, 0L, null, 0L, TextAlignment.of(3), 0L, 0, false, 0, 0, null, qtyHeaderStyle, composerImpl, 6, 0, 130044);
            TextStyleHolder priceHeaderStyle = TextStyleHolder.copy(ThemeAccess.typography(composerImpl).label(), 0L, 0L, ComposeUtils.bold(), null, 0L, 0L, null, 16777211);
            TextComposable.text("Price", RowWeights.weight(base, 1.5F), 0L, 0L, null, 0L, TextAlignment.of(6), 0L, 0, false, 0, 0, null, priceHeaderStyle, composerImpl, 6, 0,
                    130044);
            TextStyleHolder totalHeaderStyle = TextStyleHolder.copy(ThemeAccess.typography(composerImpl).label(), 0L, 0L, ComposeUtils.bold(), null, 0L, 0L, null, 16777211);
            TextComposable.text("Total", RowWeights.weight(base, 1.5F), 0L, 0L, null, 0L, TextAlignment.of(6), 0L, 0, false, 0, 0, null, totalHeaderStyle, composerImpl, 6, 0,
                    130044);
            composerImpl.endNode();
            LoadingIndicator.spacer(composerImpl, SizeModifiers.height(base, 8));
            // The group around the loop lets the number of item rows change between compositions
            // without disturbing the content after it.
            composerImpl.startReplaceGroup(1583308475);
            // One row per entry of getItemsList(); an empty list gives no rows, while the heading
            // row and the dividers around it still show.
            for (InvoiceItem item : invoice.getItemsList()) {
                // Each item row is full width with a vertical padding of 3 and no horizontal
                // padding.
                UiModifier itemPadding = LayoutHelpers.symmetricMasked(SizeModifiers.fillWidth(base), 0.0F, 3, 1);
                RowPolicy itemPolicy = RowMeasurePolicy.create(DpUtils.start, centerVertically, composerImpl, 48);
                int itemKeyHash = Long.hashCode(CompositionKeys.currentKeyHash(composerImpl));
                LocalsMap itemLocals = composerImpl.currentLocals();
                UiModifier itemModifier = androidx.compose.ui.b.c(composerImpl, itemPadding);
                ComposeNodeFactory.Constructor.getClass();
                NodeConstructor itemFactory = androidx.compose.ui.node.d.b();
                composerImpl.startNode();
                if (composerImpl.isInserting()) {
                    composerImpl.createNode(itemFactory);
                } else {
                    composerImpl.useNode();
                }
                ComposerUpdater.update(composerImpl, androidx.compose.ui.node.d.d(), itemPolicy);
                ComposerUpdater.update(composerImpl, androidx.compose.ui.node.d.f(), itemLocals);
                ComposerUpdater.updateKey(composerImpl, itemKeyHash, androidx.compose.ui.node.d.c());
                ComposerUpdater.updateLocals(composerImpl, androidx.compose.ui.node.d.a());
                ComposerUpdater.update(composerImpl, androidx.compose.ui.node.d.e(), itemModifier);
                String bagName = item.getBagName();
                LocalKey typographyKey = LocalTypography.KEY;
                // Inside the rows, the typography is read with consume on LocalTypography.KEY each
                // time a style is needed, and the body style is used for all four cells.
                TextStyleHolder bagStyle = ((TypographyHolder) composerImpl.consume(typographyKey)).body();
                TextComposable.text(bagName, RowWeights.weight(base, 3.0F), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bagStyle, composerImpl, 0, 0,
                        131068);
                // Quantity goes through NumberFormats.quantity, while price and total go through
                // NumberFormats.currency; the price is shown muted and the total semibold.
                String quantity = NumberFormats.quantity(item.getQuantity());
                TextStyleHolder quantityStyle = ((TypographyHolder) composerImpl.consume(typographyKey)).body();
                TextComposable.text(quantity, RowWeights.weight(base, 1.0F), 0L, 0L, null, 0L, TextAlignment.of(3), 0L, 0, false, 0, 0, null, quantityStyle, composerImpl, 0, 0, 130044);
                String price = NumberFormats.currency(item.getPrice());
                TextStyleHolder priceStyle = ((TypographyHolder) composerImpl.consume(typographyKey)).body();
                TextComposable.text(price, RowWeights.weight(base, 1.5F), ((AppColors) composerImpl.consume(ColorsLocal.KEY)).textMuted(), 0L, null, 0L, TextAlignment.of(6), 0L, 0, false, 0, 0, null,
                        priceStyle, composerImpl, 0, 0, 130040);
                // The row total comes from item.getTotal() and is not recomputed from quantity and
                // price here, so it shows whatever the item carries.
                String total = NumberFormats.currency(item.getTotal());
                TextStyleHolder totalStyle = TextStyleHolder.copy(((TypographyHolder) composerImpl.consume(typographyKey)).body(), 0L, 0L, FontWeightValues.semiBold, null, 0L, 0L, null, 16777211);
                TextComposable.text(total, RowWeights.weight(base, 1.5F), 0L, 0L, null, 0L, TextAlignment.of(6), 0L, 0, false, 0, 0, null, totalStyle, composerImpl, 0, 0,
                        130044);
                composerImpl.endNode();
            }
            composerImpl.endReplaceGroup();
            LoadingIndicator.spacer(composerImpl, SizeModifiers.height(base, rowGap));
            InvoiceScreenKt.InvoiceBackground(composerImpl, 0);
            LoadingIndicator.spacer(composerImpl, SizeModifiers.height(base, rowGap));
            // The outer group wraps the whole tax block and the inner group wraps only its loop;
            // each of them needs its own matching endReplaceGroup.
            composerImpl.startReplaceGroup(1583377619);
            // The whole tax block, including the Total Tax row and its trailing divider, is left
            // out when getTaxes() is empty.
            if (!invoice.getTaxes().isEmpty()) {
                composerImpl.startReplaceGroup(1583378888);
                for (Tax tax : invoice.getTaxes()) {
                    UiModifier taxPadding = LayoutHelpers.symmetricMasked(SizeModifiers.fillWidth(base), 0.0F, smallGap, 1);
                    // With spaceBetween, the tax label sits at the left edge and its amount at the
                    // right edge of each row.
                    RowPolicy taxPolicy = RowMeasurePolicy.create(DpUtils.spaceBetween, topAlignment, composerImpl, 6);
                    int taxKeyHash = Long.hashCode(CompositionKeys.currentKeyHash(composerImpl));
                    LocalsMap taxLocals = composerImpl.currentLocals();
                    UiModifier taxModifier = androidx.compose.ui.b.c(composerImpl, taxPadding);
                    ComposeNodeFactory.Constructor.getClass();
                    NodeConstructor taxFactory = androidx.compose.ui.node.d.b();
                    composerImpl.startNode();
                    if (composerImpl.isInserting()) {
                        composerImpl.createNode(taxFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposerUpdater.update(composerImpl, androidx.compose.ui.node.d.d(), taxPolicy);
                    ComposerUpdater.update(composerImpl, androidx.compose.ui.node.d.f(), taxLocals);
                    ComposerUpdater.updateKey(composerImpl, taxKeyHash, androidx.compose.ui.node.d.c());
                    ComposerUpdater.updateLocals(composerImpl, androidx.compose.ui.node.d.a());
                    ComposerUpdater.update(composerImpl, androidx.compose.ui.node.d.e(), taxModifier);
                    // The name is uppercased with Locale.ROOT, so the result does not vary with
                    // the device locale; a name "cgst" becomes "CGST", followed by " (", the
                    // string form of the percentage, and "%)".
                    String taxLabel = tax.getName().toUpperCase(Locale.ROOT) + " (" + tax.getPercentage() + "%)";
                    LocalKey typographyKey = LocalTypography.KEY;
                    TextStyleHolder taxLabelStyle = ((TypographyHolder) composerImpl.consume(typographyKey)).caption();
                    LocalKey colorsKey = ColorsLocal.KEY;
                    TextComposable.text(taxLabel, null, ((AppColors) composerImpl.consume(colorsKey)).textMuted(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, taxLabelStyle, composerImpl, 0, 0,
                            131066);
                    // Whole amounts drop their decimals through the int cast, so 150.0 prints as
                    // "150". Fractional amounts are formatted with "%.2f", so 12.5 first becomes
                    // "12.50", and are then passed through trimEnd with '0' and then with '.'. The
                    // rupee sign is prefixed, and the same pattern repeats for total tax, subsidy,
                    // grand total and bag count.
                    double amount = tax.getAmount();
                    String taxAmount = ComposeHelpers.concat("\u20b9",
                            amount == Math.floor(amount) ? String.valueOf((int) amount)
                            : StringSplitter.trimEnd(StringSplitter.trimEnd(String.format("%.2f",
                            Arrays.copyOf(new Object[]{Double.valueOf(amount)}, 1)), '0'), '.'));
                    TextStyleHolder taxAmountStyle = ((TypographyHolder) composerImpl.consume(typographyKey)).caption();
                    TextComposable.text(taxAmount, null, ((AppColors) composerImpl.consume(colorsKey)).textMuted(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, taxAmountStyle, composerImpl, 0, 0,
                            131066);
                    composerImpl.endNode();
                }
                composerImpl.endReplaceGroup();
                // The Total Tax row has a top padding of 4 and no padding on its other sides.
                UiModifier totalTaxPadding = LayoutHelpers.sides(SizeModifiers.fillWidth(base), 0.0F, tinyGap, 0.0F, 0.0F, 13);
                RowPolicy totalTaxPolicy = RowMeasurePolicy.create(DpUtils.spaceBetween, topAlignment, composerImpl, 6);
                int totalTaxKeyHash = Long.hashCode(CompositionKeys.currentKeyHash(composerImpl));
                LocalsMap totalTaxLocals = composerImpl.currentLocals();
                UiModifier totalTaxModifier = androidx.compose.ui.b.c(composerImpl, totalTaxPadding);
                ComposeNodeFactory.Constructor.getClass();
                NodeConstructor totalTaxFactory = androidx.compose.ui.node.d.b();
                composerImpl.startNode();
                if (composerImpl.isInserting()) {
                    composerImpl.createNode(totalTaxFactory);
                } else {
                    composerImpl.useNode();
                }
                ComposerUpdater.update(composerImpl, androidx.compose.ui.node.d.d(), totalTaxPolicy);
                ComposerUpdater.update(composerImpl, androidx.compose.ui.node.d.f(), totalTaxLocals);
                ComposerUpdater.updateKey(composerImpl, totalTaxKeyHash, androidx.compose.ui.node.d.c());
                ComposerUpdater.updateLocals(composerImpl, androidx.compose.ui.node.d.a());
                ComposerUpdater.update(composerImpl, androidx.compose.ui.node.d.e(), totalTaxModifier);
                LocalKey typographyKey = LocalTypography.KEY;
                TextStyleHolder totalTaxLabelBase = ((TypographyHolder) composerImpl.consume(typographyKey)).caption();
                FontWeightValues semiBold = FontWeightValues.semiBold;
                TextComposable.text("Total Tax", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        TextStyleHolder.copy(totalTaxLabelBase, 0L, 0L, semiBold, null, 0L, 0L, null, 16777211), composerImpl, 6, 0, 131070);
                // The total tax comes from getTotalTaxAmount() and is not summed here from the
                // listed taxes.
                double totalTaxAmount = invoice.getTotalTaxAmount();
                TextComposable.text(ComposeHelpers.concat("\u20b9",
                        totalTaxAmount == Math.floor(totalTaxAmount) ? String.valueOf((int) totalTaxAmount)
                        : StringSplitter.trimEnd(StringSplitter.trimEnd(String.format("%.2f",
                        Arrays.copyOf(new Object[]{Double.valueOf(totalTaxAmount)}, 1)), '0'), '.')), null, 0L, 0L,
                        null, 0L, null, 0L, 0, false, 0, 0, null,
                        TextStyleHolder.copy(((TypographyHolder) composerImpl.consume(typographyKey)).caption(), 0L, 0L, semiBold, null, 0L, 0L, null, 16777211), composerImpl, 0, 0, 131070);
                composerImpl.endNode();
                LoadingIndicator.spacer(composerImpl, SizeModifiers.height(base, rowGap));
                InvoiceScreenKt.InvoiceBackground(composerImpl, 0);
                LoadingIndicator.spacer(composerImpl, SizeModifiers.height(base, rowGap));
            }
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(1583451881);
            // getSubsidyPaid may return null, which counts as 0.0, so the subsidy row and its
            // divider appear only for a positive value; zero and negative values hide them as
            // well.
            Double subsidyPaid = invoice.getSubsidyPaid();
            // subsidy keeps 0.0 unless the second read of getSubsidyPaid returns a non-null value.
            double subsidy = 0.0;
            if ((subsidyPaid != null ? subsidyPaid.doubleValue() : 0.0) > 0.0) {
                UiModifier subsidyWidth = SizeModifiers.fillWidth(base);
                RowPolicy subsidyPolicy = RowMeasurePolicy.create(DpUtils.spaceBetween, centerVertically, composerImpl, 54);
                int subsidyKeyHash = Long.hashCode(CompositionKeys.currentKeyHash(composerImpl));
                LocalsMap subsidyLocals = composerImpl.currentLocals();
                UiModifier subsidyModifier = androidx.compose.ui.b.c(composerImpl, subsidyWidth);
                ComposeNodeFactory.Constructor.getClass();
                NodeConstructor subsidyFactory = androidx.compose.ui.node.d.b();
                composerImpl.startNode();
                if (composerImpl.isInserting()) {
                    composerImpl.createNode(subsidyFactory);
                } else {
                    composerImpl.useNode();
                }
                ComposerUpdater.update(composerImpl, androidx.compose.ui.node.d.d(), subsidyPolicy);
                ComposerUpdater.update(composerImpl, androidx.compose.ui.node.d.f(), subsidyLocals);
                ComposerUpdater.updateKey(composerImpl, subsidyKeyHash, androidx.compose.ui.node.d.c());
                ComposerUpdater.updateLocals(composerImpl, androidx.compose.ui.node.d.a());
                ComposerUpdater.update(composerImpl, androidx.compose.ui.node.d.e(), subsidyModifier);
                LocalKey typographyKey = LocalTypography.KEY;
                TextStyleHolder subsidyLabelStyle = ((TypographyHolder) composerImpl.consume(typographyKey)).caption();
                LocalKey colorsKey = ColorsLocal.KEY;
                long subsidyLabelColor = ((AppColors) composerImpl.consume(colorsKey)).textMuted();
                // The weights 0.65 and 0.35 split the row between the label and the amount.
                TextComposable.text("Subsidy (Govt. of India)", RowWeights.weight(base, 0.65F), subsidyLabelColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        subsidyLabelStyle, composerImpl, 6, 0, 131064);
                // This is a second read of the getter; the check above already saw a positive
                // value on the first read, so a null here would only come from the getter
                // returning something different the second time.
                Double subsidyPaidValue = invoice.getSubsidyPaid();
                if (subsidyPaidValue != null) {
                    subsidy = subsidyPaidValue;
                }
                String subsidyText = ComposeHelpers.concat("\u20b9",
                        subsidy == Math.floor(subsidy) ? String.valueOf((int) subsidy)
                        : StringSplitter.trimEnd(StringSplitter.trimEnd(String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(subsidy)}, 1)), '0'),
                        '.'));
                TextStyleHolder subsidyStyle = TextStyleHolder.copy(((TypographyHolder) composerImpl.consume(typographyKey)).caption(), 0L, 0L, FontWeightValues.semiBold, null, 0L, 0L, null, 16777211);
                // The subsidy amount is shown in the primary colour, semibold, with the same
                // alignment value 6 used by the price and total columns.
                long subsidyColor = ((AppColors) composerImpl.consume(colorsKey)).primary;
                TextComposable.text(subsidyText, RowWeights.weight(base, 0.35F), subsidyColor, 0L, null, 0L, TextAlignment.of(6), 0L, 0, false, 0, 0, null, subsidyStyle, composerImpl, 0, 0,
                        130040);
                composerImpl.endNode();
                LoadingIndicator.spacer(composerImpl, SizeModifiers.height(base, rowGap));
                InvoiceScreenKt.InvoiceBackground(composerImpl, 0);
                LoadingIndicator.spacer(composerImpl, SizeModifiers.height(base, rowGap));
            }
            composerImpl.endReplaceGroup();
            // The grand total row is always emitted, even when there are no items, taxes or
            // subsidy.
            UiModifier totalWidth = SizeModifiers.fillWidth(base);
            RowPolicy totalPolicy = RowMeasurePolicy.create(DpUtils.spaceBetween, centerVertically, composerImpl, 54);
            int totalKeyHash = Long.hashCode(CompositionKeys.currentKeyHash(composerImpl));
            LocalsMap totalLocals = composerImpl.currentLocals();
            UiModifier totalModifier = androidx.compose.ui.b.c(composerImpl, totalWidth);
            ComposeNodeFactory.Constructor.getClass();
            NodeConstructor totalFactory = androidx.compose.ui.node.d.b();
            composerImpl.startNode();
            if (composerImpl.isInserting()) {
                composerImpl.createNode(totalFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerUpdater.update(composerImpl, androidx.compose.ui.node.d.d(), totalPolicy);
            ComposerUpdater.update(composerImpl, androidx.compose.ui.node.d.f(), totalLocals);
            ComposerUpdater.updateKey(composerImpl, totalKeyHash, androidx.compose.ui.node.d.c());
            ComposerUpdater.updateLocals(composerImpl, androidx.compose.ui.node.d.a());
            ComposerUpdater.update(composerImpl, androidx.compose.ui.node.d.e(), totalModifier);
            LocalKey typographyKey = LocalTypography.KEY;
            TextStyleHolder totalLabelBase = ((TypographyHolder) composerImpl.consume(typographyKey)).bodyLarge;
            FontWeightValues regular = FontWeightValues.regular;
            TextComposable.text("Total", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    TextStyleHolder.copy(totalLabelBase, 0L, 0L, ComposeUtils.bold(), null, 0L, 0L, null, 16777211), composerImpl, 6, 0, 131070);
            // Formatted the same way as the tax amounts: a stored total of 2450.0 shows as the
            // rupee sign followed by "2450".
            double totalAmount = invoice.getTotalAmount();
            String totalText = ComposeHelpers.concat("\u20b9",
                    totalAmount == Math.floor(totalAmount) ? String.valueOf((int) totalAmount)
                    : StringSplitter.trimEnd(StringSplitter.trimEnd(String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(totalAmount)}, 1)),
                    '0'), '.'));
            TextStyleHolder totalStyle = TextStyleHolder.copy(((TypographyHolder) composerImpl.consume(typographyKey)).titleMedium, 0L, 0L, FontWeightValues.extraBold, null, 0L, 0L, null, 16777211);
            TextComposable.text(totalText, null, ((AppColors) composerImpl.consume(ColorsLocal.KEY)).primary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, totalStyle, composerImpl, 0, 0, 131066);
            // The first endNode closes the total row and the second closes the outer column opened
            // at the start of the card.
            composerImpl.endNode();
            composerImpl.endNode();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Dispatches on $tag; the meaning of each argument depends on the branch, and every branch
     * except the default returns UnitResult.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FillMaxWidth base = FillMaxWidth.INSTANCE;
        // The value 4 is only used by case 2, where it marks the colour as changed.
        int changedFlag = 4;
        // The value 1.0 is only used by the default branch, as the target alpha when the element
        // is visible.
        float fullValue = 1.0F;
        UnitResult unit = UnitResult.INSTANCE;
        Object captured = this.$this_InvoiceBackground;
        // This false is the fallback for shouldRun when the masked flags match the skip pattern.
        boolean skipFlag = false;
        switch (this.$tag) {
            case 0:
                {
                    ComposeScopeRef scope = (ComposeScopeRef) obj;
                    ComposerRef composer = (ComposerRef) obj2;
                    // Same skip test as renderInvoice: flags masked with 0x11 equal to 16 and a
                    // skipping composer end the body early.
                    if ((((Number) obj3).intValue() & 0x11) == 16) {
                        ComposerCore skipCheck = (ComposerCore) composer;
                        if (skipCheck.isSkipping()) {
                            skipCheck.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // The product card has a padding of 12 on all sides and its children spaced 4
                    // apart.
                    UiModifier padded = LayoutHelpers.all(base, 12);
                    ColumnPolicy columnPolicy = ColumnMeasurePolicy.create(DpUtils.spacedBy(4), ArrangementValues.start, composer, 6);
                    ComposerCore composerImpl = (ComposerCore) composer;
                    int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    LocalsMap locals = composerImpl.localMap();
                    UiModifier modifier = androidx.compose.ui.b.c(composer, padded);
                    ComposeNodeFactory.Constructor.getClass();
                    // The factory is read once and reused when the row node is opened further
                    // down.
                    NodeConstructor factory = androidx.compose.ui.node.d.b;
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    // The setters are kept in locals because each one is applied twice, once to
                    // the column and once to the row.
                    NodeSetter policySetter = androidx.compose.ui.node.d.f;
                    ComposerUpdater.update(composer, policySetter, columnPolicy);
                    NodeSetter localsSetter = androidx.compose.ui.node.d.e;
                    ComposerUpdater.update(composer, localsSetter, locals);
                    Integer boxedKeyHash = keyHash;
                    NodeSetter keySetter = androidx.compose.ui.node.d.g;
                    ComposerUpdater.updateKey(composer, boxedKeyHash, keySetter);
                    NodeAction localsApplier = androidx.compose.ui.node.d.h_2;
                    ComposerUpdater.updateLocals(composer, localsApplier);
                    NodeSetter modifierSetter = androidx.compose.ui.node.d.d;
                    ComposerUpdater.update(composer, modifierSetter, modifier);
                    // The captured object must be an AckProduct for this branch.
                    AckProduct product = (AckProduct) captured;
                    // The title joins the company short name and the bag name with a single space.
                    String title = ComposeHelpers.concat3(product.getCompanyShortName(), " ", product.getBagName());
                    LocalKey typographyKey = LocalTypography.KEY;
                    ComposerCore themeComposer = (ComposerCore) composer;
                    TextStyleHolder titleStyle = ((TypographyHolder) themeComposer.consume(typographyKey)).bodyMedium;
                    TextComposable.text(title, null, 0L, 0L, FontWeightValues.medium, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 1572864, 0, 131006);
                    // A divider with its default arguments separates the title from the quantity
                    // row.
                    LayoutHelpers.divider(null, 0.0F, 0L, composer, 0, 7);
                    UiModifier fullWidth = SizeModifiers.fillWidthFraction(base, 1.0F);
                    // With spaceBetween, the quantity text goes to the left and the invoice label
                    // to the right.
                    RowPolicy rowPolicy = RowMeasurePolicy.create(DpUtils.spaceBetween, ArrangementValues.top, composer, 6);
                    int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    LocalsMap rowLocals = composerImpl.localMap();
                    UiModifier rowModifier = androidx.compose.ui.b.c(composer, fullWidth);
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposerUpdater.update(composer, policySetter, rowPolicy);
                    ComposerUpdater.update(composer, localsSetter, rowLocals);
                    // updateKeyHash takes the place of the separate key update and locals
                    // application used for the column.
                    ComposeHelpers.updateKeyHash(rowKeyHash, composer, keySetter, composer, localsApplier);
                    ComposerUpdater.update(composer, modifierSetter, rowModifier);
                    double ackQtyInMT = product.getAckQtyInMT();
                    double ackQtyInBags = product.getAckQtyInBags();
                    // The bag count goes through the whole-number check, so 40.0 bags print as
                    // "40".
                    String bagCount = ackQtyInBags == Math.floor(ackQtyInBags) ? String.valueOf((int) ackQtyInBags)
                            : StringSplitter.trimEnd(StringSplitter.trimEnd(String.format("%.2f",
                            Arrays.copyOf(new Object[]{Double.valueOf(ackQtyInBags)}, 1)), '0'), '.');
                    // Example: 2.0 MT and 40.0 bags give the builder "2.0 MT (40 ", because
                    // StringBuilder.append(double) keeps ".0" on the MT figure; appendTail is then
                    // given the lowercased bags string resource and ")".
                    TextComposable.text(ComposeHelpers.appendTail(StringResources.string(composer, R.string.bags).toLowerCase(Locale.ROOT), ")",
                            new StringBuilder().append(ackQtyInMT).append(" MT (").append(bagCount).append(" ")), null, 0L,
                            0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((TypographyHolder) themeComposer.consume(typographyKey)).bodySmall, composer, 0, 0, 131070);
                    // The invoice label comes from a string resource with the invoice number as
                    // its only format argument, shown in the accent colour.
                    String invoiceLabel = StringResources.formatString(R.string.invoiceLabel, new Object[]{product.getInvoiceNumber()}, composer);
                    TextStyleHolder labelStyle = ((TypographyHolder) themeComposer.consume(typographyKey)).bodySmall;
                    TextComposable.text(invoiceLabel, null, ((AppColors) themeComposer.consume(ColorsLocal.KEY)).accent, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0,
                            131066);
                    // The first end(true) closes the row and the second closes the column.
                    composerImpl.end(true);
                    composerImpl.end(true);
                    return unit;
                }
            case 1:
                {
                    ContentScope scope = (ContentScope) obj;
                    ComposerRef composer = (ComposerRef) obj2;
                    if ((((Number) obj3).intValue() & 0x11) == 16) {
                        ComposerCore skipCheck = (ComposerCore) composer;
                        if (skipCheck.isSkipping()) {
                            skipCheck.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // The message box is full width and 100 high, with its content centred and the
                    // measure policy created with false as its second argument.
                    UiModifier boxSize = SizeModifiers.height(SizeModifiers.fillWidthFraction(base, 1.0F), 100);
                    BoxPolicy boxPolicy = BoxMeasurePolicy.create(ArrangementValues.center, false);
                    ComposerCore composerImpl = (ComposerCore) composer;
                    int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    LocalsMap locals = composerImpl.localMap();
                    UiModifier modifier = androidx.compose.ui.b.c(composer, boxSize);
                    ComposeNodeFactory.Constructor.getClass();
                    NodeConstructor factory = androidx.compose.ui.node.d.b;
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposerUpdater.update(composer, androidx.compose.ui.node.d.f, boxPolicy);
                    ComposerUpdater.update(composer, androidx.compose.ui.node.d.e, locals);
                    ComposerUpdater.updateKey(composer, keyHash, androidx.compose.ui.node.d.g);
                    ComposerUpdater.updateLocals(composer, androidx.compose.ui.node.d.h_2);
                    ComposerUpdater.update(composer, androidx.compose.ui.node.d.d, modifier);
                    // The captured object must be a TextMessage; any other MessageItem type throws
                    // a ClassCastException at this cast.
                    String message = ((TextMessage) (MessageItem) captured).text;
                    LocalKey typographyKey = LocalTypography.KEY;
                    ComposerCore themeComposer = (ComposerCore) composer;
                    TextStyleHolder messageStyle = ((TypographyHolder) themeComposer.consume(typographyKey)).bodyLarge;
                    // The message is shown in bodyLarge with the theme's onContainer colour.
                    TextComposable.text(message, null, ((AppColors) themeComposer.consume(ColorsLocal.KEY)).onContainer, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, messageStyle, composer, 0, 0,
                            131066);
                    // A single end(true) closes the box, the only node this branch opens.
                    composerImpl.end(true);
                    return unit;
                }
            case 2:
                {
                    // Here the first argument is a ColorValue, and its long value is the tint
                    // passed to IconRenderer.draw.
                    long color = ((ColorValue) obj).value;
                    ComposerRef composer = (ComposerRef) obj2;
                    int changed = ((Number) obj3).intValue();
                    // When neither bit in mask 6 is set, the composer is asked whether the colour
                    // changed: a change adds 4 and no change adds 2.
                    if ((6 & changed) == 0) {
                        changed |= !((ComposerCore) composer).changed(color) ? 2 : changedFlag;
                    }
                    // Example: flags 16 with an unchanged colour become 18, and 18 & 0x13 equals
                    // 18, so shouldRun is false; flags 0 with an unchanged colour become 2, so
                    // shouldRun is true.
                    boolean shouldRun = (changed & 0x13) != 18 ? true : skipFlag;
                    int forceFlag = changed & 1;
                    ComposerCore composerImpl = (ComposerCore) composer;
                    // shouldExecute receives the lowest flag bit along with shouldRun, and the
                    // body either draws or skips to the end of the group.
                    if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                        // The flags are shifted left by 3 and masked with 0x70 before being passed
                        // on; for example 4 becomes 32, and 18 becomes 144 & 0x70, which is 16.
                        IconRenderer.draw(((ImageSource) captured).icon, color, composerImpl, changed << 3 & 0x70);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                return renderInvoice(obj, obj2, obj3);
            case 4:
                {
                    long color = ((ColorValue) obj).value;
                    ComposerRef composer = (ComposerRef) obj2;
                    int changed = ((Number) obj3).intValue();
                    // Unlike case 2, this branch asks the composer nothing about the colour;
                    // shouldRun is false only when the flags masked with 0x11 equal 16.
                    boolean shouldRun = (changed & 0x11) != 16 ? true : skipFlag;
                    int forceFlag = changed & 1;
                    ComposerCore composerImpl = (ComposerCore) composer;
                    if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                        // The captured object must be a Drawable, passed with the fixed flag value
                        // 48.
                        ArrangementValues.iconRenderer.drawableIcon((Drawable) captured, composerImpl, 48);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    long color = ((ColorValue) obj).value;
                    ComposerRef composer = (ComposerRef) obj2;
                    int changed = ((Number) obj3).intValue();
                    boolean shouldRun = (changed & 0x11) != 16 ? true : skipFlag;
                    int forceFlag = changed & 1;
                    ComposerCore composerImpl = (ComposerCore) composer;
                    if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                        // The captured object must be a RemoteAction, and the icon drawn is the
                        // one from its getIcon().
                        ArrangementValues.iconRenderer.remoteIcon(((RemoteAction) captured).getIcon(), composerImpl, 48);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // In the default branch the first argument is the modifier to decorate, and
                    // the branch returns a new modifier instead of UnitResult.INSTANCE.
                    UiModifier modifier = (UiModifier) obj;
                    ComposerRef composer = (ComposerRef) obj2;
                    ((Number) obj3).intValue();
                    ComposerCore composerImpl = (ComposerCore) composer;
                    // The replace group opened here is closed by the end(false) just before the
                    // return, and every inner group opened below closes itself right away.
                    composerImpl.startReplaceGroup(-1498516085);
                    // Scale uses the FastSpatial motion token and alpha uses FastEffects, both
                    // resolved through the composer.
                    MotionSpec scaleSpec = ComposerUpdater.motionSpec(MotionSchemeKeyTokens.FastSpatial, composerImpl);
                    MotionSpec alphaSpec = ComposerUpdater.motionSpec(MotionSchemeKeyTokens.FastEffects, composerImpl);
                    ValueConverter floatConverter = Converters.FLOAT;
                    TransitionHolder transition = (TransitionHolder) captured;
                    // The captured object must be a TransitionHolder whose current and target
                    // states hold Boolean visibility.
                    boolean currentVisible = (Boolean) transition.currentState.read();
                    composerImpl.startReplaceGroup(-1553362193);
                    // Each mapping from visibility to a number sits in its own short group; the
                    // current-state and target-state mappings share a group key.
                    float initialScale = currentVisible ? 1.0F : 0.8F;
                    composerImpl.end(false);
                    Float initialScaleValue = initialScale;
                    StateValue targetState = (StateValue) transition.targetState;
                    boolean targetVisible = (Boolean) targetState.getValue();
                    composerImpl.startReplaceGroup(-1553362193);
                    // Visible maps to 1.0 and hidden maps to 0.8, so an element that is appearing
                    // scales from 0.8 up to 1.0.
                    float targetScale = targetVisible ? 1.0F : 0.8F;
                    composerImpl.end(false);
                    Float targetScaleValue = targetScale;
                    // transition.prepare() runs before each animated value is created, once for
                    // scale and once for alpha.
                    transition.prepare();
                    composerImpl.startReplaceGroup(386845748);
                    composerImpl.end(false);
                    // The scale value is built from the transition, its initial and target values,
                    // the FastSpatial spec and the float converter.
                    AnimatedValue scale = androidx.compose.animation.core.h.c(transition, initialScaleValue, targetScaleValue, scaleSpec, floatConverter, composerImpl, 196608);
                    boolean currentVisibleForAlpha = (Boolean) transition.currentState.read();
                    composerImpl.startReplaceGroup(2073045083);
                    // Alpha maps visible to 1.0 and hidden to 0.0, so an element that is
                    // disappearing fades from 1.0 down to 0.0.
                    float initialAlpha = currentVisibleForAlpha ? 1.0F : 0.0F;
                    composerImpl.end(false);
                    Float initialAlphaValue = initialAlpha;
                    boolean targetVisibleForAlpha = (Boolean) targetState.getValue();
                    composerImpl.startReplaceGroup(2073045083);
                    float targetAlpha = !targetVisibleForAlpha ? 0.0F : fullValue;
                    composerImpl.end(false);
                    Float targetAlphaValue = targetAlpha;
                    transition.prepare();
                    composerImpl.startReplaceGroup(-281714272);
                    composerImpl.end(false);
                    AnimatedValue alpha = androidx.compose.animation.core.h.c(transition, initialAlphaValue, targetAlphaValue, alphaSpec, floatConverter, composerImpl, 196608);
                    // The current scale value is passed for both of the first two numeric
                    // arguments and the alpha value for the third, so the values are read on each
                    // composition of this branch.
                    UiModifier animated = androidx.compose.ui.graphics.d.b(modifier, ((Number) scale.getValue()).floatValue(),
                            ((Number) scale.getValue()).floatValue(), ((Number) alpha.getValue()).floatValue(), 0.0F, null,
                            131064);
                    composerImpl.end(false);
                    // The animated modifier is the return value; callers of this tag must use it
                    // in place of the modifier they passed in.
                    return animated;
                }
        }
    }
}
