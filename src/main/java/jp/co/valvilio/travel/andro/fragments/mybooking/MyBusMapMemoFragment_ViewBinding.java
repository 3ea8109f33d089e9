/*
 * Connects MyBusMapMemoFragment's fields to views inside a given root view and routes taps on the
 * directions label to showTransitOptions. The constructor looks up each required view by id and
 * fails when one is absent or has the wrong type. unbind clears every field and the click
 * listener, and may be called only once.
 */
package jp.co.valvilio.travel.andro.fragments.mybooking;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.valvilio.travel.andro.R;

public class MyBusMapMemoFragment_ViewBinding implements Unbinder {
    private MyBusMapMemoFragment target;

    private View directionsView;

    public MyBusMapMemoFragment_ViewBinding(final MyBusMapMemoFragment target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method in the error raised when the view is
        // missing.
        view = Utils.findRequiredView(source, R.id.getDirectionsLabel, "field 'getDirections' and method 'showTransitOptions'");
        target.getDirections = Utils.castView(view, R.id.getDirectionsLabel, "field 'getDirections'", TextView.class);
        // Kept so unbind can detach the click listener from the same view.
        directionsView = view;
        // The debouncing listener drops further clicks that arrive before the previous one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showTransitOptions();
            }
        });
        target.locationMemo = Utils.findRequiredViewAsType(source, R.id.locationMemo, "field 'locationMemo'", TextView.class);
        target.placeSection = Utils.findRequiredViewAsType(source, R.id.placeSection, "field 'placeSection'", LinearLayout.class);
        target.placeName = Utils.findRequiredViewAsType(source, R.id.placeName, "field 'placeName'", TextView.class);
        target.memo = Utils.findRequiredViewAsType(source, R.id.memo, "field 'memo'", LinearLayout.class);
        target.contactSection = Utils.findRequiredViewAsType(source, R.id.contactSection, "field 'contactSection'", LinearLayout.class);
        target.emergencyContactButton = Utils.findRequiredViewAsType(source, R.id.emergencyContact, "field 'emergencyContactButton'", Button.class);
    }

    @Override
    public void unbind() {
        MyBusMapMemoFragment target = this.target;
        // target is nulled before the fields are cleared, so a second unbind fails with this
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.getDirections = null;
        target.locationMemo = null;
        target.placeSection = null;
        target.placeName = null;
        target.memo = null;
        target.contactSection = null;
        target.emergencyContactButton = null;

        directionsView.setOnClickListener(null);
        directionsView = null;
    }
}
