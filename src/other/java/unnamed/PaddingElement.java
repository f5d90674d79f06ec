/*
 * Describes padding with four float sides and an rtl flag. create copies these five values into a
 * new PaddingNode, and update copies them into an existing one, so both leave a node in the same
 * state. equals and hashCode compare and hash all five values.
 */
package unnamed;

final class PaddingElement extends Job {
  public final float start;
  public final float top;
  public final float end;
  public final float bottom;
  public final boolean rtl;

  public PaddingElement(float start, float top, float end, float bottom, boolean rtl) {
    this.start = start;
    this.top = top;
    this.end = end;
    this.bottom = bottom;
    this.rtl = rtl;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof PaddingElement)) {
      return false;
    }
    PaddingElement element = (PaddingElement) o;
    // Sides are compared through FloatEquality.equal instead of ==, which matters when a side may
    // be NaN after the masked constructor.
    return FloatEquality.equal(this.start, element.start)
        && FloatEquality.equal(this.top, element.top)
        && FloatEquality.equal(this.end, element.end)
        && FloatEquality.equal(this.bottom, element.bottom)
        && this.rtl == element.rtl;
  }

  @Override
  public final int hashCode() {
    // Hashes start first, then folds in top, end and bottom with a multiplier of 31, and adds the
    // rtl hash last; it uses the same five values as equals.
    return Boolean.hashCode(this.rtl) + ComposerChanged.hashFloat(this.bottom, ComposerChanged.hashFloat(this.end, ComposerChanged.hashFloat(this.top, Float.hashCode(this.start) * 31, 31), 31), 31);
  }

  @Override
  public final DelegatingNode create() {
    PaddingNode node = new PaddingNode();
    float start = this.start;
    float top = this.top;
    float end = this.end;
    float bottom = this.bottom;
    boolean rtl = this.rtl;
    // create and update write the same five fields, so a node built here matches one refreshed by
    // update.
    node.start = start;
    node.top = top;
    node.end = end;
    node.bottom = bottom;
    node.rtl = rtl;
    return node;
  }

  @Override
  public final void update(DelegatingNode delegatingNode) {
    PaddingNode node = (PaddingNode) delegatingNode;
    float start = this.start;
    float top = this.top;
    float end = this.end;
    float bottom = this.bottom;
    boolean rtl = this.rtl;
    node.start = start;
    node.top = top;
    node.end = end;
    node.bottom = bottom;
    node.rtl = rtl;
  }

  // Each set bit in mask replaces the matching value with NaN.
  public PaddingElement(float start, float top, float end, float bottom, boolean rtl, int mask) {
    // For example, mask 5 has bits 1 and 4 set, so start and end become NaN while top and bottom
    // keep the values passed in.
    this((mask & 1) != 0 ? Float.NaN : start, (mask & 2) != 0 ? Float.NaN : top, (mask & 4) != 0 ? Float.NaN : end,
        (mask & 8) != 0 ? Float.NaN : bottom, rtl);
  }
}
