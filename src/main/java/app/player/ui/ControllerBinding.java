/*
 * Finds the inline player's eight controller views inside a ConstraintLayout and holds them in
 * final fields for the player code to wire up. bind looks up every view by id first and builds a
 * binding only when it finds all eight, so callers never see a binding with a null field.
 */
package app.player.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.DefaultTimeBar;
import androidx.viewbinding.ViewBindings;

/**
 * Controls of the inline player, bound from the same controller layout as PlayerControlsBinding:
 * start button, time bar, mute and full-screen containers, mute icons and the time texts.
 */
public final class ControllerBinding {
    public final ImageView playButton;
    public final DefaultTimeBar timeBar;
    public final View previousButton;
    public final View nextButton;
    public final ImageView mutedIcon;
    public final ImageView unmutedIcon;
    public final TextView positionView;
    public final TextView durationView;

    /**
     * Stores the views as given and checks none of them; bind is the path that guarantees that no
     * field is null.
     */
    public ControllerBinding(ImageView playButton, DefaultTimeBar timeBar, View previousButton, View nextButton, ImageView mutedIcon, ImageView unmutedIcon, TextView positionView, TextView durationView) {
        this.playButton = playButton;
        this.timeBar = timeBar;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.mutedIcon = mutedIcon;
        this.unmutedIcon = unmutedIcon;
        this.positionView = positionView;
        this.durationView = durationView;
    }

    /**
     * Returns null when a view is missing.
     */
    public static ControllerBinding bind(ConstraintLayout layout) {
        // Each lookup searches the descendants of layout for one view id and yields null when no
        // view matches.
        ImageView playButton = ViewBindings.findChildViewById(layout, 2131362022);
        DefaultTimeBar timeBar = ViewBindings.findChildViewById(layout, 2131362036);
        View previousButton = ViewBindings.findChildViewById(layout, 2131362245);
        View nextButton = ViewBindings.findChildViewById(layout, 2131362324);
        ImageView mutedIcon = ViewBindings.findChildViewById(layout, 2131362246);
        ImageView unmutedIcon = ViewBindings.findChildViewById(layout, 2131362247);
        TextView positionView = ViewBindings.findChildViewById(layout, 2131362034);
        TextView durationView = ViewBindings.findChildViewById(layout, 2131362013);
        // All eight views must be present: a layout that lacks only the duration text yields null,
        // even though the other seven were found.
        if (playButton == null || timeBar == null || previousButton == null || nextButton == null || mutedIcon == null || unmutedIcon == null || positionView == null || durationView == null) {
            return null;
        }
        // Pass the arguments in constructor order, because two ImageViews and two TextViews sit
        // next to each other and a swap between them would still compile.
        return new ControllerBinding(playButton, timeBar, previousButton, nextButton, mutedIcon, unmutedIcon, positionView, durationView);
    }
}
