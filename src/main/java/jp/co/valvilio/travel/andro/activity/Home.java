package jp.co.valvilio.travel.andro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import butterknife.ButterKnife;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.activity.base.BaseDrawerActivity;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker.AppState;
import jp.co.valvilio.travel.andro.fragments.factory.SearchFormFragmentFactory;
import jp.co.valvilio.travel.andro.fragments.home.OtherServiceFragment;
import jp.co.valvilio.travel.andro.permission.TravelPermissionChecker;

/**
 * The old app's home screen: keyword field, map search button, other-service button, top buttons
 * banner and the search form {@link SearchFormFragmentFactory} picks (its A/B pattern; the midnight
 * form before 5 AM). Views and handlers are bound by {@link Home_ViewBinding}; the fields below are set by
 * {@link Home_MembersInjector}.
 */
public class Home extends BaseDrawerActivity {

    private static final int REQUEST_KEYWORD = 1;

    @Inject
    TravelPermissionChecker travelPermissionChecker;

    @Inject
    AnalyticsTracker analyticsTracker5;

    EditText eKeywordSearch;

    ImageView iKeywordDeleteBtn;

    RecyclerView homeTopBtnsArea;

    ImageView bannerImage;

    public static Intent createLaunchIntent(Context context) {
        return new Intent(context, Home.class);
    }

    @Override
    protected AppState getAppState() {
        return AppState.TOP;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        if (savedInstanceState == null) {
            SearchFormFragmentFactory factory = SearchFormFragmentFactory.create();
            factory.setMidnightEnabled(true);
            SearchFormFragmentFactory.SearchForm form = factory.isMidnightSearch()
                    ? SearchFormFragmentFactory.SearchForm.MIDNIGHT_SEARCH_FORM_NAME
                    : SearchFormFragmentFactory.SearchForm.SEARCH_FORM_NAME;
            replaceFragment(R.id.searchFormArea, factory.createFragment(), form.toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // KeywordSearch returns the keyword as the "keyword" extra.
        if (requestCode == REQUEST_KEYWORD && resultCode == RESULT_OK && data != null) {
            eKeywordSearch.setText(data.getStringExtra("keyword"));
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    boolean keywordSearchFieldOnClick(EditText view, MotionEvent event) {
        // The field only opens the keyword search screen; it is not edited in place.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            startActivityForResult(new Intent(this, KeywordSearch.class), REQUEST_KEYWORD);
        }
        return true;
    }

    void keywordDeleteButtonOnClick(View view) {
        eKeywordSearch.setText(null);
    }

    void searchByMapButtonOnClick(View view) {
        startActivity(new Intent(this, MapSearch.class));
    }

    void otherButtonOnClick(View view) {
        OtherServiceFragment.newInstance(new Bundle())
                .show(getSupportFragmentManager(), OtherServiceFragment.class.getSimpleName());
    }
}
