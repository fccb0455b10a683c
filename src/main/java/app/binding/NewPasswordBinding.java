/*
 * Binds the create-new-password screen: the constructor maps five view slots, checks that each
 * required child of the included form exists, wraps the form in a FormBinding, and starts a
 * rebind. Two int values drive the submit button's colors through a dirty-bit mask. setFirstValue
 * marks 0x1, setSecondValue marks 0x2 and invalidateAll sets 0x4; executeBindings takes and clears
 * the mask under the lock before recoloring.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;
import com.zalnerix.common.ui.TrainigymLabel;

import androidx.viewbinding.ViewBindings;
import app.ui.support.ViewHelpers;

public final class NewPasswordBinding extends NewPasswordBaseBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Only the form root (slot 3) and the label (slot 4) are found by id. Slots 0 to 2, the two
    // root layouts and the submit button, come from binding tags.
    viewIdMap.put(R.id.content_create_new_password, 3);
    viewIdMap.put(R.id.trainigymLabel, 4);
  }

  public NewPasswordBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root,
        ViewDataBinding.mapBindings(_bindingComponent, _root, 5, null, viewIdMap));
  }

  private NewPasswordBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    // bindContent runs as an argument to super, so a missing form child throws before the base
    // class stores any view.
    super(_bindingComponent, _root, (CustomButton) bindings[2], bindContent(bindings[3]));
    TrainigymLabel label = (TrainigymLabel) bindings[4];
    this.submitButton.setTag(null);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    _root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  // Binds the included password form; every child view of it is required.
  private static FormBinding bindContent(Object content) {
    // When the layout has no view with that id, the slot is null and contentBinding becomes null
    // instead of throwing.
    if (content == null) {
      return null;
    }
    View contentView = (View) content;
    // missingId always names the view about to be checked, so at the throw below it holds the
    // first one that was absent. For example, if the new-password field exists but its layout does
    // not, it ends as et_login_new_password_layout.
    int missingId = R.id.et_login_new_password;
    TextInputEditText newPassword = (TextInputEditText) ViewBindings.findChildViewById(contentView, R.id.et_login_new_password);
    if (newPassword != null) {
      missingId = R.id.et_login_new_password_layout;
      TextInputLayout newPasswordLayout = (TextInputLayout) ViewBindings.findChildViewById(contentView, R.id.et_login_new_password_layout);
      if (newPasswordLayout != null) {
        missingId = R.id.et_login_repeat_new_password;
        TextInputEditText repeatPassword = (TextInputEditText) ViewBindings.findChildViewById(contentView, R.id.et_login_repeat_new_password);
        if (repeatPassword != null) {
          missingId = R.id.et_login_repeat_new_password_layout;
          TextInputLayout repeatPasswordLayout = (TextInputLayout) ViewBindings.findChildViewById(contentView, R.id.et_login_repeat_new_password_layout);
          if (repeatPasswordLayout != null) {
            missingId = R.id.headerComponent;
            HeaderDoubleText header = (HeaderDoubleText) ViewBindings.findChildViewById(contentView, R.id.headerComponent);
            if (header != null) {
              missingId = R.id.scrollView;
              // The scroll view and the description text are only checked for presence;
              // FormBinding receives neither.
              if ((NestedScrollView) ViewBindings.findChildViewById(contentView, R.id.scrollView) != null) {
                missingId = R.id.toolbar_component;
                ToolbarComponent toolbar = (ToolbarComponent) ViewBindings.findChildViewById(contentView, R.id.toolbar_component);
                if (toolbar != null) {
                  missingId = R.id.tv_login_create_new_password_desciption;
                  if ((AppCompatTextView) ViewBindings.findChildViewById(contentView, R.id.tv_login_create_new_password_desciption) != null) {
                    // The cast requires the form's root to be a RelativeLayout; any other type
                    // throws ClassCastException.
                    return new FormBinding((RelativeLayout) contentView, newPassword,
                        newPasswordLayout, repeatPassword, repeatPasswordLayout, header, toolbar);
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String resourceName = contentView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int firstValue = this.firstValue;
    int secondValue = this.secondValue;
    // Bit 0x1, or the 0x4 set by invalidateAll, writes firstValue. Bit 0x2 or 0x4 writes
    // secondValue below, so the first pass applies both.
    if ((dirtyFlags & 0x5L) != 0) {
      ViewHelpers.setButtonColor(this.submitButton, firstValue);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      ViewHelpers.applyTextColor(this.submitButton, secondValue);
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
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final void setFirstValue(int firstValue) {
    this.firstValue = firstValue;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void setSecondValue(int secondValue) {
    this.secondValue = secondValue;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  // dirty flag
  public long mDirtyFlags = -1L;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, so the two values can be set only through their setters.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
