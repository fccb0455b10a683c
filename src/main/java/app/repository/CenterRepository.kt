/*
 * Fetches the selected centre's contact details from the members service and wraps the outcome in
 * Result, so failures come back as values and are never thrown. The centre id and address come
 * from the stored selected-centre preferences. The local centre preferences are handed back as
 * given.
 */
package app.repository

import android.content.Context
import app.network.api.ContactDetailsApi
import app.network.getBaseUrl
import app.prefs.CenterLocalPreferences
import app.prefs.SelectedCenterPreferences
import app.prefs.TokenListPreferences
import app.result.Result
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.ContactDetailsCenter

/**
 * The selected centre's contact details (the my-centre tab's contact cards) and its stored address.
 */
class CenterRepository(
    private val context: Context,
    private val contactDetailsApi: ContactDetailsApi,
    private val selectedCenterPreferences: SelectedCenterPreferences,
    private val centerLocalPreferences: CenterLocalPreferences,
    /** The other accounts' tokens: the tab offers the account switch from them. */
    val prefs: TokenListPreferences = TokenListPreferences(context)
) {
    /**
     * The centre id is read from preferences on every call, so a newly selected centre is used on
     * the next request without rebuilding the repository.
     */
    suspend fun getContactDetailsCenter(): Result<ContactDetailsCenter> = try {
        val url = getBaseUrl(context, R.string.url_base_members) +
            context.getString(R.string.endpoint_get_contact_details_center, selectedCenterPreferences.getCenterId())
        // await suspends until the answer arrives, and any exception it raises, HTTP errors
        // included, lands in the catch below.
        Result.Success(contactDetailsApi.getContactDetails(url).await())
    } catch (e: Exception) {
        // The value is the parsed ErrorData only for an HTTP error whose body reads as ErrorData;
        // otherwise it is null and only the exception is kept.
        Result.Failure(value = errorDataOf(e), exception = e)
    }

    fun getCurrentAddress(): String = selectedCenterPreferences.getCenterAddress()

    /**
     * Returns the same instance the constructor received.
     */
    fun getCenterPreferences(): CenterLocalPreferences = centerLocalPreferences
}
