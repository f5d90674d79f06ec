/*
 * Builds the printer setup UI with Jetpack Compose: several full-width cards (toggle, printer
 * status, labeled value, paper width option, device entry), a row showing Bluetooth and network
 * state, and the connection screen that ties them together. Each function opens a group with its
 * own e0 key and folds per-argument comparison results into a changed mask. It then either takes
 * the W() branch or emits its content, and finally gives the scope from composerImpl.u() a new
 * object holding the same arguments. PrinterConnectionScreen resolves a Hilt view model, collects
 * its UI state, keeps a cached selection index and two keyed effects, and passes them to
 * PrinterConnectionContent.
 */
package com.calnelin.app.screens.printer;

import androidx.compose.runtime.f;
import androidx.compose.ui.node.d;

import com.melnotro.R;
import com.calnelin.app.util.PrinterPaperWidth;
import com.calnelin.app.util.PrinterStatus;

import unnamed.A8;
import unnamed.Am0;
import unnamed.Bh;
import unnamed.Bm0;
import unnamed.Br;
import unnamed.Cs;
import unnamed.Cv0;
import unnamed.Dc0;
import unnamed.Ee;
import unnamed.Ig;
import unnamed.Ih0;
import unnamed.Jp0;
import unnamed.K2;
import unnamed.M5;
import unnamed.MB0;
import unnamed.PY;
import unnamed.RX;
import unnamed.Si;
import unnamed.St;
import unnamed.T00;
import unnamed.TX;
import unnamed.VH;
import unnamed.W00;
import unnamed.WD0;
import unnamed.We0;
import unnamed.Wn;
import unnamed.XY;
import unnamed.YK;
import unnamed.Yn;
import unnamed.Zn;
import unnamed.ay0;
import unnamed.cZ;
import unnamed.cy0;
import unnamed.eZ;
import unnamed.fZ;
import unnamed.ff;
import unnamed.gX;
import unnamed.gf;
import unnamed.ho;
import unnamed.iE;
import unnamed.iH;
import unnamed.j2;
import unnamed.jH;
import unnamed.jN;
import unnamed.jf;
import unnamed.jf0;
import unnamed.jv0;
import unnamed.mH;
import unnamed.nJ;
import unnamed.ni0;
import unnamed.oi0;
import unnamed.p20;
import unnamed.q2;
import unnamed.qE;
import unnamed.rq;
import unnamed.sc0;
import unnamed.sn;
import unnamed.tR;
import unnamed.tc0;
import unnamed.uc0;
import unnamed.vc0;
import unnamed.w8;
import unnamed.wR;
import unnamed.wc0;
import unnamed.x90;
import unnamed.xO;
import unnamed.xc0;
import unnamed.yW;
import unnamed.yc0;
import unnamed.zJ;
import unnamed.zl;
import unnamed.zn0;
import unnamed.zr;

