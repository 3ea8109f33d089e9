package player.ui;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

/**
 * View binding of layout app_view_video_player (split out of LoginSession, which merged it with
 * unrelated holders; the fields are named by their use in VideoPlayerView).
 */
public final class VideoPlayerBinding {
    public final FrameLayout root;
    public final ImageView retryButton;
    public final ConstraintLayout errorLayout;
    public final ImageView playButton;
    public final ProgressBar progressBar;
    public final ConstraintLayout idleLayout;
    public final PlayerView playerView;
    public final ImageView previewImage;

    public VideoPlayerBinding(FrameLayout root, ImageView retryButton, ConstraintLayout errorLayout, ImageView playButton, ProgressBar progressBar, ConstraintLayout idleLayout, PlayerView playerView, ImageView previewImage) {
        this.root = root;
        this.retryButton = retryButton;
        this.errorLayout = errorLayout;
        this.playButton = playButton;
        this.progressBar = progressBar;
        this.idleLayout = idleLayout;
        this.playerView = playerView;
        this.previewImage = previewImage;
    }
}
