/*
 * Holds the result of one API call: the status string plus the data, paging info, message and
 * error details. The status setters each overwrite status with an ApiResponseType value, so the
 * last call wins. The predicates compare status through ApiResponseType, and all of them are false
 * while status is null. ApiBase fills an instance from its parsed fields, and the fetch methods
 * check isSuccessOrRestored to decide whether to return early.
 */
package jp.co.valvilio.travel.andro.api.base;

import jp.co.valvilio.travel.andro.beans.PagingInfo;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;

/**
 * レスポンス情報
 * @param <T>条件指定で取得される情報モデルクラス
 */
public class ApiResponse<T> {
    
    /**
     * 条件指定で取得される情報
     */
    private T data;
    /**
     * ページング情報
     */
    private PagingInfo pagingInfo;
    /**
     * リクエストステータス
     */
    private String status;
    /**
     * リクエストステータスメッセージ
     */
    private String statusMessage;
    /**
     * Error details.
     */
    private ApiErrorDetail errorDetail;
    /**
     * Maintenance message.
     */
    private String maintenanceText;
    /**
     * requestError and requestNotice are set and read only through their accessors here.
     */
    private String requestError;
    private String requestNotice;

    public ApiResponse() {

    }


    public ApiErrorDetail getErrorDetail() {
        return errorDetail;
    }

    public String getMaintenanceText() {
        return maintenanceText;
    }

    public String getRequestError() {
        return requestError;
    }

    public String getRequestNotice() {
        return requestNotice;
    }

    public PagingInfo getPagingInfo() {
        return pagingInfo;
    }

    public T getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    /**
     * リクエストステータスが"お休み中"かを判定する。
     *
     * @return リクエストステータスが"お休み中"の場合にtrue./リクエストステータスが"お休み中"以外の場合にfalse.
     */
    public boolean isMaintenance() {
        // A null status is checked first and gives false before the comparison runs.
        return (status != null) && ApiResponseType.MAINTENANCE.equals(status);
    }

    /**
     * リクエストステータスが成功かを判定する。
     *
     * @return リクエストステータスが"成功"の場合にtrue./その他の場合にfalse.
     */
    public boolean isRequestSuccessful() {
        // A response restored from cache is counted as success only if
        // ApiResponseType.isRequestSuccessed says so; isSuccessOrRestored covers both.
        return (status != null) && ApiResponseType.isRequestSuccessed(status);
    }

    /**
     * リクエストステータスが成功or戻し成功かを判定する。
     */
    public boolean isSuccessOrRestored() {
        // The fetch methods use this check: a false result makes them return before caching.
        return (status != null) && ApiResponseType.isRestoreOrSuccess(status);
    }

    public void setErrorDetail(ApiErrorDetail errorDetail) {
        this.errorDetail = errorDetail;
    }

    public void setMaintenanceText(String maintenanceText) {
        this.maintenanceText = maintenanceText;
    }

    public void setRequestError(String requestError) {
        this.requestError = requestError;
    }

    public void setRequestNotice(String requestNotice) {
        this.requestNotice = requestNotice;
    }

    public void setPagingInfo(PagingInfo pagingInfo) {
        this.pagingInfo = pagingInfo;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setBusyError() {
        // Like the other status setters, this replaces any earlier status and leaves data
        // untouched.
        status = ApiResponseType.BUSY_ERROR.getResponseStatus();

    }

    /**
     * ステータスを"失敗"に設定する。
     */
    public void setFailed() {
        status = ApiResponseType.FAILED.getResponseStatus();
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public void setNotFound() {
        status = ApiResponseType.NOTFOUND.getResponseStatus();
    }

    public void setRestoreSuccess() {
        // The fetch methods set this when data came from the cache file rather than the network.
        status = ApiResponseType.RESTORE_SUCCESS.getResponseStatus();
    }
    
    public void setSuccess() {
        status = ApiResponseType.SUCCESS.getResponseStatus();
    }
    
    public void setTemporaryUnavailable() {
        status = ApiResponseType.TEMPORARY_UNAVAILABLE.getResponseStatus();
    }
}
