/*
 * Shows one professional category as a title plus an image loaded by Glide. setData can be called
 * again to rebind the view to another category.
 */
package com.zalnerix.chat.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zalnerix.common.entities.uimodel.chat.ProfessionalCategory
import app.databinding.videocall.ProfessionCategoryBinding

class ProfessionalCategoryComponent(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    private val binding = ProfessionCategoryBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(data: ProfessionalCategory) {
        with(binding){
            titleView.text = data.name
            // If the category URL fails, the error request loads a null model instead.
            // DiskCacheStrategy.ALL caches both the source and the decoded image.
            Glide.with(categoryImage).load(data.urlImage)
                .error(Glide.with(categoryImage).load(null as String?))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(categoryImage)
        }
    }
}
