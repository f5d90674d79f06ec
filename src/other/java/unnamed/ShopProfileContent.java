/*
 * Draws a shop profile screen as Compose content: a column with the shop name, retailer id and
 * address, license and GSTIN lines, a release banner, a clickable menu, a collapsible admin
 * section, a divider and a logout button. Menu entries pair a localized label with a callback
 * passed into the constructor. The admin section appears only when the shop's DBT auth reports
 * admin, and its expanded flag is remembered across recompositions. Each layout node is emitted
 * with the same sequence: create or reuse the node, set its policy, locals, key hash and modifier,
 * emit children, then close its group.
 */
package unnamed;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.NodeUpdaters;

import com.google.protobuf.ModifierRotation;
import com.melnotro.R;
import com.calnelin.app.models.Shop;
import com.calnelin.app.models.ShopDBTAuth;
import com.calnelin.app.models.ShopOtherDetails;
import com.calnelin.app.screens.account.AccountViewModel;

import java.util.Collection;
import java.util.ListIterator;

import kotlin.collections.EmptyList;
import kotlin.collections.builders.ListBuilder;

public final class ShopProfileContent implements ComposableContent {
    /**
     * Passed to the clickable modifier on the outer column.
     */
    public final ScopeHolder scope;
    public final Shop shop;
    /**
     * Callbacks for the general menu entries. The subscription callback is listed only when the
     * shop has a subscription.
     */
    public final Function0 ddAcknowledgementAction;
    public final Function0 stockReportAction;
    public final Function0 recentInvoicesAction;
    public final Function0 printerSetupAction;
    public final Function0 generalSettingsAction;
    public final Function0 subscriptionAction;
    /**
     * Admin-only callbacks, listed only when the shop's DBT auth reports admin. The update-GSTIN
     * entry also requires that no valid 15-character GSTIN is saved.
     */
    public final Function0 updatePinAction;
    public final Function0 updateGstinAction;
    public final Function0 changeMobileAction;
    public final Function0 addDeleteUsersAction;
    /**
     * Captured by the logout callback, which is rebuilt whenever this instance changes.
     */
    public final AccountViewModel accountViewModel;

    public ShopProfileContent(ScopeHolder scope, Shop shop, Function0 ddAcknowledgementAction, Function0 stockReportAction, Function0 recentInvoicesAction, Function0 printerSetupAction, Function0 generalSettingsAction, Function0 subscriptionAction, Function0 updatePinAction, Function0 updateGstinAction, Function0 changeMobileAction, Function0 addDeleteUsersAction, AccountViewModel accountViewModel) {
        this.scope = scope;
        this.shop = shop;
        this.ddAcknowledgementAction = ddAcknowledgementAction;
        this.stockReportAction = stockReportAction;
        this.recentInvoicesAction = recentInvoicesAction;
        this.printerSetupAction = printerSetupAction;
        this.generalSettingsAction = generalSettingsAction;
        this.subscriptionAction = subscriptionAction;
        this.updatePinAction = updatePinAction;
        this.updateGstinAction = updateGstinAction;
        this.changeMobileAction = changeMobileAction;
        this.addDeleteUsersAction = addDeleteUsersAction;
        this.accountViewModel = accountViewModel;
    }

