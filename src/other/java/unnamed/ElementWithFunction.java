/*
 * Element that builds a FunctionNode holding its initializer, later swaps that initializer into an
 * existing node, and runs the initializer against a fresh InspectorInfo for inspection. Equality
 * depends on the identity of the function.
 */
package unnamed;

public final class ElementWithFunction extends Job implements InspectableValue {
   public final Function1 initializer;

   public ElementWithFunction(Function1 initializer) {
      this.initializer = initializer;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }

      if (!(other instanceof ElementWithFunction)) {
         return false;
      }

      Function1 otherInitializer = ((ElementWithFunction)other).initializer;
      // Compares references, so two elements wrapping equal but distinct function objects are
      // unequal.
      return this.initializer == otherInitializer;
   }

   @Override
   public final int hashCode() {
      return this.initializer.hashCode();
   }

   @Override
   public final DelegatingNode create() {
      return new FunctionNode(false, true, this.initializer);
   }

   @Override
   public final InspectorInfo inspectableProperties() {
      InspectorInfo info = new InspectorInfo();
      // Inspection data starts disabled with debug on, and the initializer may then change either
      // field.
      info.enabled = false;
      info.debug = true;
      this.initializer.invoke(info);
      return info;
   }

   /**
    * Reuses the existing node rather than creating a new one; only its callback is replaced.
    */
   @Override
   public final void update(DelegatingNode delegatingNode) {
      ((FunctionNode)delegatingNode).callback = this.initializer;
   }
}
