/*
 * Declares the view references and the selectedColor variable shared by account-list item
 * bindings, and leaves to a subclass how a color change reaches the views. The static inflate
 * inflates item_account_selector and hands the view to AccountItemBinding, whose constructor looks
 * up the child views and passes them back up to this constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class AccountItemBaseBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public final View itemClickArea;

  public final ShapeableImageView accountAvatar;

  public final RadioButton accountRadio;

  public final View separator;

  public final TextView centerName;

  public final TextView accountName;

  public int selectedColor;

  public AccountItemBaseBinding(Object _bindingComponent, View _root,
      View itemClickArea, ShapeableImageView accountAvatar, RadioButton accountRadio,
      View separator, TextView centerName, TextView accountName) {
    // The trailing 0 tells ViewDataBinding that no observable local fields are watched, so the
    // subclass's onFieldChange has nothing to handle.
    super(_bindingComponent, _root, 0);
    this.itemClickArea = itemClickArea;
    this.accountAvatar = accountAvatar;
    this.accountRadio = accountRadio;
    this.separator = separator;
    this.centerName = centerName;
    this.accountName = accountName;
  }

  public abstract void setSelectedColor(int selectedColor);

  /** Inflates item_account_selector and binds it (the generated binding's inflate). */
  public static AccountItemBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return new AccountItemBinding(null, inflater.inflate(com.proyecto.elcomplex.tgcustom.R.layout.item_account_selector, parent, attachToParent));
  }
}
