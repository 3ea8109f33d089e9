/*
 * A callback for a list view that can be narrowed by applying a set of search conditions.
 */
package jp.co.valvilio.travel.andro.controller;

import jp.co.valvilio.travel.andro.beans.SearchConditions;

public interface ListControl
{
    /**
     * 絞込開始
     */
    public void applySearchConditions(SearchConditions searchFilters);
}
