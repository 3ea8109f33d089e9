/*
 * At launch, refreshes the user's login and then forwards to Home, carrying over the launch
 * intent's action, data and referrer. onCreate fetches an auth response for "jid". On success it
 * reads the user id and session id, logs out, and then calls login whether or not the logout
 * succeeded. login calls updateCredentials and retries on error. Each path shown ends in
 * navigateToHome, which also finishes this activity.
 */
package jp.co.valvilio.travel.andro.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import jp.co.valvilio.api.rae.engine.model.TokenResult;
import jp.co.valvilio.sdtd.user.AuthException;
import jp.co.valvilio.sdtd.user.LoginManager;
import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.sdtd.user.account.AccountService;
import jp.co.valvilio.sdtd.user.auth.AuthResponse;
import jp.co.valvilio.sdtd.user.util.LoginHelper;
import jp.co.valvilio.travel.andro.R;

/**
 * 起動時にトークンを更新し、ホームに遷移する
 */
public class TokenRefreshActivity extends AppCompatActivity {
  /**
   * Counts login attempts; onCreate resets it to zero.
   */
  private int retryCount;  // リトライカウント
  private String sessionToken;
  private String accessToken;
  private Intent launchIntent;

  /**
   * ホームに遷移する
   */
  private void navigateToHome() {
    Intent intent = new Intent(this.getApplication(), Home.class);
    intent.setAction(launchIntent.getAction());
    intent.setData(launchIntent.getData());
    // If the referrer extra is absent, the cast value is null and a null extra is put.
    intent.putExtra(Intent.EXTRA_REFERRER, (Uri) launchIntent.getParcelableExtra(Intent.EXTRA_REFERRER));
    // This flag, together with overridePendingTransition(0, 0), suppresses the transition both
    // into Home and out of this activity.
    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    this.startActivity(intent);
    this.finish();
    this.overridePendingTransition(0, 0);
  }

  /**
   * ログイン処理
   */
  private void login(String sessionToken, String accessToken) {
    // The count rises before each attempt: after failures at counts 1 and 2 login retries, and
    // after the failure at count 3 the 3 < 3 test fails and Home opens, so three attempts are made
    // in all.
    retryCount++;
    LoginHelper.updateCredentials(sessionToken, accessToken, new LoginHelper.AuthCallback<Void>() {
      @Override
      public void onSuccess(Void data) {
        navigateToHome();
      }

      @Override
      public void onError(Exception t) {
        // 3回まで再試行し、それでも失敗した場合はホームに遷移する
        t.printStackTrace();

        if (retryCount < 3) {
          // The retry passes the same two values again; nothing is re-fetched.
          login(sessionToken, accessToken);
        } else {
          navigateToHome();
        }
      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_token_refresh);

    retryCount = 0;
    launchIntent = this.getIntent();

    // 起動時にトークンを更新する
    final LoginService loginService = LoginManager.getInstance().getLoginService();
    final AccountService accountService = LoginManager.getInstance().getAccountService();

    LoginHelper.fetchAuthResponse(
        "jid",
        new LoginHelper.AuthCallback<AuthResponse<TokenResult>>() {
          @Override
          public void onSuccess(AuthResponse result) {
            sessionToken = loginService.getUserId();
            try {
              // If getSessionId throws, accessToken keeps its previous value (null on the first
              // run) and the flow still goes on to logout and login.
              accessToken = accountService.getSessionId(sessionToken);
            } catch (AuthException e) {
              e.printStackTrace();
            }

            // If this logout fails, login still proceeds; if fetchAuthResponse fails, Home opens.
            LoginHelper.logout(new LoginHelper.AuthCallback<Void>() {
              @Override
              public void onSuccess(Void data) {
                login(sessionToken, accessToken);
              }

              @Override
              public void onError(Exception t) {
                t.printStackTrace();
                login(sessionToken, accessToken);
              }
            });
          }

          @Override
          public void onError(Exception t) {
            t.printStackTrace();
            navigateToHome();
          }
        });
  }
}
