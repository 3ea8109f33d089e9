package jp.co.valvilio.pointpartner.sms_auth.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import jp.co.valvilio.pointpartner.sms_auth.R;

/**
 * Displays the audit-locked screen with a link. Taps on the link are reported to the attached
 * {@link SmsAuthUserAuditLockedFragmentListener}.
 */
public class SmsAuthUserAuditLockedFragment extends Fragment implements View.OnClickListener {

    /**
     * Assigned in onAttach, so it is non-null whenever clicks or restarts are delivered.
     */
    SmsAuthUserAuditLockedFragmentListener listener;

    /**
     * True only between onStop and the next onStart, so the first start never triggers
     * onResumeAfterStop.
     */
    private boolean stopped = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A host that doesn't implement the listener fails here at attach time, not on the
            // first tap.
            this.listener = (SmsAuthUserAuditLockedFragmentListener) context;
        } catch (ClassCastException cce) {
            throw new IllegalArgumentException(context.getClass().getName() + " does not implement "
                    + SmsAuthUserAuditLockedFragmentListener.class.getName());
        }
    }

    @Override
    public void onClick(View view) {
        this.listener.onLinkClicked();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sms_auth_fragment_user_audit_locked, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        if (this.stopped) {
            this.listener.onResumeAfterStop();
            // Reset so that each stop produces at most one onResumeAfterStop callback.
            this.stopped = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        this.stopped = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only the link view forwards taps; the rest of the layout ignores them.
        view.findViewById(R.id.sms_auth_image_audit_locked_link).setOnClickListener(this);
    }

    /**
     * Listener for interaction with {@link SmsAuthUserAuditLockedFragment} instances.
     */
    public interface SmsAuthUserAuditLockedFragmentListener {
        /**
         * Invoked when the user taps on the link.
         */
        void onLinkClicked();

        /**
         * Invoked on the transition from {@link SmsAuthUserAuditLockedFragment#onStop()}
         * to {@link SmsAuthUserAuditLockedFragment#onStart()}, i.e. when the fragment is started again
         * after having been stopped.
         */
        void onResumeAfterStop();
    }
}
