/*
 * Stores and reads one integer version value in a private preference file named by ID.
 */
package talvebex.studyzapp.com.studyzapp.credentials;

import android.content.Context;
import android.content.SharedPreferences;

public class CommonSharedPreference {
    public final Context context;
    public final String ID = "StudyzAppCommon";
    private final String storedVersion = "storedVersion";

    /**
     * Constructor.
     *
     * @param context: Application context.
     */
    public CommonSharedPreference(Context context) {
        this.context = context;
    }

    public void storeVersion(int responseType) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(ID, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(storedVersion, responseType);
            // commit writes synchronously and blocks the caller; a failure is only printed, so the
            // caller gets no signal.
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int loadStoredVerion() {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(ID, Context.MODE_PRIVATE);
            // 0 when nothing was stored; the catch also returns 0, so callers cannot tell a
            // missing value from a read failure.
            int storedVersion_ = sharedPreferences.getInt(storedVersion, 0);
            return storedVersion_;
        } catch (Exception e) {
            return 0;
        }

    }
}
