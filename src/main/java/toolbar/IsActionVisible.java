/*
 * Maps a navigation action to whether the toolbar should show it: true unless the action is null
 * or NoneAction.NONE.
 */
package toolbar;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IsActionVisible extends Lambda<Boolean> implements Function1<NavigationAction, Boolean> {
    public static final IsActionVisible INSTANCE = new IsActionVisible(1);

    @Override
    public final Boolean invoke(NavigationAction navigationAction) {
        // Null counts as NONE, so an unset LiveData value reads as hidden.
        if (navigationAction == null) {
            navigationAction = NoneAction.NONE;
        }
        return Boolean.valueOf(!Intrinsics.areEqual(navigationAction, NoneAction.NONE));
    }

    public IsActionVisible(int i) {
        super(i);
    }
}
