/*
 * Exposes a resource row: an icon, a name text and a date text, plus a tint colour that
 * ResourceDownloadBindingImpl applies to the icon on rebind. inflate builds that subclass over the
 * resource_download layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ResourceDownloadBinding extends ViewDataBinding {

  public static final int DEFAULT_INDEX = 0;

  @NonNull public final AppCompatImageView imageView;
  @NonNull public final TextView nameText;
  @NonNull public final TextView dateText;

  /**
   * Only read during rebinding; set it through setTintColor so the change is scheduled.
   */
  public int tintColor;

  /**
   * The argument order is image, date, name, which matches the slots the subclass maps.
   */
  public ResourceDownloadBinding(Object impl, View root, AppCompatImageView imageView, TextView dateText, TextView nameText) {
    super(impl, root, 0);

    this.imageView = imageView;
    this.dateText = dateText;
    this.nameText = nameText;
  }

  public abstract void setTintColor(int tintColor);

  /** Inflates the row (layout resource_download) under parent, attached as attachToParent says. */
  @NonNull
  public static ResourceDownloadBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return new ResourceDownloadBindingImpl(null, inflater.inflate(com.proyecto.elcomplex.tgcustom.R.layout.resource_download, parent, attachToParent));
  }
}
