/*
 * Declares the app's Jetpack Compose screen pieces: an auth layout wrapper, a buyer info card with
 * an edit dialog, a Bluetooth and network status row, a currency-aware text field, three ways to
 * present an in-app message (banner, bottom sheet, modal), and printer action and selection cards
 * with a printer picker dialog. Every composable follows the same protocol on the ho composer. It
 * packs per-parameter change bits into $dirty, skips the body when every bit reports "unchanged"
 * and composer.F() is true, and otherwise keeps callbacks and state in remembered slots and emits
 * layout nodes. At the end it registers a restart object that captures all arguments. View models
 * come from the current ViewModelStoreOwner through a Hilt factory. No state is shared between the
 * functions except through the composer passed in.
 */
package com.calnelin.app.components;

import android.content.Context;

import androidx.compose.animation.i;
import androidx.compose.material3.q;
import androidx.compose.material3.t;
import androidx.compose.runtime.f;
import androidx.compose.ui.node.d;
import androidx.compose.ui.platform.e;
import androidx.compose.ui.platform.k;

import com.calnelin.app.models.InAppMessage;
import com.calnelin.app.models.MessageIconType;
import com.calnelin.app.models.MessageStyle;
import com.calnelin.app.models.RecentBuyer;
import com.calnelin.app.screens.printer.PrinterConnectionViewModel;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.WeakHashMap;

import kotlin.NoWhenBranchMatchedException;

import unnamed.A8;
import unnamed.Am0;
import unnamed.Bh;
import unnamed.Bl;
import unnamed.Bm0;
import unnamed.Br;
import unnamed.Cj;
import unnamed.Cs;
import unnamed.Cv0;
import unnamed.Cx0;
import unnamed.Dc0;
import unnamed.EM;
import unnamed.Ee;
import unnamed.Fc0;
import unnamed.G5;
import unnamed.GA;
import unnamed.Gl;
import unnamed.Gu0;
import unnamed.HL;
import unnamed.Hd;
import unnamed.IF;
import unnamed.Ic0;
import unnamed.Il;
import unnamed.Jk0;
import unnamed.Jp0;
import unnamed.Jt0;
import unnamed.K2;
import unnamed.KL;
import unnamed.LL;
import unnamed.Lq0;
import unnamed.Lx0;
import unnamed.MB0;
import unnamed.NL;
import unnamed.Ng;
import unnamed.Of;
import unnamed.Qf;
import unnamed.Ql;
import unnamed.Qv;
import unnamed.R10;
import unnamed.RX;
import unnamed.Rq0;
import unnamed.SL;
import unnamed.Si;
import unnamed.Sl;
import unnamed.St;
import unnamed.T00;
import unnamed.TQ;
import unnamed.TX;
import unnamed.Ta0;
import unnamed.VH;
import unnamed.VX;
import unnamed.W00;
import unnamed.WD0;
import unnamed.We0;
import unnamed.Wn;
import unnamed.Wq;
import unnamed.XW;
import unnamed.XY;
import unnamed.Xj0;
import unnamed.Xm;
import unnamed.YK;
import unnamed.Yn;
import unnamed.Yu0;
import unnamed.Zn;
import unnamed.am;
import unnamed.as;
import unnamed.ay0;
import unnamed.bR;
import unnamed.cZ;
import unnamed.cs;
import unnamed.cy0;
import unnamed.eZ;
import unnamed.fZ;
import unnamed.gC0;
import unnamed.ga;
import unnamed.ho;
import unnamed.iE;
import unnamed.iH;
import unnamed.jH;
import unnamed.jN;
import unnamed.jf0;
import unnamed.jv0;
import unnamed.lh;
import unnamed.m70;
import unnamed.mD0;
import unnamed.mH;
import unnamed.nJ;
import unnamed.nL;
import unnamed.nS;
import unnamed.ni0;
import unnamed.oZ;
import unnamed.oi0;
import unnamed.p20;
import unnamed.pN;
import unnamed.qE;
import unnamed.qt;
import unnamed.r1;
import unnamed.rA0;
import unnamed.rq;
import unnamed.sA0;
import unnamed.sc0;
import unnamed.sh0;
import unnamed.tA0;
import unnamed.tR;
import unnamed.tZ;
import unnamed.tc0;
import unnamed.tn;
import unnamed.u5;
import unnamed.uA0;
import unnamed.uc0;
import unnamed.ug;
import unnamed.uh0;
import unnamed.uv0;
import unnamed.vc0;
import unnamed.vp0;
import unnamed.w;
import unnamed.w8;
import unnamed.wO;
import unnamed.wR;
import unnamed.wv0;
import unnamed.x90;
import unnamed.xN;
import unnamed.xO;
import unnamed.xR;
import unnamed.xc0;
import unnamed.xo0;
import unnamed.xv0;
import unnamed.yW;
import unnamed.zJ;
import unnamed.zM;
import unnamed.zl;
import unnamed.zn0;
import unnamed.zr;
import unnamed.zw;

/**
 * Abstract and holding only static members, so it is never instantiated; each composable is called
 * directly with a composer and its change masks.
 */
public abstract class ComposeScreens {

    /** Auth screen layout wrapper. */
    public static final void AuthScreenLayout(
            T00 modifier, androidx.compose.runtime.internal.a header,
            boolean isSignupMode, androidx.compose.runtime.internal.a content,
            Zn $composer, int $changed, int $default) {
        // Each parameter owns three bits in $dirty: 2 at its low bit means unchanged, 4 means
        // changed, and 6 means static. Slot 0 starts at shift 1 (values 2/4/6), slot 1 at shift 4
        // (16/32/48), and so on; bit 0 is kept apart. Slot 0 is always forced to static here by
        // OR-ing 6.
        ho composer = (ho) $composer;
        composer.e0(-2094103962);
        int $dirty = $changed | 6;
        int headerDefault = $default & 2;
        if (headerDefault != 0) {
            // When the header argument was omitted (bit 2 of $default), both slot 0 and slot 1 are
            // marked static at once: 0x36 equals 0x06 for slot 0 plus 0x30 for slot 1.
            $dirty = $changed | 0x36;
        } else if (($changed & 0x30) == 0) {
            $dirty |= composer.i(header) ? 32 : 16;
        }
        int signupModeDefault = $default & 4;
        if (signupModeDefault != 0) {
            $dirty |= 0x180;
        } else if (($changed & 0x180) == 0) {
            $dirty |= composer.h(isSignupMode) ? 256 : 128;
        }

        // 0x493 masks bit 0 plus the low bit of slots 0 to 3, and 1170 (0x492) requires those four
        // low bits set with bit 0 clear. For example, four slots reporting 2, 16, 128 and 1024 sum
        // to 1170, so the body is skipped and only W() is called.
        if (($dirty & 0x493) == 1170 && composer.F()) {
            composer.W();
        } else {
            modifier = T00.a;
            // Defaults are substituted only on the branch that runs the body; on a skipped pass
            // the original arguments flow unchanged into the restart object below.
            if (headerDefault != 0) {
                header = null;
            }
            if (signupModeDefault != 0) {
                isSignupMode = false;
            }

            // The scope obtained here is captured both by the signup effect and by the content
            // lambda, so they work against the same object for this call site.
            Xj0 scope = wO.M(composer);

            // The c0/q(false) pair brackets the signup-only block as its own group, so toggling
            // isSignupMode between passes changes only what sits inside this group.
            composer.c0(1905763186);
            if (isSignupMode) {
                Qv density = (Qv) composer.k(k.h);
                WeakHashMap insetsHolders = mD0.w;
                // isConnected is true only when the d value read through Ta0.m(composer) is
                // strictly positive; zero or a negative value counts as not connected.
                boolean isConnected = Ta0.m(composer).c.e().d > 0;

                Boolean isOnline = isConnected;
                composer.c0(-1633490746);
                // The effect object is rebuilt when either the connection flag or the scope
                // differs from the previous pass; otherwise the stored one from composer.Q() is
                // reused.
                boolean invalid = composer.h(isConnected) | composer.g(scope);
                Object rememberedValue = composer.Q();
                if (invalid || rememberedValue == Yn.a) {
                    rememberedValue = new AuthScreenLayoutKt$AuthScreenLayout$1$1(isConnected, scope, null);
                    composer.n0(rememberedValue);
                }
                mH effect = (mH) rememberedValue;
                composer.q(false);
                // xO.y receives the effect together with the boxed flag as its key, so a change of
                // isOnline is what makes the effect run again.
                xO.y(composer, effect, isOnline);
            }
            composer.q(false);

            // The body is passed as a lambda created through iE.A with a fixed key; m70 captures
            // header, the signup flag, the scope and the caller's content so they are read when
            // the lambda runs.
            jN.k(
                    modifier,
                    iE.A(1443511325, new m70(header, isSignupMode, scope, content), composer),
                    composer, 54, 0);
        }

        // When composer.u() returns an object, its d field gets a ga holding the arguments and
        // both masks, so this exact call can be replayed later without the parent running again.
        We0 endRestart = composer.u();
        if (endRestart != null) {
            endRestart.d = new ga(modifier, header, isSignupMode, content, $changed, $default);
        }
    }

