/*
 * Behavior that follows one touch pointer's vertical movement for a CoordinatorLayout child.
 * onInterceptTouchEvent and onTouchEvent share activePointerId, lastTouchY, isBeingDragged and an
 * optional VelocityTracker. The pointer or Y value that one method records is what the other
 * compares against.
 */
package behavior;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class TouchDragBehavior extends OffsetBehavior {

    public int activePointerId;

    public boolean isBeingDragged;
    public int lastTouchY;
    /**
     * A value of -1 means the slop has not been read yet. The first onInterceptTouchEvent fills it
     * from the layout's ViewConfiguration scaled touch slop.
     */
    public int touchSlop = -1;

    public VelocityTracker velocityTracker;

    @Override
    public final boolean onInterceptTouchEvent(@NonNull CoordinatorLayout coordinatorLayout,
                                               @NonNull View view,
                                               @NonNull MotionEvent event) {
        if (this.touchSlop < 0) {
            this.touchSlop = ViewConfiguration.get(coordinatorLayout.getContext()).getScaledTouchSlop();
        }

        // Intercept a move past the touch slop while dragging
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && this.isBeingDragged) {
            // The move is not intercepted when there is no valid tracked pointer, or when that
            // pointer is absent from this event.
            if (this.activePointerId == MotionEvent.INVALID_POINTER_ID) {
                return false;
            }
            final int pointerIndex = event.findPointerIndex(this.activePointerId);
            if (pointerIndex == -1) {
                return false;
            }
            final int y = (int) event.getY(pointerIndex);
            // Only a move strictly beyond the slop is intercepted and moves lastTouchY. With slop
            // 8 and lastTouchY 100, a y of 110 (distance 10) intercepts and stores 110, while a y
            // of 105 falls through.
            if (Math.abs(y - this.lastTouchY) > this.touchSlop) {
                this.lastTouchY = y;
                return true;
            }
        }

        // A down touch event resets the pointer and always ends in a ClassCastException
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.activePointerId = MotionEvent.INVALID_POINTER_ID;
            event.getX();
            event.getY();
            throw new ClassCastException();
        }
        // Record the event if a velocity tracker exists
        if (this.velocityTracker != null) {
            this.velocityTracker.addMovement(event);
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(@NonNull View view, @NonNull MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
                if (this.velocityTracker != null) {
                    this.velocityTracker.addMovement(event);
                    this.velocityTracker.computeCurrentVelocity(1000);
                    final float yVelocity = this.velocityTracker.getYVelocity(this.activePointerId);
                    view.getClass();
                    throw new ClassCastException();
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                // An up event with no tracker falls through to here. Recycling the tracker and
                // setting it to null keeps the addMovement call below from touching it.
                this.isBeingDragged = false;
                this.activePointerId = MotionEvent.INVALID_POINTER_ID;
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a secondary pointer lifts, tracking moves to index 1 if index 0 lifted, and
                // to index 0 otherwise. The new Y is rounded by adding 0.5, so 99.6 becomes 100.
                final int newIndex = event.getActionIndex() == 0 ? 1 : 0;
                this.activePointerId = event.getPointerId(newIndex);
                this.lastTouchY = (int) (event.getY(newIndex) + 0.5F);
                break;
            case MotionEvent.ACTION_MOVE:
                final int pointerIndex = event.findPointerIndex(this.activePointerId);
                // A move whose tracked pointer is not in the event returns false without feeding
                // the tracker.
                if (pointerIndex == -1) {
                    return false;
                }
                this.lastTouchY = (int) event.getY(pointerIndex);
                view.getClass();
                throw new ClassCastException();
        }
        if (this.velocityTracker != null) {
            this.velocityTracker.addMovement(event);
        }
        // Returns whether a drag is in progress, after any tracker has received the event.
        return this.isBeingDragged;
    }
}
