/*
 * Shows the Play in-app review flow and records each shown flow as an analytics event.
 * requestInAppReview either fetches a ReviewInfo asynchronously or reuses a cached one. Both paths
 * reach launchReviewFlow, whose completion listener calls trackReviewRequest. The cached
 * ReviewInfo in the static field is the only state shared between calls.
 */
package jp.co.valvilio.travel.andro.util;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.valvilio.tech.mobile.analytics.RatTracker;

import java.util.HashMap;
import java.util.Map;

import jp.co.valvilio.travel.andro.activity.bookings.MyBookings;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker.AppState;

public class InAppReviewUtil {

    /**
     * The ReviewInfo is cached process-wide until a review flow is launched with it.
     */
    private static ReviewInfo reviewInfo;

    /**
     * Runs after every completed review flow, whether or not the task succeeded, since the task is
     * not inspected. It sends an evaluation_request event with the page name as pgn and marks
     * MyBookings for a refresh.
     */
    private static void trackReviewRequest(AppState currPage, Task<Void> task) {
        String pgn = currPage.getPageName();

        final Map<String,String> params = new HashMap<>();
        params.put("pgn", pgn);

        final String MOEvaluationRequestEventName = "evaluation_request";
        RatTracker.createEvent(MOEvaluationRequestEventName, params).track();

        MyBookings.setRefreshPending(true);
    }

    private static void onReviewInfoReady(Activity activity, ReviewManager manager, AppState currPage, Task<ReviewInfo> task) {
        // A failed fetch is dropped silently: nothing launches and nothing is tracked.
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = task.getResult();
            InAppReviewUtil.reviewInfo = reviewInfo;
            launchReviewFlow(activity, manager, reviewInfo, currPage);
        }
    }

    private static void launchReviewFlow(Activity activity, ReviewManager manager, ReviewInfo reviewInfo, AppState currPage) {
        // The cache is cleared before launching, so the next request fetches a new ReviewInfo.
        // This also undoes the store made in onReviewInfoReady straight away.
        InAppReviewUtil.reviewInfo = null;
        Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
        flow.addOnCompleteListener(task -> {
            trackReviewRequest(currPage, task);
        });
    }

    /**
     * A null activity makes this a no-op. Without a cached ReviewInfo the call fetches one
     * asynchronously; a cached one is launched straight away and used only once.
     */
    public static void requestInAppReview(Activity activity, AppState currPage) {
        if (activity == null) return;
        ReviewManager manager = ReviewManagerFactory.create(activity);

        ReviewInfo reviewInfo = InAppReviewUtil.reviewInfo;
        if (reviewInfo == null) {
            Task<ReviewInfo> request = manager.requestReviewFlow();
            request.addOnCompleteListener(task -> {
                onReviewInfoReady(activity, manager, currPage, task);
            });
        } else {
            launchReviewFlow(activity, manager, reviewInfo, currPage);
        }
    }
}
