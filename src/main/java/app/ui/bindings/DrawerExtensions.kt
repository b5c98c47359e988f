/*
 * Extension functions that forward to the static drawer binding adapters, passing the drawer as
 * the first argument, so Kotlin code can call them on the drawer itself.
 */
package app.ui.bindings

import androidx.drawerlayout.widget.DrawerLayout

/**
 * Kotlin forms of [DrawerBindingAdapters]: open or close the drawer, and listen for it
 * finishing opening or closing.
 */
fun DrawerLayout.setDrawerOpen(opened: Boolean) {
    DrawerBindingAdapters.setDrawerOpen(this, opened)
}

fun DrawerLayout.setDrawerOpenChanged(listener: DrawerOpenListener) {
    DrawerBindingAdapters.setDrawerOpenChanged(this, listener)
}
