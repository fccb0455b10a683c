/*
 * Concrete data binding for a layout holding a loading button. mapBindings fills a six-slot array:
 * slots 1 and 2 hold the progress bar and button passed to ButtonLoadingBinding, and sViewsWithIds
 * assigns slots 3 to 5 to views looked up by ID. When the content view in slot 3 is present, the
 * constructor requires eight of its children and throws NullPointerException naming the first
 * absent one. invalidateAll marks the binding dirty and asks for a rebind, and executeBindings
 * later clears the flags and applies colour 0 to the button and progress bar.
 */
package bindings;

import app.ui.support.ViewHelpers;
import androidx.viewbinding.ViewBindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.proyecto.elcomplex.tgcustom.R;

import app.ui.adapters.BindingAdapters;

public final class MyCenterButtonsBindingImpl extends ButtonLoadingBinding {
  /**
   * Maps view IDs to slot indexes in the array mapBindings returns. Slots 0 to 2 are not in this
   * map and are cast below to the root, progress bar and button.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.contentMyCenter, 3);
    sViewsWithIds.put(R.id.frame_loading, 4);
    sViewsWithIds.put(R.id.layout_buttons, 5);
  }

  /**
   * Bit set of pending work. Starting at -1 marks every bit dirty until the first executeBindings.
   */
  public long mDirtyFlags = -1L;

  public MyCenterButtonsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private MyCenterButtonsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (com.zalnerix.common.customutils.CustomButton) bindings[2]
        , (android.widget.ProgressBar) bindings[1]
        );
    // The included content layout must contain all of its views
    Object content = bindings[3];
    // A null slot 3 skips the check entirely. break contentChecked leaves the block once all eight
    // children are found.
    contentChecked:
    if (content != null) {
      View contentView = (View) content;
      int id;
      missingId: {
        id = R.id.et_search_center;
        if (ViewBindings.findChildViewById(contentView, id) == null) {
          break missingId;
        }

        id = R.id.et_search_center_layout;
        if (ViewBindings.findChildViewById(contentView, id) == null) {
          break missingId;
        }

        id = R.id.header_assistant_my_centers;
        if (ViewBindings.findChildViewById(contentView, id) == null) {
          break missingId;
        }

        id = R.id.list_selector_my_center;
        if (ViewBindings.findChildViewById(contentView, id) == null) {
          break missingId;
        }

        id = R.id.ly_search_center;
        if (ViewBindings.findChildViewById(contentView, id) == null) {
          break missingId;
        }

        id = R.id.tv_description_selector_center;
        if (ViewBindings.findChildViewById(contentView, id) == null) {
          break missingId;
        }

        id = R.id.tv_not_centers_when_filtering;
        if (ViewBindings.findChildViewById(contentView, id) == null) {
          break missingId;
        }

        id = R.id.tv_title_selector_center;
        if (ViewBindings.findChildViewById(contentView, id) == null) {
          break missingId;
        }

        break contentChecked;
      }
      String missingId = contentView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Clears view tags after mapping, stores this binding on the root under R.id.dataBinding, then
    // schedules the first rebind.
    this.button.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.progressBar.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x5 tests bits 0 and 2, and 0x6 tests bits 1 and 2. After invalidateAll sets 4, both masks
    // match (4 & 5 = 4, 4 & 6 = 4), so all three colour calls run with 0.
    if ((dirtyFlags & 0x5L) != 0) {
      ViewHelpers.setButtonColor(this.button, 0);
      BindingAdapters.setProgressColor(this.progressBar, 0);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      ViewHelpers.applyTextColor(this.button, 0);
    }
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
