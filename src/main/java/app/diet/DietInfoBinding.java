/*
 * Binds the nutrition summary layout. The constructor maps twelve view slots, hands six of them to
 * BaseDietInfoBinding and schedules a full refresh. The only bound value is mColor, which
 * executeBindings applies as the progress bar's tint. setColor and invalidateAll set bits in
 * mDirtyFlags, and executeBindings takes and clears those bits under the lock before touching the
 * view.
 */
package app.diet;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.proyecto.elcomplex.tgcustom.BR;
import androidx.databinding.ViewDataBinding;

import com.proyecto.elcomplex.tgcustom.R;

public final class DietInfoBinding extends BaseDietInfoBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 2 to 11 are found by id, including the label views and linearLayout2, which no field
    // keeps; slots 0 and 1 come from binding tags.
    sViewsWithIds.put(R.id.linearLayout2, 2);
    sViewsWithIds.put(R.id.tv_diet_info_protein_percent, 3);
    sViewsWithIds.put(R.id.tv_diet_protein_label, 4);
    sViewsWithIds.put(R.id.tv_diet_info_carbohydrates_percent, 5);
    sViewsWithIds.put(R.id.tv_diet_carbohydrates_label, 6);
    sViewsWithIds.put(R.id.tv_diet_info_grease_percent, 7);
    sViewsWithIds.put(R.id.tv_diet_grease_label, 8);
    sViewsWithIds.put(R.id.tv_diet_consumed_kcal, 9);
    sViewsWithIds.put(R.id.tv_diet_info_kcal_consumed, 10);
    sViewsWithIds.put(R.id.tv_diet_info_kcal_total, 11);
  }

  public DietInfoBinding(DataBindingComponent bindingComponent, View root) {
    // The null include table means mapBindings creates no child bindings for this layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }
  private DietInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.ProgressBar) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[3]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    this.progressBar.setTag(null);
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
      mDirtyFlags = 0;
    }
    int colorValue = mColor;
    // 0x3 covers colour (0x1) and invalidate-all (0x2); after construction the flags are 0x2, so
    // the tint is applied even if setColor never ran, using colour 0.
    if ((dirtyFlags & 0x3L) != 0) {
      // progress tint lists need API 21
      if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
        // ColorStateList.valueOf gives one colour for every state; below API 21 nothing is
        // applied, but the flags are still cleared.
        this.progressBar.setProgressTintList(ColorStateList.valueOf(colorValue));
      }
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): color
      flag 1 (0x2L): invalidate all
    flag mapping end*/
}
