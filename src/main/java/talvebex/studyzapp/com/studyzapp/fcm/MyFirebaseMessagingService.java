/*
 * Turns incoming push data messages into system notifications and records the messaging token.
 * onMessageReceived wraps the data map in a JSONObject and hands it to sendNotification.
 * sendNotification reads the "message" and "type" entries, puts them as extras on an Intent for
 * Splash, and posts a notification that opens that screen when tapped. onNewToken writes each
 * refreshed token into the static CommonApi.DeviceId, which the student login request later sends
 * as DeviceID. Errors in either notification method are printed and dropped, so a payload missing
 * those entries shows nothing instead of crashing the service.
 */
package talvebex.studyzapp.com.studyzapp.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.activities.Splash;
import talvebex.studyzapp.com.studyzapp.utils.CommonApi;

import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FirebaseIDService";
    /**
     * Shared by both notification methods; each call replaces it before use, so it only holds the
     * Intent of the latest notification.
     */
    Intent intent;

    /**
     * The builder and the channel registered on Android O and later use this same id, so
     * notifications are posted into the channel that sendNotification creates.
     */
    private String CHANNEL_ID = "CHANNEL_ID";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        System.out.println("remoteMessage: " + remoteMessage.getData());
        try {
            Map<String, String> remote_msg_params = remoteMessage.getData();
            System.out.println("remote_msg_params: " + remote_msg_params.toString());
            sendNotification(new JSONObject(remote_msg_params));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendNotificationNew(JSONObject data) {
        try {
            intent = new Intent(MyFirebaseMessagingService.this, Splash.class);
            intent.putExtra("message", data.getString("message"));
            intent.putExtra("type", data.getString("type"));

            int ranInt = new Random().nextInt(9999 - 1000) + 1000;

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent.getActivity(this, 0, intent,
                    PendingIntent.FLAG_ONE_SHOT
            );

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            Bitmap icon1 = BitmapFactory.decodeResource(this.getResources(),
                    R.drawable.app_logo);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.drawable.app_logo)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(data.getString("message"))
                    .setLargeIcon(icon1)
                    .setSound(defaultSoundUri)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(data.getString("message")));

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            notificationManager.notify(ranInt, notificationBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendNotification(JSONObject data) {
        try {
            intent = new Intent(MyFirebaseMessagingService.this, Splash.class);
            intent.putExtra("message", data.getString("message"));
            intent.putExtra("type", data.getString("type"));

            // nextInt(8999) gives 0 to 8998, so ranInt lies in 1000 to 9998. It is both the
            // PendingIntent request code and the notification id, so each message usually gets its
            // own tap target and its own slot; when two messages draw the same number, the later
            // notification replaces the earlier one.
            int ranInt = new Random().nextInt(9999 - 1000) + 1000;

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // With FLAG_ONE_SHOT the PendingIntent can be sent once; setAutoCancel below also
            // removes the notification on that tap.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, ranInt, intent,
                    PendingIntent.FLAG_ONE_SHOT
            );

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Bitmap icon1 = BitmapFactory.decodeResource(this.getResources(),
                    R.drawable.app_logo);
            NotificationCompat.Builder noBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(getNotificationIcon())
                    .setLargeIcon(icon1)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(data.getString("message"))
                    .setSound(defaultSoundUri)
                    .setDefaults(Notification.DEFAULT_VIBRATE)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Channels exist only from API 26. Creating a channel whose id already exists does not
            // change its importance, so calling this for every message keeps the first
            // registration's importance.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            }
            notificationManager.notify(ranInt, noBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int getNotificationIcon() {
        // Both branches pick the same drawable and the method returns that drawable, so the small
        // icon is the app logo at every SDK level.
        int useWhiteIcon = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? R.drawable.app_logo : R.drawable.app_logo;
        return R.drawable.app_logo;
    }

    @Override
    public void onNewToken(String s) {
        // The token is logged in full and then kept in a static field, so it lasts only for the
        // life of the process; LoginFragment.login reads it from there.
        Log.d(TAG, "Refreshed token: " + s);
        new CommonApi();
        CommonApi.DeviceId = s;
    }

}
