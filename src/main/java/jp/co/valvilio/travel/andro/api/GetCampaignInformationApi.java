/*
 * Requests campaign information for a caller-supplied request string and maps the JSON reply onto
 * CampaignInformation with Gson. parseHeader always reports success, so the outcome rests on the
 * request itself. parseBody replaces an empty branoNex object with null.
 */
package jp.co.valvilio.travel.andro.api;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;

import jp.co.valvilio.travel.andro.api.base.ApiBase;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.point.CampaignInformation;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;

import org.json.JSONObject;

/**
 * キャンペーンとモバイル会員宣言情報の取得
 */
public class GetCampaignInformationApi extends ApiBase<CampaignInformation> {

    /**
     * @see ApiBase#ApiBase(android.content.Context)
     */
    public GetCampaignInformationApi(Context context) {
        super(context);
    }

    /**
     * URLの生成
     *
     * @return CampaignInformation URI
     */
    private String buildUri(String requestString) {
        // Builds an https URL on a fixed host and path; appendQueryParameter encodes
        // requestString, so callers pass it unescaped.
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("https");
        builder.authority("api.example");
        builder.path("/app/cp");
        builder.appendQueryParameter("requestString", requestString);

        return builder.toString();
    }

    @Override
    protected void parseBody() {
        Gson gson = new Gson();
        CampaignInformation campaignInformation = gson.fromJson(jsonBody.toString(),
                CampaignInformation.class);
        // optJSONObject returns null when branoNex is absent or not an object, which leaves Gson's
        // mapping as it is; an empty object becomes null so callers need to test only one value.
        JSONObject jsonObject = jsonBody.optJSONObject("branoNex");
        if (jsonObject != null) {
            //bonusProgramが"{}"の時は強制的にnullをセットする
            if ("{}".equals(jsonObject.toString())) {
                campaignInformation.setBranoNex(null);
            }
        }
        data = campaignInformation;
    }

    @Override
    protected void parseHeader() {
        this.status = ApiResponseType.SUCCESS.getResponseStatus();
    }

    /**
     * 会員情報をもとにキャンペーン/宣言情報を取得する
     *
     * @param requestString リクエスト文字列
     * @return キャンペーン/宣言情報
     */
    public ApiResponse<CampaignInformation> fetchCampaignInformation(String requestString) {
        ApiResponse<CampaignInformation> result;
        result = requestWithUrl(buildUri(requestString));

        if (result.isSuccessOrRestored()) {
            return result;
        }

        return result;
    }

}
