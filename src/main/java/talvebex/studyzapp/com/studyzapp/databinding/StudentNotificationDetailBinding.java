/*
 * Binds the student_notification_detail layout and exposes typed references to its views: a
 * WebView and five attachment rows. Each row has a container, a divider view, an icon, a file-name
 * text, a download icon and an open text. A static table maps view resource IDs to slots in the
 * array that mapBindings fills, and the constructor casts each slot into its field. The class
 * declares no variables or observables, so a rebind only clears the dirty flags. Callers obtain an
 * instance through an inflate overload, or through bind on a view that carries the layout's root
 * tag.
 */
package talvebex.studyzapp.com.studyzapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import talvebex.studyzapp.com.studyzapp.R;

public class StudentNotificationDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivAttachment;
    @NonNull
    public final ImageView ivAttachment2;
    @NonNull
    public final ImageView ivAttachment3;
    @NonNull
    public final ImageView ivAttachment4;
    @NonNull
    public final ImageView ivAttachment5;
    @NonNull
    public final ImageView ivDownload;
    @NonNull
    public final ImageView ivDownload2;
    @NonNull
    public final ImageView ivDownload3;
    @NonNull
    public final ImageView ivDownload4;
    @NonNull
    public final ImageView ivDownload5;
    @NonNull
    public final RelativeLayout llAttachment;
    @NonNull
    public final RelativeLayout llAttachment2;
    @NonNull
    public final RelativeLayout llAttachment3;
    @NonNull
    public final RelativeLayout llAttachment4;
    @NonNull
    public final RelativeLayout llAttachment5;
    /**
     * The layout's root view, held at slot 0 of the bindings array.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Non-zero means a rebind is pending; it is guarded by synchronized blocks, since it is read
     * and written from the rebind path.
     */
    private long mDirtyFlags;
    @NonNull
    public final TextView tvAttachedFileName;
    @NonNull
    public final TextView tvAttachedFileName2;
    @NonNull
    public final TextView tvAttachedFileName3;
    @NonNull
    public final TextView tvAttachedFileName4;
    @NonNull
    public final TextView tvAttachedFileName5;
    @NonNull
    public final TextView tvOpen;
    @NonNull
    public final TextView tvOpen2;
    @NonNull
    public final TextView tvOpen3;
    @NonNull
    public final TextView tvOpen4;
    @NonNull
    public final TextView tvOpen5;
    @NonNull
    public final View view;
    @NonNull
    public final View view2;
    @NonNull
    public final View view3;
    @NonNull
    public final View view4;
    @NonNull
    public final View view5;
    @NonNull
    public final WebView webView;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 1);
        sViewsWithIds.put(R.id.ll_attachment, 2);
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.iv_attachment, 4);
        sViewsWithIds.put(R.id.tv_attached_file_name, 5);
        sViewsWithIds.put(R.id.iv_download, 6);
        sViewsWithIds.put(R.id.tv_open, 7);
        sViewsWithIds.put(R.id.ll_attachment3, 8);
        sViewsWithIds.put(R.id.view3, 9);
        sViewsWithIds.put(R.id.iv_attachment3, 10);
        sViewsWithIds.put(R.id.tv_attached_file_name3, 11);
        sViewsWithIds.put(R.id.iv_download3, 12);
        sViewsWithIds.put(R.id.tv_open3, 13);
        sViewsWithIds.put(R.id.ll_attachment2, 14);
        sViewsWithIds.put(R.id.view2, 15);
        sViewsWithIds.put(R.id.iv_attachment2, 16);
        sViewsWithIds.put(R.id.tv_attached_file_name2, 17);
        sViewsWithIds.put(R.id.iv_download2, 18);
        sViewsWithIds.put(R.id.tv_open2, 19);
        sViewsWithIds.put(R.id.ll_attachment4, 20);
        sViewsWithIds.put(R.id.view4, 21);
        sViewsWithIds.put(R.id.iv_attachment4, 22);
        sViewsWithIds.put(R.id.tv_attached_file_name4, 23);
        sViewsWithIds.put(R.id.iv_download4, 24);
        sViewsWithIds.put(R.id.tv_open4, 25);
        sViewsWithIds.put(R.id.ll_attachment5, 26);
        sViewsWithIds.put(R.id.view5, 27);
        sViewsWithIds.put(R.id.iv_attachment5, 28);
        sViewsWithIds.put(R.id.tv_attached_file_name5, 29);
        sViewsWithIds.put(R.id.iv_download5, 30);
        sViewsWithIds.put(R.id.tv_open5, 31);
    }

    public StudentNotificationDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // A size of 32 covers the root plus the 31 indexed views; it must exceed the largest
        // index, 31.
        Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        this.ivAttachment = (ImageView) bindings[4];
        this.ivAttachment2 = (ImageView) bindings[16];
        this.ivAttachment3 = (ImageView) bindings[10];
        this.ivAttachment4 = (ImageView) bindings[22];
        this.ivAttachment5 = (ImageView) bindings[28];
        this.ivDownload = (ImageView) bindings[6];
        this.ivDownload2 = (ImageView) bindings[18];
        this.ivDownload3 = (ImageView) bindings[12];
        this.ivDownload4 = (ImageView) bindings[24];
        this.ivDownload5 = (ImageView) bindings[30];
        this.llAttachment = (RelativeLayout) bindings[2];
        this.llAttachment2 = (RelativeLayout) bindings[14];
        this.llAttachment3 = (RelativeLayout) bindings[8];
        this.llAttachment4 = (RelativeLayout) bindings[20];
        this.llAttachment5 = (RelativeLayout) bindings[26];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag below then associates the root view with
        // this binding object.
        this.mboundView0.setTag((Object) null);
        this.tvAttachedFileName = (TextView) bindings[5];
        this.tvAttachedFileName2 = (TextView) bindings[17];
        this.tvAttachedFileName3 = (TextView) bindings[11];
        this.tvAttachedFileName4 = (TextView) bindings[23];
        this.tvAttachedFileName5 = (TextView) bindings[29];
        this.tvOpen = (TextView) bindings[7];
        this.tvOpen2 = (TextView) bindings[19];
        this.tvOpen3 = (TextView) bindings[13];
        this.tvOpen4 = (TextView) bindings[25];
        this.tvOpen5 = (TextView) bindings[31];
        this.view = (View) bindings[3];
        this.view2 = (View) bindings[15];
        this.view3 = (View) bindings[9];
        this.view4 = (View) bindings[21];
        this.view5 = (View) bindings[27];
        this.webView = (WebView) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so the first frame runs executeBindings
        // once.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit and requests a rebind; with no variables, the rebind has nothing
     * further to update.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings has reset the flags to zero.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No observable fields are bound, so a change notification never triggers a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts any variable ID and stores nothing, because the layout declares no binding
     * variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Only takes and clears the dirty flags under the lock; there are no expressions to push into
     * the views.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Inflates with the default binding component, optionally attaching the result to the given
     * parent.
     */
    @NonNull
    public static StudentNotificationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StudentNotificationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout and build the binding, which is then cast to
        // this class.
        return (StudentNotificationDetailBinding) DataBindingUtil.inflate(inflater, R.layout.student_notification_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static StudentNotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StudentNotificationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root view's layout params come from the layout alone,
        // and then binds it.
        return bind(inflater.inflate(R.layout.student_notification_detail, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static StudentNotificationDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StudentNotificationDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root carries this tag; a view inflated from any other layout fails the
        // check and throws, with its actual tag in the message.
        if ("layout/student_notification_detail_0".equals(view.getTag())) {
            return new StudentNotificationDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
