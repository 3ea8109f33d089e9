/*
 * Concrete immutable implementation of UserProfile that holds twelve nullable properties, which
 * Gson fills from JSON keys such as email or dob and which Android carries between components in a
 * Parcel. UserProfile.builder() and edit() hand out the nested Builder, whose setters collect
 * values and whose build() passes them to the private all-argument constructor. writeToParcel and
 * the Parcel constructor must list the properties in the same order, because values are written
 * and read back by position with no names. equals and hashCode cover all twelve properties, so two
 * profiles with the same values can stand in for each other as map keys.
 */
package jp.co.valvilio.api.rae.globalmemberinformation.model;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import java.util.BitSet;

import org.threeten.bp.LocalDate;
import org.threeten.bp.ZonedDateTime;

final class AutoParcelGson_UserProfile extends UserProfile {
    /**
     * Android looks up a public static field named CREATOR to recreate instances; createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an empty typed array of the
     * requested size.
     */
    public static final Creator<AutoParcelGson_UserProfile> CREATOR = new Creator<AutoParcelGson_UserProfile>() {
        @Override public AutoParcelGson_UserProfile createFromParcel(Parcel source) {
            return new AutoParcelGson_UserProfile(source);
        }

        @Override public AutoParcelGson_UserProfile[] newArray(int size) {
            return new AutoParcelGson_UserProfile[size];
        }
    };

    /**
     * Class loader handed to every readValue call so that types stored in the parcel that Android
     * itself does not define, such as LocalDate, ZonedDateTime and GenderType, can be resolved
     * when reading.
     */
    private static final ClassLoader CL = AutoParcelGson_UserProfile.class.getClassLoader();

    /**
     * The SerializedName keys are the JSON property names, and several differ from the Java names:
     * the JSON key dob fills birthday and firstNameKana fills firstNameKatakana, so renaming a
     * field leaves the JSON mapping unchanged.
     */
    @SerializedName("email")
    private final String emailAddress;
    @SerializedName("lastName")
    private final String lastName;
    @SerializedName("firstName")
    private final String firstName;
    @SerializedName("firstNameKana")
    private final String firstNameKatakana;
    @SerializedName("lastNameKana")
    private final String lastNameKatakana;
    @SerializedName("middleName")
    private final String middleName;
    @SerializedName("dob")
    private final LocalDate birthday;
    @SerializedName("gender")
    private final GenderType gender;
    @SerializedName("nickname")
    private final String nickname;
    @SerializedName("mobilePhone")
    private final String mobilePhone;
    @SerializedName("updatedDatetime")
    private final ZonedDateTime updatedDateTime;
    @SerializedName("registeredDatetime")
    private final ZonedDateTime registeredDateTime;

    /**
     * Stores the values as given, with no null or format checks; Builder.build and the Parcel
     * constructor both end here.
     */
    private AutoParcelGson_UserProfile(
            String emailAddress,
            String lastName,
            String firstName,
            String firstNameKatakana,
            String lastNameKatakana,
            String middleName,
            LocalDate birthday,
            GenderType gender,
            String nickname,
            String mobilePhone,
            ZonedDateTime updatedDateTime,
            ZonedDateTime registeredDateTime) {
        this.emailAddress = emailAddress;
        this.lastName = lastName;
        this.firstName = firstName;
        this.firstNameKatakana = firstNameKatakana;
        this.lastNameKatakana = lastNameKatakana;
        this.middleName = middleName;
        this.birthday = birthday;
        this.gender = gender;
        this.nickname = nickname;
        this.mobilePhone = mobilePhone;
        this.updatedDateTime = updatedDateTime;
        this.registeredDateTime = registeredDateTime;
    }

    /**
     * Reads the twelve values in exactly the order writeToParcel wrote them, and the casts depend
     * on that order: reordering only one side would put values into the wrong fields or throw
     * ClassCastException, for example when a LocalDate lands where a String is expected.
     */
    private AutoParcelGson_UserProfile(Parcel in) {
        this(
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (LocalDate) in.readValue(CL),
                (GenderType) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (ZonedDateTime) in.readValue(CL),
                (ZonedDateTime) in.readValue(CL));
    }

    /**
     * The getters return the stored references directly; a property that was never set on the
     * builder comes back as null.
     */
    @Override
    public String getEmailAddress() {
        return emailAddress;
    }

    @Override
    public String getLastName() {
        return lastName;
    }

    @Override
    public String getFirstName() {
        return firstName;
    }

    @Override
    public String getFirstNameKatakana() {
        return firstNameKatakana;
    }

    @Override
    public String getLastNameKatakana() {
        return lastNameKatakana;
    }

    @Override
    public String getMiddleName() {
        return middleName;
    }

    @Override
    public LocalDate getBirthday() {
        return birthday;
    }

