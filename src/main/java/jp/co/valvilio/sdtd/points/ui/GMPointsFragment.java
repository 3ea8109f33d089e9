/*
 * Shows the signed-in member's name and points and lets them open info dialogs. onAttach reads the
 * token and mall id from the argument bundle that newInstance fills. onCreateView inflates the
 * layout, shows any saved state and, if something is still missing, starts two Volley requests
 * through PointsManager. Their listeners store results in fields and call showName and showPoints,
 * which fill the layout. The value -100 marks points not yet loaded and a null name marks a
 * missing name; onSaveInstanceState keeps these fields across recreation, and onDestroyView
 * cancels both requests.
 */
package jp.co.valvilio.sdtd.points.ui;

import android.app.Activity;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import jp.co.valvilio.sdtd.points.PointsManager;
import jp.co.valvilio.sdtd.points.R;
import jp.co.valvilio.sdtd.points.model.MemberName;
import jp.co.valvilio.sdtd.points.model.MemberPoints;

/**
 * This fragment displays the total and limited-time points for the authenticated user.
 */
@Deprecated
public class GMPointsFragment extends DialogFragment {

    // Log tag
    private static final String TAG = "GMPointsFragment";

    /**
     * Set to true for DEBUG output.
     */
    public static boolean DEBUG = false;

    // Name of the user on Global Mall, if any
    private String memberName = null;

    // Total points earned by the current user
    private int points = -100;

    // Limited-time points earned by the current user
    private int limitedPoints = -100;

    // Auth token required for API requests
    private String token = null;

    // Mall ID required for API requests
    private String mallId = null;

    // Request object for loading user info
    private Request<?> memberNameRequest;

    // Request object for loading user points
    private Request<?> memberPointsRequest;

    // View for displaying the user's name
    private TextView nameView;

    /**
     * Loads the name and points for the current user.
     */
    private void loadMemberInfo(final View layout) {
        PointsManager pointsManager =
                PointsManager.INSTANCE;

        // The name and points requests start together and run independently, so either may finish
        // first; each listener updates only its own part of the layout.
        memberNameRequest = pointsManager.getMemberName(token, mallId,
                new Response.Listener<MemberName>() {
                    @Override
                    public void onResponse(MemberName response) {
                        if (DEBUG) Log.d(TAG, "Member Name: " + response.toString());

                        // The combined name is kept in a field so onSaveInstanceState can store it
                        // and a recreated view can show it without a new request.
                        memberName = response.getFirstName() + " " + response.getLastName();
                        showName(layout);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, "Error loading member name", error);

                        NetworkResponse networkResponse = error.networkResponse;

                        // Only a 404 changes the view; any other error, or one with no network
                        // response, is only logged and the name view keeps its inflated text.
                        if(networkResponse != null && networkResponse.statusCode == 404) {
                            nameView = (TextView) layout.findViewById(R.id.l);
                            nameView.setText("This user is not registered on Global Mall.");
                        }
                    }
                });

