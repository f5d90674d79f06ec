/*
 * Draws small pieces of Compose UI, each picked by an integer index: button and dialog labels,
 * printer-connection help, a welcome/trial header, an update-button label, an important-notice
 * block and a clickable section icon. Twenty-four shared instances are built once in the static
 * initializer with indexes 0 to 23, and invoke switches on that index to choose what to emit.
 * Every branch casts its three arguments to a scope, a Composer and a flags int, may return early
 * when the composer reports it can skip, and otherwise emits text or a layout node with children.
 * The layout branches follow one node-emission order: start a reusable node, create or reuse it,
 * apply its properties, emit children, then end the node.
 */
package unnamed;

import com.melnotro.R;

/**
 * Each instance holds no state but its index, so any holder of one of these constants can reuse it
 * across compositions and get the same content every time.
 */
public final class ComposableLambdas2 implements ComposableContent {
    /**
     * Each constant below is built in the static block with the index matching its position, so
     * addPrinterButton is index 0 and joinWhatsAppButton is index 23.
     */
    public static final ComposableLambdas2 addPrinterButton;
    public static final ComposableLambdas2 disconnectButton;
    public static final ComposableLambdas2 connectButton;
    public static final ComposableLambdas2 addPrinterLabel;
    public static final ComposableLambdas2 printerSettingsTitle;
    public static final ComposableLambdas2 connectInstructions;
    public static final ComposableLambdas2 cancelButton;
    public static final ComposableLambdas2 qrGoBackButton;
    public static final ComposableLambdas2 iconSection;
    public static final ComposableLambdas2 iconSectionFooter;
    public static final ComposableLambdas2 openSettingsHint;
    public static final ComposableLambdas2 registerOnceHint;
    public static final ComposableLambdas2 cancelText;
    public static final ComposableLambdas2 registerButton;
    public static final ComposableLambdas2 forgotPinButton;
    public static final ComposableLambdas2 okButton;
    public static final ComposableLambdas2 cancelDialogButton;
    public static final ComposableLambdas2 closeButton;
    public static final ComposableLambdas2 welcomeTrialText;
    public static final ComposableLambdas2 updateNowButton;
    public static final ComposableLambdas2 updateInstallingText;
    public static final ComposableLambdas2 updateRetryButton;
    public static final ComposableLambdas2 importantNoticeText;
    public static final ComposableLambdas2 joinWhatsAppButton;
    /**
     * Fixed at construction and read only by the switch in invoke. Indexes 0 to 22 have their own
     * case, and any other value, including 23 and numbers outside 0 to 23 passed to the public
     * constructor, falls through to the default WhatsApp label branch.
     */
    public final int index;

    static {
        // The numbers must stay in step with the case labels in invoke, because renumbering one
        // instance without its case makes that constant render a different branch.
        addPrinterButton = new ComposableLambdas2(0);
        disconnectButton = new ComposableLambdas2(1);
        connectButton = new ComposableLambdas2(2);
        addPrinterLabel = new ComposableLambdas2(3);
        printerSettingsTitle = new ComposableLambdas2(4);
        connectInstructions = new ComposableLambdas2(5);
        cancelButton = new ComposableLambdas2(6);
        qrGoBackButton = new ComposableLambdas2(7);
        iconSection = new ComposableLambdas2(8);
        iconSectionFooter = new ComposableLambdas2(9);
        openSettingsHint = new ComposableLambdas2(10);
        registerOnceHint = new ComposableLambdas2(11);
        cancelText = new ComposableLambdas2(12);
        registerButton = new ComposableLambdas2(13);
        forgotPinButton = new ComposableLambdas2(14);
        okButton = new ComposableLambdas2(15);
        cancelDialogButton = new ComposableLambdas2(16);
        closeButton = new ComposableLambdas2(17);
        welcomeTrialText = new ComposableLambdas2(18);
        updateNowButton = new ComposableLambdas2(19);
        updateInstallingText = new ComposableLambdas2(20);
        updateRetryButton = new ComposableLambdas2(21);
        importantNoticeText = new ComposableLambdas2(22);
        joinWhatsAppButton = new ComposableLambdas2(23);
    }

    /**
     * Does no range check, so an index outside 0 to 23 is accepted and later behaves as the
     * default branch.
     */
    public ComposableLambdas2(int i) {
        this.index = i;
    }

