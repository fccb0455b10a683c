/*
 * Binding for a series delete row. The constructor maps 7 slots and passes five views to
 * ItemWorkoutBinding. executeBindings only clears the dirty flags, and setVisibility and
 * setVariable ignore their input.
 */
package binding;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class SerieDeleteItemBinding extends ItemWorkoutBinding {

  public static final SparseIntArray sViewsWithIds = buildSparseIntArray();
  public long mDirtyFlags = -1L;

  public SerieDeleteItemBinding(DataBindingComponent bindingComponent, View root) {
    // 7 slots: 0 is the root FrameLayout and 1 to 6 are the ids in sViewsWithIds; slot 5,
    // separator, is mapped but not passed on.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private SerieDeleteItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The indexes match sViewsWithIds: 2 is btn_delete_serie, 3 is iv_delete_series, 6 is
    // ly_contents, 4 is tv_delete_series and 1 is tv_series_name.
    super(bindingComponent, root,
        (LinearLayout) bindings[2],
        (ImageView) bindings[3],
        (LinearLayout) bindings[6],
        (TextView) bindings[4],
        (TextView) bindings[1]);
    ((FrameLayout) bindings[0]).setTag(null);
    root.setTag(com.proyecto.elcomplex.tgcustom.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // Clearing is still needed, because hasPendingBindings reports true while any bit remains set.
    synchronized (this) {
      mDirtyFlags = 0;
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
        // After this, hasPendingBindings returns true until the next executeBindings clears the
        // flags.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void setVisibility(int color) {
    // El layout no usa esta variable.
  }


  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variable id is refused, so the library treats this layout as taking no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  private static SparseIntArray buildSparseIntArray() {
    SparseIntArray views = new SparseIntArray();
          views.put(com.proyecto.elcomplex.tgcustom.R.id.tv_series_name, 1);
          views.put(com.proyecto.elcomplex.tgcustom.R.id.btn_delete_serie, 2);
          views.put(com.proyecto.elcomplex.tgcustom.R.id.iv_delete_series, 3);
          views.put(com.proyecto.elcomplex.tgcustom.R.id.tv_delete_series, 4);
          views.put(com.proyecto.elcomplex.tgcustom.R.id.separator, 5);
          views.put(com.proyecto.elcomplex.tgcustom.R.id.ly_contents, 6);
    return views;
  }
}
