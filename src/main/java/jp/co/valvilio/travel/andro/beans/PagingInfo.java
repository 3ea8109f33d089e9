/*
 * Tracks paging over a search result: the total record count, the page count, and the first and
 * last record index of the current page. fromJson builds it from a response that may use either of
 * two key sets. nextPage and resetPage move the index window in steps of PAGE_SIZE, capped at
 * recordCount. Parceling goes through a Bundle keyed by the BUNDLE_KEY constants.
 */
package jp.co.valvilio.travel.andro.beans;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents an object describing paging information of a search query.
 * 
 */
public class PagingInfo implements Parcelable
{
    /**
     * These keys are used only inside the Bundle that writeToParcel writes and CREATOR reads; both
     * sides must use the same names.
     */
    private static final String BUNDLE_KEY_RECORD_COUNT = "RECORD_COUNT";
    private static final String BUNDLE_KEY_PAGE_COUNT = "PAGE_COUNT";
    private static final String BUNDLE_KEY_FIRST_INDEX = "FIRST_INDEX";
    private static final String BUNDLE_KEY_LAST_INDEX = "LAST_INDEX";

    // number of records shown per page
    private static final int PAGE_SIZE = 10;
    
    public int recordCount;
    public int pageCount;
    public int firstIndex;
    public int lastIndex;
    
    /**
     * Initializes PagingInfo with values specified.
     * 
     * @param recordCount total number of records
     * @param pageCount total number of pages
     * @param firstIndex the index of the first record of the current page
     * @param lastIndex the index of the last record of the current page
     */
    public PagingInfo(final int recordCount, final int pageCount, final int firstIndex, final int lastIndex)
    {
        this.recordCount = recordCount;
        this.pageCount = pageCount;
        this.firstIndex = firstIndex;
        this.lastIndex = lastIndex;
    }
    
    /**
     * Constructor.
     */
    public PagingInfo()
    {
        this.recordCount = 0;
        this.pageCount = 0;
        this.firstIndex = 0;
        this.lastIndex = 0;
    }
    
    /**
     * Initializes PagingInfo with parameters contained in the JSONObject.
     * 
     * @param jsonObj JSONObject
     * @return PagingInfo
     */
    public static PagingInfo fromJson(final JSONObject jsonObj) throws JSONException
    {
        // Each value prefers one key and falls back to another: pageCount or maxPage, first or
        // startIndex, last or endIndex. recordCount has no fallback, and getInt throws
        // JSONException when neither key is present or the value can't be read as an int.
        return new PagingInfo(
            jsonObj.getInt("recordCount"),
            jsonObj.has("pageCount")
                ? jsonObj.getInt("pageCount")
                : jsonObj.getInt("maxPage"),
            jsonObj.has("first")
                ? jsonObj.getInt("first")
                : jsonObj.getInt("startIndex"),
            jsonObj.has("last")
                ? jsonObj.getInt("last")
                : jsonObj.getInt("endIndex")
        );
    }
    
    public void nextPage() {
        // The old last index becomes the new first, and the new last is lastIndex + 10, capped at
        // recordCount. Example: recordCount 25 and lastIndex 20 give 20..25; calling again gives
        // 25..25, so the window stops moving at the end. pageCount is never changed here.
        this.firstIndex = this.lastIndex;
        this.lastIndex = this.lastIndex + PAGE_SIZE <= this.recordCount
                ? this.lastIndex + PAGE_SIZE : this.recordCount;
    }

    public void resetPage() {
        this.firstIndex = 0;
        // Setting lastIndex to zero first makes the next step compute the first page as min(10,
        // recordCount). So 7 records give 0..7, and 0 records give 0..0.
        this.lastIndex = 0;
        this.lastIndex = this.lastIndex + PAGE_SIZE <= this.recordCount
                ? this.lastIndex + PAGE_SIZE : this.recordCount;
    }

    @Override
    public int describeContents() { return 0; }
    
    @Override
    public String toString() {
        return "PagingInfo [recordCount=" + recordCount + ", pageCount="
                + pageCount + ", firstIndex=" + firstIndex + ", lastIndex="
                + lastIndex + "]";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        Bundle parcelData = new Bundle();
        parcelData.putInt(BUNDLE_KEY_RECORD_COUNT, this.recordCount);
        parcelData.putInt(BUNDLE_KEY_PAGE_COUNT, this.pageCount);
        parcelData.putInt(BUNDLE_KEY_FIRST_INDEX, this.firstIndex);
        parcelData.putInt(BUNDLE_KEY_LAST_INDEX, this.lastIndex);
        dest.writeBundle(parcelData);
    }
    
    public final static Parcelable.Creator<PagingInfo> CREATOR = new Parcelable.Creator<PagingInfo>() {

        @Override
        public PagingInfo createFromParcel(Parcel source)
        {
            // Bundle.getInt returns 0 for a missing key, so a Bundle that lacks any of these keys
            // yields zero for those fields.
            final Bundle parcelData = source.readBundle();
            return new PagingInfo(
                parcelData.getInt(BUNDLE_KEY_RECORD_COUNT)
                , parcelData.getInt(BUNDLE_KEY_PAGE_COUNT)
                , parcelData.getInt(BUNDLE_KEY_FIRST_INDEX)
                , parcelData.getInt(BUNDLE_KEY_LAST_INDEX)
            );
        }

        @Override
        public PagingInfo[] newArray(int size)
        {
            return new PagingInfo[size];
        }
    };
}
