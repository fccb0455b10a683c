/*
 * Concrete binding for calendar_header. It maps the inflated views into slots and tints two bare
 * views with sizeValue. A dirty-flag word makes setSizeValue and invalidateAll only request a
 * rebind, and executeBindings applies the change later. Bit 0x1 means sizeValue changed and bit
 * 0x2 means everything is invalid; either one makes executeBindings reapply the tint.
 */
package binding;

import android.content.res.ColorStateList;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zalnerix.common.component.GridViewDynamic;

public final class CalendarHeaderBinding extends CalendarBaseBinding {

  /**
   * Maps view ids to slots in the bindings array; slots 1 and 2 are not listed here and are
   * located through their binding tags instead.
   */
  public static final SparseIntArray sViewsWithIds = buildSparseIntArray();
  public long mDirtyFlags = -1L;
  public final View mboundView1;
  public final View mboundView2;

  public CalendarHeaderBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private CalendarHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (GridViewDynamic) bindings[5],
        (FrameLayout) bindings[4]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView1 = (View) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (View) bindings[2];
    this.mboundView2.setTag(null);
    // Storing the binding under R.id.dataBinding on the root lets the library return this instance
    // for the view later.
    root.setTag(com.proyecto.elcomplex.tgcustom.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and cleared in one locked step, so a setter that runs during the pass marks a
    // bit for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int androidxDatabindingViewDataBindingSafeUnboxSizeValue = 0;

     androidxDatabindingViewDataBindingSafeUnboxSizeValue = sizeValue;

    // Mask 0x3 covers both bits: after setSizeValue alone the flags are 0x1 and after
    // invalidateAll they are 0x2, and both give a non-zero result.
    if ((dirtyFlags & 0x3L) != 0) {
      // api target 21

      if (getBuildSdkInt() >= Build.VERSION_CODES.LOLLIPOP) {
        // setBackgroundTintList exists from API 21, hence the guard; ColorStateList.valueOf reads
        // the int as an ARGB colour, so the default 0 gives a fully transparent tint.
        this.mboundView1.setBackgroundTintList(ColorStateList.valueOf(androidxDatabindingViewDataBindingSafeUnboxSizeValue));
        this.mboundView2.setBackgroundTintList(ColorStateList.valueOf(androidxDatabindingViewDataBindingSafeUnboxSizeValue));
      }
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public final void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void setSizeValue(int SizeValue) {
    this.sizeValue = SizeValue;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.proyecto.elcomplex.tgcustom.BR.primaryColor);
    super.requestRebind();
  }

  private static SparseIntArray buildSparseIntArray() {
    SparseIntArray views = new SparseIntArray();
          views.put(com.proyecto.elcomplex.tgcustom.R.id.ly_calendar, 3);
          views.put(com.proyecto.elcomplex.tgcustom.R.id.frame_letters_day, 4);
          views.put(com.proyecto.elcomplex.tgcustom.R.id.calendar_my_activity, 5);
    return views;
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
