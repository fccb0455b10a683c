/*
 * Implements the poll slider binding. The public constructor maps the inflated tree into a
 * ten-slot array, and the private one casts the slots into the base fields and binds the included
 * header from slot 3. invalidateAll then queues the first bind, which resets the button and title
 * colours with 0.
 */
package app.ui.binding2;

import app.ui.support.ViewHelpers;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;
import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.TrainigymLabel;

import app.ui.binding.DoubleTextHeaderBinding;

public final class PollSliderBindingImpl extends AbstractPollSliderBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 3 to 9 come from these ids; slots 0 to 2 are the constraint root, the button and the
    // title.
    sViewsWithIds =  new SparseIntArray();
    sViewsWithIds.put(R.id.frame_header, 3);
    sViewsWithIds.put(R.id.toolbar_compose_view, 4);
    sViewsWithIds.put(R.id.tv_diary_poll_face_item_question, 5);
    sViewsWithIds.put(R.id.iv_diary_poll_face_very_bad, 6);
    sViewsWithIds.put(R.id.slider_points_center, 7);
    sViewsWithIds.put(R.id.iv_very_good, 8);
    sViewsWithIds.put(R.id.trainigymLabel, 9);
  }

  public long mDirtyFlags = -1L;

  public PollSliderBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count of 10 must stay above the highest index listed, which is 9.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  // Receives the views mapped once by the public constructor.
  private PollSliderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The included header gets its own binding only when slot 3 was found; otherwise
    // includedBinding stays null, so callers must check it. Slot 7 is the slider, and slot 5, the
    // question text, fills the subtitle field.
    super(bindingComponent, root, (CustomButton) bindings[1], (AppCompatTextView) bindings[2],
        bindings[3] != null ? DoubleTextHeaderBinding.bind((View) bindings[3]) : null,
        (Slider) bindings[7], (TextView) bindings[5]);
    ImageView ivDiaryPollFaceVeryBad = (ImageView) bindings[6];
    ImageView ivVeryGood = (ImageView) bindings[8];
    ComposeView toolbarComposeView = (ComposeView) bindings[4];
    TrainigymLabel trainigymLabel = (TrainigymLabel) bindings[9];
    button.setTag(null);
    title.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // A plain assignment of 4 marks a full rebind; both masks below include bit 0x4.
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
    // 0x6 means bit 0x2 or the full rebind bit 0x4 is set; this layout has no variables, so 0
    // leaves the layout's own colours.
    if ((dirtyFlags & 0x6L) != 0) {
        ViewHelpers.setButtonColor(button, 0);
        ViewHelpers.applyTextColor(title, 0);
    }
    // No setter sets bit 0x1, so only a full rebind reaches this block.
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
