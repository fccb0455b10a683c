/*
 * Binds the questionnaire screen, which holds the form layout as a nested binding under its back
 * and next buttons. The constructor gets the included binding through the INCLUDES table and
 * registers it as contained, so this binding drives it. executeBindings runs the child's pending
 * work after coloring the next button, hasPendingBindings also reports the child's state, and
 * invalidateAll invalidates the child as well. Color and level come through the setters or
 * setVariable, and each marks its own bit.
 */
package app.binding.forms;

import app.ui.support.ViewHelpers;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.customutils.CustomButton;

public final class QuestionnaireBinding extends BaseQuestionnaireBinding {
  /**
   * Describes the included layouts. For the root at slot 0, the include tagged
   * content_questionnaire_fragment fills slot 2 with that layout's binding.
   */
  @Nullable
  public static final IncludedLayouts INCLUDES;

  @Nullable
  public static final SparseIntArray IDS_MAP;

  public long mDirtyFlags = -1L;

  static {
    // Five slots in total, the same count passed to mapBindings.
    INCLUDES = new IncludedLayouts(5);
    INCLUDES.setIncludes(0, new String[] {"content_questionnaire_fragment"}, new int[] {2}, new int[] {R.layout.content_questionnaire_fragment});

    IDS_MAP = new SparseIntArray();
    IDS_MAP.put(R.id.layout_buttons, 3);
    IDS_MAP.put(R.id.btn_form_left, 4);
  }

  public QuestionnaireBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Slots 0 and 1, the root and the next button, are found by binding tags. Slot 2 is the
    // include, and slots 3 and 4 come from ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, IDS_MAP));
  }

  private QuestionnaireBinding(DataBindingComponent bindingComponent, View root, Object[] components) {
    // Slot 4 is the back button and slot 1 the next button. Slot 2 is cast to BaseFormBinding
    // because mapBindings stores the included binding there, not a view.
    super(bindingComponent, root, (Button) components[4], (CustomButton) components[1], (BaseFormBinding) components[2], (LinearLayout) components[3]);
    this.nextButton.setTag(null);
    // Register this binding as the container of the included layout's binding
    ViewDataBinding binding = this.contentBinding;
    // Registering this binding as the container means a rebind request from the child is routed
    // through this binding.
    if (binding != null) {
      setContainedBinding(binding);
    }
    ((ConstraintLayout) components[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }

    int level = mLevel;
    int color = mColor;
    // Mask 0xa keeps the level bit 0x2 and the full-refresh bit 0x8.
    long dirtyFlagsOrLevel = (dirtyFlags & 0xaL);
    // Mask 0xc keeps the color bit 0x4 and the full-refresh bit. After setColor alone the flags
    // are 0x4, so the button color updates while the text-color step is skipped.
    if ((dirtyFlags & 0xcL) != 0) {
      ViewHelpers.setButtonColor(this.nextButton, color);
    }

    if (dirtyFlagsOrLevel != 0) {
      ViewHelpers.applyTextColor(this.nextButton, level);
    }

    // Runs the child's pending bindings after this binding's own, so the included form is up to
    // date by the end of the pass.
    executeBindingsOn(this.contentBinding);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending child counts as pending here too, since its work runs only through executeBindings
    // above.
    if (contentBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    // Invalidates the child before requesting this rebind, so one pass refreshes both.
    contentBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final void setColor(int color) {
    this.mColor = color;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.proyecto.elcomplex.tgcustom.BR.color);
    requestRebind();
  }


  @Override
  public final void setLevel(int level) {
  	this.mLevel = level;
    synchronized(this) {
      // Level uses bit 0x2 here, not 0x1 as in the induction binding.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.proyecto.elcomplex.tgcustom.BR.level);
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
}
