package start

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.api2.BackendRedirectInterceptor
import app.launch.viewmodel.LaunchViewModel
import auth.flow.AuthStep
import com.Zaltalin.TgApp.MainActivity
import com.Zaltalin.TgApp.application.App
import com.proyecto.elcomplex.tgcustom.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendStandIn
import java.io.File
import java.io.FileOutputStream

/**
 * The app's start: `mvn -q test -Dtest=StartAppTest` runs App and MainActivity from the launcher
 * intent, prints what the first screen shows and writes it to target/start.png.
 * It starts the backend stand-in (stubs.backend.BackendStandIn, one member of one centre) and points
 * the app at it. Options: -Dtgcustom.backend=http://host:port (another server instead), and a push to open the app
 * with: -Dpush.type=4 -Dpush.id=12 -Dpush.message=... (type 2 carries a conversation instead).
 * Once the member allows notifications the login screen follows (target/login.png); with
 * -Dlogin.user=... -Dlogin.password=... they are typed into it, its button pressed, and the screen that
 * comes next printed and drawn (target/next.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest {

    private var backend: BackendStandIn? = null

    @After
    fun tearDown() {
        backend?.stop()
        stopKoin()
    }

    @Test
    fun start() {
        // the app talks to the backend stand-in (unless -Dtgcustom.backend names another server),
        // which knows one member of one centre
        if (System.getProperty(BackendRedirectInterceptor.PROPERTY) == null) {
            backend = BackendStandIn().start().also {
                it.addMember("member@gym.example", "member-password", "Alex", "Member", listOf(it.addCenter(1, "Centre")))
            }
        }
        println("START backend: ${System.getProperty(BackendRedirectInterceptor.PROPERTY)}")
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertTrue(context is App)
        // App.onCreate: the notification channels and the version of this build
        assertEquals(
            setOf("zalnerix_general_channel_01", "zalnerix_chat_channel_02"),
            context.getSystemService(NotificationManager::class.java)!!.notificationChannels.map { it.id }.toSet()
        )
        assertEquals(
            "4.9.75",
            context.getSharedPreferences("VERSION_PREFERENCES", Context.MODE_PRIVATE).getString("mainVersionName", null)
        )
        // the device is online (the app's cache interceptor asks the connectivity manager)
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            }
        )

        val intent = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(context, MainActivity::class.java)
        System.getProperty("push.type")?.let { type ->
            intent.putExtras(Bundle().apply {
                putString("PUSH_TYPE_KEY", type)
                putInt("PUSH_ID", System.getProperty("push.id", "-1").toInt())
                putString("PUSH_MESSAGE", System.getProperty("push.message", ""))
            })
        }

        Robolectric.buildActivity(MainActivity::class.java, intent).setup().use { controller ->
            ShadowLooper.idleMainLooper()
            val activity = controller.get()
            val navHost = activity.supportFragmentManager
                .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val screen = navHost.childFragmentManager.primaryNavigationFragment !!

            // the app's own launch image (neither the multigym nor the custom one)
            assertEquals(R.id.launchFragment, navHost.navController.currentDestination?.id)
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.third)!!.visibility)
            assertEquals(View.GONE, activity.findViewById<View>(R.id.first)!!.visibility)
            // no stored user: the launch posts the login step, and asks for the notification
            // permission before it follows it
            assertEquals(AuthStep.LOGIN, launchViewModel(screen).navigationEvent.value)
            assertEquals(
                Manifest.permission.POST_NOTIFICATIONS,
                shadowOf(activity).lastRequestedPermission.requestedPermissions.single()
            )

            println("START screen: launchFragment, step: ${launchViewModel(screen).navigationEvent.value}")
            println("START asks for: ${shadowOf(activity).lastRequestedPermission.requestedPermissions.joinToString()}")
            if (intent.hasExtra("PUSH_TYPE_KEY")) {
                val push = context.getSharedPreferences("NOTIFICATION_PUSH_DATA_PREFERENCES", Context.MODE_PRIVATE)
                println("START push kept: ${push.all}")
            }
            printTexts(activity.window.decorView)
            shot(activity, "start")

            // the member allows notifications: the launch goes on to the login screen
            @Suppress("DEPRECATION")
            activity.onRequestPermissionsResult(
                shadowOf(activity).lastRequestedPermission.requestCode,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                intArrayOf(PackageManager.PERMISSION_GRANTED)
            )
            ShadowLooper.idleMainLooper()
            assertEquals(R.id.loginFragment, navHost.navController.currentDestination?.id)
            println("START screen: loginFragment")
            printTexts(activity.window.decorView)
            shot(activity, "login")

            // -Dlogin.user=... -Dlogin.password=...: typed into the login screen's fields, then its button
            System.getProperty("login.user")?.let { user ->
                activity.findViewById<TextView>(R.id.et_login_username)!!.text = user
                activity.findViewById<TextView>(R.id.et_login_password)!!.text = System.getProperty("login.password", "")
                activity.findViewById<View>(R.id.login_button)!!.performClick()
                println("START login: $user")
                showNext(activity, navHost)
            }
        }
    }

    /** Waits for what the login leads to (another screen, a started activity or a message), prints and draws it. */
    private fun showNext(activity: MainActivity, navHost: NavHostFragment) {
        var started: Intent? = null
        for (i in 0 until 250) {
            ShadowLooper.idleMainLooper()
            // (the permission request is a started intent with no component: skipped)
            started = shadowOf(activity).nextStartedActivity?.takeIf { it.component != null } ?: started
            if (started != null || ShadowToast.getLatestToast() != null ||
                navHost.navController.currentDestination?.id != R.id.loginFragment
            ) break
            Thread.sleep(20)
        }
        ShadowToast.getLatestToast()?.let { println("START message: ${ShadowToast.getTextOfLatestToast()}") }
        val next = started
        if (next == null) {
            val id = navHost.navController.currentDestination?.id ?: View.NO_ID
            println("START screen: ${activity.resources.getResourceEntryName(id)}")
            printTexts(activity.window.decorView)
            shot(activity, "next")
            return
        }
        val name = next.component?.className
        println("START next activity: $name")
        // the next activity is drawn where its class is in the build
        val activityClass = runCatching { Class.forName(name!!) }.getOrNull() ?: return
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(activityClass as Class<android.app.Activity>, next).setup().use { home ->
            ShadowLooper.idleMainLooper()
            printTexts(home.get().window.decorView)
            shot(home.get(), "next")
        }
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        when (view) {
            is TextView -> println("START text: ${view.text}")
            is ViewGroup -> (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
            else -> if (view.id != View.NO_ID) {
                println("START view: ${view.resources.getResourceEntryName(view.id)} ${view.contentDescription ?: ""}")
            }
        }
    }

    private fun shot(activity: android.app.Activity, name: String) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(
            view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888
        )
        view.draw(Canvas(bitmap))
        FileOutputStream(File("target/$name.png")).use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        println("START png: target/$name.png ${view.width}x${view.height}")
    }

    companion object {
        /** The view model LaunchFragment injected (its own, a Koin factory). */
        fun launchViewModel(fragment: Fragment): LaunchViewModel {
            val field = fragment.javaClass.getDeclaredField("viewModel\$delegate")
            field.isAccessible = true
            return (field.get(fragment) as Lazy<*>).value as LaunchViewModel
        }
    }
}
