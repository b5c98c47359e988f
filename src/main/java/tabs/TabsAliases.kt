/*
 * Short names for the bottom navigation types, plus the starting badge state.
 */
package tabs

import app.bottomnav.ListState

/** The composition root's names for the bottom tab bar (app.bottomnav). */
typealias TabBarState = app.bottomnav.NavigationViewModel
typealias TabBarController = app.bottomnav.BottomNavigationState

/** The badge state the tab signals start from, before any count has arrived: no badge. */
object TabSignal {
    /**
     * Makes Initial a plain static field for Java.
     */
    @JvmField
    val Initial: ListState = ListState.Empty.instance
}
