/*
 * Concrete, immutable GetAccountResult that carries three non-null BigDecimal point values. Gson
 * fills it from the JSON keys named in the SerializedName annotations. It is written to and read
 * from a Parcel in one fixed field order. The nested Builder records which values were set, and
 * build hands them to the null-checking constructor. Equality and hashing are value-based across
 * any GetAccountResult.
 */
package jp.co.valvilio.api.rae.globalpoint.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.BitSet;

final class AutoParcelGson_GetAccountResult extends GetAccountResult {

  /**
   * Android uses CREATOR to rebuild instances from a Parcel and to allocate typed arrays.
   */
  public static final Parcelable.Creator<AutoParcelGson_GetAccountResult> CREATOR
      = new Parcelable.Creator<AutoParcelGson_GetAccountResult>() {
    @Override
    public AutoParcelGson_GetAccountResult createFromParcel(Parcel in) {
      return new AutoParcelGson_GetAccountResult(in);
    }

    @Override
    public AutoParcelGson_GetAccountResult[] newArray(int size) {
      return new AutoParcelGson_GetAccountResult[size];
    }
  };

  /**
   * readValue needs a class loader to restore each BigDecimal written by writeValue.
   */
  private static final ClassLoader CL = AutoParcelGson_GetAccountResult.class.getClassLoader();

  /**
   * The JSON key stdPoint maps to fixedPoints, pendingStdPoint maps to pendingPoints, and
   * termPoint maps to limitedTimePoints.
   */
  @SerializedName("stdPoint")
  private final BigDecimal fixedPoints;
  @SerializedName("pendingStdPoint")
  private final BigDecimal pendingPoints;
  @SerializedName("termPoint")
  private final BigDecimal limitedTimePoints;

  /**
   * Every field is required; a null value throws NullPointerException naming the field, for
   * example "Null pendingPoints".
   */
  private AutoParcelGson_GetAccountResult(BigDecimal fixedPoints, BigDecimal pendingPoints, BigDecimal limitedTimePoints) {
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
  }

  private AutoParcelGson_GetAccountResult(Parcel in) {
    // The read order (fixed, pending, limited) must match the write order in writeToParcel, or the
    // values end up in the wrong fields.
    this(
      (BigDecimal) in.readValue(CL),
      (BigDecimal) in.readValue(CL),
      (BigDecimal) in.readValue(CL)
    );
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (other instanceof GetAccountResult) {
      GetAccountResult that = (GetAccountResult) other;
      // The comparison uses the other object's getters, so any GetAccountResult implementation can
      // match. BigDecimal.equals is scale-sensitive, so 1.0 and 1.00 are not equal.
      return this.fixedPoints.equals(that.getFixedPoints())
          && this.pendingPoints.equals(that.getPendingPoints())
          && this.limitedTimePoints.equals(that.getLimitedTimePoints());
    }
    return false;
  }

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
  public int hashCode() {
    // Starting at 1, each field in turn multiplies h by the constant and XORs in that field's
    // hash, so the same values in different fields give different hashes.
    int h = 1;
    h *= 1000003;
    h ^= fixedPoints.hashCode();
    h *= 1000003;
    h ^= pendingPoints.hashCode();
    h *= 1000003;
    h ^= limitedTimePoints.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "GetAccountResult{"
        + "fixedPoints=" + fixedPoints
        + ", pendingPoints=" + pendingPoints
        + ", limitedTimePoints=" + limitedTimePoints
        + "}";
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(fixedPoints);
    dest.writeValue(pendingPoints);
    dest.writeValue(limitedTimePoints);
  }

  /**
   * The mutable builder behind GetAccountResult.builder() and edit().
   */
  static final class Builder extends GetAccountResult.Builder {
    private BigDecimal fixedPoints;
    private BigDecimal pendingPoints;
    private BigDecimal limitedTimePoints;
    /**
     * Bit 0 marks fixedPoints as set, bit 1 marks pendingPoints and bit 2 marks limitedTimePoints.
     */
    private final BitSet setFlags = new BitSet();

    Builder() {
    }

    /**
     * Copying through the setters sets all three flags, so build on an edited copy passes the flag
     * check.
     */
    Builder(GetAccountResult source) {
      fixedPoints(source.getFixedPoints());
      pendingPoints(source.getPendingPoints());
      limitedTimePoints(source.getLimitedTimePoints());
    }

    @Override
    public GetAccountResult build() {
      // If only fixedPoints was set, this throws "Missing required properties: pendingPoints
      // limitedTimePoints".
      if (setFlags.cardinality() < 3) {
        String[] NAMES = {"fixedPoints", "pendingPoints", "limitedTimePoints", };
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 3; i++) {
          if (!setFlags.get(i)) {
            builder.append(' ').append(NAMES[i]);
          }
        }
        throw new IllegalStateException("Missing required properties:" + builder);
      }
      // A setter called with null still sets its flag, so such a value passes the flag check and
      // is rejected by the constructor instead.
      return new AutoParcelGson_GetAccountResult(
          this.fixedPoints,
          this.pendingPoints,
          this.limitedTimePoints);
    }

    @Override
    public GetAccountResult.Builder fixedPoints(BigDecimal fixedPoints) {
      this.fixedPoints = fixedPoints;
      setFlags.set(0);
      return this;
    }

    @Override
    public GetAccountResult.Builder limitedTimePoints(BigDecimal limitedTimePoints) {
      this.limitedTimePoints = limitedTimePoints;
      setFlags.set(2);
      return this;
    }

    @Override
    public GetAccountResult.Builder pendingPoints(BigDecimal pendingPoints) {
      this.pendingPoints = pendingPoints;
      setFlags.set(1);
      return this;
    }

  }

}
