/*
 * Animation listener that acts only when the animation ends. It then hides the view returned by
 * MyDomesticBookingDetail.getFavoriteAlter by setting visibility 8, which is View.GONE. The start
 * and repeat callbacks do nothing.
 */
package jp.co.valvilio.travel.andro.activity.bookings;

import android.view.animation.Animation;

class MyDomesticBookingDetail$1 implements Animation.AnimationListener {
    final MyDomesticBookingDetail this$0;

    MyDomesticBookingDetail$1(MyDomesticBookingDetail this$0) {
        this.this$0 = this$0;
    }

    public void onAnimationEnd(Animation animation) {
        MyDomesticBookingDetail.getFavoriteAlter(this.this$0).setVisibility(8);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
