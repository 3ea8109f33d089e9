/*
 * Fetches topic themes for one hotel in one of three shapes: a summary list, thumbnails with
 * journal entries, or a single theme with its topics. setThemeType picks the shape and must be
 * called before fetchThemes, because buildUrl and parseBody both read themeType and singleTheme.
 * fetchThemes builds the URL, runs requestWithUrl, and returns the list that the parseBody
 * override built on success or restore; otherwise it returns null.
 */
package jp.co.valvilio.travel.andro.api.hotel;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.api.base.ApiBase;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.hotel.TopicDetail;
import jp.co.valvilio.travel.andro.beans.hotel.TopicTheme;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;
import jp.co.valvilio.travel.andro.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * Gets list of topic themes. Provides summary of all topics, or details of a particular theme,
 * based on "theme type" which is "summary", "thumbnails" or a theme id
 * </p>
 *
 */
public class GetTopicThemeApi extends ApiBase<List<TopicTheme>> {
    private String themeType = "summary"; //"summary", "thumbnails" or a numeric theme no.
    /**
     * The flag is set only by setThemeType and is read by both URL building and parsing.
     */
    private boolean singleTheme; //set to true for single theme details

    public GetTopicThemeApi(Context context) {
        super(context);
    }

    private String buildUrl(String hotelNo) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("https");
        builder.authority("api.booking-service.example");

        // The theme type is the last path segment; for example, hotel 5 with type 12 gives
        // /travel/hotel-topic-api/hotels/5/themes/12.
        String path = "/travel/hotel-topic-api/hotels/"+ hotelNo +"/themes/"+ themeType;
        builder.path(path);
        builder.appendQueryParameter("publicStatusTarget", "public");
        // A single theme gets three separate effective-period filters, while list shapes get one
        // combined filter.
        if (singleTheme) {
            builder.appendQueryParameter("planRoomEffectivePeriod", "true");
            builder.appendQueryParameter("themeEffectivePeriod", "true");
            builder.appendQueryParameter("topicEffectivePeriod", "true");
        } else {
            builder.appendQueryParameter("effectivePeriod", "true");
        }
        return builder.toString();
    }

    public void setThemeType(String themeType) {
        this.themeType = themeType;
        // An all-digit type such as "12" switches to single-theme mode. A non-numeric type leaves
        // the flag unchanged.
        if (StringUtils.isNotEmptyDigitsOnly(themeType)) {
            singleTheme = true;
        }
    }

    @Override
    protected void parseBody() throws JSONException {
        List<TopicTheme> themes = new ArrayList<>();
        Gson gson = new Gson();

        if (singleTheme) {
            // A missing "theme" object yields an empty list rather than an error.
            JSONObject themeObject = getJsonBody().optJSONObject("theme");
            if (themeObject != null) {
                //returns theme details with the topics in the theme
                TopicTheme theme = gson.fromJson(themeObject.toString(), TopicTheme.class);
                JSONArray topicList = themeObject.optJSONArray("topicList");
                if (topicList != null && topicList.length() > 0) {
                    List<TopicDetail> topics = new ArrayList<>();
                    for (int i = 0; i < topicList.length(); i++) {
                        // Each topicList element wraps its topic under a "topic" key; a missing
                        // key throws JSONException.
                        JSONObject topicObject = topicList.getJSONObject(i).getJSONObject("topic");
                        TopicDetail topic = gson.fromJson(topicObject.toString(), TopicDetail.class);
                        topics.add(topic);
                    }
                    // Details are set only when the topic list is non-empty.
                    theme.setDetails(topics);
                }
                themes.add(theme);
            }
        } else {
            //returns list of theme summaries
            JSONArray themeList = null;
            JSONArray journals = null;

            // Only "thumbnails" reads the journals array as well; the other summary types read
            // "themeList".
            if (themeType.equals("thumbnails")) {
                themeList = getJsonBody().optJSONArray("thumbnailList");
                journals = getJsonBody().optJSONArray("journals");
            } else {
                themeList = getJsonBody().optJSONArray("themeList");
            }
            // Journal entries are added before the themes, so they come first in the returned
            // list.
            if (journals != null && journals.length() > 0) {
                for (int i = 0; i < journals.length(); i++) {
                    TopicTheme theme = new TopicTheme();
                    JSONObject info = journals.getJSONObject(i);
                    theme.thumbnailUrl = info.optString("thumbnail");

                    // The first journal gets the bare label, and each later one gets its 1-based
                    // number; for example, index 1 becomes the label followed by " 2".
                    String title = context.getString(R.string.articleMenuLabel);
                    if (i > 0) {
                        title += " ";
                        title += i + 1;
                    }
                    theme.setTitle(title);
                    // The journal's "id" is kept in the subtitle field.
                    theme.setSubtitle(info.optString("id"));
                    themes.add(theme);
                }
            }
            if (themeList != null && themeList.length() > 0) {
                for (int i = 0; i < themeList.length(); i++) {
                    JSONObject parent = themeList.optJSONObject(i);
                    TopicTheme theme = gson.fromJson(parent.toString(), TopicTheme.class);
                    themes.add(theme);
                }
            }
        }
        this.data = themes;
    }

    @Override
    protected void parseHeader() {
        // The header is not inspected; this hook always reports success.
        status = ApiResponseType.SUCCESS.getResponseStatus();
    }

    /**
     * Gets the topic themes for the given hotel
     * Returns list of themes if success, null if not success.
     */
    public List<TopicTheme> fetchThemes(String hotelNo) {
        String url = buildUrl(hotelNo);
        ApiResponse<List<TopicTheme>> apiResponse = requestWithUrl(url);
        return apiResponse.isSuccessOrRestored() ? apiResponse.getData() : null;
    }
}
