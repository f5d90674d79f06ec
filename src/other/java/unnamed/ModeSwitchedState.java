/*
 * State factory with two modes. Mode 0 is built from a Callback1, supplies its LazyValueProvider
 * from b, and creates slots with no equality checker. Mode 1 is built from a Callback, uses
 * StateHolders.EMPTY as each slot's EqualityChecker, and keeps the inherited b.
 */
package unnamed;

public final class ModeSwitchedState extends androidx.compose.runtime.g {
    public final int mode;
    public final Object target;

    public ModeSwitchedState(final Callback1 function1) {
        this.mode = 0;
        super(new ConstantSupplier(13));
        this.target = new LazyValueProvider(function1);
    }

    public ModeSwitchedState(final Callback function0) {
        this.mode = 1;
        final StateHolders empty = StateHolders.EMPTY;
        super(function0);
        this.target = empty;
    }

    @Override
    public final StateSlot a(final Object o) {
        switch (this.mode) {
            default: {
                // target must implement EqualityChecker here; the third argument is true only for
                // a null value.
                return new StateSlot(this, o, o == null, (EqualityChecker) this.target, true);
            }
            case 0: {
                return new StateSlot(this, o, o == null, null, true);
            }
        }
    }

    @Override
    public LazyValueSource b() {
        switch (this.mode) {
            default: {
                return super.b();
            }
            case 0: {
                return (LazyValueProvider) this.target;
            }
        }
    }
}
