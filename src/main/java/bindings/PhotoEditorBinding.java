/*
 * Abstract data binding for the fragment_edit_photo_profile layout. It holds the crop view, its
 * control buttons, a label and a progress bar, plus an mTextColor value that the subclass's
 * setTextColor writes. Both inflate methods delegate to DataBindingUtil, which returns the binding
 * registered for that layout.
 */
package bindings;

import com.proyecto.elcomplex.tgcustom.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.canhub.cropper.CropImageView;

public abstract class PhotoEditorBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public final ImageView closeButton;

  public final ImageView flipHorizontalButton;

  public final ImageView flipVerticalButton;

  public final CropImageView cropImageView;

  public final ProgressBar progressBar;

  public final ImageView rotateButton;

  public final TextView label;

  public int mTextColor;

  /**
   * Parameter order differs from field order (rotateButton and label come before cropImageView),
   * so callers must pass views in the order declared here.
   */
  public PhotoEditorBinding(Object _bindingComponent, View _root,
      ImageView closeButton, ImageView flipHorizontalButton, ImageView flipVerticalButton,
      ImageView rotateButton, TextView label, CropImageView cropImageView,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, 0);
    this.closeButton = closeButton;
    this.flipHorizontalButton = flipHorizontalButton;
    this.flipVerticalButton = flipVerticalButton;
    this.cropImageView = cropImageView;
    this.progressBar = progressBar;
    this.rotateButton = rotateButton;
    this.label = label;
  }

  public abstract void setTextColor(int textColor);

    /**
     * Inflates without a parent, so the result is not attached to anything.
     */
    public static PhotoEditorBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_edit_photo_profile, null, false);
    }

    public static PhotoEditorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_edit_photo_profile, parent, attachToParent);
    }
}
