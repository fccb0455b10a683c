/*
 * Typed holder for the conversation toolbar's seven views. A generated subclass maps the layout by
 * id and passes each view to the constructor, which stores it in a final field; nothing is bound
 * by expression.
 */
package app.databinding.videocall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ToolbarConversationBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  public final View divider;

  public final ShapeableImageView avatarImage;

  public final ImageView backButton;

  public final ImageView statusIcon;

  public final ImageView videoCallButton;

  public final TextView subtitleText;

  public final TextView titleText;

  public ToolbarConversationBinding(Object _bindingComponent, View _root,
      View divider, ShapeableImageView avatarImage, ImageView backButton, ImageView statusIcon,
      ImageView videoCallButton, TextView subtitleText, TextView titleText) {
    // 0 observed fields, matching LOCAL_FIELD_COUNT.
    super(_bindingComponent, _root, 0);
    this.divider = divider;
    this.avatarImage = avatarImage;
    this.backButton = backButton;
    this.statusIcon = statusIcon;
    this.videoCallButton = videoCallButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /** Inflates the conversation's toolbar (toolbar_conversation) into [parent]; its caller is ToolbarConversationComponent. */
  public static ToolbarConversationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // DataBindingUtil returns the generated implementation for this layout, typed as this class.
    // With attachToParent false, the caller adds the root itself.
    return DataBindingUtil.inflate(inflater, com.proyecto.elcomplex.tgcustom.R.layout.toolbar_conversation, parent, attachToParent);
  }
}
