/*
 * Base for byte iterators: next boxes the value returned by the abstract nextByte, and removal is
 * never supported.
 */
package unnamed;

import java.util.Iterator;

public abstract class ByteIterator implements Iterator {
   public final int kind;

   public ByteIterator(int kind) {
      this.kind = kind;
   }

   @Override
   public Object next() {
      return this.nextByte();
   }

   public abstract byte nextByte();

   @Override
   public final void remove() {
      // Every kind value throws the same exception, so kind does not change how remove behaves.
      switch(this.kind) {
      case 0:
         throw new UnsupportedOperationException();
      default:
         throw new UnsupportedOperationException();
      }
   }
}
