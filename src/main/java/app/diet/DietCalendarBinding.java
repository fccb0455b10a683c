/*
 * Binds the diet calendar layout by locating each view into a fixed slot array and passing the
 * slots to BaseDietCalendarBinding. When the colour is marked dirty, it applies that one colour to
 * the week selector, progress bar, tabs and title. The included info layout's binding is
 * registered as a child, so invalidation, pending checks and execution all cascade into it.
 * Setters only set bits in mDirtyFlags and request a rebind; executeBindings later takes and
 * clears the bits under the lock before doing the view work.
 */
package app.diet;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.proyecto.elcomplex.tgcustom.BR;
import androidx.databinding.ViewDataBinding;

import com.zalnerix.calendaritem.CalendarWeekSelector;

import adapters.BindingAdapters;

import com.proyecto.elcomplex.tgcustom.R;

public final class DietCalendarBinding extends BaseDietCalendarBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Eleven slots in all; the include entry says the view in slot 1 holds layout
    // component_info_diet, and its binding lands in slot 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(1, new String[]{"component_info_diet"}, new int[]{6}, new int[]{R.layout.component_info_diet});
    // Views found by plain id take slots 7 to 10; mapBindings fills slots 0 to 5 from the views'
    // binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_component, 7);
    sViewsWithIds.put(R.id.tv_diet_title_section, 8);
    sViewsWithIds.put(R.id.rv_diet_list, 9);
    sViewsWithIds.put(R.id.frame_loading, 10);
  }

  public DietCalendarBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private DietCalendarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (com.zalnerix.calendaritem.CalendarWeekSelector) bindings[4]
        , (BaseDietInfoBinding) bindings[6]
        , (android.widget.FrameLayout) bindings[10]
        , (android.widget.ProgressBar) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (com.google.android.material.tabs.TabLayout) bindings[3]
        , (com.zalnerix.common.ui.ToolbarComponent) bindings[7]
        , (android.widget.TextView) bindings[2]
        );
    this.calendarWeekSelector.setTag(null);
    // links the included info binding back to this one
    ViewDataBinding includedBinding = this.dietInfo;
    // setContainedBinding makes this binding the container of the child, so the child's rebind
    // requests are routed through this one.
    if (includedBinding != null) {
      setContainedBinding(includedBinding);
    }
    ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
    ((android.widget.LinearLayout) bindings[1]).setTag(null);
    this.progressBar.setTag(null);
    this.tabLayout.setTag(null);
    this.titleText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Field initializers run right after super returns, so mDirtyFlags already holds all ones
    // here, and invalidateAll replaces that with the single invalidate-all bit.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 marks a full refresh; the child is invalidated too, so both layouts rebind
        // together.
        mDirtyFlags = 0x8L;
    }
    dietInfo.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (dietInfo.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setColor(int Color) {
    this.mColor = Color;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.color);
    super.requestRebind();
  }

  @Override
  public void setSecondaryColor(int SecondaryColor) {
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.color == variableId) {
      // The cast unboxes the Object, so a non-Integer value throws ClassCastException and null
      // throws NullPointerException.
      setColor((Integer) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the bits under the lock means a setColor that arrives during the view
      // work sets a fresh bit and schedules another pass, so it is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int colorValue = mColor;
    // 0xa is colour (0x2) or invalidate-all (0x8); right after construction the flags are 0x8, 0x8
    // & 0xa = 0x8, so the views get mColor, which is 0 until set.
    if ((dirtyFlags & 0xaL) != 0) {
      CalendarWeekSelector selector = this.calendarWeekSelector;
      selector.setCustomColor(colorValue);
      selector.refreshTint();
      BindingAdapters.setProgressColor(this.progressBar, colorValue);
      BindingAdapters.setTabLayoutIndicator(this.tabLayout, colorValue);
      BindingAdapters.setTabLayoutTint(this.tabLayout, colorValue);
      this.titleText.setTextColor(colorValue);
    }
    // The child's pending bindings run after this layout's, whether or not the colour changed
    // here.
    executeBindingsOn(dietInfo);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 1 (0x2L): color
      flag 3 (0x8L): invalidate all
    flag mapping end*/
}
