/*
 * Link section of the campaign screen. It shows the fixed link list built by CampaignFragment as a
 * grid of text rows, each with an icon on the left and an arrow on the right, and tapping a row
 * opens the in-app Browser. The column count and left/right alignment follow the same portrait and
 * landscape rule as the campaign grid. configureGrid sets the twoColumnLayout flag that
 * createItemView reads.
 */
package jp.co.valvilio.travel.andro.fragments.campaign;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.activity.Browser;
import jp.co.valvilio.travel.andro.activity.Campaign;
import jp.co.valvilio.travel.andro.beans.Link;
import jp.co.valvilio.travel.andro.fragments.base.LinkViewBaseFragment;
import jp.co.valvilio.travel.andro.util.NumberUtils;

/**
 * キャンペーンフラグメントクラス
 * グリッド表示+リンク先で開けるフラグメントクラスです
 *
 */
public class CampaignLinkFragment extends LinkViewBaseFragment<Link> {

    /**
     * The Campaign host, used for the window width and as the context for Browser intents.
     */
    private Campaign activity;

    /** 2列ならtrue */
    private boolean twoColumnLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (Campaign) getActivity();
    }

    @Override
    protected List<Link> getItems(Bundle savedInstanceState) {
        // The key must match the one CampaignFragment.setupLinkSection uses.
        return getArguments().getParcelableArrayList("canpaignLink");
    }

    @Override
    protected void configureGrid(GridView grid) {
        float density = getResources().getDisplayMetrics().density;
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Two columns in portrait; in landscape, the same division by 160 as
            // CampaignFragment.rowCount, so the height reserved for the links fits.
            grid.setNumColumns(2);
            twoColumnLayout = true;
        } else {
            grid.setNumColumns(NumberUtils.computeDivisionCount(density, width, 160));
            twoColumnLayout = false;
        }
    }

    @Override
    protected LinearLayout createItemView(LayoutInflater inflater, int position, Link item) {
        final LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.campaign_link, null);

        // リンクタイトルをセット
        TextView textView = (TextView) layout.findViewById(R.id.linkTitle);
        // Only the text view is clickable; a tap opens Browser with the shared campaign web view
        // title.
        textView.setOnClickListener(v -> {
            // 文字列をクリックしたときに次画面を生成して遷移
            startActivity(Browser.createTitledIntent(activity, item.title, getString(R.string.featuresAndCampaignWebViewTitle)));
        });
        // item.type is used as a drawable resource id for the left icon, matching the icons
        // CampaignFragment passes; the right drawable is the arrow selector.
        textView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(item.type), null,
                getResources().getDrawable(R.drawable.ar_icon_selector), null);
        textView.setText(item.url);

        if (twoColumnLayout) {
            // リスト左右の切り替え
            LinearLayout.LayoutParams layoutP = (LinearLayout.LayoutParams) textView.getLayoutParams();
            // Even positions (left column) align right and odd positions align left, as in the
            // campaign grid.
            if (position % 2 == 0) {
                layoutP.gravity = Gravity.RIGHT;
            } else {
                layoutP.gravity = Gravity.LEFT;
            }
            textView.setLayoutParams(layoutP);
        }
        return layout;
    }
}
