/*
 * Switches the exercise holder between two panels: tab 0 shows layoutThird and hides layoutFirst,
 * and any other tab does the reverse. A null tab changes nothing, and reselecting or leaving a tab
 * does nothing.
 */
package training.adapters

import android.view.View
import com.google.android.material.tabs.TabLayout

class TabSelectionListener(val holder: ExerciseViewHolder): TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) { }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            if (it.position == 0){
                holder.binding.layoutFirst.visibility = View.GONE
                holder.binding.layoutThird.visibility = View.VISIBLE
            }else {
                holder.binding.layoutThird.visibility = View.GONE
                holder.binding.layoutFirst.visibility = View.VISIBLE
            }
        }
    }
}
