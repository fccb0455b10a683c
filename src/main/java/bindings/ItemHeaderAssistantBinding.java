/*
 * Inflates the item_header_assistant layout and exposes seven of its child views as typed final
 * fields, with the ConstraintLayout root returned by getRoot. inflate looks up eight IDs in order.
 * The first one that is absent ends the search and raises a NullPointerException carrying that
 * ID's resource name, so construction happens only once every lookup succeeds. The constructor
 * stores what it is given and does no checking of its own.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.proyecto.elcomplex.tgcustom.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemHeaderAssistantBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final LinearLayout walletLayout;

  public final FrameLayout editFrame;

  public final AppCompatImageView editProfileImage;

  public final AppCompatImageView leftArrowImage;

  public final ShapeableImageView profileImage;

  public final AppCompatImageView rightArrowImage;

  public final AppCompatImageView walletIcon;

  public ItemHeaderAssistantBinding(ConstraintLayout rootView,
      LinearLayout walletLayout, FrameLayout editFrame,
      AppCompatImageView editProfileImage, AppCompatImageView leftArrowImage,
      ShapeableImageView profileImage, AppCompatImageView rightArrowImage,
      AppCompatImageView walletIcon) {
    this.rootView = rootView;
    this.walletLayout = walletLayout;
    this.editFrame = editFrame;
    this.editProfileImage = editProfileImage;
    this.leftArrowImage = leftArrowImage;
    this.profileImage = profileImage;
    this.rightArrowImage = rightArrowImage;
    this.walletIcon = walletIcon;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemHeaderAssistantBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root takes layout parameters from it, then adds the root by hand
    // afterwards. With attachToParent true, parent must not be null or addView throws.
    View rootView = inflater.inflate(R.layout.item_header_assistant, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      // This view must exist for the binding to be built, but it is only checked and never stored.
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      // Fields are not named after their IDs: btn_wallet becomes walletLayout,
      // frame_edit_assistant becomes editFrame, and the iv_ IDs map to the image fields. Match by
      // ID when the layout changes.
      id = R.id.btn_wallet;
      LinearLayout walletLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletLayout == null) {
        break missingId;
      }

      id = R.id.frame_edit_assistant;
      FrameLayout editFrame = ViewBindings.findChildViewById(rootView, id);
      if (editFrame == null) {
        break missingId;
      }

      id = R.id.iv_edit_profile_image_assistant;
      AppCompatImageView editProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (editProfileImage == null) {
        break missingId;
      }

      id = R.id.iv_left_assistant;
      AppCompatImageView leftArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowImage == null) {
        break missingId;
      }

      id = R.id.iv_profile_assistant;
      ShapeableImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.iv_right_assistant;
      AppCompatImageView rightArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowImage == null) {
        break missingId;
      }

      id = R.id.iv_wallet;
      AppCompatImageView walletIcon = ViewBindings.findChildViewById(rootView, id);
      if (walletIcon == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast requires the layout's top element
      // to be a ConstraintLayout.
      return new ItemHeaderAssistantBinding((ConstraintLayout) rootView, walletLayout, editFrame,
          editProfileImage, leftArrowImage, profileImage, rightArrowImage, walletIcon);
    }
    // Resources.getResourceName gives the ID's full name for the message. The search stops at the
    // first miss, so later missing views are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
