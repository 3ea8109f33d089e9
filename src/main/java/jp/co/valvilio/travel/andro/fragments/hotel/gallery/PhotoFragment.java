/*
 * Shows hotel photos in a full-screen pager, one page per photo from the galleryList argument,
 * opening on the page given by photoId. The fields set in onCreate and onCreateView configure the
 * base pager class, and createImageView supplies each photo's caption view. The close button
 * dismisses the fragment.
 */
package jp.co.valvilio.travel.andro.fragments.hotel.gallery;

import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.List;

import jp.co.valvilio.api.travel.model.TravelHotelPhoto;
import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.fragments.base.ImageViewPagerBaseFragment;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class PhotoFragment extends ImageViewPagerBaseFragment<TravelHotelPhoto> {

    @Override
    protected boolean shouldTrackPage() {
        return true;
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    /**
     * The bundle must carry galleryList, read by getImageList, and photoId, used as the starting
     * page.
     */
    public static PhotoFragment newInstance(Bundle args) {
        PhotoFragment fragment = new PhotoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected List<TravelHotelPhoto> getImageList(Bundle savedInstanceState) {
        // Reads from the arguments every time and ignores the saved state.
        Bundle args = getArguments();
        return args.getParcelableArrayList("galleryList");
    }

    @Override
    protected ViewGroup createImageView(LayoutInflater inflater, TravelHotelPhoto image) {
        ViewGroup root = (ViewGroup)inflater.inflate(R.layout.fragment_photo, null);
        // A caption is built only when a title or a description exists, with the title in bold and
        // a line break after it. For example, title Lobby and description Open daily give
        // <B>Lobby</B><BR>Open daily. With neither, the description view keeps its layout state.
        if (StringUtils.isNotEmpty(image.title) || StringUtils.isNotEmpty(image.description)) {
            TextView description = root.findViewById(R.id.description);
            String desc = "";
            desc += StringUtils.isNotEmpty(image.title) ? "<B>" + image.title + "</B><BR>" : "";
            desc += StringUtils.isNotEmpty(image.description) ? image.description : "";
            description.setText(Html.fromHtml(desc));
            // Lets a long caption scroll inside its view.
            description.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
        return root;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pager settings are assigned only on a fresh creation, the indicator's on every creation.
        if (savedInstanceState == null) {
            layoutResId = R.layout.fragment_photo_gallery_view_pager;
            imageType = R.id.network_image_view;
            indicatorLoop = false;
            offscreenLimitEnabled = false;
        }
        onIndicatorRes = R.drawable.sldbtn_on;
        offIndicatorRes = R.drawable.sldbtn_off;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A zero layout id is taken to mean onCreate skipped the pager settings, as on a recreated
        // instance, so the two values needed for inflation are filled here.
        if (layoutResId == 0) {
            layoutResId = R.layout.fragment_photo_gallery_view_pager;
            imageType = R.id.network_image_view;
        }

        View root = super.onCreateView(inflater, container, savedInstanceState);
        if (root != null) {
            ImageView closeBtn = root.findViewById(R.id.closeBtn);
            closeBtn.setOnClickListener(this::onCloseClicked);
        }

        // Runs after the base view is built, because viewPager is used here; photoId is taken as
        // the page position.
        viewPager.setCurrentItem(getArguments().getInt("photoId"));

        return root;
    }

    @Override
    protected AnalyticsTracker.AppState getPageState() {
        return AnalyticsTracker.AppState.HOTEL_PHOTO_GALLERY_DETAIL;
    }
}
