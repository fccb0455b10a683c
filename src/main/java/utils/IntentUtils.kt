package utils

import android.content.Intent
import android.os.Parcelable
import androidx.core.content.IntentCompat

/** Typed reads of an intent's Parcelable extras on every API level. */
object IntentUtils {
    /** The Parcelable list extra [key] of [intent], null when absent. */
    fun <T : Parcelable> getParcelableArrayList(intent: Intent, key: String, clazz: Class<T>): ArrayList<T>? =
        IntentCompat.getParcelableArrayListExtra(intent, key, clazz)

    /** The Parcelable extra [key] of [intent], null when absent. */
    fun <T : Parcelable> getParcelable(intent: Intent, key: String, clazz: Class<T>): T? =
        IntentCompat.getParcelableExtra(intent, key, clazz)
}
