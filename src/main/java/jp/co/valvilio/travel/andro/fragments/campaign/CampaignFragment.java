/*
 * Container for the campaign tab. It hosts three child sections in the Campaign activity: a link
 * grid built from a fixed list, unit A shown as a pager, and unit B shown as a grid. The link
 * section is placed during onCreateView, while units A and B are fetched by CampaignTask in
 * onResume and placed from the callbacks once data arrives. Section heights are set explicitly
 * from row counts and screen density. Child fragments are kept in fields, created only when null,
 * and addFragment skips any fragment already added.
 */
package jp.co.valvilio.travel.andro.fragments.campaign;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.activity.Campaign;
import jp.co.valvilio.travel.andro.api.CampaignListApi;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.CampaignInfo;
import jp.co.valvilio.travel.andro.beans.Link;
import jp.co.valvilio.travel.andro.fragments.base.BaseFragment;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.task.CampaignTask;
import jp.co.valvilio.travel.andro.util.NumberUtils;

/**
 * キャンペーンフラグメントクラス<br>
 * キャンペーンタブに表示されるフラグメントクラスのコンテナクラスです
 *
 *
 */
public class CampaignFragment extends BaseFragment {

    /** キャンペーンアクティビティクラス */
    private Campaign activity;

    /** キャンペーンユニットAタスククラス */
    private CampaignTask unitATask;

    /** キャンペーンユニットBタスククラス */
    private CampaignTask unitBTask;

    /** キャンペーンフラグメントView */
    private View rootView;

    /** キャンペーンユニットAフラグメントクラス */
    private CampaignPagerFragment pagerFragment;

    /** キャンペーンユニットBフラグメントクラス */
    private CampaignGridFragment gridFragment;

    /** リンク集フラグメントクラス */
    private CampaignLinkFragment linkFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (Campaign) getActivity();
        // Only on first creation are child fragments already held in the fields placed again; on
        // recreation the fragment manager restores them itself.
        if (savedInstanceState == null) {
            // フラグメントが存在する場合は配置する
            if (pagerFragment != null) {
                activity.replaceFragment(R.id.unitA, pagerFragment, "unitA");
            }
            if (linkFragment != null) {
                activity.replaceFragment(R.id.link, linkFragment, "link");
            }
            if (gridFragment != null) {
                activity.replaceFragment(R.id.unitB, gridFragment, "unitB");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // レイアウトを選択
        rootView = inflater.inflate(R.layout.fragment_campaign, container, false);
        // setupLinkSection looks up views in rootView, so it must run after the inflation above.
        setTitleFromResource(rootView, R.string.campaignListLabel);
        setupLinkSection();
        return rootView;
    }

    /**
     * リンク集フラグメントを配置する
     */
    private void setupLinkSection() {
        // フラグメント作成
        List<Link> linkList = new ArrayList<Link>();
        linkList.add(new Link("https://img.hotelsite.example/image/tr/smart/001/q3Hea/", getString(R.string.campaign_premium),
                R.drawable.premium_icon));
        linkList.add(new Link("https://img.hotelsite.example/image/tr/smart/001/hZJSg/", getString(R.string.campaign_hotel_chain),
                R.drawable.group_icon));
        linkList.add(new Link("https://hotelsite.example/tdr/", getString(R.string.campaign_tdr), R.drawable.tdr_icon));
        linkList.add(new Link("https://hotelsite.example/usj/", getString(R.string.campaign_usj), R.drawable.usj_icon));
        linkList.add(new Link("https://kanko.hotelsite.example/", getString(R.string.campaign_tabi_note), R.drawable.tabi_note_icon));
        linkList.add(new Link("https://hotelsite.example/onsen/", getString(R.string.campaign_onsen), R.drawable.onsen_icon));
        // 家族の旅
        linkList.add(new Link("https://hotelsite.example/family/?l-id=smart_top_subNav_family", getString(R.string.campaign_family),
                R.drawable.ic_family));

        Bundle bundle = new Bundle();
        // CampaignLinkFragment.getItems reads this same key, spelled the same way.
        bundle.putParcelableArrayList("canpaignLink", (ArrayList<Link>) linkList);

        // ユニットLINKの高さセット
        int height = NumberUtils.roundMultiply(getResources().getDisplayMetrics().density, rowCount(linkList.size()) * 50 + 3);
        // The height set here is rows × 50 + 3 dp, scaled through roundMultiply with the density;
        // for example, seven links in portrait make ceil(7/2) = 4 rows, which is 203 dp before
        // scaling.
        LinearLayout linkView = (LinearLayout) rootView.findViewById(R.id.link);
        linkView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));

