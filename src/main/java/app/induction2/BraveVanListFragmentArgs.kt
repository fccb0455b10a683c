/*
 * Navigation args holding an optional array of onboarding tasks. fromBundle requires the
 * "onBoardingTaskList" key to exist, but accepts a null value for it. A non-null parcelable array
 * is copied into a typed OnBoardingTask array.
 */
package app.induction2

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.onboarding.OnBoardingTask

data class BraveVanListFragmentArgs(val onBoardingTaskList: Array<OnBoardingTask>?) :
    NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BraveVanListFragmentArgs {
            // Sets the bundle's class loader to the app's loader so it can unmarshal
            // OnBoardingTask parcelables.
            bundle.setClassLoader(BraveVanListFragmentArgs::class.java.classLoader)
            val __onBoardingTaskList: Array<OnBoardingTask>?
            if (bundle.containsKey("onBoardingTaskList")) {
                val tmp = bundle.getParcelableArray("onBoardingTaskList")
                __onBoardingTaskList = if (tmp != null) {
                    // Each element is cast one by one; any element that is not an OnBoardingTask
                    // throws ClassCastException.
                    tmp.map { it as OnBoardingTask }.toTypedArray()
                } else {
                    null
                }
            } else {
                throw IllegalArgumentException("Required argument \"onBoardingTaskList\" is missing and does not have an android:defaultValue")
            }
            return BraveVanListFragmentArgs(__onBoardingTaskList)
        }
    }
}
