/*
 * Shows a muscle group tab by inflating its layout, and logs two analytics events each time the
 * fragment is created. The companion map pairs numeric muscle ids with drawable resources so other
 * code can pick an image for an id.
 */
package trainingsession.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.training.databinding.FragmentTabGroupMuscleBinding

class MuscleGroupFragment : Fragment() {

    companion object {
        /**
         * Ids 11 and 16 have no entry, so looking them up, or any id outside 1 to 18, returns
         * null.
         */
        val muscleImages: Map<Int, Int> = mapOf(
            1 to R.drawable.img_lumbares,
            2 to R.drawable.img_trapecio,
            3 to R.drawable.img_hombros,
            4 to R.drawable.img_pecho,
            5 to R.drawable.img_abdominales,
            6 to R.drawable.img_oblicuos,
            7 to R.drawable.img_biceps,
            8 to R.drawable.img_triceps,
            9 to R.drawable.img_antebrazo,
            10 to R.drawable.img_espalda,
            12 to R.drawable.img_cuadriceps,
            13 to R.drawable.img_gluteos,
            14 to R.drawable.img_isquiosurales,
            15 to R.drawable.img_abductores,
            17 to R.drawable.img_gemelo_soleo,
            18 to R.drawable.img_cuello
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both events fire on every onCreate, including when the fragment is recreated from saved
        // state.
        FirebaseAnalytics.getInstance(requireContext()).logEvent("View_Training_detalle_Musculos", null)
        FirebaseAnalytics.getInstance(requireContext()).logEvent("Evnt_Tab_EntrenoDetalleScreen_Musculos",null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment's layoutInflater is used with a null parent instead of the supplied
        // inflater and container, so the root's layout parameters are not resolved against a
        // parent. The binding is not kept after this method.
        val binding = FragmentTabGroupMuscleBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
