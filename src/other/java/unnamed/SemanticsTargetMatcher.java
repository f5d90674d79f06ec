/*
 * Records whether any property value set on it is the very instance held in target; once matched
 * is true, nothing here sets it back to false.
 */
package unnamed;

public final class SemanticsTargetMatcher implements SemanticsPropertySetter {

    public final SizeLayoutFactory target;
    public boolean matched;

    public SemanticsTargetMatcher(SizeLayoutFactory target) {
        this.target = target;
    }

    @Override
    public final void setPropertyValue(androidx.compose.ui.semantics.g property, Object value) {
        if (value == this.target) {
            matched = true;
        }
    }
}
