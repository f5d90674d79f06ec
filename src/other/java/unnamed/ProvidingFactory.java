/*
 * Function0 that acts on mode. Mode 0 creates a ViewModelHolder, injects it through the owner's
 * provider component and returns it; any other mode returns a ViewModelFactory wrapping a
 * ProviderFactory built from the same owner with 10.
 */
package unnamed;

public final class ProvidingFactory implements Function0 {
  public final int mode;

  public final ProviderOwner owner;

  public ProvidingFactory(ProviderOwner owner, int mode) {
    this.mode = mode;
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    switch (this.mode) {
      case 0:
      {
        final ViewModelHolder viewModelHolder = new ViewModelHolder();
        this.owner.getProvider().component.inject(viewModelHolder);
        return viewModelHolder;
      }
      default:
        return new ViewModelFactory(
            new ProviderFactory(this.owner, 10));
    }
  }
}
