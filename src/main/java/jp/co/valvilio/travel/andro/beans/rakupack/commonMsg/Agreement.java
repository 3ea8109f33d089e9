/*
 * Holds the agreement section of the package-tour messages (labels, URLs, inclusion lists,
 * notices, a nested MsgCommon and a nested GuardianAgreement) and flattens it into an Android
 * Parcel so it can travel between screens. The public constructor fills every field except
 * contractLabel. The Parcel constructor and writeToParcel move all 26 fields, contractLabel
 * included, in one fixed order. CREATOR is what the platform calls to rebuild an instance, so
 * reading must follow writing field for field.
 */
package jp.co.valvilio.travel.andro.beans.rakupack.commonMsg;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * The package-tour message set's "agreement" section as GetDPMessageJSON parses it (written from
 * that parser, its only producer): the fields in the order the parser passes them, named as
 * MyDPBookingDetail and the other package-tour screens read them.
 */
public class Agreement implements Parcelable {
    /**
     * Parcelled as a nested Parcelable together with its class name, so it needs a class loader
     * when read back; null survives the round trip as null.
     */
    public MsgCommon confirmation;
    public String contractUrl;
    public String gist;
    public String bookingDateLabel;
    public String departureDateLabel;
    public String tourDaysLabel;
    public String facilityLabel;
    public String courierLabel;
    public String courierData;
    public String contract;
    public String agentOrganizedToursUrlTitle;
    public String tripConditionsUrl;
    public String minPassenger;
    public String minPassengerLabel;
    public String tourContainsTitle;
    /**
     * This and the other string lists may be null: writeStringList records null apart from empty,
     * so a null list comes back null and an empty one comes back empty.
     */
    public List<String> tourContains;
    public List<String> tourContainsRentacar;
    public String infantContainsTitle;
    public List<String> infantContains;
    public List<String> infantContainsRentacar;
    public String noticeTitle;
    /**
     * Written with writeTypedList, which stores no class names, so reading rebuilds each element
     * through MsgCommon.CREATOR.
     */
    public List<MsgCommon> notices;
    public String otherNotice;
    public String otherNoticeUrl;
    public GuardianAgreement guardian;
    // Read by MyDPBookingDetail; no key the parser reads fills it, so it stays null.
    public String contractLabel;

    /**
     * Stores the lists and nested objects by reference, so the instance shares them with the
     * caller. Parameters follow the parser's order; contractLabel has no parameter.
     */
    public Agreement(MsgCommon confirmation, String contractUrl, String gist, String bookingDateLabel, String departureDateLabel, String tourDaysLabel, String facilityLabel, String courierLabel, String courierData, String contract, String agentOrganizedToursUrlTitle, String tripConditionsUrl, String minPassenger, String minPassengerLabel, String tourContainsTitle, List<String> tourContains, List<String> tourContainsRentacar, String infantContainsTitle, List<String> infantContains, List<String> infantContainsRentacar, String noticeTitle, List<MsgCommon> notices, String otherNotice, String otherNoticeUrl, GuardianAgreement guardian) {
        this.confirmation = confirmation;
        this.contractUrl = contractUrl;
        this.gist = gist;
        this.bookingDateLabel = bookingDateLabel;
        this.departureDateLabel = departureDateLabel;
        this.tourDaysLabel = tourDaysLabel;
        this.facilityLabel = facilityLabel;
        this.courierLabel = courierLabel;
        this.courierData = courierData;
        this.contract = contract;
        this.agentOrganizedToursUrlTitle = agentOrganizedToursUrlTitle;
        this.tripConditionsUrl = tripConditionsUrl;
        this.minPassenger = minPassenger;
        this.minPassengerLabel = minPassengerLabel;
        this.tourContainsTitle = tourContainsTitle;
        this.tourContains = tourContains;
        this.tourContainsRentacar = tourContainsRentacar;
        this.infantContainsTitle = infantContainsTitle;
        this.infantContains = infantContains;
        this.infantContainsRentacar = infantContainsRentacar;
        this.noticeTitle = noticeTitle;
        this.notices = notices;
        this.otherNotice = otherNotice;
        this.otherNoticeUrl = otherNoticeUrl;
        this.guardian = guardian;
    }

    /**
     * Must read in exactly the order writeToParcel writes. Moving one read shifts every later
     * field: reading gist before contractUrl would put the URL into gist and the gist into
     * contractUrl.
     */
    protected Agreement(Parcel in) {
        // The MsgCommon class loader lets the parcel resolve the class name stored by
        // writeParcelable.
        confirmation = in.readParcelable(MsgCommon.class.getClassLoader());
        contractUrl = in.readString();
        gist = in.readString();
        bookingDateLabel = in.readString();
        departureDateLabel = in.readString();
        tourDaysLabel = in.readString();
        facilityLabel = in.readString();
        courierLabel = in.readString();
        courierData = in.readString();
        contract = in.readString();
        agentOrganizedToursUrlTitle = in.readString();
        tripConditionsUrl = in.readString();
        minPassenger = in.readString();
        minPassengerLabel = in.readString();
        tourContainsTitle = in.readString();
        // Returns a new ArrayList, or null when a null list was written.
        tourContains = in.createStringArrayList();
        tourContainsRentacar = in.createStringArrayList();
        infantContainsTitle = in.readString();
        infantContains = in.createStringArrayList();
        infantContainsRentacar = in.createStringArrayList();
        noticeTitle = in.readString();
        // Must pair with writeTypedList on the writing side; readParcelable here would expect
        // class names that were never written.
        notices = in.createTypedArrayList(MsgCommon.CREATOR);
        otherNotice = in.readString();
        otherNoticeUrl = in.readString();
        guardian = in.readParcelable(GuardianAgreement.class.getClassLoader());
        // Read last because it is written last, so a contractLabel set after construction is kept
        // across parcelling.
        contractLabel = in.readString();
    }

    /**
     * Used by the platform to rebuild instances and arrays, for example when the object is read
     * back from an Intent extra or a Bundle.
     */
    public static final Creator<Agreement> CREATOR = new Creator<Agreement>() {
        @Override
        public Agreement createFromParcel(Parcel in) {
            return new Agreement(in);
        }

        @Override
        public Agreement[] newArray(int size) {
            return new Agreement[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are passed on to the nested Parcelables so they serialise under the same
        // conditions.
        dest.writeParcelable(confirmation, flags);
        dest.writeString(contractUrl);
        dest.writeString(gist);
        dest.writeString(bookingDateLabel);
        dest.writeString(departureDateLabel);
        dest.writeString(tourDaysLabel);
        dest.writeString(facilityLabel);
        dest.writeString(courierLabel);
        dest.writeString(courierData);
        dest.writeString(contract);
        dest.writeString(agentOrganizedToursUrlTitle);
        dest.writeString(tripConditionsUrl);
        dest.writeString(minPassenger);
        dest.writeString(minPassengerLabel);
        dest.writeString(tourContainsTitle);
        dest.writeStringList(tourContains);
        dest.writeStringList(tourContainsRentacar);
        dest.writeString(infantContainsTitle);
        dest.writeStringList(infantContains);
        dest.writeStringList(infantContainsRentacar);
        dest.writeString(noticeTitle);
        dest.writeTypedList(notices);
        dest.writeString(otherNotice);
        dest.writeString(otherNoticeUrl);
        dest.writeParcelable(guardian, flags);
        // Written after guardian to match the read order in the Parcel constructor.
        dest.writeString(contractLabel);
    }
}
