/*
 * Groups a hotel's featured plans and rooms, which are set through the setters rather than parsed
 * here, and carries them as a Parcelable: plans first, then rooms, in both writeToParcel and the
 * Parcel constructor.
 */
package jp.co.valvilio.travel.andro.beans.hotel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import jp.co.valvilio.travel.andro.beans.dsearch.Room;

public class HotelFeaturedInfo implements Parcelable {

    private List<Plan> plans;

    private List<Room> rooms;

    public HotelFeaturedInfo() {
    }

    public List<Plan> getPlans() {
        return plans;
    }

    public List<Room> getRooms() {
        return rooms;
    }

    public void setPlans(List<Plan> plans) {
        this.plans = plans;
    }

    public void setRooms(List<Room> rooms) {
        this.rooms = rooms;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.plans);
        dest.writeTypedList(this.rooms);
    }

    protected HotelFeaturedInfo(Parcel in) {
        // Each list is rebuilt through its element class's CREATOR; a list that was null when
        // written is read back as null.
        this.plans = in.createTypedArrayList(Plan.CREATOR);
        this.rooms = in.createTypedArrayList(Room.CREATOR);
    }

    public static final Creator<HotelFeaturedInfo> CREATOR = new Creator<HotelFeaturedInfo>() {
        @Override
        public HotelFeaturedInfo createFromParcel(Parcel source) {
            return new HotelFeaturedInfo(source);
        }

        @Override
        public HotelFeaturedInfo[] newArray(int size) {
            return new HotelFeaturedInfo[size];
        }
    };
}
