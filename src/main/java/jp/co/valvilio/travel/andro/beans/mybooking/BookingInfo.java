/*
 * Carries the full detail of one hotel booking as public fields: identifiers and status, hotel
 * data, stay dates and times, room and plan text, guest counts, charges, coupons, points, payback
 * QR data, cancel policies, rooms, meals, remarks, member rank and point details. Callers build it
 * with the long constructor, which turns three numeric strings into nullable boxed numbers, or get
 * it from CREATOR after it crossed a Parcel. writeToParcel and the private Parcel constructor
 * share one fixed layout. A field added to one must be added to the other at the matching
 * position.
 */
package jp.co.valvilio.travel.andro.beans.mybooking;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.travel.andro.beans.MemberRankBenefits;
import jp.co.valvilio.travel.andro.beans.point.PointInfo;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class BookingInfo implements Parcelable {
    /**
     * Android calls createFromParcel to rebuild a BookingInfo and newArray to size arrays of them.
     * createFromParcel delegates to the private Parcel constructor.
     */
    public static final Creator<BookingInfo> CREATOR = new Creator<BookingInfo>() {
        @Override
        public BookingInfo createFromParcel(Parcel in) {
            return new BookingInfo(in);
        }

        @Override
        public BookingInfo[] newArray(int size) {
            return new BookingInfo[size];
        }
    };
    /**
     * Every field is public and mutable. Callers read and assign them directly, with no getters or
     * checks in between.
     */
    public String bookingId;
    
    public String bookingDate;
    
    public String bookingStatus;
    
    public String oldBookingId;
    
    public String newBookingId;
    
    public String cancelDate;
    
    /**
     * Each boolean field crosses the parcel as one byte, 1 for true and 0 for false, and is read
     * back as true for any non-zero byte.
     */
    public boolean cancelFlag;
    
    public String hotelNo;
    
    public String hotelName;
    
    public String address;
    
    public String contact;
    
    public String hotelTelNo;
    
    public String checkIn;
    
    public String checkOut;
    
    public String checkInTime;
    
    public String defaultCheckOutTime;
    
    public String roomType;
    
    public String roomTypeDetail;
    
    public String planName;
    
    public String planDetail;
    
    public int adultNum;
    
    public int childNum;
    
    /**
     * Boxed. The long constructor always sets it from a primitive long, and writeToParcel unboxes
     * it with writeLong, so it must hold a value whenever the booking is parcelled.
     */
    public Long totalCharge;
    
    /**
     * Parcelled with writeTypedList and rebuilt with HotelBookingCouponsItem.CREATOR into a
     * freshly created ArrayList.
     */
    public List<HotelBookingCouponsItem> coupons;
    
    public String dailyCharge;
    
    public String payment;
    
    public String cancelPolicy;
    
    /**
     * couponUsing, pointUsing and rakutenPoint stay null when the constructor's string argument
     * fails StringUtils.isNotNullOrEmpty. payCharge is boxed from a long and is set whenever the
     * long constructor runs.
     */
    public Long couponUsing;
    
    public Long pointUsing;
    
    public Integer rakutenPoint;
    
    public Long payCharge;
    
    public String memo1;
    
    public String memo2;
    
    public String recieptPolicy;
    
    public String currency;
    
    public String tax;
    
    public int personNumTotal;
    
    public String lodgerName;
    
    public String latitude;
    
    public String longitude;
    
    public int payBackType;
    
    public int payBackAmount;
    
    public String qrCodeActData;
    
    public String payBackQrCodeData;
    
    public String payBackQrCodeUrl;
    
    public List<DomesticBookingCancelPolicy> cancelPolicies;
    
    public String hotelImageUrl;

    public String postalCode;
    /**
     * Each element's layout comes from AllRooms.writeToParcel, which writeTypedList calls once per
     * item.
     */
    public List<AllRooms> rooms;

    public List<MealInfoNew> meals;
    public RemarkStayBean remarkStay;
    public RemarkPetBean remarkPet;
    public boolean remarkAvailable;
    public String remarkText;
    public int remarkType;
    public String remarkNote;
    public String remarkCode;
    public String remarkDetail;

    public int infantNum;
    public int roomNum;
    public int guestNum;
    public boolean paidFlag;
    public boolean settledFlag;
    public List<String> tags;

    public String roomNote;
    public int payPointType;
    public int nightCount;
    public int roomCount;
    public boolean smokingFlag;

    public int rankLevel;
    public MemberRankBenefits memberRankBenefits;
    public String memberNote;

    /**
     * Unlike coupons, cancelPolicies, rooms and meals, this list is read back with
     * createTypedArrayList, which creates the ArrayList itself.
     */
    public ArrayList<PointInfo> pointInfos;

    public boolean sharedFlag;
    public boolean refundableFlag;
    public String notice;

    /** Read by the cancel screens; the booking list parser fills neither (null / 0). */
    public String guestInfo;
    /**
     * Like guestInfo, this field is outside the parcel layout. A copy rebuilt by CREATOR keeps the
     * defaults, null and 0.
     */
    public int cancelTotal;


    /**
     * Returns 0, declaring no special parcel content such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * Builds a debug string from identifiers, hotel, stay, charge and payback fields, with
     * pointInfos after the closing bracket. Boolean flags such as cancelFlag and paidFlag, the
     * remark fields, tags and the member rank fields are not included.
     */
    @Override
    public String toString() {
        return "BookingInfo [bookingId=" + bookingId + ", bookingDate=" + bookingDate
                + ", bookingStatus=" + bookingStatus + ", oldBookingId=" + oldBookingId
                + ", newBookingId=" + newBookingId + ", cancelDate=" + cancelDate + ", hotelNo="
                + hotelNo + ", hotelName=" + hotelName + ", address=" + address
                + ", contact=" + contact + ", hotelTelNo=" + hotelTelNo + ", checkIn=" + checkIn
                + ", checkOut=" + checkOut + ", checkInTime=" + checkInTime
                + ", defaultCheckOutTime=" + defaultCheckOutTime + ", roomType=" + roomType
                + ", roomTypeDetail=" + roomTypeDetail + ", planName=" + planName + ", planDetail="
                + planDetail + ", adultNum=" + adultNum + ", childNum=" + childNum
                + ", totalCharge=" + totalCharge + ", coupons=" + coupons.toString()
                + ", couponUsing=" + couponUsing + ", pointUsing=" + pointUsing
                + ", rakutenPoint=" + rakutenPoint + ", payCharge=" + payCharge + ", memo1=" + memo1
                + ", memo2=" + memo2 + ", cancelPolicy=" + cancelPolicy + ", recieptPolicy="
                + recieptPolicy + ", payment=" + payment + ", currency=" + currency
                + ", tax=" + tax + ", dailyCharge=" + dailyCharge + ", personNumTotal="
                + personNumTotal + ", lodgerName=" + lodgerName + ", latitude=" + latitude
                + ", longitude=" + longitude + ", payBackType=" + payBackType + ", payBackAmount="
                + payBackAmount + ", qrCodeActData=" + qrCodeActData + ", payBackQrCodeData="
                + payBackQrCodeData + ", hotelImageUrl=" + hotelImageUrl + ", postalCode="
                + postalCode + "]" + ", pointInfos=" + pointInfos;
    }
    
    /**
     * Writes fields in a fixed order that the Parcel constructor mirrors read for read. Strings,
     * ints, longs, bytes and nested objects must keep the same type at each position, because the
     * parcel stores no field names.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(bookingId);
        parcel.writeString(bookingDate);
        parcel.writeString(bookingStatus);
        parcel.writeString(oldBookingId);
        parcel.writeString(newBookingId);
        parcel.writeString(cancelDate);
        parcel.writeByte((byte) (this.cancelFlag ? 1 : 0));
        parcel.writeString(hotelNo);
        parcel.writeString(hotelName);
        parcel.writeString(address);
        parcel.writeString(contact);
        parcel.writeString(hotelTelNo);
        parcel.writeString(checkIn);
        parcel.writeString(checkOut);
        parcel.writeString(checkInTime);
        parcel.writeString(defaultCheckOutTime);
        parcel.writeString(roomType);
        parcel.writeString(roomTypeDetail);
        parcel.writeString(planName);
        parcel.writeString(planDetail);
        parcel.writeInt(adultNum);
        parcel.writeInt(childNum);
        parcel.writeLong(totalCharge);
        // writeTypedList writes the element count and then each element's own layout, without
        // class names. The reading side must therefore supply the matching CREATOR.
        parcel.writeTypedList(coupons);
        parcel.writeString(dailyCharge);
        parcel.writeString(payment);
        parcel.writeString(cancelPolicy);
        // A null amount is written as 0, so after a round trip these four fields hold 0 and never
        // null. For example, couponUsing null goes out as 0L and is read back as 0L.
        parcel.writeLong(couponUsing != null ? couponUsing : 0);
        parcel.writeLong(pointUsing != null ? pointUsing : 0);
        parcel.writeInt(rakutenPoint != null ? rakutenPoint : 0);
        parcel.writeLong(payCharge != null ? payCharge : 0);
        parcel.writeString(memo1);
        parcel.writeString(memo2);
        parcel.writeString(recieptPolicy);
        parcel.writeString(currency);
        parcel.writeString(tax);
        parcel.writeInt(personNumTotal);
        parcel.writeString(lodgerName);
        parcel.writeString(latitude);
        parcel.writeString(longitude);
        parcel.writeInt(payBackType);
        parcel.writeInt(payBackAmount);
        parcel.writeString(qrCodeActData);
        parcel.writeString(payBackQrCodeData);
        parcel.writeString(payBackQrCodeUrl);
        parcel.writeTypedList(cancelPolicies);
        parcel.writeString(hotelImageUrl);
        parcel.writeString(postalCode);
        parcel.writeTypedList(rooms);
        parcel.writeTypedList(meals);
        // writeParcelable stores the nested object's class name before its data so readParcelable
        // can find its CREATOR. A null is written as a null marker and read back as null.
        parcel.writeParcelable(remarkStay, i);
        parcel.writeParcelable(remarkPet, i);
        parcel.writeByte((byte) (remarkAvailable ? 1 : 0));
        parcel.writeString(remarkText);
        parcel.writeInt(remarkType);
        parcel.writeString(remarkNote);
        parcel.writeString(remarkCode);
        parcel.writeString(remarkDetail);
        parcel.writeInt(infantNum);
        parcel.writeInt(roomNum);
        parcel.writeInt(guestNum);
        parcel.writeByte((byte) (paidFlag ? 1 : 0));
        parcel.writeByte((byte) (settledFlag ? 1 : 0));
        // Written with its own count. createStringArrayList on the reading side rebuilds it,
        // returning null when null was written.
        parcel.writeStringList(tags);
        parcel.writeString(roomNote);
        parcel.writeInt(payPointType);
        parcel.writeInt(nightCount);
        parcel.writeInt(roomCount);
        parcel.writeByte((byte) (smokingFlag ? 1 : 0));
        parcel.writeInt(rankLevel);
        parcel.writeParcelable(memberRankBenefits, i);
        parcel.writeString(memberNote);
        parcel.writeTypedList(pointInfos);
        parcel.writeByte((byte) (sharedFlag ? 1 : 0));
        parcel.writeByte((byte) (refundableFlag ? 1 : 0));
        // notice is the last value in the layout. Anything appended here must also be read after
        // notice in the Parcel constructor.
        parcel.writeString(notice);
    }

    /**
     * Takes every parcelled field, in an order that differs from the parcel layout. couponUsing,
     * pointUsing and rakutenPoint arrive as strings, and totalCharge and payCharge arrive as
     * primitive longs that are boxed on assignment. guestInfo and cancelTotal are not parameters
     * and start as null and 0.
     */
    public BookingInfo(String bookingId, String bookingDate, String bookingStatus,
            String oldBookingId, String newBookingId, String cancelDate,boolean cancelFlag,
            String hotelNo, String hotelName, String address, String contact,
            String hotelTelNo, String checkIn, String checkOut, String checkInTime,
            String defaultCheckOutTime, String roomType, String roomTypeDetail,
            String planName, String planDetail, int adultNum, int childNum, long totalCharge,
            List<HotelBookingCouponsItem> coupons, String couponUsing, String pointUsing,
            String rakutenPoint, String memo1, String memo2, String cancelPolicy,
            String recieptPolicy, String payment, String currency, String tax,
            String dailyCharge, int personNumTotal, long payCharge, String lodgerName,
            String latitude, String longitude, int payBackType, int payBackAmount,
            String qrCodeActData, String payBackQrCodeData, String payBackQrCodeUrl,
            List<DomesticBookingCancelPolicy> cancelPolicies, String hotelImageUrl, String postalCode,
            List<AllRooms> rooms, List<MealInfoNew> meals, RemarkStayBean remarkStay,
            RemarkPetBean remarkPet, boolean remarkAvailable, String remarkText, int remarkType,
            String remarkNote, String remarkCode, String remarkDetail, int infantNum, int roomNum,
            int guestNum, boolean paidFlag, boolean settledFlag, List<String> tags, String roomNote,
            int payPointType, int nightCount, int roomCount, boolean smokingFlag, int rankLevel,
            MemberRankBenefits memberRankBenefits, String memberNote, ArrayList<PointInfo> pointInfos,
            boolean sharedFlag, boolean refundableFlag, String notice){
        super();
        this.bookingId = bookingId;
        this.bookingDate = bookingDate;
        this.bookingStatus = bookingStatus;
        this.oldBookingId = oldBookingId;
        this.newBookingId = newBookingId;
        this.cancelDate = cancelDate;
        this.cancelFlag = cancelFlag;
        this.hotelNo = hotelNo;
        this.hotelName = hotelName;
        this.address = address;
        this.contact = contact;
        this.hotelTelNo = hotelTelNo;
        this.checkIn = checkIn;
        this.checkOut = checkOut;
        this.checkInTime = checkInTime;
        this.defaultCheckOutTime = defaultCheckOutTime;
        this.roomType = roomType;
        this.roomTypeDetail = roomTypeDetail;
        this.planName = planName;
        this.planDetail = planDetail;
        this.adultNum = adultNum;
        this.childNum = childNum;
        this.totalCharge = totalCharge;
        this.coupons = coupons;
        this.dailyCharge = dailyCharge;
        // Example: couponUsing "500" becomes 500L. Null, or text that StringUtils.isNotNullOrEmpty
        // rejects, leaves the field null. Non-numeric text such as "abc" makes Long.valueOf throw
        // NumberFormatException.
        this.couponUsing = StringUtils.isNotNullOrEmpty(couponUsing) ? Long.valueOf(couponUsing) : null;
        this.pointUsing = StringUtils.isNotNullOrEmpty(pointUsing) ? Long.valueOf(pointUsing) : null;
        // Same rule, parsed to Integer. Digits beyond the int range also make Integer.valueOf
        // throw NumberFormatException.
        this.rakutenPoint = StringUtils.isNotNullOrEmpty(rakutenPoint) ? Integer.valueOf(rakutenPoint) : null;
        this.payCharge = payCharge;
        this.memo1 = memo1;
        this.memo2 = memo2;
        this.cancelPolicy = cancelPolicy;
        this.recieptPolicy = recieptPolicy;
        this.payment = payment;
        this.currency = currency;
        this.tax = tax;
        this.personNumTotal = personNumTotal;
        this.lodgerName = lodgerName;
        this.latitude = latitude;
        this.longitude = longitude;
        this.payBackType = payBackType;
        this.payBackAmount = payBackAmount;
        this.qrCodeActData = qrCodeActData;
        this.payBackQrCodeData = payBackQrCodeData;
        this.payBackQrCodeUrl = payBackQrCodeUrl;
        this.cancelPolicies = cancelPolicies;
        this.hotelImageUrl = hotelImageUrl;
        this.postalCode = postalCode;
        this.rooms = rooms;
        this.meals = meals;
        this.remarkStay = remarkStay;
        this.remarkPet = remarkPet;
        this.remarkAvailable = remarkAvailable;
        this.remarkText = remarkText;
        this.remarkType = remarkType;
        this.remarkNote = remarkNote;
        this.remarkCode = remarkCode;
        this.remarkDetail = remarkDetail;
        this.infantNum = infantNum;
        this.roomNum = roomNum;
        this.guestNum = guestNum;
        this.paidFlag = paidFlag;
        this.settledFlag = settledFlag;
        this.tags = tags;
        this.roomNote = roomNote;
        this.payPointType = payPointType;
        this.nightCount = nightCount;
        this.roomCount = roomCount;
        this.smokingFlag = smokingFlag;
        this.rankLevel = rankLevel;
        this.memberRankBenefits = memberRankBenefits;
        this.memberNote = memberNote;
        this.pointInfos = pointInfos;
        this.sharedFlag = sharedFlag;
        this.refundableFlag = refundableFlag;
        this.notice = notice;
    }
    
    
    /**
     * Private, so it is reached only through CREATOR. Each read must match writeToParcel's
     * position and type. One missing or extra read shifts every later field.
     */
    private BookingInfo(Parcel parcel) {
        bookingId = parcel.readString();
        bookingDate = parcel.readString();
        bookingStatus = parcel.readString();
        oldBookingId = parcel.readString();
        newBookingId = parcel.readString();
        cancelDate = parcel.readString();
        cancelFlag = parcel.readByte() != 0;
        hotelNo = parcel.readString();
        hotelName = parcel.readString();
        address = parcel.readString();
        contact = parcel.readString();
        hotelTelNo = parcel.readString();
        checkIn = parcel.readString();
        checkOut = parcel.readString();
        checkInTime = parcel.readString();
        defaultCheckOutTime = parcel.readString();
        roomType = parcel.readString();
        roomTypeDetail = parcel.readString();
        planName = parcel.readString();
        planDetail = parcel.readString();
        adultNum = parcel.readInt();
        childNum = parcel.readInt();
        totalCharge = parcel.readLong();
        // readTypedList fills an existing list, so each of the four typed lists is created first.
        // coupons, cancelPolicies, rooms and meals are therefore never null after reading.
        coupons = new ArrayList<>();
        parcel.readTypedList(coupons, HotelBookingCouponsItem.CREATOR);
        dailyCharge = parcel.readString();
        payment = parcel.readString();
        cancelPolicy = parcel.readString();
        // Read straight into the boxed fields, so they are never null here. A value written as 0
        // for null comes back as 0.
        couponUsing = parcel.readLong();
        pointUsing = parcel.readLong();
        rakutenPoint = parcel.readInt();
        payCharge = parcel.readLong();
        memo1 = parcel.readString();
        memo2 = parcel.readString();
        recieptPolicy = parcel.readString();
        currency = parcel.readString();
        tax = parcel.readString();
        personNumTotal = parcel.readInt();
        lodgerName = parcel.readString();
        latitude = parcel.readString();
        longitude = parcel.readString();
        payBackType = parcel.readInt();
        payBackAmount = parcel.readInt();
        qrCodeActData = parcel.readString();
        payBackQrCodeData = parcel.readString();
        payBackQrCodeUrl = parcel.readString();
        cancelPolicies = new ArrayList<>();
        parcel.readTypedList(cancelPolicies, DomesticBookingCancelPolicy.CREATOR);
        hotelImageUrl = parcel.readString();
        postalCode = parcel.readString();
        rooms = new ArrayList<>();
        parcel.readTypedList(rooms, AllRooms.CREATOR);
        meals = new ArrayList<>();
        parcel.readTypedList(meals, MealInfoNew.CREATOR);
        // Each nested object is read with its own class loader so the stored class name can be
        // resolved to its CREATOR.
        remarkStay = parcel.readParcelable(RemarkStayBean.class.getClassLoader());
        remarkPet = parcel.readParcelable(RemarkPetBean.class.getClassLoader());
        remarkAvailable = parcel.readByte() != 0;
        remarkText = parcel.readString();
        remarkType = parcel.readInt();
        remarkNote = parcel.readString();
        remarkCode = parcel.readString();
        remarkDetail = parcel.readString();

        infantNum = parcel.readInt();
        roomNum = parcel.readInt();
        guestNum = parcel.readInt();
        paidFlag = parcel.readByte() != 0;
        settledFlag = parcel.readByte() != 0;
        tags = parcel.createStringArrayList();
        roomNote = parcel.readString();
        payPointType = parcel.readInt();
        nightCount = parcel.readInt();
        roomCount = parcel.readInt();
        smokingFlag = parcel.readByte() != 0;

        rankLevel = parcel.readInt();
        memberRankBenefits = parcel.readParcelable(MemberRankBenefits.class.getClassLoader());
        memberNote = parcel.readString();

        // Unlike the four lists above, pointInfos is created by the parcel read, so it is null
        // when null was written.
        pointInfos = parcel.createTypedArrayList(PointInfo.CREATOR);

        sharedFlag = parcel.readByte() != 0;
        refundableFlag = parcel.readByte() != 0;
        notice = parcel.readString();
    }
}
