/*
 * Defines thirty shared rendering callbacks, mostly button labels, plus a few list rows, a support
 * card and a printer-help panel for a Compose user interface. Each DialogButton singleton stores
 * an index, and content switches on it to pick what to draw. Most branches first check the
 * changed-flags argument and the composer's skipping state, then either emit text or call
 * skipToGroupEnd. Branches that lay out several children open a reusable layout node, set its
 * policy, composition locals, key hash and modifier, emit the children, then close the node with
 * endNode. Indexes 22 to 28 are handed to private helper methods; every other index is handled
 * inline.
 */
package unnamed;

import androidx.compose.ui.node.d;

import com.melnotro.R;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.collections.EmptyList;

/**
 * One class stands in for many small composable lambdas: the instance's index is the only state,
 * and content reads it on each call. The constants are shared singletons, so one instance can be
 * passed to any number of callers at once.
 */
public final class DialogButton implements ComposableContent {
    public static final DialogButton ACKNOWLEDGEMENT_HISTORY;
    public static final DialogButton ACKNOWLEDGEMENT_PLACEHOLDER;
    public static final DialogButton BACK_TO_SIGN_IN;
    public static final DialogButton CANCEL_ALT;
    public static final DialogButton CANCEL_ALT_TWO;
    public static final DialogButton CANCEL_BUTTON;
    public static final DialogButton CANCEL_DIALOG;
    public static final DialogButton CANCEL_DIALOG_ALT;
    public static final DialogButton CANCEL_LINK;
    public static final DialogButton CANCEL_UPPERCASE;
    public static final DialogButton CLOSE_DIALOG;
    public static final DialogButton DELETE_BUTTON;
    public static final DialogButton DISMISS;
    public static final DialogButton DOWNLOAD_FROM_WEBSITE_DIALOG;
    public static final DialogButton EMPTY_PLACEHOLDER;
    public static final DialogButton GOT_IT;
    public static final DialogButton HOW_TO_CONNECT_PRINTER;
    public static final DialogButton INSTALL_FROM_PLAY_STORE_DIALOG;
    public static final DialogButton LOGOUT;
    public static final DialogButton NO_ACKNOWLEDGEMENT_HISTORY;
    public static final DialogButton NO_BUTTON;
    public static final DialogButton OK_ALT;
    public static final DialogButton OK_BUTTON;
    public static final DialogButton OK_DIALOG;
    public static final DialogButton PURCHASING_REP;
    public static final DialogButton PURCHASING_SELF;
    public static final DialogButton SELL_NOW;
    public static final DialogButton SKIP_DIALOG;
    public static final DialogButton SUPPORT_ICON;
    public static final DialogButton YES_BUTTON;
    /**
     * Selects the branch in content. It is set once in the constructor and never changed, so a
     * given instance always draws the same thing.
     */
    public final int index;

    static {
        // Indexes are handed out in order from 0 to 29, one per constant, and each must match a
        // case label in content. HOW_TO_CONNECT_PRINTER gets 29, which has no case label of its
        // own, so it is drawn by the default branch. Renumbering a constant here changes what it
        // draws unless the matching case is moved with it.
        DialogButton dialogButton = new DialogButton(0);
        NO_BUTTON = dialogButton;
        DialogButton dialogButton2 = new DialogButton(1);
        YES_BUTTON = dialogButton2;
        DialogButton dialogButton3 = new DialogButton(2);
        CANCEL_BUTTON = dialogButton3;
        DialogButton dialogButton4 = new DialogButton(3);
        DELETE_BUTTON = dialogButton4;
        DialogButton dialogButton5 = new DialogButton(4);
        PURCHASING_SELF = dialogButton5;
        DialogButton dialogButton6 = new DialogButton(5);
        PURCHASING_REP = dialogButton6;
        DialogButton dialogButton7 = new DialogButton(6);
        SELL_NOW = dialogButton7;
        DialogButton dialogButton8 = new DialogButton(7);
        CANCEL_UPPERCASE = dialogButton8;
        DialogButton dialogButton9 = new DialogButton(8);
        BACK_TO_SIGN_IN = dialogButton9;
        DialogButton dialogButton10 = new DialogButton(9);
        LOGOUT = dialogButton10;
        DialogButton dialogButton11 = new DialogButton(10);
        CANCEL_LINK = dialogButton11;
        DialogButton dialogButton12 = new DialogButton(11);
        OK_BUTTON = dialogButton12;
        DialogButton dialogButton13 = new DialogButton(12);
        CANCEL_ALT = dialogButton13;
        DialogButton dialogButton14 = new DialogButton(13);
        OK_ALT = dialogButton14;
        DialogButton dialogButton15 = new DialogButton(14);
        CANCEL_ALT_TWO = dialogButton15;
        DialogButton dialogButton16 = new DialogButton(15);
        NO_ACKNOWLEDGEMENT_HISTORY = dialogButton16;
        DialogButton dialogButton17 = new DialogButton(16);
        ACKNOWLEDGEMENT_PLACEHOLDER = dialogButton17;
        DialogButton dialogButton18 = new DialogButton(17);
        ACKNOWLEDGEMENT_HISTORY = dialogButton18;
        DialogButton dialogButton19 = new DialogButton(18);
        EMPTY_PLACEHOLDER = dialogButton19;
        DialogButton dialogButton20 = new DialogButton(19);
        GOT_IT = dialogButton20;
        DialogButton dialogButton21 = new DialogButton(20);
        SUPPORT_ICON = dialogButton21;
        DialogButton dialogButton22 = new DialogButton(21);
        DISMISS = dialogButton22;
        DialogButton dialogButton23 = new DialogButton(22);
        CANCEL_DIALOG = dialogButton23;
        DialogButton dialogButton24 = new DialogButton(23);
        CANCEL_DIALOG_ALT = dialogButton24;
        DialogButton dialogButton25 = new DialogButton(24);
        CLOSE_DIALOG = dialogButton25;
        DialogButton dialogButton26 = new DialogButton(25);
        OK_DIALOG = dialogButton26;
        DialogButton dialogButton27 = new DialogButton(26);
        DOWNLOAD_FROM_WEBSITE_DIALOG = dialogButton27;
        DialogButton dialogButton28 = new DialogButton(27);
        INSTALL_FROM_PLAY_STORE_DIALOG = dialogButton28;
        DialogButton dialogButton29 = new DialogButton(28);
        SKIP_DIALOG = dialogButton29;
        DialogButton dialogButton30 = new DialogButton(29);
        HOW_TO_CONNECT_PRINTER = dialogButton30;
    }

