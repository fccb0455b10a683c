/*
 * Concrete binding for the photo editor layout that keeps the label's text colour in step with
 * mTextColor. The constructor casts an eleven-slot array from mapBindings into the superclass
 * fields, registers itself on the root and calls invalidateAll. setTextColor and setVariable store
 * a new colour, mark bit 0 dirty and request a rebind. executeBindings then copies mTextColor onto
 * the label.
 */
package bindings;

import com.proyecto.elcomplex.tgcustom.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.proyecto.elcomplex.tgcustom.R;

public final class PhotoEditorBindingImpl extends PhotoEditorBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.btn_edit_photo_close, 2);
    sViewsWithIds.put(R.id.separator, 3);
    sViewsWithIds.put(R.id.crop_image_view, 4);
    sViewsWithIds.put(R.id.btn_edit_photo_rotate, 5);
    sViewsWithIds.put(R.id.btn_edit_photo_flip_horizontal, 6);
    sViewsWithIds.put(R.id.btn_edit_photo_flip_vertical, 7);
    sViewsWithIds.put(R.id.guideline, 8);
    sViewsWithIds.put(R.id.guideline2, 9);
    sViewsWithIds.put(R.id.progressBar_loading, 10);
  }

  /**
   * Bit 0 means the colour changed and bit 1 means a full refresh. A value of -1 starts with every
   * bit set.
   */
  public long mDirtyFlags = -1L;

  public PhotoEditorBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private PhotoEditorBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (com.canhub.cropper.CropImageView) bindings[4]
        , (android.widget.ProgressBar) bindings[10]
        );
    this.label.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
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
  public void setTextColor(int TextColor) {
    this.mTextColor = TextColor;
    // OR keeps bits already pending, such as bit 1 from invalidateAll.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.textColor);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read after the flags are cleared, so the label gets the latest stored colour. Flag 1 or 2
    // each pass the 0x3 mask, e.g. 2 & 3 = 2 after invalidateAll.
    int textColor = mTextColor;
    if ((dirtyFlags & 0x3L) != 0) {
      this.label.setTextColor(textColor);
    }
  }
  /* flag mapping
      flag 0 (0x1L): textColor
      flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.textColor is accepted. The value is unboxed, so null throws NullPointerException
        // and a non-Integer throws ClassCastException.
        if (BR.textColor == variableId) {
            setTextColor((Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
