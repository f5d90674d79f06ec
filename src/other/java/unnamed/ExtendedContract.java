/*
 * Marker interface that adds no members to those inherited from BaseContract.
 */
package unnamed;

public interface ExtendedContract extends BaseContract {}
