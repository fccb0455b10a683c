/*
 * Hands out a fragment's arguments Bundle when invoked, throwing IllegalStateException if the
 * fragment has none.
 */
package com.zalnerix.settings.ui

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsProvider(private val fragment: Fragment) :
    () -> Bundle
{

    override fun invoke(): Bundle =
        fragment.arguments ?: error("Fragment $fragment has null arguments")

}
