package jp.co.valvilio.travel.andro.common.enums;

import jp.co.valvilio.travel.andro.util.StringUtils;

/**
 *
 * The ApiResponseType. APIから受け取ったリスポンスが保存されます。
 *
 */
public enum ApiResponseType {

    /**
     * The Success. サーバーはリクエストに対して正常応答を返すときの定数です。
     */
    SUCCESS("Success"),

    /**
     * The NotFound. 該当する施設が存在せず、エラーが発生する際の定数です。
     */
    NOTFOUND("NotFound"),

    /**
     * The Maintenance. API サーバーがメンテナンス中にアクセスが来て返されるステータスコードです。
     */
    MAINTENANCE("Maintenance"),

    /**
     * The TemporaryUnavailable. API サーバーがアクセス過多などの原因で一時的に提供できない時に返されるステータスコードです。
     */
    TEMPORARY_UNAVAILABLE("TemporaryUnavailable"),

    /**
     * The Failed. サーバーが応答したが、APIの仕様で失敗になっています。
     */
    FAILED("Failed"),

    /**
     * The RestoreSuccessful. 前の情報が復元により取得できたのケースの定数です。
     */
    RESTORE_SUCCESS("RestoreSuccess"),

    /**
     * The ClientError. クライアント側のエラーの定数です。
     */
    CLIENT_ERROR("ClientError"),

    /**
     * The ServerError. サーバ側のエラーの定数です。
     */
    SERVER_ERROR("ServerError"),

    /**
     * The BusyError. 一定時間内にアクセス制限が起き、判定された場合の定数です。
     */
    BUSY_ERROR("BusyError");

    /**
     * Status text as the API returns it; equals(String) compares against it.
     */
    private String responseStatus;

    ApiResponseType(String responseStatus) {
        this.responseStatus = responseStatus;
    }

    /**
     * 成功もしくは該当するデータがない際、リクエストが完了したとみなすかのロジックです。
     *
     * @param status ステータス
     * @return リクエストが上手く完了したかのどうかのBoolean
     */
    public static boolean isRequestSuccessed(String status) {
        // A null or empty status is never a completed request.
        if (StringUtils.isEmpty(status)) {
            return false;
        }
        // Maintenance and NotFound also count as completed; TemporaryUnavailable, Failed and the
        // error types do not.
        return SUCCESS.equals(status) || RESTORE_SUCCESS.equals(status) || MAINTENANCE.equals(status) || NOTFOUND.equals(status);
    }

    /**
     * データ取得成功もしくは前回アクセスの復元により前回データ取得に成功すたのかどうかのロジックです。
     *
     * @param status ステータス
     * @return 復元もしくは成功のBoolean
     */
    public static boolean isRestoreOrSuccess(String status) {
        if (StringUtils.isEmpty(status)) {
            return false;
        }
        return SUCCESS.equals(status) || RESTORE_SUCCESS.equals(status);
    }

    /**
     * 文字列と定数を比較します。
     *
     * @param responseErrorType responseErrorType
     * @return ステータスと定数が等しいかのBoolean
     */
    public boolean equals(String responseErrorType) {
        // This overload is not Object.equals and is chosen only when the argument's static type is
        // String. Both sides are lower-cased with StringUtils.toNormalizedLowerCase, so "success"
        // matches SUCCESS.
        if (StringUtils.isEmpty(responseErrorType)) {
            return false;
        }

        String normalizedStatus = StringUtils.toNormalizedLowerCase(responseErrorType);
        String normalizedEnum = StringUtils.toNormalizedLowerCase(getResponseStatus());
        return normalizedEnum.equals(normalizedStatus);
    }

    /**
     * 状態を示す文字列が返されます。
     *
     * @return ステータスの文字列
     */
    public String getResponseStatus() {
        return responseStatus;
    }
}