    /**
     * Called by the Compose runtime with the content padding, the composer and a change bitmask.
     * It emits the whole screen, or skips it, and returns Unit.
     */
    @Override
    public final Object compose(Object paddingArg, Object composerArg, Object changedArg) {
        ContentPadding contentPadding = (ContentPadding) paddingArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Bits 1 and 2 (mask 6) hold the padding's change state. When neither bit is set, the
        // composer is asked and records 4 for changed or 2 for unchanged.
        if ((changed & 6) == 0) {
            changed |= ((ComposerImpl) composer).changed(contentPadding) ? 4 : 2;
        }
        // With the padding unchanged and bit 16 set, changed is 18, and 18 & 19 == 18, so the body
        // may be skipped. A changed padding gives 4 | 16 = 20, and 20 & 19 == 16, so the body
        // recomposes.
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Skip recomposition when the padding is unchanged and the composer allows it
        if ((changed & 19) == 18 && composerImpl.skipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // The outer column fills the width and applies the scaffold's content padding. It is
            // clickable through scope and gets an extra 50 on its fourth padding side.
            Modifier columnModifier = ModifierUtils.padding(ModifierPolicies.clickable(ModifierUtils.contentPadding(SizeModifiers.fillWidthModifier, contentPadding), this.scope, true), 0.0F, 0.0F, 0.0F, 50, 7);
            MeasurePolicy outerPolicy = ColumnMeasurePolicy.create(DpUtils.top, ArrangementValues.centerHorizontally, composer, 48);
            // Node emission: capture the key hash and composition locals, then materialize the
            // modifier before the node is created or reused. Every later layout block repeats this
            // sequence in the same order.
            int compoundKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext currentCompositionLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier outerModifier = ComposedModifierKt.materializeModifier(composerImpl, columnModifier);
            composerImpl.validateNodeExpected();
            // Inserting means this slot is being composed for the first time, so a new node is
            // created. Otherwise the node from the previous composition is reused and only
            // updated.
            if (composerImpl.inserting) {
                composerImpl.createNode(NodeUpdaters.constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerUpdater.set(composerImpl, NodeUpdaters.setMeasurePolicy, outerPolicy);
            ComposerUpdater.set(composerImpl, NodeUpdaters.setResolvedCompositionLocals, currentCompositionLocalMap);
            ComposerUpdater.updateKeyHash(composerImpl, compoundKeyHash, NodeUpdaters.setCompositeKeyHash);
            ComposerUpdater.init(composerImpl, NodeUpdaters.initBlock);
            ComposerUpdater.set(composerImpl, NodeUpdaters.setModifier, outerModifier);
            Modifier fillWidth = SizeModifiers.fillWidth(modifierCompanion, 1.0F);
            // Header column with items spaced by 5 and centered horizontally; it holds the name,
            // address, license and GSTIN lines.
            MeasurePolicy headerPolicy = ColumnMeasurePolicy.create(DpUtils.spacedBy(5), ArrangementValues.centerHorizontally, composerImpl, 54);
            int compoundKeyHash2 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext currentCompositionLocalMap2 = composerImpl.currentCompositionLocalMap();
            Modifier headerModifier = ComposedModifierKt.materializeModifier(composerImpl, fillWidth);
            composerImpl.validateNodeExpected();
            if (composerImpl.inserting) {
                composerImpl.createNode(NodeUpdaters.constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerUpdater.set(composerImpl, NodeUpdaters.setMeasurePolicy, headerPolicy);
            ComposerUpdater.set(composerImpl, NodeUpdaters.setResolvedCompositionLocals, currentCompositionLocalMap2);
            InlineHelpers.updateKeyHashAndInit(compoundKeyHash2, composerImpl, NodeUpdaters.setCompositeKeyHash, composerImpl, NodeUpdaters.initBlock);
            ComposerUpdater.set(composerImpl, NodeUpdaters.setModifier, headerModifier);
            Shop shop = this.shop;
            String cleanedAgencyName = shop.getCleanedAgencyName();
            TextAlignment centerAlignment = new TextAlignment(3);
            // The agency name uses titleMedium copied with weight 600. The other header lines use
            // plain bodyMedium with the same alignment value.
            TextComposable.text(cleanedAgencyName, null, 0L, 0L, null, 0L, centerAlignment, 0L, 0, false, 0, 0, null, TextStyleHolder.copy$default(((TypographyHolder) composerImpl.consume(LocalTypography.current)).titleMedium, 0L, 0L, new TextWeight(600), null, 0L, 0L, null, 16777211), composerImpl, 0, 0, 130046);
            // The retailer id is wrapped in parentheses before the address, so id R12 and address
            // "Main Road" render as "(R12) Main Road".
            TextComposable.text("(" + shop.getRetailerId() + ") " + shop.getCleanedFullAddress(), null, 0L, 0L, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, ((TypographyHolder) composerImpl.consume(LocalTypography.current)).bodyMedium, composerImpl, 0, 0, 130046);
            String licenseLabel = StringResources.stringResource(composerImpl, R.string.licenseNumber);
            ShopOtherDetails other = shop.getOther();
            String licenseNumber;
            // Falls back to "NA" when the shop has no other details or no license number.
            if (other == null || (licenseNumber = other.getLicenseNumber()) == null) {
                licenseNumber = "NA";
            }
            TextComposable.text(InlineHelpers.concat(licenseLabel, ": ", licenseNumber), null, 0L, 0L, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, ((TypographyHolder) composerImpl.consume(LocalTypography.current)).bodyMedium, composerImpl, 0, 0, 130046);
            String gstinLabel = StringResources.stringResource(composerImpl, R.string.gstin);
            ShopOtherDetails otherForGstin = shop.getOther();
            String gstin;
            // Same "NA" fallback for a missing GSTIN. A stored "NA" string is shown the same way.
            if (otherForGstin == null || (gstin = otherForGstin.getGstin()) == null) {
                gstin = "NA";
            }
            TextComposable.text(InlineHelpers.concat(gstinLabel, ": ", gstin), null, 0L, 0L, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, ((TypographyHolder) composerImpl.consume(LocalTypography.current)).bodyMedium, composerImpl, 0, 0, 130046);
            // Fixed-width spacer of 100 that ends the header column.
            ModifierUtils.spacerBlock(SizeModifiers.width(100), 0.0F, 0L, composerImpl, 6, 6);
            // Closes the header column node, so the spacer and banner that follow belong to the
            // outer column.
            composerImpl.endReplaceableGroup(true);
            float f = ReceiptSpacing.spacingSmall;
            LoadingIndicator.spacer(composerImpl, SizeModifiers.height(modifierCompanion, f));
            // The release banner fills the width with spacingSmall of top padding, matching the
            // spacer just above it.
            ComposeUtils2.showReleaseBanner(ModifierUtils.paddingTop(SizeModifiers.fillWidth(modifierCompanion, 1.0F), f, 0.0F, 2), composerImpl, 6);
            // Builds the general menu list during composition, because each label is resolved
            // through the composer. Order: DD acknowledgement, stock report, recent invoices,
            // printer setup, general settings, then subscription if present.
            composerImpl.startReplaceableGroup(-1953426700);
            ListBuilder build = Dimension.newListBuilder();
            build.add(new MenuItem(StringResources.stringResource(composerImpl, R.string.ddAcknowledgement), this.ddAcknowledgementAction));
            build.add(new MenuItem(StringResources.stringResource(composerImpl, R.string.stockReport), this.stockReportAction));
            build.add(new MenuItem(StringResources.stringResource(composerImpl, R.string.recentInvoices), this.recentInvoicesAction));
            build.add(new MenuItem(StringResources.stringResource(composerImpl, R.string.printerSetupTitle), this.printerSetupAction));
            build.add(new MenuItem(StringResources.stringResource(composerImpl, R.string.generalSettings), this.generalSettingsAction));
            // The conditional subscription entry gets its own group, so group structure stays
            // consistent whether or not the shop has a subscription.
            composerImpl.startReplaceableGroup(-1953409079);
            if (shop.getSubscription() != null) {
                build.add(new MenuItem(StringResources.stringResource(composerImpl, R.string.subscription), this.subscriptionAction));
            }
            composerImpl.endReplaceableGroup(false);
            ListBuilder buildList = Dimension.buildList(build);
            composerImpl.endReplaceableGroup(false);
            // A saved 15-character GSTIN hides the "update GSTIN" admin option
            ShopOtherDetails otherForCheck = shop.getOther();
            String savedGstin;
            // Valid only when the GSTIN is non-null, not "NA" and exactly 15 characters long. "NA"
            // or a 14-character value leaves the update-GSTIN entry visible to admins.
            boolean hasValidGstin = otherForCheck != null && (savedGstin = otherForCheck.getGstin()) != null && !savedGstin.equals("NA") && savedGstin.length() == 15;
            composerImpl.startReplaceableGroup(-1953398249);
            ShopDBTAuth dbtAuth = shop.getDbtAuth();
            Collection adminItems;
            // A null DBT auth or a non-admin user yields an empty admin list, and then no admin
            // header or items are emitted at all.
            if (dbtAuth != null && dbtAuth.isAdmin()) {
                ListBuilder adminBuilder = Dimension.newListBuilder();
                adminBuilder.add(new MenuItem(StringResources.stringResource(composerImpl, R.string.updatePinTitle), this.updatePinAction));
                // Separate group for the update-GSTIN entry, since its presence depends on
                // hasValidGstin.
                composerImpl.startReplaceableGroup(-1953393246);
                if (!hasValidGstin) {
                    adminBuilder.add(new MenuItem(StringResources.stringResource(composerImpl, R.string.updateGSTIN), this.updateGstinAction));
                }
                composerImpl.endReplaceableGroup(false);
                adminBuilder.add(new MenuItem(StringResources.stringResource(composerImpl, R.string.changeMobile), this.changeMobileAction));
                adminBuilder.add(new MenuItem(StringResources.stringResource(composerImpl, R.string.addDeleteUsers), this.addDeleteUsersAction));
                // Admin list order: update PIN, optionally update GSTIN, change mobile, add/delete
                // users.
                adminItems = Dimension.buildList(adminBuilder);
            } else {
                adminItems = EmptyList.INSTANCE;
            }
            // Fetches the remembered expanded flag under a fixed key. On first composition the
            // slot is empty, so a false MutableState is created and stored so later recompositions
            // see the same state.
            Object rememberedValue = StringFormat.nextRemembered(composerImpl, false, 1849434622);
            if (rememberedValue == ComposerEmpty.Empty) {
                rememberedValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            MutableState expanded = (MutableState) rememberedValue;
            composerImpl.endReplaceableGroup(false);
            // Animates the arrow angle between 0 and 180 over a 300 ms tween whenever expanded
            // flips.
            FloatState arrowRotation = AnimateAsStateKt.animateFloatAsState(((Boolean) expanded.getValue()).booleanValue() ? 180.0F : 0.0F, ModifierSize.tween(300, 2, Easings.easing), composerImpl);
            Modifier fillWidth2 = SizeModifiers.fillWidth(modifierCompanion, 1.0F);
            // Menu column aligned to the top and start; it holds both the general items and the
            // admin section.
            MeasurePolicy menuPolicy = ColumnMeasurePolicy.create(DpUtils.top, ArrangementValues.start, composerImpl, 0);
            int compoundKeyHash3 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext currentCompositionLocalMap3 = composerImpl.currentCompositionLocalMap();
            Modifier menuModifier = ComposedModifierKt.materializeModifier(composerImpl, fillWidth2);
            composerImpl.validateNodeExpected();
            if (composerImpl.inserting) {
                composerImpl.createNode(NodeUpdaters.constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerUpdater.set(composerImpl, NodeUpdaters.setMeasurePolicy, menuPolicy);
            ComposerUpdater.set(composerImpl, NodeUpdaters.setResolvedCompositionLocals, currentCompositionLocalMap3);
            InlineHelpers.updateKeyHashAndInit(compoundKeyHash3, composerImpl, NodeUpdaters.setCompositeKeyHash, composerImpl, NodeUpdaters.initBlock);
            ComposerUpdater.set(composerImpl, NodeUpdaters.setModifier, menuModifier);
            composerImpl.startReplaceableGroup(-704220372);
            // Each general item becomes a full-width clickable box, with its label followed by a
            // spacer.
            ListIterator it = buildList.listIterator(0);
            while (it.hasNext()) {
                MenuItem menuItem = (MenuItem) it.next();
                Modifier itemModifier = SizeModifiers.fillWidth(modifierCompanion, 1.0F);
                // The click callback is remembered per item and rebuilt only when composer.changed
                // reports a different item. This keeps the same function instance across
                // recompositions.
                composerImpl.startReplaceableGroup(5004770);
                boolean itemChanged = composerImpl.changed(menuItem);
                Object rememberedValue2 = composerImpl.rememberedValue();
                if (itemChanged || rememberedValue2 == ComposerEmpty.Empty) {
                    rememberedValue2 = new ThunkInvoker(menuItem, 0);
                    composerImpl.updateRememberedValue(rememberedValue2);
                }
                Function0 onItemClick = (Function0) rememberedValue2;
                composerImpl.endReplaceableGroup(false);
                // The clickable modifier covers the whole row width, so a tap anywhere on the row
                // triggers the item.
                Modifier clickableItem = ModifierUtils.clickable$default(itemModifier, false, null, null, onItemClick, 15);
                BoxPolicy boxPolicy = BoxMeasurePolicy.boxMeasure(ArrangementValues.topStart, false);
                int compoundKeyHash4 = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionContext currentCompositionLocalMap4 = composerImpl.currentCompositionLocalMap();
                Modifier itemBoxModifier = ComposedModifierKt.materializeModifier(composerImpl, clickableItem);
                composerImpl.validateNodeExpected();
                if (composerImpl.inserting) {
                    composerImpl.createNode(NodeUpdaters.constructor);
                } else {
                    composerImpl.useNode();
                }
                ComposerUpdater.set(composerImpl, NodeUpdaters.setMeasurePolicy, boxPolicy);
                ComposerUpdater.set(composerImpl, NodeUpdaters.setResolvedCompositionLocals, currentCompositionLocalMap4);
                ComposerUpdater.updateKeyHash(composerImpl, compoundKeyHash4, NodeUpdaters.setCompositeKeyHash);
                ComposerUpdater.init(composerImpl, NodeUpdaters.initBlock);
                ComposerUpdater.set(composerImpl, NodeUpdaters.setModifier, itemBoxModifier);
                // The label is padded 16 horizontally and 10 vertically inside the box.
                Modifier paddingSymmetric = ModifierUtils.paddingSymmetric(SizeModifiers.fillWidth(modifierCompanion, 1.0F), 16, 10);
                String label = menuItem.label;
                TextStyleHolder itemStyle = ((TypographyHolder) composerImpl.consume(LocalTypography.current)).bodyMedium;
                composerImpl.startReplaceableGroup(587778457);
                // The primary color is read inside its own small group before being passed to the
                // text.
                long primaryColor = ((ColorScheme) composerImpl.consume(ColorsLocal.current)).primaryColor;
                composerImpl.endReplaceableGroup(false);
                // General items use the primary color, unlike admin items, which pass 0L for the
                // color.
                TextComposable.text(label, paddingSymmetric, primaryColor, 0L, null, 0L, new TextAlignment(5), 0L, 0, false, 0, 0, null, itemStyle, composerImpl, 48, 0, 130040);
                // Closes the item box; the spacer after it separates consecutive items.
                composerImpl.endReplaceableGroup(true);
                ModifierUtils.spacerBlock(null, 0.0F, 0L, composerImpl, 0, 7);
            }
            composerImpl.endReplaceableGroup(false);
            composerImpl.startReplaceableGroup(-704187288);
            // The admin section is emitted only for a non-empty admin list, so non-admin shops see
            // no header.
            if (!adminItems.isEmpty()) {
                Modifier fillWidth3 = SizeModifiers.fillWidth(modifierCompanion, 1.0F);
                // The toggle callback is created once with no change check. It captures the
                // remembered expanded state, which stays the same object across recompositions.
                composerImpl.startReplaceableGroup(5004770);
                Object rememberedValue3 = composerImpl.rememberedValue();
                if (rememberedValue3 == ComposerEmpty.Empty) {
                    rememberedValue3 = new ToggleExpandAction(expanded, 0);
                    composerImpl.updateRememberedValue(rememberedValue3);
                }
                Function0 onToggle = (Function0) rememberedValue3;
                composerImpl.endReplaceableGroup(false);
                Modifier clickableHeader = ModifierUtils.clickable$default(fillWidth3, false, null, null, onToggle, 15);
                BoxPolicy headerBoxPolicy = BoxMeasurePolicy.boxMeasure(ArrangementValues.topStart, false);
                int compoundKeyHash5 = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionContext currentCompositionLocalMap5 = composerImpl.currentCompositionLocalMap();
                Modifier headerBoxModifier = ComposedModifierKt.materializeModifier(composerImpl, clickableHeader);
                composerImpl.validateNodeExpected();
                if (composerImpl.inserting) {
                    composerImpl.createNode(NodeUpdaters.constructor);
                } else {
                    composerImpl.useNode();
                }
                ComposerUpdater.set(composerImpl, NodeUpdaters.setMeasurePolicy, headerBoxPolicy);
                ComposerUpdater.set(composerImpl, NodeUpdaters.setResolvedCompositionLocals, currentCompositionLocalMap5);
                ComposerUpdater.updateKeyHash(composerImpl, compoundKeyHash5, NodeUpdaters.setCompositeKeyHash);
                ComposerUpdater.init(composerImpl, NodeUpdaters.initBlock);
                ComposerUpdater.set(composerImpl, NodeUpdaters.setModifier, headerBoxModifier);
                // This horizontal padding is reused for the admin header row and for admin item
                // indentation.
                float horizontalPadding = 16;
                Modifier paddingSymmetric2 = ModifierUtils.paddingSymmetric(SizeModifiers.fillWidth(modifierCompanion, 1.0F), horizontalPadding, 10);
                // The header row holds the "admin" label and the arrow icon, spaced from the start
                // and centered vertically.
                RowPolicy rowPolicy = BoxAlign.layout(DpUtils.start, ArrangementValues.centerVertically, composerImpl, 54);
                int compoundKeyHash6 = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionContext currentCompositionLocalMap6 = composerImpl.currentCompositionLocalMap();
                Modifier rowModifier = ComposedModifierKt.materializeModifier(composerImpl, paddingSymmetric2);
                composerImpl.validateNodeExpected();
                if (composerImpl.inserting) {
                    composerImpl.createNode(NodeUpdaters.constructor);
                } else {
                    composerImpl.useNode();
                }
                ComposerUpdater.set(composerImpl, NodeUpdaters.setMeasurePolicy, rowPolicy);
                ComposerUpdater.set(composerImpl, NodeUpdaters.setResolvedCompositionLocals, currentCompositionLocalMap6);
                InlineHelpers.updateKeyHashAndInit(compoundKeyHash6, composerImpl, NodeUpdaters.setCompositeKeyHash, composerImpl, NodeUpdaters.initBlock);
                ComposerUpdater.set(composerImpl, NodeUpdaters.setModifier, rowModifier);
                TextComposable.text(StringResources.stringResource(composerImpl, R.string.admin), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyleHolder.copy$default(((TypographyHolder) composerImpl.consume(LocalTypography.current)).bodyMedium, 0L, 0L, TextWeight.headingWeight, null, 0L, 0L, null, 16777211), composerImpl, 0, 0, 131070);
                // The icon is 20 in size, rotated by the animated angle, and its description reads
                // "Collapse" when expanded and "Expand" otherwise.
                IconComposable.icon(ColorOf.expandIconTint(), ((Boolean) expanded.getValue()).booleanValue() ? "Collapse" : "Expand", ModifierRotation.rotate(SizeModifiers.size(modifierCompanion, 20), ((Number) arrowRotation.getValue()).floatValue()), ((ColorScheme) composerImpl.consume(ColorsLocal.current)).primaryColor, composerImpl, 0, 0);
                // Closes the header row and then the clickable header box.
                composerImpl.endReplaceableGroup(true);
                composerImpl.endReplaceableGroup(true);
                ModifierUtils.spacerBlock(null, 0.0F, 0L, composerImpl, 0, 7);
                // The admin column animates its size changes over 300 ms, so showing or hiding
                // items resizes smoothly.
                Modifier animateContentSize = ContentSizeAnimation.animateContentSize(SizeModifiers.fillWidth(modifierCompanion, 1.0F), ModifierSize.tween(300, 2, Easings.easing));
                MeasurePolicy adminPolicy = ColumnMeasurePolicy.create(DpUtils.top, ArrangementValues.start, composerImpl, 0);
                int compoundKeyHash7 = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionContext currentCompositionLocalMap7 = composerImpl.currentCompositionLocalMap();
                Modifier adminModifier = ComposedModifierKt.materializeModifier(composerImpl, animateContentSize);
                composerImpl.validateNodeExpected();
                if (composerImpl.inserting) {
                    composerImpl.createNode(NodeUpdaters.constructor);
                } else {
                    composerImpl.useNode();
                }
                ComposerUpdater.set(composerImpl, NodeUpdaters.setMeasurePolicy, adminPolicy);
                ComposerUpdater.set(composerImpl, NodeUpdaters.setResolvedCompositionLocals, currentCompositionLocalMap7);
                InlineHelpers.updateKeyHashAndInit(compoundKeyHash7, composerImpl, NodeUpdaters.setCompositeKeyHash, composerImpl, NodeUpdaters.initBlock);
                ComposerUpdater.set(composerImpl, NodeUpdaters.setModifier, adminModifier);
                composerImpl.startReplaceableGroup(1969776277);
                // Admin items are emitted only while expanded. When collapsed, the column is empty
                // and its height animates down.
                if ((Boolean) expanded.getValue()) {
                    for (MenuItem menuItem2 : (Collection<MenuItem>) adminItems) {
                        Modifier fillWidth4 = SizeModifiers.fillWidth(modifierCompanion, 1.0F);
                        composerImpl.startReplaceableGroup(5004770);
                        // As with the general items, the click callback is rebuilt only when this
                        // admin item changes.
                        boolean changed2 = composerImpl.changed(menuItem2);
                        Object rememberedValue4 = composerImpl.rememberedValue();
                        if (changed2 || rememberedValue4 == ComposerEmpty.Empty) {
                            rememberedValue4 = new ThunkInvoker(menuItem2, 1);
                            composerImpl.updateRememberedValue(rememberedValue4);
                        }
                        Function0 onAdminClick = (Function0) rememberedValue4;
                        composerImpl.endReplaceableGroup(false);
                        // Admin items get a rectangular background of the disabled color at 0.3
                        // alpha, layered under the clickable area.
                        Modifier background = ColorUtils.background(ModifierUtils.clickable$default(fillWidth4, false, null, null, onAdminClick, 15), LongValue.copyAlpha(0.3F, ((ColorScheme) composerImpl.consume(ColorsLocal.current)).disabledColor), BundleFactory.RectangleShape);
                        BoxPolicy adminItemPolicy = BoxMeasurePolicy.boxMeasure(ArrangementValues.topStart, false);
                        int compoundKeyHash8 = Long.hashCode(composerImpl.compoundKeyHash);
                        CompositionContext currentCompositionLocalMap8 = composerImpl.currentCompositionLocalMap();
                        Modifier adminItemModifier = ComposedModifierKt.materializeModifier(composerImpl, background);
                        composerImpl.validateNodeExpected();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(NodeUpdaters.constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposerUpdater.set(composerImpl, NodeUpdaters.setMeasurePolicy, adminItemPolicy);
                        ComposerUpdater.set(composerImpl, NodeUpdaters.setResolvedCompositionLocals, currentCompositionLocalMap8);
                        ComposerUpdater.updateKeyHash(composerImpl, compoundKeyHash8, NodeUpdaters.setCompositeKeyHash);
                        ComposerUpdater.init(composerImpl, NodeUpdaters.initBlock);
                        ComposerUpdater.set(composerImpl, NodeUpdaters.setModifier, adminItemModifier);
                        // Symmetric padding of 16 horizontally and 12 vertically, plus another 16
                        // on the first side. The admin labels are therefore indented 32 there,
                        // against 16 for the general items.
                        Modifier paddingSymmetric3 = ModifierUtils.padding(ModifierUtils.paddingSymmetric(SizeModifiers.fillWidth(modifierCompanion, 1.0F), horizontalPadding, 12), horizontalPadding, 0.0F, 0.0F, 0.0F, 14);
                        String label2 = menuItem2.label;
                        TextStyleHolder adminStyle = ((TypographyHolder) composerImpl.consume(LocalTypography.current)).bodyMedium;
                        TextComposable.text(label2, paddingSymmetric3, 0L, 0L, null, 0L, new TextAlignment(5), 0L, 0, false, 0, 0, null, adminStyle, composerImpl, 0, 0, 130044);
                        composerImpl.endReplaceableGroup(true);
                        ModifierUtils.spacerBlock(null, 0.0F, 0L, composerImpl, 0, 7);
                    }
                }
                // Closes the expanded-content group and the admin column node.
                composerImpl.endReplaceableGroup(false);
                composerImpl.endReplaceableGroup(true);
            }
            // Closes the admin-section group and then the menu column node.
            composerImpl.endReplaceableGroup(false);
            composerImpl.endReplaceableGroup(true);
            LoadingIndicator.spacer(composerImpl, SizeModifiers.height(modifierCompanion, ReceiptSpacing.spacingMedium));
            // Divider with spacingSmall of top padding between the menu and the logout area.
            BundleFactory.divider(ModifierUtils.paddingTop(SizeModifiers.fillWidth(modifierCompanion, 1.0F), ReceiptSpacing.spacingSmall, 0.0F, 2), null, composerImpl, 6);
            float f2 = ReceiptSpacing.spacingLarge;
            LoadingIndicator.spacer(composerImpl, SizeModifiers.height(modifierCompanion, f2));
            Modifier fillWidth5 = SizeModifiers.fillWidth(modifierCompanion, 1.0F);
            // Centered box so the fixed-width logout button sits in the middle of the row.
            BoxPolicy logoutPolicy = BoxMeasurePolicy.boxMeasure(ArrangementValues.center, false);
            int compoundKeyHash9 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext currentCompositionLocalMap9 = composerImpl.currentCompositionLocalMap();
            Modifier logoutModifier = ComposedModifierKt.materializeModifier(composerImpl, fillWidth5);
            composerImpl.validateNodeExpected();
            if (composerImpl.inserting) {
                composerImpl.createNode(NodeUpdaters.constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerUpdater.set(composerImpl, NodeUpdaters.setMeasurePolicy, logoutPolicy);
            ComposerUpdater.set(composerImpl, NodeUpdaters.setResolvedCompositionLocals, currentCompositionLocalMap9);
            ComposerUpdater.updateKeyHash(composerImpl, compoundKeyHash9, NodeUpdaters.setCompositeKeyHash);
            ComposerUpdater.init(composerImpl, NodeUpdaters.initBlock);
            ComposerUpdater.set(composerImpl, NodeUpdaters.setModifier, logoutModifier);
            Modifier buttonModifier = SizeModifiers.width(140);
            String stringResource = StringResources.stringResource(composerImpl, R.string.logout);
            composerImpl.startReplaceableGroup(5004770);
            AccountViewModel accountViewModel = this.accountViewModel;
            // changedInstance compares by identity, so a different view model instance produces a
            // new LambdaCapture. Otherwise the remembered callback is reused.
            boolean viewModelChanged = composerImpl.changedInstance(accountViewModel);
            Object rememberedValue5 = composerImpl.rememberedValue();
            if (viewModelChanged || rememberedValue5 == ComposerEmpty.Empty) {
                rememberedValue5 = new LambdaCapture(accountViewModel, 0);
                composerImpl.updateRememberedValue(rememberedValue5);
            }
            Function0 onLogout = (Function0) rememberedValue5;
            composerImpl.endReplaceableGroup(false);
            // Logout button 140 wide with the localized label and the remembered callback.
            LoadingIndicator.button(buttonModifier, stringResource, false, false, onLogout, composerImpl, 6, 12);
            composerImpl.endReplaceableGroup(true);
            LoadingIndicator.spacer(composerImpl, SizeModifiers.height(modifierCompanion, f2));
            // Closes the outer column opened at the start of the else branch.
            composerImpl.endReplaceableGroup(true);
        }
        // Returns Unit both when the body was skipped and when it was composed.
        return Unit.INSTANCE;
    }
}
