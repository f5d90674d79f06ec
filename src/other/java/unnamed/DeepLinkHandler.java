/*
 * Contract for exposing a component, restoring from a saved Bundle, handling a Uri and taking a
 * selected position.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public interface DeepLinkHandler {

  public DeepLinkComponent getComponent();

  public void onRestore(Bundle savedInstanceState);

  public void onDeepLink(Uri intent);

  public void onSelect(int position);
}
