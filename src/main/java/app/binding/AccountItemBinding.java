/*
 * Binds one account row by mapping the inflated row into a seven-slot array, passing the child
 * views to the base class, and tracking changes in a dirty-bit mask. setSelectedColor sets bit 0x1
 * and invalidateAll sets 0x2. executeBindings takes and clears the mask under the object's lock,
 * then applies the color to the radio button's tint.
 */
package app.binding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.proyecto.elcomplex.tgcustom.R;

public final class AccountItemBinding extends AccountItemBaseBinding {
  /**
   * Maps layout ids to slots of the bindings array. Slots 0 and 1 (root layout and radio button)
   * are absent here, so mapBindings fills them from the layout's binding tags.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.iv_login_account_selector, 2);
    viewIdMap.put(R.id.tv_login_name_user_account_selector, 3);
    viewIdMap.put(R.id.tv_login_name_center_account_selector, 4);
    viewIdMap.put(R.id.separator_account_selector, 5);
    viewIdMap.put(R.id.item_login_click_account_selector, 6);
  }

  public AccountItemBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root,
        ViewDataBinding.mapBindings(_bindingComponent, _root, 7, null, viewIdMap));
  }

  private AccountItemBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    super(_bindingComponent, _root, (View) bindings[6], (ShapeableImageView) bindings[2],
        (RadioButton) bindings[1], (View) bindings[5], (TextView) bindings[4],
        (TextView) bindings[3]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.accountRadio.setTag(null);
    // Storing this binding under R.id.dataBinding on the root lets data binding find it again from
    // the view. invalidateAll then schedules the first pass.
    _root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int selectedColor = this.selectedColor;
    // button tinting needs API 21
    if ((dirtyFlags & 0x3L) != 0 && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
      // Example: a selectedColor of 0xFF2196F3 gives a tint list that maps every state to that one
      // color.
      this.accountRadio.setButtonTintList(ColorStateList.valueOf(selectedColor));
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
  public final void setSelectedColor(int selectedColor) {
    this.selectedColor = selectedColor;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, so the color can be set only by calling setSelectedColor
    // directly.
    return false;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flag
  public long mDirtyFlags = -1L;
}
