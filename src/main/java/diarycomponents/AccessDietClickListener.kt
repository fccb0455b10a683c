package diarycomponents

import android.os.Bundle
import android.view.View
import app.diary.component.DietComponent
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.diet.DietViewData

/**
 * The diary diet card's "access my diet" button (ui/callbacks/CallbackDispatcher 15, the basic diet's
 * card): opens the diet screen, telling it whether the member's diet is the basic one and whether the
 * member may create a diet (DietViewData's isError/canCreateDiet form).
 */
class AccessDietClickListener(
    private val component: DietComponent,
    private val isBasicDiet: Boolean,
    private val canMemberCreateDiet: Boolean,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val navController = component.owner ?: return
        val destination = navController.currentDestination
        if (destination != null && destination.getAction(R.id.action_main_diary_to_nav_to_diet) != null) {
            val bundle = Bundle()
            bundle.putParcelable("dietDay", DietViewData(isBasicDiet, canMemberCreateDiet))
            navController.navigate(R.id.action_main_diary_to_nav_to_diet, bundle)
        }
    }
}