    @Override
    public GenderType getGender() {
        return gender;
    }

    @Override
    public String getNickname() {
        return nickname;
    }

    @Override
    public String getMobilePhone() {
        return mobilePhone;
    }

    @Override
    public ZonedDateTime getUpdatedDateTime() {
        return updatedDateTime;
    }

    @Override
    public ZonedDateTime getRegisteredDateTime() {
        return registeredDateTime;
    }

    @Override
    public String toString() {
        // Lists every property in declaration order, including email and phone; null values print
        // as the text null, as in UserProfile{emailAddress=null, lastName=null, ...}.
        return "UserProfile{emailAddress=" + emailAddress + ", lastName=" + lastName + ", firstName=" + firstName
                + ", firstNameKatakana=" + firstNameKatakana + ", lastNameKatakana=" + lastNameKatakana
                + ", middleName=" + middleName + ", birthday=" + birthday + ", gender=" + gender + ", nickname="
                + nickname + ", mobilePhone=" + mobilePhone + ", updatedDateTime=" + updatedDateTime
                + ", registeredDateTime=" + registeredDateTime + "}";
    }

    @Override
    public boolean equals(Object o) {
        // The identity check skips comparing all twelve properties when an object is compared with
        // itself.
        if (o == this) {
            return true;
        }
        // Accepts any UserProfile, not only this class, and reads the other side through its
        // getters, so this side reports equal for a different implementation that holds the same
        // values.
        if (o instanceof UserProfile) {
            UserProfile that = (UserProfile) o;
            // Each property is compared in a null-safe way: two nulls match, a null against a
            // value fails, and otherwise equals decides; && stops at the first property that
            // differs.
            return (this.emailAddress == null ? that.getEmailAddress() == null
                            : this.emailAddress.equals(that.getEmailAddress()))
                    && (this.lastName == null ? that.getLastName() == null
                            : this.lastName.equals(that.getLastName()))
                    && (this.firstName == null ? that.getFirstName() == null
                            : this.firstName.equals(that.getFirstName()))
                    && (this.firstNameKatakana == null ? that.getFirstNameKatakana() == null
                            : this.firstNameKatakana.equals(that.getFirstNameKatakana()))
                    && (this.lastNameKatakana == null ? that.getLastNameKatakana() == null
                            : this.lastNameKatakana.equals(that.getLastNameKatakana()))
                    && (this.middleName == null ? that.getMiddleName() == null
                            : this.middleName.equals(that.getMiddleName()))
                    && (this.birthday == null ? that.getBirthday() == null
                            : this.birthday.equals(that.getBirthday()))
                    && (this.gender == null ? that.getGender() == null
                            : this.gender.equals(that.getGender()))
                    && (this.nickname == null ? that.getNickname() == null
                            : this.nickname.equals(that.getNickname()))
                    && (this.mobilePhone == null ? that.getMobilePhone() == null
                            : this.mobilePhone.equals(that.getMobilePhone()))
                    && (this.updatedDateTime == null ? that.getUpdatedDateTime() == null
                            : this.updatedDateTime.equals(that.getUpdatedDateTime()))
                    && (this.registeredDateTime == null ? that.getRegisteredDateTime() == null
                            : this.registeredDateTime.equals(that.getRegisteredDateTime()));
        }
        // Null arguments and objects that are not a UserProfile end here, since instanceof is
        // false for null.
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and then XORs in the next property's hash, with null counting as 0
        // and int overflow wrapping. Example with every property null: h goes from 1 to 1000003,
        // XOR with 0 leaves it unchanged, and each later step only multiplies again, wrapping past
        // the int range. Any property that equals compares must also appear here, or equal objects
        // could hash differently.
        int h = 1;
        h *= 1000003;
        h ^= (emailAddress == null) ? 0 : emailAddress.hashCode();
        h *= 1000003;
        h ^= (lastName == null) ? 0 : lastName.hashCode();
        h *= 1000003;
        h ^= (firstName == null) ? 0 : firstName.hashCode();
        h *= 1000003;
        h ^= (firstNameKatakana == null) ? 0 : firstNameKatakana.hashCode();
        h *= 1000003;
        h ^= (lastNameKatakana == null) ? 0 : lastNameKatakana.hashCode();
        h *= 1000003;
        h ^= (middleName == null) ? 0 : middleName.hashCode();
        h *= 1000003;
        h ^= (birthday == null) ? 0 : birthday.hashCode();
        h *= 1000003;
        h ^= (gender == null) ? 0 : gender.hashCode();
        h *= 1000003;
        h ^= (nickname == null) ? 0 : nickname.hashCode();
        h *= 1000003;
        h ^= (mobilePhone == null) ? 0 : mobilePhone.hashCode();
        h *= 1000003;
        h ^= (updatedDateTime == null) ? 0 : updatedDateTime.hashCode();
        h *= 1000003;
        h ^= (registeredDateTime == null) ? 0 : registeredDateTime.hashCode();
        return h;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes through the getters in the fixed order that the Parcel constructor reads;
        // writeValue tags each value with its type, so null properties come back as null.
        dest.writeValue(getEmailAddress());
        dest.writeValue(getLastName());
        dest.writeValue(getFirstName());
        // firstNameKatakana is written before lastNameKatakana, which is the reverse of the order
        // UserProfile declares their getters in; the Parcel constructor reads them in this same
        // order.
        dest.writeValue(getFirstNameKatakana());
        dest.writeValue(getLastNameKatakana());
        dest.writeValue(getMiddleName());
        dest.writeValue(getBirthday());
        dest.writeValue(getGender());
        dest.writeValue(getNickname());
        dest.writeValue(getMobilePhone());
        dest.writeValue(getUpdatedDateTime());
        dest.writeValue(getRegisteredDateTime());
    }

