package app.diet.nav

import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.zalnerix.diet.ui.fragments.DietFragment

/**
 * Tab selection listener; reselect and unselect are left empty, only a newly selected tab logs an
 * event and reloads the diet day.
 */
class DietTabListener(val fragment:DietFragment):TabLayout.d_2 {
    override fun a() {  }

    override fun b(tab: TabLayout.f_2) {
        val daySelected = tab.d
        // The first tab shows the training day, the other one the rest day
        if(daySelected == 0){
            // Index 0 logs the training-day event, any other index logs the rest-day event.
            FirebaseAnalytics.getInstance(fragment.s1()).a.c(null,"Evnt_Btn_Nutricion_VerDiaEntrenamiento",null, false)
        }else{
            FirebaseAnalytics.getInstance(fragment.s1()).a.c(null,"Evnt_Btn_Nutricion_Ver_DiaDescando",null, false)
        }
        // With no day selected in the week calendar, no reload is requested and only the analytics
        // event is sent.
        val dateSelected = fragment.binding.calendarWeekSelector.getDaySelectedString()
        dateSelected?.let { dateSelect ->
            fragment.viewModel.updateDietDay(dateSelect,false,tab.d)
        }
    }

    override fun c() {
    }
}
