/*
 * Shows the user's rank medallion and point balances, fetching them over Volley through RPCManager
 * and switching among three panels: usable points, limited-term points and an error message. Each
 * show method makes one of these panels visible and hides the other two. A points request
 * (loadPoints or refreshPoints) reports to onPointsLoadedWithoutLimited or onPointsLoaded, which
 * update the rank background and the point texts; only the refresh path then chains a second
 * request, whose result fills the limited-term list or shows an error. Each request field is kept
 * until its response is delivered, so repeated triggers send nothing new, and onStop cancels
 * everything tagged TAG and clears both fields. Connectivity changes, posted through the handler,
 * start new loads, and the point strings and panel visibility are saved and restored across
 * recreation.
 */
package jp.co.valvilio.sdtd.pointcard.sdk;

import android.content.Context;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.sdtd.pointcard.sdk.api.model.GetLimitedTimePointResult;
import jp.co.valvilio.sdtd.pointcard.sdk.api.model.GetPointResult;
import jp.co.valvilio.sdtd.pointcard.sdk.api.model.TermPointInfo;
import jp.co.valvilio.sdtd.pointcard.sdk.network.RPCConnectivityFactory;
import jp.co.valvilio.sdtd.pointcard.sdk.network.RPCConnectivityManager;

/**
 * A fragment for the My Rank portion of the SDK.
 * This includes and is not limited to medallion images, points, expiring points and etc.
 */

public class RankFragment extends Fragment implements RPCConnectivityManager.ConnectivityChangeListener{

  /**
   * Both network requests are tagged with this value, so onStop can cancel them together with a
   * single cancelAll call.
   */
  public static final String TAG = RankFragment.class.getSimpleName();

  // Limited term points
  protected List<TermPointInfo> termPointInfoList;

  // Layouts
  protected ViewGroup background;
  /**
   * Visible for ranks 2 to 5; hidden for ranks 0 and 1 and when onStart handles a linkage error.
   */
  protected Group medallionGroup;
  /**
   * The three panels below are switched by showUsablePoints, showLimitedPoints and showError.
   */
  protected View usablePointContainer;
  protected View limitedPointsContainer;
  protected View errorContainer;

  // Top layout
  protected ConstraintLayout totalPointsContainer;
  protected AppCompatImageView medallionImage;

  // Usable layout
  protected TextView totalPointsHeader;
  protected TextView usablePointsValue;

  // Limited points layout
  protected TextView limitedPointsValue;
  protected TextView normalPointsValue;
  protected TextView rakutenCashValue;

  // limited points more info
  protected TextView limitedPointsMoreInfoValue;
  protected RecyclerView limitedPointsList;
  protected LimitedTermPointsAdapter limitedTermPointsAdapter;
  /**
   * Shown by showLoading only while the usable panel is on screen; hidden when a limited or error
   * panel replaces it, when a load fails, or in onStop.
   */
  protected ProgressBar limitedPointsLoading;

  // Error layouts
  protected TextView errorMessage;

  // Points network request
  protected Request pointsRequest;
  /**
   * These four hold formatted values or the error placeholder string. initViews sets them to the
   * placeholder, so they are never null once the views exist. The click listener compares
   * limitedPoints against that placeholder to decide whether a refresh is allowed.
   */
  protected String totalPoints;
  protected String limitedPoints;
  protected String normalPoints;
  protected String rakutenCash;
  /**
   * Toggled by tapping the total points container; while true, the four value views show masking
   * strings in place of numbers.
   */
  protected boolean pointsHidden = false; // default show points

  /**
   * Holds the in-flight limited-points request. A new request is sent only when this is null or
   * its response has been delivered.
   */
  protected Request limitedPointsRequest;
  protected GetPointResult pointResult;

