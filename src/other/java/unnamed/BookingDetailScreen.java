/*
 * Renders a booking's detail as one scrolling column: the farmer name when present, the booking
 * ID, a row per product with its quantity, a divider, then the purchase flow. While
 * purchasingForState holds null, the flow shows a label and two options, each with a remembered
 * click handler built over that state. Once the state is non-null, a step-one or step-two input
 * field is shown, with an optional customer ID section and a list of matching buyers. The
 * constructor only captures values and states; invoke reads them on each composition and opens and
 * closes groups and layout nodes in strictly paired order.
 */
package unnamed;

import com.melnotro.R;
import com.calnelin.app.models.Booking;
import com.calnelin.app.models.BookingProduct;
import com.calnelin.app.models.RecentBuyer;
import com.calnelin.app.screens.captureCustomer.components.CustomerIdSection;

import java.util.Arrays;
import java.util.List;

/**
 * Every field is set once in the constructor and read only in invoke; the state objects are held
 * by reference, so the handlers built over them work on the same instances the caller passed in.
 */
public final class BookingDetailScreen implements ComposableContent {
    public final Booking $booking;
    /**
     * Consulted only once purchasingForState is non-null: true shows step one with a label built
     * from the booking, false shows step two with $secondStepText as its label.
     */
    public final boolean $isFirstStep;
    public final RecipeState $firstStepModifier;
    public final List $firstStepBuyers;
    /**
     * Decides only whether the step-two heading and its 8-unit spacer appear above the second
     * field.
     */
    public final boolean $showSecondStepTitle;
    public final RecipeState $secondStepModifier;
    public final List $secondStepBuyers;
    /**
     * A null value selects the purchasing-for options; any non-null Boolean selects one of the two
     * steps.
     */
    public final MutableState $purchasingForState;
    public final MutableState $firstStepSelectedState;
    /**
     * Paired with $customerIdText: when this flag is true, the text is parsed as a long for the
     * customer ID section, so it must then hold a valid number.
     */
    public final State $showCustomerId;
    public final State $customerIdText;
    public final MutableState $customerIdHandler;
    public final MutableState $buyerSelectedHandler;
    public final MutableState $secondStepSelectedState;
    public final String $secondStepText;
    /**
     * Step-two counterparts of the customer ID flag and text, with the same rule that the text
     * must parse as a long whenever the flag is true.
     */
    public final State $showSecondCustomerId;
    public final State $secondCustomerIdText;
    public final MutableState $secondCustomerIdHandler;
    public final MutableState $secondBuyerSelectedHandler;

    /**
     * Assigns the nineteen arguments to the matching fields and validates nothing; a null booking
     * throws on its first use inside invoke.
     */
    public BookingDetailScreen(Booking booking, boolean isFirstStep, RecipeState firstStepModifier, List firstStepBuyers,
            boolean showSecondStepTitle, RecipeState secondStepModifier, List secondStepBuyers,
            MutableState purchasingForState, MutableState firstStepSelectedState, State showCustomerId,
            State customerIdText, MutableState customerIdHandler, MutableState buyerSelectedHandler,
            MutableState secondStepSelectedState, String secondStepText, State showSecondCustomerId,
            State secondCustomerIdText, MutableState secondCustomerIdHandler, MutableState secondBuyerSelectedHandler) {
        this.$booking = booking;
        this.$isFirstStep = isFirstStep;
        this.$firstStepModifier = firstStepModifier;
        this.$firstStepBuyers = firstStepBuyers;
        this.$showSecondStepTitle = showSecondStepTitle;
        this.$secondStepModifier = secondStepModifier;
        this.$secondStepBuyers = secondStepBuyers;
        this.$purchasingForState = purchasingForState;
        this.$firstStepSelectedState = firstStepSelectedState;
        this.$showCustomerId = showCustomerId;
        this.$customerIdText = customerIdText;
        this.$customerIdHandler = customerIdHandler;
        this.$buyerSelectedHandler = buyerSelectedHandler;
        this.$secondStepSelectedState = secondStepSelectedState;
        this.$secondStepText = secondStepText;
        this.$showSecondCustomerId = showSecondCustomerId;
        this.$secondCustomerIdText = secondCustomerIdText;
        this.$secondCustomerIdHandler = secondCustomerIdHandler;
        this.$secondBuyerSelectedHandler = secondBuyerSelectedHandler;
    }

