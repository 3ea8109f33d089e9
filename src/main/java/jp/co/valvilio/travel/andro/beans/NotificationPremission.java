/*
 * An immutable pair of title and description, set once by the public constructor and passed
 * between Android components as a Parcelable; toString lists both values.
 */
package jp.co.valvilio.travel.andro.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class NotificationPremission implements Parcelable {

    private String title;

    private String description;

    public NotificationPremission(
        String title,
        String description) {
        this.title = title;
        this.description = description;
    }

    /**
     * @return the title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        // Example: title "A" and description null give NotificationPremission{title='A',
        // description='null'}, because string concatenation turns null into the text null.
        return "NotificationPremission{" +
                "title='" + title + '\'' +
                ", description='" + description + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.description);
    }

    /**
     * Reads title and then description, the same order writeToParcel uses; null strings come back
     * as null.
     */
    protected NotificationPremission(Parcel in) {
        this.title = in.readString();
        this.description = in.readString();
    }

    public static final Parcelable.Creator<NotificationPremission> CREATOR = new Parcelable.Creator<NotificationPremission>() {
        public NotificationPremission createFromParcel(Parcel source) {
            return new NotificationPremission(source);
        }

        public NotificationPremission[] newArray(int size) {
            return new NotificationPremission[size];
        }
    };
}
