/*
 * Unit A of the campaign screen: a swipeable pager of campaign images built from the
 * "canpaignUnit" arguments, where tapping a page opens that campaign's linkUrl in the Browser. It
 * fills the layout and image id fields of ImageViewPagerBaseFragment before the base builds the
 * view. It also saves and restores the current page across recreation and returns false from
 * shouldTrackPage. The instance is retained across configuration changes, so its arguments and
 * fields survive rotation.
 */
package jp.co.valvilio.travel.andro.fragments.campaign;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.activity.Browser;
import jp.co.valvilio.travel.andro.activity.Campaign;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.beans.CampaignInfo;
import jp.co.valvilio.travel.andro.fragments.base.ImageViewPagerBaseFragment;

/**
 * キャンペーンページャーフラグメントクラス<br>
 * ViewPagerを使い左右にフリックでキャンペーンを替えることができるフラグメントクラスです
 *
 *
 */
public class CampaignPagerFragment extends ImageViewPagerBaseFragment<CampaignInfo> {

    /** キャンペーンアクティビティクラス */
    private Campaign activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs on every attach, including when a retained instance is reattached to a new Campaign
        // activity after rotation, when onCreate is not called again.
        activity = (Campaign) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ids are set only on first creation; onCreateView fills them in if they are still
        // zero.
        if (savedInstanceState == null) {
            layoutResId = R.layout.fragment_campaign_view_pager;
            imageType = R.id.campaign_unit_a_image;
            offscreenLimitEnabled = true;
        }
        activity = (Campaign) getActivity();
        // 画面回転時にFragment.setArgument()を維持する。
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // レイアウトが未設定の場合
        if (layoutResId == 0) {
            // Falls back to the same layout and image ids whenever they are still unset, so the
            // base never builds the view with a zero layout id.
            layoutResId = R.layout.fragment_campaign_view_pager;
            imageType = R.id.campaign_unit_a_image;
        }

        View view = super.onCreateView(inflater, container, savedInstanceState);

        // 保存されたカレントページを復元する
        if (savedInstanceState != null && savedInstanceState.containsKey("currentItem")) {
            // The page is restored only after the base call has created viewPager, using the value
            // written in onSaveInstanceState.
            viewPager.setCurrentItem(savedInstanceState.getInt("currentItem"));
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The current page is stored under "currentItem", which onCreateView reads back.
        outState.putInt("currentItem", viewPager.getCurrentItem());
    }

    /*
     * (non-Javadoc)
     * @see
     * jp.co.valvilio.travel.andro.fragments.base.ImageViewPagerBaseFragment#shouldTrackPage()
     */
    @Override
    protected boolean shouldTrackPage() {
        // Returns false, turning off page tracking for this pager.
        return false;
    }

    /*
     * (non-Javadoc)
     * @see
     * jp.co.valvilio.travel.andro.fragments.base.ImageViewPagerBaseFragment#getImageList(android.os.Bundle)
     */
    @Override
    protected List<CampaignInfo> getImageList(Bundle savedInstanceState) {
        // The cast through List<?> turns the ArrayList from the arguments into a list of
        // CampaignInfo.
        return (List<CampaignInfo>) (List<?>) getArguments().getParcelableArrayList("canpaignUnit");
    }

    /*
     * (non-Javadoc)
     * @see
     * jp.co.valvilio.travel.andro.fragments.base.ImageViewPagerBaseFragment#createImageView(android.view.LayoutInflater,
     * jp.co.valvilio.api.travel.model.ImageLink)
     */
    @Override
    protected ViewGroup createImageView(LayoutInflater inflater, CampaignInfo campaign) {
        // Inflated without a parent, because the base places each page itself.
        final FrameLayout frameLayout = (FrameLayout) inflater.inflate(R.layout.campaign_unit_a, null);

        frameLayout.setOnClickListener((v) -> {
            openCampaign(campaign, v);
        });
        return frameLayout;
    }

    /**
     * キャンペーンを開くメソッド
     *
     * @param campaign
     * @param view
     */
    private void openCampaign(CampaignInfo campaign, View view) {
        // ユニットAをクリックしたときに次画面を生成して遷移
        String url = campaign.linkUrl;
        // Opens linkUrl with the shared campaign web view title; the tapped view is not used.
        startActivity(Browser.createTitledIntent(activity, url, getString(R.string.featuresAndCampaignWebViewTitle)));
    }

    @Override
    protected AnalyticsTracker.AppState getPageState() {
        // Returns null, so no page state is reported for this pager.
        return null;
    }
}
