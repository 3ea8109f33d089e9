/*
 * Shows a dialog saying that no facilities matched the search conditions, with a single close
 * button that sends the user to Home. The close action depends on where the activity sits in its
 * task, as described at the branch below.
 */
package jp.co.valvilio.travel.andro.fragments.search;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import jp.co.valvilio.travel.andro.activity.Home;

public class MidnightDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("条件に該当する施設はありませんでした。")
                .setNegativeButton("閉じる", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final FragmentActivity activity = getActivity();
                        // If this activity is the root of its task, Home is started flagged as
                        // launched from history with no transition, and the activity is not
                        // finished. Otherwise Home starts with FLAG_ACTIVITY_NEW_TASK and this
                        // activity finishes.
                        if (activity.isTaskRoot()) {
                            final Intent intent = new Intent(activity, Home.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
                            activity.startActivity(intent);
                            activity.overridePendingTransition(0, 0);
                        } else {
                            Intent intent = new Intent(activity, Home.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    }
                });
        return builder.create();
    }
}
