package com.zalnerix.chat.ui.components

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.material.textfield.TextInputEditText
import com.proyecto.elcomplex.tgcustom.R

/**
 * The new chat's search field (HeaderProfessionalsBinding.searchComponent): missing from the sources,
 * written from its callers, ProfessionalsTabViewHolder (watches [binding]'s `searchInput`) and
 * ProfessionalsForNewChatAdapter (reads the text typed, [getText]).
 */
class SearchInputComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** The component's views: the text field. */
    class Binding(val searchInput: TextInputEditText)

    val binding = Binding(TextInputEditText(context).apply {
        hint = context.getString(R.string.txt_search_professionals)
        isSingleLine = true
    })

    init {
        addView(binding.searchInput, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** The text typed, empty when none. */
    fun getText(): String = binding.searchInput.text?.toString().orEmpty()
}
