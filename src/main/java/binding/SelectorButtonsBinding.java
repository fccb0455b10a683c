/*
 * Concrete binding for the selector screen. The root holds two single_selector_item includes at
 * slots 2 and 3, which become the nested radio bindings, plus a button and a toolbar.
 * setColorValue sets bit 0x4, setSizeValue sets 0x8 and invalidateAll sets 0x10. executeBindings
 * applies each value to the button only when its own bit or 0x10 is set, then runs both nested
 * bindings.
 */
package binding;

import android.view.View;
import android.util.SparseIntArray;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

import app.ui.binding.AbstractRadioBinding;
import app.ui.support.ViewHelpers;

/**
 * DataBinding para el componente de selección.
 */

public final class SelectorButtonsBinding extends BaseSelectorBinding {

  /**
   * The same single_selector_item layout is included twice on the root, placed in slots 2 and 3 by
   * mapBindings.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = buildIncludes();
  public static final SparseIntArray sViewsWithIds = buildSparseIntArray();
  public long mDirtyFlags = -1L;

  public SelectorButtonsBinding(DataBindingComponent bindingComponent, View root) {
    // 7 slots: 0 is the root, 1 is the tagged button, 2 and 3 are the includes, and 4 to 6 are the
    // ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private SelectorButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (AbstractRadioBinding) bindings[2],
        (AbstractRadioBinding) bindings[3],
        (CustomButton) bindings[1],
        (ToolbarComponent) bindings[5]);
    // Each include forwards its rebind requests to this binding.
    setContainedBinding(this.selectorFirst);
    setContainedBinding(this.selectorSecond);
    this.customButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(com.proyecto.elcomplex.tgcustom.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int androidxDatabindingViewDataBindingSafeUnboxColorValue = 0;
    int androidxDatabindingViewDataBindingSafeUnboxSizeValue = 0;

     androidxDatabindingViewDataBindingSafeUnboxColorValue = colorValue;
     androidxDatabindingViewDataBindingSafeUnboxSizeValue = sizeValue;

    // 0x18 means a size change or full invalidation: after setColorValue alone the flags are 0x4,
    // and 0x4 & 0x18 = 0, so this call is skipped.
    if ((dirtyFlags & 0x18L) != 0) {
        ViewHelpers.applyTextColor(this.customButton, androidxDatabindingViewDataBindingSafeUnboxSizeValue);
    }
    // 0x14 means a colour change or full invalidation, so setSizeValue alone (0x8) leaves the
    // button colour as it was.
    if ((dirtyFlags & 0x14L) != 0) {
        ViewHelpers.setButtonColor(this.customButton, androidxDatabindingViewDataBindingSafeUnboxColorValue);
    }
    // These run on every pass, outside the flag checks, so the nested selectors apply their own
    // pending changes.
    ViewDataBinding.executeBindingsOn(selectorFirst);
    ViewDataBinding.executeBindingsOn(selectorSecond);
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either nested selector counts as pending for the whole screen.
    if (selectorFirst.hasPendingBindings()) {
      return true;
    }
    if (selectorSecond.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // Assigning 0x10 replaces earlier bits, and this loses nothing because 0x10 passes both
        // masks.
        mDirtyFlags = 0x10L;
    }
    selectorFirst.invalidateAll();
    selectorSecond.invalidateAll();
    requestRebind();
  }

  @Override
  public final void setSizeValue(int SizeValue) {
    this.sizeValue = SizeValue;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    V();
    super.requestRebind();
  }
  @Override
  public final void setColorValue(int ColorValue) {
    this.colorValue = ColorValue;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    V();
    super.requestRebind();
  }

    private static IncludedLayouts buildIncludes() {
    IncludedLayouts includes = new IncludedLayouts(7);
          includes.setIncludes(0, 
              new String[] {"single_selector_item", "single_selector_item"},
              new int[] {2, 3},
              new int[] {com.proyecto.elcomplex.tgcustom.R.layout.single_selector_item, com.proyecto.elcomplex.tgcustom.R.layout.single_selector_item});
    return includes;
  }
  private static SparseIntArray buildSparseIntArray() {
    SparseIntArray views = new SparseIntArray();
          views.put(com.proyecto.elcomplex.tgcustom.R.id.layout_buttons, 4);
          views.put(com.proyecto.elcomplex.tgcustom.R.id.toolbar_component, 5);
          views.put(com.proyecto.elcomplex.tgcustom.R.id.textView, 6);
    return views;
  }
}
