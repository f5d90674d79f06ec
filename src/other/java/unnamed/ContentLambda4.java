/*
 * Holds up to five captured values and, on each invoke(composer, changed) call, runs one of six
 * numbered composable bodies or a default body, picked by caseIndex. The five-argument constructor
 * always sets case 5. The six-argument constructor accepts any index and stores its first argument
 * in capturedSecond and its second in capturedFirst, and the bodies cast the fields with that swap
 * in place. Every body first tests the changed bit mask and may skip by calling W; each returns
 * Ly0.a. Remembered callbacks are read from the composer slot and rebuilt only when their inputs
 * change or the slot holds the Yn.a marker.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.calnelin.app.core.AppPreferences;

import java.util.Date;

/** Several composable lambda bodies in one class; {@code caseIndex} selects which body runs. */
public final class ContentLambda4 implements mH {
    /**
     * Selects the body in invoke: 0 to 5 pick the numbered cases and any other value falls through
     * to the default body.
     */
    public final int caseIndex;
    /**
     * The captures are untyped and each body casts them to the types it needs, so a caller must
     * pass values that match the chosen index.
     */
    public final Object capturedFirst;
    public final Object capturedSecond;
    public final Object capturedThird;
    public final Object capturedFourth;
    public final Object capturedFifth;

    /**
     * Builds the case-5 body, in which type and trailing feed the nested-scroll screen and content
     * becomes its main body.
     */
    public ContentLambda4(fa0 type, androidx.compose.runtime.internal.a content, iH onDaysCountChange, String id, mH trailing) {
        this.caseIndex = 5;
        androidx.compose.runtime.internal.a defaultContent = Cn.a;
        this.capturedFirst = type;
        this.capturedSecond = content;
        this.capturedThird = onDaysCountChange;
        this.capturedFourth = id;
        this.capturedFifth = trailing;
    }

