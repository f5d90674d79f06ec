/*
 * Composes a language picker from two tables, one composable that draws a single selectable
 * option, and one that hosts the whole screen. The first table lists thirteen language codes with
 * native display names, and the second holds continue-button labels for the same codes. The screen
 * resolves a LanguageViewModel, keeps two remembered states and starts an effect keyed on the view
 * model's suggested language. It then passes the states, the view model and its click action to
 * AuthScreenLayout through a content lambda. LanguageOption only reports taps through its
 * ClickAction, and the caller decides which option is selected.
 */
package com.calnelin.app.screens.languageSelection;

import androidx.compose.ui.node.d;

import com.calnelin.app.components.AuthScreenLayoutKt;
import com.calnelin.app.viewModels.LanguageViewModel;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.b;

import unnamed.AlignmentValues;
import unnamed.BinaryFunction;
import unnamed.BoxAlignment;
import unnamed.BoxMeasurePolicy;
import unnamed.ClassReference;
import unnamed.ClickAction;
import unnamed.CollectionFactory;
import unnamed.ColorUtils;
import unnamed.ColorValue;
import unnamed.ComposableLambda;
import unnamed.ComposeCompositionLocals;
import unnamed.ComposeLambdaAction;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ComposerStatics;
import unnamed.ComposerUpdater;
import unnamed.CompositionDefaultsSupplier;
import unnamed.CompositionLocalMap;
import unnamed.CreationExtras;
import unnamed.CreationExtrasEmpty;
import unnamed.DefaultFactoryOwner;
import unnamed.DispatchLambda;
import unnamed.DpConstraint;
import unnamed.DpUnit;
import unnamed.EffectsKt;
import unnamed.LambdaCapture;
import unnamed.Language;
import unnamed.LanguageSelectionContent;
import unnamed.LocalStoreOwnerProvider;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.ModifierPadding;
import unnamed.ModifierUtils;
import unnamed.MutableStateRef;
import unnamed.NodeCompanion;
import unnamed.ScopeUpdater;
import unnamed.SpacerBlock;
import unnamed.StoreOwner;
import unnamed.SwitchComposable;
import unnamed.TextAlignment;
import unnamed.TextBlock;
import unnamed.TextOverflowValues;
import unnamed.TextStyle2;
import unnamed.ThemeColors;
import unnamed.TypographyLocal;
import unnamed.TypographyScheme;
import unnamed.ViewModelResolver;

/**
 * Both tables use the same thirteen codes in the same order, so a code added to one needs a
 * matching entry in the other.
 */
public abstract class LanguageSelectionScreenKt {
    // Supported languages: code and native display name.
    public static final List<Language> languages = CollectionFactory.listOf(new Language[]{new Language("en", "English"), new Language("hi", "\u0939\u093f\u0902\u0926\u0940"), new Language("te", "\u0c24\u0c46\u0c32\u0c41\u0c17\u0c41"), new Language("mr", "\u092e\u0930\u093e\u0920\u0940"), new Language("kn", "\u0c95\u0ca8\u0ccd\u0ca8\u0ca1"), new Language("or", "\u0b13\u0b21\u0b3f\u0b06"), new Language("ta", "\u0ba4\u0bae\u0bbf\u0bb4\u0bcd"), new Language("bn", "\u09ac\u09be\u0982\u09b2\u09be"), new Language("gu", "\u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0"), new Language("pa", "\u0a2a\u0a70\u0a1c\u0a3e\u0a2c\u0a40"), new Language("ml", "\u0d2e\u0d32\u0d2f\u0d3e\u0d33\u0d02"), new Language("as", "\u0985\u09b8\u09ae\u09c0\u09af\u09bc\u09be"), new Language("ur", "\u0627\u0631\u062f\u0648")});
    // Localized label of the continue button, keyed by language code.
    public static final Object continueLabels = b.t(new Pair[]{new Pair<>("en", "Continue"), new Pair<>("hi", "\u091c\u093e\u0930\u0940 \u0930\u0916\u0947\u0902"), new Pair<>("te", "\u0c15\u0c4a\u0c28\u0c38\u0c3e\u0c17\u0c3f\u0c02\u0c1a\u0c41"), new Pair<>("mr", "\u092a\u0941\u0922\u0947 \u091a\u0932\u093e"), new Pair<>("kn", "\u0cae\u0cc1\u0c82\u0ca6\u0cc1\u0cb5\u0cb0\u0cbf\u0cb8\u0cbf"), new Pair<>("or", "\u0b1c\u0b3e\u0b30\u0b3f \u0b30\u0b16\u0b28\u0b4d\u0b24\u0b41"), new Pair<>("ta", "\u0ba4\u0bca\u0b9f\u0bb0\u0bb5\u0bc1\u0bae\u0bcd"), new Pair<>("bn", "\u099a\u09be\u09b2\u09bf\u09af\u09bc\u09c7 \u09af\u09be\u09a8"), new Pair<>("gu", "\u0a9a\u0abe\u0ab2\u0ac1 \u0ab0\u0abe\u0a96\u0acb"), new Pair<>("pa", "\u0a1c\u0a3e\u0a30\u0a40 \u0a30\u0a71\u0a16\u0a4b"), new Pair<>("ml", "\u0d24\u0d41\u0d1f\u0d30\u0d41\u0d15"), new Pair<>("as", "\u0985\u09ac\u09cd\u09af\u09be\u09b9\u09a4 \u09f0\u09be\u0996\u0995"), new Pair<>("ur", "\u062c\u0627\u0631\u06cc \u0631\u06a9\u06be\u06cc\u06ba")});

