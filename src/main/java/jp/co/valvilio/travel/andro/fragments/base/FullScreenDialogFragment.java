package jp.co.valvilio.travel.andro.fragments.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.activity.base.BaseActivity;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker.AppState;

/**
 * Dialog fragment shown without a title. On dismiss or cancel it tells the activity that it is no
 * longer visible.
 */
public abstract class FullScreenDialogFragment extends DialogFragment {
    /**
     * Returns the application state of the current page.
     *
     * @return the pages application state
     */
    protected abstract AppState getPageState();

    /**
     * Return true if this page should be tracked, false otherwise.
     *
     * @return true if this page should be tracked.
     */
    protected abstract boolean shouldTrackPage();


    public interface OnFragmentDismissListener {
        /**
         * Called when the fragment is dismissed
         */
        void onDismiss();
    }

    private TextView titleView;

    /**
     * If true, dismissing or cancelling this fragment reports the page name
     * of the tracked page state. Set from shouldTrackPage() when shown.
     */
    protected boolean trackPageName = false;

    /**
     * The page state that will be used to track this fragment, starts as null.
     */
    protected AppState pageState = null;

    /**
     * Application state
     */
    protected AppState appState;

    private OnFragmentDismissListener dismissListener;


    /**
     * Goes through dismiss(), so tracking and the dismiss listener both run.
     */
    private void onCloseClicked(View v) {
        dismiss();
    }

    /**
     * Notifies the activity, if it is a FragmentVisibleListener, of the visible state.
     *
     * @param state    The application state to be sent to the listener class
     * @param pageName The page name to be sent to the listener class
     */
    protected void notifyFragmentVisible(AppState state, String pageName) {
        // Only activities implementing FragmentVisibleListener are notified; others are skipped.
        if (getActivity() instanceof BaseActivity.FragmentVisibleListener) {
            ((BaseActivity.FragmentVisibleListener) getActivity()).onFragmentVisible(state, pageName);
        }
    }

    /*****************************
     * Public Interface Methods
     ****************************/

    /**
     * Sets up the close button in the fragment_text.xml layout
     */
    public void setupCloseButton(View rootView) {
        ImageView closeButton = (ImageView) rootView.findViewById(R.id.closeBtn);
        closeButton.setOnClickListener(v -> onCloseClicked(v));
    }

    /**
     * Sets a OnDismissListener
     *
     * @param dismissListener A dismiss listener object
     */
    public void setOnFragmentDismissListener(OnFragmentDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Set the title from the resource ID
     *
     * @param rootView      The rootview of this layout
     * @param titleResource The resource ID of the title
     */
    public void setTitleFromResource(View rootView, int titleResource) {
        String title = getResources().getString(titleResource);
        setTitleView(rootView, title);
    }

    /**
     * Sets the title view
     *
     * @param rootView The rootview of this layout
     * @param title    The title text
     */
    public void setTitleView(View rootView, String title) {
        // If the layout has no R.id.title, titleView is null and setTitle falls back to the
        // activity title.
        titleView = (TextView) rootView.findViewById(R.id.title);
        setTitle(title);
    }


    /**
     * Show the fragment as full screen with the given theme.
     *
     * @param parent The fragment manager
     * @param tag    The tag of this dialog fragment
     * @param theme  The theme resource ID
     */
    public void showFullScreen(FragmentManager parent, String tag, int theme) {
        // The page state and tracking flag are captured before super.show; dismiss and cancel rely
        // on them.
        pageState = getPageState();
        trackPageName = shouldTrackPage();
        // The style must be set before showing, because it is applied when the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, theme);
        super.show(parent, tag);
    }


    /**
     * Sets the title of the dialog fragment.
     *
     * @param title The title text
     */
    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        } else {
            if (getActivity() instanceof AppCompatActivity) {
                ((AppCompatActivity) getActivity()).setTitle(title);
            }
        }
    }

    /*********************************
     * override methods
     *********************************/

    @Override
    public void dismiss() {
        // The state sent is always null. The page name is sent only when tracking is on, and then
        // pageState must be non-null.
        notifyFragmentVisible(null, trackPageName ? pageState.getPageName() : null);

        // The listener runs before the base dismiss.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }

        super.dismiss();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getDialog() != null) {
            // getDialog() is null when the fragment is not shown as a dialog, so the animation is
            // only set for real dialogs.
            getDialog().getWindow().getAttributes().windowAnimations = R.style.Animations_DialogFragment_Bottom;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // A cancel reports the page the same way dismiss does, but does not call the dismiss
        // listener.
        notifyFragmentVisible(null, trackPageName ? pageState.getPageName() : null);
        super.onCancel(dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Default layout, which holds the closeBtn and title views used by setupCloseButton and
        // setTitleView.
        return inflater.inflate(R.layout.fragment_text, container, false);
    }

    @Override
    public void show(FragmentManager parent, String tag) {
        pageState = getPageState();
        trackPageName = shouldTrackPage();
        // Theme_Light is used unless showFullScreen supplies a theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Light);
        super.show(parent, tag);
    }

    public void dismissDialog() {
        // Skips this class's dismiss override, so neither the activity nor the dismiss listener is
        // notified.
        super.dismiss();
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // Same setup as show(FragmentManager, String). Returns the back stack id from the base
        // call.
        pageState = getPageState();
        trackPageName = shouldTrackPage();
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Light);
        return super.show(transaction, tag);
    }
}
