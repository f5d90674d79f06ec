/*
 * Shares one MultiValueHolder instance, created at class load, as the default dispatcher.
 */
package unnamed;

public abstract class DefaultDispatcherHolder extends CoroutineContextBase {
   public static final MultiValueHolder defaultDispatcher = new MultiValueHolder(8);

   protected DefaultDispatcherHolder() {
      super(null);
   }
}
