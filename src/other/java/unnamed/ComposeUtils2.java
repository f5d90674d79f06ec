/*
 * Static helpers and a small kind-tagged base class. The Compose functions get view models from
 * the current ViewModelStoreOwner and work out change bits for each parameter. They skip work when
 * nothing changed, and at endRestartGroup they register a block so the runtime can call them again
 * with the same arguments. TextContextMenu looks at which context-menu locals already exist: it
 * lays out content directly, or first supplies the missing local through ContextMenuProvider or
 * one of two sibling helpers. The other helpers read required Bundle values, test spans, clip
 * trace section names and detect tracing, caching the reflected Trace lookup in static fields.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.Trace;
import android.text.Spanned;

import com.calnelin.app.models.Config;
import com.calnelin.app.models.Shop;
import com.calnelin.app.screens.subscription.SubscriptionViewModel;
import com.calnelin.app.viewModels.GlobalViewModel;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public abstract class ComposeUtils2 implements MarkerInterface {
    public static Field tagFieldCache;
    public static boolean tagFieldFetched;
    public static boolean tagFieldResolved;
    public static boolean tagMethodFetched;
    public static boolean tagMethodResolved;
    public static Class traceClass;
    public static Field enabledFlagField;
    public static Field cachedField;
    /**
     * Set on the first isTracingEnabled call below API 29; traceTagApp is read just before it, so
     * a non-null method means the tag is already loaded.
     */
    public static Method isTagEnabledMethod;
    public static long traceTagApp;
    
    public final int kind;

    public static final int KIND_DEFAULT = 0;

    public static final int KIND_NONE = 0;

    public static final int KIND_NAMED = 9;

    public static final int KIND_ORDINAL = 6;

    public static final int KIND_TEN = 10;

    public static final int KIND_FIVE = 5;

    public ComposeUtils2(final int kind) {
        this.kind = kind;
    }

    /**
     * Draws a release button when the remote config reports a newer release than the stable one.
     * GlobalViewModel is resolved through the current owner with a Hilt-backed factory and, when
     * the owner offers them, its default creation extras.
     */
    public static final void showReleaseBanner(final Modifier modifier, final Composer composer, final int changedFlags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(376133893);
        // Low bits equal to 2 mean the caller reports the argument unchanged; together with a
        // skipping composer the whole body is skipped.
        if((changedFlags & 0x3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        }
        else {
            StoreOwner owner = LocalStoreOwnerProvider.getCurrent(composerImpl);
            // Without an owner no view model can be resolved, so composition fails here.
            if(owner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            dagger.hilt.android.internal.lifecycle.a factory = MathUtils.createViewModelFactory(owner, composerImpl);
            CreationExtras extras = owner instanceof DefaultFactoryOwner ? ((DefaultFactoryOwner) owner).getDefaultCreationExtras() : EmptyCreationExtras.INSTANCE;
            Config config = ((GlobalViewModel) ViewModelResolver.resolve(KClassFactory.classOf(GlobalViewModel.class), owner, factory, extras, composerImpl)).getConfig(composerImpl, 0);
            // No config yet: the group is closed early and a restart block is registered with the
            // same modifier and flags, so nothing is drawn on this pass but the function can run
            // again.
            if(config == null) {
                ScopeUpdater scope = composerImpl.endRestartGroup();
                if(scope != null) {
                    scope.block = new ReleaseBannerBlock(modifier, changedFlags, 3);
                    return;
                }
                return;
            }
            // Shown only when the latest release is above 226 and the stable one is not: latest
            // 227 with stable 226 shows it, while both at 227 hides it.
            if(config.getLatestRelease() > 226L && config.getStableRelease() <= 226L) {
                ContentColor buttonColor = ColorOf.defaultColors(ThemeColors.INSTANCE, 0L, composerImpl, 0x6, 0xe);
                androidx.compose.material3.b shape = ColorOf.defaultShape(0x3e, 2);
                ComposeNodesKt.buttonWithLabel(modifier, DpUnit.of(12), buttonColor, shape, ComposableLambdaFactory.create(1305182738, new ReleaseBannerContent(config, 0), composerImpl), composerImpl, 0x30006, 0x10);
                // Emitted only alongside the button, with its height fixed to
                // ReceiptSpacing.mediumSpacing.
                LoadingIndicator.render(composerImpl, SizeModifiers.height(ModifierCompanion.INSTANCE, ReceiptSpacing.mediumSpacing));
            }
        }
        // Registered on both the skipped and the drawn paths so the function can be re-invoked
        // after invalidation.
        ScopeUpdater updater = composerImpl.endRestartGroup();
        if(updater != null) {
            updater.block = new ReleaseBannerBlock(modifier, changedFlags, 4);
        }
    }

    /**
     * Supplies both context-menu locals, menu state and menu provider, around content. The
     * remembered state and close action survive recomposition, and the same close action feeds
     * both the menu state and ContextMenuContent.
     */
    public static final void ContextMenuProvider(final Modifier modifier, final androidx.compose.runtime.internal.a content, final Composer composer, final int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(790527681);
        int dirty;
        // Bits 0x6 describe modifier: if the caller left them zero the composer is asked, giving 4
        // for changed or 2 for unchanged. Bits 0x30 do the same for content, with 0x20 or 0x10.
        if((changed & 6) == 0) {
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        if((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(content) ? 0x20 : 0x10;
        }
        // Runs the body unless bit 0 is clear and both arguments are unchanged: 2 for modifier
        // plus 0x10 for content gives 0x12, the case that allows a skip.
        if(composerImpl.shouldExecute(dirty & 0x1, (dirty & 0x13) != 0x12)) {
            // Remembered slots are matched by call order, so these two reads must keep their
            // order; EMPTY marks a first composition, when the value is created and stored.
            Object stateSlot = composerImpl.rememberedValue();
            EmptySlot empty = ComposerCompanion.EMPTY;
            if(stateSlot == empty) {
                // The state starts as null and is shared by the close action and the content
                // lambda.
                stateSlot = androidx.compose.runtime.f.i(null, ComposeDefaults.statePolicy);
                composerImpl.updateRememberedValue(stateSlot);
            }
            MutableState state = (MutableState) stateSlot;
            Object actionSlot = composerImpl.rememberedValue();
            if(actionSlot == empty) {
                actionSlot = new MutableStateFactory(state, 7);
                composerImpl.updateRememberedValue(actionSlot);
            }
            ProvidedValue[] values = new ProvidedValue[2];
            Function0 closeAction = (Function0) actionSlot;
            ContextMenuStyle style = ContextMenuDefaults.STYLE;
            androidx.compose.foundation.text.contextmenu.provider.a menuProvider = Dimension.rememberMenuProvider(ReportTable.DEFAULT, composerImpl, 6);
            androidx.compose.foundation.text.contextmenu.internal.a menuState = ColorOf.rememberMenuState(closeAction, composerImpl, 2);
            values[0] = ContextMenuLocals.LocalMenuState.provides(menuState);
            values[1] = ContextMenuLocals.LocalMenuProvider.provides(menuProvider);
            ComposeSupport.ProvideCompositionLocals(values, ComposableLambdaFactory.create(1070596993, new ContextMenuContent(modifier, state, content, menuProvider, closeAction), composerImpl), composerImpl, 0x38);
        }
        else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdater updater = composerImpl.endRestartGroup();
        if(updater != null) {
            updater.block = new ComposableBlock(modifier, content, changed, 4);
        }
    }

    /**
     * Provides a content color wrapped in LongValue, plus a text style made by merging textHolder
     * into the current TextComposable.LOCAL value, then runs content with both locals in scope.
     */
    public static final void ProvideContentColor(final long value, final TextStyleHolder textHolder, final SuspendFunction2 content, final Composer composer, final int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-684938728);
        int dirty;
        if((changed & 6) == 0) {
            dirty = (composerImpl.changed(value) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        if((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(textHolder) ? 0x20 : 0x10;
        }
        if((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(content) ? 0x100 : 0x80;
        }
        // 0x93 masks bit 0 and the low bit of each parameter pair; 146 is 0x92, all three
        // unchanged, the only value that allows a skip.
        if(composerImpl.shouldExecute(dirty & 0x1, (dirty & 0x93) != 146)) {
            ProvidedValue[] values = new ProvidedValue[2];
            ProvidableLocal textLocal = TextComposable.LOCAL;
            TextStyleHolder resolve = ((TextStyleHolder) composerImpl.consume(textLocal)).merge(textHolder);
            values[0] = ContentColorLocals.LOCAL.provides(new LongValue(value));
            values[1] = textLocal.provides(resolve);
            // Shifting right by three moves content's bits from 0x180 to 0x30, the slot of
            // ProvideCompositionLocals' second argument.
            ComposeSupport.ProvideCompositionLocals(values, content, composerImpl, dirty >> 3 & 0x70 | 0x8);
        }
        else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdater updater = composerImpl.endRestartGroup();
        if(updater != null) {
            updater.block = new ComposableWrapper(value, textHolder, content, changed, 0);
        }
    }

    /**
     * Wraps content in a context menu, supplying only the menu locals missing from the surrounding
     * composition.
     */
    public static final void TextContextMenu(final Modifier modifier, final androidx.compose.runtime.internal.a content, final Composer composer, final int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(155925518);
        int dirty;
        if((changed & 6) == 0) {
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        if((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(content) ? 0x20 : 16;
        }
        if(composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 0x12)) {
            boolean hasProvider;
            // A local counts as present when consume returns non-null; the two checks pick one of
            // four branches.
            if(composerImpl.consume(ContextMenuLocals.LocalMenuProvider) != null) {
                hasProvider = true;
            }
            else {
                hasProvider = false;
            }
            boolean hasState;
            if(composerImpl.consume(ContextMenuLocals.LocalMenuState) != null) {
                hasState = true;
            }
            else {
                hasState = false;
            }
            // Each branch opens a replace group with its own key, so when the presence of the
            // locals changes, the old branch's slots are discarded instead of reused.
            if(hasProvider && hasState) {
                // Both locals are already provided: lay the content out in a plain box
                composerImpl.startReplaceGroup(-1977187922);
                MeasurePolicy measurePolicy = BoxMeasurePolicy.create(ComposeDefaults.boxAlignment, true);
                int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                TwoWayConverter localMap = composerImpl.currentCompositionLocalMap();
                Modifier materialized = androidx.compose.ui.b.c(composerImpl, modifier);
                ComponentType.companion.getClass();
                Function0 factory = androidx.compose.ui.node.d.b;
                // A node is created only while inserting; on recomposition the existing node is
                // reused and then updated.
                composerImpl.startReusableNode();
                if(composerImpl.inserting) {
                    composerImpl.createNode(factory);
                }
                else {
                    composerImpl.useNode();
                }
                // Measure policy, locals, key hash and modifier are written into the node before
                // content runs, so the children compose under a configured parent.
                ComposerUpdater.update(composerImpl, androidx.compose.ui.node.d.f, measurePolicy);
                ComposerUpdater.update(composerImpl, androidx.compose.ui.node.d.e, localMap);
                ComposerUpdater.updateKeyHash(composerImpl, keyHash, androidx.compose.ui.node.d.g);
                ComposerUpdater.applyUpdate(composerImpl, androidx.compose.ui.node.d.h_2);
                ComposerUpdater.update(composerImpl, androidx.compose.ui.node.d.d, materialized);
                // Content's change bits move from 0x30 down to 0x6 before they are passed on.
                content.invoke(composerImpl, dirty >> 3 & 0xe);
                // end(true) closes the node and end(false) the replace group, matching the two
                // starts above.
                composerImpl.end(true);
                composerImpl.end(false);
            }
            else {
                // Here hasProvider alone means the state local is missing, and hasState alone that
                // the provider is missing; dirty & 0x7e forwards the bits of both arguments.
                if(hasProvider) {
                    composerImpl.startReplaceGroup(-1976997706);
                    ColorOf.ProvideMenuState(modifier, content, composerImpl, dirty & 0x7e);
                    composerImpl.end(false);
                }
                else {
                    if(hasState) {
                        composerImpl.startReplaceGroup(-1976846922);
                        ContextMenuDefaults.ProvideMenuProvider(modifier, content, composerImpl, dirty & 0x7e);
                        composerImpl.end(false);
                    }
                    else {
                        composerImpl.startReplaceGroup(-1976716505);
                        // Neither local exists, so ContextMenuProvider supplies both.
                        ComposeUtils2.ContextMenuProvider(modifier, content, composerImpl, dirty & 0x7e);
                        composerImpl.end(false);
                    }
                }
            }
        }
        else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdater updater = composerImpl.endRestartGroup();
        if(updater != null) {
            updater.block = new ComposableBlock(modifier, content, changed, 3);
        }
    }

    /**
     * The view models default to those resolved from the current owner. The screen is drawn only
     * once GlobalViewModel yields both a shop and a config, and pending referrals are turned into
     * state for the content.
     */
    public static final void SubscriptionScreen(final Function0 onEvent, SubscriptionViewModel viewModel, GlobalViewModel globalViewModel, Composer composer, final int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-563723259);
        // Or-ing 0x90 marks both view-model parameters unchanged (0x10 and 0x80), so the skip test
        // below depends only on onEvent's bits and bit 0.
        int dirty = changed | (composerImpl.changedInstance(onEvent) ? 4 : 2) | 0x90;
        SubscriptionViewModel resultViewModel;
        if((dirty & 0x93) == 0x92 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            resultViewModel = viewModel;
        }
        else {
            composerImpl.startDefaults();
            // Bit 0 of changed with valid defaults keeps the caller's view models; otherwise both
            // are resolved from the current owner, and each lookup repeats the owner check.
            if((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            }
            else {
                StoreOwner owner = LocalStoreOwnerProvider.getCurrent(composerImpl);
                if(owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                dagger.hilt.android.internal.lifecycle.a factory = MathUtils.createViewModelFactory(owner, composerImpl);
                CreationExtras extras = owner instanceof DefaultFactoryOwner ? ((DefaultFactoryOwner) owner).getDefaultCreationExtras() : EmptyCreationExtras.INSTANCE;
                viewModel = (SubscriptionViewModel) ViewModelResolver.resolve(KClassFactory.classOf(SubscriptionViewModel.class), owner, factory, extras, composerImpl);
                StoreOwner owner2 = LocalStoreOwnerProvider.getCurrent(composerImpl);
                if(owner2 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                dagger.hilt.android.internal.lifecycle.a factory2 = MathUtils.createViewModelFactory(owner2, composerImpl);
                CreationExtras extras2 = owner2 instanceof DefaultFactoryOwner ? ((DefaultFactoryOwner) owner2).getDefaultCreationExtras() : EmptyCreationExtras.INSTANCE;
                globalViewModel = (GlobalViewModel) ViewModelResolver.resolve(KClassFactory.classOf(GlobalViewModel.class), owner2, factory2, extras2, composerImpl);
            }
            // Clearing 0x3f0 drops the view-model bits, leaving onEvent's bits for the Screen
            // call, where & 0xe keeps just those.
            int contentFlags = dirty & ~0x3f0;
            SubscriptionViewModel currentViewModel = viewModel;
            GlobalViewModel currentGlobalViewModel = globalViewModel;
            composerImpl.endDefaults();
            // A missing shop or config ends the group early with its own restart block, so nothing
            // is drawn until a later run finds both.
            Shop shop = currentGlobalViewModel.getShop(composerImpl, 0);
            if(shop == null) {
                ScopeUpdater scope = composerImpl.endRestartGroup();
                if(scope != null) {
                    scope.block = new SubscriptionBlock(onEvent, currentViewModel, currentGlobalViewModel, changed, 0);
                    return;
                }
                return;
            }
            Config config = currentGlobalViewModel.getConfig(composerImpl, 0);
            if(config == null) {
                ScopeUpdater scope = composerImpl.endRestartGroup();
                if(scope != null) {
                    scope.block = new SubscriptionBlock(onEvent, currentViewModel, currentGlobalViewModel, changed, 1);
                    return;
                }
                return;
            }
            globalViewModel = currentGlobalViewModel;
            MutableState pendingReferrals = androidx.lifecycle.compose.a.c(currentViewModel.getPendingReferrals(), composerImpl);
            // resultViewModel is assigned inside this argument list, so the final restart block
            // sees the view model that was used.
            ScreenScaffold.Screen(onEvent, "Subscription", ComposableLambdaFactory.create(-1604907018, new SubscriptionContent(shop, config, resultViewModel = currentViewModel, pendingReferrals, 3), composerImpl), null, null,
                    composerImpl, contentFlags & 0xe | 0x1b0, 24);
        }
        GlobalViewModel finalGlobalViewModel = globalViewModel;
        ScopeUpdater updater = composerImpl.endRestartGroup();
        if(updater != null) {
            updater.block = new SubscriptionBlock(onEvent, resultViewModel, finalGlobalViewModel, changed, 2);
        }
    }

    /**
     * Builds a cursor-wide rectangle at referenceOffset. The offset is mapped through
     * anchorLayoutResult to the transformed text and looked up in hostLayoutCoordinates; a zero
     * rect is used when that is null. For example, wrappingWidth 100, left 30 and a 2px cursor
     * give 68..70 when insideContainer, else 30..32.
     */
    public static final FloatRect offsetRectForAnchor(DensityScope density, int referenceOffset, LayoutBox anchorLayoutResult, LayoutMetrics hostLayoutCoordinates, boolean insideContainer, int wrappingWidth) {
        FloatRect rect;
        if(hostLayoutCoordinates != null) {
            rect = hostLayoutCoordinates.getCursorRect(anchorLayoutResult.mapping.toTransformed(referenceOffset));
        }
        else {
            rect = FloatRect.ZERO;
        }
        int cursorWidth = density.roundToPx(CursorDefaults.WIDTH);
        float left = rect.left;
        // Inside a container the rect is mirrored against the given width
        float start = insideContainer ? wrappingWidth - left - cursorWidth : left;
        float end = insideContainer ? wrappingWidth - left : cursorWidth + left;
        return new FloatRect(start, rect.top, end, rect.bottom);
    }

    /**
     * Names longer than 127 characters are cut: a 200-character name keeps characters 0 to 126.
     */
    public static void beginTraceSection(String s) {
        int i = 0x7f;
        if(s.length() > i) {
            Trace.beginSection(s.substring(0, i));
            return;
        }
        Trace.beginSection(s);
    }

    public static void checkProvidesNonNull(Object object) {
        if(object == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * Reads an int that must be present. The first read defaults to Integer.MIN_VALUE, and only
     * when that comes back is a second read made with Integer.MAX_VALUE. A stored MIN_VALUE
     * survives the second read and is returned.
     */
    public static final int getRequiredInt(String key, Bundle bundle) {
        int missing = 0x80000000;
        int value = bundle.getInt(key, missing);
        // The key is only missing when both sentinel defaults come back
        if(value == missing && bundle.getInt(key, 0x7FFFFFFF) == 0x7FFFFFFF) {
            ComposerUpdater.failMissingKey(key);
            // throw null is reached only if failMissingKey returns, and then raises a
            // NullPointerException.
            throw null;
        }
        return value;
    }

    /**
     * API 34 and later use the typed BundleCompatApi34 lookup with the class taken from the Bundle
     * class reference; earlier releases use the untyped getParcelableArrayList. A null result goes
     * to failMissingKey, while an empty list is returned as is.
     */
    public static final ArrayList getRequiredParcelableList(String key, Bundle bundle) {
        ArrayList list;
        Class type = ClassReference.getJavaClass(KClassFactory.classOf(Bundle.class));
        if(Build.VERSION.SDK_INT >= 34) {
            list = BundleCompatApi34.getParcelableArrayList(bundle, key, type);
        }
        else {
            list = bundle.getParcelableArrayList(key);
        }
        if(list == null) {
            ComposerUpdater.failMissingKey(key);
            throw null;
        }
        return list;
    }

    /**
     * nextSpanTransition returns length when no span of type begins or ends in the text, so any
     * other result means one exists; a 3-character text with no spans yields 3 and false.
     */
    public static final boolean hasSpanOfType(Spanned spanned, Class type) {
        int length = spanned.length();
        return spanned.nextSpanTransition(-1, length, type) != length;
    }

    /**
     * API 29 and above ask TraceApi29; older releases call the reflected isTagEnabled with the
     * TRACE_TAG_APP value.
     */
    public static boolean isTracingEnabled() {
        if(Build.VERSION.SDK_INT >= 29) {
            return TraceApi29.isEnabled();
        }
        try {
            // Older releases are queried by reflection; the lookup is cached after the first call
            if(isTagEnabledMethod == null) {
                traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                Class[] parameterTypes = {long.class};
                isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", parameterTypes);
            }
            return (Boolean) isTagEnabledMethod.invoke(null, traceTagApp);
        }
        catch(Exception exception) {
            // Errors thrown by isTagEnabled itself are rethrown: runtime exceptions as they are,
            // others wrapped in RuntimeException.
            if(exception instanceof InvocationTargetException) {
                Throwable cause = exception.getCause();
                if(cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new RuntimeException(cause);
            }
            // A failed lookup reports tracing off; the method field stays null, so the next call
            // tries the lookup again.
            return false;
        }
    }

    /**
     * True only for a key present with a null value; an absent key gives false.
     */
    public static final boolean hasNullValue(String key, Bundle bundle) {
        return bundle.containsKey(key) && bundle.get(key) == null;
    }

    public static ToStringBuilder describeClass(Object object) {
        return new ToStringBuilder(object.getClass().getSimpleName());
    }

    /**
     * Joins with '+' and never starts with one: on an empty builder "a" gives "a", then "b" gives
     * "a+b".
     */
    public static final void appendWithPlus(String str, StringBuilder builder) {
        if(builder.length() > 0) {
            builder.append('+');
        }
        builder.append(str);
    }

    /**
     * The kind set in the constructor decides this: for kind 9 the hash is that of toString, the
     * simple class name, so all kind-9 instances of one class share a hash. Every other kind keeps
     * identity hashing.
     */
    @Override
    public int hashCode() {
        if(this.kind != 0x9) {
            return super.hashCode();
        }
        return this.toString().hashCode();
    }

    /**
     * Kind 9 returns the simple class name from the Kotlin class reference, checked non-null;
     * other kinds keep Object.toString.
     */
    @Override
    public String toString() {
        if(this.kind != 0x9) {
            return super.toString();
        }
        String s = KClassFactory.classOf(this.getClass()).getSimpleName();
        ComposeSupport.checkNotNull(s);
        return s;
    }
}
