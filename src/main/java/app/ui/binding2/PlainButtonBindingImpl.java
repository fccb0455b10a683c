/*
 * Implements the plain button binding with dirty flags: bit 0x1 marks the icon colour, 0x2 the
 * text colour and 0x4 a full rebind. The setters and setVariable store a colour, set its bit and
 * request a rebind. executeBindings later takes and clears the flags under the lock and applies
 * only the colours whose bits were set.
 */
package app.ui.binding2;

import com.proyecto.elcomplex.tgcustom.BR;

import app.ui.support.ViewHelpers;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.TrainigymLabel;

public final class PlainButtonBindingImpl extends AbstractPlainButtonBinding {
  /**
   * Puts the label view in slot 3 of the bindings array; slots 0 to 2 hold the tagged root, button
   * and title.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds =  new SparseIntArray();
    sViewsWithIds.put(R.id.trainigymLabel, 3);
  }

  public long mDirtyFlags = -1L;

  public PlainButtonBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree once into a four-slot array, which the private constructor
    // then unpacks.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  // Receives the views mapped once by the public constructor.
  private PlainButtonBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (CustomButton) bindings[1], (AppCompatTextView) bindings[2]);
    TrainigymLabel trainigymLabel = (TrainigymLabel) bindings[3];
    // Clears the tags used during lookup and then tags the root with this binding, so
    // DataBindingUtil.getBinding(root) can find this instance.
    button.setTag(null);
    title.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs; 4 alone passes both masks in executeBindings, so no pending
        // colour is skipped.
        mDirtyFlags = 4;
    }
    requestRebind();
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
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing the flags together means a setter that runs after this point schedules a
    // fresh rebind instead of being cleared.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    int iconColor = mIconColor;
    int textColor = mTextColor;
    // Example: after setTextColor only bit 0x2 is set. 0x2 & 0x6 is non-zero and 0x2 & 0x5 is
    // zero, so only the text colour is applied.
    if ((dirtyFlags & 0x6L) != 0) {
        ViewHelpers.setButtonColor(button, textColor);
        title.setTextColor(textColor);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        ViewHelpers.applyTextColor(button, iconColor);
    }
  }

  @Override
  public final void setTextColor(int textColor) {
    this.mTextColor = textColor;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.textColor);
    requestRebind();
  }

  @Override
  public final void setIconColor(int iconColor) {
    this.mIconColor = iconColor;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.iconColor);
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.textColor == variableId) {
            // Unboxes the value, so a null or non-Integer argument throws instead of returning
            // false.
            setTextColor((Integer) variable);
            return true;
        }
        if (BR.iconColor == variableId) {
            setIconColor((Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
