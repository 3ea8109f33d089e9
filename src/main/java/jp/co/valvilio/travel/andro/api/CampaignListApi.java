/*
 * Loads campaign banner JSON for one of three banner units and turns it into CampaignInfo items.
 * fetchCampaigns records the unit, picks its production or debug URL and requests it. parseHeader
 * always reports success, and parseBody keeps only entries targeted at "app" whose optional
 * start/end period allows them now. When an entry has no image, buildImageUrl derives one from the
 * entry's link, the shared imgPath and the unit's width and height, so the unit must be stored
 * before the request.
 */
package jp.co.valvilio.travel.andro.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.valvilio.travel.andro.api.base.ApiBase;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.CampaignInfo;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;
import jp.co.valvilio.travel.andro.util.DateUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * キャンペーンバナー情報を取得する.
 */
public class CampaignListApi extends ApiBase<List<CampaignInfo>> {

    /**
     * Each unit carries a code, production and debug JSON URLs, and a banner size; the constructor
     * takes height before width, so UNIT_A is 214 high and 300 wide.
     */
    public enum CampaignUnit {
        UNIT_A(0,
                "https://static.example/smart/campaign/campaign.unitA.json",
                "https://static.example/smart/campaign/campaign.unitA_dev.json",
                214, 300),

        UNIT_B(1,
                "https://static.example/smart/campaign/campaign.unitB.json",
                "https://static.example/smart/campaign/campaign.unitB_dev.json",
                162, 290),

        UNIT_C(2,
                "https://static.example/smart/campaign/campaign.unitC.json",
                "https://static.example/smart/campaign/campaign.unitC_dev.json",
                162, 290);

        int code;
        String url;
        String debugUrl;
        int height;
        int width;

        CampaignUnit(int code, String url, String debugUrl, int height, int width) {
            this.code = code;
            this.url = url;
            this.debugUrl = debugUrl;
            this.height = height;
            this.width = width;
        }

        public int getCode() {
            return this.code;
        }
    }

    /**
     * オンメモリで保持するユニット情報
     */
    private CampaignUnit unit;

    /**
     * コンストラクタ.
     *
     * @param context コンテキスト
     */
    public CampaignListApi(Context context) {
        super(context);
    }

    /**
     * @see ApiBase#parseBody()
     */
    @Override
    protected void parseBody() throws JSONException {
        List<CampaignInfo> list = new ArrayList<CampaignInfo>();

        String path = this.getJsonBody().getString("imgPath");
        JSONArray campaign = this.getJsonBody().getJSONArray("campaign");

        // If the campaign array is empty, nothing is added and data becomes an empty list rather
        // than null.
        if (path != null && campaign != null && campaign.length() > 0) {
            for (int i = 0, count = campaign.length(); i < count; i++) {
                JSONObject campaignData = campaign.getJSONObject(i);
                JSONArray targets = campaignData.getJSONArray("target");

                boolean published = false;

                for (int j = 0, size = targets.length(); j < size; j++) {
                    // Targets are trimmed and then compared case-sensitively, so " app" counts but
                    // "App" does not.
                    if ("app".equals(targets.getString(j).trim())) {
                        published = true;
                        break;
                    }
                }

                String start = null;
                if (campaignData.has("start")) {
                    start = campaignData.getString("start");
                }

                String end = null;
                if (campaignData.has("end")) {
                    end = campaignData.getString("end");
                }

                String title = campaignData.getString("title");
                String description = campaignData.getString("description");
                String src = null;

                if (campaignData.has("img")) {
                    src = campaignData.getString("img").trim();
                }

                String url = campaignData.getString("url").trim();

                String extension;
                // A missing ext defaults to png; an ext that is present but blank passes through
                // here, and buildImageUrl falls back to png for it.
                if (campaignData.has("ext")) {
                    extension = campaignData.getString("ext").trim();
                } else {
                    extension = "png";
                }

                // 画像ファイル名は空の場合、自動的に構築
                if (StringUtils.isNullOrEmpty(src)) {
                    // Used only when img is absent or empty; the entry's link URL, not the JSON
                    // URL, is the base of the derived image path.
                    src = buildImageUrl(url, path, extension);
                }

                // Entries whose src is still empty are skipped; CampaignInfo is built before the
                // target check but is added only when published.
                if (StringUtils.isNotEmpty(src)) {
                    // スマホ用のキャンペーンのみ
                    CampaignInfo ad = new CampaignInfo(title, description, src, url);

                    if (published) {
                        // If both dates are set but the range check fails, no later branch matches
                        // and the entry is dropped; every branch parses the dates with the pattern
                        // yyyy/MM/dd HH:mm:ss.
                        if (start != null && end != null && DateUtil.isWithinRange(start, end, "yyyy/MM/dd HH:mm:ss")) {
                            // キャンペーン期間内のもの
                            list.add(ad);
                        } else if (start != null && end == null && DateUtil.isInPastFormatted(start, "yyyy/MM/dd HH:mm:ss")) {
                            // 開始日のみ設定の場合、開始日を過ぎたもの
                            list.add(ad);
                        } else if (start == null && end != null && DateUtil.isInFutureFormatted(end, "yyyy/MM/dd HH:mm:ss")) {
                            // 終了日のみ設定の場合、終了日を過ぎていないもの
                            list.add(ad);
                        } else if (start == null && end == null) {
                            // 期間なしのもの
                            list.add(ad);
                        }
                    }

                }
            }
        }

        this.data = list;
    }

