/*
 * Both aliases are the same types under other names, with no wrapping.
 */
package menu

/** The composition root's names for the user menu (toolbar.usermenu). */
typealias MenuController = toolbar.usermenu.UserMenuPresenter
typealias MenuLinkClickHandler = toolbar.usermenu.UserMenuNavigator
