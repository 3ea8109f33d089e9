/*
 * Inflates the keyword_search layout and adds no listeners, state or lifecycle work of its own.
 */
package jp.co.valvilio.travel.andro.fragments.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.fragments.base.BaseFragment;

/**
 * This Fragment shows keyword search form on home screen.
 */
public class KeywordSearchFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.keyword_search, container, false);
    }
}
