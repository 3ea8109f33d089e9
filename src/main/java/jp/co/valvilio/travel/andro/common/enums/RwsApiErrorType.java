package jp.co.valvilio.travel.andro.common.enums;

import jp.co.valvilio.travel.andro.util.StringUtils;

/**
 * The Web Service API Error code.
 */
public enum RwsApiErrorType {
    // Data Not Found errors
    NOTFOUND("not_found"), // データが存在しない場合

    // System Maintenance errors.
    MAINTENANCE("service_unavailable"), // システムメンテナンス

    // Wrong Parameter.
    WRONG_PARAMETER("wrong_parameter"), // パラメータを修正する必要がある場合

    // Too Many Requests.
    TOO_MANY_REQUESTS("too_many_requests"), // 許容回数を超過(応答速度制限も含む)

    // System Error
    SYSTEM_ERROR("system_error"); // システムエラー

    /**
     * Lowercase snake_case error code, e.g. "not_found".
     */
    String error;

    RwsApiErrorType(String error) {
        this.error = error;
    }

    /**
     * 文字列と定数を比較します。
     *
     * @param errorStr API Response Error Code
     * @return エラーの種類が等しいかのBoolean
     */
    public boolean equals(String errorStr) {
        // A null or empty code never matches. Both sides are lower-cased, so "NOT_FOUND" matches
        // NOTFOUND. This overload applies only to String arguments.
        if (StringUtils.isNullOrEmpty(errorStr)) {
            return false;
        }

        String input = StringUtils.toNormalizedLowerCase(errorStr);
        String target = StringUtils.toNormalizedLowerCase(getErrorType());

        return target.equals(input);
    }

    public String getErrorType() {
        return error;
    }
}
