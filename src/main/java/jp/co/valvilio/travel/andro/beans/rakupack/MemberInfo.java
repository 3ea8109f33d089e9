package jp.co.valvilio.travel.andro.beans.rakupack;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * A package-tour booking's member info as GetDPGetBookingList parses it (written from that
 * parser, its only producer): the fields in the order the parser passes them, each named after the
 * response key it comes from.
 */
public class MemberInfo implements Parcelable {
    public int memberNo;
    public String delete;
    public String name;
    public int age;
    public String sex;
    public String parent;
    public String confirmKey;
    public String confirmKeyReturn;
    public List<Seats> seats;
    public QRCodeInfo qrCodeInfo;
    public String ticketNo;

    public MemberInfo(int memberNo, String delete, String name, int age, String sex, String parent,
            String confirmKey, String confirmKeyReturn, List<Seats> seats, QRCodeInfo qrCodeInfo,
            String ticketNo) {
        this.memberNo = memberNo;
        this.delete = delete;
        this.name = name;
        this.age = age;
        this.sex = sex;
        this.parent = parent;
        this.confirmKey = confirmKey;
        this.confirmKeyReturn = confirmKeyReturn;
        this.seats = seats;
        this.qrCodeInfo = qrCodeInfo;
        this.ticketNo = ticketNo;
    }

    protected MemberInfo(Parcel in) {
        memberNo = in.readInt();
        delete = in.readString();
        name = in.readString();
        age = in.readInt();
        sex = in.readString();
        parent = in.readString();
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
        dest.writeInt(memberNo);
        dest.writeString(delete);
        dest.writeString(name);
        dest.writeInt(age);
        dest.writeString(sex);
        dest.writeString(parent);
        dest.writeString(confirmKey);
        dest.writeString(confirmKeyReturn);
        dest.writeTypedList(seats);
        dest.writeParcelable(qrCodeInfo, flags);
        dest.writeString(ticketNo);
    }
}
