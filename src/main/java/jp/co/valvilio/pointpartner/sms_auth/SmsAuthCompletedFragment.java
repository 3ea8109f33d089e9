/*
 * Shows the final confirmation page and reports the confirm button press to the host activity.
 * onAttach captures the host as the listener before onCreateView wires the button, so every click
 * reaches the host's onCompletedConfirmed.
 */
package jp.co.valvilio.pointpartner.sms_auth;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

public class SmsAuthCompletedFragment extends Fragment {
    private SmsAuthCompletedFragmentListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host must implement the listener. Otherwise attaching fails with
            // IllegalArgumentException naming the host class, so a wrong host shows up as soon as
            // the fragment is attached.
            listener = (SmsAuthCompletedFragmentListener) context;
        } catch (ClassCastException e) {
            throw new IllegalArgumentException(context.getClass().getName()
                    + " does not implement "
                    + SmsAuthCompletedFragmentListener.class.getName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sms_auth_fragment_completed, container, false);

        Button button = (Button) view.findViewById(R.id.sms_auth_btn_complete);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCompletedConfirmed();
            }
        });
        return view;
    }
}
