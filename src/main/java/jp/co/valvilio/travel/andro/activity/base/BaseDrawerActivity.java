/*
 * Gives subclass screens a shared navigation drawer: it builds the drawer menu and header, sends
 * menu taps to other screens, and runs the login and logout flows. On each resume, refreshMenu
 * re-inflates the menu, shows the logged-in or logged-out header, starts a user-info fetch and an
 * unread-announcement count, and redraws badges from static counters that other screens can
 * change, partly through the public static methods. Login and logout are activities started for a
 * result with request codes 10 and 11. onActivityResult then refreshes or clears the cached member
 * data, the marketing-SDK profile key and the stored user key. Background work is held in
 * cancelable task handles that onStop cancels.
 */
package jp.co.valvilio.travel.andro.activity.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;
import com.google.android.material.internal.NavigationMenuPresenter;
import com.google.android.material.navigation.NavigationView;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

import org.json.JSONException;

import jp.co.valvilio.api.core.BaseRequest;
import jp.co.valvilio.api.rae.idinformation.IdInformationClient;
import jp.co.valvilio.api.rae.idinformation.model.GetEncryptedEasyIdResult;
import jp.co.valvilio.api.rae.memberinformation.MemberInformationClient;
import jp.co.valvilio.api.rae.memberinformation.model.GetNameResult;
import jp.co.valvilio.api.rae.memberinformation.model.GetPointResult;
import jp.co.valvilio.api.rae.memberinformation.model.GetRankResult;
import jp.co.valvilio.sdtd.user.AuthException;
import jp.co.valvilio.sdtd.user.LoginManager;
import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.sdtd.user.auth.AuthResponse;
import jp.co.valvilio.sdtd.user.ui.PasswordLoginActivity;
import jp.co.valvilio.sdtd.user.ui.SsoLoginActivity;
import jp.co.valvilio.travel.andro.App;
import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.Browser;
import jp.co.valvilio.travel.andro.activity.Campaign;
import jp.co.valvilio.travel.andro.activity.Favorite;
import jp.co.valvilio.travel.andro.activity.History;
import jp.co.valvilio.travel.andro.activity.Home;
import jp.co.valvilio.travel.andro.activity.LogoutActivity;
import jp.co.valvilio.travel.andro.activity.NotificationSettings;
import jp.co.valvilio.travel.andro.activity.Notifications;
import jp.co.valvilio.travel.andro.activity.Settings;
import jp.co.valvilio.travel.andro.activity.bookings.MyBookings;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.Announcement;
import jp.co.valvilio.travel.andro.misc.Async;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.task.GetAnnouncementListTask;
import jp.co.valvilio.travel.andro.task.GetUserKeyTask;
import jp.co.valvilio.travel.andro.util.AreaUtil;
import jp.co.valvilio.travel.andro.util.ScreenUtil;
import jp.co.valvilio.travel.andro.util.SpUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

