/*
 * Custom header view that inflates its layout, applies options from the header_assistant_attrs
 * styleable and loads the profile picture with a circle crop. The constructor reads the attributes
 * for the arrow drawables, the edit-image toggle, wallet visibility and wallet tint, then adds the
 * inflated root and recycles the attributes. headerAssistantBinding unwraps the nullable binding,
 * which is assigned in init before any use. The public setters only attach click listeners to the
 * inflated children.
 */
package com.zalnerix.commonfunctions.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import bindings.ItemHeaderAssistantBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.proyecto.elcomplex.tgcustom.R
import extensions.profileImageUrl
import extensions.supportGymWallet

class HeaderAssistant(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    private val binding: ItemHeaderAssistantBinding?

    val headerAssistantBinding: ItemHeaderAssistantBinding
        get() = binding!!

    init {
        val customColor = ContextCompat.getColor(context, R.color.corporate_color)
        // Attribute indices read below: 0 edit image, 1 left arrow drawable, 2 right arrow
        // drawable, 3 wallet tint, 4 show wallet.
        val attributes = context.obtainStyledAttributes(attributeSet, R.styleable.header_assistant_attrs)

        // Inflated with attachToRoot false and added as a child only at the end of init, once its
        // children are configured.
        binding = ItemHeaderAssistantBinding.inflate(LayoutInflater.from(context), this, false)
        // -1 marks an unset reference, so the layout's own arrow image stays when the attribute is
        // absent.
        attributes.getResourceId(1, -1)
            .takeIf { it != -1 }
            ?.let {
                headerAssistantBinding.leftArrowImage.setImageDrawable(
                    context.resources.getDrawable(
                        it,
                        null
                    )
                )
            }


        attributes.getResourceId(2, -1)
            .takeIf { it != -1 }
            ?.let {
                headerAssistantBinding.rightArrowImage.setImageDrawable(
                    context.resources.getDrawable(
                        it,
                        null
                    )
                )
            }

        // When edit image is on, the edit icon gets the ic_edit drawable and its frame is shown;
        // otherwise the frame is hidden.
        val auxEditImage = attributes.getBoolean(0, false)
        if (attributes.getBoolean(0, false)) {
            setEditImage(headerAssistantBinding.root)
        }

        headerAssistantBinding.run {
            editFrame.isVisible = auxEditImage
        }

        val showWalletButton = attributes.getBoolean(4,false)
        val colorTint = attributes.getBoolean(3,false)

        // The wallet row appears only when the attribute asks for it and supportGymWallet returns
        // true; tinting with the corporate color happens only inside that case, on the icon's
        // current drawable.
        if(showWalletButton && context.supportGymWallet()){
            headerAssistantBinding.walletLayout.isVisible = true

            if(colorTint){
                DrawableCompat.setTint(headerAssistantBinding.walletIcon.drawable, customColor)
            }
        }

        // The URL comes from the profileImageUrl extension on the context each time the view is
        // constructed.
        val profileImageUrl = context.profileImageUrl()
        Glide.with(this)
            .load(profileImageUrl)
            .apply(RequestOptions.circleCropTransform())
            .into(headerAssistantBinding.profileImage)
        addView(headerAssistantBinding.root)
        // Recycled after the last attribute read; the attributes must not be read after this.
        attributes.recycle()
    }

    private fun setEditImage(view: View) {
        headerAssistantBinding.editProfileImage.run {
            setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_edit,
                    null
                )
            )
        }
    }

    //---------- public --------------------
    fun setOnClickEditProfileImageListener(listener: View.OnClickListener) {
        headerAssistantBinding.editProfileImage.setOnClickListener(listener)
    }

    fun setOnClickLeftListener(listener: View.OnClickListener) {
        headerAssistantBinding.leftArrowImage.setOnClickListener(listener)
    }

    fun setOnClickRightListener(listener: View.OnClickListener) {
        headerAssistantBinding.rightArrowImage.setOnClickListener(listener)
    }

    fun setCustomColor(color: Int) {
    }

    fun setOnClickWalletListener(listener: View.OnClickListener) {
        headerAssistantBinding.walletLayout.setOnClickListener(listener)
    }
}
