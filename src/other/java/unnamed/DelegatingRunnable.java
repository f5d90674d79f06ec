/*
 * Runnable that hands a stored RolloutsState to a stored RolloutsConsumer when run. Both branches
 * of the mode switch do the same thing, so mode does not change behavior.
 */
package unnamed;

public final class DelegatingRunnable implements Runnable {
  public final int mode;

  public final RolloutsConsumer target;
  public final RolloutsState argument;

  public DelegatingRunnable(RolloutsConsumer consumer, RolloutsState state, int mode) {
    this.mode = mode;
    this.target = consumer;
    this.argument = state;
  }

  @Override
  public final void run() {
    switch (this.mode) {
      case 0:
        this.target.accept(this.argument);
        return;
      default:
        this.target.accept(this.argument);
        return;
    }
  }
}