    public static final void LanguageOption(String label, boolean selected, ClickAction clickAction, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1880791349);
        // Change bits are 4 or 2 for label, 32 or 16 for selected, and 256 or 128 for the action.
        // The mask 147 keeps bits 1, 2, 16 and 128, so with all three unchanged and i = 0 the
        // value is 146 and the body may be skipped.
        int dirty = i | (composerImpl.changed(label) ? 4 : 2) | (composerImpl.changedBoolean(selected) ? 32 : 16) | (composerImpl.changedInstance(clickAction) ? 256 : 128);
        if ((dirty & 147) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // One shape is shared by clip, background and border, so the fill and the outline
            // follow the same rounded edge as the clip.
            DpConstraint shape = DpUnit.roundedCorner(20);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // Selected options get a filled background, the others an outline.
            Modifier modifier = ModifierUtils.padding(ModifierUtils.clickable(SwitchComposable.clip(ModifierUtils.paddingDefault(modifierCompanion, 4, 0.0f, 2), shape).then(selected ? ColorUtils.background(modifierCompanion, ThemeColors.selectedBackground, shape) : ModifierPadding.border(modifierCompanion, 1, ThemeColors.outline, shape)),
                    false, null, null, clickAction, 15), 16, 10);
            BoxAlignment measurePolicy = BoxMeasurePolicy.remember(AlignmentValues.center, false);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.b.c(composerImpl, modifier);
            NodeCompanion.INSTANCE.getClass();
            ClickAction nodeFactory = d.b;
            composerImpl.startReusableNode();
            // A new node is created while the composer is inserting, and the existing one is
            // reused otherwise. The setters that follow run in both cases.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerUpdater.set(composerImpl, d.f, measurePolicy);
            ComposerUpdater.set(composerImpl, d.e, localMap);
            ComposerUpdater.setCompositeKeyHash(composerImpl, hashCode, d.g);
            ComposerUpdater.update(composerImpl, d.h_2);
            ComposerUpdater.set(composerImpl, d.d, materialized);
            TextStyle2 textStyle = ((TypographyScheme) composerImpl.consume(TypographyLocal.current)).body;
            TextOverflowValues weight = selected ? TextOverflowValues.emphasized : TextOverflowValues.regular;
            // The selected flag picks both the color and the weight chosen just above. dirty & 14
            // forwards only the label's change bits to the text call.
            TextBlock.text(label, null, selected ? ColorValue.selectedText : ThemeColors.onSurface, 0L, weight, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, textStyle, composerImpl, dirty & 14, 0,
                    129978);
            // endGroup(true) closes the node group opened by startReusableNode.
            composerImpl.endGroup(true);
        }
        ScopeUpdater u = composerImpl.endRestartGroup();
        if (u != null) {
            // The restart runs the option again with the same label, selection, action and flags.
            u.restart = new ComposeLambdaAction(label, selected, clickAction, i);
        }
    }

    public static final void LanguageSelectionScreen(LanguageViewModel languageViewModel, ClickAction clickAction, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1108307192);
        // The view model bit is always 2 here, so skipping depends only on the click action (16
        // when unchanged), bit 1 of i being clear and the composer allowing it. For example, i = 0
        // with an unchanged action gives 18 under the mask 19.
        if (((i | 2 | (composerImpl.changedInstance(clickAction) ? 32 : 16)) & 19) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            // Bit 1 of i with valid defaults keeps the passed view model. Otherwise the passed one
            // is replaced by one resolved from the nearest store owner through the Hilt factory.
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            } else {
                StoreOwner owner = LocalStoreOwnerProvider.getCurrent(composerImpl);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                dagger.hilt.android.internal.lifecycle.a factory = ModifierPadding.hiltViewModelFactory(owner, composerImpl);
                CreationExtras extras = owner instanceof DefaultFactoryOwner ? ((DefaultFactoryOwner) owner).getDefaultViewModelCreationExtras() : CreationExtrasEmpty.INSTANCE;
                languageViewModel = (LanguageViewModel) ViewModelResolver.viewModel(ClassReference.of(LanguageViewModel.class), owner, factory, extras, composerImpl);
            }
            composerImpl.endDefaults();
            MutableStateRef suggestedLanguage = androidx.lifecycle.compose.a.c(languageViewModel.getSuggestedLanguage(), composerImpl);
            Object[] objArr = new Object[0];
            composerImpl.startReplaceGroup(5004770);
            boolean modelChanged = composerImpl.changedInstance(languageViewModel);
            Object initializer = composerImpl.rememberedValue();
            ComposeCompositionLocals empty = ComposerStatics.Empty;
            if (modelChanged || initializer == empty) {
                // The first saved state's initializer captures the view model and is rebuilt only
                // when that instance changes.
                initializer = new LambdaCapture(languageViewModel, 20);
                composerImpl.updateRememberedValue(initializer);
            }
            ClickAction initialValue = (ClickAction) initializer;
            composerImpl.endGroup(false);
            // No keys are passed, so this value is not reset by a key change.
            MutableStateRef mutableState = (MutableStateRef) SpacerBlock.rememberSaved(objArr, initialValue, composerImpl, 0);
            Object[] objArr2 = new Object[0];
            composerImpl.startReplaceGroup(1849434622);
            Object initializer2 = composerImpl.rememberedValue();
            // The second initializer has no inputs and is created once, on first composition.
            if (initializer2 == empty) {
                initializer2 = new CompositionDefaultsSupplier(1);
                composerImpl.updateRememberedValue(initializer2);
            }
            ClickAction initialValue2 = (ClickAction) initializer2;
            composerImpl.endGroup(false);
            MutableStateRef mutableState2 = (MutableStateRef) SpacerBlock.rememberSaved(objArr2, initialValue2, composerImpl, 48);
            String str = (String) suggestedLanguage.getValue();
            composerImpl.startReplaceGroup(-1746271574);
            // The | keeps every changed call running. The block is rebuilt if either saved state
            // or the suggestion state holder changes.
            boolean g = composerImpl.changed(mutableState2) | composerImpl.changed(suggestedLanguage) | composerImpl.changed(mutableState);
            Object effect = composerImpl.rememberedValue();
            if (g || effect == empty) {
                effect = new LanguageSelectionScreenKt$LanguageSelectionScreen$1$1(mutableState2, suggestedLanguage, mutableState, null);
                composerImpl.updateRememberedValue(effect);
            }
            BinaryFunction binaryFunction = (BinaryFunction) effect;
            composerImpl.endGroup(false);
            // Keyed on the suggested language value, so the effect restarts each time the
            // suggestion changes, and it can reach both saved states.
            EffectsKt.LaunchedEffect(composerImpl, binaryFunction, str);
            // Both saved states, the view model and the click action go to the content lambda, and
            // the states are the same holders the effect above captured.
            AuthScreenLayoutKt.AuthScreenLayout(null, null, false, ComposableLambda.rememberComposableLambda(-14427558, new LanguageSelectionContent(languageViewModel, mutableState, clickAction, mutableState2), composerImpl), composerImpl,
                    3072, 7);
        }
        ScopeUpdater u = composerImpl.endRestartGroup();
        if (u != null) {
            // The restart runs the screen with languageViewModel as it stands here, which after
            // the defaults block may be the resolved instance.
            u.restart = new DispatchLambda(languageViewModel, clickAction, i, 11);
        }
    }
}
