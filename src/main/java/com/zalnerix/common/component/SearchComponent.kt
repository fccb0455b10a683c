package com.zalnerix.common.component

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The shop's search box view (the filters header's `searchComponent`, ShopFiltersBaseBinding); no caller
 * reads or sets anything on it yet.
 */
class SearchComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs)
