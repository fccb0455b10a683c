/*
 * Binds the login screen: it maps eight view slots, passes five to the base class, and keeps a
 * dirty-bit mask for the two color variables. Each setter records its value, ORs in its bit (0x1
 * or 0x2) under the lock and requests a rebind. executeBindings takes and clears the mask and
 * reapplies only the groups whose bits are set; setVariable routes the BR ids to the same setters.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.proyecto.elcomplex.tgcustom.BR;
import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.TrainigymLabel;

import app.ui.support.ViewHelpers;

public final class LoginBinding2 extends LoginBaseBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Slots 3 to 7 come from these ids. Slots 0 to 2 (root, button and status text) are filled by
    // mapBindings from the layout's binding tags.
    viewIdMap.put(R.id.et_login_username_layout, 3);
    viewIdMap.put(R.id.et_login_username, 4);
    viewIdMap.put(R.id.et_login_password_layout, 5);
    viewIdMap.put(R.id.et_login_password, 6);
    viewIdMap.put(R.id.trainigymLabel, 7);
  }

  public LoginBinding2(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root,
        ViewDataBinding.mapBindings(_bindingComponent, _root, 8, null, viewIdMap));
  }

  private LoginBinding2(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    super(_bindingComponent, _root, (CustomButton) bindings[1], (TextInputEditText) bindings[6],
        (TextInputEditText) bindings[4], (CoordinatorLayout) bindings[0],
        (TextView) bindings[2]);
    TextInputLayout passwordLayout = (TextInputLayout) bindings[5];
    TextInputLayout usernameLayout = (TextInputLayout) bindings[3];
    TrainigymLabel label = (TrainigymLabel) bindings[7];
    this.loginButton.setTag(null);
    this.loginLayout.setTag(null);
    this.statusText.setTag(null);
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
    int textColor = this.textColor;
    int buttonColor = this.buttonColor;
    // Bit 0x1 from setTextColor or 0x4 from invalidateAll reapplies this group, so both groups run
    // on the first pass.
    if ((dirtyFlags & 0x5L) != 0) {
      ViewHelpers.setButtonColor(this.loginButton, textColor);
      this.statusText.setTextColor(textColor);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      ViewHelpers.applyTextColor(this.loginButton, buttonColor);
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
      // The mask is assigned, not OR-ed. The single bit 0x4 matches both masks in executeBindings,
      // so every bound value is written on the next pass.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final void setTextColor(int textColor) {
    this.textColor = textColor;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Only setTextColor notifies observers of its BR id; setButtonColor just requests a rebind.
    notifyPropertyChanged(BR.textColor);
    requestRebind();
  }

  @Override
  public final void setButtonColor(int buttonColor) {
    this.buttonColor = buttonColor;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    if (BR.textColor == variableId) {
      // The cast unboxes the Integer, so a null variable throws NullPointerException and a
      // non-Integer throws ClassCastException.
      setTextColor((Integer) variable);
      return true;
    }
    if (BR.buttonColor == variableId) {
      setButtonColor((Integer) variable);
      return true;
    }
    return false;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flag
  public long mDirtyFlags = -1L;
}
