/*
 * Binds the sign-up form layout, where two values drive the views. The constructor puts the
 * button, birthdate input, header, progress bar and title into the base fields. The color reaches
 * the button, the progress bar and the title, and the level sets the button's text color.
 * setColor, setLevel and setVariable each record a dirty bit and request a rebind, and
 * executeBindings consumes the bits. Setting both values before the pending rebind runs therefore
 * costs a single pass that updates everything.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.ui.support.ViewHelpers;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.customutils.CustomProgressBar;

import kotlin.jvm.internal.Intrinsics;

public final class SignUpBinding2 extends BaseSignUpBinding {
  @Nullable
  public static final SparseIntArray IDS_MAP;

  /**
   * Bit 0x1 marks color, 0x2 level and 0x4 a full refresh. The constructor's invalidateAll
   * overwrites the initial all-ones value.
   */
  public long mDirtyFlags = -1L;

  static {
    IDS_MAP = new SparseIntArray();
    // The root at slot 0 and slots 1 to 3 (progress bar, button, title) are found by binding tags,
    // so only the remaining views need ids here.
    IDS_MAP.put(R.id.toolbar_component, 4);
    IDS_MAP.put(R.id.header_component, 5);
    IDS_MAP.put(R.id.et_login_sign_up_birthdate_layout, 6);
    IDS_MAP.put(R.id.et_login_sign_up_birthdate, 7);
    IDS_MAP.put(R.id.trainigymLabel, 8);
  }

  public SignUpBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots, indexes 0 through 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, IDS_MAP));
  }

  private SignUpBinding2(DataBindingComponent bindingComponent, View root, Object[] components) {
    // The order must match the base constructor: button from slot 2, input 7, input layout 6,
    // header 5, progress bar 1, title 3.
    super(bindingComponent, root, (CustomButton) components[2], (TextInputEditText) components[7], (TextInputLayout) components[6], (HeaderDoubleText) components[5], (CustomProgressBar) components[1], (TextView) components[3]);
    this.signUpButton.setTag(null);
    ((ConstraintLayout) components[0]).setTag(null);
    this.progressBar.setTag(null);
    this.titleText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Sets only the full-refresh bit 0x4, which both masks in executeBindings include, so the
    // first pass applies both color and level.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags under the lock. A setter called during the pass sets fresh bits,
    // and its rebind runs afterwards instead of being lost.
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }

    int color = mColor;
    int level = mLevel;
    // Mask 0x6 keeps the level bit 0x2 and the full-refresh bit 0x4.
    long dirtyFlagsOrLevel = (dirtyFlags & 0x6L);
    // Mask 0x5 keeps the color bit and the full-refresh bit. For example, setColor alone leaves
    // 0x1, which passes here but gives 0 under the level mask, so applyTextColor is skipped.
    if ((dirtyFlags & 0x5L) != 0) {
      ViewHelpers.setButtonColor(this.signUpButton, color);

      CustomProgressBar progress = this.progressBar;
      int colorInt = color;
      // Throws if the progress bar is null, before the color is stored on the bar and then
      // applied.
      Intrinsics.checkNotNullParameter(progress, "view");
      progress.setCustomColor(colorInt);
      progress.applyCustomColor();

      this.titleText.setTextColor(color);
    }

    if (dirtyFlagsOrLevel != 0) {
      ViewHelpers.applyTextColor(this.signUpButton, level);
    }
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
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (com.proyecto.elcomplex.tgcustom.BR.color == variableId) {
      setColor((Integer) variable);
      return true;
    }
    if (com.proyecto.elcomplex.tgcustom.BR.level == variableId) {
      setLevel((Integer) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void setColor(int color) {
  	this.mColor = color;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of the color property before the rebind is requested.
    notifyPropertyChanged(com.proyecto.elcomplex.tgcustom.BR.color);
    requestRebind();
  }

  @Override
  public final void setLevel(int level) {
  	this.mLevel = level;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.proyecto.elcomplex.tgcustom.BR.level);
    requestRebind();
  }
}
