/*
 * Gson model with read-only getters; fields missing from the JSON keep Java defaults: null for
 * strings and tags, 0 for the ints, false for the android flag.
 */
package jp.co.valvilio.sdtd.pointcard.sdk.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One service campaign: its text, image, link, validity dates and display options.
 */
public class DataResponse {
    @SerializedName("item_id")
    private String itemId;
    @SerializedName("title")
    private String title;
    @SerializedName("image")
    private String image;
    @SerializedName("link")
    private String link;
    @SerializedName("sc_code")
    private String scCode;
    /**
     * Ints stored as sent; this class gives browser and priority no meaning or range.
     */
    @SerializedName("browser")
    private int browser;
    @SerializedName("priority")
    private int priority;
    /**
     * Kept as raw strings; nothing here parses or compares the dates.
     */
    @SerializedName("start_datetime")
    private String startDatetime;
    @SerializedName("end_datetime")
    private String endDatetime;
    /**
     * A missing "tags" key gives null, not an empty list, so callers must check for null.
     */
    @SerializedName("tags")
    private List<String> tags;
    @SerializedName("android")
    private boolean androidTargeted;

    public String getItemId() {
        return itemId;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getScCode() {
        return scCode;
    }

    public int getBrowser() {
        return browser;
    }

    public int getPriority() {
        return priority;
    }

    public String getStartDatetime() {
        return startDatetime;
    }

    public String getEndDatetime() {
        return endDatetime;
    }

    public List<String> getTags() {
        return tags;
    }

    public boolean isAndroidTargeted() {
        return androidTargeted;
    }
}
