package booking.steptwo.responses;

import serialization.Serializable2;
import serializationsupport.PluginExceptions;

@Serializable2
public final class NewsletterSubscriptionStatusResponse {
    public static final NewsletterSubscriptionStatusResponseCompanion Companion = new NewsletterSubscriptionStatusResponseCompanion();

    public final boolean pressReleaseEdition;
    public final boolean domesticEdition;
    public final boolean internationalEdition;
    public final boolean rmailPcVersion;
    public final boolean rmailMobileVersion;

    public NewsletterSubscriptionStatusResponse(int seenMask, boolean pressReleaseEdition, boolean domesticEdition, boolean internationalEdition, boolean rmailPcVersion, boolean rmailMobileVersion) {
        // all five fields are required
        if (31 != (seenMask & 0x1f)) {
            PluginExceptions.throwMissingFieldException(seenMask, 31, NewsletterSubscriptionStatusResponseSerializer.INSTANCE.getDescriptor());
            // Stops construction even if the helper returns, so no field is assigned.
            throw null;
        }
        this.pressReleaseEdition = pressReleaseEdition;
        this.domesticEdition = domesticEdition;
        this.internationalEdition = internationalEdition;
        this.rmailPcVersion = rmailPcVersion;
        this.rmailMobileVersion = rmailMobileVersion;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewsletterSubscriptionStatusResponse)) {
            return false;
        }
        NewsletterSubscriptionStatusResponse other = (NewsletterSubscriptionStatusResponse) obj;
        // All five flags take part. Keep this list matched with hashCode so equal objects hash
        // alike.
        return this.pressReleaseEdition == other.pressReleaseEdition
                && this.domesticEdition == other.domesticEdition
                && this.internationalEdition == other.internationalEdition
                && this.rmailPcVersion == other.rmailPcVersion
                && this.rmailMobileVersion == other.rmailMobileVersion;
    }

    @Override
    public final int hashCode() {
        // For all-false flags, this starts at 1237 and each step computes result*31+1237. Int
        // overflow wraps without error.
        int result = Boolean.hashCode(this.pressReleaseEdition);
        result = result * 31 + Boolean.hashCode(this.domesticEdition);
        result = result * 31 + Boolean.hashCode(this.internationalEdition);
        result = result * 31 + Boolean.hashCode(this.rmailPcVersion);
        result = result * 31 + Boolean.hashCode(this.rmailMobileVersion);
        return result;
    }

    @Override
    public final String toString() {
        return "NewsletterSubscriptionStatusResponse(pressReleaseEdition=" + this.pressReleaseEdition + ", domesticEdition=" + this.domesticEdition + ", internationalEdition=" + this.internationalEdition + ", rmailPcVersion=" + this.rmailPcVersion + ", rmailMobileVersion=" + this.rmailMobileVersion + ')';
    }
}
