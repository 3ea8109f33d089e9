/*
 * CoordinatorLayout behavior that lays a child out through the overridable layoutChild. It then
 * records the child's top and left in a lazily made ViewPositionHelper and offsets the view by the
 * gap from those recorded values.
 */
package behavior;

import coordinator.BaseBehavior;
import coreview.ViewRegistry;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.WeakHashMap;

public abstract class OffsetBehavior extends BaseBehavior {

    /**
     * Created on the first onLayoutChild and reused after that. Its view field is final, so the
     * helper stays bound to that first child.
     */
    public ViewPositionHelper viewOffsetHelper;

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent,
                                 @NonNull View child,
                                 int layoutDirection) {

        layoutChild(parent, child, layoutDirection);

        if (this.viewOffsetHelper == null) {
            this.viewOffsetHelper = new ViewPositionHelper(child);
        }
        final ViewPositionHelper helper = this.viewOffsetHelper;

        helper.heightHint = helper.view.getTop();
        helper.paddingTopBase= helper.view.getLeft();

        final ViewPositionHelper helper2 = this.viewOffsetHelper;
        final View child2 = helper2.view;
        // heightHint was just set from getTop(), so x is 0 here: a top of 40 gives 0 - (40 - 40) =
        // 0. The left offset works out the same way.
        final int x = 0 - (child2.getTop() - helper2.heightHint);
        // Reads the static view registry before offsetting
        WeakHashMap registry = ViewRegistry.viewMap;

        child2.offsetTopAndBottom(x);
        child2.offsetLeftAndRight(0 - (child2.getLeft() - helper2.paddingTopBase));

        return true;
    }

    public void layoutChild(@NonNull CoordinatorLayout parent,
                            @NonNull View child,
                            int layoutDirection) {
        // This default hands the child to the parent's own onLayoutChild. Subclasses may override
        // it, and it always runs before the offsets are taken.
        parent.onLayoutChild(child, layoutDirection);
    }
}
