package renvitro

/** The composition root's name for the URL of a menu item. */
typealias MenuItemTarget = RenviTro

/** The menu item's link. */
fun RenviTro.href(): String? = urlString()
