/*
 * Two grouping modes, by hotel or by room, each holding a fixed integer code returned by its
 * getter.
 */
package jp.co.valvilio.travel.andro.common.enums;

public enum SearchPatternType {
    GROUP_BY_HOTEL(0),
    GROUP_BY_ROOM(1);

    int searchPatternType;

    SearchPatternType(int searchPatternType) {
        this.searchPatternType = searchPatternType;
    }

    public int getSearchPatternType() {
        return this.searchPatternType;
    }
}
