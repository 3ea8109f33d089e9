/*
 * Abstract Parcelable value type for a member's name. builder() returns the generated builder, and
 * the two factories map the Japan and global API results onto it, filling the field that the
 * source lacks with "". All six fields are required and non-null, so a null in any source field
 * makes the factory throw.
 */
package jp.co.valvilio.sdtd.points.model;

import android.os.Parcelable;

import jp.co.valvilio.api.rae.globalmemberinformation.model.GetNameResult;

public abstract class MemberName implements Parcelable {

    public static Builder builder() {
        return new AutoParcel_MemberName.Builder();
    }

    /**
     * The Japan result carries no middle name, so it is set to ""; a null from any other getter of
     * the result makes build throw NullPointerException.
     */
    public static MemberName fromNameResult(jp.co.valvilio.api.rae.memberinformation.model.GetNameResult result) {
        return MemberName.builder()
            .setFirstName(result.getFirstName())
            .setLastName(result.getLastName())
            .setFirstNameKatakana(result.getFirstNameKatakana())
            .setLastNameKatakana(result.getLastNameKatakana())
            .setMiddleName("")
            .setNickname(result.getNickname())
            .build();
    }


    /**
     * Create a {@link MemberName} from a {@link GetNameResult}.
     *
     * @param result Source.
     * @return A {@link MemberName} object.
     */
    @Deprecated
    public static MemberName fromGlobalNameResult(GetNameResult result) {
        // The global result carries no nickname, so it is set to "".
        return MemberName.builder()
            .setFirstName(result.getFirstName())
            .setLastName(result.getLastName())
            .setFirstNameKatakana(result.getFirstNameKatakana())
            .setLastNameKatakana(result.getLastNameKatakana())
            .setMiddleName(result.getMiddleName())
            .setNickname("")
            .build();
    }

    public abstract String getFirstName();

    public abstract String getLastName();

    public abstract String getFirstNameKatakana();

    public abstract String getLastNameKatakana();

    public abstract String getMiddleName();

    public abstract String getNickname();

    /**
     * Setters return the builder for chaining; build throws IllegalStateException if any setter
     * was never called.
     */
    public abstract static class Builder {
        public abstract Builder setFirstName(String firstName);

        public abstract Builder setLastName(String lastName);

        public abstract Builder setFirstNameKatakana(String firstNameKatakana);

        public abstract Builder setLastNameKatakana(String lastNameKatakana);

        public abstract Builder setMiddleName(String middleName);

        public abstract Builder setNickname(String nickname);

        public abstract MemberName build();
    }
}
