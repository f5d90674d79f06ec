/*
 * A single-method interface that receives a semantics-package key and an untyped value.
 */
package unnamed;

public interface SemanticsPropertySetter {
    void setPropertyValue(androidx.compose.ui.semantics.g key, Object value);
}
