package unnamed;

import kotlin.Pair;

public abstract class PairMapHolder {
    public static final Object defaultPairs = kotlin.collections.b.t(new Pair[]{new Pair("", Double.valueOf(2.5d)), new Pair("", Double.valueOf(2.5d))});
}
