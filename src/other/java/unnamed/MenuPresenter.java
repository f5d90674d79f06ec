/*
 * Interface for menu presenters: set up against a context and menu, refresh the menu view, expand
 * or collapse items, handle submenus and closing, and report to a callback.
 */
package unnamed;

import android.content.Context;

public interface MenuPresenter {
    boolean collapseItem(ProtoWriter item);

    boolean flagActionItems();

    void initForMenu(Context context, ProtoReader menu);

    boolean expandItem(ProtoWriter item);

    boolean onSubMenuSelected(SubMenuModel subMenu);

    void setCallback(MenuPresenterCallback callback);

    void onCloseMenu(ProtoReader menu, boolean allMenusAreClosing);

    void updateMenuView();
}
