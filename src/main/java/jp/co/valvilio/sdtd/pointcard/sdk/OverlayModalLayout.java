/*
 * Covers its parent with translucent black and consumes taps; the first tap detaches the overlay
 * and then calls the optional listener.
 */
package jp.co.valvilio.sdtd.pointcard.sdk;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A dimmed layer laid over the point card on its first launch. A tap removes it and reports
 * onDismiss.
 */
public class OverlayModalLayout extends FrameLayout {

    public interface OnStatusListener {
        void onDismiss();
    }

    private OnStatusListener onStatusListener;

    public OverlayModalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Alpha 0x99 is 153 of 255, about 60 percent opaque black.
        setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        // Clickable so that touches stop here instead of reaching the views underneath.
        setClickable(true);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnStatusListener(OnStatusListener listener) {
        this.onStatusListener = listener;
    }

    private void dismiss() {
        // Detaching comes before onDismiss; when the parent is not a ViewGroup only the listener
        // is told, and without a listener the overlay just disappears.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (onStatusListener != null) {
            onStatusListener.onDismiss();
        }
    }
}