    /**
     * Any int is accepted. An index outside 0 to 28 is drawn by the default branch, the
     * printer-help panel, and does not fail.
     */
    public DialogButton(int i) {
        this.index = i;
    }

    /**
     * Draws a literal, untranslated "Cancel" in ThemeColors.secondary for index 22. The first
     * argument is cast to ContentScope only to check its type, and the method returns
     * Unit.INSTANCE straight back through content.
     */
    private final Object cancelDialog(Object obj, Object obj2, Object obj3) {
        ContentScope TextButton = (ContentScope) obj;
        Composer composer = (Composer) obj2;
        // Draws unless the flags, masked with 17, equal 16 while the composer reports skipping.
        // Worked example: flags 16 give 16 & 17 = 16, so if isSkipping is true, skipToGroupEnd
        // keeps the earlier output; flags 17 give 17, so the text is drawn again whatever the
        // composer state.
        if ((((Number) obj3).intValue() & 17) != 16 || !((ComposerImpl) composer).isSkipping()) {
            TextComposable.text("Cancel", null, ThemeColors.secondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 262138);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Has the same body as cancelDialog, a literal "Cancel" in the secondary color, but is reached
     * through index 23. Editing one of the two does not change the other.
     */
    private final Object cancelDialogAlt(Object obj, Object obj2, Object obj3) {
        ContentScope TextButton = (ContentScope) obj;
        Composer composer = (Composer) obj2;
        if ((((Number) obj3).intValue() & 17) != 16 || !((ComposerImpl) composer).isSkipping()) {
            TextComposable.text("Cancel", null, ThemeColors.secondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 262138);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws a literal "Close" for index 24, using the titleStyle from the typography local and
     * ellipsis overflow.
     */
    private final Object closeDialog(Object obj, Object obj2, Object obj3) {
        ContentScope TextButton = (ContentScope) obj;
        Composer composer = (Composer) obj2;
        if ((((Number) obj3).intValue() & 17) != 16 || !((ComposerImpl) composer).isSkipping()) {
            CompositionLocalKey key = LocalTypography.INSTANCE;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // consume reads the current LocalTypography value, so the style follows whatever
            // typography an enclosing provider supplies and is not fixed here.
            TextStyleHolder titleStyle = ((TypographyHolder) composerImpl.consume(key)).titleStyle;
            TextComposable.text("Close", null, 0L, 0L, TextOverflowValues.ellipsis, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 1572870, 0, 131006);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the localized R.string.ok label for index 25 with every other text argument left at
     * its default.
     */
    private final Object okDialog(Object obj, Object obj2, Object obj3) {
        ContentScope TextButton = (ContentScope) obj;
        Composer composer = (Composer) obj2;
        if ((((Number) obj3).intValue() & 17) != 16 || !((ComposerImpl) composer).isSkipping()) {
            TextComposable.text(StringResources.stringResource(composer, R.string.ok), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the localized download-from-website label for index 26. The label uses ellipsis
     * overflow and a padding modifier built from the values 0.0f, 4 and 1.
     */
    private final Object downloadFromWebsiteDialog(Object obj, Object obj2, Object obj3) {
        ContentScope TextButton = (ContentScope) obj;
        Composer composer = (Composer) obj2;
        if ((((Number) obj3).intValue() & 17) != 16 || !((ComposerImpl) composer).isSkipping()) {
            // The modifier is built from ModifierCompanion.INSTANCE, so the padding is the label's
            // only modifier.
            TextComposable.text(StringResources.stringResource(composer, R.string.downloadFromWebsite), ModifierUtils.padding(ModifierCompanion.INSTANCE, 0.0f, 4, 1), 0L, 0L, TextOverflowValues.ellipsis, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 1572912, 0, 262076);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the localized install-from-Play-Store label for index 27, with the same padding and
     * ellipsis overflow as downloadFromWebsiteDialog.
     */
    private final Object installFromPlayStoreDialog(Object obj, Object obj2, Object obj3) {
        ContentScope TextButton = (ContentScope) obj;
        Composer composer = (Composer) obj2;
        if ((((Number) obj3).intValue() & 17) != 16 || !((ComposerImpl) composer).isSkipping()) {
            TextComposable.text(StringResources.stringResource(composer, R.string.installFromPlayStore), ModifierUtils.padding(ModifierCompanion.INSTANCE, 0.0f, 4, 1), 0L, 0L, TextOverflowValues.ellipsis, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 1572912, 0, 262076);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the localized R.string.skip label for index 28 with default text arguments.
     */
    private final Object skipDialog(Object obj, Object obj2, Object obj3) {
        ContentScope TextButton = (ContentScope) obj;
        Composer composer = (Composer) obj2;
        if ((((Number) obj3).intValue() & 17) != 16 || !((ComposerImpl) composer).isSkipping()) {
            TextComposable.text(StringResources.stringResource(composer, R.string.skip), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Receives the scope as obj, the Composer as obj2 and the changed flags as obj3. Each branch
     * casts them, so obj3 must be a Number, or unboxing fails with a NullPointerException or
     * ClassCastException, and obj2 must be a ComposerImpl. obj must match the branch: ContentScope
     * for the button labels, SectionContext for indexes 15 to 17, NavBackStackEntry for 18, and
     * ComposeScopeRef for 20 and the default branch.
     */
    @Override
    public final Object content(Object obj, Object obj2, Object obj3) {
        // Cached once so that branches building modifiers start from the same empty modifier.
        // Every branch that breaks out of the switch returns the shared Unit.
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        Unit unit = Unit.INSTANCE;
        // Cases 22 to 28 return from their helper directly. Every other case breaks and reaches
        // the shared return at the end.
        switch (this.index) {
            case 0:
                ContentScope TextButton = (ContentScope) obj;
                Composer composer = (Composer) obj2;
                // This is the same skip test used by every branch: the label is redrawn unless the
                // masked flags equal 16 and the composer is skipping.
                if ((((Number) obj3).intValue() & 17) != 16 || !((ComposerImpl) composer).isSkipping()) {
                    // stringResource resolves the label through the composer, so it follows the
                    // current configuration's locale.
                    TextComposable.text(StringResources.stringResource(composer, R.string.no), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    break;
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    break;
                }
            case 1:
                ContentScope TextButton2 = (ContentScope) obj;
                Composer composer2 = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !((ComposerImpl) composer2).isSkipping()) {
                    // Index 1 draws the localized yes label with default text arguments.
                    TextComposable.text(StringResources.stringResource(composer2, R.string.yes), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 262142);
                    break;
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                    break;
                }
            case 2:
                ContentScope TextButton3 = (ContentScope) obj;
                Composer composer3 = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !((ComposerImpl) composer3).isSkipping()) {
                    // Index 2 draws the localized cancel label. Indexes 12 and 14 draw the same
                    // resource in the same way.
                    TextComposable.text(StringResources.stringResource(composer3, R.string.cancel), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 262142);
                    break;
                } else {
                    ((ComposerImpl) composer3).skipToGroupEnd();
                    break;
                }
            case 3:
                ContentScope TextButton4 = (ContentScope) obj;
                Composer composer4 = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !((ComposerImpl) composer4).isSkipping()) {
                    // Index 3 pairs the localized delete label with the error color from the
                    // color-scheme local, unlike the plainer labels.
                    String deleteText = StringResources.stringResource(composer4, R.string.delete);
                    CompositionLocalKey colorsKey = ColorsLocal.INSTANCE;
                    ComposerImpl composerImpl = (ComposerImpl) composer4;
                    // The color is read at draw time through consume, so a different ColorScheme
                    // provided higher up changes this label's color.
                    long errorColor = ((ColorScheme) composerImpl.consume(colorsKey)).error;
                    TextComposable.text(deleteText, null, errorColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 262138);
                    break;
                } else {
                    ((ComposerImpl) composer4).skipToGroupEnd();
                    break;
                }
            case 4:
                ContentScope TextButton5 = (ContentScope) obj;
                Composer composer5 = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !((ComposerImpl) composer5).isSkipping()) {
                    // Indexes 4 and 5 draw the purchasing_self and purchasing_rep labels with
                    // default text arguments.
                    TextComposable.text(StringResources.stringResource(composer5, R.string.purchasing_self), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 262142);
                    break;
                } else {
                    ((ComposerImpl) composer5).skipToGroupEnd();
                    break;
                }
            case 5:
                ContentScope TextButton6 = (ContentScope) obj;
                Composer composer6 = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !((ComposerImpl) composer6).isSkipping()) {
                    TextComposable.text(StringResources.stringResource(composer6, R.string.purchasing_rep), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 262142);
                    break;
                } else {
                    ((ComposerImpl) composer6).skipToGroupEnd();
                    break;
                }
            case 6:
                ContentScope TextButton7 = (ContentScope) obj;
                Composer composer7 = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !((ComposerImpl) composer7).isSkipping()) {
                    // Index 6 draws the sell_now label in the typography's buttonStyle and leaves
                    // the color argument at 0L.
                    String sellText = StringResources.stringResource(composer7, R.string.sell_now);
                    CompositionLocalKey typographyKey = LocalTypography.INSTANCE;
                    ComposerImpl composerImpl2 = (ComposerImpl) composer7;
                    TextStyleHolder buttonStyle = ((TypographyHolder) composerImpl2.consume(typographyKey)).buttonStyle;
                    TextComposable.text(sellText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, buttonStyle, composer7, 0, 0, 131070);
                    break;
                } else {
                    ((ComposerImpl) composer7).skipToGroupEnd();
                    break;
                }
            case 7:
                ContentScope TextButton8 = (ContentScope) obj;
                Composer composer8 = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !((ComposerImpl) composer8).isSkipping()) {
                    // Locale.ROOT keeps the upper-casing the same on every device; under a Turkish
                    // default locale, for example, a lowercase i would otherwise become a dotted
                    // capital.
                    String cancelText = StringResources.stringResource(composer8, R.string.cancel).toUpperCase(Locale.ROOT);
                    CompositionLocalKey typographyKey2 = LocalTypography.INSTANCE;
                    ComposerImpl composerImpl3 = (ComposerImpl) composer8;
                    // The uppercaseButtonStyle is applied on top of text that has already been
                    // upper-cased in code, so both the string and the style take part in the final
                    // look.
                    TextStyleHolder uppercaseButtonStyle = ((TypographyHolder) composerImpl3.consume(typographyKey2)).uppercaseButtonStyle;
                    TextComposable.text(cancelText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, uppercaseButtonStyle, composer8, 0, 0, 131070);
                    break;
                } else {
                    ((ComposerImpl) composer8).skipToGroupEnd();
                    break;
                }
            case 8:
                ContentScope TextButton9 = (ContentScope) obj;
                Composer composer9 = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !((ComposerImpl) composer9).isSkipping()) {
                    // Indexes 8, 9 and 10 share one pattern: a localized label in
                    // ThemeColors.primary using a copy of bodyStyle with
                    // TextOverflowValues.ellipsis passed as the overflow argument. Index 8 uses
                    // backToSignIn.
                    String backText = StringResources.stringResource(composer9, R.string.backToSignIn);
                    CompositionLocalKey typographyKey3 = LocalTypography.INSTANCE;
                    ComposerImpl composerImpl4 = (ComposerImpl) composer9;
                    // copy builds a new style from the typography's bodyStyle, so the shared
                    // typography value is passed in as the base and only this label gets the
                    // ellipsis overflow.
                    TextStyleHolder bodyStyle3 = TextStyleHolder.copy(((TypographyHolder) composerImpl4.consume(typographyKey3)).bodyStyle, 0L, 0L, TextOverflowValues.ellipsis, null, 0L, 0L, null, 16777211);
                    long backColor = ThemeColors.primary;
                    TextComposable.text(backText, null, backColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle3, composer9, 384, 0, 131066);
                    break;
                } else {
                    ((ComposerImpl) composer9).skipToGroupEnd();
                    break;
                }
            case 9:
                ContentScope TextButton10 = (ContentScope) obj;
                Composer composer10 = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !((ComposerImpl) composer10).isSkipping()) {
                    // Index 9 uses the same primary-colored, ellipsis body style for the logout
                    // label.
                    String logoutText = StringResources.stringResource(composer10, R.string.logout);
                    CompositionLocalKey typographyKey4 = LocalTypography.INSTANCE;
                    ComposerImpl composerImpl5 = (ComposerImpl) composer10;
                    TextStyleHolder bodyStyle4 = TextStyleHolder.copy(((TypographyHolder) composerImpl5.consume(typographyKey4)).bodyStyle, 0L, 0L, TextOverflowValues.ellipsis, null, 0L, 0L, null, 16777211);
                    long logoutColor = ThemeColors.primary;
                    TextComposable.text(logoutText, null, logoutColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle4, composer10, 384, 0, 131066);
                    break;
                } else {
                    ((ComposerImpl) composer10).skipToGroupEnd();
                    break;
                }
            case 10:
                ContentScope TextButton11 = (ContentScope) obj;
                Composer composer11 = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !((ComposerImpl) composer11).isSkipping()) {
                    // Index 10 uses the cancel resource, styled like the back-to-sign-in and
                    // logout labels and not like index 2.
                    String linkText = StringResources.stringResource(composer11, R.string.cancel);
                    CompositionLocalKey typographyKey5 = LocalTypography.INSTANCE;
                    ComposerImpl composerImpl6 = (ComposerImpl) composer11;
                    TextStyleHolder bodyStyle5 = TextStyleHolder.copy(((TypographyHolder) composerImpl6.consume(typographyKey5)).bodyStyle, 0L, 0L, TextOverflowValues.ellipsis, null, 0L, 0L, null, 16777211);
                    long linkColor = ThemeColors.primary;
                    TextComposable.text(linkText, null, linkColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle5, composer11, 384, 0, 131066);
                    break;
                } else {
                    ((ComposerImpl) composer11).skipToGroupEnd();
                    break;
                }
            case 11:
                ContentScope TextButton12 = (ContentScope) obj;
                Composer composer12 = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !((ComposerImpl) composer12).isSkipping()) {
                    // Indexes 11 and 13 both draw the localized ok label with defaults, the same
                    // as the okDialog helper.
                    TextComposable.text(StringResources.stringResource(composer12, R.string.ok), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer12, 0, 0, 262142);
                    break;
                } else {
                    ((ComposerImpl) composer12).skipToGroupEnd();
                    break;
                }
            case 12:
                ContentScope TextButton13 = (ContentScope) obj;
                Composer composer13 = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !((ComposerImpl) composer13).isSkipping()) {
                    TextComposable.text(StringResources.stringResource(composer13, R.string.cancel), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer13, 0, 0, 262142);
                    break;
                } else {
                    ((ComposerImpl) composer13).skipToGroupEnd();
                    break;
                }
            case 13:
                ContentScope TextButton14 = (ContentScope) obj;
                Composer composer14 = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !((ComposerImpl) composer14).isSkipping()) {
                    TextComposable.text(StringResources.stringResource(composer14, R.string.ok), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer14, 0, 0, 262142);
                    break;
                } else {
                    ((ComposerImpl) composer14).skipToGroupEnd();
                    break;
                }
            case 14:
                ContentScope TextButton15 = (ContentScope) obj;
                Composer composer15 = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !((ComposerImpl) composer15).isSkipping()) {
                    TextComposable.text(StringResources.stringResource(composer15, R.string.cancel), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer15, 0, 0, 262142);
                    break;
                } else {
                    ((ComposerImpl) composer15).skipToGroupEnd();
                    break;
                }
            case 15:
                // Index 15 draws a centered message row for a lazy list: a full-width box 100 high
                // holding the no-acknowledgement-history text.
                SectionContext LazyColumn = (SectionContext) obj;
                Composer composer16 = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !((ComposerImpl) composer16).isSkipping()) {
                    // fillMaxWidth is applied first and height second, so the box spans the row
                    // and then takes the fixed height of 100.
                    Modifier fillHeight = SizeModifiers.height(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f), 100);
                    LayoutPolicy layoutPolicy = BoxMeasurePolicy.create(ArrangementValues.center, false);
                    ComposerImpl composerImpl7 = (ComposerImpl) composer16;
                    // The compound key hash and the current composition-local map are captured
                    // before the node opens so they can be written into it.
                    int hashCode = Long.hashCode(composerImpl7.compoundKeyHash);
                    CompositionLocalMap localMap = composerImpl7.currentCompositionLocalMap();
                    Modifier fillHeightComposed = androidx.compose.ui.b.c(composer16, fillHeight);
                    ComposeNodeFactory.INSTANCE.getClass();
                    Function0 nodeFactory = d.b;
                    // startReusableNode opens the box. When the composer is inserting, that is,
                    // this spot is being composed for the first time, a new node is made from the
                    // factory; otherwise the node already there is reused.
                    composerImpl7.startReusableNode();
                    if (composerImpl7.inserting) {
                        composerImpl7.createNode(nodeFactory);
                    } else {
                        composerImpl7.useNode();
                    }
                    // The node receives, in order, the center box policy, the local map, the key
                    // hash, an init step, and the composed modifier. These must all come before
                    // the children are emitted.
                    ComposerUpdater.set(composer16, d.f, layoutPolicy);
                    ComposerUpdater.set(composer16, d.e, localMap);
                    ComposerUpdater.setInt(composer16, hashCode, d.g);
                    ComposerUpdater.init(composer16, d.h_2);
                    ComposerUpdater.set(composer16, d.d, fillHeightComposed);
                    String noHistoryText = StringResources.stringResource(composer16, R.string.noAcknowledgementHistory);
                    CompositionLocalKey typographyKey6 = LocalTypography.INSTANCE;
                    ComposerImpl composerImpl8 = (ComposerImpl) composer16;
                    // The message uses titleStyle from the typography local and the
                    // onSurfaceVariant color from the color scheme, both read at draw time.
                    TextStyleHolder titleStyle = ((TypographyHolder) composerImpl8.consume(typographyKey6)).titleStyle;
                    long bodyColor = ((ColorScheme) composerImpl8.consume(ColorsLocal.INSTANCE)).onSurfaceVariant;
                    TextComposable.text(noHistoryText, null, bodyColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer16, 0, 0, 131066);
                    // Closes the box opened by startReusableNode. Every emitted child between the
                    // two calls becomes a child of that box, and leaving out endNode would leave
                    // the node group unbalanced.
                    composerImpl7.endNode(true);
                    break;
                } else {
                    ((ComposerImpl) composer16).skipToGroupEnd();
                    break;
                }
            case 16:
                // Index 16 builds the same 100-high, full-width, centered box as index 15, but
                // holds a progress indicator in place of text.
                SectionContext LazyColumn2 = (SectionContext) obj;
                Composer composer17 = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !((ComposerImpl) composer17).isSkipping()) {
                    Modifier fillHeight2 = SizeModifiers.height(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f), 100);
                    LayoutPolicy layoutPolicy2 = BoxMeasurePolicy.create(ArrangementValues.center, false);
                    ComposerImpl composerImpl9 = (ComposerImpl) composer17;
                    int hashCode2 = Long.hashCode(composerImpl9.compoundKeyHash);
                    CompositionLocalMap localMap2 = composerImpl9.currentCompositionLocalMap();
                    Modifier fillHeightComposed2 = androidx.compose.ui.b.c(composer17, fillHeight2);
                    ComposeNodeFactory.INSTANCE.getClass();
                    Function0 nodeFactory2 = d.b;
                    composerImpl9.startReusableNode();
                    if (composerImpl9.inserting) {
                        composerImpl9.createNode(nodeFactory2);
                    } else {
                        composerImpl9.useNode();
                    }
                    ComposerUpdater.set(composer17, d.f, layoutPolicy2);
                    ComposerUpdater.set(composer17, d.e, localMap2);
                    ComposerUpdater.setInt(composer17, hashCode2, d.g);
                    ComposerUpdater.init(composer17, d.h_2);
                    ComposerUpdater.set(composer17, d.d, fillHeightComposed2);
                    // All the progress-indicator arguments are zeros or null, so it draws with its
                    // own defaults.
                    LoadingIndicator.progressIndicator(null, 0L, 0.0f, 0L, 0, 0.0f, composer17, 0, 63);
                    composerImpl9.endNode(true);
                    break;
                } else {
                    ((ComposerImpl) composer17).skipToGroupEnd();
                    break;
                }
            case 17:
                // Index 17 draws the acknowledgement-history header as plain children in the
                // calling lazy-list scope, with no wrapping node: spacers, a divider and two
                // texts, stacked by whatever layout holds them.
                SectionContext LazyColumn3 = (SectionContext) obj;
                Composer composer18 = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !((ComposerImpl) composer18).isSkipping()) {
                    // Spacer heights go 24 before the divider, 16 after it, 8 between header and
                    // disclaimer, and 12 at the end.
                    SpacerComposable.spacer(composer18, SizeModifiers.height(modifierCompanion, 24));
                    // The value 16 is reused both for the divider's and the texts' padding and for
                    // the spacer after the divider, so changing it moves all of them together.
                    float padding = 16;
                    ModifierUtils.divider(ModifierUtils.padding(modifierCompanion, padding, 0.0f, 2), 0.0f, 0L, composer18, 6, 6);
                    SpacerComposable.spacer(composer18, SizeModifiers.height(modifierCompanion, padding));
                    String historyText = StringResources.stringResource(composer18, R.string.acknowledgementHistory);
                    CompositionLocalKey typographyKey7 = LocalTypography.INSTANCE;
                    ComposerImpl composerImpl10 = (ComposerImpl) composer18;
                    // The header style is a copy of headerStyle with clip passed as the overflow
                    // argument.
                    TextStyleHolder headerStyle = TextStyleHolder.copy(((TypographyHolder) composerImpl10.consume(typographyKey7)).headerStyle, 0L, 0L, TextOverflowValues.clip, null, 0L, 0L, null, 16777211);
                    TextComposable.text(historyText, ModifierUtils.padding(modifierCompanion, padding, 0.0f, 2), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, headerStyle, composer18, 48, 0, 131068);
                    SpacerComposable.spacer(composer18, SizeModifiers.height(modifierCompanion, 8));
                    // The disclaimer is a formatted resource. The localized app name is resolved
                    // first and passed as its only format argument.
                    String disclaimerText = StringResources.stringResourceWithArgs(R.string.acknowledgementHistoryDisclaimer, new Object[]{StringResources.stringResource(composer18, R.string.app_name)}, composer18);
                    TextStyleHolder bodyStyle6 = ((TypographyHolder) composerImpl10.consume(typographyKey7)).bodyStyle;
                    long disclaimerColor = ((ColorScheme) composerImpl10.consume(ColorsLocal.INSTANCE)).onSurfaceVariant;
                    // The disclaimer fills the width, is padded with the same 16, and is colored
                    // onSurfaceVariant with bodyStyle from the typography local.
                    TextComposable.text(disclaimerText, ModifierUtils.padding(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f), padding, 0.0f, 2), disclaimerColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle6, composer18, 48, 0, 131064);
                    SpacerComposable.spacer(composer18, SizeModifiers.height(modifierCompanion, 12));
                    break;
                } else {
                    ((ComposerImpl) composer18).skipToGroupEnd();
                    break;
                }
            case 18:
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj;
                Composer composer19 = (Composer) obj2;
                ((Number) obj3).intValue();
                break;
            case 19:
                ContentScope TextButton16 = (ContentScope) obj;
                Composer composer20 = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !((ComposerImpl) composer20).isSkipping()) {
                    // Index 19 draws the localized gotIt label with default text arguments.
                    TextComposable.text(StringResources.stringResource(composer20, R.string.gotIt), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer20, 0, 0, 262142);
                    break;
                } else {
                    ((ComposerImpl) composer20).skipToGroupEnd();
                    break;
                }
            case 20:
                // Index 20 draws a support card row: the icon, a weighted column of two texts, and
                // a trailing arrow.
                ComposeScopeRef Card = (ComposeScopeRef) obj;
                Composer composer21 = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !((ComposerImpl) composer21).isSkipping()) {
                    Modifier fillWidth = SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f);
                    // ReceiptSpacing.spacing is used twice, for the padding on every side and for
                    // the gap between the row's children.
                    float cardSpacing = ReceiptSpacing.spacing;
                    Modifier padded = ModifierUtils.paddingAll(fillWidth, cardSpacing);
                    Alignment verticalCenter = ArrangementValues.verticalCenter;
                    // The row centers its children vertically, so the 28-sized icon, the two-line
                    // column and the arrow line up on one axis.
                    RowPolicy rowPolicy = RowMeasurePolicy.create(DpUtils.spacedBy(cardSpacing), verticalCenter, composer21, 54);
                    ComposerImpl composerImpl11 = (ComposerImpl) composer21;
                    int hashCode3 = Long.hashCode(composerImpl11.compoundKeyHash);
                    CompositionLocalMap localMap3 = composerImpl11.currentCompositionLocalMap();
                    Modifier paddedComposed = androidx.compose.ui.b.c(composer21, padded);
                    ComposeNodeFactory.INSTANCE.getClass();
                    Function0 nodeFactory3 = d.b;
                    // Opens the outer row node the same way as the box in index 15, keeping the
                    // setters in local variables so the inner column can reuse them.
                    composerImpl11.startReusableNode();
                    if (composerImpl11.inserting) {
                        composerImpl11.createNode(nodeFactory3);
                    } else {
                        composerImpl11.useNode();
                    }
                    NodeSetter setPolicy = d.f;
                    ComposerUpdater.set(composer21, setPolicy, rowPolicy);
                    NodeSetter setLocals = d.e;
                    ComposerUpdater.set(composer21, setLocals, localMap3);
                    Integer hashKey = hashCode3;
                    NodeSetter setHash = d.g;
                    ComposerUpdater.setInt(composer21, hashKey, setHash);
                    NodeUpdate applyUpdate = d.h_2;
                    ComposerUpdater.init(composer21, applyUpdate);
                    NodeSetter setModifier = d.d;
                    ComposerUpdater.set(composer21, setModifier, paddedComposed);
                    // The support agent icon is built once and then kept in the cache
                    ImageSource supportIcon = IconCache.supportAgent;
                    // While IconCache.supportAgent is non-null, none of the path code below runs.
                    // An edit to these paths therefore has no effect in a process that already
                    // built and stored the icon.
                    if (supportIcon == null) {
                        // The builder uses a 24 by 24 size and viewport, so every path coordinate
                        // below lies in a 0 to 24 space.
                        ImageBuilder builder = new ImageBuilder("Outlined.SupportAgent", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        EmptyList emptyClipPath = PathDefaults.EMPTY;
                        long fillColor;
                        // One color, ColorValues.black, is captured in fillColor and reused for
                        // all four path fills.
                        SolidFill fill = new SolidFill(fillColor = ColorValues.black);
                        // The first path starts at (21, 12.22) and traces the large outline with
                        // absolute and relative curves and lines, ending with close at its start.
                        PathBuilder outline = ComposeHelpers.pathStartingAt(21.0F, 12.22F);
                        outline.curveTo(21.0F, 6.73F, 16.74F, 3.0F, 12.0F, 3.0F);
                        outline.curveToRelative(-4.69F, 0.0F, -9.0F, 3.65F, -9.0F, 9.28F);
                        outline.curveTo(2.4F, 12.62F, 2.0F, 13.26F, 2.0F, 14.0F);
                        outline.verticalLineToRelative(2.0F);
                        outline.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        outline.horizontalLineToRelative(1.0F);
                        outline.verticalLineToRelative(-6.1F);
                        outline.curveToRelative(0.0F, -3.87F, 3.13F, -7.0F, 7.0F, -7.0F);
                        // The reflective curve mirrors the previous control point, which continues
                        // the arc begun by the curve before it.
                        outline.reflectiveCurveToRelative(7.0F, 3.13F, 7.0F, 7.0F);
                        outline.verticalLineTo(19.0F);
                        outline.horizontalLineToRelative(-8.0F);
                        outline.verticalLineToRelative(2.0F);
                        outline.horizontalLineToRelative(8.0F);
                        outline.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        outline.verticalLineToRelative(-1.22F);
                        outline.curveToRelative(0.59F, -0.31F, 1.0F, -0.92F, 1.0F, -1.64F);
                        outline.verticalLineToRelative(-2.3F);
                        outline.curveTo(22.0F, 13.14F, 21.59F, 12.53F, 21.0F, 12.22F);
                        outline.close();
                        ImageBuilder.addPath(builder, outline.nodes, fill);
                        SolidFill leftEyeFill = new SolidFill(fillColor);
                        // Draws a circle of radius 1 centered at (9, 13). The path moves to (9,
                        // 13), shifts to (8, 13), arcs by +2 to (10, 13), then arcs by -2 back to
                        // (8, 13), making two half circles.
                        ArrayList leftEyePath = new ArrayList<>(32);
                        leftEyePath.add(new MoveToNode(9.0F, 13.0F));
                        leftEyePath.add(new RelativeMoveToNode(-1.0F, 0.0F));
                        leftEyePath.add(new RelativeArcToNode(1.0F, 1.0F, 0.0F, true, true, 2.0F, 0.0F));
                        leftEyePath.add(new RelativeArcToNode(1.0F, 1.0F, 0.0F, true, true, -2.0F, 0.0F));
                        ImageBuilder.addPath(builder, leftEyePath, leftEyeFill);
                        SolidFill rightEyeFill = new SolidFill(fillColor);
                        // Uses the same two arcs as the first circle, but starts at (15, 13), so
                        // this circle is centered at (15, 13).
                        ArrayList rightEyePath = new ArrayList<>(32);
                        rightEyePath.add(new MoveToNode(15.0F, 13.0F));
                        rightEyePath.add(new RelativeMoveToNode(-1.0F, 0.0F));
                        rightEyePath.add(new RelativeArcToNode(1.0F, 1.0F, 0.0F, true, true, 2.0F, 0.0F));
                        rightEyePath.add(new RelativeArcToNode(1.0F, 1.0F, 0.0F, true, true, -2.0F, 0.0F));
                        ImageBuilder.addPath(builder, rightEyePath, rightEyeFill);
                        SolidFill hairFill = new SolidFill(fillColor);
                        // A closed shape that starts at (18, 11.03), runs through two absolute and
                        // two relative curves back to (18, 11.03), then ends with CloseNode.
                        ArrayList hairPath = new ArrayList<>(32);
                        hairPath.add(new MoveToNode(18.0F, 11.03F));
                        hairPath.add(new CurveToNode(17.52F, 8.18F, 15.04F, 6.0F, 12.05F, 6.0F));
                        hairPath.add(new RelativeCurveToNode(-3.03F, 0.0F, -6.29F, 2.51F, -6.03F, 6.45F));
                        hairPath.add(new RelativeCurveToNode(2.47F, -1.01F, 4.33F, -3.21F, 4.86F, -5.89F));
                        hairPath.add(new CurveToNode(12.19F, 9.19F, 14.88F, 11.0F, 18.0F, 11.03F));
                        hairPath.add(CloseNode.INSTANCE);
                        ImageBuilder.addPath(builder, hairPath, hairFill);
                        // build turns the four paths into one image, which is then stored in the
                        // cache field so later draws skip all of the above.
                        supportIcon = builder.build();
                        IconCache.supportAgent = supportIcon;
                    }
                    long iconColor = ThemeColors.primary;
                    // The icon is drawn at size 28 with the content description "Support" and
                    // ThemeColors.primary. The same color value, kept in iconColor, is also used
                    // for the description text and the arrow.
                    IconComposable.icon(supportIcon, "Support", SizeModifiers.size(modifierCompanion, 28), iconColor, composer21, 3504, 0);
                    if (!(1.0F > 0.0)) {
                        Preconditions.invalidArgument("invalid weight; must be greater than zero");
                    }
                    // The weight of 1.0 lets the text column take the width left over in the row
                    // after the icon and the arrow.
                    WeightModifier weight = new WeightModifier(1.0F, true);
                    // The column uses DpUtils.defaultArrangement and start alignment, and its node
                    // is nested inside the open row.
                    ColumnPolicy columnPolicy = ColumnMeasurePolicy.create(DpUtils.defaultArrangement, ArrangementValues.start, composer21, 0);
                    ComposerImpl composerImpl12 = (ComposerImpl) composer21;
                    int hashCode4 = Long.hashCode(composerImpl12.compoundKeyHash);
                    CompositionLocalMap localMap4 = composerImpl12.currentCompositionLocalMap();
                    Modifier weightedModifier = androidx.compose.ui.b.c(composer21, weight);
                    // The column reuses the row's node factory and setters, but with its own
                    // policy, local map, key hash and the weight modifier.
                    composerImpl12.startReusableNode();
                    if (composerImpl12.inserting) {
                        composerImpl12.createNode(nodeFactory3);
                    } else {
                        composerImpl12.useNode();
                    }
                    ComposerUpdater.set(composer21, setPolicy, columnPolicy);
                    ComposerUpdater.set(composer21, setLocals, localMap4);
                    // updateCompositeKey receives the column's key hash together with both the
                    // hash setter and the init step, so these two writes happen in one call.
                    ComposeHelpers.updateCompositeKey(hashCode4, composer21, setHash, composer21, applyUpdate);
                    ComposerUpdater.set(composer21, setModifier, weightedModifier);
                    String whatsappText = StringResources.stringResource(composer21, R.string.whatsappSupport);
                    CompositionLocalKey typographyKey8 = LocalTypography.INSTANCE;
                    ComposerImpl composerImpl13 = (ComposerImpl) composer21;
                    TextStyleHolder subtitleStyle = ((TypographyHolder) composerImpl13.consume(typographyKey8)).subtitleStyle;
                    TextOverflowValues overflow = TextOverflowValues.visible;
                    long accentColor = ThemeColors.accent;
                    // The support title uses accent color, subtitleStyle and visible overflow, so
                    // text that does not fit spills out instead of being cut.
                    TextComposable.text(whatsappText, null, accentColor, 0L, overflow, 0L, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer21, 1573248, 0, 131002);
                    // The description uses the primary color and bodyStyle and sits under the
                    // title because both are children of the column.
                    TextComposable.text(StringResources.stringResource(composer21, R.string.whatsappSupportDescription), null, iconColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((TypographyHolder) composerImpl13.consume(typographyKey8)).bodyStyle, composer21, 384, 0, 131066);
                    // This first endNode closes the column, since composerImpl11 and
                    // composerImpl12 are the same composer. The arrow after it therefore becomes a
                    // child of the row, not of the column.
                    composerImpl11.endNode(true);
                    // The arrow is a literal string in headerStyle and the primary color, so it is
                    // not translated.
                    TextComposable.text("→", null, iconColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((TypographyHolder) composerImpl13.consume(typographyKey8)).headerStyle, composer21, 390, 0, 131066);
                    // The second endNode closes the row. Removing either of the two calls would
                    // break the node nesting.
                    composerImpl11.endNode(true);
                    break;
                } else {
                    ((ComposerImpl) composer21).skipToGroupEnd();
                    break;
                }
            case 21:
                ContentScope TextButton17 = (ContentScope) obj;
                Composer composer22 = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !((ComposerImpl) composer22).isSkipping()) {
                    // Index 21 draws a literal, untranslated "Dismiss" with default styling.
                    TextComposable.text("Dismiss", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer22, 6, 0, 262142);
                    break;
                } else {
                    ((ComposerImpl) composer22).skipToGroupEnd();
                    break;
                }
            // Each of these cases returns its helper's Unit directly. The helpers repeat the same
            // skip test themselves.
            case 22:
                return cancelDialog(obj, obj2, obj3);
            case 23:
                return cancelDialogAlt(obj, obj2, obj3);
            case 24:
                return closeDialog(obj, obj2, obj3);
            case 25:
                return okDialog(obj, obj2, obj3);
            case 26:
                return downloadFromWebsiteDialog(obj, obj2, obj3);
            case 27:
                return installFromPlayStoreDialog(obj, obj2, obj3);
            case 28:
                return skipDialog(obj, obj2, obj3);
            default:
                // The default branch serves index 29, HOW_TO_CONNECT_PRINTER, and any other index
                // not listed above. It draws a column padded by 16 whose children are spaced 8
                // apart.
                ComposeScopeRef Card2 = (ComposeScopeRef) obj;
                Composer composer23 = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !((ComposerImpl) composer23).isSkipping()) {
                    Modifier padded2 = ModifierUtils.paddingAll(modifierCompanion, 16);
                    // spacedBy(8) sets the gap between the five texts, so no spacers are needed
                    // between them.
                    ColumnPolicy columnPolicy2 = ColumnMeasurePolicy.create(DpUtils.spacedBy(8), ArrangementValues.start, composer23, 6);
                    ComposerImpl composerImpl14 = (ComposerImpl) composer23;
                    int hashCode5 = Long.hashCode(composerImpl14.compoundKeyHash);
                    CompositionLocalMap localMap5 = composerImpl14.currentCompositionLocalMap();
                    Modifier paddedComposed2 = androidx.compose.ui.b.c(composer23, padded2);
                    ComposeNodeFactory.INSTANCE.getClass();
                    Function0 nodeFactory4 = d.b;
                    composerImpl14.startReusableNode();
                    if (composerImpl14.inserting) {
                        composerImpl14.createNode(nodeFactory4);
                    } else {
                        composerImpl14.useNode();
                    }
                    // The same node setup order as the box in index 15: policy, locals, key hash,
                    // init step, and then the modifier.
                    ComposerUpdater.set(composer23, d.f, columnPolicy2);
                    ComposerUpdater.set(composer23, d.e, localMap5);
                    ComposerUpdater.setInt(composer23, hashCode5, d.g);
                    ComposerUpdater.init(composer23, d.h_2);
                    ComposerUpdater.set(composer23, d.d, paddedComposed2);
                    // Only the heading is a localized resource; it uses headerStyle with visible
                    // overflow.
                    String howToText = StringResources.stringResource(composer23, R.string.howToConnectPrinter);
                    CompositionLocalKey typographyKey9 = LocalTypography.INSTANCE;
                    ComposerImpl composerImpl15 = (ComposerImpl) composer23;
                    TextStyleHolder headerStyle3 = ((TypographyHolder) composerImpl15.consume(typographyKey9)).headerStyle;
                    TextComposable.text(howToText, null, 0L, 0L, TextOverflowValues.visible, 0L, null, 0L, 0, false, 0, 0, null, headerStyle3, composer23, 1572864, 0, 131006);
                    TextStyleHolder captionStyle = ((TypographyHolder) composerImpl15.consume(typographyKey9)).captionStyle;
                    // The three bullet lines are literal English strings in captionStyle, so they
                    // are not translated with the rest of the interface.
                    TextComposable.text("• Bluetooth: Pair your printer in Android settings first, then scan. All paired devices will be shown.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, captionStyle, composer23, 6, 0, 131070);
                    TextStyleHolder captionStyle2 = ((TypographyHolder) composerImpl15.consume(typographyKey9)).captionStyle;
                    TextComposable.text("• Network: Connect your printer to the same WiFi network, then scan or add manually", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, captionStyle2, composer23, 6, 0, 131070);
                    TextStyleHolder captionStyle3 = ((TypographyHolder) composerImpl15.consume(typographyKey9)).captionStyle;
                    TextComposable.text("• POS: Built-in thermal printers on POS machines will be detected automatically when you scan", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, captionStyle3, composer23, 6, 0, 131070);
                    // The last bullet is set apart by using bodyStyle and the onSurface color from
                    // the color scheme in place of the caption style.
                    String examplesText = "• Look for names like: BTprinter, Thermal, POS, Receipt, ZJ, MG, RPP, etc.";
                    TextStyleHolder bodyStyle8 = ((TypographyHolder) composerImpl15.consume(typographyKey9)).bodyStyle;
                    long examplesColor = ((ColorScheme) composerImpl15.consume(ColorsLocal.INSTANCE)).onSurface;
                    TextComposable.text(examplesText, null, examplesColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle8, composer23, 6, 0, 131066);
                    // Closes the column so the five texts stay its children.
                    composerImpl14.endNode(true);
                    break;
                } else {
                    ((ComposerImpl) composer23).skipToGroupEnd();
                    break;
                }
        }
        // Reached by every case that breaks out of the switch, including a skipped redraw. The
        // returned value is always Unit.
        return unit;
    }
}
