/*
 * Context shorthands that read the profile photo path and wallet availability through
 * ContextUtils.
 */
package extensions

import android.content.Context
import utils.ContextUtils

fun Context.profileImageUrl(): String? = ContextUtils.getProfilePhotoPath(this)

fun Context.supportGymWallet(): Boolean = ContextUtils.isWalletAvailable(this)
