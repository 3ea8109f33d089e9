package jp.co.valvilio.sdtd.ping.model;

import com.google.gson.annotations.SerializedName;

import jp.co.valvilio.sdtd.ping.PingStatusCode;

/**
 * Answer of the ping server; the status code comes from the HTTP status, the message from the body.
 */
public class PingResponse {
    private transient int id;
    private transient PingStatusCode statusCode = PingStatusCode.UNKNOWN;
    @SerializedName("message")
    private String message;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public PingStatusCode getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(PingStatusCode statusCode) {
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return message;
    }
}
