/*
 * Reacts to the diet screen's day tabs. A selection logs an analytics event and then reloads the
 * fragment's view model for the calendar's selected date and the chosen tab position.
 */
package app.diet.nav

import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.zalnerix.diet.ui.fragments.DietFragment
import app.diet.viewmodel.updateDietDay

class DietTabListener(val fragment:DietFragment):TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab) {  }

    override fun onTabSelected(tab: TabLayout.Tab) {
        val daySelected = tab.position
        // The first tab shows the training day, the other one the rest day
        if(daySelected == 0){
            FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("Evnt_Btn_Nutricion_VerDiaEntrenamiento", null)
        }else{
            FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("Evnt_Btn_Nutricion_Ver_DiaDescando", null)
        }
        // If the week selector has no selected day, the null result skips the reload.
        val dateSelected = fragment.binding.calendarWeekSelector.getDaySelectedString()
        dateSelected?.let { dateSelect ->
            fragment.getViewModel().updateDietDay(dateSelect,false,tab.position)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }
}
