package support

import android.app.Application
import android.content.Context

/**
 * Keeps the application context from the moment the base context is attached (App calls install
 * from attachBaseContext), for code that runs before onCreate.
 */
object ContextInstaller {

    lateinit var context: Context
        private set

    fun install(application: Application) {
        context = application
    }
}
