/*
 * Immutable value with five boolean newsletter flags. Equality and hashing cover all five fields,
 * so instances compare by content, and EMPTY is a shared instance with every flag false.
 */
package app.booking.model;


public final class NewsletterPreferences {
    public static final NewsletterPreferences EMPTY = new NewsletterPreferences(false, false, false, false, false);
    public final boolean hasPressReleaseEdition;
    public final boolean hasDomesticEdition;
    public final boolean hasInternationalEdition;
    public final boolean hasRmailPcVersion;
    public final boolean hasRmailMobileVersion;

    /**
     * Parameters drop the "has" prefix that the fields carry; the arguments are stored
     * positionally in the same order as the fields.
     */
    public NewsletterPreferences(boolean pressReleaseEdition, boolean domesticEdition, boolean internationalEdition, boolean rmailPcVersion, boolean rmailMobileVersion) {
        this.hasPressReleaseEdition = pressReleaseEdition;
        this.hasDomesticEdition = domesticEdition;
        this.hasInternationalEdition = internationalEdition;
        this.hasRmailPcVersion = rmailPcVersion;
        this.hasRmailMobileVersion = rmailMobileVersion;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewsletterPreferences)) {
            return false;
        }
        NewsletterPreferences newsletterPreferences = (NewsletterPreferences) obj;
        if (this.hasPressReleaseEdition != newsletterPreferences.hasPressReleaseEdition) {
            return false;
        }
        if (this.hasDomesticEdition != newsletterPreferences.hasDomesticEdition) {
            return false;
        }
        if (this.hasInternationalEdition != newsletterPreferences.hasInternationalEdition) {
            return false;
        }
        // The last two flags are checked in one expression; && short-circuits, so the mobile flag
        // is read only when the PC flags match.
        return this.hasRmailPcVersion == newsletterPreferences.hasRmailPcVersion && this.hasRmailMobileVersion == newsletterPreferences.hasRmailMobileVersion;
    }

    @Override
    public final int hashCode() {
        // 31-based polynomial with hasPressReleaseEdition weighted by 31^4 (923521) and
        // hasRmailMobileVersion by 1. For example, flipping only hasDomesticEdition from true to
        // false changes the hash by 6 * 29791 = 178746, because Boolean.hashCode is 1231 for true
        // and 1237 for false.
        return Boolean.hashCode(this.hasRmailMobileVersion) + ((((((Boolean.hashCode(this.hasPressReleaseEdition) * 31 + Boolean.hashCode(this.hasDomesticEdition)) * 31) + Boolean.hashCode(this.hasInternationalEdition)) * 31) + Boolean.hashCode(this.hasRmailPcVersion)) * 31);
    }

    @Override
    public final String toString() {
        // Labels use the constructor parameter names, not the "has"-prefixed field names, so
        // printed keys differ from the field names.
        StringBuilder sb = new StringBuilder("NewsletterPreferences(pressReleaseEdition=");
        sb.append(this.hasPressReleaseEdition);
        sb.append(", domesticEdition=");
        sb.append(this.hasDomesticEdition);
        sb.append(", internationalEdition=");
        sb.append(this.hasInternationalEdition);
        sb.append(", rmailPcVersion=");
        sb.append(this.hasRmailPcVersion);
        sb.append(", rmailMobileVersion=");
        return sb.append(this.hasRmailMobileVersion).append(")").toString();
    }
}