    /**
     * The first argument is always cast to the scope type the chosen branch expects, the second to
     * Composer and the third to Number. A caller passing the wrong type for the index gets a
     * ClassCastException before anything is emitted. Every path returns Unit.INSTANCE, both after
     * emitting and after an early skip.
     */
    @Override
    public final Object invoke(Object firstArg, Object secondArg, Object thirdArg) {
        // Shared starting modifier for the layout branches (5, 11, 18 and 22), for the icon size
        // in 11, the spacers in 18 and 22 and the padding in the default branch. The other
        // branches do not use it.
        EmptyModifier baseModifier = EmptyModifier.INSTANCE;
        // Branches never fall through. Each one ends in its own return, so adding a case needs its
        // own return too.
        switch (this.index) {
            case 0:
                ContentScope contentScope = (ContentScope) firstArg;
                Composer composer = (Composer) secondArg;
                // The flags int is read only for the skip test below. The scope variable is cast
                // but not read in this branch.
                int intValue = ((Number) thirdArg).intValue();
                // The composer is asked whether it may skip only when bit 4 (value 16) is set and
                // bit 0 (value 1) is clear. For example, 16 gives 16 & 17 = 16 and may skip, while
                // 17 gives 17 and 0 gives 0, so both always emit.
                if ((intValue & 17) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.isSkipping()) {
                        // Skipping jumps past this group's previously emitted content, so the text
                        // call below is not made again on this pass.
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The label comes from the addPrinter string resource and uses the label style
                // read from the LocalTypography composition local, so it follows whatever
                // typography is provided higher in the tree.
                TextComposable.text(StringResources.getString(composer, R.string.addPrinter), null, 0L, 0L, TextOverflowValues.semiBold, 0L, null, 0L, 0, false, 0, 0, null, ((TypographyHolder) ((ComposerImpl) composer).consume(LocalTypography.key)).label, composer, 1572864, 0, 131006);
                return Unit.INSTANCE;
            case 1:
                ContentScope contentScope2 = (ContentScope) firstArg;
                Composer composer2 = (Composer) secondArg;
                int intValue2 = ((Number) thirdArg).intValue();
                if ((intValue2 & 17) == 16) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.isSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Same pattern as case 0, but with the disconnect string, the
                // TextOverflowValues.medium slot and the bodySmall style in place of semiBold and
                // label.
                TextComposable.text(StringResources.getString(composer2, R.string.disconnect), null, 0L, 0L, TextOverflowValues.medium, 0L, null, 0L, 0, false, 0, 0, null, ((TypographyHolder) ((ComposerImpl) composer2).consume(LocalTypography.key)).bodySmall, composer2, 1572864, 0, 131006);
                return Unit.INSTANCE;
            case 2:
                ContentScope contentScope3 = (ContentScope) firstArg;
                Composer composer3 = (Composer) secondArg;
                int intValue3 = ((Number) thirdArg).intValue();
                if ((intValue3 & 17) == 16) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                    if (composerImpl3.isSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Identical to the disconnect label except for the connect string resource, so the
                // two buttons keep matching text styling.
                TextComposable.text(StringResources.getString(composer3, R.string.connect), null, 0L, 0L, TextOverflowValues.medium, 0L, null, 0L, 0, false, 0, 0, null, ((TypographyHolder) ((ComposerImpl) composer3).consume(LocalTypography.key)).bodySmall, composer3, 1572864, 0, 131006);
                return Unit.INSTANCE;
            case 3:
                ContentScope contentScope4 = (ContentScope) firstArg;
                Composer composer4 = (Composer) secondArg;
                int intValue4 = ((Number) thirdArg).intValue();
                if ((intValue4 & 17) == 16) {
                    ComposerImpl composerImpl4 = (ComposerImpl) composer4;
                    if (composerImpl4.isSkipping()) {
                        composerImpl4.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Uses a literal English string instead of a string resource, so this label does
                // not change with the device locale, unlike case 0.
                TextComposable.text("Add Printer", null, 0L, 0L, TextOverflowValues.semiBold, 0L, null, 0L, 0, false, 0, 0, null, ((TypographyHolder) ((ComposerImpl) composer4).consume(LocalTypography.key)).label, composer4, 1572870, 0, 131006);
                return Unit.INSTANCE;
            case 4:
                ContentScope contentScope5 = (ContentScope) firstArg;
                Composer composer5 = (Composer) secondArg;
                int intValue5 = ((Number) thirdArg).intValue();
                if ((intValue5 & 17) == 16) {
                    ComposerImpl composerImpl5 = (ComposerImpl) composer5;
                    if (composerImpl5.isSkipping()) {
                        composerImpl5.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Passes ThemeColors.accentColor directly as the color and null for the style
                // argument, so it does not read LocalTypography as the other labels do.
                TextComposable.text("Printer Settings", null, ThemeColors.accentColor, 0L, TextOverflowValues.medium, 0L, null, 0L, 0, false, 0, 0, null, null, composer5, 1573254, 0, 262074);
                return Unit.INSTANCE;
            case 5:
                // This branch and cases 11, 18 and 22 take a ComposeScopeRef first argument
                // instead of a ContentScope. Their callers must pass that type.
                ComposeScopeRef composeScopeRef = (ComposeScopeRef) firstArg;
                Composer composer6 = (Composer) secondArg;
                int intValue6 = ((Number) thirdArg).intValue();
                if ((intValue6 & 17) == 16) {
                    ComposerImpl composerImpl6 = (ComposerImpl) composer6;
                    if (composerImpl6.isSkipping()) {
                        composerImpl6.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The column is padded by ReceiptSpacing.contentPadding, and its children are
                // spaced by ReceiptSpacing.itemSpacing through the measure policy built just
                // below.
                Modifier columnMod = ModifierUtils.padding(baseModifier, ReceiptSpacing.contentPadding);
                RowArrangement arrangement = DpUtils.defaultHorizontal;
                HorizontalAlign colAlignment = AlignmentValues.start;
                ColumnPolicy columnMeasurePolicy = ColumnMeasurePolicy.create(DpUtils.spacedBy(ReceiptSpacing.itemSpacing), colAlignment, composer6, 6);
                ComposerImpl composerImpl7 = (ComposerImpl) composer6;
                // The compound key hash and the current composition-local map are captured before
                // the node starts, so the values applied to the new node reflect this position in
                // the composition.
                int compoundHash = Long.hashCode(composerImpl7.compoundKeyHash);
                LocalValuesMap compositionLocalMap = composerImpl7.currentCompositionLocalMap();
                Modifier columnModWithComposed = androidx.compose.ui.b.c(composer6, columnMod);
                ComposeNodeFactory.instance.getClass();
                NodeConstructor factoryBlock = androidx.compose.ui.node.d.b;
                // A node is created with the factory only while the composer is inserting new
                // content. On recomposition the existing node is reused, which keeps the child
                // texts attached to the same layout node.
                composerImpl7.startReusableNode();
                if (composerImpl7.inserting) {
                    composerImpl7.createNode(factoryBlock);
                } else {
                    composerImpl7.useNode();
                }
                // These updater calls apply the measure policy, the composition-local map, the key
                // hash and the modifier to the node started above. They must run after createNode
                // or useNode and before the children are emitted.
                ComposerUpdater.set(composer6, androidx.compose.ui.node.d.f, columnMeasurePolicy);
                ComposerUpdater.set(composer6, androidx.compose.ui.node.d.e, compositionLocalMap);
                ComposerUpdater.setCompositeKeyHash(composer6, compoundHash, androidx.compose.ui.node.d.g);
                ComposerUpdater.init(composer6, androidx.compose.ui.node.d.h_2);
                ComposerUpdater.set(composer6, androidx.compose.ui.node.d.d, columnModWithComposed);
                // Heading line of the help column. Its color and style come from
                // ThemeColors.headingColor and the heading typography entry.
                TextComposable.text("How to connect your printer:", null, ThemeColors.headingColor, 0L, TextOverflowValues.bold, 0L, null, 0L, 0, false, 0, 0, null, ((TypographyHolder) composerImpl7.consume(LocalTypography.key)).heading, composer6, 1573254, 0, 131002);
                // The body color is read once and shared by the two bullet lines that follow.
                long b = ThemeColors.bodyColor;
                ComposerImpl composer7 = (ComposerImpl) composer6;
                TextComposable.text("• Bluetooth: Pair your printer in Android settings first, then scan", null, b, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((TypographyHolder) composer7.consume(LocalTypography.key)).body, composer6, 390, 0, 131066);
                TextComposable.text("• Network: Connect your printer to the same WiFi network, then scan or add manually", null, b, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((TypographyHolder) composer7.consume(LocalTypography.key)).body, composer6, 390, 0, 131066);
                // The third bullet uses the accent color and the bodySmall style, which sets it
                // apart from the two body-colored bullets above it.
                TextComposable.text("• Look for names like: BTprinter, Thermal, POS, Receipt, ZJ, MG, RPP, etc.", null, ThemeColors.accentColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((TypographyHolder) composer7.consume(LocalTypography.key)).bodySmall, composer6, 390, 0, 131066);
                // Closes the column node. Each text emitted after startReusableNode becomes one of
                // its children, so moving a text call below this line would place it outside the
                // column.
                composerImpl7.endNode(true);
                return Unit.INSTANCE;
            case 6:
                ContentScope contentScope6 = (ContentScope) firstArg;
                Composer composer8 = (Composer) secondArg;
                int intValue7 = ((Number) thirdArg).intValue();
                if ((intValue7 & 17) == 16) {
                    ComposerImpl composerImpl8 = (ComposerImpl) composer8;
                    if (composerImpl8.isSkipping()) {
                        composerImpl8.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Literal label in ThemeColors.bodyColor with no typography style. Case 12 shows a
                // localized cancel text instead.
                TextComposable.text("Cancel", null, ThemeColors.bodyColor, 0L, TextOverflowValues.medium, 0L, null, 0L, 0, false, 0, 0, null, null, composer8, 1573254, 0, 262074);
                return Unit.INSTANCE;
            case 7:
                ContentScope contentScope7 = (ContentScope) firstArg;
                Composer composer9 = (Composer) secondArg;
                int intValue8 = ((Number) thirdArg).intValue();
                if ((intValue8 & 17) == 16) {
                    ComposerImpl composerImpl9 = (ComposerImpl) composer9;
                    if (composerImpl9.isSkipping()) {
                        composerImpl9.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Uses LongValue.buttonTextColor for the color and no explicit style, the same
                // color the update and WhatsApp labels use.
                TextComposable.text(StringResources.getString(composer9, R.string.qr_go_back), null, LongValue.buttonTextColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer9, 384, 0, 262138);
                return Unit.INSTANCE;
            case 8:
                // The section context is both passed to the change check and used to build the
                // clickable modifier.
                SectionContext sectionContext = (SectionContext) firstArg;
                Composer composer10 = (Composer) secondArg;
                int intValue9 = ((Number) thirdArg).intValue();
                // The flags use a wider mask here because this branch also looks at whether the
                // scope argument changed. When bits 1 and 2 (mask 6) are both clear, it adds 4 if
                // the composer reports the context changed and 2 if not. The result must then
                // equal 18 under mask 19 to allow a skip. For example, 16 with an unchanged
                // context becomes 18, and 18 & 19 = 18, so it may skip. With a changed context it
                // becomes 20, and 20 & 19 = 16, so it always redraws.
                if ((((6 & intValue9) == 0 ? intValue9 | (!((ComposerImpl) composer10).changed(sectionContext) ? 2 : 4) : intValue9) & 19) == 18) {
                    ComposerImpl composerImpl10 = (ComposerImpl) composer10;
                    if (composerImpl10.isSkipping()) {
                        composerImpl10.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The section's own modifier is chained with a ClickableNode built from
                // sectionContext.clickSource, so taps on the whole box go through that source.
                Modifier modifierThen = SectionContext.modifier(sectionContext).then(new ClickableNode(null, sectionContext.clickSource, 2));
                // The box measure policy aligns its content to the top-start corner. The false
                // argument is passed through unchanged to BoxMeasurePolicy.create.
                BoxPolicy measurePolicyCreate = BoxMeasurePolicy.create(AlignmentValues.topStart, false);
                ComposerImpl composerImpl11 = (ComposerImpl) composer10;
                int compoundHash2 = Long.hashCode(composerImpl11.compoundKeyHash);
                LocalValuesMap compositionLocalMap2 = composerImpl11.currentCompositionLocalMap();
                Modifier composedModifier = androidx.compose.ui.b.c(composer10, modifierThen);
                ComposeNodeFactory.instance.getClass();
                NodeConstructor factory = androidx.compose.ui.node.d.b;
                // Same create-or-reuse sequence as the help column, applied to the box so that the
                // icon emitted below becomes its only child.
                composerImpl11.startReusableNode();
                if (composerImpl11.inserting) {
                    composerImpl11.createNode(factory);
                } else {
                    composerImpl11.useNode();
                }
                ComposerUpdater.set(composer10, androidx.compose.ui.node.d.f, measurePolicyCreate);
                ComposerUpdater.set(composer10, androidx.compose.ui.node.d.e, compositionLocalMap2);
                ComposerUpdater.setCompositeKeyHash(composer10, compoundHash2, androidx.compose.ui.node.d.g);
                ComposerUpdater.init(composer10, androidx.compose.ui.node.d.h_2);
                ComposerUpdater.set(composer10, androidx.compose.ui.node.d.d, composedModifier);
                // The icon content is delegated to ModifierSize.sectionIcon with flags 0, so it
                // never inherits this branch's skip state.
                ModifierSize.sectionIcon(composer10, 0);
                composerImpl11.endNode(true);
                return Unit.INSTANCE;
            case 9:
                SectionContext sectionContext2 = (SectionContext) firstArg;
                Composer composer11 = (Composer) secondArg;
                int intValue10 = ((Number) thirdArg).intValue();
                if ((intValue10 & 17) == 16) {
                    ComposerImpl composerImpl12 = (ComposerImpl) composer11;
                    if (composerImpl12.isSkipping()) {
                        composerImpl12.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Only a skip check and the footer call. No layout node is opened here, so the
                // footer is emitted directly into whatever layout the caller supplies.
                ModifierSize.sectionFooter(composer11, 0);
                return Unit.INSTANCE;
            case 10:
                ContentScope contentScope8 = (ContentScope) firstArg;
                Composer composer12 = (Composer) secondArg;
                int intValue11 = ((Number) thirdArg).intValue();
                if ((intValue11 & 17) == 16) {
                    ComposerImpl composerImpl13 = (ComposerImpl) composer12;
                    if (composerImpl13.isSkipping()) {
                        composerImpl13.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Plain localized text with all styling left to defaults (null style, 0L colors
                // and flags 0).
                TextComposable.text(StringResources.getString(composer12, R.string.openSettingsToAllow), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer12, 0, 0, 262142);
                return Unit.INSTANCE;
            case 11:
                ComposeScopeRef composeScopeRef2 = (ComposeScopeRef) firstArg;
                Composer composer13 = (Composer) secondArg;
                int intValue12 = ((Number) thirdArg).intValue();
                if ((intValue12 & 17) == 16) {
                    ComposerImpl composerImpl14 = (ComposerImpl) composer13;
                    if (composerImpl14.isSkipping()) {
                        composerImpl14.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The row fills the full available width and then takes 16 of padding, so the
                // padding sits inside the full-width bounds.
                Modifier rowMod = ModifierUtils.padding(SizeModifiers.fillWidth(baseModifier, 1.0f), 16);
                // Children are spaced 12 apart and centered vertically, so the 24-sized icon and
                // the possibly taller text stay aligned on one center line.
                RowPolicy rowMeasurePolicy = BoxAlign.create(DpUtils.spacedBy(12), AlignmentValues.centerVertically, composer13, 54);
                ComposerImpl rowComposerImpl = (ComposerImpl) composer13;
                int compoundHash3 = Long.hashCode(rowComposerImpl.compoundKeyHash);
                LocalValuesMap compositionLocalMap3 = rowComposerImpl.currentCompositionLocalMap();
                Modifier rowModWithComposed = androidx.compose.ui.b.c(composer13, rowMod);
                ComposeNodeFactory.instance.getClass();
                NodeConstructor factoryBlock2 = androidx.compose.ui.node.d.b;
                rowComposerImpl.startReusableNode();
                if (rowComposerImpl.inserting) {
                    rowComposerImpl.createNode(factoryBlock2);
                } else {
                    rowComposerImpl.useNode();
                }
                ComposerUpdater.set(composer13, androidx.compose.ui.node.d.f, rowMeasurePolicy);
                ComposerUpdater.set(composer13, androidx.compose.ui.node.d.e, compositionLocalMap3);
                ComposerUpdater.setCompositeKeyHash(composer13, compoundHash3, androidx.compose.ui.node.d.g);
                ComposerUpdater.init(composer13, androidx.compose.ui.node.d.h_2);
                ComposerUpdater.set(composer13, androidx.compose.ui.node.d.d, rowModWithComposed);
                ImageSource accountCircleIcon = AppIcons.accountCircle();
                CompositionLocalKey key = ColorsLocal.key;
                // The colors are read from the ColorsLocal composition local through this
                // composer, so the icon tint and the hint text follow the provided color scheme.
                ComposerImpl themeComposer = (ComposerImpl) composer13;
                long colorPrimary = ((ColorScheme) themeComposer.consume(key)).primary;
                // The icon gets the primary color as its tint and a size of 24, with null passed
                // for its description argument.
                IconComposable.icon(accountCircleIcon, null, SizeModifiers.size(baseModifier, 24), colorPrimary, composer13, 432, 0);
                // The text uses the scheme's hintColor and the body style, which mutes it relative
                // to the primary-tinted icon before it.
                TextComposable.text(StringResources.getString(composer13, R.string.register_once_hint), null, ((ColorScheme) themeComposer.consume(key)).hintColor, 0L, TextOverflowValues.medium, 0L, null, 0L, 0, false, 0, 0, null, ((TypographyHolder) themeComposer.consume(LocalTypography.key)).body, composer13, 1572864, 0, 131002);
                // Ends the row. The icon and the text above it are its two children, in that
                // order.
                rowComposerImpl.endNode(true);
                return Unit.INSTANCE;
            case 12:
                ContentScope contentScope9 = (ContentScope) firstArg;
                Composer composer14 = (Composer) secondArg;
                int intValue13 = ((Number) thirdArg).intValue();
                if ((intValue13 & 17) == 16) {
                    ComposerImpl composerImpl15 = (ComposerImpl) composer14;
                    if (composerImpl15.isSkipping()) {
                        composerImpl15.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Localized cancel text with default styling. Case 16 emits exactly the same call.
                TextComposable.text(StringResources.getString(composer14, R.string.cancel), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer14, 0, 0, 262142);
                return Unit.INSTANCE;
            case 13:
                ContentScope contentScope10 = (ContentScope) firstArg;
                Composer composer15 = (Composer) secondArg;
                int intValue14 = ((Number) thirdArg).intValue();
                if ((intValue14 & 17) == 16) {
                    ComposerImpl composerImpl16 = (ComposerImpl) composer15;
                    if (composerImpl16.isSkipping()) {
                        composerImpl16.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Same default-styled pattern with the register string.
                TextComposable.text(StringResources.getString(composer15, R.string.register), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer15, 0, 0, 262142);
                return Unit.INSTANCE;
            case 14:
                ContentScope contentScope11 = (ContentScope) firstArg;
                Composer composer16 = (Composer) secondArg;
                int intValue15 = ((Number) thirdArg).intValue();
                if ((intValue15 & 17) == 16) {
                    ComposerImpl composerImpl17 = (ComposerImpl) composer16;
                    if (composerImpl17.isSkipping()) {
                        composerImpl17.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The bodySmall style is copied through TextStyleHolder.merge with
                // TextOverflowValues.medium in its weight-position slot. The bit set 16777211 is
                // passed through unchanged, and the link color overrides the text color.
                TextComposable.text(StringResources.getString(composer16, R.string.forgotPin), null, ThemeColors.linkColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyleHolder.merge(((TypographyHolder) ((ComposerImpl) composer16).consume(LocalTypography.key)).bodySmall, 0L, 0L, TextOverflowValues.medium, null, 0L, 0L, null, 16777211), composer16, 384, 0, 131066);
                return Unit.INSTANCE;
            case 15:
                ContentScope contentScope12 = (ContentScope) firstArg;
                Composer composer17 = (Composer) secondArg;
                int intValue16 = ((Number) thirdArg).intValue();
                if ((intValue16 & 17) == 16) {
                    ComposerImpl composerImpl18 = (ComposerImpl) composer17;
                    if (composerImpl18.isSkipping()) {
                        composerImpl18.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Default-styled localized OK label, built in the same way as cases 12, 13, 16 and
                // 17.
                TextComposable.text(StringResources.getString(composer17, R.string.ok), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer17, 0, 0, 262142);
                return Unit.INSTANCE;
            case 16:
                ContentScope contentScope13 = (ContentScope) firstArg;
                Composer composer18 = (Composer) secondArg;
                int intValue17 = ((Number) thirdArg).intValue();
                if ((intValue17 & 17) == 16) {
                    ComposerImpl composerImpl19 = (ComposerImpl) composer18;
                    if (composerImpl19.isSkipping()) {
                        composerImpl19.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Same call as case 12, with the same cancel string and defaults, so the two
                // constants render identically.
                TextComposable.text(StringResources.getString(composer18, R.string.cancel), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer18, 0, 0, 262142);
                return Unit.INSTANCE;
            case 17:
                ContentScope contentScope14 = (ContentScope) firstArg;
                Composer composer19 = (Composer) secondArg;
                int intValue18 = ((Number) thirdArg).intValue();
                if ((intValue18 & 17) == 16) {
                    ComposerImpl composerImpl20 = (ComposerImpl) composer19;
                    if (composerImpl20.isSkipping()) {
                        composerImpl20.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Default-styled localized close label.
                TextComposable.text(StringResources.getString(composer19, R.string.close), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer19, 0, 0, 262142);
                return Unit.INSTANCE;
            case 18:
                ComposeScopeRef composeScopeRef3 = (ComposeScopeRef) firstArg;
                Composer composer20 = (Composer) secondArg;
                int intValue19 = ((Number) thirdArg).intValue();
                if ((intValue19 & 17) == 16) {
                    ComposerImpl composerImpl21 = (ComposerImpl) composer20;
                    if (composerImpl21.isSkipping()) {
                        composerImpl21.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The padding is applied before the full-width fill here, the reverse of case 11's
                // row. Both modifiers are applied to the column that holds the welcome texts.
                Modifier columnMod2 = SizeModifiers.fillWidth(ModifierUtils.padding(baseModifier, 16), 1.0f);
                HorizontalAlign columnAlignment = AlignmentValues.centerHorizontally;
                // The column centers its children horizontally and uses the default vertical
                // arrangement.
                ColumnPolicy columnPolicy2 = ColumnMeasurePolicy.create(DpUtils.defaultVertical, columnAlignment, composer20, 48);
                ComposerImpl composerImpl22 = (ComposerImpl) composer20;
                int compoundHash4 = Long.hashCode(composerImpl22.compoundKeyHash);
                LocalValuesMap compositionLocalMap4 = composerImpl22.currentCompositionLocalMap();
                Modifier columnModWithComposed2 = androidx.compose.ui.b.c(composer20, columnMod2);
                ComposeNodeFactory.instance.getClass();
                NodeConstructor factoryBlock3 = androidx.compose.ui.node.d.b;
                composerImpl22.startReusableNode();
                if (composerImpl22.inserting) {
                    composerImpl22.createNode(factoryBlock3);
                } else {
                    composerImpl22.useNode();
                }
                ComposerUpdater.set(composer20, androidx.compose.ui.node.d.f, columnPolicy2);
                ComposerUpdater.set(composer20, androidx.compose.ui.node.d.e, compositionLocalMap4);
                ComposerUpdater.setCompositeKeyHash(composer20, compoundHash4, androidx.compose.ui.node.d.g);
                ComposerUpdater.init(composer20, androidx.compose.ui.node.d.h_2);
                ComposerUpdater.set(composer20, androidx.compose.ui.node.d.d, columnModWithComposed2);
                // The welcome title fills the welcomeToCalneLin format with the app_name string as
                // its only argument. It is drawn in the scheme textColor and the heading style
                // merged with bold, and TextAlignment(3) is passed for alignment.
                TextComposable.text(StringResources.getFormattedString(R.string.welcomeToCalneLin, new Object[]{StringResources.getString(composer20, R.string.app_name)}, composer20), null, ((ColorScheme) composerImpl22.consume(ColorsLocal.key)).textColor, 0L, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, TextStyleHolder.merge(((TypographyHolder) composerImpl22.consume(LocalTypography.key)).heading, 0L, 0L, TextOverflowValues.bold, null, 0L, 0L, null, 16777211), composer20, 0, 0, 130042);
                Modifier modifier = SizeModifiers.height(baseModifier, 8);
                // An 8-high spacer separates the title from the trial description.
                LoadingIndicator.spacer(composer20, modifier);
                // The description uses the same textColor at 0.8 alpha and the body style, so it
                // reads lighter than the title above it.
                TextComposable.text(StringResources.getString(composer20, R.string.freeTrialDescription), null, LongValue.withAlpha(0.8f, ((ColorScheme) composerImpl22.consume(ColorsLocal.key)).textColor), 0L, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, ((TypographyHolder) composerImpl22.consume(LocalTypography.key)).body, composer20, 0, 0, 130042);
                // Ends the column after its three children: title, spacer and description.
                composerImpl22.endNode(true);
                return Unit.INSTANCE;
            case 19:
                ContentScope contentScope15 = (ContentScope) firstArg;
                Composer composer21 = (Composer) secondArg;
                int intValue20 = ((Number) thirdArg).intValue();
                if ((intValue20 & 17) == 16) {
                    ComposerImpl composerImpl23 = (ComposerImpl) composer21;
                    if (composerImpl23.isSkipping()) {
                        composerImpl23.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Cases 19 to 21 differ only in their string resource. Each one sets the button
                // text color, a font size of sp(16) and semiBold, so the update button keeps one
                // look across its three states.
                TextComposable.text(StringResources.getString(composer21, R.string.updateNow), null, LongValue.buttonTextColor, fontSizeCalc.sp(16), TextOverflowValues.semiBold, 0L, null, 0L, 0, false, 0, 0, null, null, composer21, 1597824, 0, 262058);
                return Unit.INSTANCE;
            case 20:
                ContentScope contentScope16 = (ContentScope) firstArg;
                Composer composer22 = (Composer) secondArg;
                int intValue21 = ((Number) thirdArg).intValue();
                if ((intValue21 & 17) == 16) {
                    ComposerImpl composerImpl24 = (ComposerImpl) composer22;
                    if (composerImpl24.isSkipping()) {
                        composerImpl24.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Shown in the same style as the update-now label, so swapping between the two
                // does not change the button text size or weight.
                TextComposable.text(StringResources.getString(composer22, R.string.updateInstalling), null, LongValue.buttonTextColor, fontSizeCalc.sp(16), TextOverflowValues.semiBold, 0L, null, 0L, 0, false, 0, 0, null, null, composer22, 1597824, 0, 262058);
                return Unit.INSTANCE;
            case 21:
                ContentScope contentScope17 = (ContentScope) firstArg;
                Composer composer23 = (Composer) secondArg;
                int intValue22 = ((Number) thirdArg).intValue();
                if ((intValue22 & 17) == 16) {
                    ComposerImpl composerImpl25 = (ComposerImpl) composer23;
                    if (composerImpl25.isSkipping()) {
                        composerImpl25.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Retry label with the same style, color and 16 sp size as the other two update
                // states.
                TextComposable.text(StringResources.getString(composer23, R.string.updateRetry), null, LongValue.buttonTextColor, fontSizeCalc.sp(16), TextOverflowValues.semiBold, 0L, null, 0L, 0, false, 0, 0, null, null, composer23, 1597824, 0, 262058);
                return Unit.INSTANCE;
            case 22:
                ComposeScopeRef composeScopeRef4 = (ComposeScopeRef) firstArg;
                Composer composer24 = (Composer) secondArg;
                int intValue23 = ((Number) thirdArg).intValue();
                if ((intValue23 & 17) == 16) {
                    ComposerImpl composerImpl26 = (ComposerImpl) composer24;
                    if (composerImpl26.isSkipping()) {
                        composerImpl26.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The notice column has padding 12, start alignment and the default vertical
                // arrangement. Its measure policy is created with flags 0.
                Modifier columnMod3 = ModifierUtils.padding(baseModifier, 12);
                HorizontalAlign colAlignment2 = AlignmentValues.start;
                ColumnPolicy columnPolicy3 = ColumnMeasurePolicy.create(DpUtils.defaultVertical, colAlignment2, composer24, 0);
                ComposerImpl composerImpl27 = (ComposerImpl) composer24;
                int compoundHash5 = Long.hashCode(composerImpl27.compoundKeyHash);
                LocalValuesMap compositionLocalMap5 = composerImpl27.currentCompositionLocalMap();
                Modifier columnModWithComposed3 = androidx.compose.ui.b.c(composer24, columnMod3);
                ComposeNodeFactory.instance.getClass();
                NodeConstructor factoryBlock4 = androidx.compose.ui.node.d.b;
                composerImpl27.startReusableNode();
                if (composerImpl27.inserting) {
                    composerImpl27.createNode(factoryBlock4);
                } else {
                    composerImpl27.useNode();
                }
                ComposerUpdater.set(composer24, androidx.compose.ui.node.d.f, columnPolicy3);
                ComposerUpdater.set(composer24, androidx.compose.ui.node.d.e, compositionLocalMap5);
                ComposerUpdater.setCompositeKeyHash(composer24, compoundHash5, androidx.compose.ui.node.d.g);
                ComposerUpdater.init(composer24, androidx.compose.ui.node.d.h_2);
                ComposerUpdater.set(composer24, androidx.compose.ui.node.d.d, columnModWithComposed3);
                Composer noticeComposer = (Composer) composer24;
                // The notice heading uses a fixed ColorUtils color instead of the theme, so it
                // does not follow ColorsLocal. It also uses the subheading style in bold.
                TextComposable.text(StringResources.getString(composer24, R.string.importantNotice), null, ColorUtils.color(4286931972L), 0L, TextOverflowValues.bold, 0L, null, 0L, 0, false, 0, 0, null, ((TypographyHolder) ((ComposerImpl) composer24).consume(LocalTypography.key)).subheading, composer24, 1573248, 0, 131002);
                Modifier gap = SizeModifiers.height(baseModifier, 4);
                // A 4-high gap separates the heading from the body text.
                LoadingIndicator.spacer(composer24, gap);
                long noticeColor = ColorUtils.color(4286931972L);
                // The body repeats the same fixed color as the heading and uses bodySmall, with an
                // sp(18) value in a later slot than the font-size slot that cases 19 to 21 set.
                // Its second flags argument is 48, not 0 as in the other calls.
                TextComposable.text(StringResources.getString(composer24, R.string.gstinUpdateLimitation), null, noticeColor, 0L, null, 0L, null, fontSizeCalc.sp(18), 0, false, 0, 0, null, ((TypographyHolder) ((ComposerImpl) noticeComposer).consume(LocalTypography.key)).bodySmall, composer24, 384, 48, 129018);
                // Closes the notice column after the heading, gap and body.
                composerImpl27.endNode(true);
                return Unit.INSTANCE;
            default:
                // Reached by index 23 and by any index not listed above, so a new constant given
                // an unused index renders this WhatsApp label until a case is added for it.
                ContentScope contentScope18 = (ContentScope) firstArg;
                Composer composer25 = (Composer) secondArg;
                int intValue24 = ((Number) thirdArg).intValue();
                if ((intValue24 & 17) == 16) {
                    ComposerImpl composerImpl28 = (ComposerImpl) composer25;
                    if (composerImpl28.isSkipping()) {
                        composerImpl28.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The only text call given a modifier: symmetric padding of 0 horizontally and
                // ReceiptSpacing.itemSpacing vertically, built from the base modifier. It is drawn
                // bold in the button text color.
                TextComposable.text(StringResources.getString(composer25, R.string.joinOnWhatsApp), ModifierUtils.paddingSymmetric(baseModifier, 0.0f, ReceiptSpacing.itemSpacing, 1), LongValue.buttonTextColor, 0L, TextOverflowValues.bold, 0L, null, 0L, 0, false, 0, 0, null, null, composer25, 1573296, 0, 262072);
                return Unit.INSTANCE;
        }
    }
}
