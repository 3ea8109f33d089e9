/*
 * Builds a bottom-bar notification from a custom layout on top of the Material transient-bar base
 * class, so the layout's own message and action views take the place of the stock snackbar
 * content. make inflates the layout into the given parent, wraps it, removes the container's
 * padding and sets the duration. setText and setAction then fill the inflated views and return the
 * same instance, so calls can be chained.
 */
package jp.co.valvilio.sdtd.pointcard.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public class RPCCustomSnackbar extends BaseTransientBottomBar<RPCCustomSnackbar> {

    /**
     * Private, so instances come only from make, which supplies the inflated content and its
     * callback.
     */
    private RPCCustomSnackbar(ViewGroup parent,
                             View content,
                             final com.google.android.material.snackbar.ContentViewCallback viewCallback) {
        super(parent, content, viewCallback);
    }

    public static RPCCustomSnackbar make(ViewGroup parent, int duration) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing false returns the inflated layout itself rather than the parent, and leaves the
        // base class to add it to its own container.
        View content = inflater.inflate(R.layout.rpcsdk_custom_snackbar, parent, false);
        final com.google.android.material.snackbar.ContentViewCallback viewCallback =
                new ContentViewCallback(content);
        RPCCustomSnackbar snackbar = new RPCCustomSnackbar(parent, content, viewCallback);
        // Zeroing the container padding lets the custom layout set all of its spacing itself.
        snackbar.getView().setPadding(0, 0, 0, 0);
        snackbar.setDuration(duration);
        return snackbar;
    }

    public RPCCustomSnackbar setAction(CharSequence text, final View.OnClickListener listener) {
        // The view is looked up inside the inflated layout, so calling this again replaces both
        // the label and the click listener.
        final TextView actionButton = getView().findViewById(R.id.rpcsdk_snackbar_action);
        actionButton.setText(text);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(view);
            }
        });
        return this;
    }

    public RPCCustomSnackbar setText(CharSequence text) {
        final TextView message = getView().findViewById(R.id.rpcsdk_snackbar_text);
        message.setText(text);
        return this;
    }

    /**
     * Both animation hooks are empty, so the content runs no animation of its own.
     */
    private static class ContentViewCallback implements com.google.android.material.snackbar.ContentViewCallback {

        public ContentViewCallback(View content) {

        }

        @Override
        public void animateContentIn(int animationDuration, int animationMode) {

        }

        @Override
        public void animateContentOut(int animationDuration, int animationMode) {

        }
    }
}
