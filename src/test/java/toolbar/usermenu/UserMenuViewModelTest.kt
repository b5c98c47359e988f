/*
 * Builds a UserMenuViewModel from a two-section reply with callbacks that record events, flattens
 * its items into labelled rows, and clicks one link. The test checks both the row order and that
 * the close callback runs before the open callback.
 */
package toolbar.usermenu

import app.api.MenuLink
import app.api.MenuSection
import app.api.UserMenuApiResponse
import functions.Supplier
import functions.Transform
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import resources.ResourceProvider

/** The user menu: a reply turned into its rows, and what a link click does. */
// The plain Application: these tests build their parts themselves.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class UserMenuViewModelTest {
    /**
     * The title serves as the link's id and text and as the last part of its URL.
     */
    private fun link(title: String) = MenuLink(title, title, null, "https://site.example/$title", null, null)

    @Test
    fun sectionsBecomeHeadingThenLinkRowsThenTheCloseRowAndAClickClosesFirst() {
        // The second section's title is a single space, to see how a blank-titled section is laid
        // out.
        val menu = UserMenuApiResponse("Me", null, listOf(
            MenuSection("s1", null, "Account", listOf(link("profile"), link("settings"))),
            MenuSection("s2", null, " ", listOf(link("help"), link("about")))), null, null, null)
        val events = mutableListOf<String>()
        val model = UserMenuViewModel(ResourceProvider(RuntimeEnvironment.getApplication().resources), menu, null, true,
            Transform<MenuLink, kotlin.Unit> { events += "open " + it.title; kotlin.Unit },
            Supplier { events += "close"; kotlin.Unit }, null)

        // Labels each item by type; an unexpected type shows up by class name and so breaks the
        // list comparison.
        val rows = model.items.map {
            when (it) {
                is UserMenuSectionHeadingViewModel -> "heading " + it.title
                is UserMenuSectionLinkViewModel -> "link " + it.title + if (it.isVisible) " (space)" else ""
                is CloseUserMenuViewModel -> "close " + it.title
                else -> it.javaClass.simpleName
            }
        }
        // The blank-titled section gets no heading row, and its first link is the one flagged
        // visible. The close row comes last, with its title from the app's resources.
        assertEquals(listOf("heading Account", "link profile", "link settings", "link help (space)", "link about", "close Close menu"), rows)

        (model.items[2] as UserMenuSectionLinkViewModel).onClick.invoke()
        // The order shows that a click closes the menu before it opens the link.
        assertEquals(listOf("close", "open settings"), events)
    }
}
