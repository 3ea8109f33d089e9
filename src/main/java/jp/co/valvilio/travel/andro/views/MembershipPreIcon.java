/*
 * Wraps the layout_membership_pre_icon layout in a LinearLayout and lets callers show or hide its
 * triangle marker. Every constructor inflates the layout and looks up the triangle, so
 * hideTriangle and showTriangle work right after construction.
 */
package jp.co.valvilio.travel.andro.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import jp.co.valvilio.travel.andro.R;

public class MembershipPreIcon extends LinearLayout {

    View rootView;
    View triangleView;

    public MembershipPreIcon(Context context) {
        super(context);
        inflateLayout(context);
    }

    public MembershipPreIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public MembershipPreIcon(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        rootView =
                LayoutInflater.from(context).inflate(R.layout.layout_membership_pre_icon, this, true);
        setUpViews();
    }

    private void setUpViews() {
        triangleView = (View)rootView.findViewById(R.id.membershipPreTriangle);
    }

    public void hideTriangle() {
        // GONE, unlike INVISIBLE, also frees the triangle's space in the layout.
        triangleView.setVisibility(GONE);
    }

    public void showTriangle() {
        triangleView.setVisibility(VISIBLE);
    }
}
