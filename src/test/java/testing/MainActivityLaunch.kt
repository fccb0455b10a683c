package testing

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import com.Zaltalin.TgApp.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** MainActivity as the launcher starts it, with the notification permission it asks for granted. */
fun launchMainActivity(): ActivityController<MainActivity> {
    val context = ApplicationProvider.getApplicationContext<Context>()
    val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(context, MainActivity::class.java)
    val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    val activity = controller.get()
    val request = shadowOf(activity).lastRequestedPermission
    @Suppress("DEPRECATION")
    activity.onRequestPermissionsResult(
        request.requestCode, arrayOf(Manifest.permission.POST_NOTIFICATIONS), intArrayOf(PackageManager.PERMISSION_GRANTED)
    )
    ShadowLooper.idleMainLooper()
    return controller
}

/** Idles the main looper while requests run, until [done] or about 5 s. */
fun waitFor(done: () -> Boolean) {
    repeat(250) {
        ShadowLooper.idleMainLooper()
        if (done()) return
        Thread.sleep(20)
    }
}
