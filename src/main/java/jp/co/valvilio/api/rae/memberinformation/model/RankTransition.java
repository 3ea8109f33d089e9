package jp.co.valvilio.api.rae.memberinformation.model;

import com.google.gson.annotations.SerializedName;

/**
 * How a member's rank changes next month.
 */
public enum RankTransition {
    @SerializedName("retaining") RETAINING,
    @SerializedName("advancing") ADVANCING,
    @SerializedName("declining") DECLINING
}