public abstract class PrinterComponentsKt {
    /**
     * Arguments are packed into separate bit fields: checked contributes 4 when composerImpl.h
     * reports a difference and 2 otherwise, onCheckedChange contributes 32 or 16, and the caller's
     * changed value is ORed in.
     */
    public static final void ToggleSettingCard(boolean checked, jH onCheckedChange, Zn composer, int changed) {
        ho composerImpl = (ho) composer;
        composerImpl.e0(946754271);
        // Mask 0x13 keeps bits 0, 1 and 4. With both arguments unchanged and changed at 0 the
        // value is 2|16 = 18, so W() runs when F() also holds. If checked differs, 4|16 = 20 masks
        // to 16 and the card is emitted.
        if ((((composerImpl.h(checked) ? 4 : 2) | changed | (composerImpl.i(onCheckedChange) ? 32 : 16)) & 0x13) == 18
                && composerImpl.F()) {
            composerImpl.W();
        } else {
            // The full-width modifier, the tR.j colours, elevation qE.h(62, wR.a) and the shape
            // read from the Bm0.a local make up the card styling that PrinterStatusCard,
            // LabeledValueRow and PaperWidthOption repeat unchanged.
            W00 modifier = zn0.c(T00.a, 1.0F);
            Si colors = qE.g(tR.j, 0L, composerImpl, 6, 14);
            androidx.compose.material3.b elevation = qE.h(62, wR.a);
            // The card body is the q2 object under key -1140070575, so checked and its callback
            // reach the body only through that object.
            VH.b(modifier, ((Am0) composerImpl.k(Bm0.a)).c, colors, elevation,
                    iE.A(-1140070575, new q2(checked, onCheckedChange, 2), composerImpl), composerImpl, 196614, 16);
        }
        // Runs on both branches. When u() yields a scope, its d field receives a j2 holding the
        // same checked value, callback and caller flags, plus the constant 4.
        We0 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new j2(checked, onCheckedChange, changed, 4);
        }
    }

    public static final void PrinterStatusCard(sc0 printer, PrinterStatus status, iH onAction, Zn composer, int changed) {
        ho composerImpl = (ho) composer;
        composerImpl.e0(-1568714062);
        // Three arguments use mask 0x93 (bits 0, 1, 4 and 7). status is compared by its ordinal
        // through e(), so switching to another PrinterStatus constant yields 32 and breaks the 146
        // (2|16|128) match that leads to W().
        if ((((composerImpl.g(printer) ? 4 : 2) | changed | (composerImpl.e(status.ordinal()) ? 32 : 16)
                | (composerImpl.i(onAction) ? 256 : 128)) & 0x93) == 146 && composerImpl.F()) {
            composerImpl.W();
        } else {
            W00 modifier = zn0.c(T00.a, 1.0F);
            Si colors = qE.g(tR.j, 0L, composerImpl, 6, 14);
            androidx.compose.material3.b elevation = qE.h(62, wR.a);
            VH.b(modifier, ((Am0) composerImpl.k(Bm0.a)).c, colors, elevation,
                    iE.A(690172196, new jf(printer, status, onAction, 4), composerImpl), composerImpl, 196614, 16);
        }
        We0 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new M5(changed, 11, printer, status, onAction);
        }
    }

    public static final void ConnectionStatusRows(boolean isBluetoothOn, boolean isNetworkOn, iH onManageConnectionsClick, Zn composer, int changed) {
        ho composerImpl = (ho) composer;
        composerImpl.e0(-1268986383);
        // dirty is kept in a local because its callback bits are reused further down, when
        // onManageConnectionsClick is forwarded.
        int dirty = changed | (composerImpl.h(isBluetoothOn) ? 4 : 2) | (composerImpl.h(isNetworkOn) ? 32 : 16)
                | (composerImpl.i(onManageConnectionsClick) ? 256 : 128);
        // 146 means all three arguments report no change, the same test as in PrinterStatusCard.
        if ((dirty & 0x93) == 146 && composerImpl.F()) {
            composerImpl.W();
        } else {
            T00 baseModifier = T00.a;
            W00 fullWidth = zn0.c(baseModifier, 1.0F);
            w8 horizontalArrangement = A8.f;
            Ee verticalAlignment = zJ.q;
            // This is the outer full-width row, with arrangement A8.f and alignment zJ.q. Its key
            // is Long.hashCode of composerImpl.T, taken before the node is opened.
            oi0 outerPolicy = ni0.a(horizontalArrangement, verticalAlignment, composerImpl, 54);
            int outerKey = Long.hashCode(composerImpl.T);
            x90 outerLocals = composerImpl.m();
            W00 outerModifier = androidx.compose.ui.b.c(composerImpl, fullWidth);
            Wn.j.getClass();
            iH nodeFactory = d.b;
            composerImpl.g0();
            // A node is created through nodeFactory only when composerImpl.S is set; otherwise
            // q0() is called. The setter sequence that follows repeats for each nested group,
            // where rq.v folds the composite-key and update steps into one call.
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            mH setMeasurePolicy = d.f;
            XY.u(composerImpl, setMeasurePolicy, outerPolicy);
            mH setLocals = d.e;
            XY.u(composerImpl, setLocals, outerLocals);
            Integer outerKeyValue = outerKey;
            mH setCompositeKey = d.g;
            XY.l(composerImpl, outerKeyValue, setCompositeKey);
            jH updateNode = d.h_2;
            XY.q(composerImpl, updateNode);
            mH setModifier = d.d;
            XY.u(composerImpl, setModifier, outerModifier);
            // The status group, with 16 spacing, holds the Bluetooth and network groups. It stays
            // open until the second q(true) at the end of the network block.
            oi0 statusPolicy = ni0.a(A8.g(16), verticalAlignment, composerImpl, 54);
            int statusKey = Long.hashCode(composerImpl.T);
            x90 statusLocals = composerImpl.m();
            W00 statusModifier = androidx.compose.ui.b.c(composerImpl, baseModifier);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            XY.u(composerImpl, setMeasurePolicy, statusPolicy);
            XY.u(composerImpl, setLocals, statusLocals);
            rq.v(statusKey, composerImpl, setCompositeKey, composerImpl, updateNode);
            XY.u(composerImpl, setModifier, statusModifier);
            // This 4 spacing is shared by the Bluetooth and network icon-and-text pairs.
            float itemSpacing = 4;
            oi0 bluetoothPolicy = ni0.a(A8.g(itemSpacing), verticalAlignment, composerImpl, 54);
            int bluetoothKey = Long.hashCode(composerImpl.T);
            x90 bluetoothLocals = composerImpl.m();
            W00 bluetoothModifier = androidx.compose.ui.b.c(composerImpl, baseModifier);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            XY.u(composerImpl, setMeasurePolicy, bluetoothPolicy);
            XY.u(composerImpl, setLocals, bluetoothLocals);
            rq.v(bluetoothKey, composerImpl, setCompositeKey, composerImpl, updateNode);
            XY.u(composerImpl, setModifier, bluetoothModifier);
            // The icon and tint follow isBluetoothOn: on uses jN.F() and WD0.e(4280391411L), off
            // uses VH.p() and zl.d. The text below applies the same colour choice, so icon and
            // label match.
            YK.a(isBluetoothOn ? jN.F() : VH.p(), "Bluetooth", null, isBluetoothOn ? WD0.e(4280391411L) : zl.d,
                    composerImpl, 48, 4);
            // Each branch opens with its own c0 key, and both meet at q(false) after the string
            // lookup, so the resource id is fixed inside the branch.
            int bluetoothTextRes;
            if (isBluetoothOn) {
                composerImpl.c0(-1002307635);
                bluetoothTextRes = R.string.enableBluetooth;
            } else {
                composerImpl.c0(-1002306161);
                bluetoothTextRes = R.string.bluetoothDisabled;
            }
            String bluetoothText = gX.s(composerImpl, bluetoothTextRes);
            composerImpl.q(false);
            Jp0 typographyLocal = cy0.a;
            Cv0 bluetoothStyle = ((ay0) composerImpl.k(typographyLocal)).l;
            jv0.b(bluetoothText, null, isBluetoothOn ? WD0.e(4280391411L) : zl.d, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    null, bluetoothStyle, composerImpl, 0, 0, 131066);
            // Closes the Bluetooth group, so the network group that follows is its sibling inside
            // the status group.
            composerImpl.q(true);
            oi0 networkPolicy = ni0.a(A8.g(itemSpacing), verticalAlignment, composerImpl, 54);
            int networkKey = Long.hashCode(composerImpl.T);
            x90 networkLocals = composerImpl.m();
            W00 networkModifier = androidx.compose.ui.b.c(composerImpl, baseModifier);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            XY.u(composerImpl, setMeasurePolicy, networkPolicy);
            XY.u(composerImpl, setLocals, networkLocals);
            rq.v(networkKey, composerImpl, setCompositeKey, composerImpl, updateNode);
            XY.u(composerImpl, setModifier, networkModifier);
            // The network pair mirrors Bluetooth, with eZ.k() or RX.H() as the icon and
            // WD0.e(4283215696L) or zl.d as the colour.
            YK.a(isNetworkOn ? eZ.k() : RX.H(), "Network", null, isNetworkOn ? WD0.e(4283215696L) : zl.d,
                    composerImpl, 48, 4);
            String networkText;
            if (isNetworkOn) {
                composerImpl.c0(1575499443);
                networkText = gX.s(composerImpl, R.string.networkReady);
            } else {
                composerImpl.c0(1575500816);
                networkText = gX.s(composerImpl, R.string.noNetwork);
            }
            composerImpl.q(false);
            Cv0 networkStyle = ((ay0) composerImpl.k(typographyLocal)).l;
            jv0.b(networkText, null, isNetworkOn ? WD0.e(4283215696L) : zl.d, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    null, networkStyle, composerImpl, 0, 0, 131066);
            // The first q(true) closes the network group and the second closes the status group,
            // leaving only the outer row open.
            composerImpl.q(true);
            composerImpl.q(true);
            // The callback's flag field moves down by 6 bits: a changed onManageConnectionsClick
            // gives 256 >> 6 = 4 and an unchanged one gives 128 >> 6 = 2. The & 0xe mask keeps
            // that field before 0x180000 is added. sn.f is passed as fixed content.
            jN.i(onManageConnectionsClick, null, false, null, null, sn.f, composerImpl, dirty >> 6 & 0xe | 0x180000, 62);
            // Closes the outer row after the trailing call, so that call sits beside the status
            // group.
            composerImpl.q(true);
        }
        We0 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new vc0(isBluetoothOn, isNetworkOn, onManageConnectionsClick, changed, 0);
        }
    }

    public static final void LabeledValueRow(String label, String value, jH onLabelChange, jH onValueChange, iH onRowClick, Zn composer, int changed) {
        ho composerImpl = (ho) composer;
        composerImpl.e0(-1053989086);
        // Five arguments are spaced three bits apart. Mask 0x2493 keeps bits 0, 1, 4, 7, 10 and
        // 13, and 9362 equals 2|16|128|1024|8192, the pattern where all five are unchanged.
        if (((changed | (composerImpl.g(label) ? 4 : 2) | (composerImpl.g(value) ? 32 : 16)
                | (composerImpl.i(onLabelChange) ? 256 : 128) | (composerImpl.i(onValueChange) ? 2048 : 1024)
                | (composerImpl.i(onRowClick) ? 16384 : 8192)) & 0x2493) == 9362 && composerImpl.F()) {
            composerImpl.W();
        } else {
            W00 modifier = zn0.c(T00.a, 1.0F);
            Si colors = qE.g(tR.j, 0L, composerImpl, 6, 14);
            androidx.compose.material3.b elevation = qE.h(62, wR.a);
            VH.b(modifier, ((Am0) composerImpl.k(Bm0.a)).c, colors, elevation,
                    iE.A(-1216796652, new xc0(value, onValueChange, label, onLabelChange, onRowClick, 0), composerImpl),
                    composerImpl, 196614, 16);
        }
        We0 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new uc0(label, value, onLabelChange, onValueChange, onRowClick, changed, 0);
        }
    }

    public static final void PaperWidthOption(PrinterPaperWidth width, jH onClick, Zn composer, int changed) {
        ho composerImpl = (ho) composer;
        composerImpl.e0(1772983791);
        // width is compared by its ordinal, as status is in PrinterStatusCard, and the 0x13 mask
        // with the 18 match works as in ToggleSettingCard.
        if ((((composerImpl.e(width.ordinal()) ? 4 : 2) | changed | (composerImpl.i(onClick) ? 32 : 16)) & 0x13) == 18
                && composerImpl.F()) {
            composerImpl.W();
        } else {
            W00 modifier = zn0.c(T00.a, 1.0F);
            Si colors = qE.g(tR.j, 0L, composerImpl, 6, 14);
            androidx.compose.material3.b elevation = qE.h(62, wR.a);
            VH.b(modifier, ((Am0) composerImpl.k(Bm0.a)).c, colors, elevation,
                    iE.A(981748413, new gf(5, width, onClick), composerImpl), composerImpl, 196614, 16);
        }
        We0 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new ff(width, onClick, changed, 18);
        }
    }

    public static final void PrinterDeviceCard(sc0 printer, boolean selected, iH onClick, boolean connecting, boolean disabled, Zn composer, int changed, int defaults) {
        ho composerImpl = (ho) composer;
        composerImpl.e0(-210353616);
        // dirty covers the four arguments that are always supplied. The field for disabled, at
        // bits 13-15, is added below depending on defaults.
        int dirty = changed | (composerImpl.g(printer) ? 4 : 2) | (composerImpl.h(selected) ? 32 : 16)
                | (composerImpl.i(onClick) ? 256 : 128) | (composerImpl.h(connecting) ? 2048 : 1024);
        int disabledDefault = defaults & 0x10;
        int dirtyAll;
        // When defaults has 0x10 set, the disabled field is forced to 0x6000, whose bit 13
        // satisfies the 0x2493 skip mask as unchanged. Otherwise h(disabled) decides between 16384
        // and 8192.
        if (disabledDefault != 0) {
            dirtyAll = dirty | 0x6000;
        } else {
            dirtyAll = dirty | (composerImpl.h(disabled) ? 16384 : 8192);
        }
        if ((dirtyAll & 0x2493) == 9362 && composerImpl.F()) {
            composerImpl.W();
        } else {
            if (disabledDefault != 0) {
                // The default replaces whatever the caller passed, so with 0x10 set a true
                // disabled argument is ignored.
                disabled = false;
            }
            W00 fullWidth = zn0.c(T00.a, 1.0F);
            Jp0 shapesLocal = Bm0.a;
            W00 clippedModifier = jN.x(fullWidth, ((Am0) composerImpl.k(shapesLocal)).c);
            // The card only reacts to clicks while it is not selected, connecting or disabled
            boolean clickable = !selected && !connecting && !disabled;
            composerImpl.c0(-1224400529);
            // invalid is 1 when any input of the click handler reports a change: the selected
            // field is 32, connecting is 2048, disabled is 16384 or onClick is 256. printer is not
            // tested because wc0 does not receive it. With a defaulted disabled the field is
            // 0x6000, and 0x6000 & 0xe000 = 24576, not 16384, so it never forces a rebuild.
            int invalid = ((dirtyAll & 0x70) == 32 ? 1 : 0) | ((dirtyAll & 0x1c00) == 2048 ? 1 : 0)
                    | ((0xe000 & dirtyAll) == 16384 ? 1 : 0) | ((dirtyAll & 0x380) != 256 ? 0 : 1);
            Object cachedHandler = composerImpl.Q();
            // A new wc0 is built and stored with n0 only on a change, or when the slot read by Q()
            // is Yn.a. Otherwise the stored handler instance is reused.
            if (invalid != 0 || cachedHandler == Yn.a) {
                cachedHandler = new wc0(selected, connecting, disabled, onClick);
                composerImpl.n0(cachedHandler);
            }
            iH clickHandler = (iH) cachedHandler;
            composerImpl.q(false);
            // clickable gates the modifier produced by St.z, which also receives clickHandler. The
            // content object gets onClick separately.
            W00 cardModifier = St.z(clippedModifier, clickable, null, null, clickHandler, 14);
            // Selected cards take tR.j colours like the other cards in this file, and unselected
            // ones take tR.B.
            Si colors = qE.g(selected ? tR.j : tR.B, 0L, composerImpl, 0, 14);
            androidx.compose.material3.b elevation = qE.h(62, wR.a);
            Ih0 shape = ((Am0) composerImpl.k(shapesLocal)).c;
            // The content object sees disabled after the default has been applied, together with
            // selected, connecting, onClick and printer. Unlike the other cards, this card is
            // built on the clickable modifier.
            yc0 content = new yc0(disabled, selected, connecting, onClick, printer, 0);
            VH.b(cardModifier, shape, colors, elevation, iE.A(1095643646, content, composerImpl), composerImpl, 196608, 16);
        }
        We0 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new Ig(printer, selected, onClick, connecting, disabled, changed, defaults);
        }
    }

    public static final void PrinterConnectionScreen(iH onBack, PrinterConnectionViewModel viewModel, Zn composer, int changed) {
        ho composerImpl = (ho) composer;
        composerImpl.e0(-858454742);
        // 0x10 is ORed in unconditionally, so the viewModel field always reads 16. The skip test
        // therefore depends only on onBack's bits and on bit 0 of changed.
        int dirty = (composerImpl.i(onBack) ? 4 : 2) | changed | 0x10;
        if ((dirty & 0x13) == 18 && composerImpl.F()) {
            composerImpl.W();
        } else {
            composerImpl.Y();
            // When bit 0 of changed is set and C() is false, the passed viewModel is kept and W()
            // is called. In every other case the viewModel argument is overwritten by the lookup
            // below.
            if ((changed & 1) != 0 && !composerImpl.C()) {
                composerImpl.W();
            } else {
                MB0 storeOwner = yW.a(composerImpl);
                if (storeOwner == null) {
                    // A missing store owner throws here, before any factory or state is touched.
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                dagger.hilt.android.internal.lifecycle.a factory = fZ.w(storeOwner, composerImpl);
                // Extras come from the owner's g() when the owner is an nJ; otherwise zr.b is
                // used.
                Br extras = storeOwner instanceof nJ ? ((nJ) storeOwner).g() : zr.b;
                viewModel = (PrinterConnectionViewModel) cZ.r(jf0.a(PrinterConnectionViewModel.class), storeOwner,
                        factory, extras, composerImpl);
            }
            // Clears bits 4-6, so only onBack's field and bit 0 remain. The later & 0xe narrows
            // this to onBack's field when it is passed to PY.a.
            int dirtyWithoutModel = dirty & ~0x70;
            composerImpl.r();
            // uiState holds the collected value of getUiState(), and its getValue() supplies the
            // two effect keys below.
            p20 uiState = androidx.lifecycle.compose.a.c(viewModel.getUiState(), composerImpl);
            composerImpl.c0(1849434622);
            Object cachedIndex = composerImpl.Q();
            Bh emptySlot = Yn.a;
            // selectedIndex is created with f.j(0) only when the slot holds Yn.a. Afterwards the
            // same object is reused, so the index persists across calls without consulting the
            // viewModel.
            if (cachedIndex == emptySlot) {
                cachedIndex = f.j(0);
                composerImpl.n0(cachedIndex);
            }
            p20 selectedIndex = (p20) cachedIndex;
            composerImpl.q(false);
            K2 contract = new K2(0);
            composerImpl.c0(5004770);
            // The result handler is rebuilt when i(viewModel) reports a change, so tc0 does not
            // keep an older view model. The launcher is then built from K2(0) and this handler.
            boolean modelChanged = composerImpl.i(viewModel);
            Object cachedResultHandler = composerImpl.Q();
            if (modelChanged || cachedResultHandler == emptySlot) {
                cachedResultHandler = new tc0(viewModel, 0);
                composerImpl.n0(cachedResultHandler);
            }
            jH onResult = (jH) cachedResultHandler;
            composerImpl.q(false);
            TX launcher = Cs.g0(contract, onResult, composerImpl, 0);
            // Field i of the current Dc0 keys the first effect and field h keys the second. Both
            // effect objects are rebuilt when uiState or viewModel report a change, each under the
            // c0 key -1633490746.
            String firstEffectKey = ((Dc0) uiState.getValue()).i;
            composerImpl.c0(-1633490746);
            boolean firstEffectChanged = composerImpl.g(uiState) | composerImpl.i(viewModel);
            Object cachedFirstEffect = composerImpl.Q();
            if (firstEffectChanged || cachedFirstEffect == emptySlot) {
                cachedFirstEffect = new PrinterConnectionScreenKt$PrinterConnectionScreen$1$1(uiState, viewModel, null);
                composerImpl.n0(cachedFirstEffect);
            }
            mH firstEffect = (mH) cachedFirstEffect;
            composerImpl.q(false);
            xO.y(composerImpl, firstEffect, firstEffectKey);
            String secondEffectKey = ((Dc0) uiState.getValue()).h;
            composerImpl.c0(-1633490746);
            boolean secondEffectChanged = composerImpl.g(uiState) | composerImpl.i(viewModel);
            Object cachedSecondEffect = composerImpl.Q();
            if (secondEffectChanged || cachedSecondEffect == emptySlot) {
                cachedSecondEffect = new PrinterConnectionScreenKt$PrinterConnectionScreen$2$1(uiState, viewModel, null);
                composerImpl.n0(cachedSecondEffect);
            }
            mH secondEffect = (mH) cachedSecondEffect;
            composerImpl.q(false);
            xO.y(composerImpl, secondEffect, secondEffectKey);
            // PY.a receives onBack, the printerSetupTitle string and a content object bundling
            // viewModel, uiState, launcher and selectedIndex. Its flags pass onBack's field (&
            // 0xe) with 0x180 added.
            PY.a(onBack, gX.s(composerImpl, R.string.printerSetupTitle),
                    iE.A(1451612635, new PrinterConnectionContent(viewModel, uiState, launcher, selectedIndex), composerImpl),
                    null, null, composerImpl, dirtyWithoutModel & 0xe | 0x180, 24);
        }
        We0 scope = composerImpl.u();
        if (scope != null) {
            // The scope object keeps the viewModel resolved above, which may differ from the
            // caller's argument because viewModel was reassigned.
            scope.d = new ff(onBack, viewModel, changed, 17);
        }
    }
}
