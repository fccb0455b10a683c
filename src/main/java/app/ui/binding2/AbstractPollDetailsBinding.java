/*
 * Declares the data-binding base for the poll details dialog. It exposes the button, title,
 * header, five star images, the content container and the class-name and question texts as final
 * fields. Its static inflate builds PollDetailsBindingImpl from dialog_poll_details. The
 * constructor only stores the views it is handed, and the subclass's slot mapping decides which
 * view fills which field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import com.proyecto.elcomplex.tgcustom.R;

import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.customutils.CustomButton;

public abstract class AbstractPollDetailsBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final CustomButton button;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final HeaderDoubleText header;

  @NonNull
  public final ImageView ivStart1;

  @NonNull
  public final ImageView ivStart2;

  @NonNull
  public final ImageView ivStart3;

  @NonNull
  public final ImageView ivStart4;

  @NonNull
  public final ImageView ivStart5;

  @NonNull
  public final LinearLayout pollContent;

  @NonNull
  public final TextView className;

  @NonNull
  public final TextView question;

  static {
    DEFAULT_VALUE = 0;
  }

  /** Inflates dialog_poll_details and binds it (the data binding compiler's inflate). */
  public static AbstractPollDetailsBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself; the binding component goes in as null.
    return new PollDetailsBindingImpl(null, inflater.inflate(R.layout.dialog_poll_details, null, false));
  }

  public AbstractPollDetailsBinding(Object _bindingComponent, View _root,
      CustomButton button, AppCompatTextView title, HeaderDoubleText header, ImageView ivStart1,
      ImageView ivStart2, ImageView ivStart3, ImageView ivStart4, ImageView ivStart5,
      LinearLayout pollContent, TextView className, TextView question) {
    // Zero local observable fields: onFieldChange has nothing to report for this layout.
    super(_bindingComponent, _root, 0);
    this.button = button;
    this.title = title;
    this.header = header;
    this.ivStart1 = ivStart1;
    this.ivStart2 = ivStart2;
    this.ivStart3 = ivStart3;
    this.ivStart4 = ivStart4;
    this.ivStart5 = ivStart5;
    this.pollContent = pollContent;
    this.className = className;
    this.question = question;
  }
}
