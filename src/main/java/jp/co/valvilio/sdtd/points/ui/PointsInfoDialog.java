/*
 * Shows a title and message passed as arguments in a titleless dialog, with one view that closes
 * it. newInstance stores both strings in the argument Bundle, onCreate sets the style and copies
 * them into fields, and onCreateView puts them into the inflated layout.
 */
package jp.co.valvilio.sdtd.points.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import jp.co.valvilio.sdtd.points.R;

public class PointsInfoDialog extends DialogFragment {

    /**
     * Copied from the arguments in onCreate, which runs before onCreateView reads them.
     */
    private String title;
    private String message;

    public static PointsInfoDialog newInstance(String title, String message) {
        PointsInfoDialog dialog = new PointsInfoDialog();

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run here, before the dialog is created, for STYLE_NO_TITLE and the theme to take
        // effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_NoTitleBar);

        Bundle args = getArguments();
        title = args.getString("title");
        message = args.getString("message");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.b, container, false);
        TextView titleText = (TextView) view.findViewById(R.id.G);
        titleText.setText(title);

        TextView msgText = (TextView) view.findViewById(R.id.m);
        msgText.setText(message);

        // Tapping this view only dismisses the dialog; nothing is reported back to the caller.
        view.findViewById(R.id.h).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
