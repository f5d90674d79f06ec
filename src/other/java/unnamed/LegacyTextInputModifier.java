/*
 * A modifier element that carries a text input service adapter, a LegacyFieldState and a
 * TextFieldSelectionManager. create builds a LegacyTextInputNode from these three values, and
 * update moves an existing node over to them. equals and hashCode both use all three fields in the
 * same order.
 */
package unnamed;

final class LegacyTextInputModifier extends NodeElement {
   public final androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter serviceAdapter;
   public final LegacyFieldState legacyState;
   public final androidx.compose.foundation.text.selection.TextFieldSelectionManager selectionManager;

   public LegacyTextInputModifier(androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter serviceAdapter, LegacyFieldState legacyState, androidx.compose.foundation.text.selection.TextFieldSelectionManager selectionManager) {
      this.serviceAdapter = serviceAdapter;
      this.legacyState = legacyState;
      this.selectionManager = selectionManager;
   }

   @Override
   public final ElementNode create() {
      return new LegacyTextInputNode(this.serviceAdapter, this.legacyState, this.selectionManager);
   }

   @Override
   public final void update(ElementNode node) {
      // The cast expects a node produced by create.
      LegacyTextInputNode inputNode = (LegacyTextInputNode) node;
      // While the node is attached, two calls are made on its old adapter before the adapter
      // reference is swapped.
      if (inputNode.isAttached) {
         inputNode.serviceAdapter.g();
         inputNode.serviceAdapter.k(inputNode);
      }
      androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter adapter = this.serviceAdapter;
      inputNode.serviceAdapter = adapter;
      // After the swap, an attached node registers itself as the new adapter's
      // textInputModifierNode. A slot that is already occupied is reported through
      // Checks.throwIllegalState.
      if (inputNode.isAttached) {
         if (adapter.textInputModifierNode != null) {
            Checks.throwIllegalState("Expected textInputModifierNode to be null");
         }
         adapter.textInputModifierNode = inputNode;
      }
      // The field state and selection manager are replaced whether or not the node is attached.
      inputNode.legacyState = this.legacyState;
      inputNode.selectionManager = this.selectionManager;
   }

   @Override
   public final String toString() {
      return "LegacyAdaptingPlatformTextInputModifier(serviceAdapter=" + this.serviceAdapter
              + ", legacyTextFieldState=" + this.legacyState
              + ", textFieldSelectionManager=" + this.selectionManager + ")";
   }

   @Override
   public final int hashCode() {
      // Combines the three field hashes with the 31 multiplier. All three fields are dereferenced
      // here, so a null field throws NullPointerException.
      int hash = this.serviceAdapter.hashCode() * 31;
      hash = (this.legacyState.hashCode() + hash) * 31;
      return this.selectionManager.hashCode() + hash;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof LegacyTextInputModifier)) {
         return false;
      }
      LegacyTextInputModifier modifier = (LegacyTextInputModifier) other;
      if (!ComposeSupport.areEqual(this.serviceAdapter, modifier.serviceAdapter)) {
         return false;
      }
      if (!ComposeSupport.areEqual(this.legacyState, modifier.legacyState)) {
         return false;
      }
      if (!ComposeSupport.areEqual(this.selectionManager, modifier.selectionManager)) {
         return false;
      }
      return true;
   }
}
