/*
 * Binds the category card. The constructor maps four views, passes three up, clears the tags on
 * the root and the subtitle, registers itself on the root and invalidates. executeBindings then
 * sets the subtitle's text color to the constant 0.
 */
package app.databinding.videocall;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class ProfessionCategoryBindingImpl extends ProfessionCategoryBinding {
  /**
   * The image and title sit in slots 2 and 3 by id; slot 0 is the card root and slot 1 is the
   * tagged subtitle.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.iv_professional_category_card, 2);
    sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.tv_profession_category_title, 3);
  }

  public long mDirtyFlags = -1L;

  public ProfessionCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ProfessionCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent,root,
          (ImageView)bindings[2],(TextView)bindings[1],(TextView)bindings[3]);
    ((CardView)bindings[0]).setTag(null);
    // The subtitle was found by its tag, so the tag is cleared once the view is mapped.
    this.subtitleView.setTag(null);
    root.setTag(com.proyecto.elcomplex.tgcustom.R.id.dataBinding,this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags=2L;}
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags!=0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // invalidateAll stores 2, and 2 & 0x3 is nonzero, so the color is set after each full
    // invalidation.
    if ((dirtyFlags & 0x3L)!=0) {
      subtitleView.setTextColor(0);
    }
  }
}
