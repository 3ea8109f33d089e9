/*
 * Holds a title with a list of notes and an optional second list, extraNotes, and makes them
 * Parcelable by writing the title and then both lists.
 */
package jp.co.valvilio.travel.andro.beans.rakupack.commonMsg;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MsgCommon implements Parcelable {

    public MsgCommon(String title, List<String> notes, List<String> extraNotes) {
        this.title = title;
        this.notes = notes;
        this.extraNotes = extraNotes;
    }

    /**
     * Leaves extraNotes null; a Parcel round trip turns that null into an empty list.
     */
    public MsgCommon(String title, List<String> notes) {
        this.title = title;
        this.notes = notes;
    }

    private MsgCommon(Parcel in) {
        this.title = in.readString();
        
        // The reader always starts from a new ArrayList and fills it, so after unparcelling
        // neither list is null, and any List type the caller passed becomes an ArrayList.
        this.notes = new ArrayList<>();
        in.readList(this.notes, List.class.getClassLoader());
        
        this.extraNotes = new ArrayList<>();
        in.readList(this.extraNotes, List.class.getClassLoader());
    }

    public static final Creator<MsgCommon> CREATOR = new Creator<MsgCommon>() {
        @Override
        public MsgCommon createFromParcel(Parcel in) {
            return new MsgCommon(in);
        }

        @Override
        public MsgCommon[] newArray(int size) {
            return new MsgCommon[size];
        }
    };

    public String title;
    public List<String> notes;
    public List<String> extraNotes;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeList(this.notes);
        dest.writeList(this.extraNotes);
    }
}
