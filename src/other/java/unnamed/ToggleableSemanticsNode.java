/*
 * Node for a two-state toggle that publishes accessibility and autofill semantics from its checked
 * field. Press handling comes from PressGestureNode, given a ClickHandler built from the callback
 * and the initial checked value. applySemantics sets on or off state, a toggle role, an autofill
 * toggle value and a toggle action.
 */
package unnamed;

import android.os.Build;
import android.view.autofill.AutofillValue;

import androidx.compose.ui.state.ToggleableState;

public final class ToggleableSemanticsNode extends PressGestureNode {
    public boolean checked;
    public Callback onCheckedChange;
    public final ToggleObserver toggleObserver;

    public ToggleableSemanticsNode(boolean checked, BorderStrokeSpec borderStroke, boolean enabled, TapHandler tapHandler, Callback onCheckedChange) {
        // Only the stroke, enabled, the tap handler and the ClickHandler are forwarded; the other
        // superclass slots get null or false.
        super(borderStroke, null, false, enabled, null, tapHandler, new ClickHandler(onCheckedChange, checked));
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.toggleObserver = new ToggleObserver(this, 22);
    }

    @Override
    public final void applySemantics(SemanticsPropertySetter semanticsPropertySetter) {
        ToggleableState toggleableState;
        if (this.checked) {
            toggleableState = ToggleableState.On;
        } else {
            toggleableState = ToggleableState.Off;
        }
        androidx.compose.ui.semantics.g stateKey = androidx.compose.ui.semantics.d.J;
        semanticsPropertySetter.set(stateKey, toggleableState);
        RoleSpec role = SemanticRoles.TOGGLE;
        androidx.compose.ui.semantics.g roleKey = androidx.compose.ui.semantics.d.r;
        semanticsPropertySetter.set(roleKey, role);
        boolean isChecked = this.checked;
        AutofillValueWrapper autofillValueForToggle = null;
        // AutofillValue.forToggle exists only from API 26, so older devices get no autofill entry,
        // and the null check below skips that set call.
        if (Build.VERSION.SDK_INT >= 26) {
            autofillValueForToggle = new AutofillValueWrapper(AutofillValue.forToggle(isChecked));
        }
        if (autofillValueForToggle != null) {
            semanticsPropertySetter.set(androidx.compose.ui.semantics.d.s, autofillValueForToggle);
        }
        ToggleAction toggleAction = new ToggleAction(semanticsPropertySetter, 1);
        semanticsPropertySetter.set(androidx.compose.ui.semantics.a.h, new AccessibilityActionInfo(null, toggleAction));
    }
}
