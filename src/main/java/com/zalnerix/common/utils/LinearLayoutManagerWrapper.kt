package com.zalnerix.common.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The vertical list layout the add/replace list sets on its recycler (written from its caller): a
 * LinearLayoutManager without predictive item animations, as that list swaps whole adapters.
 */
class LinearLayoutManagerWrapper(context: Context) : LinearLayoutManager(context) {
    override fun supportsPredictiveItemAnimations(): Boolean = false
}
