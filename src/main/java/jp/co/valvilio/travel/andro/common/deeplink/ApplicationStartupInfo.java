/*
 * Parses a startup Uri once, in the constructor, into a target hotel screen, a hotel id, a keyword
 * and search conditions. The scheme and host decide the link kind: search, hotel or keyword.
 * isValid applies per-kind rules to the parsed values. The getters for pager index, keyword and
 * conditions return null unless it passes, and getSearchConditions also runs the conditions
 * through SearchConditionsValidator, choosing the check by link kind and screen.
 */
package jp.co.valvilio.travel.andro.common.deeplink;

import android.net.Uri;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.validator.SearchConditionsValidator;
import jp.co.valvilio.travel.andro.common.enums.HotelPagerIndex;
import jp.co.valvilio.travel.andro.common.enums.QueryKeys;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class ApplicationStartupInfo {
    private Uri uri;
    /**
     * Kept as given and only handed back by getOriginalUri; no parsing reads it.
     */
    private Uri originalUri;
    /**
     * Null when the path matches none of the hotel screen patterns.
     */
    private HotelPagerIndex pagerIndex;
    private SearchConditions searchConditions;
    private String extraInfo;
    private String hotelId;
    private String searchKeyword;

    public ApplicationStartupInfo(Uri uri, Uri originalUri) {
        this.uri = uri;
        this.originalUri = originalUri;
        // Each of these parsers reads the uri field, so it must be assigned first, as above.
        this.pagerIndex = resolvePagerIndex();
        this.hotelId = parseHotelId();
        this.searchKeyword = parseKeyword();
        this.searchConditions = SearchConditionsUtil.fromUri(uri);
    }

    /**
     * Takes the first path segment when it is all digits: "/12345/plan" gives "12345", while
     * "/abc/12345" gives null. The pattern is anchored at both ends, so the loop matches at most
     * once.
     */
    private String parseHotelId() {
        String path = uri.getPath();
        Pattern pattern = Pattern.compile("^/([0-9]+)(/.*)?$");
        Matcher matcher = pattern.matcher(path);
        String result = null;
        while (matcher.find()) {
            result = matcher.group(1);
        }
        return result;
    }

    private String parseKeyword() {
        return uri.getQueryParameter(QueryKeys.KEYWORD_SEARCH_QUERY.query);
    }

    /**
     * Maps "/<digits>/<screen>", with an optional trailing slash, to a screen, so "/123/map/"
     * gives HotelMap; HotelRoomList is never produced here.
     */
    private HotelPagerIndex resolvePagerIndex() {
        String path = uri.getPath();
        if (path.matches("^/[0-9]+/top/?$")) {
            return HotelPagerIndex.HotelTop;
        } else if (path.matches("^/[0-9]+/planlist/?$")) {
            return HotelPagerIndex.HotelPlanList;
        } else if (path.matches("^/[0-9]+/plan/?$")) {
            return HotelPagerIndex.HotelPlanDetail;
        } else if (path.matches("^/[0-9]+/map/?$")) {
            return HotelPagerIndex.HotelMap;
        } else if (path.matches("^/[0-9]+/gallery/?$")) {
            return HotelPagerIndex.HotelGallery;
        } else if (path.matches("^/[0-9]+/review/?$")) {
            return HotelPagerIndex.HotelReview;
        } else {
            return null;
        }
    }

    private boolean isSupportedLink() {
        return isSearchLink() || isHotelLink() || isKeywordLink();
    }

    /**
     * Returns the given conditions when they pass the check chosen by link kind, else null: search
     * links need validateForList, hotel links need a hotel id plus validateForFilter on plan
     * detail or validateForSqueezeFilter on plan list, and any other screen yields null.
     */
    private SearchConditions validateConditions(SearchConditions conditions) {
        SearchConditionsValidator validator = new SearchConditionsValidator(searchConditions);
        if (isSearchLink() && validator.validateForList()) {
            return conditions;
        }
        if (isHotelLink() && StringUtils.isNotEmpty(hotelId)) {
            // When reached through getSearchConditions, pagerIndex is non-null here, because
            // isValid returns false for hotel links without one.
            switch (pagerIndex) {
                case HotelPlanDetail:
                    if (validator.validateForFilter()) {
                        return conditions;
                    }
                    break;
                case HotelPlanList:
                    if (validator.validateForSqueezeFilter()) {
                        return conditions;
                    }
                    break;
            }
        }
        return null;
    }

    /** The link's plan code (its f_camp_id parameter, as SearchConditionsUtil reads it). */
    public String getPlanId() {
        return uri.getQueryParameter(QueryKeys.PLAN_ID.query);
    }

    /** The link's room code (its f_syu parameter). */
    public String getRoomId() {
        return uri.getQueryParameter(QueryKeys.ROOM_CLASS.query);
    }

    public String getHotelId() {
        return hotelId;
    }

    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }

    /**
     * Gated on isValid, like getSearchKeyword and getSearchConditions; getHotelId and getUri are
     * not.
     */
    public HotelPagerIndex getPagerIndex() {
        if (isValid()) {
            return pagerIndex;
        }
        return null;
    }

    public String getSearchKeyword() {
        if (isValid()) {
            return searchKeyword;
        }
        return null;
    }

    /**
     * Reads the parsed conditions, unlike getPlanId, which re-reads the raw query parameter; no
     * validity check is applied.
     */
    public String getPrimaryCondition() {
        return searchConditions.planId;
    }

    public Uri getOriginalUri() {
        return originalUri;
    }

    public String getSecondaryCondition() {
        return searchConditions.roomClass;
    }

    public SearchConditions getSearchConditions() {
        if (isValid()) {
            return validateConditions(searchConditions);
        }
        return null;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public Uri getUri() {
        return uri;
    }

    /**
     * Search links need stay dates, all three area codes and a passing list validation; hotel
     * links need a recognised screen and a hotel id, plus a plan id or room class on plan detail;
     * keyword links need a non-empty keyword.
     */
    public boolean isValid() {
        boolean result = false;
        if (isSupportedLink()) {
            if (isSearchLink()) {
                if (!SearchConditionsUtil.hasStayDates(searchConditions)
                        || !StringUtils.isNotEmpty(searchConditions.largeAreaCode)
                        || !StringUtils.isNotEmpty(searchConditions.middleAreaCode)
                        || !StringUtils.isNotEmpty(searchConditions.smallAreaCode)
                        || validateConditions(searchConditions) == null) {
                    result = false;
                } else {
                    result = true;
                }
            } else if (isHotelLink()) {
                // Checked before the switch, since switching on a null enum throws
                // NullPointerException.
                if (pagerIndex == null) {
                    return false;
                }
                switch (pagerIndex) {
                    case HotelPlanDetail:
                        // Fails when the hotel id is empty or when the plan id and room class are
                        // both empty; either one of the two is enough.
                        if (!StringUtils.isNotEmpty(hotelId) || (!StringUtils.isNotEmpty(searchConditions.planId) && !StringUtils.isNotEmpty(searchConditions.roomClass))) {
                            result = false;
                        } else {
                            result = true;
                        }
                        break;
                    default:
                        return StringUtils.isNotEmpty(hotelId);
                }

            } else {
                // Only keyword links reach here, since isSupportedLink has ruled out every other
                // kind.
                return StringUtils.isNotEmpty(searchKeyword);
            }
        } else {
            result = true;
        }

        return result;
    }

    /**
     * Scheme and host are compared case-sensitively with String.equals.
     */
    public boolean isSearchLink() {
        return uri.getScheme().equals("rakutentravel") && uri.getHost().equals("search");
    }

    public boolean isHotelLink() {
        return uri.getScheme().equals("rakutentravel") && uri.getHost().equals("hotel");
    }

    public boolean isKeywordLink() {
        return uri.getScheme().equals("rakutentravel") && uri.getHost().equals("keyword");
    }
}
