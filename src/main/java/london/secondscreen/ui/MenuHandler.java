package london.secondscreen.ui;

import london.secondscreen.model.AppMenu;

/**
 * Opens what a menu item points to. Returns true when the item was handled and the drawer may
 * close.
 */
public interface MenuHandler
{
    boolean handleMenuItemSelected(AppMenu item);
}
