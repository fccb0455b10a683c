package binding;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import adapters.BindingAdapters;

public final class ExerciseDescriptionBinding extends DescriptionBaseBinding {

  /**
   * Id-to-slot map for views reached by id. Slots 1 and 2, the tab bar and the progress bar, are
   * absent because they are located through binding tags.
   */
  public static final SparseIntArray sViewsWithIds = buildSparseIntArray();
  public long mDirtyFlags = -1L;

  public ExerciseDescriptionBinding(DataBindingComponent bindingComponent, View root) {
    // 24 is the slot count: index 0 is the root, 1 and 2 are the tagged views, and 3 to 23 are the
    // ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
  }

  private ExerciseDescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each index must match the slot given in sViewsWithIds (for example, 9 is
    // et_edit_serie_observer, cast to TextInputEditText), so a changed map needs this list changed
    // too. Seventeen slots are handed on; 4, 6, 13, 21, 22 and 23 are mapped but not kept.
    super(bindingComponent, root,
        (TextInputEditText) bindings[9],
        (TextInputLayout) bindings[8],
        (Group) bindings[20],
        (ImageView) bindings[16],
        (ImageView) bindings[7],
        (FrameLayout) bindings[10],
        (LinearLayout) bindings[12],
        (LinearLayout) bindings[17],
        (LinearLayout) bindings[3],
        (ProgressBar) bindings[2],
        (TabLayout) bindings[1],
        (TextView) bindings[5],
        (TextView) bindings[14],
        (TextView) bindings[19],
        (TextView) bindings[15],
        (TextView) bindings[18],
        (TextView) bindings[11]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // The two tag-located views get their binding tags cleared once they are mapped.
    this.progressBar.setTag(null);
    this.tabLayout.setTag(null);
    root.setTag(com.proyecto.elcomplex.tgcustom.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // The snapshot and reset happen under one lock, so a concurrent setValueIndex is kept for the
    // next pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int androidxDatabindingViewDataBindingSafeUnboxValueIndex = 0;

     androidxDatabindingViewDataBindingSafeUnboxValueIndex = valueIndex;

    // Bit 0x1 comes from setValueIndex and bit 0x2 from invalidateAll, so a pass after either one
    // reapplies all three adapters with the same index.
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.setProgressColor(this.progressBar, androidxDatabindingViewDataBindingSafeUnboxValueIndex);
      BindingAdapters.setTabLayoutTint(this.tabLayout, androidxDatabindingViewDataBindingSafeUnboxValueIndex);
      BindingAdapters.setTabLayoutIndicator(this.tabLayout, androidxDatabindingViewDataBindingSafeUnboxValueIndex);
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
        // This assigns rather than ORs, so a pending 0x1 is replaced; 0x2 still passes the 0x3
        // mask, so nothing is skipped.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void setValueIndex(int ValueIndex) {
    this.valueIndex = ValueIndex;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.proyecto.elcomplex.tgcustom.BR.valueIndex);
    super.requestRebind();
  }


  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (com.proyecto.elcomplex.tgcustom.BR.valueIndex == variableId) {
      // The value is cast to Integer and unboxed, so a null or non-Integer variable throws instead
      // of returning false.
      setValueIndex((Integer) variable);
      return true;
    }
    // Any other variable id is refused with false, which the library reads as not used by this
    // layout.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  private static SparseIntArray buildSparseIntArray() {
    SparseIntArray views = new SparseIntArray();
          views.put(com.proyecto.elcomplex.tgcustom.R.id.ly_tab_description, 3);
          views.put(com.proyecto.elcomplex.tgcustom.R.id.tv_description_title, 4);
          views.put(com.proyecto.elcomplex.tgcustom.R.id.tv_description, 5);
          views.put(com.proyecto.elcomplex.tgcustom.R.id.tv_your_note_title, 6);
          views.put(com.proyecto.elcomplex.tgcustom.R.id.iv_result_observations, 7);
          views.put(com.proyecto.elcomplex.tgcustom.R.id.et_edit_serie_observer_layout, 8);
          views.put(com.proyecto.elcomplex.tgcustom.R.id.et_edit_serie_observer, 9);
          views.put(com.proyecto.elcomplex.tgcustom.R.id.ly_edit_observers, 10);
          views.put(com.proyecto.elcomplex.tgcustom.R.id.tv_max_characters_observations, 11);
          views.put(com.proyecto.elcomplex.tgcustom.R.id.ly_group_mucle, 12);
          views.put(com.proyecto.elcomplex.tgcustom.R.id.tv_description_title_muscle, 13);
          views.put(com.proyecto.elcomplex.tgcustom.R.id.tv_description_muscle, 14);
          views.put(com.proyecto.elcomplex.tgcustom.R.id.tv_group_muscle_header, 15);
          views.put(com.proyecto.elcomplex.tgcustom.R.id.iv_group_muscle, 16);
          views.put(com.proyecto.elcomplex.tgcustom.R.id.ly_info_group_muscle, 17);
          views.put(com.proyecto.elcomplex.tgcustom.R.id.tv_group_muscle_label_title, 18);
          views.put(com.proyecto.elcomplex.tgcustom.R.id.tv_group_muscle, 19);
          views.put(com.proyecto.elcomplex.tgcustom.R.id.group_tab_observation_disable, 20);
          views.put(com.proyecto.elcomplex.tgcustom.R.id.tv_observation_disable, 21);
          views.put(com.proyecto.elcomplex.tgcustom.R.id.line_observation_disable, 22);
          views.put(com.proyecto.elcomplex.tgcustom.R.id.guideline3, 23);
    return views;
  }
}
