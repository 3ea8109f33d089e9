/*
 * Picks which search-form fragment to show. The value from App.getTrvab376Option(null) chooses
 * between the New fragment classes and the older ones, and within each pair the midnight form is
 * used only when isMidnightSearch() holds. Callers get an instance from create(), may call
 * setMidnightEnabled, then call createFragment. The flag defaults to false, so without that call
 * the regular form is always returned.
 */
package jp.co.valvilio.travel.andro.fragments.factory;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import jp.co.valvilio.travel.andro.App;
import jp.co.valvilio.travel.andro.fragments.search.form.DomesticMidnightSearchFormFragment;
import jp.co.valvilio.travel.andro.fragments.search.form.DomesticMidnightSearchFormFragmentNew;
import jp.co.valvilio.travel.andro.fragments.search.form.DomesticSearchFormFragment;
import jp.co.valvilio.travel.andro.fragments.search.form.DomesticSearchFormFragmentNew;
import jp.co.valvilio.travel.andro.util.CalendarUtil;

public class SearchFormFragmentFactory {

    private boolean midnightEnabled;

    public static SearchFormFragmentFactory create() {
        return new SearchFormFragmentFactory();
    }

    public Fragment createFragment() {
        // Any value other than "A", including null, selects the New fragments.
        if (!"A".equals(App.getTrvab376Option(null))) {
            //　ホーム画面 - A/Bテストの設定が旧以外の場合
            if (isMidnightSearch()) {
                return DomesticMidnightSearchFormFragmentNew.newInstance();
            } else {
                return DomesticSearchFormFragmentNew.newInstance();
            }
        }
        //　ホーム画面 - A/Bテストの設定が旧の場合
        if (isMidnightSearch()) {
            return DomesticMidnightSearchFormFragment.newInstance();
        } else {
            return DomesticSearchFormFragment.newInstance();
        }
    }

    public boolean isMidnightSearch() {
        // Both conditions must hold; with midnightEnabled false, the clock is not consulted.
        return midnightEnabled && CalendarUtil.isBeforeFiveAM();
    }

    public void setMidnightEnabled(boolean isMidnightEnabled) {
        this.midnightEnabled = isMidnightEnabled;
    }

    public enum SearchForm {
        SEARCH_FORM_NAME("searchForm"),
        MIDNIGHT_SEARCH_FORM_NAME("midnightSearchForm"),
        DAYUSE_SEARCH_FORM_NAME("dayuseSearchForm"),
        HOTEL_SEARCH_FORM_NAME("hotelSearchForm");

        private final String name;

        SearchForm(String value) {
            name = value;
        }

        /**
         * Overloads rather than overrides Object.equals. It is true when otherName matches the
         * name of any constant, not only this one; for example,
         * SEARCH_FORM_NAME.equals("hotelSearchForm") is true.
         */
        public boolean equals(String otherName) {
            boolean result = false;
            for (SearchForm form : SearchForm.values()) {
                if (TextUtils.equals(form.toString(), otherName)) {
                    result = true;
                }
            }
            return result;
        }

        public String toString() {
            return this.name;
        }
    }
}
