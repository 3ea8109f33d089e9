package player.ui;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

/**
 * View binding of layout app_view_video_player (split out of LoginSession, which merged it with
 * unrelated holders; the field names are those slots' names).
 */
public final class VideoPlayerBinding {
    public final FrameLayout root;
    public final ImageView sessionProvider;
    public final ConstraintLayout userRepository;
    public final ImageView profileClient;
    public final ProgressBar tokenConfig;
    public final ConstraintLayout firebaseKeys;
    public final PlayerView deviceRepository;
    public final ImageView artifacts;

    public VideoPlayerBinding(FrameLayout root, ImageView sessionProvider, ConstraintLayout userRepository, ImageView profileClient, ProgressBar tokenConfig, ConstraintLayout firebaseKeys, PlayerView deviceRepository, ImageView artifacts) {
        this.root = root;
        this.sessionProvider = sessionProvider;
        this.userRepository = userRepository;
        this.profileClient = profileClient;
        this.tokenConfig = tokenConfig;
        this.firebaseKeys = firebaseKeys;
        this.deviceRepository = deviceRepository;
        this.artifacts = artifacts;
    }
}
