/*
 * Binds the verify-email screen: the constructor maps eight view slots, passes six to the base
 * class, and starts a first rebind. executeBindings writes only textColor. setTextColor, or
 * setVariable with BR.textColor, records the value, marks bit 0x1 and requests a rebind, and the
 * next pass recolors the first message view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.proyecto.elcomplex.tgcustom.BR;
import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.ui.ToolbarComponent;
import com.zalnerix.common.ui.TrainigymLabel;

public final class VerifyEmailBinding extends VerifyEmailBaseBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Slots 2 to 7 are found by id; slot 0 (root) and slot 1 (first message) come from binding
    // tags. The ids _msg_1 to _msg_3 land in slots 4 to 6, which feed verifyMessageTwo to
    // verifyMessageFour.
    viewIdMap.put(R.id.toolbar_component, 2);
    viewIdMap.put(R.id.header_component, 3);
    viewIdMap.put(R.id.tv_login_verify_email_msg_1, 4);
    viewIdMap.put(R.id.tv_login_verify_email_msg_2, 5);
    viewIdMap.put(R.id.tv_login_verify_email_msg_3, 6);
    viewIdMap.put(R.id.trainigymLabel, 7);
  }

  public VerifyEmailBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root,
        ViewDataBinding.mapBindings(_bindingComponent, _root, 8, null, viewIdMap));
  }

  private VerifyEmailBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    super(_bindingComponent, _root, (TextView) bindings[1], (HeaderDoubleText) bindings[3],
        (ToolbarComponent) bindings[2], (TextView) bindings[4], (TextView) bindings[5],
        (TextView) bindings[6]);
    TrainigymLabel label = (TrainigymLabel) bindings[7];
    this.verifyMessageOne.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    _root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int textColor = this.textColor;
    // Bit 0x1 is set by setTextColor and 0x4 by invalidateAll, so the color is applied on the first pass and
    // after each change.
    if ((dirtyFlags & 0x5L) != 0) {
      this.verifyMessageOne.setTextColor(textColor);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // Pending when any bit is set, including the initial -1 before invalidateAll runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    // The mask is overwritten with 0x4 instead of OR-ed. That is enough, because 0x4 alone
    // triggers the one binding in executeBindings.
    requestRebind();
  }

  @Override
  public final void setSecondaryColor(int secondaryColor) {
  }

  @Override
  public final void setTextColor(int textColor) {
    this.textColor = textColor;
    // The flag is set under the lock because executeBindings reads and clears it under the same lock.
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.textColor);
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    if (BR.textColor == variableId) {
      // The cast unboxes the Integer, so null throws NullPointerException and any other type
      // throws ClassCastException. Ids other than BR.textColor return false, so the secondary
      // color cannot be set this way.
      setTextColor((Integer) variable);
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