    /** Buyer info card; tapping it opens an edit dialog for the buyer. */
    public static final void BuyerInfoCard(
            long mobile, String buyerName, String sapBuyerId,
            BuyerInfoViewModel viewModel, Zn $composer, int $changed) {
        // viewModel's slot is pre-set to 0x400, the "unchanged" value of slot 3, so the view model
        // never takes part in the skip decision; mobile, buyerName and sapBuyerId are each
        // compared through the composer.
        ho composer = (ho) $composer;
        composer.e0(318669496);
        int $dirty = $changed | (composer.f(mobile) ? 4 : 2) | (composer.g(buyerName) ? 32 : 16)
                | (composer.g(sapBuyerId) ? 256 : 128) | 0x400;

        BuyerInfoViewModel paramViewModel;
        if (($dirty & 0x493) == 1170 && composer.F()) {
            composer.W();
            paramViewModel = viewModel;
        } else {
            composer.Y();
            int $dirtyResolved;
            // When bit 0 of $changed is set and composer.C() is false, the caller's view model is
            // kept and no lookup happens; in every other case a new lookup below replaces the
            // argument.
            if (($changed & 1) != 0 && !composer.C()) {
                composer.W();
                $dirtyResolved = $dirty & ~0x1c00;
            } else {
                MB0 viewModelStoreOwner = yW.a(composer);
                // Without a ViewModelStoreOwner the card cannot resolve its view model, so
                // composition fails here with an IllegalStateException instead of continuing with
                // null.
                if (viewModelStoreOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                dagger.hilt.android.internal.lifecycle.a hiltViewModelFactory = fZ.w(viewModelStoreOwner, composer);
                Br creationExtras;
                // Creation extras come from the owner when it is an nJ, and fall back to zr.b
                // otherwise; both branches feed the same cZ.r lookup keyed by the
                // BuyerInfoViewModel class.
                if (viewModelStoreOwner instanceof nJ) {
                    creationExtras = ((nJ) viewModelStoreOwner).g();
                } else {
                    creationExtras = zr.b;
                }
                viewModel = (BuyerInfoViewModel) cZ.r(
                        jf0.a(BuyerInfoViewModel.class),
                        viewModelStoreOwner, hiltViewModelFactory, creationExtras, composer);
                // Slot 3's bits are cleared after resolution; the invalidation checks below read
                // only slots 0 to 2, so the view model's identity is checked separately with
                // composer.i.
                $dirtyResolved = $dirty & ~0x1c00;
            }
            composer.r();
            paramViewModel = viewModel;

            composer.c0(1849434622);
            Object rememberedValue$cardFocus = composer.Q();
            Bh emptySlot = Yn.a;
            if (rememberedValue$cardFocus == emptySlot) {
                // cardFocused starts as FALSE and is stored only when the slot holds the empty
                // marker Yn.a, so it survives later passes and drives whether the edit dialog is
                // shown.
                rememberedValue$cardFocus = f.j(Boolean.FALSE);
                composer.n0(rememberedValue$cardFocus);
            }
            p20 cardFocused = (p20) rememberedValue$cardFocus;

            Object rememberedValue$cardScroll = pN.h(composer, false, 1849434622);
            if (rememberedValue$cardScroll == emptySlot) {
                // The R10 instance is created once and handed to the clickable modifier, which
                // keeps the same object across passes.
                rememberedValue$cardScroll = new R10();
                composer.n0(rememberedValue$cardScroll);
            }
            R10 cardScroll = (R10) rememberedValue$cardScroll;
            composer.q(false);

            // hasSeenHint is collected from the view model's flow, so a change there recomposes
            // this card and hides or shows the hint line.
            vp0 hasSeenHint = androidx.lifecycle.compose.a.c(viewModel.getHasSeenEditHint(), composer);

            // hintAlpha is an animated float set up with bounds 0.4 and 1.0 and a repeated spec
            // built from TQ.J(800, 6, null); its current value is read only inside the hint text's
            // modifier.
            zM hintAlpha = TQ.k(TQ.E(composer, 0), 0.4F, 1.0F,
                    TQ.y(TQ.J(800, 6, null), 4), composer, 29112, 0);

            Long mobileObj = mobile;
            composer.c0(-1224400529);
            // The load effect is rebuilt when the view model differs or when mobile, buyerName or
            // sapBuyerId reported "changed". For example, a new mobile number sets slot 0 to 4, so
            // ($dirtyResolved & 0xe) == 4 is true.
            boolean invalidated = composer.i(viewModel) | ($dirtyResolved & 0xe) == 4
                    | ($dirtyResolved & 0x70) == 32 | ($dirtyResolved & 0x380) == 256;
            Object rememberedValue$effect = composer.Q();
            if (invalidated || rememberedValue$effect == emptySlot) {
                rememberedValue$effect = new BuyerInfoCardKt$BuyerInfoCard$1$1(viewModel, mobile, buyerName, sapBuyerId, null);
                composer.n0(rememberedValue$effect);
            }
            mH loadBuyerEffect = (mH) rememberedValue$effect;
            composer.q(false);
            // The effect is keyed by the boxed mobile number only, so a changed buyerName alone
            // rebuilds the effect object but relies on its key to decide whether it runs again.
            xO.y(composer, loadBuyerEffect, mobileObj);

            // recentBuyer may be null; the name and address below then fall back to the buyerName
            // and sapBuyerId arguments.
            RecentBuyer recentBuyer = viewModel.getBuyer();
            T00 fillAll = T00.a;
            W00 cardModifier = WD0.o(
                    zn0.c(fillAll, 1.0F),
                    zl.b(0.15F, zl.e),
                    Cj.e_2);

            uh0 cardShape = sh0.a(0.0F, 7, 0L, false);

            composer.c0(-1633490746);
            boolean invalidated$effect = composer.i(viewModel);
            Object rememberedValue$onCardClick = composer.Q();
            if (invalidated$effect || rememberedValue$onCardClick == emptySlot) {
                // The tap handler captures both the view model and the cardFocused state; it is
                // rebuilt only when the view model instance changes.
                rememberedValue$onCardClick = new G5(6, viewModel, cardFocused);
                composer.n0(rememberedValue$onCardClick);
            }
            iH onEditHint = (iH) rememberedValue$onCardClick;
            composer.q(false);

            // The card's clickable modifier is built from the decorated base, the remembered R10,
            // the shape and the tap handler, so tapping anywhere on the card reaches onEditHint.
            W00 cardClickModifier = St.y(cardModifier, cardScroll, cardShape, false, null, onEditHint, 28);

            // Layout nodes are emitted in one fixed sequence: g0(), then l(ctor) to create a node
            // when composer.S is set or q0() to reuse the existing one, then the measure policy,
            // local map, group hash and modifier written through the d setters. Each such node
            // must later be closed by its own composer.q(true), in reverse order.
            oZ boxMeasurePolicy = Of.d(zJ.b, false);
            int groupHash = Long.hashCode(composer.T);
            x90 localMap = composer.m();
            W00 boxModifier = androidx.compose.ui.b.c(composer, cardClickModifier);
            Wn.j.getClass();
            iH ctor = d.b;
            composer.g0();
            if (composer.S) {
                composer.l(ctor);
            } else {
                composer.q0();
            }
            mH setMeasure = d.f;
            XY.u(composer, setMeasure, boxMeasurePolicy);
            mH setMap = d.e;
            XY.u(composer, setMap, localMap);
            Integer hashVal = groupHash;
            mH setHash = d.g;
            XY.l(composer, hashVal, setHash);
            jH setMod = d.h_2;
            XY.q(composer, setMod);
            mH setMod2 = d.d;
            XY.u(composer, setMod2, boxModifier);

            W00 columnFillModifier = zn0.c(fillAll, 1.0F);
            float spacing = 8;
            // The column gets padding from the values 12 and 8; the same spacing of 8 is also used
            // as the spacer width between the number and the name.
            W00 contentPadding = St.w0(columnFillModifier, 12, spacing);

            // Children of this column are spaced 4 apart and aligned with zJ.s.
            Sl verticalArrangement = Ql.a(A8.g(4), zJ.s, composer, 6);
            int groupHash2 = Long.hashCode(composer.T);
            x90 localMap2 = composer.m();
            W00 columnModifier = androidx.compose.ui.b.c(composer, contentPadding);
            composer.g0();
            if (composer.S) {
                composer.l(ctor);
            } else {
                composer.q0();
            }
            XY.u(composer, setMeasure, verticalArrangement);
            XY.u(composer, setMap, localMap2);
            rq.v(groupHash2, composer, setHash, composer, setMod);
            XY.u(composer, setMod2, columnModifier);

            W00 sapRowModifier = zn0.c(fillAll, 1.0F);
            // The row holding the formatted number and the name fills the width and uses the A8.f
            // arrangement with zJ.q alignment.
            oi0 rowMeasurePolicy = ni0.a(A8.f, zJ.q, composer, 54);
            int groupHash3 = Long.hashCode(composer.T);
            x90 localMap3 = composer.m();
            W00 rowModifier = androidx.compose.ui.b.c(composer, sapRowModifier);
            composer.g0();
            if (composer.S) {
                composer.l(ctor);
            } else {
                composer.q0();
            }
            XY.u(composer, setMeasure, rowMeasurePolicy);
            XY.u(composer, setMap, localMap3);
            rq.v(groupHash3, composer, setHash, composer, setMod);
            XY.u(composer, setMod2, rowModifier);

            // Shown as three groups of four digits
            String formatted = Lq0.G0(12, String.valueOf(mobile));
            // The three substring calls need at least 12 characters from Lq0.G0, or substring
            // throws. If formatted is "123456789012", the result is "1234 5678 9012".
            String sapFormatted = formatted.substring(0, 4) + " " + formatted.substring(4, 8) + " " + formatted.substring(8, 12);

            Jp0 typoKey = cy0.a;
            Cv0 monoBody = ((ay0) composer.k(typoKey)).i;
            Jp0 colorKey = Il.a;
            jv0.b(sapFormatted, null, ((Gl) composer.k(colorKey)).s, 0L, null, 0L,
                    null, 0L, 0, false, 0, 0, null, monoBody, composer, 0, 0, 131066);

            VX.c(composer, zn0.p(spacing));

            String displayName;
            // The display name comes from the loaded buyer when it has one, otherwise from the
            // buyerName argument; both null checks are needed because getDisplayName can itself
            // return null.
            if (recentBuyer == null || (displayName = recentBuyer.getDisplayName()) == null) {
                displayName = buyerName;
            }
            // Locale.ROOT keeps uppercasing independent of the device language, so the same name
            // always renders with the same letters.
            String upperName = displayName.toUpperCase(Locale.ROOT);
            Cv0 titleLarge = ((ay0) composer.k(typoKey)).k;
            // The weight given to nS is 1.0, which passes this check, so EM.a is not reached and
            // the name takes the row's remaining width.
            if (!(1.0F > 0.0)) {
                EM.a("invalid weight; must be greater than zero");
            }
            jv0.b(upperName, new nS(1.0F, true), 0L, 0L, null, 0L,
                    new Jt0(6), 0L, 0, false, 0, 0, null, titleLarge, composer, 0, 0, 130044);

            // Closes the row node opened above; the column and box are still open.
            composer.q(true);

            String buyerAddress;
            // The address line falls back to sapBuyerId when no buyer is loaded or the buyer has
            // no address.
            if (recentBuyer == null || (buyerAddress = recentBuyer.getBuyerAddress()) == null) {
                buyerAddress = sapBuyerId;
            }

            composer.c0(1661965744);
            // An empty address, or an empty sapBuyerId used as fallback, produces no text node at
            // all rather than a blank line.
            if (buyerAddress.length() > 0) {
                Cv0 bodyMed = ((ay0) composer.k(typoKey)).l;
                jv0.b(buyerAddress, null, ((Gl) composer.k(colorKey)).s, 0L, null, 0L,
                        null, 0L, 0, false, 0, 0, null, bodyMed, composer, 0, 0, 131066);
            }
            composer.q(false);

            composer.c0(1661976037);
            // The hint stays visible until the view model's flow reports it as seen; its alpha
            // follows hintAlpha on every frame.
            if (!(Boolean) hasSeenHint.getValue()) {
                Cv0 labelSmall = ((ay0) composer.k(typoKey)).o;
                long primaryColor = ((Gl) composer.k(colorKey)).a;
                jv0.b("Tap to edit buyer details",
                        VH.f(zn0.c(fillAll, 1.0F), ((Number) hintAlpha.getValue()).floatValue()), primaryColor, 0L,
                        null, 0L, new Jt0(3), 0L, 0, false, 0, 0, null, labelSmall, composer, 6, 0, 130040);
            }
            composer.q(false);

            // Closes the column and then the box, matching the two nodes still open, so the card's
            // node tree is balanced before the dialog is added.
            composer.q(true);
            composer.q(true);

            // The edit dialog appears only while the card is focused and a buyer record exists; a
            // tap before the buyer loads sets focus but shows nothing.
            if ((Boolean) cardFocused.getValue() && recentBuyer != null) {
                composer.c0(-1633490746);
                boolean invalidated$buttons = composer.i(viewModel);
                Object rememberedValue$onEditTap = composer.Q();
                if (invalidated$buttons || rememberedValue$onEditTap == emptySlot) {
                    // The edit action captures the view model and the focus state and is rebuilt
                    // when the view model changes.
                    rememberedValue$onEditTap = new w(7, viewModel, cardFocused);
                    composer.n0(rememberedValue$onEditTap);
                }
                jH onEditTap = (jH) rememberedValue$onEditTap;

                Object rememberedValue$onDismissEdit = pN.h(composer, false, 5004770);
                if (rememberedValue$onDismissEdit == emptySlot) {
                    // The dismiss callback is stored once, since it depends only on cardFocused,
                    // which itself lives in this call's slots.
                    rememberedValue$onDismissEdit = new r1(cardFocused, 18);
                    composer.n0(rememberedValue$onDismissEdit);
                }
                iH onDismissEdit = (iH) rememberedValue$onDismissEdit;
                composer.q(false);

                // WD0.h receives the loaded buyer and both callbacks; the mask 384 marks its third
                // argument slot as static.
                WD0.h(recentBuyer, onEditTap, onDismissEdit, composer, 384);
            }
        }

        // The restart object lh keeps the resolved view model, not the possibly stale argument, so
        // a replay reuses the same instance.
        We0 endRestart = composer.u();
        if (endRestart != null) {
            endRestart.d = new lh(mobile, buyerName, sapBuyerId, paramViewModel, $changed);
        }
    }

    /** Bluetooth and network status row with an action button. */
    public static final void BluetoothNetworkStatus(
            boolean isBtAvailable, boolean isOnline, iH refreshAction, Zn $composer, int $changed) {
        // All three parameters are compared each pass: isBtAvailable fills slot 0, isOnline slot 1
        // and refreshAction slot 2.
        ho composer = (ho) $composer;
        composer.e0(-1285357362);
        int $dirty = $changed | (composer.h(isBtAvailable) ? 4 : 2) | (composer.h(isOnline) ? 32 : 16)
                | (composer.i(refreshAction) ? 256 : 128);

        // 0x93 masks bit 0 and the low bits of slots 0 to 2; 146 (0x92 = 2 + 16 + 128) means all
        // three report unchanged, so the row is skipped.
        if (($dirty & 0x93) == 146 && composer.F()) {
            composer.W();
        } else {
            // The outer column holds the status row and then the action button below it; it is
            // closed by the last q(true) in this branch.
            T00 fillAll = T00.a;
            W00 columnModifier = zn0.c(fillAll, 1.0F);
            w8 columnArrangement = A8.f;
            Ee columnAlignment = zJ.q;
            oi0 columnMeasurePolicy = ni0.a(columnArrangement, columnAlignment, composer, 54);
            int groupHash = Long.hashCode(composer.T);
            x90 localMap = composer.m();
            W00 columnModifier2 = androidx.compose.ui.b.c(composer, columnModifier);
            Wn.j.getClass();
            iH ctor = d.b;
            composer.g0();
            if (composer.S) {
                composer.l(ctor);
            } else {
                composer.q0();
            }
            mH setMeasure = d.f;
            XY.u(composer, setMeasure, columnMeasurePolicy);
            mH setMap = d.e;
            XY.u(composer, setMap, localMap);
            Integer hashVal = groupHash;
            mH setHash = d.g;
            XY.l(composer, hashVal, setHash);
            jH setMod = d.h_2;
            XY.q(composer, setMod);
            mH setMod2 = d.d;
            XY.u(composer, setMod2, columnModifier2);

            // The row between the two status groups is spaced by xR.c and shares the column's
            // alignment.
            oi0 rowMeasurePolicy = ni0.a(A8.g(xR.c), columnAlignment, composer, 54);
            int groupHash2 = Long.hashCode(composer.T);
            x90 localMap2 = composer.m();
            W00 btRowModifier2 = androidx.compose.ui.b.c(composer, fillAll);
            composer.g0();
            if (composer.S) {
                composer.l(ctor);
            } else {
                composer.q0();
            }
            XY.u(composer, setMeasure, rowMeasurePolicy);
            XY.u(composer, setMap, localMap2);
            rq.v(groupHash2, composer, setHash, composer, setMod);
            XY.u(composer, setMod2, btRowModifier2);

            float itemSpacing = 4;
            // Each status group is its own row with items spaced 4 apart, so the icon and label
            // stay together.
            oi0 btContentMeasurePolicy = ni0.a(A8.g(itemSpacing), columnAlignment, composer, 54);
            int groupHash3 = Long.hashCode(composer.T);
            x90 localMap3 = composer.m();
            W00 btContentModifier2 = androidx.compose.ui.b.c(composer, fillAll);
            composer.g0();
            if (composer.S) {
                composer.l(ctor);
            } else {
                composer.q0();
            }
            XY.u(composer, setMeasure, btContentMeasurePolicy);
            XY.u(composer, setMap, localMap3);
            rq.v(groupHash3, composer, setHash, composer, setMod);
            XY.u(composer, setMod2, btContentModifier2);

            // Icon and colour switch together on the same flag: available shows jN.F() in tR.A,
            // unavailable shows VH.p() in tR.r.
            nL bluetoothIcon = isBtAvailable ? jN.F() : VH.p();
            long btIconColor = isBtAvailable ? tR.A : tR.r;
            float iconSize = 18;
            // The content description "Bluetooth" is passed for accessibility; the icon is sized
            // 18.
            YK.a(bluetoothIcon, "Bluetooth", zn0.l(fillAll, iconSize), btIconColor, composer, 432, 0);

            String btLabel = isBtAvailable ? "Bluetooth Ready" : "Bluetooth Off";
            Jp0 typoKey = cy0.a;
            Cv0 monoBody = ((ay0) composer.k(typoKey)).l;
            // The label uses the same colour choice as the icon, so both change together when
            // availability flips.
            jv0.b(btLabel, null, isBtAvailable ? tR.A : tR.r, 0L, null, 0L,
                    null, 0L, 0, false, 0, 0, null, monoBody, composer, 0, 0, 131066);

            // Closes the Bluetooth group; the network group is opened next inside the same row.
            composer.q(true);

            oi0 spacerRowMeasurePolicy = ni0.a(A8.g(itemSpacing), columnAlignment, composer, 54);
            int groupHash4 = Long.hashCode(composer.T);
            x90 localMap4 = composer.m();
            W00 spacerRowModifier2 = androidx.compose.ui.b.c(composer, fillAll);
            composer.g0();
            if (composer.S) {
                composer.l(ctor);
            } else {
                composer.q0();
            }
            XY.u(composer, setMeasure, spacerRowMeasurePolicy);
            XY.u(composer, setMap, localMap4);
            rq.v(groupHash4, composer, setHash, composer, setMod);
            XY.u(composer, setMod2, spacerRowModifier2);

            // The network group mirrors the Bluetooth one but uses tR.x when online; offline falls
            // back to the same tR.r used for Bluetooth off.
            nL networkIcon = isOnline ? eZ.k() : RX.H();
            long netIconColor = isOnline ? tR.x : tR.r;
            YK.a(networkIcon, "Network", zn0.l(fillAll, iconSize), netIconColor, composer, 432, 0);

            String netLabel = isOnline ? "Network Ready" : "No Network";
            Cv0 bodyMed = ((ay0) composer.k(typoKey)).l;
            jv0.b(netLabel, null, isOnline ? tR.x : tR.r, 0L, null, 0L,
                    null, 0L, 0, false, 0, 0, null, bodyMed, composer, 0, 0, 131066);

            // The first q(true) closes the network group and the second closes the row holding
            // both groups.
            composer.q(true);

            composer.q(true);

            // $dirty >> 6 & 0xe moves refreshAction's slot 2 bits into slot 0 for jN.i. For
            // example, a changed callback gives 256 >> 6 = 4.
            jN.i(refreshAction, null, false, null, null,
                    tn.h, composer, $dirty >> 6 & 0xe | 0x180000, 62);

            // Closes the outer column after the button, leaving the node tree balanced for the
            // restart call.
            composer.q(true);
        }

        We0 endRestart = composer.u();
        if (endRestart != null) {
            endRestart.d = new vc0(isBtAvailable, isOnline, refreshAction, $changed, 1);
        }
    }

    /** Custom text field with label, keyboard type, and optional state. */
    public static final void CustomTextField(
            W00 modifier, String label, String rawValue,
            jH onValueChange, Integer maxLength, Integer minLength,
            boolean enabled, boolean readOnly, gC0 onIme,
            CursorSelectionBehaviour cursorPlacement,
            InputType inputType, uA0 fieldState, mH focusProvider,
            String helperText, Zn $composer, int $changed, int $changed1, int $default) {
        // The Copy variables hold the values after defaults are applied; the restart object
        // receives these, so a replay keeps the resolved defaults rather than the caller's
        // originals.
        ho composer = (ho) $composer;
        composer.e0(1578981333);

        W00 modifierCopy = modifier;
        Integer maxLengthCopy = maxLength;
        mH focusProviderCopy = focusProvider;

        // modifier
        int modifierDefault = $default & 1;
        int $dirty1;
        if (modifierDefault != 0) {
            // When modifier was omitted, bit 0 of $default marks its slot static with 6; otherwise
            // it is compared unless the caller already reported its state.
            $dirty1 = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty1 = $changed | (composer.g(modifier) ? 4 : 2);
        } else {
            $dirty1 = $changed;
        }
        // label
        if (($changed & 0x30) == 0) {
            $dirty1 |= composer.g(label) ? 32 : 16;
        }
        // rawValue
        $dirty1 |= composer.g(rawValue) ? 256 : 128;
        // onValueChange
        if (($changed & 0xc00) == 0) {
            $dirty1 |= composer.i(onValueChange) ? 2048 : 1024;
        }
        // maxLength
        int maxLengthDefault = $default & 0x10;
        if (maxLengthDefault != 0) {
            $dirty1 |= 0x6000;
        } else if (($changed & 0x6000) == 0) {
            $dirty1 |= composer.g(maxLength) ? 16384 : 8192;
        }
        // minLength
        int minLengthDefault = $default & 0x20;
        if (minLengthDefault != 0) {
            $dirty1 |= 0x30000;
        } else if (($changed & 0x30000) == 0) {
            $dirty1 |= composer.g(minLength) ? 131072 : 65536;
        }
        // enabled
        int enabledDefault = $default & 0x40;
        if (enabledDefault != 0) {
            $dirty1 |= 0x180000;
        } else {
            // enabled is always compared when passed; omitting it marks its slot static with
            // 0x180000.
            $dirty1 |= composer.h(enabled) ? 1048576 : 524288;
        }
        // readOnly
        int readOnlyDefault = $default & 0x80;
        if (readOnlyDefault != 0) {
            $dirty1 |= 0xc00000;
        } else if (($changed & 0xc00000) == 0) {
            $dirty1 |= composer.h(readOnly) ? 8388608 : 4194304;
        }
        // onIme
        int onImeDefault = $default & 0x200;
        // The slot at shift 24 is forced static with 0x6000000 before onIme is checked in the slot
        // at shift 27, whose unchanged/changed values are 268435456 and 536870912.
        int $dirtyWithIme = $dirty1 | 0x6000000;
        if (onImeDefault != 0) {
            $dirtyWithIme = $dirty1 | 0x36000000;
        } else if (($changed & 0x30000000) == 0) {
            $dirtyWithIme |= composer.g(onIme) ? 536870912 : 268435456;
        }
        $dirty1 = $dirtyWithIme;
        // inputType
        int $dirty = $changed1 | 6;
        int inputTypeDefault = $default & 0x800;
        if (inputTypeDefault != 0) {
            $dirty = $changed1 | 0x36;
        } else if (($changed1 & 0x30) == 0) {
            // inputType is compared by ordinal, with -1 standing for null, so two enum values with
            // the same ordinal count as equal.
            $dirty |= composer.e(inputType == null ? -1 : inputType.ordinal()) ? 32 : 16;
        }
        // fieldState
        $dirty |= 0x180;
        int fieldStateDefault = $default & 0x2000;
        if (fieldStateDefault != 0) {
            $dirty |= 0xd80;
        } else if (($changed1 & 0xc00) == 0) {
            $dirty |= composer.g(fieldState) ? 2048 : 1024;
        }
        // focusProvider
        int focusProviderDefault = $default & 0x4000;
        if (focusProviderDefault != 0) {
            $dirty |= 0x6000;
        } else if (($changed1 & 0x6000) == 0) {
            $dirty |= composer.i(focusProvider) ? 16384 : 8192;
        }
        // helperText
        int helperTextDefault = $default & 0x8000;
        if (helperTextDefault != 0) {
            $dirty |= 0x30000;
        } else if (($changed1 & 0x30000) == 0) {
            $dirty |= composer.g(helperText) ? 131072 : 65536;
        }

        Integer minLengthCopy;
        gC0 onImeCopy;
        CursorSelectionBehaviour cursorCopy;
        InputType inputTypeCopy;
        uA0 fieldStateCopy;
        String helperTextCopy;
        // Both masks must match at once: 0x12492493 against 306783378 checks bit 0 and slots 0 to
        // 9 of the first mask, and 0x12493 against 74898 checks slots 0 to 5 of the second. Any
        // changed slot runs the body.
        if (($dirty1 & 0x12492493) == 306783378 && (0x12493 & $dirty) == 74898 && composer.F()) {
            composer.W();
            minLengthCopy = minLength;
            onImeCopy = onIme;
            inputTypeCopy = inputType;
            helperTextCopy = helperText;
            cursorCopy = cursorPlacement;
            fieldStateCopy = fieldState;
        } else {
            T00 fillAll = T00.a;
            if (modifierDefault != 0) {
                modifierCopy = fillAll;
            }
            if (maxLengthDefault != 0) {
                maxLengthCopy = null;
            }
            minLengthCopy = minLengthDefault != 0 ? null : minLength;
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (readOnlyDefault != 0) {
                readOnly = true;
            }
            // Omitting onIme substitutes ug.G; omitting inputType gives InputType.NUMBER and
            // omitting fieldState gives null.
            onImeCopy = onImeDefault != 0 ? ug.G : onIme;
            // The cursor placement used below is always END on this branch, whatever argument was
            // passed.
            cursorCopy = CursorSelectionBehaviour.END;
            inputTypeCopy = inputTypeDefault != 0 ? InputType.NUMBER : inputType;
            fieldStateCopy = fieldStateDefault != 0 ? null : fieldState;
            if (focusProviderDefault != 0) {
                focusProviderCopy = null;
            }
            helperTextCopy = helperTextDefault != 0 ? null : helperText;

            // -- State --
            NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(new Locale("en", "in"));
            currencyFormat.setMaximumFractionDigits(2);
            currencyFormat.setMinimumFractionDigits(0);

            composer.c0(1849434622);
            Object rememberedValue$textValue = composer.Q();
            Bh emptySlot = Yn.a;
            // The text state is built only the first time this slot is empty; later changes to
            // rawValue do not rebuild it and reach it only through the sync effect further down.
            if (rememberedValue$textValue == emptySlot) {
                String displayText;
                switch (cs.$EnumSwitchMapping$0[inputTypeCopy.ordinal()]) {
                    case 1: {
                        // For the input type that the mapping sends to case 1, rawValue is parsed
                        // by Rq0.h0. A parsed number from a non-empty string is shown in currency
                        // form; an unparsable or empty value starts the field empty.
                        Double parsed = Rq0.h0(rawValue);
                        if (parsed != null && rawValue.length() != 0) {
                            displayText = currencyFormat.format(parsed.doubleValue());
                            break;
                        }
                        displayText = "";
                        break;
                    }
                    default:
                        displayText = rawValue;
                        break;
                }
                long selection;
                // Cursor ordinal 1 gives a collapsed selection at the end and ordinal 2 selects
                // everything. For "abc" that is 3..3 and 0..3; ordinal 0 uses uv0.b, and any other
                // ordinal throws NoWhenBranchMatchedException.
                switch (cursorCopy.ordinal()) {
                    case 0:
                        selection = uv0.b;
                        break;
                    case 1: {
                        int end = displayText.length();
                        selection = tZ.e(end, end);
                        break;
                    }
                    case 2:
                        selection = tZ.e(0, displayText.length());
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                xO.I(displayText);
                rememberedValue$textValue = f.j(new Yu0(displayText, selection, 4));
                composer.n0(rememberedValue$textValue);
            }
            // This state is shared by the change handler, the sync effect and the field itself, so
            // all three see the same current value and selection.
            p20 textFieldValueState = (p20) rememberedValue$textValue;

            Object rememberedValue$scrollState = pN.h(composer, false, 1849434622);
            if (rememberedValue$scrollState == emptySlot) {
                // The IF instance is created once and is both attached to the field when read-only
                // and passed to the scroll reset effect.
                rememberedValue$scrollState = new IF();
                composer.n0(rememberedValue$scrollState);
            }
            IF scrollState = (IF) rememberedValue$scrollState;

            Object rememberedValue$focusManager = pN.h(composer, false, 1849434622);
            if (rememberedValue$focusManager == emptySlot) {
                rememberedValue$focusManager = new R10();
                composer.n0(rememberedValue$focusManager);
            }
            R10 focusManager = (R10) rememberedValue$focusManager;
            composer.q(false);

            // -- Themed colors --
            long primaryColor = cZ.j(composer).q;

            // -- Build modifier chain --
            W00 fillWidth = zn0.c(fillAll, 1.0F);
            // Only a read-only field gets the scroll behaviour from Wq.u; an editable field uses
            // the plain full-width modifier.
            W00 totalModifier = readOnly ? Wq.u(fillWidth, scrollState) : fillWidth;

            // -- Label --
            androidx.compose.runtime.internal.a labelComposable = iE.A(
                    1364266868,
                    new Hd(label, primaryColor),
                    composer);

            composer.c0(1277670588);
            composer.q(false);

            // -- Keyboard options --
            Object defaultKeyboardOptions = bR.d;
            // The keyboard type code is picked by inputType ordinal, with one code for each of
            // ordinals 0, 1 and 2; an input type with any other ordinal throws
            // NoWhenBranchMatchedException.
            int kbType;
            switch (inputTypeCopy.ordinal()) {
                case 0:
                    kbType = 9;
                    break;
                case 1:
                    kbType = 3;
                    break;
                case 2:
                    kbType = 1;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            bR keyboardOptions = new bR(kbType, 123);

            // Wraps onValueChange with the length, validation and currency handling
            composer.c0(-1224400529);
            int fieldStateBits = $dirty & 0x1c00;
            int inputTypeBits = $dirty & 0x70;
            // The wrapped change handler is rebuilt when onValueChange, inputType, minLength or
            // fieldState reported a change, or when composer.i reports the currency format as
            // differing from the stored one.
            boolean shouldInvalidateOnChange = ($dirty1 & 0x1c00) == 2048
                    | (inputTypeBits == 32 | ((0x70000 & $dirty1) == 131072 | fieldStateBits == 2048)
                    | composer.i(currencyFormat));
            Object rememberedValue$onValueChangeOverride = composer.Q();
            if (shouldInvalidateOnChange || rememberedValue$onValueChangeOverride == emptySlot) {
                // Qf receives the minimum length, field state, input type, currency format, the
                // caller's callback and the shared text state, so every edit goes through one
                // object that can update the text and notify the caller.
                rememberedValue$onValueChangeOverride = new Qf(
                        minLengthCopy, fieldStateCopy, inputTypeCopy, currencyFormat,
                        onValueChange, textFieldValueState, 1
                );
                composer.n0(rememberedValue$onValueChangeOverride);
            }
            jH onValueChangeOverride = (jH) rememberedValue$onValueChangeOverride;
            composer.q(false);

            // -- Validation state icon --
            androidx.compose.runtime.internal.a trailingIcon;
            // The trailing icon follows a fixed priority: the boolean held in fieldState.a wins
            // with Xm.a, then an sA0 state gives Xm.b, then an rA0 state gives Xm.c. No field
            // state, or any other state, shows no icon.
            if (fieldStateCopy != null) {
                if ((Boolean) ((xo0) fieldStateCopy.a).getValue()) {
                    trailingIcon = Xm.a;
                } else if (fieldStateCopy.a() instanceof sA0) {
                    trailingIcon = Xm.b;
                } else if (fieldStateCopy.a() instanceof rA0) {
                    trailingIcon = Xm.c;
                } else {
                    trailingIcon = null;
                }
            } else {
                trailingIcon = null;
            }

            // Column
            Sl arrangement = Ql.a(A8.c, zJ.s, composer, 0);
            int groupHash = Long.hashCode(composer.T);
            x90 localMap = composer.m();
            W00 columnModifier = androidx.compose.ui.b.c(composer, modifierCopy);
            Wn.j.getClass();
            iH ctor = d.b;
            composer.g0();
            if (composer.S) {
                composer.l(ctor);
            } else {
                composer.q0();
            }
            XY.u(composer, d.f, arrangement);
            XY.u(composer, d.e, localMap);
            XY.l(composer, groupHash, d.g);
            XY.q(composer, d.h_2);
            XY.u(composer, d.d, columnModifier);

            // The field always renders from the shared state, not directly from rawValue, which is
            // why the sync effect is needed to push outside changes into it.
            Yu0 textFieldValue = (Yu0) textFieldValueState.getValue();

            androidx.compose.material3.w colorDefaults = androidx.compose.material3.w.a_3;
            cZ.j(composer);
            long backgroundColor = Bl.a(composer);
            cZ.j(composer);
            long backgroundColor2 = Bl.a(composer);
            cZ.j(composer);
            long backgroundColor3 = Bl.a(composer);
            long themePrimaryColor = cZ.j(composer).a;
            Gl themeColors = cZ.j(composer);
            composer.c0(-889850193);
            composer.q(false);
            long secondaryTextColor = themeColors.s;
            long textColor = cZ.j(composer).q;
            long textColor2 = cZ.j(composer).q;
            long unsetColor = zl.j;

            // Gu0.a receives the shared value, the wrapped handler and the colours built from the
            // theme. $dirty1 >> 9 & 0x1c00 moves enabled's bits from shift 19 to shift 10; for
            // example a changed flag gives 1048576 >> 9 = 2048, slot 3 of the callee.
            Gu0.a(
                    textFieldValue,
                    onValueChangeOverride,
                    totalModifier,
                    enabled,
                    null,
                    labelComposable,
                    null,
                    trailingIcon,
                    onImeCopy,
                    keyboardOptions,
                    null,
                    true,
                    0,
                    0,
                    focusManager,
                    null,
                    androidx.compose.material3.w.c((Gl) composer.k(Il.a), (wv0) composer.k(xv0.a))
                            .a(textColor, textColor2, unsetColor, unsetColor, backgroundColor, backgroundColor2,
                                    backgroundColor3, unsetColor, unsetColor, unsetColor, null, unsetColor, unsetColor,
                                    unsetColor, unsetColor, unsetColor, unsetColor, unsetColor, unsetColor, unsetColor,
                                    unsetColor, unsetColor, unsetColor, themePrimaryColor, secondaryTextColor,
                                    unsetColor, unsetColor, unsetColor, unsetColor, unsetColor, unsetColor, unsetColor,
                                    unsetColor, unsetColor, unsetColor, unsetColor, unsetColor, unsetColor, unsetColor,
                                    unsetColor, unsetColor, unsetColor, unsetColor),
                    composer,
                    $dirty1 >> 9 & 0x1c00 | 0x180000,
                    $dirty1 >> 15 & 0xe000 | 0xc00000
            );

            // -- Validation message below the field --
            composer.c0(-1175105117);
            // With a field state present, an rA0 message takes precedence over an sA0 message;
            // only one line is shown, coloured with w for an error and a otherwise.
            if (fieldStateCopy != null) {
                tA0 currentState = fieldStateCopy.a();
                rA0 errorState = currentState instanceof rA0 ? (rA0) currentState : null;
                String errorMsg = errorState != null ? errorState.a : null;

                tA0 helperState = fieldStateCopy.a();
                sA0 helperState2 = helperState instanceof sA0 ? (sA0) helperState : null;
                String helperMsg = helperState2 != null ? helperState2.a : null;
                if (errorMsg != null) {
                    helperMsg = errorMsg;
                }

                // When neither kind of message is present, no text node is emitted, so the column
                // height does not change.
                if (helperMsg != null) {
                    Cv0 labelStyle = cZ.l(composer).l;
                    long messageColor;
                    if (errorMsg != null) {
                        composer.c0(-1175092464);
                        messageColor = cZ.j(composer).w;
                    } else {
                        composer.c0(-1175091278);
                        messageColor = cZ.j(composer).a;
                    }
                    composer.q(false);
                    jv0.b(helperMsg, St.w0(zn0.c(fillAll, 1.0F), 4, 2), messageColor, 0L, null, 0L,
                            null, 0L, 0, false, 0, 0, null, labelStyle, composer, 48, 0, 131064);
                }
            }
            composer.q(false);

            // -- Helper text --
            composer.c0(-1175085889);
            // The helper text is independent of the validation message and can appear below it.
            // $dirty >> 15 & 0xe moves helperText's bits to slot 0; a changed value gives 131072
            // >> 15 = 4.
            if (helperTextCopy != null) {
                Cv0 labelStyle2 = cZ.l(composer).l;
                long secondaryColor = cZ.j(composer).s;
                jv0.b(helperTextCopy, St.x0(zn0.c(fillAll, 1.0F), 4, 0.0F, 2), secondaryColor, 0L, null, 0L,
                        null, 0L, 0, false, 0, 0, null, labelStyle2, composer, $dirty >> 15 & 0xe | 0x30, 0, 131064);
            }
            composer.q(false);

            composer.q(true); // end column

            composer.c0(1277866230);
            // The focus effect exists only when both a field state and a focus provider are given;
            // f.m keeps the newest provider in a state so the effect reads the current one.
            if (fieldStateCopy != null && focusProviderCopy != null) {
                p20 focusRequestedState = f.m(focusProviderCopy, composer);
                composer.c0(-1224400529);
                // The focus effect is rebuilt when maxLength, rawValue or fieldState reported a
                // change, or when the provider state object differs.
                boolean shouldInvalidateFocus = ($dirty1 & 0xe000) == 16384 | ($dirty1 & 0x380) == 256
                        | fieldStateBits == 2048 | composer.g(focusRequestedState);
                Object rememberedValue$effect = composer.Q();
                if (shouldInvalidateFocus || rememberedValue$effect == emptySlot) {
                    rememberedValue$effect = new CustomTextFieldKt$CustomTextField$2$1(
                            maxLengthCopy, rawValue, fieldStateCopy, focusRequestedState, null
                    );
                    composer.n0(rememberedValue$effect);
                }
                mH effectBlock = (mH) rememberedValue$effect;
                composer.q(false);
                // Keyed by rawValue, so each new external value runs this effect with the current
                // maxLength and field state.
                xO.y(composer, effectBlock, rawValue);
            }
            composer.q(false);

            // -- On value sync --
            composer.c0(-1224400529);
            // The sync effect is rebuilt when the input type, rawValue or the currency format
            // changed, and it is keyed on rawValue so that external edits replace the shared text.
            boolean invalidated$valueSync = inputTypeBits == 32 | ($dirty1 & 0x380) == 256 | composer.i(currencyFormat);
            Object rememberedValue$valueSync = composer.Q();
            if (invalidated$valueSync || rememberedValue$valueSync == emptySlot) {
                rememberedValue$valueSync = new CustomTextFieldKt$CustomTextField$3$1(
                        inputTypeCopy, rawValue, currencyFormat, textFieldValueState, null
                );
                composer.n0(rememberedValue$valueSync);
            }
            mH valueSyncEffect = (mH) rememberedValue$valueSync;
            composer.q(false);
            xO.y(composer, valueSyncEffect, rawValue);

            Boolean readOnlyObj = readOnly;
            composer.c0(-1633490746);
            // The scroll reset effect is rebuilt only when readOnly reported "changed" (8388608 in
            // slot 7). It runs with scrollState and readOnly as its keys.
            boolean shouldResetScroll = ($dirty1 & 0x1c00000) == 8388608;
            Object rememberedValue$scrollReset = composer.Q();
            if (shouldResetScroll || rememberedValue$scrollReset == emptySlot) {
                rememberedValue$scrollReset = new CustomTextFieldKt$CustomTextField$4$1(
                        readOnly, scrollState, null
                );
                composer.n0(rememberedValue$scrollReset);
            }
            mH scrollResetEffect = (mH) rememberedValue$scrollReset;
            composer.q(false);
            xO.z(scrollState, readOnlyObj, scrollResetEffect, composer);
        }

        We0 endRestart = composer.u();
        if (endRestart != null) {
            // The restart object as receives the resolved Copy values and all three masks, so a
            // replay sees the same defaults without recomputing them.
            endRestart.d = new as(
                    modifierCopy, label, rawValue, onValueChange,
                    maxLengthCopy, minLengthCopy, enabled, readOnly,
                    onImeCopy, cursorCopy, inputTypeCopy, fieldStateCopy,
                    focusProviderCopy, helperTextCopy, $changed, $changed1, $default
            );
        }
    }

    /** In-app message shown as an animated banner. */
    public static final void InAppMessageBanner(
            InAppMessage message, iH onDismiss, iH onCtaClick,
            iH onNavigate, Zn $composer, int $changed) {
        ho composer = (ho) $composer;
        composer.e0(1721695274);
        // All four parameters are compared each pass; message is compared with composer.g and the
        // three callbacks with composer.i.
        int $dirty = $changed | (composer.g(message) ? 4 : 2) | (composer.i(onDismiss) ? 32 : 16)
                | (composer.i(onCtaClick) ? 256 : 128) | (composer.i(onNavigate) ? 2048 : 1024);

        if (($dirty & 0x493) == 1170 && composer.F()) {
            composer.W();
        } else {
            // The context read from e.b is captured by the banner content for use when it is
            // shown.
            Context context = (Context) composer.k(e.b);

            // Runs once per message id
            String messageId = message.getId();
            composer.c0(5004770);
            // The effect is rebuilt only when onNavigate reported a change (2048 in slot 3). It is
            // keyed on the message id, so a new message runs it again while recomposition with the
            // same id does not.
            boolean invalidated = ($dirty & 0x1c00) == 2048;
            Object rememberedValue$messageAction = composer.Q();
            Bh emptySlot = Yn.a;
            if (invalidated || rememberedValue$messageAction == emptySlot) {
                rememberedValue$messageAction = new InAppMessageBannerKt$InAppMessageBanner$1$1(onNavigate, null);
                composer.n0(rememberedValue$messageAction);
            }
            mH messageEffect = (mH) rememberedValue$messageAction;
            composer.q(false);
            xO.y(composer, messageEffect, messageId);

            // Background color based on message style
            MessageStyle messageStyle = message.getMessageStyle();
            int[] styleMapping = LL.$EnumSwitchMapping$0;
            long bgColor;
            // Four styles map to four background colours; a style whose mapped case is not 1 to 4
            // throws NoWhenBranchMatchedException.
            switch (styleMapping[messageStyle.ordinal()]) {
                case 1:
                    bgColor = tR.z;
                    break;
                case 2:
                    bgColor = tR.y;
                    break;
                case 3:
                    bgColor = tR.A;
                    break;
                case 4:
                    bgColor = tR.f;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            // Text color
            long textColor;
            // The style mapped to case 2 gets a fixed dark text colour built by WD0.e; every other
            // style uses zl.f.
            switch (styleMapping[message.getMessageStyle().ordinal()]) {
                case 2:
                    textColor = WD0.e(4280166715L);
                    break;
                default:
                    textColor = zl.f;
                    break;
            }

            // Icon
            MessageIconType messageIconType = message.getMessageIconType();
            nL icon;
            // Each icon type picks one icon; the switch covers four values and throws for any
            // other.
            switch (messageIconType) {
                case WARNING:
                    icon = XW.o();
                    break;
                case SUCCESS:
                    icon = am.u();
                    break;
                case PROMO:
                    icon = RX.G();
                    break;
                case INFO:
                    icon = Lx0.z();
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            composer.c0(1849434622);
            Object offsetFactory$enter = composer.Q();
            if (offsetFactory$enter == emptySlot) {
                // The enter offset factory is stored once since it captures nothing from this
                // call; the exit factory below is stored the same way.
                offsetFactory$enter = new qt(14);
                composer.n0(offsetFactory$enter);
            }
            jH enterOffsetFactory = (jH) offsetFactory$enter;
            composer.q(false);

            Cx0 animSpec = i.a;
            long one = 1;
            // Both 32-bit halves are packed into one long, each equal to 1: (1L << 32) | 1 =
            // 4294967297. It is passed as the visibility threshold of both animation specs.
            long visibilityThreshold = one << 32 | one & 0xffffffffL;
            // The enter and exit specs are built with the same arguments, 0.0 and 400.0, and
            // differ only in their offset factories.
            GA enterTransition = i.e(
                    TQ.G(0.0F, 400.0F, new xN(visibilityThreshold), 1),
                    enterOffsetFactory
            );

            composer.c0(1849434622);
            Object offsetFactory$exit = composer.Q();
            if (offsetFactory$exit == emptySlot) {
                offsetFactory$exit = new qt(15);
                composer.n0(offsetFactory$exit);
            }
            jH exitOffsetFactory = (jH) offsetFactory$exit;
            composer.q(false);

            // Visibility is passed as the constant true, so the banner plays its enter transition
            // when first composed. The content lambda KL captures colours, icon, message,
            // callbacks and context.
            androidx.compose.animation.f.c(
                    true, null, enterTransition,
                    i.f(TQ.G(0.0F, 400.0F, new xN(visibilityThreshold), 1), exitOffsetFactory),
                    null,
                    iE.A(700871250, new KL(
                            bgColor, icon, textColor,
                            message, onDismiss, onCtaClick, context
                    ), composer),
                    composer, 200070, 18
            );
        }

        We0 endRestart = composer.u();
        if (endRestart != null) {
            // The last HL argument 0 tells this restart object to replay the banner; the sheet and
            // modal pass 1 and 2.
            endRestart.d = new HL(message, onDismiss, onCtaClick, onNavigate, $changed, 0);
        }
    }

    /** In-app message shown in a modal bottom sheet. */
    public static final void InAppMessageBottomSheet(
            InAppMessage message, iH onDismiss, iH onCtaClick,
            iH onNavigate, Zn $composer, int $changed) {
        ho composer = (ho) $composer;
        composer.e0(210491406);
        int $dirty = $changed | (composer.g(message) ? 4 : 2) | (composer.i(onDismiss) ? 32 : 16)
                | (composer.i(onCtaClick) ? 256 : 128) | (composer.i(onNavigate) ? 2048 : 1024);

        if (($dirty & 0x493) == 1170 && composer.F()) {
            composer.W();
        } else {
            Context context = (Context) composer.k(e.b);

            // The sheet state is created through q.f(6, 2, composer) on each pass and passed to
            // q.a below.
            t sheetState = q.f(6, 2, composer);

            String taskStr = message.getId();
            composer.c0(5004770);
            boolean taskChanged = ($dirty & 0x1c00) == 2048;
            Object rememberedValue$messageAction = composer.Q();
            // As in the banner, the effect depends on onNavigate and runs again only when the
            // message id changes.
            if (taskChanged || rememberedValue$messageAction == Yn.a) {
                rememberedValue$messageAction = new InAppMessageBottomSheetKt$InAppMessageBottomSheet$1$1(onNavigate, null);
                composer.n0(rememberedValue$messageAction);
            }
            mH messageEffect = (mH) rememberedValue$messageAction;
            composer.q(false);
            xO.y(composer, messageEffect, taskStr);

            MessageStyle messageStyle = message.getMessageStyle();
            long bgColor;
            // Here the style is switched on directly, giving the same colours per style as the
            // banner: CRITICAL, WARNING, INFO and PROMO.
            switch (messageStyle) {
                case CRITICAL:
                    bgColor = tR.z;
                    break;
                case WARNING:
                    bgColor = tR.y;
                    break;
                case INFO:
                    bgColor = tR.A;
                    break;
                case PROMO:
                    bgColor = tR.f;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            MessageIconType messageIconType = message.getMessageIconType();
            nL icon;
            switch (messageIconType) {
                case WARNING:
                    icon = XW.o();
                    break;
                case SUCCESS:
                    icon = am.u();
                    break;
                case PROMO:
                    icon = RX.G();
                    break;
                case INFO:
                    icon = Lx0.z();
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            // onDismiss is the sheet's first argument; $dirty >> 3 & 0xe moves its slot 1 bits to
            // slot 0, so a changed callback gives 32 >> 3 = 4.
            q.a(
                    onDismiss, null, sheetState, 0.0F, false, null, 0L, 0L, 0.0F, 0L, null, null, null,
                    iE.A(-1265947408, new NL(message, icon, bgColor, onCtaClick, context), composer),
                    composer, $dirty >> 3 & 0xe, 8186
            );
        }

        We0 endRestart = composer.u();
        if (endRestart != null) {
            endRestart.d = new HL(message, onDismiss, onCtaClick, onNavigate, $changed, 1);
        }
    }

    /** In-app message shown in a dialog. */
    public static final void InAppMessageModal(
            InAppMessage message, iH onDismiss, iH onCtaClick,
            iH onNavigate, Zn $composer, int $changed) {
        ho composer = (ho) $composer;
        composer.e0(-1261534884);
        int $dirty = $changed | (composer.g(message) ? 4 : 2) | (composer.i(onDismiss) ? 32 : 16)
                | (composer.i(onCtaClick) ? 256 : 128) | (composer.i(onNavigate) ? 2048 : 1024);

        if (($dirty & 0x493) == 1170 && composer.F()) {
            composer.W();
        } else {
            Context context = (Context) composer.k(e.b);

            String messageId = message.getId();
            composer.c0(5004770);
            boolean invalidated = ($dirty & 0x1c00) == 2048;
            Object rememberedValue$messageAction = composer.Q();
            Bh emptySlot = Yn.a;
            if (invalidated || rememberedValue$messageAction == emptySlot) {
                rememberedValue$messageAction = new InAppMessageModalKt$InAppMessageModal$1$1(onNavigate, null);
                composer.n0(rememberedValue$messageAction);
            }
            mH messageEffect = (mH) rememberedValue$messageAction;
            composer.q(false);
            xO.y(composer, messageEffect, messageId);

            MessageStyle messageStyle = message.getMessageStyle();
            long bgColor;
            switch (messageStyle) {
                case CRITICAL:
                    bgColor = tR.z;
                    break;
                case WARNING:
                    bgColor = tR.y;
                    break;
                case INFO:
                    bgColor = tR.A;
                    break;
                case PROMO:
                    bgColor = tR.f;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            MessageIconType messageIconType = message.getMessageIconType();
            nL icon;
            switch (messageIconType) {
                case WARNING:
                    icon = XW.o();
                    break;
                case SUCCESS:
                    icon = am.u();
                    break;
                case PROMO:
                    icon = RX.G();
                    break;
                case INFO:
                    icon = Lx0.z();
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            composer.c0(-1633490746);
            // The dismiss wrapper is rebuilt when the message or onDismiss reported a change; it
            // captures both so the dismiss request can consult the message.
            boolean invalidated2 = ($dirty & 0xe) == 4 | ($dirty & 0x70) == 32;
            Object rememberedValue$onModalDismiss = composer.Q();
            if (invalidated2 || rememberedValue$onModalDismiss == emptySlot) {
                rememberedValue$onModalDismiss = new G5(16, message, onDismiss);
                composer.n0(rememberedValue$onModalDismiss);
            }
            iH onModalDismiss = (iH) rememberedValue$onModalDismiss;
            composer.q(false);

            // Both dialog flags built by zw come from getDismissible(), so a message that is not
            // dismissible disables both behaviours together.
            androidx.compose.ui.window.b.a(
                    onModalDismiss,
                    new zw(4, message.getDismissible(), message.getDismissible()),
                    iE.A(-1896886427, new SL(message, icon, bgColor, onDismiss, onCtaClick, context), composer),
                    composer, 384, 0
            );
        }

        We0 endRestart = composer.u();
        if (endRestart != null) {
            // The last HL argument 2 makes this restart object replay the modal variant.
            endRestart.d = new HL(message, onDismiss, onCtaClick, onNavigate, $changed, 2);
        }
    }

    /** Full-width card holding a label and its actions. */
    public static final void ActionButton(
            String label, String categoryText,
            jH onClick, jH onLongPress, iH onOpenReceipt,
            Zn $composer, int $changed) {
        ho composer = (ho) $composer;
        composer.e0(-366570817);
        // Five parameters are compared, filling slots 0 to 4.
        int $dirty = $changed | (composer.g(label) ? 4 : 2) | (composer.g(categoryText) ? 32 : 16)
                | (composer.i(onClick) ? 256 : 128) | (composer.i(onLongPress) ? 2048 : 1024)
                | (composer.i(onOpenReceipt) ? 16384 : 8192);

        // 9362 equals 2 + 16 + 128 + 1024 + 8192, so the button is skipped only when all five
        // slots report unchanged.
        if (($dirty & 0x2493) == 9362 && composer.F()) {
            composer.W();
        } else {
            W00 btnModifier = zn0.c(T00.a, 1.0F);
            // The container colour comes from tR.j; the shape is built with qE.h(62, wR.a), the
            // same call SelectionCard uses.
            Si btnColors = qE.g(tR.j, 0L, composer, 6, 14);
            androidx.compose.material3.b btnShape = qE.h(62, wR.a);

            // The content lambda xc0 receives the label, category text and all three callbacks;
            // the card itself has no click modifier, so every interaction is handled inside that
            // lambda.
            VH.b(
                    btnModifier,
                    ((Am0) composer.k(Bm0.a)).c,
                    btnColors, btnShape,
                    iE.A(1892315441, new xc0(
                            categoryText, onLongPress, label, onClick, onOpenReceipt, 1
                    ), composer),
                    composer, 196614, 16
            );
        }

        We0 endRestart = composer.u();
        if (endRestart != null) {
            endRestart.d = new uc0(label, categoryText, onClick, onLongPress, onOpenReceipt, $changed, 1);
        }
    }

    /** Card for a single printer on the selection screen. */
    public static final void SelectionCard(
            sc0 printer, iH onPrinterClick, boolean isSelected, boolean isUnavailable,
            String reinstallText, Zn $composer, int $changed, int $changed1) {
        ho composer = (ho) $composer;
        composer.e0(-736415960);
        int $dirty = $changed | (composer.g(printer) ? 4 : 2) | (composer.i(onPrinterClick) ? 256 : 128)
                | (composer.h(isSelected) ? 2048 : 1024);

        // Bit 0x10 of $changed1 marks isUnavailable as omitted: its slot is then static and the
        // value becomes false.
        int unavailableDefault = $changed1 & 0x10;
        int $dirty1;
        if (unavailableDefault != 0) {
            $dirty1 = $dirty | 0x6000;
        } else {
            $dirty1 = $dirty | (composer.h(isUnavailable) ? 16384 : 8192);
        }

        if ((0x12493 & $dirty1) == 74898 && composer.F()) {
            composer.W();
        } else {
            if (unavailableDefault != 0) {
                isUnavailable = false;
            }

            W00 cardBase = zn0.c(T00.a, 1.0F);
            Jp0 shapesKey = Bm0.a;
            W00 cardSized = jN.x(cardBase, ((Am0) composer.k(shapesKey)).c);

            // The card is clickable only when it is neither selected nor unavailable. For example,
            // isSelected true with isUnavailable false gives false.
            boolean isClickable = !isSelected && !isUnavailable;

            composer.c0(-1224400529);
            // The handler is rebuilt when isSelected, isUnavailable or onPrinterClick reported a
            // change; Fc0 captures all three.
            boolean invalidated = (($dirty1 & 0x1c00) == 2048)
                    | ((0xe000 & $dirty1) == 16384)
                    | (($dirty1 & 0x380) == 256);
            Object rememberedValue$clickHandler = composer.Q();
            if (invalidated || rememberedValue$clickHandler == Yn.a) {
                rememberedValue$clickHandler = new Fc0(isSelected, isUnavailable, onPrinterClick);
                composer.n0(rememberedValue$clickHandler);
            }
            iH clickHandler = (iH) rememberedValue$clickHandler;
            composer.q(false);

            // The clickable modifier receives isClickable, so a disabled card ignores taps even
            // though the handler exists.
            W00 cardClickable = St.z(cardSized, isClickable, null, null, clickHandler, 14);

            Si cardColors = qE.g(tR.B, 0L, composer, 0, 14);
            androidx.compose.material3.b cardShape = qE.h(62, wR.a);

            // The content lambda Jk0 still receives onPrinterClick, so the unavailable state and
            // reinstallText can be rendered with their own action inside the card.
            VH.b(
                    cardClickable,
                    ((Am0) composer.k(shapesKey)).c,
                    cardColors, cardShape,
                    iE.A(1094793498, new Jk0(
                            isUnavailable, isSelected, onPrinterClick, printer, reinstallText
                    ), composer),
                    composer, 196608, 16
            );
        }

        We0 endRestart = composer.u();
        if (endRestart != null) {
            endRestart.d = new Ng(printer, onPrinterClick, isSelected, isUnavailable, reinstallText, $changed, $changed1);
        }
    }

    /** Printer selection dialog backed by PrinterConnectionViewModel. */
    public static final void PrinterSelectionDialog(
            jH onDismissRequest, iH onPrinterSelected,
            iH onRetryConnection, Zn $composer, int $changed) {
        ho composer = (ho) $composer;
        composer.e0(1995596776);
        // onDismissRequest is always compared; the other two callbacks are compared only when
        // $changed does not already report them.
        int $dirty = (composer.i(onDismissRequest) ? 4 : 2) | $changed;
        if (($changed & 0x30) == 0) {
            $dirty |= composer.i(onPrinterSelected) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= composer.i(onRetryConnection) ? 256 : 128;
        }

        // 146 requires all three callback slots to report unchanged; any changed callback rebuilds
        // the dialog.
        if (($dirty & 0x93) == 146 && composer.F()) {
            composer.W();
        } else {
            // The connection view model is resolved the same way as in BuyerInfoCard, without the
            // option to keep a caller-supplied instance.
            MB0 viewModelStoreOwner = yW.a(composer);
            if (viewModelStoreOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            dagger.hilt.android.internal.lifecycle.a hiltVmFactory = fZ.w(viewModelStoreOwner, composer);
            Br creationExtras;
            if (viewModelStoreOwner instanceof nJ) {
                creationExtras = ((nJ) viewModelStoreOwner).g();
            } else {
                creationExtras = zr.b;
            }
            PrinterConnectionViewModel connectionVm = (PrinterConnectionViewModel) cZ.r(
                    jf0.a(PrinterConnectionViewModel.class),
                    viewModelStoreOwner, hiltVmFactory, creationExtras, composer
            );

            // uiState is collected from the view model's flow; the two effects and the dialog
            // content read it.
            p20 uiState = androidx.lifecycle.compose.a.c(connectionVm.getUiState(), composer);

            composer.c0(1849434622);
            Object rememberedValue$tabState = composer.Q();
            Bh emptySlot = Yn.a;
            if (rememberedValue$tabState == emptySlot) {
                // The selected tab index starts at 0 and is kept for the lifetime of this call
                // site.
                rememberedValue$tabState = f.j(0);
                composer.n0(rememberedValue$tabState);
            }
            p20 tabState = (p20) rememberedValue$tabState;
            composer.q(false);

            K2 launcherContract = new K2(0);

            composer.c0(5004770);
            boolean invalidated3 = composer.i(connectionVm);
            Object rememberedValue$onTabSelected = composer.Q();
            if (invalidated3 || rememberedValue$onTabSelected == emptySlot) {
                // The tab callback is rebuilt when the view model instance changes and is passed
                // with the K2 contract to Cs.g0.
                rememberedValue$onTabSelected = new tc0(connectionVm, 1);
                composer.n0(rememberedValue$onTabSelected);
            }
            jH onTabSelected = (jH) rememberedValue$onTabSelected;
            composer.q(false);

            TX tabConfig = Cs.g0(launcherContract, onTabSelected, composer, 0);

            String token1 = ((Dc0) uiState.getValue()).i;
            composer.c0(-1633490746);
            boolean changed1 = composer.g(uiState) | composer.i(connectionVm);
            Object rememberedEffect1 = composer.Q();
            // This effect is keyed on the i field of the current UI state, so it runs again each
            // time that value changes.
            if (changed1 || rememberedEffect1 == emptySlot) {
                rememberedEffect1 = new PrinterSelectionDialogKt$PrinterSelectionDialog$1$1(uiState, connectionVm, null);
                composer.n0(rememberedEffect1);
            }
            mH effect1 = (mH) rememberedEffect1;
            composer.q(false);
            xO.y(composer, effect1, token1);

            String token2 = ((Dc0) uiState.getValue()).h;
            composer.c0(-1633490746);
            boolean changed2 = composer.g(uiState) | composer.i(connectionVm);
            Object rememberedEffect2 = composer.Q();
            // The second effect follows the same pattern keyed on the h field, so each value
            // triggers its own effect.
            if (changed2 || rememberedEffect2 == emptySlot) {
                rememberedEffect2 = new PrinterSelectionDialogKt$PrinterSelectionDialog$2$1(uiState, connectionVm, null);
                composer.n0(rememberedEffect2);
            }
            mH effect2 = (mH) rememberedEffect2;
            composer.q(false);
            xO.y(composer, effect2, token2);

            // The dialog's first callback is onPrinterSelected; $dirty >> 3 & 0xe passes its slot
            // 1 bits as the callee's slot 0. Ic0 captures the view model, state, callbacks, tab
            // configuration and tab index.
            androidx.compose.ui.window.b.a(
                    onPrinterSelected,
                    new zw(true, true, false),
                    iE.A(-2006582657, new Ic0(
                            connectionVm, uiState, onDismissRequest, onPrinterSelected, tabConfig, tabState, onRetryConnection, 1
                    ), composer),
                    composer,
                    $dirty >> 3 & 0xe | 0x1b0,
                    0
            );
        }

        We0 endRestart = composer.u();
        if (endRestart != null) {
            // u5 receives the mask, the selector 12 and the three callbacks, so a replay rebuilds
            // the dialog with the same inputs.
            endRestart.d = new u5(
                    $changed, 12, onDismissRequest, onPrinterSelected, onRetryConnection
            );
        }
    }

    /** Remembers a single uA0 instance across recompositions. */
    public static final uA0 rememberTextFieldState(Zn $composer) {
        ho composer = (ho) $composer;
        // The outer c0/q(false) pair wraps this function's group, so each caller's call site keeps
        // its own slot and its own uA0.
        composer.c0(1382013810);

        composer.c0(1849434622);
        Object rememberedValue = composer.Q();
        // A new uA0 is made only when the slot holds the empty marker; later calls return the same
        // instance until this call site leaves composition.
        if (rememberedValue == Yn.a) {
            rememberedValue = new uA0();
            composer.n0(rememberedValue);
        }
        uA0 result = (uA0) rememberedValue;
        composer.q(false);

        composer.q(false);
        return result;
    }
}