  private RPCConnectivityManager connectivityManager;
  /**
   * Read from the "isLinkageError" argument. When true, onStart shows the linkage error text and
   * never registers for connectivity changes, so nothing is loaded.
   */
  private boolean linkageError = false;
  /**
   * Connectivity callbacks are posted through this handler. onStop clears its queue and nulls it,
   * and onStart recreates it, so events that arrive while the fragment is stopped are dropped.
   */
  private Handler handler = new Handler();

  @UiThread
  private void hideLoadingIndicator() {
    // INVISIBLE rather than GONE keeps the bar's space in the layout, so nearby views do not shift
    // when it hides.
    limitedPointsLoading.setVisibility(View.INVISIBLE);
  }

  @UiThread
  private void applyRank(final int rank) {
    // Returns early when the fragment has no view, for example before onCreateView has run.
    if (getView() == null) {
      return;
    }

    // Visibility changes are posted to the group's queue and run in order. For ranks 0 and 1, the
    // second posted runnable therefore runs after this one, and its GONE wins over VISIBLE.
    medallionGroup.post(new Runnable() {
      @Override
      public void run() {
        medallionGroup.setVisibility(View.VISIBLE);
      }
    });

    // Example: rank 3 sets the gold gradient and the gold emblem. A rank outside 0 to 5 matches no
    // case, so only the posted VISIBLE above takes effect.
    switch (rank) {
      case 0:
      case 1:

        // Ranks 0 and 1 share the regular gradient and hide the medallion; the emblem image is
        // left unchanged.
        medallionGroup.post(new Runnable() {
          @Override
          public void run() {
            background.setBackgroundResource(R.drawable.rpcsdk_gradient_regular);
            medallionGroup.setVisibility(View.GONE);
          }
        });
        break;
      case 2:
        background.setBackgroundResource(R.drawable.rpcsdk_gradient_silver);
        medallionImage.setImageResource(R.drawable.rpcsdk_ic_emblem_silver);
        break;
      case 3:
        background.setBackgroundResource(R.drawable.rpcsdk_gradient_gold);
        medallionImage.setImageResource(R.drawable.rpcsdk_ic_emblem_gold);
        break;
      case 4:
        background.setBackgroundResource(R.drawable.rpcsdk_gradient_platinum);
        medallionImage.setImageResource(R.drawable.rpcsdk_ic_emblem_platium);
        break;
      case 5:
        background.setBackgroundResource(R.drawable.rpcsdk_gradient_diamond);
        medallionImage.setImageResource(R.drawable.rpcsdk_ic_emblem_diamond);
        break;
    }
  }

  @UiThread
  private void showError(String errorText) {
    // The loading bar is hidden and the scale-up animation played only when switching away from
    // the usable panel. If the limited or error panel is already showing, the message is swapped
    // in place.
    if (isViewVisible(usablePointContainer)) {
      hideLoadingIndicator();
      startViewAnimation(errorContainer, R.anim.rpcsdk_scale_up_anim);
    }
    errorContainer.setVisibility(View.VISIBLE);
    errorMessage.setText(errorText);
    limitedPointsContainer.setVisibility(View.GONE);
    usablePointContainer.setVisibility(View.GONE);
  }

  @UiThread
  private void showLimitedPoints() {
    // Mirrors showError: the bar is hidden and the animation played only when leaving the usable
    // panel.
    if (isViewVisible(usablePointContainer)) {
      hideLoadingIndicator();
      startViewAnimation(limitedPointsContainer, R.anim.rpcsdk_scale_up_anim);
    }
    limitedPointsContainer.setVisibility(View.VISIBLE);
    errorContainer.setVisibility(View.GONE);
    usablePointContainer.setVisibility(View.GONE);
  }

  @UiThread
  private void showUsablePoints() {
    // Returning to the usable panel also starts a totals-only reload, which refreshes the numbers
    // without chaining the limited request.
    loadPoints();
    errorContainer.setVisibility(View.GONE);
    limitedPointsContainer.setVisibility(View.GONE);
    startViewAnimation(usablePointContainer, R.anim.rpcsdk_scale_up_anim);
    usablePointContainer.setVisibility(View.VISIBLE);
  }

