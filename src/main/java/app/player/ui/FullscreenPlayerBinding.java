/*
 * Holds the full-screen player layout's views: the root FrameLayout plus six children found by id,
 * namely two icons, two ConstraintLayouts, a progress bar and the PlayerView. bind returns a
 * binding only when it finds all six children.
 */
package app.player.ui;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

/**
 * View binding of the full-screen player layout (split out of ToolbarMenuHelper, which merged it
 * with unrelated holders).
 */
public final class FullscreenPlayerBinding {
    public final ImageView actions;
    public final ConstraintLayout active;
    public final ProgressBar cache;
    public final PlayerView handle;
    public final ConstraintLayout pending;
    public final ImageView selection;
    public final FrameLayout state;

    /**
     * The parameter names do not match the fields: frameLayout goes to state, imageView to
     * selection, imageView2 to actions, constraintLayout to pending, progressBar to cache,
     * constraintLayout2 to active and playerView to handle.
     */
    public FullscreenPlayerBinding(FrameLayout frameLayout, ImageView imageView, ImageView imageView2, ConstraintLayout constraintLayout, ProgressBar progressBar, ConstraintLayout constraintLayout2, PlayerView playerView) {
        this.state = frameLayout;
        this.selection = imageView;
        this.actions = imageView2;
        this.pending = constraintLayout;
        this.cache = progressBar;
        this.active = constraintLayout2;
        this.handle = playerView;
    }

    /**
     * Binds the full-screen player layout (0x7f0d001c) as FullscreenPlayerActivity does; used by
     * ExpandedPlayerView. Returns null when a view is missing.
     */
    public static FullscreenPlayerBinding bind(android.view.View view) {
        ImageView selection = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131361906);
        ImageView actions = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131361907);
        ConstraintLayout pending = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131361998);
        ProgressBar progress = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362133);
        ConstraintLayout active = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362300);
        PlayerView handle = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362301);
        // The root is not checked here, because it is the passed view itself, so only the six
        // lookups can fail.
        if (selection == null || actions == null || pending == null || progress == null || active == null || handle == null) {
            return null;
        }
        // The cast needs the bound view to be a FrameLayout; any other root type throws
        // ClassCastException instead of returning null.
        return new FullscreenPlayerBinding((FrameLayout) view, selection, actions, pending, progress, active, handle);
    }
}
