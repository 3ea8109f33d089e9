/*
 * A TabLayout that adds nothing of its own; the one-argument constructor serves creation in code
 * and the two-argument one inflation from layout XML, both passing straight to TabLayout.
 */
package jp.co.valvilio.pointpartner.sms_auth.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The step tabs above SmsAuthViewPager.
 */
public class SmsAuthTabLayout extends TabLayout {
    public SmsAuthTabLayout(Context context) {
        super(context);
    }

    public SmsAuthTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
