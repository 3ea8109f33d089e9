/*
 * Base fragment for a grid of image tiles. onCreateView inflates a GridView, asks the subclass for
 * the items, attaches a TileViewAdapter, and lets the subclass set up the grid. It then builds one
 * layout per item and registers each layout, its image view and its item with the adapter. The
 * hooks here return null or do nothing, so a subclass supplies the items and the tile views.
 */
package jp.co.valvilio.travel.andro.fragments.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import jp.co.valvilio.api.travel.model.ImageLink;
import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.adapter.TileViewAdapter;

/**
 * タイル形式で内容を提示するフラグメントの基底クラスです。
 * 具体的なタイルのレイアウトや、タイルをタップした際の動作は具体クラスで処理してください。
 *
 */
public class TileViewBaseFragment<T extends ImageLink> extends BaseFragment {

    protected List<T> getTileItems(Bundle savedInstanceState) {
        return null;
    }

    protected void configureGrid(GridView grid) {
    };

    protected LinearLayout createTileLayout(LayoutInflater inflater, int position, T tile) {
        return null;
    }

    protected ImageView getTileImageView(LinearLayout tile) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // レイアウトを選択
        final GridView view = (GridView) inflater.inflate(R.layout.fragment_grid, container, false);

        // A subclass must return a non-null list, because size() is called on it below.
        List<T> tiles = getTileItems(savedInstanceState);

        final TileViewAdapter<T> adapter = new TileViewAdapter<T>(getActivity(), tiles);
        view.setAdapter(adapter);

        // Runs before any tile is built, so state set here, such as a column flag, is already in
        // place when createTileLayout is called.
        configureGrid(view);

        for (int i = 0; i < tiles.size(); i++) {
            LinearLayout tile = createTileLayout(inflater, i, tiles.get(i));
            adapter.addLinearTile(tile, getTileImageView(tile), tiles.get(i));
        }

        return view;
    }
}
