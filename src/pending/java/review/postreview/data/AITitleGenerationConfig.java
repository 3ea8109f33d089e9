/*
 * Immutable pair of an AI on/off flag and a debounce time, compared, hashed and printed by both
 * fields.
 */
package review.postreview.data;

@Je.g_2
public final class AITitleGenerationConfig {
    public static final AITitleGenerationConfigCompanion Companion = new AITitleGenerationConfigCompanion();
    public final boolean isAIEnabled;
    public final long debounceTime;

    // Bits of i mark which fields were supplied; missing ones take their defaults.
    public AITitleGenerationConfig(int i, long j, boolean z) {
        // A clear bit 1 enables AI and a clear bit 2 gives 10000; e.g. i = 1 with z false and j
        // 500 yields isAIEnabled false and debounceTime 10000.
        if ((i & 1) == 0) {
            this.isAIEnabled = true;
        } else {
            this.isAIEnabled = z;
        }
        if ((i & 2) == 0) {
            this.debounceTime = 10000L;
        } else {
            this.debounceTime = j;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AITitleGenerationConfig)) {
            return false;
        }
        AITitleGenerationConfig aITitleGenerationConfig = (AITitleGenerationConfig) obj;
        return this.isAIEnabled == aITitleGenerationConfig.isAIEnabled && this.debounceTime == aITitleGenerationConfig.debounceTime;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the flag's hash plus the time's hash, matching equals, which
        // compares the same two fields.
        int iHashCode = Boolean.hashCode(this.isAIEnabled) * 31;
        return Long.hashCode(this.debounceTime) + iHashCode;
    }

    @Override
    public final String toString() {
        return "AITitleGenerationConfig(isAIEnabled=" + this.isAIEnabled + ", debounceTime=" + this.debounceTime + ")";
    }
}
