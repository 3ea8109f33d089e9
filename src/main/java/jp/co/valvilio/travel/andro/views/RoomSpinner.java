package jp.co.valvilio.travel.andro.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * The room-count spinner of the search forms (written from its callers): tells its listener when
 * the user opens the drop-down.
 */
public class RoomSpinner extends AppCompatSpinner {

    public interface OnSpinnerEventsListener {
        void onSpinnerOpened();
    }

    private OnSpinnerEventsListener spinnerEventsListener;

    public RoomSpinner(Context context) {
        super(context);
    }

    public RoomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpinnerEventsListener(OnSpinnerEventsListener listener) {
        this.spinnerEventsListener = listener;
    }

    @Override
    public boolean performClick() {
        if (spinnerEventsListener != null) {
            spinnerEventsListener.onSpinnerOpened();
        }
        return super.performClick();
    }
}
