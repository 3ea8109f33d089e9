/*
 * Touch listener that keeps a floating action button extended while the user drags and shrinks it
 * once scrolling settles after release. ACTION_MOVE extends the button. ACTION_UP posts a message
 * to scrollHandler, whose MyDomesticBookingDetail$11$1 re-checks scrollY until two reads match.
 * The two share lastScrollY through the static accessors, and the value persists between gestures.
 */
package jp.co.valvilio.travel.andro.activity.bookings;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import jp.co.valvilio.travel.andro.R;

class MyDomesticBookingDetail$11 implements View.OnTouchListener {
    final MyDomesticBookingDetail this$0;
    private final int scrollMessageId;
    final Handler scrollHandler;
    private int lastScrollY;
    final ExtendedFloatingActionButton button;

    MyDomesticBookingDetail$11(MyDomesticBookingDetail this$0, ExtendedFloatingActionButton fab) {
        this.this$0 = this$0;
        this.button = fab;
        // Starting at 0 means that a release with the view still at the top shrinks the button on
        // the first check.
        lastScrollY = 0;
        scrollMessageId = R.id.hotel_scroll_view;
        scrollHandler = new MyDomesticBookingDetail$11$1(this, Looper.getMainLooper());
    }

    static int getLastScrollY(MyDomesticBookingDetail$11 listener) {
        return listener.lastScrollY;
    }

    static void setLastScrollY(MyDomesticBookingDetail$11 listener, int scrollY) {
        listener.lastScrollY = scrollY;
    }

    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(scrollMessageId, v), 1);
                break;
            case MotionEvent.ACTION_MOVE:
                button.extend();
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the view still scrolls normally.
        return false;
    }
}
