package talvebex.studyzapp.com.studyzapp.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import talvebex.studyzapp.com.studyzapp.activities.student.StudentBaseActivity;
import talvebex.studyzapp.com.studyzapp.fragment.student.dashboard.StudentDashboardFragment;

/**
 * Receives CONNECTIVITY_ACTION for the student dashboard. When a network is up it shows the
 * network-backed dashboard tiles and drawer items, otherwise it hides them, the same choice the
 * dashboard and drawer make when they are built.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

        // Separate tries: the static views of either screen are null until it has been built,
        // and one that is missing must not keep the other from updating.
        try {
            if (isConnected) {
                StudentDashboardFragment.setAllContentInDashboard();
            } else {
                StudentDashboardFragment.setOfflineContent();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (isConnected) {
                StudentBaseActivity.setAllContentInDashboard();
            } else {
                StudentBaseActivity.setOfflineContent();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