    /**
     * Argument order does not match field order: first goes to capturedSecond and second goes to
     * capturedFirst, and the case bodies cast with that mapping.
     */
    public ContentLambda4(Object first, Object second, Object third, Object fourth, Object fifth, int caseIndex) {
        this.caseIndex = caseIndex;
        this.capturedSecond = first;
        this.capturedFirst = second;
        this.capturedThird = third;
        this.capturedFourth = fourth;
        this.capturedFifth = fifth;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.caseIndex) {
            case 0: {
                Zn composer2 = (Zn) composer;
                int $changed = ((Number) changed).intValue();
                // When the low two bits of the mask equal 2, the caller reports no changed inputs;
                // T then uses bit 0 as a force flag to decide between composing and skipping via
                // W.
                boolean shouldCompose = ($changed & 3) != 2;
                int forceFlag = $changed & 1;
                ho f = (ho) composer2;
                if (f.T(forceFlag, shouldCompose)) {
                    T00 modifierCompanion = T00.a;
                    W00 fillMaxSize = zn0.c(modifierCompanion, 1.0f);
                    Sl columnMeasurePolicy = Ql.a(A8.c, zJ.s, f, 0);
                    int compositeKeyHashCode = Long.hashCode(f.T);
                    x90 localMap = f.m();
                    W00 materializedModifier = androidx.compose.ui.b.c(f, fillMaxSize);
                    Wn.j.getClass();
                    iH function0 = androidx.compose.ui.node.d.b;
                    // Opens a node: when f.S is set, a new node is built with function0, otherwise
                    // q0 is called; the XY.u calls that follow apply the measure policy, locals,
                    // hash and modifier to that node.
                    f.g0();
                    if (f.S) {
                        f.l(function0);
                    } else {
                        f.q0();
                    }
                    XY.u(f, androidx.compose.ui.node.d.f, columnMeasurePolicy);
                    XY.u(f, androidx.compose.ui.node.d.e, localMap);
                    mH setCompositeKeyHash = androidx.compose.ui.node.d.g;
                    // The hash is written only while inserting or when the stored slot value
                    // differs from compositeKeyHashCode.
                    if (f.S || !xO.G(f.Q(), compositeKeyHashCode)) {
                        rq.u(compositeKeyHashCode, f, compositeKeyHashCode, setCompositeKeyHash);
                    }
                    XY.u(f, androidx.compose.ui.node.d.d, materializedModifier);
                    androidx.compose.runtime.internal.a styledContent = (androidx.compose.runtime.internal.a) this.capturedSecond;
                    androidx.compose.runtime.internal.a plainContent = (androidx.compose.runtime.internal.a) this.capturedFirst;
                    // With both contents present the row uses A8.f, with only styledContent it
                    // uses A8.a, and with only plainContent or neither it uses A8.b.
                    x8 arrangement = styledContent != null && plainContent != null ? A8.f : styledContent != null ? A8.a : A8.b;
                    W00 rowModifier = zn0.c(modifierCompanion, 1.0f);
                    oi0 rowMeasurePolicy = ni0.a(arrangement, zJ.q, f, 48);
                    int compositeKeyHashCode2 = Long.hashCode(f.T);
                    x90 localMap2 = f.m();
                    W00 materializedRowModifier = androidx.compose.ui.b.c(f, rowModifier);
                    f.g0();
                    if (f.S) {
                        f.l(function0);
                    } else {
                        f.q0();
                    }
                    XY.u(f, androidx.compose.ui.node.d.f, rowMeasurePolicy);
                    XY.u(f, androidx.compose.ui.node.d.e, localMap2);
                    if (f.S || !xO.G(f.Q(), compositeKeyHashCode2)) {
                        rq.u(compositeKeyHashCode2, f, compositeKeyHashCode2, setCompositeKeyHash);
                    }
                    XY.u(f, androidx.compose.ui.node.d.d, materializedRowModifier);
                    if (styledContent != null) {
                        // Each group opened by c0 must be closed by exactly one q(false), and the
                        // empty branch below opens and closes one too.
                        f.c0(-516028300);
                        androidx.compose.runtime.internal.a styledLambda = iE.A(-738208900, new VK(styledContent, 6), f);
                        jv0.a((Cv0) this.capturedFifth, styledLambda, f, 48);
                        f.q(false);
                    } else {
                        f.c0(-515838022);
                        f.q(false);
                    }
                    // The q(false) after this if/else closes whichever group was opened, and
                    // q(true) then closes the row node.
                    if (plainContent != null) {
                        f.c0(260455984);
                        plainContent.invoke(f, 0);
                    } else {
                        f.c0(-515799087);
                    }
                    f.q(false);
                    f.q(true);
                    // St.h is drawn below the row only when at least one of capturedThird,
                    // styledContent or plainContent is non-null, and it uses the x value of the Ws
                    // in capturedFourth.
                    if (((androidx.compose.runtime.internal.a) this.capturedThird) == null && styledContent == null && plainContent == null) {
                        f.c0(-250277930);
                        f.q(false);
                    } else {
                        f.c0(-250360576);
                        St.h(null, 0.0f, ((Ws) this.capturedFourth).x, f, 0, 3);
                        f.q(false);
                    }
                    // Closes the column node opened at the start of this body.
                    f.q(true);
                } else {
                    // Skipped composition: W is called and nothing is emitted.
                    f.W();
                }
                return Ly0.a;
            }
            case 1: {
                Zn composer3 = (Zn) composer;
                int it = ((Number) changed).intValue();
                boolean shouldCompose = (it & 3) != 2;
                int forceFlag = it & 1;
                ho $composer2 = (ho) composer3;
                if ($composer2.T(forceFlag, shouldCompose)) {
                    Lt state = (Lt) this.capturedSecond;
                    // The selection, the month start taken from state.e and the mode are read from
                    // the state each time this body composes.
                    Long selection = state.b();
                    long monthStart = ((Xh) ((xo0) state.e).getValue()).e;
                    int mode = state.a();
                    boolean stateChanged = $composer2.g(state);
                    Object remembered = $composer2.Q();
                    Bh empty = Yn.a;
                    // The wt callback is rebuilt only when g reports that the state changed or the
                    // slot still holds the Yn.a marker, and otherwise the stored instance is
                    // reused; the second callback follows the same rule with variant 2.
                    if (stateChanged || remembered == empty) {
                        remembered = new wt(state, 1);
                        $composer2.n0(remembered);
                    }
                    jH function1 = (jH) remembered;
                    boolean stateChanged2 = $composer2.g(state);
                    Object remembered2 = $composer2.Q();
                    if (stateChanged2 || remembered2 == empty) {
                        remembered2 = new wt(state, 2);
                        $composer2.n0(remembered2);
                    }
                    // capturedFirst, capturedThird, capturedFourth and capturedFifth are cast to
                    // Th, et, Ws and IF and passed straight through alongside the state's own
                    // fields.
                    androidx.compose.material3.f.k(selection, monthStart, mode, function1, (jH) remembered2, (Th) this.capturedFirst, state.a, (et) this.capturedThird, (Hk0) ((xo0) state.d).getValue(), (Ws) this.capturedFourth, (IF) this.capturedFifth, $composer2, 0);
                } else {
                    $composer2.W();
                }
                return Ly0.a;
            }
            case 2: {
                Zn composer3 = (Zn) composer;
                ho $composer4;
                // Skips only when the low bits equal 2 and F() agrees; because of
                // short-circuiting, the composer is cast and F() is called only in that case.
                if ((((Number) changed).intValue() & 3) == 2 && ($composer4 = (ho) composer3).F()) {
                    $composer4.W();
                } else {
                    ho $composer22 = (ho) composer3;
                    P20 entry = (P20) this.capturedSecond;
                    // The non-short-circuit | runs both i calls, so both inputs are checked every
                    // time before the ie callback is rebuilt.
                    boolean invalid = $composer22.i(entry) | $composer22.i((yw) this.capturedFirst);
                    Object remembered = $composer22.Q();
                    if (invalid || remembered == Yn.a) {
                        remembered = new ie((SnapshotStateList) this.capturedFourth, entry, (yw) this.capturedFirst, 6);
                        $composer22.n0(remembered);
                    }
                    // The remembered callback is registered against entry before tZ.a draws the
                    // entry with the p2 content built from destination and entry.
                    xO.r(entry, (jH) remembered, $composer22);
                    xw destination = (xw) this.capturedFifth;
                    tZ.a(entry, (Zi0) this.capturedThird, iE.A(-497631156, new p2(7, destination, entry), $composer22), $composer22, 384);
                }
                return Ly0.a;
            }
            case 3: {
                Zn composer4 = (Zn) composer;
                int it2 = ((Number) changed).intValue();
                boolean shouldCompose = (it2 & 3) != 2;
                int forceFlag = it2 & 1;
                ho $composer5 = (ho) composer4;
                if ($composer5.T(forceFlag, shouldCompose)) {
                    // Because of the swapped constructor, capturedSecond holds the caller's first
                    // argument, so the five contents reach iV.b in the caller's order.
                    iV.b((androidx.compose.runtime.internal.a) this.capturedSecond, (androidx.compose.runtime.internal.a) this.capturedFirst, (androidx.compose.runtime.internal.a) this.capturedThird, (androidx.compose.runtime.internal.a) this.capturedFourth, (androidx.compose.runtime.internal.a) this.capturedFifth, $composer5, 384);
                } else {
                    $composer5.W();
                }
                return Ly0.a;
            }
            case 4: {
                Zn composer5 = (Zn) composer;
                ho $composer6;
                if ((((Number) changed).intValue() & 3) == 2 && ($composer6 = (ho) composer5).F()) {
                    $composer6.W();
                } else {
                    ho $composer7 = (ho) composer5;
                    // The remember step sits in its own c0 group, which q(false) closes before the
                    // button call.
                    $composer7.c0(-1224400529);
                    Lt state2 = (Lt) this.capturedSecond;
                    Date startDate = (Date) this.capturedFirst;
                    // The Ts click handler is rebuilt when the state, either date or the jH
                    // callback changes; capturedFifth is also passed into it but is not part of
                    // this check.
                    boolean invalid = $composer7.g(state2) | $composer7.i(startDate) | $composer7.i((Date) this.capturedThird) | $composer7.g((jH) this.capturedFourth);
                    Object remembered = $composer7.Q();
                    if (invalid || remembered == Yn.a) {
                        remembered = new Ts(state2, startDate, (Date) this.capturedThird, (jH) this.capturedFourth, (p20) this.capturedFifth, 4);
                        $composer7.n0(remembered);
                    }
                    iH onClick = (iH) remembered;
                    $composer7.q(false);
                    androidx.compose.material3.a.f(onClick, null, false, null, null, null, Bn.a, $composer7, 805306368, 510);
                }
                return Ly0.a;
            }
            case 5: {
                Zn composer6 = (Zn) composer;
                ho $composer8;
                if ((((Number) changed).intValue() & 3) == 2 && ($composer8 = (ho) composer6).F()) {
                    $composer8.W();
                } else {
                    T00 from = T00.a;
                    fa0 type = (fa0) this.capturedFirst;
                    // The nested-scroll modifier is built from type.c, and the top slot is an x1
                    // lambda over onDaysCountChange, id and trailing; capturedSecond is passed
                    // last as the screen content.
                    W00 nestedScrollModifier = androidx.compose.ui.input.nestedscroll.c.a(from, type.c, null);
                    iH onDaysCountChange = (iH) this.capturedThird;
                    String id = (String) this.capturedFourth;
                    mH trailing = (mH) this.capturedFifth;
                    Cj0.a(nestedScrollModifier, iE.A(-974130753, new x1(onDaysCountChange, id, trailing, 4), composer6), null, null, Cn.a, 0, 0L, 0L, null, (androidx.compose.runtime.internal.a) this.capturedSecond, composer6, 48, 492);
                }
                return Ly0.a;
            }
            default: {
                Zn composer7 = (Zn) composer;
                ho $composer9;
                if ((((Number) changed).intValue() & 3) == 2 && ($composer9 = (ho) composer7).F()) {
                    $composer9.W();
                } else {
                    // The surface fills the full width, with its shape taken from vR.c and its
                    // colors derived from the p field of the Gl read from composition local Il.a.
                    W00 fillModifier = zn0.c(T00.a, 1.0f);
                    Ih0 shape = Jh0.a(vR.c);
                    Jp0 compositionLocalKey = Il.a;
                    Si colors = qE.g(((Gl) ((ho) composer7).k(compositionLocalKey)).p, 0L, composer7, 0, 14);
                    AppPreferences preferences = (AppPreferences) this.capturedThird;
                    String text = (String) this.capturedFourth;
                    Context context = (Context) this.capturedFifth;
                    String label = (String) this.capturedSecond;
                    Aq coroutineScope = (Aq) this.capturedFirst;
                    // All five captures, cast to label, scope, preferences, text and context, go
                    // into the js content lambda, and this body draws only the surface around it.
                    VH.b(fillModifier, shape, colors, null, iE.A(803281362, new js(label, coroutineScope, preferences, text, context, 1), composer7), composer7, 196614, 24);
                }
                return Ly0.a;
            }
        }
    }
}
