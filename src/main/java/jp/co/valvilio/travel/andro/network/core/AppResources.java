/*
 * Holds static int identifiers for three string resources in a nested class that has a private
 * constructor and so cannot be instantiated.
 */
package jp.co.valvilio.travel.andro.network.core;

public final class AppResources {

  private AppResources() {
  }

  public static final class string {

    public static int app_name_webview = 2131888063;

    public static int applicationId = 2131888065;

    public static int versionName = 2131888484;

    private string() {
    }
  }
}
