/*
 * Builds and queries a three-level area tree, with areaLevel 1, 2 and 3 for middle, small and
 * detail areas. parseAreaTree turns the flat "Area" array of a response into Area objects. Each
 * parent keeps its children twice: as areaList with a code-to-position map, and as a children
 * AreaMap whose first entry is an extra area coded "empty". The other area methods walk that tree
 * by code. Prefecture names map to codes through two parallel string resources, and the member's
 * prefecture is fetched by a blocking Volley request.
 */
package jp.co.valvilio.travel.andro.util;

import android.content.Context;

import com.android.volley.toolbox.RequestFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.valvilio.api.core.BaseRequest;
import jp.co.valvilio.api.rae.memberinformation.MemberInformationClient;
import jp.co.valvilio.api.rae.memberinformation.model.GetAddressResult;
import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.App;
import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.beans.Area;
import jp.co.valvilio.travel.andro.beans.AreaMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AreaUtil {

    /**
     * Checks the middle code, then the small code under it, then the primary code under that small
     * area. An empty primaryCode is valid only when the small area has no child map, so a small
     * area with detail areas needs one of their codes.
     */
    public static boolean isValidArea(AreaMap areaMap, Area area) {

        if (!areaMap.containsCode(area.majorMiddleCode)) {
            return false;
        }
        AreaMap smallAreas = areaMap.getArea(area.majorMiddleCode).children;

        if (smallAreas == null || !smallAreas.containsCode(area.majorSmallCode)) {
            return false;
        }
        Area small = smallAreas.getArea(area.majorSmallCode);
        if (small == null) {
            return false;
        }

        if (StringUtils.isEmpty(area.primaryCode)) {
            return small.children == null;
        }
        return small.children != null && small.children.containsCode(area.primaryCode);
    }

    public static String getPrefectureCode(Context context, String prefecture) {
        // Returned when the name is not found; otherwise the code at the name's index is returned,
        // so both resource arrays must keep the same order.
        String ret = "0";
        List prefectureNameList = Arrays.asList(context.getResources().getStringArray(R.array.prefectureNameList));
        List prefectureCodeList = Arrays.asList(context.getResources().getStringArray(R.array.prefectureCodeList));
        int index = prefectureNameList.indexOf(prefecture);
        if (index >= 0) {
            ret = (String) prefectureCodeList.get(index);
        }
        return ret;
    }

    public static String getMemberPrefecture(LoginService loginService, MemberInformationClient memberInformationClient) {
        if (memberInformationClient == null) {
            // Without a client, a default one is built on each call.
            memberInformationClient =
                    MemberInformationClient.newBuilder().setDomain("https://app.example").build();
        }
        RequestFuture<GetAddressResult> future = RequestFuture.newFuture();
        // One future serves as both success and error listener. The request is keyed by the
        // logged-in user's ID and uses manual caching with a cache time of 600.
        memberInformationClient
                .getAddress(future, future)
                .setCachingStrategy(BaseRequest.CachingStrategy.MANUAL)
                .setCacheTime(600L)
                .setIdentifier(loginService.getUserId()).addToQueue(App.getRequestQueue());
        GetAddressResult getAddressResult;
        // get() blocks the calling thread with no time limit until the request finishes; any
        // exception, including a failed request, yields null.
        try {
            getAddressResult = future.get();
        } catch (Exception e) {
            return null;
        }

        return getAddressResult.getPrefecture();
    }

    /**
     * Gives "middle > small", plus a newline and the primary name when primaryCode is non-empty. A
     * level-2 area supplies the small name and a level-3 area the primary name directly; other
     * names are looked up by code, and those codes must resolve in the tree.
     */
    public static String buildAreaLabel(AreaMap areaTree, Area area, String middleCode, String smallCode, String primaryCode) {
        StringBuilder builder = new StringBuilder();
        Area middle = areaTree.getArea(middleCode);
        builder.append(middle.name);
        builder.append(" > ");

        String smallName;
        if (area.areaLevel == 2) {
            smallName = area.name;
        } else {
            smallName = middle.children.getArea(smallCode).name;
        }

        // A small name of 14 or more characters starts a new line after "middle > ".
        if (smallName.length() >= 14) {
            builder.append("\n");
        }
        builder.append(smallName);

        if (StringUtils.isNotEmpty(primaryCode)) {
            String primaryName;
            if (area.areaLevel == 3) {
                primaryName = area.name;
            } else {
                primaryName = middle.children.getArea(smallCode).children.getArea(primaryCode).name;
            }
            builder.append("\n");
            builder.append(primaryName);
        }
        return builder.toString();
    }

    /**
     * Traced case by case: expanded gives false; collapsed with a visible header gives true;
     * collapsed with a hidden header gives false when children is non-null and true when it is
     * null.
     */
    public static boolean isTerminalArea(Area area) {
        if (!area.expanded) {
            if (!area.headerVisible) {
                AreaMap children = area.children;
                if (children != null && children.size() >= 0) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * エリアを組み立てる。
     * 上位=> 下位に設定する。
     *
     * @param areaJson area response JSON
     * @param allLocal name of the entry added at the head of each small-area list
     * @param nationWideHotels name of the entry added at the head of each detail-area list
     * @return area tree
     * @throws JSONException if the response is malformed
     */
    public static AreaMap parseAreaTree(JSONObject areaJson, String allLocal, String nationWideHotels) throws JSONException {

        // Per level, a list in response order plus a code-to-position map; the maps locate a
        // parent when a finished group of children is attached.
        List<Area> middleAreas = new ArrayList<Area>();
        Map<String, Integer> indexingMiddle = new HashMap<String, Integer>();

        List<Area> smallAreas = new ArrayList<Area>();
        Map<String, Integer> indexingSmall = new HashMap<String, Integer>();

        List<Area> primaryAreas = new ArrayList<Area>();
        Map<String, Integer> indexingPrimary = new HashMap<String, Integer>();

        AreaMap parent = new AreaMap();

        JSONObject body = areaJson.getJSONObject("body");
        JSONArray areaArray = body.getJSONArray("Area");

        // Entries are expected to be grouped by middle and small class code.
        int length = areaArray.length();

        // The middle and small codes of the group being filled; a row with a different parent code
        // closes that group.
        String currentMiddle = null;
        String currentSmall = null;

        for (int i = 0; i < length; i++) {
            JSONObject area = areaArray.getJSONObject(i);

            // A row with no smallClassCode is a middle area. Later rows find it by its recorded
            // index, so middle rows must come before their children.
            if (area.isNull("smallClassCode")) {
                Area middleArea = new Area(1, area.getString("middleClassCode"), area.getString("className"));
                middleArea.topLevel = true;
                middleAreas.add(middleArea);
                indexingMiddle.put(area.getString("middleClassCode"), middleAreas.size() - 1);
            } else if (area.isNull("detailClassCode")) {
                if (StringUtils.isEmpty(currentMiddle)) {
                    currentMiddle = area.getString("middleClassCode");
                }

                if (StringUtils.isEqual(currentMiddle, area.getString("middleClassCode"))) {
                    smallAreas.add(new Area(2, area.getString("smallClassCode"), area.getString("className")));
                    indexingSmall.put(area.getString("smallClassCode"), smallAreas.size() - 1);
                } else {

                    // The middle code changed: hand the finished small list and its map to the
                    // previous middle area, then start a new group with this row.
                    int index = indexingMiddle.get(currentMiddle);
                    middleAreas.get(index).areaList = smallAreas;
                    middleAreas.get(index).indexByCode = indexingSmall;
                    smallAreas = new ArrayList<Area>();
                    indexingSmall = new HashMap<String, Integer>();

                    currentMiddle = area.getString("middleClassCode");
                    smallAreas.add(new Area(2, area.getString("smallClassCode"), area.getString("className")));
                    indexingSmall.put(area.getString("smallClassCode"), smallAreas.size() - 1);
                }
            } else {
                // On the first detail row currentSmall is still unset, so the last small group is
                // attached to its middle area here and detail grouping begins. All small rows are
                // therefore expected before any detail row.
                if (StringUtils.isEmpty(currentMiddle) || StringUtils.isEmpty(currentSmall)) {
                    int index = indexingMiddle.get(currentMiddle);

                    middleAreas.get(index).areaList = smallAreas;
                    middleAreas.get(index).indexByCode = indexingSmall;
                    currentMiddle = area.getString("middleClassCode");
                    currentSmall = area.getString("smallClassCode");

                }

                if (StringUtils.isEqual(currentMiddle, area.getString("middleClassCode")) &&
                        StringUtils.isEqual(currentSmall, area.getString("smallClassCode"))) {
                    primaryAreas.add(new Area(3, area.getString("detailClassCode"), area.getString("className")));
                    indexingPrimary.put(area.getString("detailClassCode"), primaryAreas.size() - 1);
                } else {
                    // The middle or small code changed: the finished detail list goes to the small
                    // area found through its middle area's indexByCode, then a new group starts.
                    int index = indexingMiddle.get(currentMiddle);
                    int indexSmall = middleAreas.get(index).indexByCode.get(currentSmall);
                    middleAreas.get(index).areaList.get(indexSmall).areaList = primaryAreas;
                    middleAreas.get(index).areaList.get(indexSmall).indexByCode = indexingPrimary;

                    primaryAreas = new ArrayList<Area>();
                    indexingPrimary = new HashMap<String, Integer>();

                    currentMiddle = area.getString("middleClassCode");
                    currentSmall = area.getString("smallClassCode");

                    primaryAreas.add(new Area(3, area.getString("detailClassCode"), area.getString("className")));
                    indexingPrimary.put(area.getString("detailClassCode"), primaryAreas.size() - 1);
                }
            }
        }

        // Attach the last group of detail areas.
        int index = indexingMiddle.get(currentMiddle);
        int indexSmall = middleAreas.get(index).indexByCode.get(currentSmall);
        middleAreas.get(index).areaList.get(indexSmall).areaList = primaryAreas;
        middleAreas.get(index).areaList.get(indexSmall).indexByCode = indexingPrimary;

        // One head entry per level; this same instance is added first to every small map and every
        // detail map.
        Area allSmall = new Area(2, "empty", allLocal);
        Area allPrimary = new Area(3, "empty", nationWideHotels);

        // Build the AreaMap tree from the collected lists.
        length = middleAreas.size();
        for (int i = 0; i < length; i++) {
            Area middleArea = middleAreas.get(i);

            List<Area> smallArea = middleArea.areaList;
            // Middle areas without small areas get no child map.
            if (smallArea != null && smallArea.size() > 0) {
                int smallAreaLength = middleArea.areaList.size();

                // Real count plus one for the head entry: 5 small areas give a map of 6.
                AreaMap small = new AreaMap(smallAreaLength + 1);
                small.add(allSmall);

                for (int k = 0; k < smallAreaLength; k++) {
                    Area smallAreaItem = middleArea.areaList.get(k);

                    AreaMap primary = null;
                    List<Area> primariesArea = smallAreaItem.areaList;

                    // Only small areas with detail rows get a child map; the rest keep children
                    // null, which isValidArea takes as needing no primary code.
                    if (primariesArea != null && primariesArea.size() > 0) {
                        int primariesAreaLength = smallAreaItem.areaList.size();

                        primary = new AreaMap(primariesAreaLength + 1);
                        primary.add(allPrimary);
                        for (int m = 0; m < primariesAreaLength; m++) {
                            primary.add(smallAreaItem.areaList.get(m));
                        }
                    }

                    smallAreaItem.children = primary;
                    // Only the first real area after the head entry is flagged, and at the top
                    // level only the first middle area.
                    smallAreaItem.hasHeader = k == 0;
                    small.add(smallAreaItem);
                }
                middleArea.children = small;
                middleArea.hasHeader = i == 0;
            }
            parent.add(middleArea);
        }

        return parent;
    }

    /**
     * Level 1 gives the middle area's child map, level 2 walks middle then small code, and any
     * other level gives null. The returned map includes the "empty" head entry.
     */
    public static AreaMap getChildMap(AreaMap areaTree, Area area) {
        AreaMap child = null;

        if (area.areaLevel == 1) {
            child = areaTree.getArea(area.code).children;
        } else if (area.areaLevel == 2) {
            child = areaTree.getArea(area.majorMiddleCode).children.getArea(area.majorSmallCode).children;
        }
        return child;
    }

    /**
     * Same walk as getChildMap, but returns the areaList built during parsing, which lacks the
     * "empty" head entry.
     */
    public static List<Area> getChildAreas(AreaMap areaTree, Area area) {
        List<Area> apex = null;

        if (area.areaLevel == 1) {
            apex = areaTree.getArea(area.code).areaList;
        } else if (area.areaLevel == 2) {
            apex = areaTree.getArea(area.majorMiddleCode).children.getArea(area.majorSmallCode).areaList;
        }
        return apex;
    }

    /**
     * regionID is a middle code. With an empty cityID its child areas are returned, otherwise
     * those of small area apexID under it; cityID is only tested for emptiness. The result is a
     * new ArrayList, so adding or removing items leaves the tree unchanged.
     */
    public static List<Area> getAreaList(AreaMap areaTree, String cityID, String regionID, String apexID) {
        List<Area> areaList = null;

        if (StringUtils.isEmpty(cityID)) {
            areaList = new ArrayList<Area>(areaTree.getArea(regionID).children.areas);
        } else {
            areaList = new ArrayList<Area>(areaTree.getArea(regionID).children.getArea(apexID).children.areas);
        }
        return areaList;
    }

    /**
     * Cuts up to and including the first newline, or the first " > " when there is no newline. For
     * buildAreaLabel output, "M > S" gives "S" and "M > S", newline, "P" gives "P"; text with
     * neither separator is returned unchanged.
     */
    public static String stripAreaPrefix(String areaTitle) {
        String separator =  "\n";
        if ( ! areaTitle.contains(separator)) {
            separator = " > ";
        }
        if (areaTitle.contains(separator)) {
            int i = areaTitle.indexOf(separator);
            areaTitle = areaTitle.substring(i+separator.length());
        }

        return areaTitle;
    }
}
