/*
 * Base class for named request policies. Subclasses supply the name, a call configuration built
 * from a map, and a handler. Equality is identity, and toString always reports priority 5 and
 * available true.
 */
package unnamed;

import java.util.Map;

public abstract class RequestPolicy {
    public abstract PolicyConfig createCall(Map map);

    public abstract PolicyHandler createHandler(ModifierPolicies metadata);

    public abstract String policyName();

    @Override
    public final boolean equals(Object other) {
        return this == other;
    }

    @Override
    public final String toString() {
        ToStringBuilder helper = ComposeUtils2.describeClass(this);
        helper.add(policyName(), "policy");
        helper.addString("priority", String.valueOf(5));
        helper.addBoolean("available", true);
        return helper.toString();
    }
}
