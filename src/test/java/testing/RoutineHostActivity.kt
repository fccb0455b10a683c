package testing

import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.proyecto.elcomplex.tgcustom.R
import org.robolectric.Shadows.shadowOf

/**
 * Opens the self-training routine graph the way the workout part's RoutineActivity does (not in the
 * build yet): its nav host sets routine_workout_graph with the routine id under "idWorkoutHeader".
 */
class RoutineHostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_MyApp)
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = HOST_ID })
        if (savedInstanceState == null) {
            val idWorkoutHeader = intent.getIntExtra("ROUTINE_KEY", 0)
            supportFragmentManager.beginTransaction()
                .replace(HOST_ID, NavHostFragment.create(R.xml.routine_workout_graph, bundleOf("idWorkoutHeader" to idWorkoutHeader)))
                .commitNow()
        }
    }

    companion object {
        private const val HOST_ID = 0x7f0f0001

        /** Lets Robolectric start this activity, which no manifest names. */
        fun register() {
            val context = ApplicationProvider.getApplicationContext<Context>()
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, RoutineHostActivity::class.java))
        }
    }
}