public abstract class BaseDrawerActivity extends BaseActivity implements
        NavigationView.OnNavigationItemSelectedListener {

    private static final String logTag = "BaseDrawerActivity";
    /**
     * Static, so one count is shared by every drawer screen in the process; other screens change
     * it with the public increment, decrement and reset methods, and it is only drawn on the next
     * refreshMenu.
     */
    private static int favoriteBadgeCount;
    /**
     * Number of announcements not yet in the stored read list; loadAnnouncementBadge writes it,
     * and the new-style menu shows it even when it is zero, where setBadgeText then hides the
     * label.
     */
    private static int newsBadgeCount;
    // ids of viewed history entries; their count is shown on the history badge.
    private static HashSet<String> historyIds = new HashSet<>();

    /**
     * Injected in the constructor, so these clients are set before onCreate or any lifecycle
     * callback runs.
     */
    @Inject
    AnalyticsTracker analyticsTracker;
    @Inject
    MemberInformationClient memberInformationClient;
    @Inject
    IdInformationClient idInformationClient;
    @Inject
    protected LoginService loginService;

    /**
     * Null until the first loadAnnouncementBadge call, which is why onStop checks it before
     * cancelling.
     */
    private GetAnnouncementListTask announcementTask;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    /**
     * At most one of the two header fields is non-null: each show method sets its own header and
     * clears the other, and each returns early when its own header is already present.
     */
    private View loggedOutHeader;
    private View loggedInHeader;
    /**
     * Starts as a null future so that cancel() can be called before any real task has started,
     * without a null check.
     */
    private Async.Cancelable userInfoTask = Async.nullFuture();
    private Async.Cancelable userKeyTask = Async.nullFuture();
    protected Async.Cancelable areaTask = Async.nullFuture();
    private SharedPreferences drawerPreferences = null;
    /**
     * True from the moment the user starts dragging the drawer until it settles fully open or
     * closed; it decides which status-bar branch the drawer listener takes.
     */
    private boolean drawerDragging;

    /**
     * Injection runs here, not in onCreate, so the injected fields can be used from super.onCreate
     * onward.
     */
    public BaseDrawerActivity() {
        super(true);
        Services.getComponent().inject(this);
    }

    /**
     * Queues the point, name and rank requests together, then blocks on each future in turn, so
     * the total wait is about as long as the slowest reply. A failed request comes out of get as
     * an ExecutionException, which the Async error listener in refreshUserInfo receives. The map
     * keys used here are exactly the keys that showUserInfo reads.
     */
    private Map<String, String> fetchUserInfo() throws InterruptedException, ExecutionException {
        Map<String, String> userInfo = new LinkedHashMap<>();

        // Fetch user points
        RequestFuture<GetPointResult> pointFuture = RequestFuture.newFuture();
        // Each request is tagged with the current user id and a manual cache time: 60 for points,
        // which change often, and 600 for the name and rank.
        BaseRequest<GetPointResult> pointRequest =
                memberInformationClient.getPoint(pointFuture, pointFuture);
        pointRequest
                .setCachingStrategy(BaseRequest.CachingStrategy.MANUAL)
                .setCacheTime(60)
                .setIdentifier(loginService.getUserId())
                .addToQueue(App.getRequestQueue());

        // Fetch user name
        RequestFuture<GetNameResult> nameFuture = RequestFuture.newFuture();
        memberInformationClient.getName(nameFuture, nameFuture)
                .setCachingStrategy(BaseRequest.CachingStrategy.MANUAL)
                .setCacheTime(600)
                .setIdentifier(loginService.getUserId())
                .addToQueue(App.getRequestQueue());

        // Fetch user rank
        RequestFuture<GetRankResult> rankFuture = RequestFuture.newFuture();
        memberInformationClient.getRank(rankFuture, rankFuture)
                .setCachingStrategy(BaseRequest.CachingStrategy.MANUAL)
                .setCacheTime(600)
                .setIdentifier(loginService.getUserId())
                .addToQueue(App.getRequestQueue());

        GetPointResult watPointResponse = pointFuture.get();
        GetNameResult nameResponse = nameFuture.get();
        GetRankResult rankResponse = rankFuture.get();

        userInfo.put("firstName", nameResponse.getFirstName());
        userInfo.put("lastName", nameResponse.getLastName());
        // The %,3d format groups thousands and pads to at least three characters, and a trailing
        // space is added: 12345 becomes "12,345 " and 5 becomes "  5 ".
        userInfo.put("totalPoints", String.format("%,3d ", watPointResponse.getTotalPoints()));
        userInfo.put("limitedPoints",
                String.format("%,3d ", watPointResponse.getLimitedTimePoints()));
        // The rank is stored as its numeric value in text form, so showUserInfo parses it back and
        // switches on 1 to 5.
        userInfo.put("memberRank", String.valueOf(rankResponse.getCurrentRank().getValue()));

        return userInfo;
    }

    /**
     * A single editor is made up front and shared by both callbacks, so each callback's apply
     * writes only the change that callback made.
     */
    private void fetchMarketingUserKey() {
        final SharedPreferences.Editor editor = getSharedPreferences(
                "CONFIGURATION_KEY",
                Context.MODE_PRIVATE).edit();
        GetUserKeyTask keyTask = new GetUserKeyTask(this, loginService, new AsyncApiTaskCallback<String>() {
            @Override
            public void onSuccess(ApiResponse<String> response) {
                // On this callback the stored marketing key is removed rather than saved.
                editor.remove("MARKETING_SDK_USER_KEY");
                editor.apply();
            }

            @Override
            public void onResponse(ApiResponse<String> response) {
                // The key from the response is stored, and then the same key is handed to the
                // marketing SDK as the profile id once the SDK instance is ready.
                final String key = response.getData();
                editor.putString("MARKETING_SDK_USER_KEY",
                        key);
                editor.apply();

                // A JSONException from the profile registration is printed and not rethrown, so a
                // failure here leaves the stored key in place.
                SFMCSdk.requestSdk(sdk -> { try { registerProfile(key, sdk); } catch (JSONException e) { e.printStackTrace(); } });
            }

            private void registerProfile(String key, SFMCSdk sdk) throws JSONException {
                sdk.getIdentity().setProfileId(key);

                // Push is enabled in the generic ready(ModuleInterface) overload by casting the
                // module; the typed overload does nothing.
                sdk.mp(new PushModuleReadyListener() {
                    @Override
                    public void ready(PushModuleInterface pushModuleInterface) {

                    }

                    @Override
                    public void ready(ModuleInterface module) {
                        ((PushModuleInterface) module).getPushMessageManager().enablePush();
                    }
                });
            }
        });
        keyTask.execute();
    }

    /**
     * Returns null, not an error, when the GET_ACCOUNTS permission is missing; refreshRatUserKey
     * passes that null straight to saveRatUserKey.
     */
    private String fetchEasyId() throws VolleyError, InterruptedException, ExecutionException, AuthException {
        //permission
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.GET_ACCOUNTS) != PermissionChecker.PERMISSION_GRANTED) {
            //return immediately without an error.
            return null;
        }

        // Blocks until the login service returns a token for the given scope; AuthException and
        // VolleyError are passed to the caller, where the Async error listener drops them.
        AuthResponse authResponse = loginService.authRequest("jid");

        RequestFuture<GetEncryptedEasyIdResult> future = RequestFuture.newFuture();

        // The access token must be set on the client before the request is queued, because the
        // client is shared and the request reads that value.
        idInformationClient.setMallId(authResponse.getAccessToken());
        idInformationClient.getEncryptedEasyId(future, future).addToQueue(App.getRequestQueue());
        GetEncryptedEasyIdResult encryptedEasyId = future.get();

        return encryptedEasyId.getEasyId();
    }

    public static void incrementFavoriteBadge() {
        ++favoriteBadgeCount;
    }

    private boolean isLoggedIn() {
        return loginService.isLoggedIn();
    }

    /**
     * Turning off the transition animation keeps the switch between drawer screens instant;
     * finishing the current screen stops top-level screens from piling up on the back stack.
     */
    private void launchActivityThenFinish(Intent intent, boolean finishWhenDone) {
        startActivity(intent);
        overridePendingTransition(0, 0);
        if (finishWhenDone) {
            finish();
        }
    }

    /**
     * The flag defaults to true, so the drawer opens by itself only once per install, and false is
     * written right after it opens.
     */
    private void showDrawerOnFirstStart() {
        drawerPreferences = getSharedPreferences("drawerSettings", MODE_PRIVATE);
        boolean isFirstStart = drawerPreferences.getBoolean("firstStart", true);
        if (isFirstStart) {
            openDrawer();
            drawerPreferences.edit().putBoolean("firstStart", false).apply();
        }
    }

    /**
     * Same pattern as the enable path in fetchMarketingUserKey: the push manager is reached
     * through the generic ready overload, and the typed overload is empty.
     */
    private void disablePushNotifications(SFMCSdk sdk) {
        sdk.mp(new PushModuleReadyListener() {
            @Override
            public void ready(PushModuleInterface pushModuleInterface) {

            }

            @Override
            public void ready(ModuleInterface module) {
                ((PushModuleInterface) module).getPushMessageManager().disablePush();
            }
        });
    }

    private void onLoginHeaderClick(View v) {
        startLoginOrLogout();
    }

    /**
     * Returns without doing anything on a null map. Otherwise it caches the full name in App and
     * preferences, builds a shortened display name with a locale-specific suffix, maps the numeric
     * rank onto the icon, text and header colour, and fills the points fields. Each view is looked
     * up by id, and the name and points views are skipped when the current header lacks them.
     */
    private void showUserInfo(Map<String, String> userInfo) {
        if (userInfo == null) {
            return;
        }

        SpannableString userName =
                new SpannableString(getString(R.string.userNameFormat, userInfo.get("firstName"),
                        userInfo.get("lastName")));

        // The full untruncated name is what gets cached; only the drawer text is shortened below.
        App.userName = userName.toString();
        SpUtil.putString(this, "SP_username", userName.toString());

        String displayName = userName.toString();

        //Maximum number of characters of the username shown in the drawer menu.
        Integer displayLimit = 28;

        //Determines locale
        if (Locale.getDefault().equals(Locale.JAPAN)) {
            //Japanese locale: limit is 28 characters.
            displayLimit = 28;
        } else {
            //Other locales: limit is 54 characters.
            displayLimit = 54;
        }

        //If the name exceeds given limit, cut it and append an ellipsis.
        // limit -3 is to compensate for the 3 characters of the ellipsis.
        if (userName.length() > displayLimit) {
            // With the Japanese limit of 28, a 30-character name keeps its first 25 characters,
            // and the three dots bring it back to 28.
            displayName = displayName.substring(0, displayLimit - 3) + "...";
        }


        // For the Japanese locale a two-character honorific is added and styled on its own: the
        // span covers just those last two characters, using body9 in new style and body3
        // otherwise.
        String userNameAppendedWithSan;

        if (Locale.getDefault().equals(Locale.JAPAN)) {
            if (useNewStyle) {
                //If locale is in japanese and new_style is true, append さま
                userNameAppendedWithSan = displayName + "さま";
                userName = new SpannableString(userNameAppendedWithSan);
                userName.setSpan(
                        new TextAppearanceSpan(this, R.style.body9),
                        userName.length() - 2,
                        userName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                //If locale is in japanese and new_style is false, append さん
                userNameAppendedWithSan = displayName + "さん";
                userName = new SpannableString(userNameAppendedWithSan);
                userName.setSpan(
                        new TextAppearanceSpan(this, R.style.body3),
                        userName.length() - 2,
                        userName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else {
            //Other locales: name remains unchanged.
            userName = new SpannableString(displayName);
        }

        final ImageView memberRankIcon = ((ImageView) findViewById(R.id.user_member_rank_icon));
        final TextView memberRankText = ((TextView) findViewById(R.id.user_member_rank_text));

        // A missing or empty rank counts as 0, which falls through to the default branch and hides
        // the rank icon.
        final String memberRank = userInfo.get("memberRank");
        int currentMemberRank;
        if (StringUtils.isNotNullOrEmpty(memberRank)) {
            currentMemberRank = Integer.parseInt(memberRank);
        } else {
            currentMemberRank = 0;
        }
        // The parsed rank is kept in App and in preferences so it can be read outside this screen;
        // logout sets both back to 0 and empty.
        App.userMemberRank = currentMemberRank;

        SpUtil.putString(this, "userMemberRank",
                String.valueOf(currentMemberRank));

        // The rank block runs only when the loaded header contains a rank icon, so the logged-out
        // header, which has no icon, skips it.
        if (memberRankIcon != null) {
            if (useNewStyle) {
                final LinearLayout userInfoHeader = ((LinearLayout) findViewById(R.id.drawer_user_info_header));
                final LinearLayout pointsArea = ((LinearLayout) (findViewById(R.id.points_area)));
                // Ranks 2 to 5 pick an icon, label and header colour; for example "3" gives the
                // gold set. Rank 1 shows only the label on the plain background colour with the
                // icon hidden, and any other value just hides the icon.
                switch (currentMemberRank) {
                    case 1:
                        //Normal member
                        memberRankIcon.setVisibility(View.GONE);
                        memberRankText.setText(R.string.member_rank_normal);
                        userInfoHeader.setBackgroundColor(ContextCompat
                                .getColor(this, R.color.background));
                        break;
                    case 2:
                        //Silver member rank
                        memberRankIcon.setImageResource(R.drawable.member_silver);
                        memberRankText.setText(R.string.member_rank_s);
                        userInfoHeader.setBackgroundColor(ContextCompat
                                .getColor(this, R.color.member_silver));
                        memberRankIcon.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        //Gold member rank
                        memberRankIcon.setImageResource(R.drawable.member_gold);
                        memberRankText.setText(R.string.member_rank_g);
                        userInfoHeader.setBackgroundColor(ContextCompat
                                .getColor(this, R.color.member_gold));
                        memberRankIcon.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        //Platinum member rank
                        memberRankIcon.setImageResource(R.drawable.member_platinum);
                        memberRankText.setText(R.string.member_rank_p);
                        userInfoHeader.setBackgroundColor(ContextCompat
                                .getColor(this, R.color.member_platinum));
                        memberRankIcon.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        //Diamond member rank
                        memberRankIcon.setImageResource(R.drawable.member_diamond);
                        memberRankText.setText(R.string.member_rank_d);
                        userInfoHeader.setBackgroundColor(ContextCompat
                                .getColor(this, R.color.member_diamond));
                        memberRankIcon.setVisibility(View.VISIBLE);
                        break;
                    default:
                        memberRankIcon.setVisibility(View.GONE);
                        break;
                }
                // In new style, tapping the points area opens the points page in the in-app
                // browser without closing the drawer.
                pointsArea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(Browser.createTitledIntent(BaseDrawerActivity.this, "https://points.example", null));
                    }
                });
            } else {
                // The older header has only the rank icon, so here the rank changes nothing but
                // the icon image and its visibility.
                switch (currentMemberRank) {
                    case 1:
                        //Normal member
                        memberRankIcon.setVisibility(View.GONE);
                        break;

                    case 2:
                        //Silver member rank
                        memberRankIcon.setImageResource(R.drawable.icon_user_rank_s);
                        memberRankIcon.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        //Gold member rank
                        memberRankIcon.setImageResource(R.drawable.icon_user_rank_g);
                        memberRankIcon.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        //Platinum member rank
                        memberRankIcon.setImageResource(R.drawable.icon_user_rank_p);
                        memberRankIcon.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        //Diamond member rank
                        memberRankIcon.setImageResource(R.drawable.icon_user_rank_d);
                        memberRankIcon.setVisibility(View.VISIBLE);
                        break;
                    default:
                        memberRankIcon.setVisibility(View.GONE);
                        break;
                }
            }
        }

        TextView userNameView = (TextView) findViewById(R.id.user_name);
        if (userNameView != null) {
            userNameView.setText(userName);
        }

        TextView totalPoints = (TextView) findViewById(R.id.total_points);
        if (totalPoints != null) {
            totalPoints.setText(userInfo.get("totalPoints"));
        }

        TextView limitedPoints = (TextView) findViewById(R.id.limited_points);
        if (limitedPoints != null) {
            limitedPoints.setText(userInfo.get("limitedPoints"));
        }
    }

    /**
     * Removing the logged-in header and clearing the field lets the next refreshUserInfo inflate a
     * fresh header instead of returning early.
     */
    private void onUserInfoError(Exception e) {
        if (navigationView != null) {
            navigationView.removeHeaderView(findViewById(R.id.drawer_user_info_header));
            loggedInHeader = null;
        }
    }

    /**
     * Converts the member's area id into a prefecture code and stores it on App; the error path
     * and logout store null instead.
     */
    private void onAreaLoaded(String areaId) {
        App.setMemberPrefectureCode(this, AreaUtil.getPrefectureCode(this, areaId));
    }

    private void onAreaError(Exception e) {
        App.setMemberPrefectureCode(this, null);
    }

    /**
     * commit writes synchronously, so the key is on disk before the success listener returns.
     */
    private static void saveRatUserKey(SharedPreferences sp, String key) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("RAT_USER_KEY", key);
        editor.commit();
    }

    /**
     * Used as the error listener for the user-key task, so a failed fetch leaves the preferences
     * as they were.
     */
    private static void ignoreError(Exception e) {
        // NO-OP
    }

    /**
     * Closes the drawer first. If no activity can handle the intent, the method stops there;
     * otherwise the launch waits 200 ms, so the drawer's close animation starts before the screen
     * changes.
     */
    private void navigateAfterClosingDrawer(final Intent intent, final boolean finishWhenDone) {
        closeDrawer();

        // find activity and go there
        if (intent.resolveActivity(getPackageManager()) == null) {
            return;
        }

        drawerLayout.postDelayed(() -> launchActivityThenFinish(intent, finishWhenDone), 200);
    }

    /**
     * Login uses request code 10 and logout uses 11; onActivityResult switches on these same
     * numbers, so they must stay in step.
     */
    private void startLoginOrLogout() {
        if (loginService.isLoggedIn()) {
            analyticsTracker.trackAction(AnalyticsTracker.AppAction.TAP_DRAWER_LOGOUT);
            startActivityForResult(createLogoutIntent(this), 11);
        } else {
            analyticsTracker.trackAction(AnalyticsTracker.AppAction.TAP_DRAWER_LOGIN);
            analyticsTracker.trackScreen(AnalyticsTracker.AppState.LOGIN_OPEN);
            analyticsTracker.trackPageView(new AnalyticsTracker.PageTracker(AnalyticsTracker.AppState.LOGIN_OPEN));
            startActivityForResult(createSsoLoginIntent(this), 10);
        }
    }

    private void openDrawer() {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    private void removeNavigationHeader(int id) {
        View header = findViewById(id);
        if (header != null) {
            navigationView.removeHeaderView(header);
        }
    }

    /**
     * Removes any header already carrying the given view id before inflating the new layout. The
     * callers pass the other header's root id, so switching state replaces the old header. In new
     * style, the status-bar height is added as the top margin, but only when the layout gives a
     * margin of zero.
     */
    private View addNavigationHeader(int id, int layoutId) {
        removeNavigationHeader(id);
        View newHeader = navigationView.inflateHeaderView(layoutId);

        if (useNewStyle) {
            int statusBarHeight = ScreenUtil.getStatusBarHeight(this);
            LinearLayout.LayoutParams headerLayoutParams =
                    (LinearLayout.LayoutParams) newHeader.getLayoutParams();
            if (headerLayoutParams.topMargin == 0) {
                headerLayoutParams.topMargin = statusBarHeight;
                newHeader.setLayoutParams(headerLayoutParams);
            }
        }

        return newHeader;
    }

    public static void resetFavoriteBadgeCount() {
        favoriteBadgeCount = 0;
    }

    /**
     * Emptying the set makes the history badge disappear on the next refreshMenu, since
     * updateHistoryBadge skips a count of zero.
     */
    public static void clearHistoryIds() {
        historyIds.clear();
    }

    private void requestMarketingSdk() {
        SFMCSdk.requestSdk(sdk -> disablePushNotifications(sdk));
    }

    /**
     * Expects each badge menu item's action view to be a LinearLayout that contains a drawer_badge
     * TextView. In new style, the favourite and history badges are hidden whatever their text, and
     * any badge whose text is "0" is hidden too.
     */
    private void setBadgeText(int menuItemId, String badgeText) {
        MenuItem menuItem = navigationView.getMenu().findItem(menuItemId);
        LinearLayout badgeLayout = (LinearLayout) menuItem.getActionView();
        TextView badgeLabel = (TextView) badgeLayout.findViewById(R.id.drawer_badge);
        badgeLabel.setText(badgeText);
        if (useNewStyle && (menuItemId == R.id.menu_favorite || menuItemId == R.id.menu_history || badgeText.equals("0"))) {
            badgeLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Removing the logout group runs before the early return, so it happens on every logged-out
     * refresh, even when the header is already in place.
     */
    private void showLoggedOutHeader() {
        navigationView.getMenu().removeGroup(R.id.group_logout);

        if (loggedOutHeader != null) {
            return;
        }
        if (useNewStyle) {
            loggedOutHeader = addNavigationHeader(
                    R.id.drawer_user_info_header, R.layout.drawer_header_login_button_new);
        } else {
            loggedOutHeader = addNavigationHeader(
                    R.id.drawer_user_info_header, R.layout.drawer_header_login_button);
        }
        // Tapping the logged-out header starts the same login flow as the menu.
        loggedOutHeader.setOnClickListener(this::onLoginHeaderClick);
        loggedInHeader = null;
    }

    /**
     * Unlike showLoggedOutHeader, this leaves the logout group in the menu.
     */
    private void showLoggedInHeader() {
        if (loggedInHeader != null) {
            return;
        }
        if (useNewStyle) {
            loggedInHeader = addNavigationHeader(R.id.drawer_login_header, R.layout.drawer_user_info_header_new);
        } else {
            loggedInHeader = addNavigationHeader(R.id.drawer_login_header, R.layout.drawer_user_info_header);
        }
        loggedOutHeader = null;
    }

    /**
     * A count of zero leaves the badge text as the layout defines it.
     */
    private void updateFavoriteBadge() {
        if (favoriteBadgeCount > 0) {
            setBadgeText(R.id.menu_favorite, String.valueOf(favoriteBadgeCount));
        }
    }

    /**
     * The badge shows the number of distinct history ids, because the set holds each id at most
     * once.
     */
    private void updateHistoryBadge() {
        int uniqueHistoryCount = historyIds.size();

        if (uniqueHistoryCount > 0) {
            setBadgeText(R.id.menu_history, String.valueOf(uniqueHistoryCount));
        }
    }

    /**
     * Any user-info task still running is cancelled before a new one starts, so a slow earlier
     * reply cannot overwrite the header after a later refresh.
     */
    private void refreshUserInfo() {
        if (isLoggedIn()) {
            showLoggedInHeader();
            userInfoTask.cancel();
            userInfoTask = Async
                    .task(this::fetchUserInfo)
                    .setSuccessListener(this::showUserInfo)
                    .setErrorListener(this::onUserInfoError)
                    .start();
        } else {
            showLoggedOutHeader();
        }
    }

    /**
     * Rebuilds the menu from scratch, then the header, then the badges, because clearing the menu
     * discards the old action views that hold badge text. The final forced update makes the
     * navigation view redraw the changed items.
     */
    private void refreshMenu() {
        navigationView.getMenu().clear();
        if (useNewStyle) {
            navigationView.inflateMenu(R.menu.drawer_new);
        } else {
            navigationView.inflateMenu(R.menu.drawer);
        }
        refreshUserInfo();
        updateNewsBadge();
        updateHistoryBadge();
        updateFavoriteBadge();
        // loadAnnouncementBadge calls refreshMenu again when the unread count changes; the second
        // pass finds the count unchanged, so the chain ends after one rebuild.
        loadAnnouncementBadge();
        forceNavigationMenuUpdate();
    }

    /**
     * Reaches the navigation view's private presenter field by reflection and asks it to redraw
     * its menu. Any failure, such as a missing field, is logged as a warning and otherwise
     * ignored.
     */
    @SuppressLint("RestrictedApi")
    private void forceNavigationMenuUpdate() {
        try {
            Field menuPresenterField = NavigationView.class.getDeclaredField("presenter");
            menuPresenterField.setAccessible(true);

            NavigationMenuPresenter navigationMenuPresenter = (NavigationMenuPresenter)
                    menuPresenterField.get(navigationView);
            navigationMenuPresenter.updateMenuView(false);
        } catch (Exception e) {
            Log.w(logTag, "Failed to update the navigation Menu", e);
        }
    }

    /**
     * New style writes the plain count every time, so a drop to 0 hides the label through
     * setBadgeText. Old style writes a formatted string only when the count is above zero.
     */
    private void updateNewsBadge() {
        if (useNewStyle) {
            setBadgeText(R.id.menu_news, String.valueOf(newsBadgeCount));
        } else {
            if (newsBadgeCount > 0) {
                setBadgeText(R.id.menu_news, getString(R.string.news_badge, newsBadgeCount));
            }
        }
    }

    /**
     * These package-level static helpers give the anonymous drawer listener and the announcement
     * callback access to this instance's drawer state and the shared news count.
     */
    static boolean isDrawerDragging (BaseDrawerActivity drawerActivity) {
        return drawerActivity.drawerDragging;
    }

    static DrawerLayout getDrawerLayout (BaseDrawerActivity drawerActivity) {
        return drawerActivity.drawerLayout;
    }

    static void setDrawerDragging (BaseDrawerActivity drawerActivity, boolean isDragging) {
        drawerActivity.drawerDragging = isDragging;
    }

    static void refreshMenuOf (BaseDrawerActivity drawerActivity) {
        drawerActivity.refreshMenu();
    }

    static int getNewsBadgeCount () {
        return newsBadgeCount;
    }

    static void setNewsBadgeCount (int newBadgeCount) {
        newsBadgeCount = newBadgeCount;
    }

    /**
     * Adding an id that is already present changes nothing, so revisiting the same entry does not
     * raise the history badge.
     */
    public static void addHistoryId(String detailId) {
        if (!historyIds.contains(detailId)) {
            historyIds.add(detailId);
        }
    }

    private void clearSessionCache() {
        //clear session caches
        App.userKey = null;
    }

    private void closeDrawer() {
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    /**
     * Never goes below zero; a decrement at zero is ignored.
     */
    public static void decrementFavoriteBadge() {
        if (favoriteBadgeCount > 0) {
            --favoriteBadgeCount;
        }
    }

    /**
     * Loads the web logout page in a new, detached WebView with JavaScript and cookies allowed, so
     * the page can clear the web login state held in the shared cookie store.
     */
    private void logoutWebSession() {
        // Load the web logout page in a throwaway WebView
        CookieManager.getInstance().acceptCookie();
        WebView logoutView = new WebView(this);
        logoutView.getSettings().setJavaScriptEnabled(true);
        logoutView.loadUrl("https://web.example/logout.html");
        logoutView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The view is destroyed only when a page other than the logout page itself
                // finishes loading, for example a page it redirects to.
                if (StringUtils.isEqual("https://web.example/logout.html", url)) {
                    return;
                }
                super.onPageFinished(view, url);
                view.destroy();
            }
        });
    }

    /**
     * Removes the stored marketing key only when a non-empty one exists, with a synchronous
     * commit.
     */
    private void removeMarketingUserKey() {
        SharedPreferences preferences = getSharedPreferences(
                "CONFIGURATION_KEY",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String userKey = preferences.getString("MARKETING_SDK_USER_KEY", "");
        if (!StringUtils.isNullOrEmpty(userKey)) {
            editor.remove("MARKETING_SDK_USER_KEY");
            editor.commit();
        }
    }

    /**
     * Builds the single sign-on login screen with a password-login intent to fall back on,
     * prefilled with the login service's current user id.
     */
    public static Intent createSsoLoginIntent(Context context) {
        return new SsoLoginActivity.Builder(context)
                .setPasswordInputIntent(createPasswordLoginIntent(context))
                .build();
    }

    public static Intent createLogoutIntent(Context context) {
        // Return an intent to display the LogoutActivity.
        return new LogoutActivity.Builder(context).build();
    }

    private static Intent createPasswordLoginIntent(Context context) {
        return new PasswordLoginActivity.Builder(context)
                .setUserId(LoginManager.getInstance().getLoginService().getUserId())
                .build();
    }

    /**
     * Runs inside areaTask, so any blocking lookups done through the member-information client
     * stay off the caller.
     */
    protected String getAreaId() {
        return AreaUtil.getMemberPrefecture(loginService, memberInformationClient);
    }

    @Override
    protected Uri getReferrerUri(Intent intent) {
        return super.getReferrerUri(intent);
    }

    /**
     * Runs once the content view is set, so the drawer and navigation views can be found by id
     * here; the status-bar listener is added only in new style.
     */
    @Override
    protected void onContentViewReady() {
        super.onContentViewReady();
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        navigationView = (NavigationView) findViewById(R.id.navigator);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_dehaze_white);
        navigationView.setNavigationItemSelectedListener(this);

        //Window used to update the status bar while the drawer moves.
        final Window window = getWindow();
        final View decorView = window.getDecorView();

        // In new style the status bar is light while the drawer is closed and switches to the
        // green colour with default icons while it is open. The listener switches it at the ends
        // of a drag, or when the drawer begins to settle after a non-drag move.
        if (useNewStyle) {
            //A custom listener to the drawer layout that tracks the drawer's opening, closing
            // and dragging state.
            drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {

                @Override
                public void onDrawerOpened(View drawerView) {
                    setDrawerDragging(BaseDrawerActivity.this, false);
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }

                @Override
                public void onDrawerClosed(View drawerView) {
                    setDrawerDragging(BaseDrawerActivity.this, false);
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }

                @Override
                public void onDrawerStateChanged(int newState) {
                    // Once a drag starts, the flag stays set through the following settling state
                    // and is cleared only by onDrawerOpened or onDrawerClosed.
                    if (newState == DrawerLayout.STATE_DRAGGING) {
                        //if state of drawer layout is dragging
                        setDrawerDragging(BaseDrawerActivity.this, true);
                    }
                    if (isDrawerDragging(BaseDrawerActivity.this)) {
                        return;
                    }
                    // Which colour is picked depends on isDrawerOpen at the moment settling
                    // begins, not on where the drawer ends up.
                    if (newState == DrawerLayout.STATE_SETTLING) {
                        //if drawer is opening or closing
                        if (getDrawerLayout(BaseDrawerActivity.this)
                                .isDrawerOpen(GravityCompat.START)) {
                            //if drawer is open, status bar to be changed to green_cilantro
                            window.setStatusBarColor(ContextCompat
                                    .getColor(BaseDrawerActivity.this, R.color.travel_green_cilantro));
                        } else {
                            //if drawer is closed, status bar to be changed to discover_white
                            window.setStatusBarColor(ContextCompat
                                    .getColor(BaseDrawerActivity.this, R.color.discover_white));
                        }
                    }
                }

                @Override
                public void onDrawerSlide(View drawerView, float slideOffset) {
                    // During a drag, the colour changes only near the ends: below 1% offset while
                    // the drawer still counts as open, and above 99% while it counts as closed.
                    if (isDrawerDragging(BaseDrawerActivity.this)) {
                        if (getDrawerLayout(BaseDrawerActivity.this)
                                .isDrawerOpen(GravityCompat.START)) {
                            //If drawer is open and drawer layout is sliding less than 1%
                            if (slideOffset < 0.01) {
                                window.setStatusBarColor(ContextCompat
                                        .getColor(BaseDrawerActivity.this, R.color.travel_green_cilantro));
                            }
                        } else {
                            //If drawer is closed and drawer layout is sliding more than 99%
                            if (slideOffset > 0.99f) {
                                window.setStatusBarColor(ContextCompat
                                        .getColor(BaseDrawerActivity.this, R.color.discover_white));
                            }
                        }
                        return;
                    }
                    // Without a drag, the icon style flips as soon as the slide passes 1%, based
                    // on whether the drawer currently counts as open.
                    if (slideOffset > 0.01f) {
                        if (getDrawerLayout(BaseDrawerActivity.this)
                                .isDrawerOpen(GravityCompat.START)) {
                            //If drawer is open
                            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                        } else {
                            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        }
                    }
                }
            });
        }
    }

    /**
     * Marks the item as checked. In new style it first rebuilds the previously checked item's
     * title as a plain string, dropping its bold span, and then bolds the whole title of the new
     * item.
     */
    protected void checkMenuItem(int id) {
        MenuItem menuItem = navigationView.getMenu().findItem(id);
        if (useNewStyle) {
            //Changing the style of the menu item. For new screen style, the menu items are bolded out.
            MenuItem checkedItem = navigationView.getCheckedItem();
            if (checkedItem != null) {
                checkedItem.setTitle(checkedItem.getTitle().toString());
            }
            SpannableString styleItem = new SpannableString(menuItem.getTitle());
            styleItem.setSpan(new StyleSpan(Typeface.BOLD),0, styleItem.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            menuItem.setTitle(styleItem);
        }
        menuItem.setChecked(true);
        menuItem.setCheckable(true);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {

        int itemId = menuItem.getItemId();

        // Most items close the drawer and finish this screen after launching the target. Help
        // opens the browser without finishing this screen, and the facility item starts the
        // browser at once without closing the drawer. Unknown ids return false, so the tap is
        // reported as not handled.
        switch (itemId) {
            case R.id.menu_home:
                navigateAfterClosingDrawer(Home.createLaunchIntent(this), true);
                return true;
            case R.id.menu_history:
                analyticsTracker.trackAction(AnalyticsTracker.AppAction.TAP_DRAWER_HISTORY);
                navigateAfterClosingDrawer(History.createIntent(this), true);
                return true;
            case R.id.menu_settings:
                analyticsTracker.trackAction(AnalyticsTracker.AppAction.TAP_DRAWER_SETTING);
                navigateAfterClosingDrawer(Settings.createIntent(this), true);
                return true;
            case R.id.menu_help:
                analyticsTracker.trackAction(AnalyticsTracker.AppAction.TAP_DRAWER_HELP);
                navigateAfterClosingDrawer(Browser.createTitledIntentWithState(this,
                        "https://help.example/", getResources().getString(R.string.drawer_help),
                        AnalyticsTracker.AppState.MENU_HELP), false);
                return true;
            // The same item serves as login or logout; startLoginOrLogout decides which from the
            // current login state.
            case R.id.menu_logout:
                if (useNewStyle) {
                    checkMenuItem(R.id.menu_logout);
                }
                startLoginOrLogout();
                return true;
            case R.id.menu_news:
                //Go to News and Notifications activity.
                analyticsTracker.trackAction(AnalyticsTracker.AppAction.TAP_DRAWER_INFORMATION);
                navigateAfterClosingDrawer(Notifications.createIntent(this), true);
                return true;
            case R.id.menu_notification_settings:
                //Go to Notification Settings activity.
                analyticsTracker.trackAction(AnalyticsTracker.AppAction.TAP_DRAWER_NOTIFICATION_SETTING);
                navigateAfterClosingDrawer(NotificationSettings.createIntent(this), true);
                return true;
            case R.id.menu_favorite:
                //Go to Favorites activity.
                analyticsTracker.trackAction(AnalyticsTracker.AppAction.TAP_DRAWER_BOOKMARK);
                navigateAfterClosingDrawer(Favorite.createIntent(this), true);
                return true;
            case R.id.menu_facility:
                analyticsTracker.trackAction(AnalyticsTracker.AppAction.TAP_DRAWER_INQUIRY);
                startActivity(Browser.createTitledIntent(this,
                        "https://inquiry.example/inquiry?serviceId=1003&serviceAttribute=104",
                        getResources().getString(R.string.menuFacility)));
                return true;
            case R.id.menu_campaign:
                analyticsTracker.trackAction(AnalyticsTracker.AppAction.TAP_DRAWER_CAMPAIGN);
                navigateAfterClosingDrawer(Campaign.createIntent(this), true);
                return true;
            case R.id.menu_bookings:
                analyticsTracker.trackAction(AnalyticsTracker.AppAction.TAP_DRAWER_BOOKINGS);
                navigateAfterClosingDrawer(MyBookings.createIntent(this), true);
                return true;
            default:
                return false;
        }
    }

    /**
     * Fetches the area id in the background when logged in, after cancelling any earlier area
     * task; when logged out it goes straight to the error path, which clears the stored prefecture
     * code.
     */
    protected void refreshAreaInfo() {
        if (isLoggedIn()) {
            areaTask.cancel();
            areaTask = Async
                    .task(this::getAreaId)
                    .setSuccessListener(this::onAreaLoaded)
                    .setErrorListener(this::onAreaError)
                    .start();
        } else {
            onAreaError(null);
        }
    }

    /**
     * Keeps the stored user key in line with the login state: logged in with no key, it fetches
     * one; logged out with a key, it removes it. In the other two cases it does nothing, so
     * calling it repeatedly from onCreate and after login or logout is harmless.
     */
    protected void refreshRatUserKey() {
        SharedPreferences sp = getSharedPreferences("RAT_PREFERENCE_KEY", Context.MODE_PRIVATE);
        if (isLoggedIn()) {
            if (sp.contains("RAT_USER_KEY")) {
                return;
            }
            // The success listener captures the preferences instance read above; errors, including
            // a missing token or a failed request, are dropped and leave no key stored.
            userKeyTask = Async
                    .task(this::fetchEasyId)
                    .setSuccessListener(s -> saveRatUserKey(sp, s))
                    .setErrorListener(BaseDrawerActivity::ignoreError)
                    .start();
        } else {
            if (!sp.contains("RAT_USER_KEY")) {
                return;
            }

            SharedPreferences.Editor editor = sp.edit();
            editor.remove("RAT_USER_KEY");
            editor.commit();
        }
    }

    /**
     * Handles only the request codes 10 and 11 used by startLoginOrLogout; every other code is
     * passed to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case 10:
                // login
                if (resultCode == Activity.RESULT_OK) {
                    // After a successful login, the cached user key is cleared before the
                    // marketing key, area and stored user key are fetched again; the drawer is
                    // then opened to show the new header.
                    clearSessionCache();
                    fetchMarketingUserKey();
                    refreshAreaInfo();
                    refreshRatUserKey();
                    analyticsTracker.trackScreen(AnalyticsTracker.AppState.LOGIN_SUCCESS);
                    analyticsTracker.trackPageView(new AnalyticsTracker.PageTracker(AnalyticsTracker.AppState.LOGIN_SUCCESS));
                    openDrawer();
                } else {
                    analyticsTracker.trackScreen(AnalyticsTracker.AppState.LOGIN_CANCEL);
                    analyticsTracker.trackPageView(new AnalyticsTracker.PageTracker(AnalyticsTracker.AppState.LOGIN_CANCEL));
                }
                break;
            // The logout cleanup runs only for a successful result.
            case 11:
                // logout
                if (resultCode != Activity.RESULT_OK) {
                    break;
                }
                // Logout clears the cached user key, the stored marketing key, push registration,
                // the web session and the stored user key, then resets the member data in App and
                // preferences that showUserInfo and onAreaLoaded wrote.
                clearSessionCache();
                removeMarketingUserKey();
                requestMarketingSdk();
                logoutWebSession();
                refreshRatUserKey();
                App.setMemberPrefectureCode(this, null);
                App.userMemberRank = 0;
                App.userName = null;
                SpUtil.putString(this, "SP_username", "");
                SpUtil.putString(this, "userMemberRank", "");
                break;
            default:
                super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * When the drawer is open, back only closes it; the screen stays open.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeDrawer();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Brings the stored user key in line with the login state as soon as any drawer screen is
        // created.
        refreshRatUserKey();
    }

    /**
     * The home button, whose indicator onContentViewReady set, opens the drawer instead of going
     * up.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            openDrawer();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The menu is rebuilt on every resume, so badge counts changed on other screens appear when
     * the user returns. The first-run drawer check waits 500 ms after the rebuild.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshMenu();
        drawerLayout.postDelayed(this::showDrawerOnFirstStart, 500);
    }

    /**
     * Cancels all in-flight work when the screen is no longer visible; refreshMenu on the next
     * resume starts it again.
     */
    @Override
    protected void onStop() {
        super.onStop();

        if (announcementTask != null) {
            announcementTask.cancel(true);
        }
        userInfoTask.cancel();
        userKeyTask.cancel();
        areaTask.cancel();
    }

    /**
     * Counts announcements whose search text is not in the stored comma-separated read list. For
     * example, with the list "a,b" and announcements a, b and c, the count is 1. Only when that
     * count differs from the shared news count is it stored and the menu rebuilt.
     */
    protected void loadAnnouncementBadge() {
        announcementTask = new GetAnnouncementListTask(this,
                new AsyncApiTaskCallback<List<Announcement>>() {
                    @Override
                    public void onResponse(ApiResponse<List<Announcement>> response) {
                        SharedPreferences preferences = getSharedPreferences("ANNOUNCE_PREFERENCE_KEY", Context.MODE_PRIVATE);

                        List<String> readList;
                        // An empty stored string means nothing has been read yet, which is why it
                        // is not split: splitting it would give one empty entry.
                        String loadedData = preferences.getString("ANNOUNCE_ALREADY_READ_LIST", "");
                        if (StringUtils.isNotEmpty(loadedData)) {
                            String[] value = loadedData.split(",");
                            readList = new ArrayList<>(Arrays.asList(value));
                        } else {
                            readList = new ArrayList<>();
                        }

                        int newCount = 0;
                        for (Announcement announce : response.getData()) {
                            if (!readList.contains(announce.getSearchText())) {
                                newCount++;
                            }
                        }

                        if (newCount != getNewsBadgeCount()) {
                            setNewsBadgeCount(newCount);
                            refreshMenuOf(BaseDrawerActivity.this);
                        }
                    }
                });
        announcementTask.execute();
    }
}
