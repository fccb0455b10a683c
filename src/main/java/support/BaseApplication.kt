package support

import android.app.Application

/**
 * The application base class that App extends.
 */
open class BaseApplication : Application()
