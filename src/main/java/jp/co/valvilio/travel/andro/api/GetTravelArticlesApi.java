/*
 * Fetches one travel article from a URL built from a caller's template. buildUrl fills the
 * placeholders: a start timestamp two years back, the hotel number and a prefecture code.
 * parseBody turns the raw body into an Article with Gson, and parseHeader always reports success.
 */
package jp.co.valvilio.travel.andro.api;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.Calendar;

import jp.co.valvilio.travel.andro.api.base.ApiBase;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.hotel.Article;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;
import jp.co.valvilio.travel.andro.util.TaxonomyUtils;

public class GetTravelArticlesApi extends ApiBase<Article> {
    public GetTravelArticlesApi(final Context context) {
        super(context);
    }

    /**
     * Returns midnight local time exactly two years before today, in whole seconds since the
     * epoch; dividing by 1000 turns milliseconds into seconds.
     */
    private long getStartTimestamp() {
        final Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, -2);
        startDate.set(Calendar.HOUR_OF_DAY, 0);
        startDate.set(Calendar.MINUTE, 0);
        startDate.set(Calendar.SECOND, 0);
        startDate.set(Calendar.MILLISECOND, 0);
        return startDate.getTimeInMillis() / 1000;
    }

    private String buildUrl(final String templateUrl, final String hotelNo, final String prefecture) {
        // String.replace substitutes every occurrence of the placeholder.
        String url = templateUrl.replace("<timestamp>", String.valueOf(getStartTimestamp()));

        // An empty or null hotel number leaves the <hotel_no> placeholder in the URL.
        if (!TextUtils.isEmpty(hotelNo)) {
            url = url.replace("<hotel_no>", hotelNo);
        }
        if (!TextUtils.isEmpty(prefecture)) {
            final String prefectureRegionCode = TaxonomyUtils.getPrefectureCode(prefecture);
            // When TaxonomyUtils finds no code for the prefecture, <pref_code> stays in the URL as
            // well.
            if (!TextUtils.isEmpty(prefectureRegionCode)) {
                url = url.replace("<pref_code>", prefectureRegionCode);
            }
        }

        return Uri.parse(url).buildUpon().build().toString();
    }

    @Override
    protected void parseBody() {
        Gson gson = new Gson();
        // Reads rawBody directly rather than jsonBody; malformed JSON makes Gson throw its
        // unchecked JsonSyntaxException.
        data = gson.fromJson(rawBody, Article.class);
    }

    @Override
    protected void parseHeader() {
        status = ApiResponseType.SUCCESS.getResponseStatus();
    }

    public ApiResponse<Article> fetchArticle(final String templateUrl, final String hotelNo, final String prefecture) {
        final String url = buildUrl(templateUrl, hotelNo, prefecture);
        return requestWithUrl(url);
    }
}
