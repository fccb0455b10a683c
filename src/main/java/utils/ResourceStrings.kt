/*
 * Reads the string resource resId through the given context.
 */
package utils

import android.content.Context

fun getResourceString(context: Context, resId: Int): String = context.getString(resId)
