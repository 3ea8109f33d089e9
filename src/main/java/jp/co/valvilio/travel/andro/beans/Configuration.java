/*
 * Gson-mapped configuration holding reserved URLs; dhUrl comes from the JSON key dh.
 */
package jp.co.valvilio.travel.andro.beans;

import com.google.gson.annotations.SerializedName;

/**
 * コンフィグ
 * 
 */
public class Configuration {
	public class ReservedURL {
		@SerializedName("dh")
		public String dhUrl;
	}
	
	public ReservedURL reservedUrl;
}
