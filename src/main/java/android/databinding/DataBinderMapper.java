// Stands in for the class the data-binding compiler generates for this app (there is no such compiler in this build).
package android.databinding;

import android.view.View;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.databinding.StudentNotificationDetailBinding;

/**
 * Maps this app's binding layouts to their binding classes, for DataBindingUtil. The one binding
 * layout is student_notification_detail, whose root view carries the tag
 * "layout/student_notification_detail_0".
 */
public class DataBinderMapper {

    /** The app's minSdkVersion; ViewDataBinding reads it to choose how it tags views. */
    public static final int TARGET_MIN_SDK = 16;

    /** Binding variable names by BR id. The app declares no variables, so only "_all" (0). */
    private static final String[] BR_KEYS = {"_all"};

    public DataBinderMapper() {
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.student_notification_detail:
                return StudentNotificationDetailBinding.bind(view, bindingComponent);
        }
        return null;
    }

    /** No binding layout has merge roots, so none binds several root views. */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    public int getLayoutId(String tag) {
        if ("layout/student_notification_detail_0".equals(tag)) {
            return R.layout.student_notification_detail;
        }
        return 0;
    }

    public String convertBrIdToString(int id) {
        if (id < 0 || id >= BR_KEYS.length) {
            return null;
        }
        return BR_KEYS[id];
    }
}
