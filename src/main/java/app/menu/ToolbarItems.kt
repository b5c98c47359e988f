package app.menu

import toolbar.ToolbarItem

/** The toolbar's menu items for this one item. */
val ToolbarItem.linkItemDataArray: List<ToolbarItem>
    get() = listOf(this)
