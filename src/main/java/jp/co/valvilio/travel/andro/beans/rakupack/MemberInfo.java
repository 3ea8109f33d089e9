package jp.co.valvilio.travel.andro.beans.rakupack;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * A package-tour booking's member info as GetDPGetBookingList parses it (written from that
 * parser, its only producer): the fields in the order the parser passes them, each named as the package-tour
 * screens read it (the parser reads the response keys).
 */
public class MemberInfo implements Parcelable {
    public int personNumber;
    public String excludeFlag;
    public String name;
    public int age;
    public String gender;
    public String parentName;
    public String confirmKey;
    public String confirmKeyReturn;
    public List<Seats> seats;
    public QRCodeInfo qrCodeInfo;
    public String ticketNo;
    // Read by the member screens; no response key the parser reads fills them, so they stay null.
    public String flightConfirmKey;
    public String flightType;

    public MemberInfo(int personNumber, String excludeFlag, String name, int age, String gender, String parentName,
            String confirmKey, String confirmKeyReturn, List<Seats> seats, QRCodeInfo qrCodeInfo,
            String ticketNo) {
        this.personNumber = personNumber;
        this.excludeFlag = excludeFlag;
        this.name = name;
        this.age = age;
        this.gender = gender;
        this.parentName = parentName;
        this.confirmKey = confirmKey;
        this.confirmKeyReturn = confirmKeyReturn;
        this.seats = seats;
        this.qrCodeInfo = qrCodeInfo;
        this.ticketNo = ticketNo;
    }

    protected MemberInfo(Parcel in) {
        personNumber = in.readInt();
        excludeFlag = in.readString();
        name = in.readString();
        age = in.readInt();
        gender = in.readString();
        parentName = in.readString();
        confirmKey = in.readString();
        confirmKeyReturn = in.readString();
        seats = in.createTypedArrayList(Seats.CREATOR);
        qrCodeInfo = in.readParcelable(QRCodeInfo.class.getClassLoader());
        ticketNo = in.readString();
    }

    public static final Creator<MemberInfo> CREATOR = new Creator<MemberInfo>() {
        @Override
        public MemberInfo createFromParcel(Parcel in) {
            return new MemberInfo(in);
        }

        @Override
        public MemberInfo[] newArray(int size) {
            return new MemberInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(personNumber);
        dest.writeString(excludeFlag);
        dest.writeString(name);
        dest.writeInt(age);
        dest.writeString(gender);
        dest.writeString(parentName);
        dest.writeString(confirmKey);
        dest.writeString(confirmKeyReturn);
        dest.writeTypedList(seats);
        dest.writeParcelable(qrCodeInfo, flags);
        dest.writeString(ticketNo);
    }
}
