/*
 * Caches two response strings, one for notices and one for notifications, in a private preference
 * file, with store, load and clear methods that each open the file anew.
 */
package talvebex.studyzapp.com.studyzapp.credentials.student;

import android.content.Context;
import android.content.SharedPreferences;

public class NoticeAndNotificationSharedPref {
    /**
     * Public, static and not final: assigning a new key anywhere changes which entry every
     * instance reads and writes.
     */
    public static String noticeDataKey = "NoticeDataKey";
    public static String notificationDataKey = "NotificationDataKey";
    public final Context context;
    public final String ID = "NoticeNotificationCommon";
    /**
     * Assigned only by the two store methods; the load and clear methods open the file into local
     * variables that shadow this field.
     */
    SharedPreferences sharedPreferences;

    /**
     * Constructor.
     *
     * @param context: Application context.
     */
    public NoticeAndNotificationSharedPref(Context context) {
        this.context = context;
    }

    public void storeResponseNotice(String responseType) {
        try {
            sharedPreferences = context.getSharedPreferences(ID, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(noticeDataKey, responseType);
            // Synchronous write; a failure is printed and not reported to the caller.
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void storeResponseNotification(String responseType) {
        try {
            sharedPreferences = context.getSharedPreferences(ID, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(notificationDataKey, responseType);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String loadNoticeResponse() {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(ID, Context.MODE_PRIVATE);
            // Returns null when no notice was stored but "" on an exception, whereas
            // loadNotificationResponse returns "" in both cases.
            return sharedPreferences.getString(noticeDataKey, null);
        } catch (Exception e) {
            return "";
        }
    }

    public String loadNotificationResponse() {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(ID, Context.MODE_PRIVATE);
            return sharedPreferences.getString(notificationDataKey, "");
        } catch (Exception e) {
            return "";
        }
    }

    public void clearNoticeAndNotifications() {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(ID,
                    Context.MODE_PRIVATE);
            // Two separate commits: if the second throws, the notice entry is already removed
            // while the notification entry stays.
            sharedPreferences.edit().remove(noticeDataKey).commit();
            sharedPreferences.edit().remove(notificationDataKey).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
