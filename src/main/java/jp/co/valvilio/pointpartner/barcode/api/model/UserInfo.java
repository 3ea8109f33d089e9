package jp.co.valvilio.pointpartner.barcode.api.model;

/**
 * Result of a GetUserInfoSafe request.
 */
public class UserInfo {
}
