/*
 * Concrete data binding for the scheduled videocall detail screen. Its constructor chain resolves
 * 36 view slots, passes 15 of them to AbstractScheduledVideocallBinding, clears the binding tags,
 * registers itself on the root and schedules a first pass. The only bound variable is
 * loadingState: setLoadingState or setVariable stores it and marks bit 0 dirty. executeBindings
 * then takes and clears the flags under the instance lock and applies the value to the progress
 * bar through BindingAdapters.setProgressColor.
 */
package app.databinding.videocall;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.ui.ToolbarComponent;

public final class ScheduledVideocallBinding extends AbstractScheduledVideocallBinding {

    /**
     * Maps a view id to its slot in the array mapBindings fills. Slots 0 and 1 are not listed
     * because the root and the progress bar are found by their layout binding tags instead.
     */
    public static final SparseIntArray viewIdMap;

    // Bit 0: loading state changed; bit 1: full rebind requested.
    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.frame_loading, 2);
        viewIdMap.put(R.id.swipe_scheduled_videocall, 3);
        viewIdMap.put(R.id.layout_content, 4);
        viewIdMap.put(R.id.toolbar_component, 5);
        viewIdMap.put(R.id.headerDoubleText, 6);
        viewIdMap.put(R.id.content_scheduled_videocall_description, 7);
        viewIdMap.put(R.id.tv_scheduled_videocall_description, 8);
        viewIdMap.put(R.id.tv_scheduled_videocall_date, 9);
        viewIdMap.put(R.id.linearLayout_hour, 10);
        viewIdMap.put(R.id.linearLayout, 11);
        viewIdMap.put(R.id.tv_scheduled_videocall_hour, 12);
        viewIdMap.put(R.id.ly_scheduled_videocall_color, 13);
        viewIdMap.put(R.id.tv_scheduled_videocall_reserved, 14);
        viewIdMap.put(R.id.tv_scheduled_videocall_room, 15);
        viewIdMap.put(R.id.iv_scheduled_videocall_status, 16);
        viewIdMap.put(R.id.constraintLayout_location, 17);
        viewIdMap.put(R.id.constraintLayout_left_location, 18);
        viewIdMap.put(R.id.iv_scheduled_videocall_location, 19);
        viewIdMap.put(R.id.tv_scheduled_videocall_room_label, 20);
        viewIdMap.put(R.id.tv_scheduled_videocall_type, 21);
        viewIdMap.put(R.id.constraintLayout_staff, 22);
        viewIdMap.put(R.id.constraintLayout_left_staff, 23);
        viewIdMap.put(R.id.iv_scheduled_videocall_icon_staft, 24);
        viewIdMap.put(R.id.tv_scheduled_videocall_staff_label, 25);
        viewIdMap.put(R.id.tv_scheduled_videocall_staff_name, 26);
        viewIdMap.put(R.id.ly_scheduled_videocall_color_staff, 27);
        viewIdMap.put(R.id.constraintLayout_duration, 28);
        viewIdMap.put(R.id.linearLayout_left_duration, 29);
        viewIdMap.put(R.id.iv_scheduled_videocall_icon_duration, 30);
        viewIdMap.put(R.id.tv_scheduled_videocall_duration_label, 31);
        viewIdMap.put(R.id.tv_scheduled_videocall_duration, 32);
        viewIdMap.put(R.id.item_separator_4, 33);
        viewIdMap.put(R.id.tv_scheduled_videocall_instructions, 34);
        viewIdMap.put(R.id.btn_cancel_scheduled_videocall_reserved, 35);
    }

    public ScheduledVideocallBinding(DataBindingComponent bindingComponent, View root) {
        // 36 is the slot count: one per entry in viewIdMap (slots 2 to 35) plus the two tagged
        // views at 0 and 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, null, viewIdMap));
    }

    private ScheduledVideocallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to its view type, so a layout whose view at an id has another class
        // fails here with ClassCastException. Arguments follow the next constructor's parameter
        // order, not slot order: for example, the cancel button comes from slot 35 and the
        // description container from slot 7.
        this(bindingComponent, root, bindings, (Button) bindings[35], (LinearLayout) bindings[28], (FrameLayout) bindings[18], (FrameLayout) bindings[23], (LinearLayout) bindings[17], (LinearLayout) bindings[22], (LinearLayout) bindings[7], (FrameLayout) bindings[2], (HeaderDoubleText) bindings[6], (View) bindings[33], (ImageView) bindings[30], (ImageView) bindings[24], (ImageView) bindings[19], (AppCompatImageView) bindings[16], (LinearLayout) bindings[4], (FrameLayout) bindings[11], (LinearLayout) bindings[10], (FrameLayout) bindings[29], (View) bindings[13], (View) bindings[27], (ProgressBar) bindings[1], (SwipeRefreshLayout) bindings[3], (ToolbarComponent) bindings[5], (TextView) bindings[9], (TextView) bindings[8], (AppCompatTextView) bindings[32], (AppCompatTextView) bindings[31], (TextView) bindings[12], (TextView) bindings[34], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[20], (AppCompatTextView) bindings[25], (AppCompatTextView) bindings[26], (AppCompatTextView) bindings[21]
        );
    }

    private ScheduledVideocallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings, Button cancelButton, LinearLayout constraintLayoutDuration, FrameLayout constraintLayoutLeftLocation, FrameLayout constraintLayoutLeftStaff, LinearLayout constraintLayoutLocation, LinearLayout constraintLayoutStaff, LinearLayout contentScheduledVideocallDescription, FrameLayout frameLoading, HeaderDoubleText headerTextContent, View itemSeparator4, ImageView ivScheduledVideocallIconDuration, ImageView ivScheduledVideocallIconStaft, ImageView ivScheduledVideocallLocation, AppCompatImageView ivScheduledVideocallStatus, LinearLayout layoutContent, FrameLayout linearLayout, LinearLayout linearLayoutHour, FrameLayout linearLayoutLeftDuration, View lyScheduledVideocallColor, View lyScheduledVideocallColorStaff, ProgressBar progressBar, SwipeRefreshLayout swipeScheduledVideocall, ToolbarComponent toolbarComponent, TextView tvScheduledVideocallDate, TextView tvScheduledVideocallDescription, AppCompatTextView tvScheduledVideocallDuration, AppCompatTextView tvScheduledVideocallDurationLabel, TextView tvScheduledVideocallHour, TextView tvScheduledVideocallInstructions, AppCompatTextView tvScheduledVideocallReserved, AppCompatTextView tvScheduledVideocallRoom, AppCompatTextView tvScheduledVideocallRoomLabel, AppCompatTextView tvScheduledVideocallStaffLabel, AppCompatTextView tvScheduledVideocallStaffName, AppCompatTextView tvScheduledVideocallType) {
        // Only these 15 views become fields. contentLayout receives
        // content_scheduled_videocall_description, not layout_content, and headerText receives the
        // headerDoubleText view.
        super(bindingComponent, root, cancelButton, contentScheduledVideocallDescription, frameLoading, headerTextContent, progressBar, swipeScheduledVideocall, toolbarComponent, tvScheduledVideocallDate, tvScheduledVideocallDescription, tvScheduledVideocallDuration, tvScheduledVideocallHour, tvScheduledVideocallInstructions, tvScheduledVideocallRoom, tvScheduledVideocallStaffName, tvScheduledVideocallType);

        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Clears the binding tags that mapBindings read on the root and on the progress bar.
        progressBar.setTag(null);

        // Storing the binding under the dataBinding id lets DataBindingUtil.getBinding(root)
        // return this instance later.
        root.setTag(R.id.dataBinding, this);
        // Marks a full rebind, so the first pass applies the colour for the default loadingState
        // of 0 even if setLoadingState is never called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after each setter call.
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered (the superclass gets a local field count of 0), so no
        // field change ever reaches this method.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the loadingState variable is accepted; returning false for any other id tells the
        // caller this layout does not declare it.
        if (com.proyecto.elcomplex.tgcustom.BR.loadingState == variableId) {
            // A null or non-Integer variable fails on the cast or on unboxing.
            setLoadingState((Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setLoadingState(int loadingState) {
        this.loadingState = loadingState;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(com.proyecto.elcomplex.tgcustom.BR.loadingState);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and resetting under the lock means a setter that runs during this pass sets
            // a fresh bit and leads to another pass, instead of being lost.
            this.dirtyFlags = 0;
        }
        int loadingState = this.loadingState;

        // Mask 0x3 covers both bits. After construction the flags are 2 (2 & 3 = 2), and after
        // setLoadingState they include 1, so either case recolours the progress bar.
        if ((dirtyFlags & 0x3L) != 0) {
            adapters.BindingAdapters.setProgressColor(this.progressBar, loadingState);
        }
    }

}
