package app.rpc.args;

import kotlinx.serialization.internal.PluginExceptionsKt;

@kotlinx.serialization.Serializable
public final class ProviderReSearchResultArgs {
    public static final ProviderReSearchResultArgsCompanion Companion = new ProviderReSearchResultArgsCompanion();
    public final boolean isFromMapView;

    /**
     * seen holds presence bits; isFromMapView is required, so bit 0 must be set.
     */
    public ProviderReSearchResultArgs(int seen, boolean isFromMapView) {
        // Bit 0 of the mask tells whether isFromMapView was present in the decoded input.
        if (1 == (seen & 1)) {
            this.isFromMapView = isFromMapView;
        } else {
            // A missing field always aborts construction: if j returns, throw null raises
            // NullPointerException.
            PluginExceptionsKt.throwMissingFieldException(seen, 1, ProviderReSearchResultArgsSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    /**
     * No-arg default instance, with isFromMapView false.
     */
    public ProviderReSearchResultArgs() {
        this.isFromMapView = false;
    }

    @Override
    public final String toString() {
        return "ProviderReSearchResultArgs(isFromMapView=" + this.isFromMapView + ")";
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isFromMapView);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProviderReSearchResultArgs)) {
            return false;
        }
        return this.isFromMapView == ((ProviderReSearchResultArgs) obj).isFromMapView;
    }
}
