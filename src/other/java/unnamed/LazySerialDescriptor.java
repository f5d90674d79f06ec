/*
 * A SerialDescriptor that forwards most queries to the descriptor returned by delegate.getValue(),
 * where the delegate is created once in the constructor from the given producer. isNullable and
 * isInline answer false and getAnnotations answers an empty list without consulting the delegate.
 * Every other method goes through getDelegate() on each call.
 */
package unnamed;

import java.util.List;

import kotlin.collections.EmptyList;

public final class LazySerialDescriptor implements SerialDescriptor {
   public final LazyValue delegate;

   public LazySerialDescriptor(ValueProducer producer){
      this.delegate = kotlin.a.a(producer);
   }

   public final SerialDescriptor getDelegate() {
      // The cast expects the delegate's value to be a SerialDescriptor; any other type throws
      // ClassCastException here, on the first forwarded query.
      return (SerialDescriptor)this.delegate.getValue();
   }

   @Override
   public final int getElementIndex(String name) {
      return this.getDelegate().getElementIndex(name);
   }

   @Override
   public final String getSerialName() {
      return this.getDelegate().getSerialName();
   }

   @Override
   public final ComposeUtils2 getKind() {
      return this.getDelegate().getKind();
   }

   @Override
   public final int getElementsCount() {
      return this.getDelegate().getElementsCount();
   }

   @Override
   public final String getElementName(int index) {
      return this.getDelegate().getElementName(index);
   }

   /**
    * This fixed answer comes from this class alone, whatever the delegate reports.
    */
   @Override
   public final boolean isNullable() {
      return false;
   }

   @Override
   public final List getElementAnnotations(int index) {
      return this.getDelegate().getElementAnnotations(index);
   }

   @Override
   public final SerialDescriptor getElementDescriptor(int index) {
      return this.getDelegate().getElementDescriptor(index);
   }

   @Override
   public final List getAnnotations() {
      // Annotations of the descriptor itself are always empty here, while element annotations
      // still come from the delegate.
      return EmptyList.INSTANCE;
   }

   @Override
   public final boolean isInline() {
      return false;
   }

   @Override
   public final boolean isElementOptional(int index) {
      return this.getDelegate().isElementOptional(index);
   }
}
