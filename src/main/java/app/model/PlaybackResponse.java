package app.model;

/**
 * Body of GET {platform}/movie/playback, read by Moshi. videoInfo is null when the server has no
 * playable stream.
 */
public final class PlaybackResponse {
    public VideoInfo videoInfo;

    /**
     * Stream URL (HLS manifest or media file), thumbnail and size of one video.
     */
    public static final class VideoInfo {
        public String url;
        public String thumbnailUrl;
        public String controllerImageUrl;
        public int width;
        public int height;

        @Override
        public String toString() {
            return "VideoInfo(url=" + url + ", thumbnailUrl=" + thumbnailUrl + ", width=" + width + ", height=" + height + ")";
        }
    }

    @Override
    public String toString() {
        return "PlaybackResponse(videoInfo=" + videoInfo + ")";
    }
}
