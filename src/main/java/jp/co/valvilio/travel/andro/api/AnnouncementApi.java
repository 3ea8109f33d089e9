/*
 * Fetches the operator's announcement feed as JSON, keeps it in a five-minute cache and turns it
 * into Announcement objects. fetchAnnouncements either restores the cache or requests the feed,
 * using a separate feed URL when debug mode is on. The parseHeader override always reports
 * success. The parseBody override merges the "announce" and "maintenance" blocks in that order.
 * markAlreadyRead then sets each read flag from a comma-separated list kept in SharedPreferences
 * and writes back a pruned list.
 */
package jp.co.valvilio.travel.andro.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.api.base.ApiBase;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.Announcement;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;
import jp.co.valvilio.travel.andro.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 運営からのお知らせを取得
 *
 */
public class AnnouncementApi extends ApiBase<List<Announcement>> {

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     */
    public AnnouncementApi(Context context) {
        super(context);
        // Assigned after super(context) runs, so these per-API cache settings are the ones in
        // place afterwards; 5 * 60 * 1000 gives 300000 ms.
        cacheFileName = "announcement.json";
        cacheTimeMillis = 5 * 60 * 1000; // 5分キャッシュ
    }

    /**
     * 既読状態のお知らせにはフラグを立てる
     *
     * @param announcements お知らせ一覧
     */
    private void markAlreadyRead(List<Announcement> announcements) {
        SharedPreferences preferences = this.context.getSharedPreferences("ANNOUNCE_PREFERENCE_KEY", Context.MODE_PRIVATE);
        String alreadyReadString = preferences.getString("ANNOUNCE_ALREADY_READ_LIST", "");
        List<String> alreadyRead = Arrays.asList(alreadyReadString.split(","));
        // readList collects only IDs that appear in the current feed, so writing it back below
        // drops IDs of announcements no longer served and keeps those still shown.
        List<String> readList = new ArrayList<String>();

        for (Announcement announcement : announcements) {
            String searchText = announcement.getSearchText();

            // Matching uses getSearchText exactly as stored; this method only reads and prunes the
            // list and never adds a new ID.
            if (alreadyRead.contains(searchText)) {
                announcement.read = true;
                readList.add(searchText);
            }
        }

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("ANNOUNCE_ALREADY_READ_LIST", StringUtils.joinWithSeparator(readList, ","));
        // apply() commits asynchronously, so the pruned list may not be on disk yet when this
        // method returns.
        editor.apply();
    }

    /**
     * Reads one named array from the body and keeps each entry whose target list contains
     * "android" in any letter case; throws JSONException if the block or a required key (target,
     * date, title, url) is missing.
     */
    private List<Announcement> parseAnnouncements(JSONObject jsonBody, String blockName, String headerText) throws JSONException {
        ArrayList<Announcement> result = new ArrayList<Announcement>();

        JSONArray ja = jsonBody.getJSONArray(blockName);

        int count = ja.length();
        for (int i = 0; i < count; i++) {
            JSONObject jo = ja.getJSONObject(i);

            JSONArray targets = jo.getJSONArray("target");
            int len2 = targets.length();
            for (int j = 0; j < len2; j++) {
                if (targets.getString(j).equalsIgnoreCase("android")) {
                    // Only the first kept entry of this block gets headerText, so the list shows
                    // one section header per block. For example, three Android entries get
                    // headerText, null and null.
                    String array_header_text = result.size() == 0 ? headerText : null;
                    Announcement announcement = new Announcement(array_header_text,
                            jo.getString("date"), jo.getString("title"), jo.getString("url"));
                    result.add(announcement);
                    // Stops scanning targets so that an entry listing "android" twice is added
                    // only once.
                    break;
                }
            }
        }

        return result;
    }

    @Override
    protected void parseBody() throws JSONException {
        List<Announcement> result = new ArrayList<Announcement>();
        Resources res = context.getResources();

        // Announce entries come first with an empty header, then maintenance entries headed by the
        // localized maintenance title; this order is the order of the returned list.
        result.addAll(parseAnnouncements(this.jsonBody, "announce", ""));

        result.addAll(parseAnnouncements(this.jsonBody, "maintenance", res.getString(R.string.announcementHeaderMaintenance)));

        // Check stored Preferences to find already-read announcements
        markAlreadyRead(result);

        this.data = result;
    }

    @Override
    protected void parseHeader() {
        // ヘッダはエラー時なければ正常
        this.status = ApiResponseType.SUCCESS.getResponseStatus();
        this.maintenance = ApiResponseType.MAINTENANCE.equals(status);
    }

    public ApiResponse<List<Announcement>> fetchAnnouncements() {
        ApiResponse<List<Announcement>> result
                = new ApiResponse<List<Announcement>>();
        // キャッシュ有効期間内であれば再利用
        boolean flgNeedSaveCache = false;
        // On a cache hit the result is marked as restored and carries the data field as it stands,
        // and the cache is not rewritten.
        if (loadCache()) {
            result.setRestoreSuccess();
            result.setData((List<Announcement>) data);
        } else {
            // 取得したデータをキャッシュする
            flgNeedSaveCache = true;

            // Announcement API URL
            String url = "https://static.example/share/master/js/app_information.js";

            // In debug mode, use the dev server URL
            if (this.debugManager.isDebugEnabled()) {
                url = "https://static.example/share/master/js/app_information_dev.js";
            }

            result = requestWithUrl(url);

            // Checks the instance status set during parsing, not result; on failure it returns
            // before writeCache, so a failed fetch never overwrites the cache.
            if (!ApiResponseType.SUCCESS.equals(this.status)) {
                return result;
            }
        }

        // キャッシュを保存
        if (flgNeedSaveCache) {
            writeCache();
        }

        return result;
    }

}
