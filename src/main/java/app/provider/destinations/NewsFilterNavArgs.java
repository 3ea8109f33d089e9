/*
 * Immutable pair of a provider id and a dated flag with value equality, so two instances holding
 * the same pair compare equal and hash alike.
 */
package app.provider.destinations;

public final class NewsFilterNavArgs {
    public final long providerId;
    public final boolean isDated;

    /**
     * Takes isDated first and providerId second, the reverse of the field order; keep positional
     * calls in that order.
     */
    public NewsFilterNavArgs(boolean isDated, long providerId) {
        this.providerId = providerId;
        this.isDated = isDated;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NewsFilterNavArgs)) {
            return false;
        }
        NewsFilterNavArgs args = (NewsFilterNavArgs)other;
        if (this.providerId != args.providerId) {
            return false;
        }
        return this.isDated == args.isDated;
    }

    /**
     * Example: providerId 5 with isDated true gives 5 * 31 + 1231 = 1386, and with false gives 5 *
     * 31 + 1237 = 1392.
     */
    @Override
    public final int hashCode() {
        var providerHash = Long.hashCode(this.providerId);
        var datedHash = Boolean.hashCode(this.isDated);
        return providerHash * 31 + datedHash;
    }

    @Override
    public final String toString() {
        return "YadoNewsFilterScreenDestinationNavArgs(providerId=" + this.providerId + ", isDated=" + this.isDated + ")";
    }
}
