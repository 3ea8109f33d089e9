package jp.co.valvilio.travel.andro.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Util to manage Preferences
 */
public class SpUtil {

    /**
     * commit() writes synchronously and its boolean result is dropped, so a failed write goes
     * unreported and the caller's thread waits on disk.
     */
    public static void commitEditor(final SharedPreferences.Editor editor) {
        editor.commit();
    }

    /**
     * Put String.
     * @param context コンテキスト
     * @param key キー
     * @param value データ
     */
    public static void putString(final Context context, final String key, final String value) {
        // All methods share the "CONFIGURATION_KEY" file, so plain and encrypted values sit side
        // by side and a key must always be read with the matching getter.
        final SharedPreferences pref = (context.getSharedPreferences("CONFIGURATION_KEY", Context.MODE_PRIVATE));
        final SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        commitEditor(editor);
    }

    /**
     * Get String.
     * @param context コンテキスト
     * @param key キー
     * @param defaultValue デフォルト値
     * @return 取得したデータ　または　デフォルト値。
     */
    public static String getString(final Context context, final String key, final String defaultValue) {
        String value = null;
        final SharedPreferences pref = (context.getSharedPreferences("CONFIGURATION_KEY", Context.MODE_PRIVATE));
        value = pref.getString(key, defaultValue);
        return value;
    }

    /**
     * Put string object into SharedPreference.
     * @param context コンテキスト
     * @param key キー
     * @param value データ
     */
    public static void putSecureString(final Context context, final String key, final String value){
        try{
            SharedPreferences preferences = context.getSharedPreferences("CONFIGURATION_KEY", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            // A null value, or an encryption result that is null or empty, writes nothing and
            // leaves any previously stored value in place.
            if (value != null) {
                // getBytes() uses the default charset, and getSecureString decodes with new
                // String(result) in the same charset, so the two must change together.
                byte[] encrypted = KeystoreUtil.encryptWithKey("mykey", value.getBytes());
                if(encrypted != null && encrypted.length > 0){
                    String encryptedStr =  DataUtil.bytesToHex(encrypted);
                    editor.putString(key, encryptedStr);
                    commitEditor(editor);
                }
            }
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 復号した文字を返却する.
     * @param context コンテキスト
     * @param key キー
     * @param defaultValue デフォルト値
     * @return 復号後の文字
     */
    public static String getSecureString(final Context context, final String key, final String defaultValue) {
        String value = null;
        try {
            SharedPreferences preferences = context.getSharedPreferences("CONFIGURATION_KEY", Context.MODE_PRIVATE);
            // A missing, empty or literal "null" stored value returns null, not defaultValue.
            if (StringUtils.isNullOrEmpty(preferences.getString(key, defaultValue))){
                return null;
            }
            // decrypt the stored value with the keystore key
            byte[] result = KeystoreUtil.decryptWithKey("mykey", DataUtil.hexToBytes(preferences.getString(key, defaultValue)));
            if(result == null) {
                return null;
            } else {
                value = new String(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
}
