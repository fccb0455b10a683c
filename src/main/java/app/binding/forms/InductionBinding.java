/*
 * Binds the induction form layout. The constructor puts the views into the base fields, binds the
 * included header when the layout provides it, and keeps its own handle to the progress bar. Color
 * and level arrive through setColor, setLevel or setVariable, and each marks a bit and requests a
 * rebind. executeBindings then colors the action button, title and progress bar from the color and
 * sets the button's text color from the level. It skips whichever value has not changed since the
 * last pass.
 */
package app.binding.forms;

import app.ui.support.ViewHelpers;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

import app.ui.binding.DoubleTextHeaderBinding;

import app.ui.adapters.BindingAdapters;

public final class InductionBinding extends BaseInductionBinding {
  @Nullable
  public static final SparseIntArray IDS_MAP;

  /**
   * Bit 0x1 marks level, 0x2 color and 0x4 a full refresh. These bits differ from the sign-up
   * binding's, so masks cannot be copied between the classes.
   */
  public long mDirtyFlags = -1L;

  /**
   * The progress bar is found by its binding tag at slot 1 and is not one of the base fields.
   */
  @NonNull
  public final ProgressBar progressBarView;

  static {
    IDS_MAP = new SparseIntArray();
    // Slots 0 to 4 (root, progress bar, linear layout, button, title) are found by binding tags;
    // ids fill slots 5 to 11.
    IDS_MAP.put(R.id.header_induction_form, 5);
    IDS_MAP.put(R.id.layout_loading, 6);
    IDS_MAP.put(R.id.toolbar_component, 7);
    IDS_MAP.put(R.id.tv_message_induction_form, 8);
    IDS_MAP.put(R.id.layout_content_form, 9);
    IDS_MAP.put(R.id.induction_viewpager, 10);
    IDS_MAP.put(R.id.page_indicator_induction_form, 11);
  }

  public InductionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve slots, indexes 0 through 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, IDS_MAP));
  }

  private InductionBinding(DataBindingComponent bindingComponent, View root, Object[] components) {
    // The header slot holds the included layout's root view. It is wrapped with
    // DoubleTextHeaderBinding.bind only when present; otherwise the base gets null.
    super(bindingComponent, root, (CustomButton) components[3], (AppCompatTextView) components[4],
        components[5] != null ? DoubleTextHeaderBinding.bind((View) components[5]) : null,
        (CoordinatorLayout) components[0], (ViewPager2) components[10], (LinearLayout) components[9],
        (FrameLayout) components[6], (TabLayout) components[11], (ToolbarComponent) components[7]);
    this.actionButton.setTag(null);
    this.titleText.setTag(null);
    this.coordinatorLayout.setTag(null);
    // Assigned after super returns, because the base constructor has no parameter for it.
    this.progressBarView = (ProgressBar) components[1];
    this.progressBarView.setTag(null);
    ((LinearLayout) components[2]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Sets only 0x4, which both masks include, so the first pass applies both color and level.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }

    int level = mLevel;
    int color = mColor;
    // Mask 0x5 keeps the level bit 0x1 and the full-refresh bit 0x4.
    long dirtyFlagsOrLevel = (dirtyFlags & 0x5L);
    // Mask 0x6 keeps the color bit and the full-refresh bit. For example, setLevel alone leaves
    // 0x1, which fails this test, so only applyTextColor runs.
    if ((dirtyFlags & 0x6L) != 0) {
      ViewHelpers.setButtonColor(this.actionButton, color);
      this.titleText.setTextColor(color);

      BindingAdapters.setProgressColor(this.progressBarView, color);
    }

    if (dirtyFlagsOrLevel != 0) {
      ViewHelpers.applyTextColor(this.actionButton, level);
    }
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
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final void setLevel(int level) {
  	this.mLevel = level;
    synchronized(this) {
      // The level is written before the bit is set, so the pass triggered by requestRebind reads
      // the new level.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.proyecto.elcomplex.tgcustom.BR.level);
    requestRebind();
  }
  @Override
  public final void setColor(int color) {
    this.mColor = color;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.proyecto.elcomplex.tgcustom.BR.color);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Routes exactly as calling setLevel or setColor directly. A null value fails the Integer
    // unboxing with a NullPointerException, and an unknown id returns false.
    if (com.proyecto.elcomplex.tgcustom.BR.level == variableId) {
      setLevel((Integer) variable);
      return true;
    }
    if (com.proyecto.elcomplex.tgcustom.BR.color == variableId) {
      setColor((Integer) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
