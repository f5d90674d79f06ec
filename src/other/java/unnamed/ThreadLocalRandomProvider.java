/*
 * Returns the calling thread's ThreadLocalRandom, so threads never share one generator.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomProvider extends RandomProviderBase {
    @Override
    public final Random getRandom() {
        return ThreadLocalRandom.current();
    }
}
