/*
 * Holds a person's first and last name, read from an account's info fields or from a parcel, and
 * turns them into one display string. getDisplayName returns a caller-supplied fallback when the
 * first name is empty, the first name alone when the last name is empty, and otherwise both names
 * through a string resource. The parcel code writes and reads the two strings in matching order.
 */
package jp.co.valvilio.sdtd.user.member;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import jp.co.valvilio.sdtd.user.R;
import jp.co.valvilio.sdtd.user.account.AccountInfo;

public class NameInfo implements Parcelable {

  private final String firstName;
  private final String lastName;

  /**
   * A null account gives a NameInfo whose two names are both null, not a null result.
   */
  public static NameInfo fromAccountInfo(AccountInfo accountInfo) {
    String firstName = accountInfo == null
        ? null : accountInfo.getInfoField("_firstName", null);
    String lastName = accountInfo == null
        ? null : accountInfo.getInfoField("_lastName", null);
    return new NameInfo(firstName, lastName);
  }

  /**
   * Example: first "Ana" with last "" gives "Ana"; first "" gives fallbackName whatever the last
   * name is. When both are set, the formatted text is trimmed.
   */
  public String getDisplayName(Context context, String fallbackName) {
    if (TextUtils.isEmpty(firstName)) {
      return fallbackName;
    }
    if (TextUtils.isEmpty(lastName)) {
      return firstName;
    }
    return context.getResources().getString(R.string.user_full_name_format, firstName, lastName)
        .trim();
  }

  public String getFirstName() {
    return firstName;
  }

  public String getLastName() {
    return lastName;
  }

  public NameInfo(String firstName, String lastName) {
    this.firstName = firstName;
    this.lastName = lastName;
  }

  /**
   * Reads in the same order that writeToParcel writes; swapping either side would swap the names
   * after a round trip.
   */
  private NameInfo(Parcel in) {
    firstName = in.readString();
    lastName = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.firstName);
    dest.writeString(this.lastName);
  }

  public static final Parcelable.Creator<NameInfo> CREATOR = new Parcelable.Creator<NameInfo>() {
    @Override
    public NameInfo createFromParcel(Parcel source) {
      return new NameInfo(source);
    }

    @Override
    public NameInfo[] newArray(int size) {
      return new NameInfo[size];
    }
  };
}