        // ユニットAのひな形(だんだらぼかし)サイズ加算
        LinearLayout defaultCampaign = (LinearLayout) rootView.findViewById(R.id.defaultCampaign);
        // The placeholder gets the link height plus 225 dp scaled, so it covers both the link
        // section and the space kept for unit A until that unit loads.
        height += NumberUtils.roundMultiply(getResources().getDisplayMetrics().density, 225);
        defaultCampaign.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));

        // nullのときのみ作成する
        if (linkFragment == null) {
            linkFragment = new CampaignLinkFragment();
            linkFragment.setArguments(bundle);
        }
        // Also reached when linkFragment already existed; addFragment then does nothing if it is
        // already added.
        addFragment(R.id.link, linkFragment, "link");
    }

    @Override
    public void onResume() {
        super.onResume();
        // キャンペーンユニットAフラグメントクラスのタスクを実行
        if (pagerFragment == null) {
            // A unit A task starts only while no pager fragment exists, so coming back to the tab
            // after the pager was shown does not fetch again.
            unitATask = new CampaignTask(activity, new AsyncApiTaskCallback<List<CampaignInfo>>() {

                @Override
                public void onResponse(ApiResponse<List<CampaignInfo>> response) {
                    // With an empty result, neither the pager nor the hidden loading indicator
                    // changes, so the indicator stays visible.
                    if (response.getData().size() > 0) {
                        Bundle bundle = new Bundle();
                        // putParcelableArrayList needs an ArrayList, hence the cast;
                        // CampaignPagerFragment reads the list back under "canpaignUnit".
                        bundle.putParcelableArrayList("canpaignUnit", (ArrayList<CampaignInfo>) response.getData());
                        showPagerFragment(bundle);
                    }
                }
            });
            unitATask.execute(CampaignListApi.CampaignUnit.UNIT_A);
        }

        // キャンペーンユニットBフラグメントクラスのタスクを実行
        if (gridFragment == null) {
            // Unit B follows the same rule: it is fetched only while gridFragment is null, and its
            // list goes under the same key for CampaignGridFragment.
            unitBTask = new CampaignTask(activity, new AsyncApiTaskCallback<List<CampaignInfo>>() {

                @Override
                public void onResponse(ApiResponse<List<CampaignInfo>> response) {
                    if (response.getData().size() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("canpaignUnit", (ArrayList<CampaignInfo>) response.getData());
                        showGridFragment(bundle, response.getData());
                    }
                }
            });
            unitBTask.execute(CampaignListApi.CampaignUnit.UNIT_B);
        }
    }

    /**
     * キャンペーンユニットAフラグメントを表示する
     *
     * @param bundle
     */
    private void showPagerFragment(Bundle bundle) {
        // The loading indicator is hidden only when unit A data arrives.
        hideLoadingIndicator();
        // nullのときのみ作成する
        if (pagerFragment == null) {
            pagerFragment = new CampaignPagerFragment();
            pagerFragment.setArguments(bundle);
        }
        addFragment(R.id.unitA, pagerFragment, "unitA");
    }

    /**
     * キャンペーンユニットBフラグメントを表示する
     *
     * @param bundle
     * @param data
     */
    private void showGridFragment(Bundle bundle, List<CampaignInfo> data) {
        LinearLayout unitB = (LinearLayout) rootView.findViewById(R.id.unitB);
        // フラグメントが追加されていない場合は何もしない
        if (!isAdded()) {
            // The callback can arrive after the fragment is detached, when getResources would
            // throw, so it returns without laying out unit B.
            return;
        }
        // ユニットBの領域を計算して設定
        int height = NumberUtils.roundMultiply(getResources().getDisplayMetrics().density, rowCount(data.size()) * 180);
        // Height is rows × 180 dp scaled by density; for example, five campaigns in portrait give
        // ceil(5/2) = 3 rows, which is 540 dp before scaling.
        unitB.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));

        // nullのときのみ作成する
        if (gridFragment == null) {
            gridFragment = new CampaignGridFragment();
            gridFragment.setArguments(bundle);
        }

        addFragment(R.id.unitB, gridFragment, "unitB");
    }

    /**
     * ローディングインジケータを非表示にする。
     */
    private void hideLoadingIndicator() {
        ImageView loading = (ImageView) rootView.findViewById(R.id.loading);
        // The check allows a layout without the loading view.
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
    }

    /**
     * キャンペーンリストの行数を計算して、取得する
     *
     * @param length
     * @return
     */
    private int rowCount(int length) {
        // Portrait always uses 2 columns. Landscape uses computeDivisionCount with 160, the same
        // call the grid and link fragments use for their column counts, so the reserved height
        // matches the rows they draw.
        double count = 0;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            count = 2;
        } else {
            count = NumberUtils.computeDivisionCount(getResources().getDisplayMetrics().density, activity
                    .getWindowManager().getDefaultDisplay().getWidth(), 160);
        }
        // count is a double, so the division keeps its fraction and ceil rounds a partial row up;
        // for example, 7 items over 2 columns gives 3.5, which becomes 4.
        int row = (int) Math.ceil(length / count);
        return row;
    }

    /**
     * フラグメント追加メソッド
     *
     * @param viewId
     * @param fragment
     * @param tag
     */
    public void addFragment(int viewId, Fragment fragment, String tag) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        // A fragment that is already added is left alone, so repeated calls are harmless.
        // commitAllowingStateLoss lets the replace go through even after state has been saved, as
        // can happen when a task callback arrives late; such a change may not survive restoration.
        if (!fragment.isAdded()) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(viewId, fragment, tag);
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void onStop() {
        // 非同期処理のキャンセル
        unitATask.cancel(true);
        // Both tasks are cancelled with interruption allowed before the base onStop runs.
        unitBTask.cancel(true);
        super.onStop();
    }
}
