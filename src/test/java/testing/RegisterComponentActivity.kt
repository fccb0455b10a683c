/*
 * A JUnit rule that adds a ComponentActivity entry for this application's package to Robolectric's
 * shadow package manager before each test that uses it.
 */
package testing

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/** Registers ui-test-manifest's ComponentActivity, which no manifest merger adds in this build. */
class RegisterComponentActivity : ExternalResource() {
    override fun before() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The entry is added only if it is not there yet, so running the rule again does not add a
        // second one.
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
    }
}
