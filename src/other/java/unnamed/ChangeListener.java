/*
 * Single-method callback that receives a FloatPair through onChanged.
 */
package unnamed;

public interface ChangeListener {
  void onChanged(FloatPair floatPair);
}