  @UiThread
  private void updatePoints(final GetPointResult result, boolean fetchLimited) {
    // Stored even when null, so after a failure this no longer holds the last successful result.
    pointResult = result;
    if (result != null) {
      totalPoints = RPCUtils.formatPoints(result.getTotalPoints());
      limitedPoints = RPCUtils.formatPoints(result.getLimitedTimePoints());
      normalPoints = RPCUtils.formatPoints(result.getFixedPoints());
      rakutenCash = RPCUtils.formatPoints(result.getRakutenCash());

      // Only the refresh path passes true, so the limited request is chained only after a
      // successful points response.
      if (fetchLimited) {
        // Only send a new request once the previous one has delivered its response.
        if (limitedPointsRequest == null || limitedPointsRequest.hasHadResponseDelivered()) {
          // Upon successful point request, fetch the limited points
          limitedPointsRequest = RPCManager.instance.getLimitedTimePoints(new Response.Listener<GetLimitedTimePointResult>() {
            public void onResponse(GetLimitedTimePointResult result) {
              handleLimitedTermPoints(result);
            }
          }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
              // A failed limited request passes null, which handleLimitedTermPoints turns into the
              // limited-points error panel.
              handleLimitedTermPoints(null);
            }
          });
          // Tagged with TAG so onStop's cancelAll also cancels this request.
          limitedPointsRequest.setTag(TAG);
          RPCManager.instance.addRequest(limitedPointsRequest);
        }
      }
    } else {
      // If the network request fails, the points will display as the failure string.
      totalPoints = getString(R.string.rpcsdk_error_points);
      normalPoints = getString(R.string.rpcsdk_error_points);
      rakutenCash = getString(R.string.rpcsdk_error_points);
      limitedPoints = getString(R.string.rpcsdk_error_points);
      // On failure the bar is hidden. With fetchLimited true, the error panel replaces whichever
      // panel is showing; otherwise the current panel stays and shows the placeholders.
      hideLoadingIndicator();
      if (fetchLimited) {
        showError(getString(R.string.rpcsdk_my_rank_error_limited_points));
      }
    }

    // Masking applies only to the four main value views.
    if (pointsHidden) {
      usablePointsValue.setText(R.string.rpcsdk_my_rank_usable_points_hidden);
      limitedPointsValue.setText(R.string.rpcsdk_my_rank_limited_points_hidden);
      normalPointsValue.setText(R.string.rpcsdk_my_rank_limited_points_hidden);
      rakutenCashValue.setText(R.string.rpcsdk_my_rank_limited_points_hidden);
    } else {
      usablePointsValue.setText(totalPoints);
      limitedPointsValue.setText(limitedPoints);
      normalPointsValue.setText(normalPoints);
      rakutenCashValue.setText(rakutenCash);
    }
    // Always written with the real value, whether or not points are hidden.
    limitedPointsMoreInfoValue.setText(limitedPoints);
  }

  @UiThread
  private void updateRank(GetPointResult result) {
    int rank;
    // On success the rank is saved to preferences; on failure the last saved rank is reused, so
    // the background keeps its rank while offline.
    if (result != null) {
      rank = result.getRank();
      // store for later.
      RPCPreferenceUtils.setRank(getContext(), rank);
    } else {
      // retrieve stored rank.
      rank = RPCPreferenceUtils.getRank(getContext());
    }

    applyRank(rank);

  }

  @UiThread
  private void handleLimitedTermPoints(GetLimitedTimePointResult result) {
    // Marking the request delivered makes hasHadResponseDelivered true, so a later updatePoints
    // may send a new limited request.
    if (limitedPointsRequest != null) {
      limitedPointsRequest.markDelivered();
    }

    if (result != null) {
      termPointInfoList = result.getTermPointInfo();
      // A null or empty list shows the "no limited points" message rather than an empty list.
      if(termPointInfoList != null && !termPointInfoList.isEmpty()) {
        limitedTermPointsAdapter.setItems(termPointInfoList);
        showLimitedPoints();
      } else {
        showError(getString(R.string.rpcsdk_my_rank_no_limited_points));
      }
    } else {
      showError(getString(R.string.rpcsdk_my_rank_error_limited_points));
    }
  }

  /**
   * Once the first network request has returned the GetPointResult,
   * this method will update the medallion and point views as well as
   * send out another network request for limited points.
   *
   * @param result - Total points and other point related information.
   */
  @UiThread
  private void onPointsLoaded(@Nullable final GetPointResult result) {
    // The request is marked delivered before the updates below, so any load they start passes the
    // guard in loadPoints or refreshPoints.
    if (pointsRequest != null) {
      pointsRequest.markDelivered();
    }
    // The rank is applied first, then the point texts; passing true chains the limited-points
    // request on success.
    updateRank(result);
    updatePoints(result, true);
  }

  @UiThread
  private void onPointsLoadedWithoutLimited(@Nullable final GetPointResult result) {
    if (pointsRequest != null) {
      pointsRequest.markDelivered();
    }
    updateRank(result);
    // Passing false updates only the totals. On failure no panel is switched and only the
    // placeholders appear.
    updatePoints(result, false);
  }

  /**
   * Unhiding shows the cached strings at once and then reloads the totals through loadPoints;
   * hiding sends no request. onStart also calls this to reapply the current state.
   */
  public void setPointsHidden(final boolean pointsHidden){
    if (pointsHidden) {
      usablePointsValue.setText(R.string.rpcsdk_my_rank_usable_points_hidden);
      limitedPointsValue.setText(R.string.rpcsdk_my_rank_limited_points_hidden);
      normalPointsValue.setText(R.string.rpcsdk_my_rank_limited_points_hidden);
      rakutenCashValue.setText(R.string.rpcsdk_my_rank_limited_points_hidden);
    } else {
      usablePointsValue.setText(totalPoints);
      limitedPointsValue.setText(limitedPoints);
      normalPointsValue.setText(normalPoints);
      rakutenCashValue.setText(rakutenCash);
      loadPoints();
    }
  }

  // ==========================================
  //                   Views
  // ==========================================

  protected View.OnClickListener clickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      // A refresh runs only when points are shown and the last limited value is not the error
      // placeholder. Example: before any successful load, limitedPoints still equals the
      // placeholder from initViews, so a tap only plays the restricted animation.
      if (v.getId() == R.id.my_rank_usable_point_container){
        RPCManager.instance.createTracker(getContext()).trackUsablePointsTap();
        if (!pointsHidden && limitedPoints != null && !limitedPoints.equals(getString(R.string.rpcsdk_error_points))) {
          refreshPoints();
        } else {
          startViewAnimation(usablePointContainer, R.anim.rpcsdk_restricted_anim);
        }
      } else if(v.getId() == R.id.total_points_container) {
        // The flipped state is tracked and then applied to the views.
        pointsHidden = !pointsHidden;
        RPCManager.instance.createTracker(getContext()).trackPointsHiddenToggle(pointsHidden);
        setPointsHidden(pointsHidden);
      } else if (v.getId() == R.id.my_rank_error_container) {
        // Tapping the error panel shrinks it and returns to the usable panel, which also reloads
        // the totals.
        startViewAnimation(errorContainer, R.anim.rpcsdk_scale_down_anim);
        showUsablePoints();
      } else if (v.getId() == R.id.my_rank_total_points_header) {
        RPCManager.instance.createTracker(getContext()).trackHelpTap();
        openHelp();
      } else {
        // Any other view wired to this listener, including the limited container, falls through
        // here and returns to the usable panel.
        startViewAnimation(limitedPointsContainer, R.anim.rpcsdk_scale_down_anim);
        showUsablePoints();
      }

    }

  };

  /**
   * Initialize the error layout.
   * @param view container view for the tab.
   */
  protected void initErrorViews(final View view) {
    errorContainer = view.findViewById(R.id.my_rank_error_container);
    // The error panel is tappable, which leads back to the usable panel through the click
    // listener.
    errorContainer.setOnClickListener(clickListener);

    errorMessage = (TextView) view.findViewById(R.id.my_rank_error_message);

  }

  /**
   * Initialize the limited points layout.
   * @param view container view for the tab.
   */
  protected void initLimitedPointsViews(final View view) {
    limitedPoints = getString(R.string.rpcsdk_error_points);

    limitedPointsContainer = view.findViewById(R.id.my_rank_limited_points_container);
    limitedPointsContainer.setOnClickListener(clickListener);

    limitedPointsMoreInfoValue = (TextView) view.findViewById(R.id.my_rank_limited_points_value_more_info);

    // Set our card info
    limitedPointsList = (RecyclerView) view
        .findViewById(R.id.my_rank_limited_points_list_more_info);
    // Changes to the items do not resize the RecyclerView, so it can skip a full relayout when the
    // items change.
    limitedPointsList.setHasFixedSize(true);

    // The adapter receives the shared click listener, so clicks it forwards land in the listener's
    // final branch.
    limitedTermPointsAdapter = new LimitedTermPointsAdapter(clickListener);
    limitedPointsList.setAdapter(limitedTermPointsAdapter);

  }

  /**
   * Initialize the entire layout with the exception of the cards layouts.
   *
   * @param view container view for the tab.
   */
  protected void initViews(final View view) {
    // Placeholders ensure the texts and the saved state never carry null before the first response
    // arrives.
    totalPoints = getString(R.string.rpcsdk_error_points);
    normalPoints = getString(R.string.rpcsdk_error_points);
    rakutenCash = getString(R.string.rpcsdk_error_points);
    limitedPoints = getString(R.string.rpcsdk_error_points);

    usablePointContainer = view.findViewById(R.id.my_rank_usable_point_container);
    usablePointContainer.setOnClickListener(clickListener);

    totalPointsContainer = (ConstraintLayout) view.findViewById(R.id.total_points_container);
    totalPointsContainer.setOnClickListener(clickListener);

    background = (ViewGroup) view.findViewById(R.id.my_rank_background);
    medallionGroup = view.findViewById(R.id.group_medallion);
    medallionImage = (AppCompatImageView) view.findViewById(R.id.medallion_imageview);

    totalPointsHeader = (TextView) view.findViewById(R.id.my_rank_total_points_header);
    totalPointsHeader.setOnClickListener(clickListener);

    usablePointsValue = (TextView) view.findViewById(R.id.my_rank_total_points_value);

    limitedPointsValue = (TextView) view.findViewById(R.id.my_rank_limited_points_value);

    limitedPointsLoading = (ProgressBar) view.findViewById(R.id.my_rank_limited_points_loading);
    // Tints the indeterminate spinner with the SDK's progress color; this needs the fragment
    // attached to an activity, which is the case during onCreateView.
    limitedPointsLoading.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getActivity(), R.color.rpcsdk_horizontal_progress_bar_color), PorterDuff.Mode.SRC_IN);

    normalPointsValue = (TextView) view.findViewById(R.id.my_rank_normal_points_value);

    rakutenCashValue = (TextView) view.findViewById(R.id.my_rank_rakuten_cash_point_value);
  }

  protected boolean isViewVisible(View view) {
    return view.getVisibility() == View.VISIBLE;
  }

  // ==========================================
  //                Volley
  // ==========================================

  /**
   * This method sets up the network request to get total points without limited points
   * information.
   */
  protected void loadPoints() {
    // Only send a new request once the previous one has delivered its response.
    if (pointsRequest == null || pointsRequest.hasHadResponseDelivered()) {
      // Totals-only load: both success and failure go to onPointsLoadedWithoutLimited, with
      // failure passing null.
      pointsRequest = RPCManager.instance.getPoints(new Response.Listener<GetPointResult>() {
        @Override
        public void onResponse(GetPointResult pointResult) {
          onPointsLoadedWithoutLimited(pointResult);
        }
      }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          onPointsLoadedWithoutLimited(null);
        }
      });
      pointsRequest.setTag(TAG);
      RPCManager.instance.addRequest(pointsRequest);
    }
  }

  /**
   * This method sets up the network request to get total points and limited points
   * which then updates the header and expiring points
   * tab with the respective point information.
   */
  public void refreshPoints() {
    // Only send a new request once the previous one has delivered its response.
    if (pointsRequest == null || pointsRequest.hasHadResponseDelivered()) {
      // Full load: onPointsLoaded chains the limited request after success, and failure passes
      // null to show the error.
      pointsRequest = RPCManager.instance.getPoints(new Response.Listener<GetPointResult>() {
        @Override
        public void onResponse(GetPointResult pointResult) {
          onPointsLoaded(pointResult);
        }
      }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          onPointsLoaded(null);
        }
      });
      pointsRequest.setTag(TAG);
      RPCManager.instance.addRequest(pointsRequest);

      // The spinner is shown only when a request was actually sent.
      showLoading();
    }
  }

  protected void showLoading() {
    // The spinner belongs to the usable panel, so it stays hidden when another panel is showing.
    if (isViewVisible(usablePointContainer)){
      limitedPointsLoading.setVisibility(View.VISIBLE);
    }
  }

  public void openHelp() {
    // The intent comes from RPCManager.createLinkIntent rather than a plain view intent.
    startActivity(RPCManager.instance.createLinkIntent(getActivity(),
        Uri.parse("https://points.example/link/help/total_points/?scid=wi_rpc_app_help_point_b")));
  }

  // ==========================================
  //              Override Methods
  // ==========================================

  @Override
  public void onConnectivityChanged(final boolean connected) {
    // A null handler means the fragment is stopped, so the event is ignored.
    if(handler == null) {
      return;
    }
    handler.post(new Runnable() {
      @Override
      public void run() {
        // Offline: placeholders are shown. fetchLimited is true only when the usable panel is
        // hidden. So a limited or error panel switches to the limited error message, while the
        // usable panel stays with placeholder values.
        if (!connected){
          updatePoints(null, !isViewVisible(usablePointContainer));
        } else if (isViewVisible(usablePointContainer)) {
          loadPoints();
        } else {
          refreshPoints();
        }
      }
    });
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.rpcsdk_fragment_my_rank_no_theme, container, false);
    if(getArguments() != null) {
      // Without arguments, linkageError keeps its default of false.
      linkageError = getArguments().getBoolean("isLinkageError");
    }
    // restoreState must run after all three init methods, because it writes to views that each of
    // them looks up.
    initViews(view);
    initLimitedPointsViews(view);
    initErrorViews(view);

    // Restore the saved instance.
    restoreState(savedInstanceState);

    return view;
  }

  @Override
  public void onSaveInstanceState(final Bundle outState) {
    super.onSaveInstanceState(outState);

    // Before any limited result arrives, termPointInfoList is null and this key stores null.
    outState.putParcelableArrayList("limited_term_points_info_list", (ArrayList) termPointInfoList);

    outState.putString("total_points_value", totalPoints);
    outState.putString("limited_points_value", limitedPoints);
    outState.putString("normal_points_value", normalPoints);
    outState.putString("rakuten_cash_value", rakutenCash);

    // Save the global state of the visible container.
    outState.putInt("usable_container_visible", usablePointContainer.getVisibility());
    // The visibility constants are saved as ints so restoreState can show the same panel again.
    outState.putInt("limited_container_visible", limitedPointsContainer.getVisibility());
    outState.putInt("error_container_visible", errorContainer.getVisibility());
  }

  @Override
  public void onStart() {
    super.onStart();
    if(handler == null) {
      // Recreates the handler that onStop set to null.
      handler = new Handler();
    }

    // With a linkage error, the usable value shows the error text and the medallion is hidden; no
    // rank or points are loaded.
    if (linkageError) {
      usablePointsValue.setText(getString(R.string.rpcsdk_linkage_error_points));
      medallionGroup.setVisibility(View.GONE);
    } else {
      // The saved rank is applied immediately, before any network response arrives.
      applyRank(RPCPreferenceUtils.getRank(getContext()));
      // Reapplies the current masking; when points are not hidden, this also starts a totals load.
      setPointsHidden(pointsHidden);
      // Registers only once per start. The connectivity callbacks then drive loading through
      // onConnectivityChanged.
      if (connectivityManager == null) {
        connectivityManager = RPCConnectivityFactory.create(getContext());
        connectivityManager.register(getContext(), this);
      }
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    if(connectivityManager != null) {
      connectivityManager.unregister(getContext());
      // Cleared so the next onStart registers again.
      connectivityManager = null;
    }
    if(handler != null) {
      // Drops pending connectivity runnables; the null value tells onConnectivityChanged that the
      // fragment is stopped.
      handler.removeCallbacksAndMessages(null);
      handler = null;
    }
    // Cancels both the points and the limited request through their shared tag.
    RPCManager.instance.cancelAll(TAG);
    // Cancelled requests are never delivered, so clear them to let the next load send again.
    pointsRequest = null;
    limitedPointsRequest = null;
    // Hides the spinner of a load that was just cancelled.
    hideLoadingIndicator();
  }

  // ==========================================
  //               Animations
  // ==========================================

  protected void startViewAnimation(final View animatingView, final int animationId) {
    Context context = getContext();
    // getContext is null when the fragment is detached; the animation is then skipped.
    if(context != null && animatingView != null) {
      animatingView.startAnimation(
          AnimationUtils.loadAnimation(context, animationId));
    }
  }

  // ==========================================
  //               Utility Methods
  // ==========================================

  protected void restoreState(@Nullable final  Bundle savedInstanceState) {
    if (savedInstanceState != null) {

      // Restores the limited list and the four strings. Each string falls back to the error
      // placeholder when its key is missing.
      ArrayList<TermPointInfo> infos = savedInstanceState.getParcelableArrayList("limited_term_points_info_list");
      termPointInfoList = infos;
      // Update recycler view with saved instance.
      limitedTermPointsAdapter.setItems(infos);

      totalPoints = savedInstanceState.getString("total_points_value", getString(R.string.rpcsdk_error_points));
      limitedPoints = savedInstanceState.getString("limited_points_value", getString(R.string.rpcsdk_error_points));
      normalPoints = savedInstanceState.getString("normal_points_value", getString(R.string.rpcsdk_error_points));
      rakutenCash = savedInstanceState.getString("rakuten_cash_value", getString(R.string.rpcsdk_error_points));

      // The usable value view is not set here; onStart's setPointsHidden writes it later.
      limitedPointsValue.setText(limitedPoints);
      limitedPointsMoreInfoValue.setText(limitedPoints);
      normalPointsValue.setText(normalPoints);
      rakutenCashValue.setText(rakutenCash);

      // When the keys are missing, the usable panel is shown and the other two are hidden.
      usablePointContainer.setVisibility(savedInstanceState.getInt("usable_container_visible", View.VISIBLE));
      limitedPointsContainer.setVisibility(savedInstanceState.getInt("limited_container_visible", View.GONE));
      errorContainer.setVisibility(savedInstanceState.getInt("error_container_visible", View.GONE));

    }
  }

}
