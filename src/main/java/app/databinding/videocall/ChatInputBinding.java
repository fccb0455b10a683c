/*
 * Typed holder for the chat input bar's views. A generated subclass maps the inflated layout and
 * passes each view to the constructor, which keeps it in a final field so callers reach the send,
 * file and text controls directly.
 */
package app.databinding.videocall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class ChatInputBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  public final ImageView sendButton;

  public final ImageView resetFilesButton;

  public final ImageView searchFilesButton;

  public final TextInputEditText messageInput;

  public final ProgressBar loadingBar;

  public ChatInputBinding(Object _bindingComponent, View _root,
      ImageView sendButton, ImageView resetFilesButton, ImageView searchFilesButton,
      TextInputEditText messageInput, ProgressBar loadingBar) {
    // The last argument tells ViewDataBinding how many observable fields to track; 0 matches
    // LOCAL_FIELD_COUNT, so no property listeners are kept.
    super(_bindingComponent, _root, 0);
    this.sendButton = sendButton;
    this.resetFilesButton = resetFilesButton;
    this.searchFilesButton = searchFilesButton;
    this.messageInput = messageInput;
    this.loadingBar = loadingBar;
  }

  /** Inflates the input bar (bottom_bar_send_message_conversation) into [parent]; its caller is BottomBarSendMessageComponent. */
  public static ChatInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // DataBindingUtil picks the generated implementation for this layout and returns it typed as
    // this class.
    return DataBindingUtil.inflate(inflater, com.proyecto.elcomplex.tgcustom.R.layout.bottom_bar_send_message_conversation, parent, attachToParent);
  }
}
