/*
 * Builds a grid of per-item layouts: onCreateView inflates the grid, takes the list from getItems,
 * wraps it in a LinkListAdapter, lets configureGrid tune the grid, then registers one layout per
 * item from createItemView.
 */
package jp.co.valvilio.travel.andro.fragments.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.adapter.LinkListAdapter;

public class LinkViewBaseFragment<T> extends BaseFragment {
    /** The grid view displaying the adapter items */
    private GridView gridView;
    /** The adapter used to hold the items */
    private LinkListAdapter<T> adapter;

    protected List<T> getItems(Bundle savedInstanceState) {
        return null;
    }

    protected LinearLayout createItemView(LayoutInflater inflater, int position, T item) {
        return null;
    }

    /**
     * Runs after the adapter is attached and before any item layout is added to it.
     */
    protected void configureGrid(GridView gridView) {
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        gridView = (GridView) inflater.inflate(R.layout.fragment_grid, container, false);

        // Must be a non-null list, since the loop below reads its size.
        List<T> items = getItems(savedInstanceState);
        adapter = new LinkListAdapter<>(getActivity(), 0, items);
        gridView.setAdapter(adapter);
        configureGrid(gridView);

        // Each item's index in the list is passed as its position.
        for (int i = 0; i < items.size(); i++) {
            LinearLayout layout = createItemView(inflater, i, items.get(i));
            adapter.addLayout(layout, items.get(i));
        }
        return gridView;
    }
}
