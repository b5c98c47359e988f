/*
 * Checks two unrelated things under Robolectric with the plain Application: that
 * MultipleItemsPredicate accepts only lists of two or more entries, and that
 * StringResources.app_name points at the packaged app name.
 */
package app.bottomnav;

import static org.junit.Assert.assertEquals;

import app.resources.StringResources;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

// The plain Application: this test builds its parts itself.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class MultipleItemsPredicateTest {

    @Test
    public void bottomNavigationNeedsTwoOrMoreItems() {
        assertEquals(Boolean.FALSE, MultipleItemsPredicate.instance.invoke(Collections.emptyList()));
        assertEquals(Boolean.FALSE, MultipleItemsPredicate.instance.invoke(Collections.singletonList("home")));
        assertEquals(Boolean.TRUE, MultipleItemsPredicate.instance.invoke(Arrays.asList("home", "news")));
    }

    @Test
    public void statedStringIdResolvesInThePackagedResources() {
        // getString throws when the id is not in the packaged resources, so a stale id fails here
        // instead of returning a wrong string.
        assertEquals("Tordelor", RuntimeEnvironment.getApplication().getString(StringResources.app_name));
    }
}
