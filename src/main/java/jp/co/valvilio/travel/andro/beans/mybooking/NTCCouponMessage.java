/*
 * Holds the text of a coupon message (a title, emphasized and plain text lines, link text and URL,
 * add-coupon text and content), which Gson fills from JSON. It is passed as a Parcelable. The
 * Parcel constructor and writeToParcel handle the seven fields in one fixed order.
 */
package jp.co.valvilio.travel.andro.beans.mybooking;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NTCCouponMessage implements Parcelable {

    /**
     * Gson matches keys exactly, so the capitalized keys such as "Title" and "Text" must match the
     * response as written. "content" alone is lowercase.
     */
    @SerializedName("Title")
    private String title;

    /**
     * The field name differs from its JSON key. Gson uses only the annotation value, so the field
     * can be renamed without affecting parsing, but the key string cannot.
     */
    @SerializedName("EmphasiedText")
    private List<String> emphasizedText;

    @SerializedName("Text")
    private List<String> text;

    @SerializedName("URLLinkText")
    private String urlLinkText;

    @SerializedName("URLLink")
    private String urlLink;

    @SerializedName("AddCouponText")
    private String addCouponText;

    @SerializedName("content")
    private String content;

    /**
     * The read order must mirror writeToParcel: title, the two string lists, then the four
     * remaining strings.
     */
    protected NTCCouponMessage(Parcel in) {
        title = in.readString();
        emphasizedText = in.createStringArrayList();
        text = in.createStringArrayList();
        urlLinkText = in.readString();
        urlLink = in.readString();
        addCouponText = in.readString();
        content = in.readString();
    }

    public static final Creator<NTCCouponMessage> CREATOR = new Creator<NTCCouponMessage>() {
        @Override
        public NTCCouponMessage createFromParcel(Parcel in) {
            return new NTCCouponMessage(in);
        }

        @Override
        public NTCCouponMessage[] newArray(int size) {
            return new NTCCouponMessage[size];
        }
    };

    public String getAddCouponText() {
        return addCouponText;
    }

    public String getContent() {
        return content;
    }

    public List<String> getEmphasizedText() {
        return emphasizedText;
    }

    public List<String> getText() {
        return text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public String getUrlLink() {
        return urlLink;
    }

    public String getUrlLinkText() {
        return urlLinkText;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        // String lists use writeStringList to pair with createStringArrayList. A null list comes
        // back as null.
        dest.writeStringList(emphasizedText);
        dest.writeStringList(text);
        dest.writeString(urlLinkText);
        dest.writeString(urlLink);
        dest.writeString(addCouponText);
        dest.writeString(content);
    }
}
