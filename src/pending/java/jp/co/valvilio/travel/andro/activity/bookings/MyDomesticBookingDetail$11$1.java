/*
 * Main-thread handler that detects when scrolling has stopped. Each message carries the scrolled
 * view. If the view's scrollY equals the value stored last time, the floating button shrinks and
 * polling ends. Otherwise the new value is stored and the check is posted again after 1 ms.
 */
package jp.co.valvilio.travel.andro.activity.bookings;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import jp.co.valvilio.travel.andro.R;

class MyDomesticBookingDetail$11$1 extends Handler {
    final MyDomesticBookingDetail$11 this$1;

    MyDomesticBookingDetail$11$1(MyDomesticBookingDetail$11 this$1, Looper looper) {
        super(looper);
        this.this$1 = this$1;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        View view = (View) msg.obj;
        // Messages with any other what value are ignored.
        if (msg.what == R.id.hotel_scroll_view) {
            if (MyDomesticBookingDetail$11.getLastScrollY(this.this$1) == view.getScrollY()) {
                this.this$1.button.shrink();
                return;
            }
            MyDomesticBookingDetail$11.setLastScrollY(this.this$1, view.getScrollY());
            this.this$1.scrollHandler.sendMessageDelayed(this.this$1.scrollHandler.obtainMessage(R.id.hotel_scroll_view, view), 1);
        }
    }
}
