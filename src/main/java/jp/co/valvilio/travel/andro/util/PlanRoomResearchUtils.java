/*
 * Picks the search filter definitions for the plan and room pages and rewrites a search's selected
 * filter keys against them. getFilters chooses one of eight lists held in App by page and by
 * whether dates are chosen. getFilterUrl gives the matching JSON file under SERVER_ROOT.
 * buildFeatureMap indexes filters by search value, and resolveSearchConditions uses that map to
 * drop unknown keys and expand parent keys into sub-feature values.
 */
package jp.co.valvilio.travel.andro.util;

import android.content.Context;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.valvilio.travel.andro.App;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.SearchFilter;
import jp.co.valvilio.travel.andro.beans.SearchFilterFeature;

public class PlanRoomResearchUtils {

    private static final String SERVER_ROOT = "https://static.hotelbooking.example/share/featurefilter/app/";

    public enum PageName {

        PLAN_LIST(1), PLAN_DETAIL(2), ROOM_LIST(3), ROOM_DETAIL(4);

        final int index;

        PageName(int index) {
            this.index = index;
        }
    }


    /**
     * Works on a copy, reading the input lists and editing only the copy's lists; searchConditions
     * must not be null. squeezeConditions, roomTypes and bedTypes follow the same rule. A key with
     * no feature in featureMap is removed, a key whose feature has sub-features is replaced by
     * their search values, and any other key stays. For keys a and x, where a has sub-features a1
     * and a2 and x is unknown, the result holds a1 and a2. Added values are not checked again.
     */
    public static SearchConditions resolveSearchConditions(Context context, SearchConditions searchConditions, Map<String, SearchFilterFeature> featureMap) {
        final SearchConditions modifiedConditions = SearchConditionsUtil.copyConditions(searchConditions);
        if (searchConditions.squeezeConditions != null && !searchConditions.squeezeConditions.isEmpty()) {
            for (String qKey : searchConditions.squeezeConditions) {
                final SearchFilterFeature featureQ = featureMap.get(qKey);

                // The name is null only when the key has no feature, so this acts as a membership
                // test. The call may also load App.userMemberRank.
                if (getTruncatedFeatureName(context, featureMap.get(qKey)) == null) {
                    modifiedConditions.squeezeConditions.remove(qKey);
                } else {
                    if (featureQ != null && featureQ.getSecondFeatures() != null && !featureQ.getSecondFeatures().isEmpty()) {
                        for (SearchFilterFeature subFeature : featureQ.getSecondFeatures()) {
                            modifiedConditions.squeezeConditions.add(subFeature.getKsearchValue());
                        }
                        // Removing the parent after adding its children leaves only the narrower
                        // values in the conditions.
                        modifiedConditions.squeezeConditions.remove(qKey);
                    }
                }
            }
        }
        if (searchConditions.roomTypes != null && !searchConditions.roomTypes.isEmpty()) {
            for (String rKey : searchConditions.roomTypes) {
                final SearchFilterFeature featureR = featureMap.get(rKey);

                if (getTruncatedFeatureName(context, featureMap.get(rKey)) == null) {
                    modifiedConditions.roomTypes.remove(rKey);
                } else {
                    if (featureR != null && featureR.getSecondFeatures() != null && !featureR.getSecondFeatures().isEmpty()) {
                        for (SearchFilterFeature subFeature : featureR.getSecondFeatures()) {
                            modifiedConditions.roomTypes.add(subFeature.getKsearchValue());
                        }
                        modifiedConditions.roomTypes.remove(rKey);
                    }
                }
            }
        }
        if (searchConditions.bedTypes != null && !searchConditions.bedTypes.isEmpty()) {
            for (String sKey : searchConditions.bedTypes) {
                final SearchFilterFeature featureS = featureMap.get(sKey);

                if (getTruncatedFeatureName(context, featureMap.get(sKey)) == null) {
                    modifiedConditions.bedTypes.remove(sKey);
                } else {
                    if (featureS != null && featureS.getSecondFeatures() != null && !featureS.getSecondFeatures().isEmpty()) {
                        for (SearchFilterFeature subFeature : featureS.getSecondFeatures()) {
                            modifiedConditions.bedTypes.add(subFeature.getKsearchValue());
                        }
                        modifiedConditions.bedTypes.remove(sKey);
                    }
                }
            }
        }

        return modifiedConditions;
    }