        memberPointsRequest = pointsManager.getMemberPoints(token, mallId,
                new Response.Listener<MemberPoints>() {
                    @Override
                    public void onResponse(MemberPoints response) {
                        if (DEBUG) Log.d(TAG, "Member Points: " + response.toString());

                        // Both values are stored before showPoints runs, because it derives the
                        // regular share from their difference.
                        points = response.getTotalPoints().intValue();
                        limitedPoints = response.getLimitedTimePoints().intValue();

                        showPoints(layout);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Failures are only logged, so the points fields can stay at -100 and the
                        // next onCreateView sees that marker and requests them again.
                        Log.e(TAG, "Error loading member points", error);
                    }
                }
        );
    }

    /**
     * Get a new instance of the GMPointsFragment.
     *
     * @param token The auth token for making authenticated API requests
     * @param mallId The mall ID for making authenticated API requests
     */
    public static GMPointsFragment newInstance(String token, String mallId) {

        // Checking here fails at creation time instead of later, when the fragment attaches.
        if(token == null) {
            throw new IllegalArgumentException("The passed argument 'token' is null!");
        }
        if(mallId == null) {
            throw new IllegalArgumentException("The passed argument 'mallId' is null!");
        }

        GMPointsFragment instance = new GMPointsFragment();
        // Values go into the argument bundle rather than fields because the fragment manager keeps
        // arguments when it recreates the fragment, and onAttach reads them back from there.
        instance.setArguments(new Bundle());
        instance.getArguments().putString("token", token);
        instance.getArguments().putString("mall", mallId);
        return instance;
    }

    private void showInfoDialog(String tag, String title, String subtitle){
        // Returns without showing anything if the fragment is no longer attached, for example when
        // a click arrives after it has left its activity.
        if(this.getActivity() == null) {
            return;
        }
        FragmentTransaction fragmentTransaction = this.getActivity().getSupportFragmentManager().beginTransaction();
        // Removing an existing dialog with the same tag in the same transaction keeps at most one
        // dialog of each kind on screen.
        Fragment dialogInstance = this.getActivity().getSupportFragmentManager().findFragmentByTag(tag);
        if(dialogInstance!= null){
            fragmentTransaction.remove(dialogInstance);
        }

        PointsInfoDialog.newInstance(title, subtitle).show(fragmentTransaction, tag);
    }

    /**
     * Updates the view with the current member name.
     */
    private void showName(final View layout){
        nameView = (TextView)layout.findViewById(R.id.l);
        nameView.setText("Hi, "+memberName);
    }

    /**
     * Updates the view with the current member points, and sets the appropriate click events on the associated views.
     */
    private void showPoints(final View layout){
        // Example: 1000 total points with 300 limited-time points gives 700 regular points.
        int regularPoints=points-limitedPoints;
        ((TextView)layout.findViewById(R.id.t)).setText(String.valueOf(points));
        ((TextView)layout.findViewById(R.id.v)).setText(String.valueOf(regularPoints));
        ((TextView)layout.findViewById(R.id.x)).setText(String.valueOf(limitedPoints));

        ((ProgressBar)layout.findViewById(R.id.s)).setMax(points);
        ((ProgressBar)layout.findViewById(R.id.u)).setProgress(points);
        ((ProgressBar)layout.findViewById(R.id.w)).setSecondaryProgress(limitedPoints);
        // Rotation stays 0 when points is 0 or less, which also avoids dividing by zero below.
        float rotation = 0f;
        if (points > 0) {
            // With 300 of 1000 points limited, the consumed angle is 180 + 0.3 × 360 = 288, so the
            // rotation is -(360 - 288) = -72 degrees.
            float totalAngleConsumed = 180 + ((float)limitedPoints/(float)points) * 360;
            rotation = (-1)*(360 - totalAngleConsumed);
        }

        ((ProgressBar)layout.findViewById(R.id.u)).setMax(points);
        // These calls on u and w run after the earlier ones, so their max and progress values
        // replace the ones set above.
        layout.findViewById(R.id.u).setRotation(rotation);
        ((ProgressBar)layout.findViewById(R.id.u)).setProgress(regularPoints);
        ((ProgressBar)layout.findViewById(R.id.u)).setSecondaryProgress(0);
        ((ProgressBar)layout.findViewById(R.id.w)).setMax(points);
        ((ProgressBar)layout.findViewById(R.id.w)).setProgress(0);
        ((ProgressBar)layout.findViewById(R.id.w)).setSecondaryProgress(limitedPoints);

        // Each info dialog uses its own tag, so reopening one replaces only that dialog and leaves
        // the other alone.
        layout.findViewById(R.id.e).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                showInfoDialog("regular_points_info-dialog",getString(R.string.i),getString(R.string.k));
            }
        });
        layout.findViewById(R.id.d).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                showInfoDialog("limited_points_info-dialog",getString(R.string.h),getString(R.string.j));
            }
        });

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reading the bundle here lets a fragment the system recreates get its credentials back;
        // the null checks repeat those in newInstance.
        BaseBundle args = getArguments();

        token = args.getString("token");
        mallId = args.getString("mall");

        if (token == null) {
            throw new IllegalArgumentException("The passed argument 'token' is null!");
        }

        if(mallId == null) {
            throw new IllegalArgumentException("The passed argument 'mallId' is null!");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(DEBUG) Log.d(TAG, "onCreateView");

        // getDialog() is null when the fragment is embedded in a layout instead of shown as a
        // dialog, so the title is set only in dialog mode.
        if(getDialog() != null)
            getDialog().setTitle(R.string.g);

        View layout = inflater.inflate(R.layout.c,container, false);

        // The -100 defaults match the field markers, so a saved bundle without points still
        // triggers a reload below.
        if (savedInstanceState != null) {
            if(DEBUG) Log.d(TAG, "savedInstanceState is NOT null");
            memberName = savedInstanceState.getString("name");
            points = savedInstanceState.getInt("points", -100);
            limitedPoints = savedInstanceState.getInt("limited_points", -100);
            // If we have a saved state, then set name and points now
            showName(layout);
            showPoints(layout);
        }

        // Load member name and points if the current values are immediately unavailable
        if (memberName == null || points == -100 || limitedPoints == -100) {
            // If even one value is missing, both requests run and both parts of the layout are
            // refilled when their responses arrive.
            loadMemberInfo(layout);
        }

        return layout;
    }

    @Override
    public void onDestroyView() {
        if(DEBUG) Log.d(TAG, "onDestroyView");
        // Cancel any outstanding requests
        if (memberNameRequest != null) {
            // Cancelling stops Volley from delivering these responses, so the listeners never
            // update the layout that is being destroyed.
            memberNameRequest.cancel();
        }
        if (memberPointsRequest != null) {
            memberPointsRequest.cancel();
        }

        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Values not yet loaded are saved as null or -100, so the restored fragment shows them
        // briefly and then requests them again.
        outState.putString("name", memberName);
        outState.putInt("points", points);
        outState.putInt("limited_points", limitedPoints);
    }
}