    /**
     * Takes the scope, the composer and the changed bit flags, then either skips the whole body or
     * emits the column; it returns UnitValue.INSTANCE on both paths.
     */
    @Override
    public final Object invoke(Object scope, Object composerArg, Object changed) {
        ComposeScopeRef scopeRef = (ComposeScopeRef) scope;
        Composer composer = (Composer) composerArg;
        ComposerImpl skippable;
        // Skipping needs changed & 0x11 to equal 16 and the composer to report skipping. For
        // example, 16 or 18 pass the mask test, while 17 or 0 force the body to run. The
        // ComposerImpl cast runs only after the mask test passes, so another Composer
        // implementation throws ClassCastException only in that case.
        if ((((Number) changed).intValue() & 0x11) == 16 && (skippable = (ComposerImpl) composer).isSkipping()) {
            skippable.skipToGroupEnd();
        } else {
            EmptyModifier base = EmptyModifier.INSTANCE;
            // The column modifier is built inside out: full width first, then scrolling with a
            // state remembered through the composer, then padding of 20, and finally a
            // ModifierBlock transform wrapped in a padSides call that has 24 as its fourth side
            // value.
            Modifier scrollModifier = ModifierUtils.padSymmetric(ScrollModifiers.scroll(SizeModifiers.fillWidth(base, 1.0F),
                    ScrollModifiers.rememberState(composer), true), 20, 0.0F, 2);
            int layoutFlags = LayoutDefaults.flags;
            Modifier columnModifier = ModifierUtils.padSides(ComposeSupport.transform(scrollModifier, new ModifierBlock(13)),
                    0.0F, 0.0F, 0.0F, 24, 7);
            // Column children stack from the top and align to the start.
            ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
            ComposerImpl impl = (ComposerImpl) composer;
            // The key hash, the current locals and the materialized modifier are read before
            // startReusableNode and applied to the node afterwards through NodeUpdater.
            int keyHash = Long.hashCode(impl.compoundKeyHash);
            LocalValues locals = impl.currentLocals();
            Modifier materialized = androidx.compose.ui.b.c(composer, columnModifier);
            UiNodeFactory.INSTANCE.getClass();
            Function0 nodeConstructor = androidx.compose.ui.node.d.b;
            // Opens a reusable node: on insertion a new node is created from the constructor,
            // otherwise the existing one is reused. The node stays open until the final
            // endGroup(true) of this branch.
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(nodeConstructor);
            } else {
                impl.useNode();
            }
            // Each NodeUpdater call writes one captured value onto the open node; the same
            // five-call sequence repeats for every row node below.
            NodeUpdater.set(composer, androidx.compose.ui.node.d.f, columnPolicy);
            NodeUpdater.set(composer, androidx.compose.ui.node.d.e, locals);
            NodeUpdater.setKeyHash(composer, keyHash, androidx.compose.ui.node.d.g);
            NodeUpdater.initialize(composer, androidx.compose.ui.node.d.h_2);
            NodeUpdater.set(composer, androidx.compose.ui.node.d.d, materialized);
            // The farmer-name block is optional, so it gets its own group, and that group is
            // closed whether or not anything was emitted.
            impl.startGroup(-1693198081);
            Booking booking = this.$booking;
            // Only a non-blank farmer name is shown, in the title style with semi-bold weight and
            // the emphasis color, followed by a 2-unit spacer.
            if (!StringUtils.isBlank(booking.getFarmerName())) {
                String farmerName = booking.getFarmerName();
                CompositionLocalKey typographyLocal = TypographyLocals.LOCAL;
                ComposerImpl localReader = (ComposerImpl) composer;
                TextStyle titleStyle = ((Typography) localReader.consume(typographyLocal)).titleStyle;
                FontWeight semiBold = FontWeight.SEMI_BOLD;
                TextComponent.text(farmerName, null, ((ColorScheme) localReader.consume(ColorLocals.LOCAL)).emphasisColor, 0L,
                        semiBold, 0L, null, 0L, 2, false, 2, 0, null, titleStyle, composer, 1572864, 24960, 110522);
                SpacerComponent.spacer(composer, SizeModifiers.height(base, 2));
            }
            impl.endGroup(false);
            // The booking ID is always shown, formatted into the booking_id string resource and
            // drawn in the muted body style.
            String bookingIdText = StringResources.format(R.string.booking_id, new Object[]{booking.getId()}, composer);
            CompositionLocalKey typographyLocal = TypographyLocals.LOCAL;
            ComposerImpl localReader = (ComposerImpl) composer;
            TextStyle bodyStyle = ((Typography) localReader.consume(typographyLocal)).bodyStyle;
            TextComponent.text(bookingIdText, null, ((ColorScheme) localReader.consume(ColorLocals.LOCAL)).mutedColor, 0L, null,
                    0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 131066);
            // The product section is another optional group; an empty product list emits nothing
            // between this start and its matching end.
            impl.startGroup(-1693175143);
            boolean noProducts = booking.getProducts().isEmpty();
            VerticalAlignment centerVertically = Alignments.centerVertically;
            if (!noProducts) {
                // An 8-unit spacer separates the ID from the first product, and it appears only
                // when products exist.
                SpacerComponent.spacer(composer, SizeModifiers.height(base, 8));
                for (BookingProduct product : booking.getProducts()) {
                    // Each product gets its own row node with space-between arrangement and
                    // vertical centering, opened and filled in the same way as the column above.
                    Modifier rowModifier = ModifierUtils.padSymmetric(SizeModifiers.fillWidth(base, 1.0F), 0.0F, 2, 1);
                    RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangements.spaceBetween, centerVertically, composer, 6);
                    int rowKeyHash = Long.hashCode(impl.compoundKeyHash);
                    LocalValues rowLocals = impl.currentLocals();
                    Modifier rowMaterialized = androidx.compose.ui.b.c(composer, rowModifier);
                    UiNodeFactory.INSTANCE.getClass();
                    Function0 rowConstructor = androidx.compose.ui.node.d.b;
                    impl.startReusableNode();
                    if (impl.inserting) {
                        impl.createNode(rowConstructor);
                    } else {
                        impl.useNode();
                    }
                    NodeUpdater.set(composer, androidx.compose.ui.node.d.f, rowPolicy);
                    NodeUpdater.set(composer, androidx.compose.ui.node.d.e, rowLocals);
                    NodeUpdater.setKeyHash(composer, rowKeyHash, androidx.compose.ui.node.d.g);
                    NodeUpdater.initialize(composer, androidx.compose.ui.node.d.h_2);
                    NodeUpdater.set(composer, androidx.compose.ui.node.d.d, rowMaterialized);
                    // The product name uses the muted body style with a weight modifier of 1.0;
                    // the quantity follows in medium weight with the emphasis color.
                    String productName = product.getProductName();
                    CompositionLocalKey productTypographyLocal = TypographyLocals.LOCAL;
                    TextStyle productStyle = ((Typography) localReader.consume(productTypographyLocal)).bodyStyle;
                    CompositionLocalKey colorLocal = ColorLocals.LOCAL;
                    long mutedColor = ((ColorScheme) localReader.consume(colorLocal)).mutedColor;
                    if (!(1.0F > 0.0)) {
                        Checks.fail("invalid weight; must be greater than zero");
                    }
                    TextComponent.text(productName, new WeightModifier(1.0F, true), mutedColor, 0L, null, 0L, null, 0L, 0, false,
                            0, 0, null, productStyle, composer, 0, 0, 131064);
                    // For example, 4.0 equals its floor and shows as 4. A value of 2.5 is
                    // formatted as 2.50 and trimmed to 2.5. A value of 1.999 rounds to 2.00, which
                    // trims down to 2.
                    double quantity = product.getQuantity();
                    // Whole quantities show without decimals, others without trailing zeros.
                    String quantityText = quantity == Math.floor(quantity) ? String.valueOf((int) quantity)
                            : StringUtils.trimEnd(StringUtils.trimEnd(String.format("%.2f",
                            Arrays.copyOf(new Object[]{Double.valueOf(quantity)}, 1)), '0'), '.');
                    TextStyle quantityStyle = ((Typography) localReader.consume(productTypographyLocal)).bodyStyle;
                    FontWeight medium = FontWeight.MEDIUM;
                    TextComponent.text(quantityText, null, ((ColorScheme) localReader.consume(colorLocal)).emphasisColor, 0L,
                            medium, 0L, null, 0L, 0, false, 0, 0, null, quantityStyle, composer, 1572864, 0, 131002);
                    // endGroup(true) closes this row's node, so each loop pass opens and closes
                    // exactly one node.
                    impl.endGroup(true);
                }
            }
            // Closes the product group opened before the empty check, whether or not any rows were
            // emitted.
            impl.endGroup(false);
            // The 16-unit gap is reused on both sides of the divider and before each
            // matching-buyers heading.
            float sectionGap = 16;
            SpacerComponent.spacer(composer, SizeModifiers.height(base, sectionGap));
            // The divider uses the theme outline color at 20 percent alpha.
            ModifierUtils.divider(null, 0.0F, Offset.withAlpha(0.2F, Theme.colors(composer).outlineColor), composer, 0, 3);
            SpacerComponent.spacer(composer, SizeModifiers.height(base, sectionGap));
            MutableState purchasingForState = this.$purchasingForState;
            Boolean purchasingFor = (Boolean) purchasingForState.getValue();
            // Each remember block below treats this sentinel as meaning nothing is stored yet;
            // only then does it build its handler and store it.
            EmptyMarker empty = ComposerSentinels.EMPTY;
            // With no purchasing-for choice yet, the label and a row of two equally weighted
            // options are shown, and neither step is rendered.
            if (purchasingFor == null) {
                impl.startGroup(-947495699);
                String purchasingForLabel = StringResources.get(composer, R.string.purchasing_for);
                TextStyle sectionStyle = Theme.typography(composer).sectionStyle;
                TextComponent.text(purchasingForLabel, null, Theme.colors(composer).mutedColor, 0L, null, 0L, null, 0L, 0, false,
                        0, 0, null, sectionStyle, composer, 0, 0, 131066);
                float optionGap = 12;
                SpacerComponent.spacer(composer, SizeModifiers.height(base, optionGap));
                Modifier optionsModifier = SizeModifiers.fillWidth(base, 1.0F);
                // The options row spaces its children 12 units apart, reusing optionGap from the
                // spacer above.
                RowMeasurePolicy optionsPolicy = RowLayout.measurePolicy(Arrangements.spacedBy(optionGap), centerVertically,
                        composer, 6);
                int optionsKeyHash = Long.hashCode(impl.compoundKeyHash);
                LocalValues optionsLocals = impl.currentLocals();
                Modifier optionsMaterialized = androidx.compose.ui.b.c(composer, optionsModifier);
                UiNodeFactory.INSTANCE.getClass();
                Function0 optionsConstructor = androidx.compose.ui.node.d.b;
                impl.startReusableNode();
                if (impl.inserting) {
                    impl.createNode(optionsConstructor);
                } else {
                    impl.useNode();
                }
                NodeUpdater.set(composer, androidx.compose.ui.node.d.f, optionsPolicy);
                NodeUpdater.set(composer, androidx.compose.ui.node.d.e, optionsLocals);
                NodeUpdater.setKeyHash(composer, optionsKeyHash, androidx.compose.ui.node.d.g);
                NodeUpdater.initialize(composer, androidx.compose.ui.node.d.h_2);
                NodeUpdater.set(composer, androidx.compose.ui.node.d.d, optionsMaterialized);
                // The click handler is built only when the slot holds the sentinel and is stored
                // at once, so later passes read back the same StateToggle instead of allocating a
                // new one.
                impl.startGroup(5004770);
                Object firstRemembered = impl.rememberedValue();
                if (firstRemembered == empty) {
                    firstRemembered = new StateToggle(purchasingForState, 15);
                    impl.updateRememberedValue(firstRemembered);
                }
                Function0 firstClick = (Function0) firstRemembered;
                impl.endGroup(false);
                Modifier firstWeight = RowWeights.weight(base, 1.0F);
                androidx.compose.runtime.internal.a firstContent = PurchasingForContent.firstOption;
                Composer firstComposer;
                Composer secondComposer = firstComposer = composer;
                // Each option receives its remembered click handler, a RowWeights weight of 1.0
                // and its PurchasingForContent content.
                androidx.compose.material3.a.b(firstClick, firstWeight, false, null, null, null, null, firstContent,
                        firstComposer, 805306374);
                impl.startGroup(5004770);
                Object secondRemembered = impl.rememberedValue();
                if (secondRemembered == empty) {
                    // The second option's StateToggle wraps the same state with 16 instead of 15
                    // as its second argument. It sits in its own remember group, so the two
                    // handlers occupy separate slots.
                    secondRemembered = new StateToggle(purchasingForState, 16);
                    impl.updateRememberedValue(secondRemembered);
                }
                Function0 secondClick = (Function0) secondRemembered;
                impl.endGroup(false);
                androidx.compose.material3.a.b(secondClick, RowWeights.weight(base, 1.0F), false, null, null, null, null,
                        PurchasingForContent.secondOption, secondComposer, 805306374);
                // The first end closes the options row node and the second closes the
                // purchasing-for group; the order must match the order in which they were opened.
                impl.endGroup(true);
                impl.endGroup(false);
            } else {
                // Both steps share the same default input options and the same keyboard
                // configuration values.
                InputOptions inputOptions = InputOptions.DEFAULT;
                // Step one shows a heading and an outlined field bound to $firstStepSelectedState,
                // with a label built from the booking. The optional customer ID section and the
                // matching buyers follow.
                if ($isFirstStep) {
                    impl.startGroup(-946321791);
                    String stepLabel = StringResources.get(composer, R.string.step_1_of_2);
                    TextStyle stepStyle = Theme.typography(composer).stepStyle;
                    TextComponent.text(stepLabel, null, Theme.colors(composer).mutedColor, 0L, null, 0L, null, 0L, 0, false, 0,
                            0, null, stepStyle, composer, 0, 0, 131066);
                    SpacerComponent.spacer(composer, SizeModifiers.height(base, 8));
                    MutableState selectedState = this.$firstStepSelectedState;
                    TabState selected = (TabState) selectedState.getValue();
                    Modifier fieldModifier = FocusModifiers.attach(SizeModifiers.fillWidth(base, 1.0F), $firstStepModifier);
                    KeyboardConfig keyboard = new KeyboardConfig(3, 123);
                    RoundedShape fieldShape = ((Shapes) localReader.consume(ShapeLocals.LOCAL)).medium;
                    // onValueChange is a remembered StateSetter over the step-one selected state
                    // with 6 as its second argument, so the field keeps the same handler instance
                    // across passes.
                    impl.startGroup(5004770);
                    Object valueRemembered = impl.rememberedValue();
                    if (valueRemembered == empty) {
                        valueRemembered = new StateSetter(selectedState, 6);
                        impl.updateRememberedValue(valueRemembered);
                    }
                    Function1 onValueChange = (Function1) valueRemembered;
                    impl.endGroup(false);
                    // The label lambda is remembered through ComposableLambdas under a fixed key
                    // and wraps the booking in a BookingLabel.
                    TextFieldComponent.outlinedField(selected, onValueChange, fieldModifier, false, null,
                            ComposableLambdas.remember(1720264945, new BookingLabel(booking, 2), composer), null, null, false,
                            inputOptions, keyboard, null, true, 0, 0, fieldShape, null, composer, 1572912, 12804096, 6111160);
                    // The customer ID section is conditional, so it gets its own group that is
                    // always closed.
                    impl.startGroup(-1693047332);
                    if ((Boolean) this.$showCustomerId.getValue()) {
                        SpacerComponent.spacer(composer, SizeModifiers.height(base, 4));
                        // Long.parseLong throws NumberFormatException for empty or non-numeric
                        // text, and also for values beyond the long range, such as
                        // 9223372036854775808.
                        long customerId = Long.parseLong((String) this.$customerIdText.getValue());
                        impl.startGroup(5004770);
                        Object callbackRemembered = impl.rememberedValue();
                        if (callbackRemembered == empty) {
                            // The callback is remembered once, built over $customerIdHandler with
                            // 0 as its second argument; step two uses 1.
                            callbackRemembered = new CustomerIdCallback($customerIdHandler, 0);
                            impl.updateRememberedValue(callbackRemembered);
                        }
                        SuspendFunction2 onCustomerId = (SuspendFunction2) callbackRemembered;
                        impl.endGroup(false);
                        CustomerIdSection.render(customerId, onCustomerId, null, null, composer, 48);
                    }
                    impl.endGroup(false);
                    // Buyers are listed only for a non-empty list: a 16-unit spacer, then a
                    // matching_farmers heading padded by 4, then a 4-unit spacer.
                    List buyers = this.$firstStepBuyers;
                    if (!buyers.isEmpty()) {
                        SpacerComponent.spacer(composer, SizeModifiers.height(base, sectionGap));
                        String matchingLabel = StringResources.get(composer, R.string.matching_farmers);
                        TextStyle matchingStyle = Theme.typography(composer).sectionStyle;
                        long matchingColor = Theme.colors(composer).mutedColor;
                        float labelGap = 4;
                        TextComponent.text(matchingLabel, ModifierUtils.padSides(base, labelGap, 0.0F, 0.0F, 0.0F, 14),
                                matchingColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, matchingStyle, composer, 48, 0,
                                131064);
                        SpacerComponent.spacer(composer, SizeModifiers.height(base, labelGap));
                        // Each buyer opens its own remember group, so every list position stores
                        // one StateSetter over $buyerSelectedHandler and passes it with the buyer
                        // to RecentBuyerItem.
                        for (RecentBuyer buyer : (List<RecentBuyer>) buyers) {
                            impl.startGroup(5004770);
                            Object selectRemembered = impl.rememberedValue();
                            if (selectRemembered == empty) {
                                selectRemembered = new StateSetter(this.$buyerSelectedHandler, 7);
                                impl.updateRememberedValue(selectRemembered);
                            }
                            Function1 onSelect = (Function1) selectRemembered;
                            impl.endGroup(false);
                            RecentBuyerItem.render(buyer, onSelect, composer, 48);
                        }
                    }
                    // Closes the step-one group opened at the start of this branch.
                    impl.endGroup(false);
                } else {
                    // Step two opens an outer group with a key different from step one's, plus a
                    // nested group for the optional heading.
                    impl.startGroup(-943619273);
                    impl.startGroup(-1693005902);
                    if ($showSecondStepTitle) {
                        String stepLabel = StringResources.get(composer, R.string.step_2_of_2);
                        TextStyle stepStyle = Theme.typography(composer).stepStyle;
                        TextComponent.text(stepLabel, null, Theme.colors(composer).mutedColor, 0L, null, 0L, null, 0L, 0, false,
                                0, 0, null, stepStyle, composer, 0, 0, 131066);
                        SpacerComponent.spacer(composer, SizeModifiers.height(base, 8));
                    }
                    impl.endGroup(false);
                    // The field mirrors step one but reads $secondStepSelectedState, attaches
                    // $secondStepModifier and builds its StateSetter with 8 instead of 6.
                    MutableState selectedState = this.$secondStepSelectedState;
                    TabState selected = (TabState) selectedState.getValue();
                    Modifier fieldModifier = FocusModifiers.attach(SizeModifiers.fillWidth(base, 1.0F), this.$secondStepModifier);
                    KeyboardConfig keyboard = new KeyboardConfig(3, 123);
                    RoundedShape fieldShape = ((Shapes) localReader.consume(ShapeLocals.LOCAL)).medium;
                    impl.startGroup(5004770);
                    Object valueRemembered = impl.rememberedValue();
                    if (valueRemembered == empty) {
                        valueRemembered = new StateSetter(selectedState, 8);
                        impl.updateRememberedValue(valueRemembered);
                    }
                    Function1 onValueChange = (Function1) valueRemembered;
                    impl.endGroup(false);
                    // Its label is a TextLabel over $secondStepText rather than over the booking.
                    TextFieldComponent.outlinedField(selected, onValueChange, fieldModifier, false, null,
                            ComposableLambdas.remember(-598222575, new TextLabel($secondStepText, 0), composer), null, null,
                            false, inputOptions, keyboard, null, true, 0, 0, fieldShape, null, composer, 1572912, 12804096,
                            6111160);
                    impl.startGroup(-1692967248);
                    // The same parse rule as step one applies: the second customer ID text must be
                    // a valid long whenever this flag is true.
                    if ((Boolean) $showSecondCustomerId.getValue()) {
                        SpacerComponent.spacer(composer, SizeModifiers.height(base, 4));
                        long customerId = Long.parseLong((String) $secondCustomerIdText.getValue());
                        impl.startGroup(5004770);
                        Object callbackRemembered = impl.rememberedValue();
                        if (callbackRemembered == empty) {
                            callbackRemembered = new CustomerIdCallback(this.$secondCustomerIdHandler, 1);
                            impl.updateRememberedValue(callbackRemembered);
                        }
                        SuspendFunction2 onCustomerId = (SuspendFunction2) callbackRemembered;
                        impl.endGroup(false);
                        CustomerIdSection.render(customerId, onCustomerId, null, null, composer, 48);
                    }
                    impl.endGroup(false);
                    // Matching buyers for step two use the step-one layout, with handlers built
                    // over $secondBuyerSelectedHandler and argument 9.
                    List buyers = this.$secondStepBuyers;
                    if (!buyers.isEmpty()) {
                        SpacerComponent.spacer(composer, SizeModifiers.height(base, sectionGap));
                        String matchingLabel = StringResources.get(composer, R.string.matching_farmers);
                        TextStyle matchingStyle = Theme.typography(composer).sectionStyle;
                        long matchingColor = Theme.colors(composer).mutedColor;
                        float labelGap = 4;
                        TextComponent.text(matchingLabel, ModifierUtils.padSides(base, labelGap, 0.0F, 0.0F, 0.0F, 14),
                                matchingColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, matchingStyle, composer, 48, 0,
                                131064);
                        SpacerComponent.spacer(composer, SizeModifiers.height(base, labelGap));
                        for (RecentBuyer buyer : (List<RecentBuyer>) buyers) {
                            impl.startGroup(5004770);
                            Object selectRemembered = impl.rememberedValue();
                            if (selectRemembered == empty) {
                                selectRemembered = new StateSetter(this.$secondBuyerSelectedHandler, 9);
                                impl.updateRememberedValue(selectRemembered);
                            }
                            Function1 onSelect = (Function1) selectRemembered;
                            impl.endGroup(false);
                            RecentBuyerItem.render(buyer, onSelect, composer, 48);
                        }
                    }
                    // Closes the step-two outer group.
                    impl.endGroup(false);
                }
            }
            // endGroup(true) closes the scrolling column node opened at the top, after every child
            // group has been closed.
            impl.endGroup(true);
        }
        // The skipped path and the rendered path both return the unit instance.
        return UnitValue.INSTANCE;
    }
}
