/*
 * Shows one guide page. newInstance stores an image resource id and a string-array resource id in
 * the fragment's arguments. onCreateView inflates the page layout, and onViewCreated reads both
 * ids back to set the image and three text lines.
 */
package jp.co.valvilio.sdtd.pointcard.sdk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class UserGuideFragment extends Fragment{
  public static UserGuideFragment newInstance(int imageID, int stringArrayID) {
    UserGuideFragment userGuideFragment = new UserGuideFragment();

    Bundle args = new Bundle();
    // The ids are kept in the arguments Bundle, so they survive when the framework recreates the
    // fragment through its no-argument constructor.
    args.putInt("ImageId", imageID);
    args.putInt("StringArrayId", stringArrayID);
    userGuideFragment.setArguments(args);
    return userGuideFragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.rpcsdk_fragment_userguide, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ((ImageView)view.findViewById(R.id.rpcsdk_userguide_image)).setImageResource(getArguments().getInt("ImageId"));
    // The array needs at least three entries; entries 0 to 2 fill the three lines in order.
    String[] descriptions = view.getResources().getStringArray(getArguments().getInt("StringArrayId"));
    ((TextView)view.findViewById(R.id.rpcsdk_userguide_line_1_text)).setText(descriptions[0]);
    ((TextView)view.findViewById(R.id.rpcsdk_userguide_line_2_text)).setText(descriptions[1]);
    ((TextView)view.findViewById(R.id.rpcsdk_userguide_line_3_text)).setText(descriptions[2]);
  }
}
