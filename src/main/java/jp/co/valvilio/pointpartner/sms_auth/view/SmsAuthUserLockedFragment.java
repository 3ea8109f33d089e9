/*
 * Shows a static locked screen by inflating its layout without attaching it to the container,
 * leaving the fragment framework to add the view; it handles no interaction.
 */
package jp.co.valvilio.pointpartner.sms_auth.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import jp.co.valvilio.pointpartner.sms_auth.R;

/**
 * Displays the user-locked screen.
 */
public class SmsAuthUserLockedFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sms_auth_fragment_user_locked, container, false);
    }
}
