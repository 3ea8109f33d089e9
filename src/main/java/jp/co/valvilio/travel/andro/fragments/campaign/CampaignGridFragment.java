/*
 * Unit B of the campaign screen: a grid of campaign tiles. It reads the list that CampaignFragment
 * passes under "canpaignUnit" and sets the column count from the orientation. It then inflates one
 * tile per campaign, showing the id as the title and the name as the detail, and a tap opens the
 * campaign's linkUrl in the in-app Browser. Because configureGrid runs before any tile is created,
 * the twoColumnLayout flag it sets decides how each tile is aligned.
 */
package jp.co.valvilio.travel.andro.fragments.campaign;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.activity.Browser;
import jp.co.valvilio.travel.andro.activity.Campaign;
import jp.co.valvilio.travel.andro.beans.CampaignInfo;
import jp.co.valvilio.travel.andro.fragments.base.TileViewBaseFragment;
import jp.co.valvilio.travel.andro.util.NumberUtils;

/**
 * キャンペーンフラグメントクラス
 * グリッド形式で表示するキャンペーンフラグメントクラスです
 *
 */
public class CampaignGridFragment extends TileViewBaseFragment<CampaignInfo> {

    /** キャンペーンアクティビティクラス */
    private Campaign activity;

    /** 横幅判定用フラグ<br>true:2列 false:複数列 */
    private boolean twoColumnLayout;

    /*
     * (non-Javadoc)
     * @see
     * jp.co.valvilio.travel.andro.fragments.base.TileViewBaseFragment#getTileImageView(android.widget.LinearLayout)
     */
    @Override
    protected ImageView getTileImageView(LinearLayout tile) {
        // This is the image view that TileViewAdapter receives with each tile.
        return (ImageView) tile.findViewById(R.id.campaign_unit_b_image);
    }

    /*
     * (non-Javadoc)
     * @see
     * jp.co.valvilio.travel.andro.fragments.base.TileViewBaseFragment#getTileItems(android.os.Bundle)
     */
    @Override
    protected List<CampaignInfo> getTileItems(Bundle savedInstanceState) {
        // Comes only from the arguments set in CampaignFragment.showGridFragment; the saved state
        // is not used.
        return getArguments().getParcelableArrayList("canpaignUnit");
    }

    /*
     * (non-Javadoc)
     * @see
     * jp.co.valvilio.travel.andro.fragments.base.TileViewBaseFragment#configureGrid(android.widget.GridView)
     */
    @Override
    protected void configureGrid(GridView grid) {
        // densityの取得
        float density = getResources().getDisplayMetrics().density;
        // ディスプレイの幅を抽出
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        // 縦レイアウト・横レイアウトを取得
        int orientation = getResources().getConfiguration().orientation;
        // orientationが縦(1)、横(2)
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait always has two columns. Landscape uses computeDivisionCount on density and
            // width with 160, the same rule as CampaignFragment.rowCount, so the height reserved
            // for unit B fits the rows drawn here.
            grid.setNumColumns(2);
            twoColumnLayout = true;
        } else {
            grid.setNumColumns(NumberUtils.computeDivisionCount(density, width, 160));
            twoColumnLayout = false;
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * jp.co.valvilio.travel.andro.fragments.base.TileViewBaseFragment#createTileLayout(android.view.LayoutInflater,
     * int, jp.co.valvilio.api.travel.model.ImageLink)
     */
    @Override
    protected LinearLayout createTileLayout(LayoutInflater inflater, int position, CampaignInfo campaign) {
        // Inflated without a parent, because the adapter places the tile later.
        final LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.campaign_unit_b, null);
        LinearLayout campaignUnitB = (LinearLayout) layout.findViewById(R.id.gridCampaignFrame);
        // Only the inner frame handles taps, opening the campaign URL with the shared campaign web
        // view title.
        campaignUnitB
                .setOnClickListener((v) -> {
                    // ユニットBをクリックしたときに次画面を生成して遷移
                    startActivity(Browser.createTitledIntent(activity, campaign.linkUrl,
                            getString(R.string.featuresAndCampaignWebViewTitle)));
                });

        // キャンペーンタイトル名をセット
        ((TextView) layout.findViewById(R.id.title)).setText(campaign.id);
        // キャンペーン詳細名をセット
        ((TextView) layout.findViewById(R.id.detail)).setText(campaign.name);

        // 縦レイアウトのときのみ実行
        if (twoColumnLayout) {
            // リスト左右の切り替え
            LinearLayout.LayoutParams layoutP = (LinearLayout.LayoutParams) campaignUnitB.getLayoutParams();
            // With two columns, even positions are the left cell of a row and odd positions the
            // right cell. The left tile is pushed right and the right tile left, so each pair sits
            // toward the middle.
            if (position % 2 == 0) {
                layoutP.gravity = Gravity.RIGHT;
            } else {
                layoutP.gravity = Gravity.LEFT;
            }
            campaignUnitB.setLayoutParams(layoutP);
        }
        return layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // activity is set here and used by configureGrid during onCreateView, which runs after
        // onCreate.
        super.onCreate(savedInstanceState);
        // アクティビティクラスを取得
        activity = (Campaign) getActivity();
    }
}
