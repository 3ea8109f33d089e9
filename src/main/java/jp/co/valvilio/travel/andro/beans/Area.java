/*
 * Describes one node of a region tree: a level, a code, a name, optional child areas, and header
 * and expansion flags for display. The two fuller constructors mark level-1 areas as topLevel. The
 * last constructor derives the code from the primary code or the small-area code and creates an
 * empty child map. getDisplayName can prefix the header name.
 */
package jp.co.valvilio.travel.andro.beans;

import java.util.List;
import java.util.Map;

import jp.co.valvilio.travel.andro.util.StringUtils;

/**
 * 地域エリア。 大、中、小エリアに分けて持つ。
 */
public class Area {

    /**
     * Level number; the value 1 sets topLevel in the two fuller constructors.
     */
    public int areaLevel;
    /** The code an area row stands for in the area tree (set by AreaTreeListAdapter, read by the area list). */
    public String label;
    public String code;             // インデックス用の地域コード
    public String name;             // 地域名
    public AreaMap children;

    public boolean majorArea = false;       // メイン地域フラグ
    public boolean topLevel = false;
    public String majorMiddleCode;  // メイン都道府県コード
    public String majorSmallCode;   // メイン市区町村コード
    public String primaryCode;      // 表示名、リクエストに使うコード
    public String headerName;       // ヘッダー名
    public boolean headerVisible = false;   // ヘッダー表示フラグ
    public boolean expanded = false;        // 展開フラグ
    public boolean hasHeader = false;       // ヘッダーあり
    public List<Area> areaList;
    public Map<String, Integer> indexByCode;
    public String subName;
    public String description;

    public Area(String name) {
        this.name = name;
    }

    public Area(int areaLevel, String code, String name) {
        this.areaLevel = areaLevel;
        this.code = code;
        this.name = name;
    }

    /**
     * Only the last constructor creates children; toString also accepts it being null.
     */
    public Area(int areaLevel, String code, String name, boolean majorArea, String majorMiddleCode, String majorSmallCode, boolean hasHeader) {
        this.areaLevel = areaLevel;
        this.code = code;
        this.name = name;
        this.majorArea = majorArea;
        this.majorMiddleCode = majorMiddleCode;
        this.majorSmallCode = majorSmallCode;
        this.hasHeader = hasHeader;

        // Only level 1 is flagged; for any other level, topLevel keeps its false default.
        if (areaLevel == 1)
            this.topLevel = true;
    }

    public Area(int areaLevel, String name, String headerName, String majorMiddleCode, String majorSmallCode, String primaryCode, boolean headerVisible, boolean hasHeader) {
        this.areaLevel = areaLevel;
        this.name = name;
        this.headerName = headerName;
        this.majorMiddleCode = majorMiddleCode;
        this.majorSmallCode = majorSmallCode;
        this.primaryCode = primaryCode;
        // The index code prefers primaryCode and falls back to majorSmallCode when primaryCode is
        // null or empty; e.g. primaryCode "" and majorSmallCode "S1" give code "S1".
        if (StringUtils.isNotNullOrEmpty(primaryCode)) {
            this.code = this.primaryCode;
        } else {
            this.code = this.majorSmallCode;
        }
        this.headerVisible = headerVisible;
        this.hasHeader = hasHeader;

        this.children = new AreaMap();

        if (areaLevel == 1)
            this.topLevel = true;
    }

    /**
     * Adds the header name in parentheses only when headerVisible is set and headerName is
     * non-empty; e.g. header "H" and name "N" give "(H) N", otherwise just "N".
     */
    public String getDisplayName() {
        String areaName = this.name;
        if (this.headerVisible && !StringUtils.isNullOrEmpty(this.headerName)) {
            areaName = "(" + this.headerName + ") " + this.name;
        }

        return areaName;
    }

    @Override
    public String toString() {
        return "Area [areaLevel=" + areaLevel + ", code=" + code + ", name=" + name
                + ", children=" + (children == null ? 0 : children.size()) + ", isMajorArea=" + majorArea
                + ", majorMiddleCode=" + majorMiddleCode + ", majorSmallCode=" + majorSmallCode
                + ", hasHeader=" + hasHeader + "]";
    }
}
