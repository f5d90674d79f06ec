/*
 * One Function1 whose behavior is chosen by kind. Kind 0 reads a list element by index and returns
 * null; 1 cancels the target; 2 resumes it with Unit; 3 sets a holder's flag; any other kind
 * forwards a matrix to an attached node.
 */
package unnamed;

import java.util.List;

public final class WrappedLambda implements Function1 {
    public final int kind;
    /**
     * Cast to the type that kind expects on every call, so a mismatched target fails at invoke
     * time.
     */
    public Object target;

    /**
     * The no-argument form uses kind 3 with a null target, so invoke just returns Unit until a
     * target is assigned.
     */
    public WrappedLambda() {
        kind = 3;
    }

    public WrappedLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                int intValue = ((Number) obj).intValue();
                ((List) this.target).get(intValue);
                return null;
            }
            case 1: {
                ((Cancellable) this.target).cancel();
                return Unit.INSTANCE;
            }
            case 2: {
                Unit unit = Unit.INSTANCE;
                ((Resumable) this.target).resumeWith(unit);
                return unit;
            }
            case 3: {
                boolean booleanValue = (Boolean) obj;
                FlagHolder holder = (FlagHolder) this.target;
                // With a null holder the flag is dropped, but Unit is still returned.
                if (holder != null) {
                    holder.enabled = booleanValue;
                }
                return Unit.INSTANCE;
            }
            default: {
                // Default case covers every kind other than 0 to 3.
                float[] values = ((MatrixValues) obj).values;
                AttachableNode node = (AttachableNode) this.target;
                // Only forward the matrix while the node is attached
                if (node.isAttached()) {
                    ColorUtils.requireOwner(node).applyMatrix(node, values);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
