package diarycomponents

import android.os.Bundle
import android.view.View
import app.diary.component.DietComponent
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.diet.DietViewData

/**
 * The diary diet card's "generate my diet" button (ui/callbacks/CallbackDispatcher 15, for a member
 * who may create diets): opens the diet generation, with the card's state (basic diet or none, the right to
 * create one) in DietViewData's isError/canCreateDiet form.
 */
class GenerateDietClickListener(
    private val component: DietComponent,
    private val isBasicDiet: Boolean,
    private val canMemberCreateDiet: Boolean,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val navController = component.owner ?: return
        val destination = navController.currentDestination
        if (destination != null && destination.getAction(R.id.action_to_generate_diet) != null) {
            val bundle = Bundle()
            bundle.putParcelable("dietDay", DietViewData(isBasicDiet, canMemberCreateDiet))
            navController.navigate(R.id.action_to_generate_diet, bundle)
        }
    }
}
