/*
 * Wraps a platform ActionProvider for a menu item adapter and listens for changes in its
 * visibility. When the visibility changes and a listener is set, the listener's value is cast to
 * ProtoWriter, and its menu is marked dirty and told that its items changed. With no listener, the
 * event is dropped.
 */
package unnamed;

import android.view.ActionProvider;

public final class ActionProviderWrapper extends ActionProviderBase implements ActionProvider.VisibilityListener {
    public final ActionProvider provider;
    public TaggedValue listener;
    public final MenuItemAdapter owner;

    public ActionProviderWrapper(MenuItemAdapter menuItemAdapter, ActionProvider actionProvider) {
        this.owner = menuItemAdapter;
        this.provider = actionProvider;
    }

    @Override
    public final void onActionProviderVisibilityChanged(boolean z) {
        TaggedValue ta = this.listener;
        if (ta != null) {
            ((ProtoWriter) ta.value).menu.dirty = true;
            ((ProtoWriter) ta.value).menu.onItemsChanged(true);
        }
    }
}
