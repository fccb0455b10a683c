/*
 * Binds the account selector screen: the constructor maps four view slots, hands the button and
 * list to the base class, and starts with dirty bit 0x4 set by t0. setFirstValue and
 * setSecondValue mark bits 0x1 and 0x2. o0 takes and clears the mask under the lock, then recolors
 * the action button from whichever values are dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.support.ViewHelpers;

import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.customutils.CustomButton;

public final class AccountSelectorBinding extends AccountSelectorBaseBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.rv_account_selector, 2);
    viewIdMap.put(R.id.layout_button_account_selector, 3);
  }

  public AccountSelectorBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root,
        ViewDataBinding.mapBindings(_bindingComponent, _root, 4, null, viewIdMap));
  }

  private AccountSelectorBinding(androidx.databinding.DataBindingComponent _bindingComponent,
      View _root, Object[] bindings) {
    super(_bindingComponent, _root, (CustomButton) bindings[1], (RecyclerView) bindings[2]);
    FrameLayout buttonLayout = (FrameLayout) bindings[3];
    // Clears the binding tags left on the button and root once mapBindings has read them.
    this.actionButton.setTag(null);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    _root.setTag(R.id.dataBinding, this);
    t0();
  }

  @Override
  public final void o0() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int firstValue = this.firstValue;
    int secondValue = this.secondValue;
    // Bit 0x2 (secondValue) or 0x4 (from t0) applies the text color. For example, a mask of 0x4
    // runs both this block and the next.
    if ((dirtyFlags & 0x6L) != 0) {
      ViewHelpers.applyTextColor(this.actionButton, secondValue);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      ViewHelpers.setButtonColor(this.actionButton, firstValue);
    }
  }

  @Override
  public final boolean r0() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void t0() {
    synchronized (this) {
      // The mask is replaced rather than OR-ed, which drops any pending 0x1 or 0x2. Nothing is
      // lost, because bit 0x4 alone makes o0 apply both values.
      mDirtyFlags = 0x4L;
    }
    w0();
  }

  @Override
  public final void setFirstValue(int firstValue) {
    this.firstValue = firstValue;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    V();
    w0();
  }

  @Override
  public final void setSecondValue(int secondValue) {
    this.secondValue = secondValue;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    V();
    w0();
  }

  // dirty flag
  public long mDirtyFlags = -1L;
}
