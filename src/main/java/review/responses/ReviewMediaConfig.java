/*
 * Immutable value holding one flag, enableVideo, which defaults to true. Equality, hashing and the
 * text form depend on that flag alone, and the static Companion hands out its serializer.
 */
package review.responses;

public final class ReviewMediaConfig {

    public static final ReviewMediaConfigCompanion Companion = new ReviewMediaConfigCompanion();
    public final boolean enableVideo;

    public ReviewMediaConfig() {
        this.enableVideo = true;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReviewMediaConfig)) {
            return false;
        }
        return this.enableVideo == ((ReviewMediaConfig) other).enableVideo;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enableVideo);
    }

    @Override
    public final String toString() {
        return "ReviewMediaConfig(enableVideo=" + this.enableVideo + ")";
    }

    // Deserialization constructor: bit 0 of seen tells whether enableVideo was present
    public ReviewMediaConfig(int seen, boolean enableVideo) {
        // Example: seen = 0 or seen = 2 gives true whatever the argument, while seen = 1 with
        // false gives false.
        if ((seen & 1) == 0) {
            this.enableVideo = true;
        } else {
            this.enableVideo = enableVideo;
        }
    }
}
