/*
 * Concrete immutable MemberName with six required string fields, providing value equality,
 * hashing, a readable string form and Parcelable support. Instances are created either by the
 * nested Builder, reached through MemberName.builder(), or from a Parcel through CREATOR. Both
 * paths go through the checking constructor, so no field is ever null. The Builder records in a
 * BitSet which setters have run and refuses to build until all six have.
 */
package jp.co.valvilio.sdtd.points.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;

/**
 * Package-private and final; callers see only the MemberName type.
 */
final class AutoParcel_MemberName extends MemberName {
  private final String lastName;
  private final String firstName;
  private final String lastNameKatakana;
  private final String firstNameKatakana;
  private final String middleName;
  private final String nickname;

  @Override
  public String getFirstName() {
    return firstName;
  }

  @Override
  public String getFirstNameKatakana() {
    return firstNameKatakana;
  }

  @Override
  public String getLastName() {
    return lastName;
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
  public String getNickname() {
    return nickname;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MemberName) {
      MemberName that = (MemberName) o;
      // Compares against the getters of any MemberName implementation. Fields are never null, so
      // calling equals on them cannot throw.
      return lastName.equals(that.getLastName())
          && firstName.equals(that.getFirstName())
          && lastNameKatakana.equals(that.getLastNameKatakana())
          && firstNameKatakana.equals(that.getFirstNameKatakana())
          && middleName.equals(that.getMiddleName())
          && nickname.equals(that.getNickname());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in a fixed order, multiplies by 1000003 and then XORs in
    // that field's hash. Int overflow simply wraps. The first step gives 1000003 before lastName
    // is mixed in, and the same six fields as equals keep the two methods consistent.
    int h = 1;
    h *= 1000003;
    h ^= lastName.hashCode();
    h *= 1000003;
    h ^= firstName.hashCode();
    h *= 1000003;
    h ^= lastNameKatakana.hashCode();
    h *= 1000003;
    h ^= firstNameKatakana.hashCode();
    h *= 1000003;
    h ^= middleName.hashCode();
    h *= 1000003;
    h ^= nickname.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // Prints every name in plain text.
    return "MemberName{lastName=" + lastName + ", firstName=" + firstName + ", lastNameKatakana=" + lastNameKatakana
        + ", firstNameKatakana=" + firstNameKatakana + ", middleName=" + middleName + ", nickname=" + nickname + "}";
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Write order must match the read order in the Parcel constructor; swapping either one
    // silently exchanges fields after unparceling.
    dest.writeValue((java.lang.String) this.lastName);
    dest.writeValue((java.lang.String) this.firstName);
    dest.writeValue((java.lang.String) this.lastNameKatakana);
    dest.writeValue((java.lang.String) this.firstNameKatakana);
    dest.writeValue((java.lang.String) this.middleName);
    dest.writeValue((java.lang.String) this.nickname);
  }

  @SuppressWarnings("unchecked")
  private AutoParcel_MemberName(Parcel in) {
    // Reads the six values in write order with this class's loader; a null read is rejected by the
    // delegated constructor.
    this(
      (java.lang.String) in.readValue(classLoader),
      (java.lang.String) in.readValue(classLoader),
      (java.lang.String) in.readValue(classLoader),
      (java.lang.String) in.readValue(classLoader),
      (java.lang.String) in.readValue(classLoader),
      (java.lang.String) in.readValue(classLoader));
  }

  private AutoParcel_MemberName(
      java.lang.String lastName,
      java.lang.String firstName,
      java.lang.String lastNameKatakana,
      java.lang.String firstNameKatakana,
      java.lang.String middleName,
      java.lang.String nickname) {
    // Checks run in declaration order, so the exception names the first null field met.
    if (lastName == null) {
      throw new NullPointerException("Null lastName");
    }
    this.lastName = lastName;
    if (firstName == null) {
      throw new NullPointerException("Null firstName");
    }
    this.firstName = firstName;
    if (lastNameKatakana == null) {
      throw new NullPointerException("Null lastNameKatakana");
    }
    this.lastNameKatakana = lastNameKatakana;
    if (firstNameKatakana == null) {
      throw new NullPointerException("Null firstNameKatakana");
    }
    this.firstNameKatakana = firstNameKatakana;
    if (middleName == null) {
      throw new NullPointerException("Null middleName");
    }
    this.middleName = middleName;
    if (nickname == null) {
      throw new NullPointerException("Null nickname");
    }
    this.nickname = nickname;
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  /**
   * Android looks up this static field by name to recreate instances from a Parcel.
   */
  public static final Parcelable.Creator<AutoParcel_MemberName> CREATOR = new Parcelable.Creator<AutoParcel_MemberName>() {
    @Override
    public AutoParcel_MemberName createFromParcel(Parcel in) {
      return new AutoParcel_MemberName(in);
    }

    @Override
    public AutoParcel_MemberName[] newArray(int size) {
      return new AutoParcel_MemberName[size];
    }
  };

  /**
   * Declared after CREATOR, but it is used only when createFromParcel runs, by which point class
   * initialization has finished.
   */
  private static final ClassLoader classLoader = AutoParcel_MemberName.class.getClassLoader();

  static final class Builder extends MemberName.Builder {
    // Bits 0..5 mark lastName, firstName, lastNameKatakana, firstNameKatakana, middleName, nickname
    private final BitSet propertiesSet = new BitSet();
    private String lastName;
    private String firstName;
    private String lastNameKatakana;
    private String firstNameKatakana;
    private String middleName;
    private String nickname;

    @Override
    public MemberName.Builder setFirstName(String firstName) {
      this.firstName = firstName;
      // Bit indices follow the constructor's field order, not the setter order: firstName is bit
      // 1. Passing null still marks the field as set, so build then fails in the constructor with
      // NullPointerException rather than IllegalStateException.
      propertiesSet.set(1);
      return this;
    }

    @Override
    public MemberName.Builder setLastName(String lastName) {
      this.lastName = lastName;
      propertiesSet.set(0);
      return this;
    }

    @Override
    public MemberName.Builder setFirstNameKatakana(String firstNameKatakana) {
      this.firstNameKatakana = firstNameKatakana;
      propertiesSet.set(3);
      return this;
    }

    @Override
    public MemberName.Builder setLastNameKatakana(String lastNameKatakana) {
      this.lastNameKatakana = lastNameKatakana;
      propertiesSet.set(2);
      return this;
    }

    @Override
    public MemberName.Builder setMiddleName(String middleName) {
      this.middleName = middleName;
      propertiesSet.set(4);
      return this;
    }

    @Override
    public MemberName.Builder setNickname(String nickname) {
      this.nickname = nickname;
      propertiesSet.set(5);
      return this;
    }

    @Override
    public MemberName build() {
      // Fewer than six bits means at least one setter was never called. For example, if only
      // lastName and firstName are set, bits 0 and 1 are on and the message lists the other four
      // fields.
      if (propertiesSet.cardinality() < 6) {
        String[] propertyNames = {"lastName", "firstName", "lastNameKatakana", "firstNameKatakana", "middleName",
            "nickname"};
        StringBuilder missing = new StringBuilder();
        for (int i = 0; i < 6; i++) {
          if (!propertiesSet.get(i)) {
            // A space before each name yields "Missing required properties: middleName nickname".
            missing.append(' ');
            missing.append(propertyNames[i]);
          }
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The builder keeps its values, so build can be called again after further setters.
      return new AutoParcel_MemberName(lastName, firstName, lastNameKatakana, firstNameKatakana, middleName,
          nickname);
    }
  }
}
