/*
 * Describes a clickable or selectable element by seven values: state, interaction source, enabled,
 * selected, label, role and click callback. create builds a new PressGestureNode from these
 * values. update pushes the same values into an existing node in the same order, so a node can be
 * reused instead of rebuilt. equals and hashCode let two descriptions with the same values be
 * treated as the same element.
 */
package unnamed;

final class ModifierElement extends Job {
  public final StateHolder state;
  public final InteractionSource interactionSource;
  public final boolean enabled;
  public final boolean selected;
  public final String label;
  public final Role role;
  public final Function0 onClick;

  public ModifierElement(
      StateHolder stateHolder,
      InteractionSource interactionSource,
      boolean enabled,
      boolean selected,
      String label,
      Role role,
      Function0 function0) {
    this.state = stateHolder;
    this.interactionSource = interactionSource;
    this.enabled = enabled;
    this.selected = selected;
    this.label = label;
    this.role = role;
    this.onClick = function0;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ModifierElement element = (ModifierElement) o;
    // Nullable fields are compared through StringComparer.areEqual, but onClick is compared by
    // reference, so two different lambdas with the same behavior make the elements unequal.
    return StringComparer.areEqual(this.state, element.state)
        && StringComparer.areEqual(this.interactionSource, element.interactionSource)
        && this.enabled == element.enabled
        && this.selected == element.selected
        && StringComparer.areEqual(this.label, element.label)
        && StringComparer.areEqual(this.role, element.role)
        && this.onClick == element.onClick;
  }

  @Override
  public final int hashCode() {
    StateHolder stateHolder = this.state;
    // Builds the hash with a multiplier of 31, with null state, interaction source, label and role
    // each counting as 0; enabled and selected are folded in through hashCombine.
    int hashCode = (stateHolder != null ? stateHolder.hashCode() : 0) * 31;
    InteractionSource interactionSource = this.interactionSource;
    int hashCombine =
        StringFormat.hashCombine(
            StringFormat.hashCombine(
                (hashCode + (interactionSource != null ? interactionSource.hashCode() : 0)) * 31,
                31,
                this.enabled),
            31,
            this.selected);
    String str = this.label;
    int hashCode2 = (hashCombine + (str != null ? str.hashCode() : 0)) * 31;
    Role role = this.role;
    // Role contributes only its value field. onClick is dereferenced without a null check, so it
    // must be non-null here; hashing it with its own hashCode stays consistent with the reference
    // comparison in equals.
    return this.onClick.hashCode()
        + ((hashCode2 + (role != null ? Integer.hashCode(role.value) : 0)) * 31);
  }

  @Override
  public final DelegatingNode create() {
    // A fresh node takes all seven values, in the same order update later passes them.
    return new PressGestureNode(
        this.state,
        this.interactionSource,
        this.enabled,
        this.selected,
        this.label,
        this.role,
        this.onClick);
  }

  @Override
  public final void update(DelegatingNode delegatingNode) {
    androidx.compose.foundation.a node = (PressGestureNode) delegatingNode;
    boolean selected = this.selected;
    String str = this.label;
    StateHolder stateHolder = this.state;
    InteractionSource interactionSource = this.interactionSource;
    boolean enabled = this.enabled;
    Role role = this.role;
    Function0 function0 = this.onClick;
    // Reuses the existing node by handing it every current value through b1, rather than building
    // a new node.
    node.b1(stateHolder, interactionSource, enabled, selected, str, role, function0);
  }
}
