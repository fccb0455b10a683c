/*
 * Binds one diet list item. The constructor maps thirteen slots from the item layout, passes nine
 * to BaseDietItemBinding, binds an included view through LinearRootBinding and schedules a full
 * refresh. In executeBindings, the single colour value tints the progress bar and switch and
 * colours the status text. That work runs only when setColor or invalidateAll has set a matching
 * bit in mDirtyFlags.
 */
package app.diet;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.proyecto.elcomplex.tgcustom.BR;

import adapters.BindingAdapters;
import app.ui.binding.LinearRootBinding;
import app.ui.support.ViewHelpers;

import com.proyecto.elcomplex.tgcustom.R;

public final class DietItemBinding extends BaseDietItemBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 4 is the root of the included view; it is mapped by plain id rather than through an
    // include table, so the constructor binds it by hand.
    sViewsWithIds.put(R.id.include, 4);
    sViewsWithIds.put(R.id.tv_diet_menu_component_title, 5);
    sViewsWithIds.put(R.id.layout_intake_menu_diet, 6);
    sViewsWithIds.put(R.id.linearLayout, 7);
    sViewsWithIds.put(R.id.iv_diet_menu_item_intake_status, 8);
    sViewsWithIds.put(R.id.tv_diet_item_intake_kcal, 9);
    sViewsWithIds.put(R.id.tv_diet_menu_item_intake_name, 10);
    sViewsWithIds.put(R.id.iv_diet_item_intake_arrow, 11);
    sViewsWithIds.put(R.id.ly_item_intake_content, 12);
  }

  public DietItemBinding(DataBindingComponent bindingComponent, View root) {
    // With no include table, mapBindings fills slots 0 to 3 from the item's binding tags and the
    // rest from the ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }
  private DietItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.ProgressBar) bindings[3]
        , (com.zalnerix.common.customutils.CustomCompactSwitch) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (android.widget.TextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (android.widget.TextView) bindings[1]
        );
    // When slot 4 is empty the bind is skipped; the LinearRootBinding it returns is not stored, so
    // this item never invalidates or rebinds it afterwards.
    if (bindings[4] != null) {LinearRootBinding.bind((android.view.View) bindings[4]);
    }
    ((android.widget.RelativeLayout) bindings[0]).setTag(null);
    this.progressBar.setTag(null);
    this.switchView.setTag(null);
    this.statusText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    notifyPropertyChanged(BR.color);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.color == variableId) {
      // A non-Integer value fails the cast with ClassCastException; null fails unboxing with
      // NullPointerException.
      setColor((Integer) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing inside the lock lets a setColor made during the view updates set its bit again
      // and trigger another pass.
      mDirtyFlags = 0;
    }
    int colorValue = mColor;
    // 0x3 is colour (0x1) or invalidate-all (0x2); after a setColor call the flags hold 0x1, and
    // 0x1 & 0x3 = 0x1, so all three views are recoloured.
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.setProgressColor(this.progressBar, colorValue);
      ViewHelpers.applySwitchColor(this.switchView, colorValue);
      this.statusText.setTextColor(colorValue);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): color
      flag 1 (0x2L): invalidate all
    flag mapping end*/
}
