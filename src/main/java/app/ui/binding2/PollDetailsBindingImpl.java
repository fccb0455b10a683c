/*
 * Implements the poll details binding. The public constructor maps the inflated tree into a
 * sixteen-slot array once, the private one casts each slot to the field it fills, and
 * invalidateAll queues the first bind. executeBindings uses the same dirty-flag lock as the plain
 * button binding and resets the button and title colours with 0 whenever a full rebind is pending.
 */
package app.ui.binding2;

import app.ui.support.ViewHelpers;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.TrainigymLabel;

public final class PollDetailsBindingImpl extends AbstractPollDetailsBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Fixes slots 3 to 15 by view id; slot 0 is the coordinator root, and slots 1 and 2 are the
    // tagged button and title.
    sViewsWithIds =  new SparseIntArray();
    sViewsWithIds.put(R.id.nestedScrollView, 3);
    sViewsWithIds.put(R.id.toolbar_compose_view, 4);
    sViewsWithIds.put(R.id.headerComponent, 5);
    sViewsWithIds.put(R.id.frame_content, 6);
    sViewsWithIds.put(R.id.tv_diary_dialog_with_details_item_question, 7);
    sViewsWithIds.put(R.id.iv_start_1, 8);
    sViewsWithIds.put(R.id.iv_start_2, 9);
    sViewsWithIds.put(R.id.iv_start_3, 10);
    sViewsWithIds.put(R.id.iv_start_4, 11);
    sViewsWithIds.put(R.id.iv_start_5, 12);
    sViewsWithIds.put(R.id.tv_diary_dialog_with_details_class_name, 13);
    sViewsWithIds.put(R.id.ly_poll_detail_content, 14);
    sViewsWithIds.put(R.id.trainigymLabel, 15);
  }

  public long mDirtyFlags = -1L;

  public PollDetailsBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The slot count of 16 must cover the highest index listed above, which is 15.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }

  // Receives the views mapped once by the public constructor.
  private PollDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order does not follow field order: the header is slot 5, the stars are 8 to 12, the
    // content is 14, the class name is 13 and the question is 7.
    super(bindingComponent, root, (CustomButton) bindings[1], (AppCompatTextView) bindings[2],
        (HeaderDoubleText) bindings[5], (ImageView) bindings[8], (ImageView) bindings[9],
        (ImageView) bindings[10], (ImageView) bindings[11], (ImageView) bindings[12],
        (LinearLayout) bindings[14], (TextView) bindings[13], (TextView) bindings[7]);
    FrameLayout fcvFragmentContainerView = (FrameLayout) bindings[6];
    NestedScrollView nestedScrollView = (NestedScrollView) bindings[3];
    ComposeView toolbarComposeView = (ComposeView) bindings[4];
    TrainigymLabel trainigymLabel = (TrainigymLabel) bindings[15];
    // Clears the lookup tags on the bound views and tags the root with this binding, so the
    // binding can be recovered from the view.
    button.setTag(null);
    title.setTag(null);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 4 satisfies both masks in executeBindings, so one rebind runs all three colour
        // calls.
        mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Runs when bit 0x2 or 0x4 is set; this layout has no variables, so colour 0 leaves the
    // layout's own colours.
    if ((dirtyFlags & 0x6L) != 0) {
        ViewHelpers.setButtonColor(button, 0);
        ViewHelpers.applyTextColor(title, 0);
    }
    // No setter in this class sets bit 0x1, so this block runs only for a full rebind.
    if ((dirtyFlags & 0x5L) != 0) {
        ViewHelpers.applyTextColor(button, 0);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
