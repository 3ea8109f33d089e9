/*
 * Holds typed references to the player control views inside one ConstraintLayout. The static bind
 * method looks each child up by resource ID in a fixed order and stops at the first one that is
 * absent. If every child is found, it passes all thirteen kept views to the constructor. Two
 * TextView children are checked for presence but not kept. A missing child ends in a
 * NullPointerException that names that child's resource.
 */
package app.player.ui;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.DefaultTimeBar;

import androidx.viewbinding.ViewBindings;

public final class PlayerControlsBinding {
    public final ImageView backButton;
    public final FrameLayout adContainer;
    public final ImageView castButton;
	public final ImageView captionsButton;
    public final ImageView fullscreenButton;
    public final ImageView muteButton;
    public final ImageView shuffleButton;
    public final ImageView nextButton;
	public final FrameLayout overlayContainer;
    public final ImageView previousButton;
    public final ImageView repeatButton;
	public final ImageView settingsButton;
    public final DefaultTimeBar timeBar;

    /**
     * Parameter order differs from field order, so callers must pass views in this parameter
     * order, as bind does.
     */
    public PlayerControlsBinding(ImageView backButton, ImageView shuffleButton, ImageView repeatButton, DefaultTimeBar timeBar, ImageView nextButton, ImageView previousButton, ImageView settingsButton, FrameLayout adContainer, ImageView fullscreenButton, ImageView muteButton, ImageView captionsButton, FrameLayout overlayContainer, ImageView castButton) {
        this.backButton = backButton;
        this.shuffleButton = shuffleButton;
        this.repeatButton = repeatButton;
        this.timeBar = timeBar;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.settingsButton = settingsButton;
        this.adContainer = adContainer;
        this.fullscreenButton = fullscreenButton;
        this.muteButton = muteButton;
        this.captionsButton = captionsButton;
		this.overlayContainer = overlayContainer;
		this.castButton = castButton;
    }

    public static PlayerControlsBinding bind(ConstraintLayout constraintLayout) {
		// i always holds the ID of the lookup in progress, so whichever check fails, the exception
		// below names exactly that view.
		int i = 2131361930;
		ImageView backButton = (ImageView) ViewBindings.findChildViewById(constraintLayout, 2131361930);
		if (backButton != null) {
			i = 2131362013;
			// This TextView must exist for binding to succeed, but it is only null-checked and
			// never stored in a field.
			if (((TextView) ViewBindings.findChildViewById(constraintLayout, 2131362013)) != null) {
				i = 2131362022;
				ImageView shuffleButton = (ImageView) ViewBindings.findChildViewById(constraintLayout, 2131362022);
				if (shuffleButton != null) {
					i = 2131362032;
					ImageView repeatButton = (ImageView) ViewBindings.findChildViewById(constraintLayout, 2131362032);
					if (repeatButton != null) {
						i = 2131362034;
						// This is the second presence-only check; as with the one above, the view
						// is not kept.
						if (((TextView) ViewBindings.findChildViewById(constraintLayout, 2131362034)) != null) {
							i = 2131362036;
							DefaultTimeBar timeBar = (DefaultTimeBar) ViewBindings.findChildViewById(constraintLayout, 2131362036);
							if (timeBar != null) {
								i = 2131362045;
								ImageView nextButton = (ImageView) ViewBindings.findChildViewById(constraintLayout, 2131362045);
								if (nextButton != null) {
									i = 2131362046;
									ImageView previousButton = (ImageView) ViewBindings.findChildViewById(constraintLayout, 2131362046);
									if (previousButton != null) {
										i = 2131362122;
										ImageView settingsButton = (ImageView) ViewBindings.findChildViewById(constraintLayout, 2131362122);
										if (settingsButton != null) {
											i = 2131362245;
											FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(constraintLayout, 2131362245);
											if (adContainer != null) {
												i = 2131362246;
												ImageView fullscreenButton = (ImageView) ViewBindings.findChildViewById(constraintLayout, 2131362246);
												if (fullscreenButton != null) {
													i = 2131362247;
													ImageView muteButton = (ImageView) ViewBindings.findChildViewById(constraintLayout, 2131362247);
													if (muteButton != null) {
														i = 2131362303;
														ImageView captionsButton = (ImageView) ViewBindings.findChildViewById(constraintLayout, 2131362303);
														if (captionsButton != null) {
															i = 2131362324;
															FrameLayout overlayContainer = (FrameLayout) ViewBindings.findChildViewById(constraintLayout, 2131362324);
															if (overlayContainer != null) {
																i = 2131362434;
																ImageView castButton = (ImageView) ViewBindings.findChildViewById(constraintLayout, 2131362434);
																// This is the last of fifteen lookups; the binding
																// is built only when every one of them returned
																// non-null.
																if (castButton != null) {
																	return new PlayerControlsBinding(backButton, shuffleButton, repeatButton, timeBar, nextButton, previousButton, settingsButton, adContainer, fullscreenButton, muteButton, captionsButton, overlayContainer, castButton);
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
        // Every failed check falls through to here. getResourceName turns the recorded ID into a
        // readable resource name, and it throws instead if the resources do not know that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(constraintLayout.getResources().getResourceName(i)));
    }
}