    /**
     * @see ApiBase#parseHeader()
     */
    @Override
    protected void parseHeader() {
        // バナー情報JSONにステータスはないのでヘッダはエラー時なければ正常
        this.status = ApiResponseType.SUCCESS.getResponseStatus();
        this.maintenance = ApiResponseType.MAINTENANCE.equals(status);
    }

    /**
     * Joins the link URL and imgPath with exactly one slash between them, then appends the unit's
     * width, an underscore, its height and the extension. It reads the unit field, so it needs
     * fetchCampaigns to have stored a unit. For UNIT_B, url a/ with imgPath /b and url a with
     * imgPath b both give a/b290_162.png.
     */
    private String buildImageUrl(String url, String imgPath, String ext) {
        StringBuilder builder = new StringBuilder();
        Matcher urlMatch = Pattern.compile("/$").matcher(url);
        Matcher imgMatch = Pattern.compile("^/").matcher(imgPath);

        boolean urlEnd = urlMatch.find();
        boolean imgStart = imgMatch.find();

        if (urlEnd && imgStart) {
            // urlが / で終わっている場合は 画像ファイルパスの先頭の/を削除
            imgPath = imgPath.substring(1, imgPath.length());
        } else if (!urlEnd && !imgStart) {
            // urlが / で終わっておらず、かつ、
            //  画像ファイルパスの先頭に/がない場合は先頭に/を追加
            imgPath = "/" + imgPath;
        }

        // Repeats the png default because a blank ext read from the JSON reaches this point.
        if (StringUtils.isEmpty(ext)) {
            ext = "png";
        }

        builder.append(url)
                .append(imgPath)
                .append(unit.width)
                .append("_")
                .append(unit.height)
                .append(".")
                .append(ext);

        return builder.toString();
    }

    /**
     * キャッシュリクエストの制限を解除する
     */
    @Override
    public boolean clearCache() {
        return false;
    }

    /**
     * バナー情報を取得.
     * @param unit 取得するキャンペーンバナーユニットのコード
     * @return バナー情報のリスト
     */
    public List<CampaignInfo> fetchCampaigns(final CampaignUnit unit) {
        List<CampaignInfo> result = new ArrayList<CampaignInfo>();
        // Must be set before requestWithUrl, because buildImageUrl, reached from parseBody, reads
        // this unit's width and height.
        this.unit = unit;
        ApiResponse<List<CampaignInfo>> response = new ApiResponse<List<CampaignInfo>>();
        String url;

        url = unit.url;

        // 開発環境ではdebug用のURLを参照する
        if (debugManager.isDebugEnabled()) {
            url = unit.debugUrl;
        }

        response = requestWithUrl(url);

        // A failed request returns the empty list created above, never null.
        if (!response.isSuccessOrRestored()) {
            return result;
        }

        result = response.getData();

        return result;
    }
}
