/*
 * A LinearLayoutManager, vertical by default, whose vertical scrolling is gated by a flag that
 * canScrollVertically combines with the parent's answer, so setScrollEnabled switches scrolling on
 * and off.
 */
package jp.co.valvilio.travel.andro.manager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class NormalCalendarListManager extends LinearLayoutManager {

    private boolean scrollEnabled;

    public NormalCalendarListManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    /**
     * scrollEnabled defaults to false, so canScrollVertically() returns false until setScrollEnabled(true) is
     * called.
     */
    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}
