/*
 * Producer that can also return a list for a resource key and a suspending function.
 */
package unnamed;

import java.util.List;

public interface ListProducer extends Producer {
    List produceList(Object resourceKey, SuspendFunction2 suspendFunction2);
}
