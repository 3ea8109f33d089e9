/*
 * Immutable value class behind GetMemberResult, holding auth, profile, an address list and a card
 * list, all four required and non-null. @SerializedName fixes the JSON key of each field. The
 * class also provides value equality, a hash, toString, Parcel support and a Builder that tracks
 * the four required properties in a BitSet. writeToParcel and the Parcel constructor share one
 * field order.
 */
package jp.co.valvilio.api.rae.globalmemberinformation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.BitSet;
import java.util.List;

final class AutoParcelGson_GetMemberResult extends GetMemberResult {

    public static final Parcelable.Creator<AutoParcelGson_GetMemberResult> CREATOR = new Parcelable.Creator<AutoParcelGson_GetMemberResult>() {
        @Override
        public AutoParcelGson_GetMemberResult createFromParcel(Parcel in) {
            return new AutoParcelGson_GetMemberResult(in);
        }

        @Override
        public AutoParcelGson_GetMemberResult[] newArray(int size) {
            return new AutoParcelGson_GetMemberResult[size];
        }
    };
    private static final ClassLoader CL = AutoParcelGson_GetMemberResult.class.getClassLoader();
    /**
     * The JSON keys are pinned by these annotations, so renaming a field does not change the key
     * expected in the JSON.
     */
    @SerializedName("auth")
    private final UserAuth auth;
    @SerializedName("profile")
    private final UserProfile profile;
    @SerializedName("addresses")
    private final List<UserAddress> addresses;
    @SerializedName("cards")
    private final List<UserCard> cards;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) return true;

        // Every field is compared with a direct equals call, since the constructor guarantees none
        // is null; the target's values are read through its getters.
        if (object instanceof GetMemberResult) {
            GetMemberResult target = (GetMemberResult) object;
            return this.auth.equals(target.getAuth())
                    && this.profile.equals(target.getProfile())
                    && this.addresses.equals(target.getAddresses())
                    && this.cards.equals(target.getCards());
        }
        return false;
    }

    @Override
    public List<UserAddress> getAddresses() {
        return addresses;
    }

    @Override
    public UserAuth getAuth() {
        return auth;
    }

    @Override
    public List<UserCard> getCards() {
        return cards;
    }

    @Override
    public UserProfile getProfile() {
        return profile;
    }

    @Override
    public int hashCode() {
        // Same scheme as in AutoParcelGson_CreateMemberParam: h = (h * 1000003) ^ fieldHash for
        // each field in declaration order, with no null branches because no field can be null.
        int h = 1;
        h *= 1000003;
        h ^= this.auth.hashCode();
        h *= 1000003;
        h ^= this.profile.hashCode();
        h *= 1000003;
        h ^= this.addresses.hashCode();
        h *= 1000003;
        h ^= this.cards.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "GetMemberResult{"
                + "auth=" + this.auth + ", "
                + "profile=" + this.profile + ", "
                + "addresses=" + this.addresses + ", "
                + "cards=" + this.cards
                + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in the Parcel constructor.
        dest.writeValue(this.auth);
        dest.writeValue(this.profile);
        dest.writeValue(this.addresses);
        dest.writeValue(this.cards);
    }

    /**
     * Each argument is checked in turn, so when several are null the message names the first: auth
     * before profile, and so on.
     */
    private AutoParcelGson_GetMemberResult(UserAuth auth, UserProfile profile, List<UserAddress> addresses, List<UserCard> cards) {
        if (auth == null) {
            throw new NullPointerException("Null auth");
        }
        this.auth = auth;
        if (profile == null) {
            throw new NullPointerException("Null profile");
        }
        this.profile = profile;
        if (addresses == null) {
            throw new NullPointerException("Null addresses");
        }
        this.addresses = addresses;
        if (cards == null) {
            throw new NullPointerException("Null cards");
        }
        this.cards = cards;
    }

    /**
     * A parcel holding null for any field fails in the main constructor with NullPointerException;
     * the list casts are unchecked.
     */
    private AutoParcelGson_GetMemberResult(Parcel in) {
        this((UserAuth) in.readValue(CL),
                (UserProfile) in.readValue(CL),
                (List<UserAddress>) in.readValue(CL),
                (List<UserCard>) in.readValue(CL));
    }

    static final class Builder extends GetMemberResult.Builder {
        private List<UserAddress> addresses;
        private UserAuth auth;
        private List<UserCard> cards;
        private UserProfile profile;
        // Bits 0-3: auth, profile, addresses, cards set
        private final BitSet set$ = new BitSet();

        Builder() {
        }

        @Override
        public GetMemberResult.Builder addresses(List<UserAddress> addresses) {
            this.addresses = addresses;
            set$.set(2);
            return this;
        }

        @Override
        public GetMemberResult.Builder auth(UserAuth auth) {
            this.auth = auth;
            set$.set(0);
            return this;
        }

        @Override
        public GetMemberResult build() {
            // Cardinality below 4 means some required bit is clear, and the loop names each
            // missing property. With auth and cards set, bits 1 and 2 are clear and the message is
            // Missing required properties: profile addresses.
            if (set$.cardinality() < 4) {
                String[] NAMES = {"auth", "profile", "addresses", "cards"};
                StringBuilder missing = new StringBuilder();
                for (int i = 0; i < 4; i++) {
                    if (!set$.get(i)) {
                        missing.append(' ');
                        missing.append(NAMES[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Passing null to a setter sets its bit anyway, so that null reaches the constructor
            // and throws NullPointerException there.
            return new AutoParcelGson_GetMemberResult(
                    this.auth,
                    this.profile,
                    this.addresses,
                    this.cards);
        }

        @Override
        public GetMemberResult.Builder cards(List<UserCard> cards) {
            this.cards = cards;
            set$.set(3);
            return this;
        }

        @Override
        public GetMemberResult.Builder profile(UserProfile profile) {
            this.profile = profile;
            set$.set(1);
            return this;
        }

        /**
         * Copies via the setters, so all four bits are set and build succeeds for any source whose
         * getters return non-null values.
         */
        Builder(GetMemberResult source) {
            this.auth(source.getAuth());
            this.profile(source.getProfile());
            this.addresses(source.getAddresses());
            this.cards(source.getCards());
        }
    }
}
