/*
 * Concrete binding for the exercise filter screen. It maps 13 slots, including an included
 * option-button layout at slot 5 that becomes its own CardOptionBinding, and passes them to
 * SelectorFormBinding. setSelectedColor marks bit 0x2 and invalidateAll sets 0x4. executeBindings
 * paints the four filter buttons with selectedColor when either bit is set, then always runs the
 * included binding. hasPendingBindings and invalidateAll also reach into the include, so parent
 * and child are bound together.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.zalnerix.common.ui.ToolbarComponent;
import com.zalnerix.commonfunctions.ui.SelectorButtonCustom;

/**
 * DataBinding para la selección de filtros.
 */
public final class ExerciseFilterBinding extends SelectorFormBinding {

  /**
   * On the root (slot 0), item_option_button_with_text_custom is included into slot 5, and
   * mapBindings creates its binding there.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = buildIncludes();
  public static final SparseIntArray sViewsWithIds = buildSparseIntArray();
  public long mDirtyFlags = -1L;

  public ExerciseFilterBinding(DataBindingComponent bindingComponent, View root) {
    // 13 slots: 0 is the root, 1 to 4 are the tagged filter buttons, 5 is the include, and 6 to 12
    // are the ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ExerciseFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 7 and 10 are mapped by id but not handed on; every other index must match its slot in
    // the maps.
    super(bindingComponent, root,
        (SelectorButtonCustom) bindings[4],
        (SelectorButtonCustom) bindings[3],
        (CardOptionBinding) bindings[5],
        (SelectorButtonCustom) bindings[2],
        (SelectorButtonCustom) bindings[1],
        (TextInputEditText) bindings[8],
        (LinearLayout) bindings[9],
        (ToolbarComponent) bindings[6],
        (TextView) bindings[12],
        (TextView) bindings[11]);
    this.btnFilterStrength.setTag(null);
    this.btnFilterMovility.setTag(null);
    // Makes this binding the include's container, so a rebind the include requests is forwarded
    // here.
    setContainedBinding(this.buttonsInclude);
    this.btnFilterCardio.setTag(null);
    this.btnFilterActivity.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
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
    int androidxDatabindingViewDataBindingSafeUnboxSelectedColor = 0;

    androidxDatabindingViewDataBindingSafeUnboxSelectedColor = selectedColor;

    // Mask 0x6 covers 0x2 and 0x4; for example, flags of 0x2 give 0x2 & 0x6 = 0x2, so all four
    // buttons are recoloured.
    if ((dirtyFlags & 0x6L) != 0) {
      this.btnFilterStrength.setCustomColor(androidxDatabindingViewDataBindingSafeUnboxSelectedColor);
      this.btnFilterMovility.setCustomColor(androidxDatabindingViewDataBindingSafeUnboxSelectedColor);
      this.btnFilterCardio.setCustomColor(androidxDatabindingViewDataBindingSafeUnboxSelectedColor);
      this.btnFilterActivity.setCustomColor(androidxDatabindingViewDataBindingSafeUnboxSelectedColor);
    }
    // This sits outside the flag check, so the include applies its own pending changes on every
    // pass of this binding.
    ViewDataBinding.executeBindingsOn(buttonsInclude);
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A parent with no dirty bits still reports pending work while the include has changes it has
    // not yet applied.
    if (buttonsInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  @Override
  public final void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x4L;
    }
    // The include is invalidated too, so a full rebind of this screen also rebinds the option
    // button.
    buttonsInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public final void setSelectedColor(int SelectedColor) {
    this.selectedColor = SelectedColor;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // notifyChange signals every property of this binding rather than one BR id.
    notifyChange();
    super.requestRebind();
  }

    private static IncludedLayouts buildIncludes() {
    IncludedLayouts includes = new IncludedLayouts(13);
          includes.setIncludes(0, 
              new String[] {"item_option_button_with_text_custom"},
              new int[] {5},
              new int[] {com.proyecto.elcomplex.tgcustom.R.layout.item_option_button_with_text_custom});
    return includes;
  }
  private static SparseIntArray buildSparseIntArray() {
    SparseIntArray views = new SparseIntArray();
          views.put(com.proyecto.elcomplex.tgcustom.R.id.toolbar_component, 6);
          views.put(com.proyecto.elcomplex.tgcustom.R.id.et_search_exercise_layout, 7);
          views.put(com.proyecto.elcomplex.tgcustom.R.id.et_search_exercise, 8);
          views.put(com.proyecto.elcomplex.tgcustom.R.id.group_filter_exercise, 9);
          views.put(com.proyecto.elcomplex.tgcustom.R.id.tv_showing_exercises_title, 10);
          views.put(com.proyecto.elcomplex.tgcustom.R.id.tv_showing_exercises, 11);
          views.put(com.proyecto.elcomplex.tgcustom.R.id.tv_is_empty_exercise_list, 12);
    return views;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
