/*
 * Binds the fragment_diet_lopd screen; the constructor maps nine view slots into
 * BaseDietLopdBinding and schedules a full refresh. Two colours are bound: the primary one goes to
 * the button, subtitle and progress bar, the secondary one to the button's text. Each setter
 * records its own dirty bit. executeBindings then reapplies only the views tied to the colour that
 * changed, or all of them after invalidateAll.
 */
package app.diet;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import adapters.BindingAdapters;
import app.ui.support.ViewHelpers;

import com.proyecto.elcomplex.tgcustom.R;

public final class DietLopdBinding extends BaseDietLopdBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbarComponent, 4);
    sViewsWithIds.put(R.id.headerComponent, 5);
    sViewsWithIds.put(R.id.tv_diet_lopd_title, 6);
    sViewsWithIds.put(R.id.tv_diet_lopd_text, 7);
    sViewsWithIds.put(R.id.frame_loading, 8);
  }

  public DietLopdBinding(DataBindingComponent bindingComponent, View root) {
    // Slots 4 to 8 are found by id; slots 0 to 3 come from binding tags, which is why those views
    // have their tags cleared below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private DietLopdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (com.zalnerix.common.customutils.CustomButton) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.FrameLayout) bindings[8]
        , (com.zalnerix.common.component.HeaderDoubleText) bindings[5]
        , (android.widget.ProgressBar) bindings[3]
        , (com.zalnerix.common.ui.ToolbarComponent) bindings[4]
        , (android.widget.TextView) bindings[7]
        );
    this.button.setTag(null);
    this.subtitleText.setTag(null);
    ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
    this.progressBar.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setColor(int Color) {
    this.mColor = Color;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // notifyChange tells listeners that every property changed at once, rather than naming a
    // single property id.
    notifyChange();
    super.requestRebind();
  }

  @Override
  public void setSecondaryColor(int SecondaryColor) {
    this.mSecondaryColor = SecondaryColor;
    synchronized(this) {
      // Bit 0x2 is separate from the colour bit, so a change to the secondary colour alone
      // repaints only the button text.
      mDirtyFlags |= 0x2L;
    }
    notifyChange();
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int colorValue = mColor;
    // Both colours are read after the bits are cleared, so each block uses the latest stored
    // values.
    int secondaryColorValue = mSecondaryColor;
    // 0x5 is colour (0x1) or invalidate-all (0x4); if only setSecondaryColor ran, the flags are
    // 0x2, 0x2 & 0x5 = 0 skips this block, and 0x2 & 0x6 = 0x2 runs the next.
    if ((dirtyFlags & 0x5L) != 0) {
      ViewHelpers.setButtonColor(this.button, colorValue);
      this.subtitleText.setTextColor(colorValue);
      BindingAdapters.setProgressColor(this.progressBar, colorValue);
    }
    // 0x6 is secondary (0x2) or invalidate-all (0x4); after invalidateAll both blocks run, this
    // one second, after setButtonColor.
    if ((dirtyFlags & 0x6L) != 0) {
      ViewHelpers.applyTextColor(this.button, secondaryColorValue);
    }
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The colours have no BR ids of their own: they are set with setColor and setSecondaryColor.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields (the base passes 0 of them).
    return false;
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): color
      flag 1 (0x2L): secondaryColor
      flag 2 (0x4L): invalidate all
    flag mapping end*/
}
