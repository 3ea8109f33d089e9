/*
 * Concrete immutable MemberPoints with four required BigDecimal amounts, providing value equality,
 * hashing, a string form and Parcelable support. It is created either through the nested Builder,
 * reached by MemberPoints.builder(), or from a Parcel via CREATOR, and both paths pass through the
 * null-rejecting constructor. The Builder tracks which of the four setters have run in a BitSet
 * and will not build until every one has.
 */
package jp.co.valvilio.sdtd.points.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.BitSet;

final class AutoParcel_MemberPoints extends MemberPoints {
  private final BigDecimal fixedPoints;
  private final BigDecimal pendingPoints;
  private final BigDecimal limitedTimePoints;
  private final BigDecimal rakutenCash;

  @Override
  public BigDecimal getFixedPoints() {
    return fixedPoints;
  }

  @Override
  public BigDecimal getLimitedTimePoints() {
    return limitedTimePoints;
  }

  @Override
  public BigDecimal getPendingPoints() {
    return pendingPoints;
  }

  @Override
  public BigDecimal getRakutenCash() {
    return rakutenCash;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MemberPoints) {
      MemberPoints that = (MemberPoints) o;
      // BigDecimal.equals also compares scale, so 1.0 and 1.00 make two instances unequal even
      // though the amounts match.
      return fixedPoints.equals(that.getFixedPoints())
          && pendingPoints.equals(that.getPendingPoints())
          && limitedTimePoints.equals(that.getLimitedTimePoints())
          && rakutenCash.equals(that.getRakutenCash());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same multiply-by-1000003-then-XOR scheme as the other value class, over the four fields in
    // declaration order. Because BigDecimal hashes are scale-sensitive too, the result stays
    // consistent with equals.
    int h = 1;
    h *= 1000003;
    h ^= fixedPoints.hashCode();
    h *= 1000003;
    h ^= pendingPoints.hashCode();
    h *= 1000003;
    h ^= limitedTimePoints.hashCode();
    h *= 1000003;
    h ^= rakutenCash.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "MemberPoints{fixedPoints=" + fixedPoints + ", pendingPoints=" + pendingPoints + ", limitedTimePoints="
        + limitedTimePoints + ", rakutenCash=" + rakutenCash + "}";
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Parcel has no dedicated BigDecimal slot, so writeValue stores each amount through Java
    // serialization; the order must match the reading constructor.
    dest.writeValue((java.math.BigDecimal) this.fixedPoints);
    dest.writeValue((java.math.BigDecimal) this.pendingPoints);
    dest.writeValue((java.math.BigDecimal) this.limitedTimePoints);
    dest.writeValue((java.math.BigDecimal) this.rakutenCash);
  }

  @SuppressWarnings("unchecked")
  private AutoParcel_MemberPoints(Parcel in) {
    // Reads the amounts back in write order and casts them; a null read is rejected by the
    // delegated constructor.
    this(
      (java.math.BigDecimal) in.readValue(classLoader),
      (java.math.BigDecimal) in.readValue(classLoader),
      (java.math.BigDecimal) in.readValue(classLoader),
      (java.math.BigDecimal) in.readValue(classLoader));
  }

  private AutoParcel_MemberPoints(
      java.math.BigDecimal fixedPoints,
      java.math.BigDecimal pendingPoints,
      java.math.BigDecimal limitedTimePoints,
      java.math.BigDecimal rakutenCash) {
    // Checks run in declaration order, and the exception names the first null amount.
    if (fixedPoints == null) {
      throw new NullPointerException("Null fixedPoints");
    }
    this.fixedPoints = fixedPoints;
    if (pendingPoints == null) {
      throw new NullPointerException("Null pendingPoints");
    }
    this.pendingPoints = pendingPoints;
    if (limitedTimePoints == null) {
      throw new NullPointerException("Null limitedTimePoints");
    }
    this.limitedTimePoints = limitedTimePoints;
    if (rakutenCash == null) {
      throw new NullPointerException("Null rakutenCash");
    }
    this.rakutenCash = rakutenCash;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Android looks up this static field by name when unparceling.
   */
  public static final Parcelable.Creator<AutoParcel_MemberPoints> CREATOR = new Parcelable.Creator<AutoParcel_MemberPoints>() {
    @Override
    public AutoParcel_MemberPoints createFromParcel(Parcel in) {
      return new AutoParcel_MemberPoints(in);
    }

    @Override
    public AutoParcel_MemberPoints[] newArray(int size) {
      return new AutoParcel_MemberPoints[size];
    }
  };

  /**
   * Used only inside createFromParcel, after class initialization has completed.
   */
  private static final ClassLoader classLoader = AutoParcel_MemberPoints.class.getClassLoader();

  static final class Builder extends MemberPoints.Builder {
    // Bits 0..3 mark fixedPoints, pendingPoints, limitedTimePoints, rakutenCash
    private final BitSet propertiesSet = new BitSet();
    private BigDecimal fixedPoints;
    private BigDecimal pendingPoints;
    private BigDecimal limitedTimePoints;
    private BigDecimal rakutenCash;

    @Override
    public MemberPoints.Builder setFixedPoints(BigDecimal fixedPoints) {
      this.fixedPoints = fixedPoints;
      // Bit indices follow the constructor's field order. Setting null still marks the bit, which
      // moves the failure to the constructor's NullPointerException.
      propertiesSet.set(0);
      return this;
    }

    @Override
    public MemberPoints.Builder setPendingPoints(BigDecimal pendingPoints) {
      this.pendingPoints = pendingPoints;
      propertiesSet.set(1);
      return this;
    }

    @Override
    public MemberPoints.Builder setLimitedTimePoints(BigDecimal limitedTimePoints) {
      this.limitedTimePoints = limitedTimePoints;
      propertiesSet.set(2);
      return this;
    }

    @Override
    public MemberPoints.Builder setRakutenCash(BigDecimal rakutenCash) {
      this.rakutenCash = rakutenCash;
      propertiesSet.set(3);
      return this;
    }

    @Override
    public MemberPoints build() {
      // Example: with only fixed and pending points set, bits 2 and 3 are missing and the message
      // lists limitedTimePoints and rakutenCash.
      if (propertiesSet.cardinality() < 4) {
        String[] propertyNames = {"fixedPoints", "pendingPoints", "limitedTimePoints", "rakutenCash"};
        StringBuilder missing = new StringBuilder();
        for (int i = 0; i < 4; i++) {
          if (!propertiesSet.get(i)) {
            missing.append(' ');
            missing.append(propertyNames[i]);
          }
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The builder keeps its values, so build can be called again after further setters.
      return new AutoParcel_MemberPoints(fixedPoints, pendingPoints, limitedTimePoints, rakutenCash);
    }
  }
}
