/*
 * Keeps a view together with base height and top-padding values. When window insets arrive, it
 * re-applies those bases plus the top inset, so repeated inset passes recompute from the bases
 * instead of adding up.
 */
package behavior;

import coreview.ContentCommitCallback;
import coreview.WindowInsetsSnapshot;

import android.view.View;

public final class ViewPositionHelper implements ContentCommitCallback {

    public final View view;

    public int heightHint;
    public int paddingTopBase;

    public ViewPositionHelper(final View view) {
        this.view = view;
    }

    public ViewPositionHelper(final View view, int heightBase, int paddingTopBase) {
        this.heightHint = heightBase;
        this.view = view;
        this.paddingTopBase = paddingTopBase;
    }

    @Override
    public WindowInsetsSnapshot onApplyWindowInsets(View view, WindowInsetsSnapshot insets) {
        int extraPadding = insets.impl.getInsets(519).top; // top inset for the inset type mask 519
        View v = this.view;
        // A negative heightHint leaves the height alone. Otherwise, heightHint 56 with a top inset
        // of 24 gives a height of 80, and paddingTopBase 8 gives top padding 32.
        if (this.heightHint >= 0) {
            v.getLayoutParams().height = this.heightHint + extraPadding;
            v.setLayoutParams(v.getLayoutParams());
        }
        v.setPadding(v.getPaddingLeft(), this.paddingTopBase + extraPadding, v.getPaddingRight(), v.getPaddingBottom());
        return insets;
    }
}
