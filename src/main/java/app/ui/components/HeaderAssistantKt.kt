/*
 * Draws the assistant header in Compose by hosting a view-binding layout created by
 * HeaderAssistantInflater. The update block applies headerAssistantConfig after inflation and
 * again on recomposition. It loads the profile photo, sets optional arrow icons and their
 * listeners, and shows or hides the edit-photo frame and the wallet entry. It also tints these
 * views with the config colors. The listeners receive the config, and the wallet listener also
 * receives the binding.
 */
package app.ui.components

import android.content.res.ColorStateList
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.proyecto.elcomplex.tgcustom.R
import utils.ContextUtils

@Composable
public fun HeaderAssistant(headerAssistantConfig: HeaderAssistantConfig) {
  AndroidViewBinding(factory = HeaderAssistantInflater) {
    val config = headerAssistantConfig
    val urlProfilePhoto = config.urlProfilePhoto
    val profileImage = this.profileImage
    // Glide first tries the locally stored photo path. If that load fails, it falls back to
    // urlProfilePhoto, or to the nofoto drawable when there is no URL.
    if (urlProfilePhoto != null) {
      val context = profileImage.context
      val photoPath = ContextUtils.getProfilePhotoPath(context)
      Glide.with(profileImage).load(photoPath).error(Glide.with(profileImage).load(urlProfilePhoto)).diskCacheStrategy(DiskCacheStrategy.ALL).into(profileImage)
    } else {
      val context = profileImage.context
      val photoPath = ContextUtils.getProfilePhotoPath(context)
      Glide.with(profileImage).load(photoPath).error(Glide.with(profileImage).load(R.drawable.nofoto)).diskCacheStrategy(DiskCacheStrategy.ALL).into(profileImage)
    }
    val iconLeft = config.iconLeft
    if (iconLeft != null) {
      // The value is converted to Int and used as a drawable resource id. With a null icon, the
      // arrow keeps its layout image and gets no listener.
      val intValue = iconLeft.toInt()
      val leftImage = leftArrowImage
      val context = leftImage.context
      leftImage.setImageDrawable(ContextCompat.getDrawable(context, intValue))
      leftImage.setOnClickListener(ButtonClickListener(config))
    }
    val iconRight = config.iconRight
    if (iconRight != null) {
      val intValue = iconRight.toInt()
      val rightImage = rightArrowImage
      val context = rightImage.context
      rightImage.setImageDrawable(ContextCompat.getDrawable(context, intValue))
      rightImage.setOnClickListener(PrimaryClickListener(config))
    }
    val customColor = config.customColor
    val isEditPhotoEnabled = config.isEditPhotoEnabled
    val frame = editFrame
    if (isEditPhotoEnabled) {
      // A hidden frame is GONE, not INVISIBLE, so it takes no space.
      frame.visibility = View.VISIBLE
      val editListener = SecondaryClickListener(config)
      val editButton = editProfileImage
      editButton.setOnClickListener(editListener)
      if (customColor != null) {
        // toArgb turns the Compose color into the ARGB int that ColorStateList.valueOf expects; a
        // null color leaves the layout's tint.
        editButton.backgroundTintList = ColorStateList.valueOf(customColor.toArgb())
      }
      val customTextColor = config.customTextColor
      if (customTextColor != null) {
        editButton.imageTintList = ColorStateList.valueOf(customTextColor.toArgb())
      }
    } else {
      frame.visibility = View.GONE
    }
    val walletActive = config.walletActive
    val wallet = walletLayout
    if (walletActive) {
      val context = wallet.context
      // The wallet shows only when the config enables it and ContextUtils reports it available;
      // both other cases hide it.
      if (ContextUtils.isWalletAvailable(context)) {
        wallet.setOnClickListener(WalletClickListener(this, config))
        wallet.visibility = View.VISIBLE
      } else {
        wallet.visibility = View.GONE
      }
    } else {
      wallet.visibility = View.GONE
    }
    if (config.isWallet) {
      val icon = walletIcon
      // Without a customColor, the icon takes corporate_color from resources.
      icon.imageTintList = ColorStateList.valueOf(
        if (customColor != null) {
            customColor.toArgb()
        } else {
            ContextCompat.getColor(icon.context, R.color.corporate_color)
        },
      )
    }
  }
}