    public static List<SearchFilter> getFilters(boolean isDateSelected, PageName pageName) {
        List<SearchFilter> filters = null;
        switch (pageName) {
            case PLAN_LIST:
                // The App list is returned as is, so a null list there gives null here, which
                // buildFeatureMap turns into an empty map.
                filters = isDateSelected ? App.planListDatedFilters : App.planListUndatedFilters;
                break;
            case PLAN_DETAIL:
                filters = isDateSelected ? App.planDetailDatedFilters : App.planDetailUndatedFilters;
                break;
            case ROOM_LIST:
                filters = isDateSelected ? App.roomListDatedFilters : App.roomListUndatedFilters;
                break;
            case ROOM_DETAIL:
                filters = isDateSelected ? App.roomDetailDatedFilters : App.roomDetailUndatedFilters;
                break;
        }
        return filters;
    }

    public static Map<String, SearchFilterFeature> getFeatureMap(boolean isDateSelected, PageName pageName) {
        return buildFeatureMap(getFilters(isDateSelected, pageName));
    }

    private static String getTruncatedFeatureName(Context context, SearchFilterFeature featureRef) {
        // A missing feature gives null, which resolveSearchConditions reads as an unknown key. A
        // feature with an empty name gives "", so its key is kept.
        if (featureRef == null) return null;
        if (StringUtils.isNullOrEmpty(featureRef.getNfeature())) {
            return "";
        }
        // Loads the member rank from secure preferences only while App.userMemberRank is still 0.
        // Stored text that is not a number makes parseInt throw.
        if (App.userMemberRank == 0 && StringUtils.isNotNullOrEmpty(SpUtil.getSecureString(context, "userMemberRank", ""))) {
            App.userMemberRank = Integer.parseInt(SpUtil.getSecureString(context, "userMemberRank", ""));
        }
        int noCut = -1;
        if (featureRef.getNoCutShortOver() != null) {
            noCut = featureRef.getNoCutShortOver();
        }
        // A noCut below zero, including the -1 used when no limit is set, or one at least the name
        // length keeps the full name. A noCut of 0 gives just "…". Otherwise the name is cut to
        // its first noCut characters plus "…", so "Breakfast" with 5 gives "Break…".
        String featureNameLocal = noCut >= 0 && noCut < featureRef.getNfeature().length()
                ? noCut == 0 ? "…" : featureRef.getNfeature().substring(0, noCut) + "…"
                : featureRef.getNfeature();
        return featureNameLocal;
    }

    public static Map<String, SearchFilterFeature> buildFeatureMap(List<SearchFilter> filters) {
        Map<String, SearchFilterFeature> featureMap = new HashMap<>();
        if (filters == null) return featureMap;

        // Keys are search values, so a later feature with the same value replaces an earlier one.
        for (SearchFilter filter : filters) {
            if (!CollectionUtils.isEmpty(filter.getFeatures())) {
                for (SearchFilterFeature feature : filter.getFeatures()) {
                    if (!CollectionUtils.isEmpty(feature.getSecondFeatures())) {
                        for (SearchFilterFeature subFeature : feature.getSecondFeatures()) {
                            featureMap.put(subFeature.getKsearchValue(), subFeature);
                        }
                    } else {
                        featureMap.put(feature.getKsearchValue(), feature);
                    }
                    // Every top-level feature is stored under its own value after its
                    // sub-features, so resolveSearchConditions can find a parent key and expand
                    // it. The put in the else branch stores the same pair once more.
                    featureMap.put(feature.getKsearchValue(), feature);
                }
            }
        }

        return featureMap;
    }

    /**
     * Each page has a dated and an undated JSON file under SERVER_ROOT, chosen by the same page
     * and date flag as getFilters.
     */
    public static String getFilterUrl(boolean isDateSelected, PageName pageName) {
        switch (pageName) {
            case PLAN_LIST:
                return isDateSelected ? SERVER_ROOT + "Plan_List_Dated_Filter.json" : SERVER_ROOT + "Plan_List_Undated_Filter.json";
            case PLAN_DETAIL:
                return isDateSelected ? SERVER_ROOT + "Plan_Detail_Room_List_Dated_Filter.json" : SERVER_ROOT + "Plan_Detail_Room_List_Undated_Filter.json";
            case ROOM_LIST:
                return isDateSelected ? SERVER_ROOT + "Room_List_Dated_Filter.json" : SERVER_ROOT + "Room_List_Undated_Filter.json";
            case ROOM_DETAIL:
                return isDateSelected ? SERVER_ROOT + "Room_Detail_Plan_List_Dated_Filter.json" : SERVER_ROOT + "Room_Detail_Plan_List_Undated_Filter.json";
        }
        return null;
    }

}