    @Override
    public int describeContents() {
        // Returns 0 because no property is a file descriptor, which is the only content flag
        // Parcelable defines.
        return 0;
    }

    /**
     * Mutable builder in which each setter overwrites one field and returns this for chaining.
     * Nothing is validated, so properties left unset reach the built profile as null, and each
     * build() call creates a new, separate profile from the current fields.
     */
    static final class Builder extends UserProfile.Builder {
        private String emailAddress;
        private String lastName;
        private String firstName;
        private String firstNameKatakana;
        private String lastNameKatakana;
        private String middleName;
        private LocalDate birthday;
        private GenderType gender;
        private String nickname;
        private String mobilePhone;
        private org.threeten.bp.ZonedDateTime updatedDateTime;
        private org.threeten.bp.ZonedDateTime registeredDateTime;
        private final BitSet set$ = new BitSet();

        Builder() {
        }

        /**
         * Copy constructor behind UserProfile.edit(): it routes each getter of the source through
         * the matching setter, so the builder starts with the source's values, and later changes
         * affect only what build() creates, not the source.
         */
        Builder(UserProfile source) {
            emailAddress(source.getEmailAddress());
            lastName(source.getLastName());
            firstName(source.getFirstName());
            firstNameKatakana(source.getFirstNameKatakana());
            lastNameKatakana(source.getLastNameKatakana());
            middleName(source.getMiddleName());
            birthday(source.getBirthday());
            gender(source.getGender());
            nickname(source.getNickname());
            mobilePhone(source.getMobilePhone());
            updatedDateTime(source.getUpdatedDateTime());
            registeredDateTime(source.getRegisteredDateTime());
        }

        @Override
        public UserProfile.Builder emailAddress(String emailAddress) {
            this.emailAddress = emailAddress;
            return this;
        }

        @Override
        public UserProfile.Builder lastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        @Override
        public UserProfile.Builder firstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        @Override
        public UserProfile.Builder firstNameKatakana(String firstNameKatakana) {
            this.firstNameKatakana = firstNameKatakana;
            return this;
        }

        @Override
        public UserProfile.Builder lastNameKatakana(String lastNameKatakana) {
            this.lastNameKatakana = lastNameKatakana;
            return this;
        }

        @Override
        public UserProfile.Builder middleName(String middleName) {
            this.middleName = middleName;
            return this;
        }

        @Override
        public UserProfile.Builder birthday(LocalDate birthday) {
            this.birthday = birthday;
            return this;
        }

        @Override
        public UserProfile.Builder gender(GenderType gender) {
            this.gender = gender;
            return this;
        }

        @Override
        public UserProfile.Builder nickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        @Override
        public UserProfile.Builder mobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
            return this;
        }

        @Override
        public UserProfile.Builder updatedDateTime(org.threeten.bp.ZonedDateTime updatedDateTime) {
            this.updatedDateTime = updatedDateTime;
            return this;
        }

        @Override
        public UserProfile.Builder registeredDateTime(org.threeten.bp.ZonedDateTime registeredDateTime) {
            this.registeredDateTime = registeredDateTime;
            return this;
        }

        @Override
        public UserProfile build() {
            if (set$.cardinality() < 0) {
                StringBuilder missing = new StringBuilder();
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Passes the fields by position, so the argument order must match the constructor's
            // parameter list; swapping two String arguments, such as firstName and lastName, would
            // still compile.
            return new AutoParcelGson_UserProfile(
                    this.emailAddress,
                    this.lastName,
                    this.firstName,
                    this.firstNameKatakana,
                    this.lastNameKatakana,
                    this.middleName,
                    this.birthday,
                    this.gender,
                    this.nickname,
                    this.mobilePhone,
                    this.updatedDateTime,
                    this.registeredDateTime);
        }
    }
}
