/*
 * Holds one group of search filter options read by Gson, together with its features.
 */
package jp.co.valvilio.travel.andro.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SearchFilter {

    @SerializedName("noInitialDisp")
    private Integer noInitialDisp;

    @SerializedName("featureGroup")
    private String featureGroup;

    @SerializedName("featureGroupId")
    private int featureGroupId;

    @SerializedName("features")
    private List<SearchFilterFeature> features;

    public String getFeatureGroup() {
        return featureGroup;
    }

    public List<SearchFilterFeature> getFeatures() {
        // Never returns null: when the key was absent it hands out a fresh empty list, so items
        // added to that list are not kept.
        return features == null ? new ArrayList<>() : features;
    }

    public Integer getNoInitialDisp() {
        return noInitialDisp;
    }
}
