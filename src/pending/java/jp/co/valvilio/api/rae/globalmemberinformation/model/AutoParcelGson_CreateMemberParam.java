/*
 * Immutable value class behind CreateMemberParam: username and password are required and non-null,
 * and the other eight fields are optional. It supplies value-based equals, hashCode and toString,
 * Android Parcel support, and a Builder that records in a BitSet which required properties were
 * set. writeToParcel and the Parcel constructor must list the fields in the same order, because
 * readValue returns values by position. Adding a field means touching both of them, plus equals,
 * hashCode, toString, the main constructor and the Builder copy constructor.
 */
package jp.co.valvilio.api.rae.globalmemberinformation.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;
import java.util.List;

final class AutoParcelGson_CreateMemberParam extends CreateMemberParam {

    /**
     * Android uses this creator to rebuild instances from a Parcel; createFromParcel delegates to
     * the private Parcel constructor.
     */
    public static final Parcelable.Creator<AutoParcelGson_CreateMemberParam> CREATOR = new Parcelable.Creator<AutoParcelGson_CreateMemberParam>() {
        @Override
        public AutoParcelGson_CreateMemberParam createFromParcel(Parcel in) {
            return new AutoParcelGson_CreateMemberParam(in);
        }

        @Override
        public AutoParcelGson_CreateMemberParam[] newArray(int size) {
            return new AutoParcelGson_CreateMemberParam[size];
        }
    };
    /**
     * Passed to readValue so that Parcelable classes inside the parcel are loaded with this
     * class's loader.
     */
    private static final ClassLoader CL = AutoParcelGson_CreateMemberParam.class.getClassLoader();
    private final String username;
    private final String password;
    private final String ipAddress;
    private final String registrationRoute;
    private final String clientMemberId;
    private final String securityParameters;
    private final UserProfile profile;
    private final UserAddress address;
    private final UserCard card;
    private final List<String> customParameters;

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) return true;

        // Any CreateMemberParam can compare equal; it is compared through its getters, not by its
        // concrete class.
        if (object instanceof CreateMemberParam) {
            CreateMemberParam target = (CreateMemberParam) object;
            // username and password are compared without null guards because the constructor
            // rejects null for them. Every other field uses a null-safe comparison in which two
            // nulls count as equal.
            return this.username.equals(target.getUsername())
                    && this.password.equals(target.getPassword())
                    && (this.ipAddress == null ? target.getIpAddress() == null : this.ipAddress.equals(target.getIpAddress()))
                    && (this.registrationRoute == null ? target.getRegistrationRoute() == null : this.registrationRoute.equals(target.getRegistrationRoute()))
                    && (this.clientMemberId == null ? target.getClientMemberId() == null : this.clientMemberId.equals(target.getClientMemberId()))
                    && (this.securityParameters == null ? target.getSecurityParameters() == null : this.securityParameters.equals(target.getSecurityParameters()))
                    && (this.profile == null ? target.getProfile() == null : this.profile.equals(target.getProfile()))
                    && (this.address == null ? target.getAddress() == null : this.address.equals(target.getAddress()))
                    && (this.card == null ? target.getCard() == null : this.card.equals(target.getCard()))
                    && (this.customParameters == null ? target.getCustomParameters() == null : this.customParameters.equals(target.getCustomParameters()));
        }
        return false;
    }

    @Override
    public UserAddress getAddress() {
        return address;
    }

    @Override
    public UserCard getCard() {
        return card;
    }

    @Override
    public String getClientMemberId() {
        return clientMemberId;
    }

    @Override
    public List<String> getCustomParameters() {
        return customParameters;
    }

    @Override
    public String getIpAddress() {
        return ipAddress;
    }

    @Override
    public String getPassword() {
        return password;
    }

    @Override
    public UserProfile getProfile() {
        return profile;
    }

    @Override
    public String getRegistrationRoute() {
        return registrationRoute;
    }

    @Override
    public String getSecurityParameters() {
        return securityParameters;
    }

    @Override
    public String getUsername() {
        return username;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as h = (h * 1000003) ^ fieldHash, with null counting as 0, so
        // field order changes the result. For a username whose hashCode is 97, the first step
        // gives 1000003 ^ 97 = 999970. Objects that are equal by equals get equal hashes, since
        // both methods use the same fields.
        int h = 1;
        h *= 1000003;
        h ^= this.username.hashCode();
        h *= 1000003;
        h ^= this.password.hashCode();
        h *= 1000003;
        h ^= (this.ipAddress == null) ? 0 : this.ipAddress.hashCode();
        h *= 1000003;
        h ^= (this.registrationRoute == null) ? 0 : this.registrationRoute.hashCode();
        h *= 1000003;
        h ^= (this.clientMemberId == null) ? 0 : this.clientMemberId.hashCode();
        h *= 1000003;
        h ^= (this.securityParameters == null) ? 0 : this.securityParameters.hashCode();
        h *= 1000003;
        h ^= (this.profile == null) ? 0 : this.profile.hashCode();
        h *= 1000003;
        h ^= (this.address == null) ? 0 : this.address.hashCode();
        h *= 1000003;
        h ^= (this.card == null) ? 0 : this.card.hashCode();
        h *= 1000003;
        h ^= (this.customParameters == null) ? 0 : this.customParameters.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, with nulls shown as the text null.
        return "CreateMemberParam{"
                + "username=" + this.username + ", "
                + "password=" + this.password + ", "
                + "ipAddress=" + this.ipAddress + ", "
                + "registrationRoute=" + this.registrationRoute + ", "
                + "clientMemberId=" + this.clientMemberId + ", "
                + "securityParameters=" + this.securityParameters + ", "
                + "profile=" + this.profile + ", "
                + "address=" + this.address + ", "
                + "card=" + this.card + ", "
                + "customParameters=" + this.customParameters
                + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the parcel layout and must match the reads in the Parcel constructor.
        // writeValue tags each value with its type and also writes nulls, so optional fields
        // round-trip as null.
        dest.writeValue(this.username);
        dest.writeValue(this.password);
        dest.writeValue(this.ipAddress);
        dest.writeValue(this.registrationRoute);
        dest.writeValue(this.clientMemberId);
        dest.writeValue(this.securityParameters);
        dest.writeValue(this.profile);
        dest.writeValue(this.address);
        dest.writeValue(this.card);
        dest.writeValue(this.customParameters);
    }

    /**
     * Only username and password are checked. The optional fields, including the customParameters
     * list, are stored as passed without copying, so later changes the caller makes to that list
     * show through this object.
     */
    private AutoParcelGson_CreateMemberParam(String username, String password, String ipAddress, String registrationRoute, String clientMemberId, String securityParameters, UserProfile profile, UserAddress address, UserCard card, List<String> customParameters) {
        if (username == null) {
            throw new NullPointerException("Null username");
        }
        this.username = username;
        if (password == null) {
            throw new NullPointerException("Null password");
        }
        this.password = password;
        this.ipAddress = ipAddress;
        this.registrationRoute = registrationRoute;
        this.clientMemberId = clientMemberId;
        this.securityParameters = securityParameters;
        this.profile = profile;
        this.address = address;
        this.card = card;
        this.customParameters = customParameters;
    }

    /**
     * Reads in writeToParcel's order and goes through the main constructor, so a parcel whose
     * first two values are null throws NullPointerException. The list cast is unchecked; element
     * types are not verified.
     */
    private AutoParcelGson_CreateMemberParam(Parcel in) {
        this((String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (UserProfile) in.readValue(CL),
                (UserAddress) in.readValue(CL),
                (UserCard) in.readValue(CL),
                (List<String>) in.readValue(CL));
    }

    /**
     * Mutable builder; only username and password are tracked in set$, and the optional setters
     * leave it untouched.
     */
    static final class Builder extends CreateMemberParam.Builder {
        private UserAddress address;
        private UserCard card;
        private String clientMemberId;
        private List<String> customParameters;
        private String ipAddress;
        private String password;
        private UserProfile profile;
        private String registrationRoute;
        private String securityParameters;
        private String username;
        // Bit 0: username set, bit 1: password set
        private final BitSet set$ = new BitSet();

        Builder() {
        }

        @Override
        public CreateMemberParam.Builder address(UserAddress address) {
            this.address = address;
            return this;
        }

        @Override
        public CreateMemberParam build() {
            // Fewer than two bits set means at least one required property was never given. With
            // only username set, bit 1 is clear and the message reads Missing required properties:
            // password.
            if (set$.cardinality() < 2) {
                String[] NAMES = {"username", "password"};
                StringBuilder missing = new StringBuilder();
                for (int i = 0; i < 2; i++) {
                    if (!set$.get(i)) {
                        missing.append(' ');
                        missing.append(NAMES[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Setting a required property to null still sets its bit, so the check above passes
            // and the constructor's NullPointerException reports it instead.
            return new AutoParcelGson_CreateMemberParam(
                    this.username,
                    this.password,
                    this.ipAddress,
                    this.registrationRoute,
                    this.clientMemberId,
                    this.securityParameters,
                    this.profile,
                    this.address,
                    this.card,
                    this.customParameters);
        }

        @Override
        public CreateMemberParam.Builder card(UserCard card) {
            this.card = card;
            return this;
        }

        @Override
        public CreateMemberParam.Builder clientMemberId(String clientMemberId) {
            this.clientMemberId = clientMemberId;
            return this;
        }

        @Override
        public CreateMemberParam.Builder customParameters(List<String> customParameters) {
            this.customParameters = customParameters;
            return this;
        }

        @Override
        public CreateMemberParam.Builder ipAddress(String ipAddress) {
            this.ipAddress = ipAddress;
            return this;
        }

        @Override
        public CreateMemberParam.Builder password(String password) {
            this.password = password;
            set$.set(1);
            return this;
        }

        @Override
        public CreateMemberParam.Builder profile(UserProfile profile) {
            this.profile = profile;
            return this;
        }

        @Override
        public CreateMemberParam.Builder registrationRoute(String registrationRoute) {
            this.registrationRoute = registrationRoute;
            return this;
        }

        @Override
        public CreateMemberParam.Builder securityParameters(String securityParameters) {
            this.securityParameters = securityParameters;
            return this;
        }

        @Override
        public CreateMemberParam.Builder username(String username) {
            this.username = username;
            set$.set(0);
            return this;
        }

        /**
         * Copies through the setters, so both required bits are set; a builder copied from an
         * instance builds an equal object unless it is changed first.
         */
        Builder(CreateMemberParam source) {
            this.username(source.getUsername());
            this.password(source.getPassword());
            this.ipAddress(source.getIpAddress());
            this.registrationRoute(source.getRegistrationRoute());
            this.clientMemberId(source.getClientMemberId());
            this.securityParameters(source.getSecurityParameters());
            this.profile(source.getProfile());
            this.address(source.getAddress());
            this.card(source.getCard());
            this.customParameters(source.getCustomParameters());
        }
    }
}
