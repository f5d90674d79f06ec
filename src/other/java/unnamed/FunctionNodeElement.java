/*
 * Element that creates and updates a ReportNode holding a transform function. create puts the
 * transform into a fresh node. update swaps in a different transform and, if the node already has
 * input, runs it again and recalculates only when the result changed. Equality and hashing depend
 * on the transform alone.
 */
package unnamed;

final class FunctionNodeElement extends Job {
    public final Function1 transform;

    public FunctionNodeElement(Function1 transform) {
        this.transform = transform;
    }

    @Override
    public DelegatingNode create() {
        ReportNode node = new ReportNode(NodeDefaults.INITIAL);
        node.transform = this.transform;
        return node;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FunctionNodeElement)) {
            return false;
        }
        // This compares by reference, not equals, so two separately built lambdas with the same
        // body are unequal.
        return this.transform == ((FunctionNodeElement) other).transform;
    }

    @Override
    public final int hashCode() {
        return this.transform.hashCode();
    }

    @Override
    public void update(DelegatingNode delegatingNode) {
        ReportNode reportNode = (ReportNode) delegatingNode;
        Function1 currentTransform = reportNode.transform;
        Function1 newTransform = this.transform;
        // The same transform reference skips all work, and a node with no input yet only stores
        // the new transform.
        if (currentTransform != newTransform) {
            reportNode.transform = newTransform;
            ReportInput input = reportNode.input;
            if (input != null) {
                ReportResult result = (ReportResult) newTransform.invoke(input);
                // An equal result leaves the node untouched, so recalculateResult runs only on a
                // real change.
                if (!StringComparer.areEqual(result, reportNode.result)) {
                    reportNode.result = result;
                    reportNode.recalculateResult();
                }
            }
        }
    }
}
