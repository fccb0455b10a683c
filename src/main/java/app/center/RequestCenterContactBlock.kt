/*
 * Loads the center's contact details on an IO thread and turns them into up to six contact
 * entries: call, location, email, website, Facebook and Instagram. It keeps only the entries whose
 * fields hold usable values and stores them in viewModel.centerContacts. A failed fetch puts the
 * view model into an error UiState instead. Whenever the fetch returns, it then sets
 * secondaryLoaded and calls notifyLoadComplete, the counterpart of mainLoaded in
 * RequestCenterOptionsBlock.
 */
package app.center

import app.result.Result
import com.zalnerix.common.entities.api.CenterContactData
import com.zalnerix.common.entities.api.ContactDetailsCenter
import com.zalnerix.common.entities.api.TypeContact
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RequestCenterContactBlock(private val viewModel: CenterViewModel) {
    suspend operator fun invoke() {
        val fetch = withContext(Dispatchers.IO) {
            FetchContactDetailsBlock(viewModel).invoke()
        }
        // centerContacts is written only on success; after a failure it keeps whatever list it
        // held before.
        if (fetch is Result.Success) {
            val data = fetch.data
            viewModel.centerContacts = listOf(
                CenterContactData(
                    typeContact = TypeContact.CALL,
                    phoneNumber = data.phone
                ),
                CenterContactData(
                    typeContact = TypeContact.LOCATION,
                    lat = data.geolocation.latitude,
                    lng = data.geolocation.longitude,
                    name = viewModel.contactDetailsCenterRepository.getCurrentAddress()
                ),
                CenterContactData(
                    typeContact = TypeContact.SEND_EMAIL,
                    email = data.email
                ),
                CenterContactData(
                    typeContact = TypeContact.WEBSITE,
                    urlSite = data.web
                ),
                CenterContactData(
                    typeContact = TypeContact.FACEBOOK,
                    facebook = data.facebook
                ),
                CenterContactData(
                    typeContact = TypeContact.INSTAGRAM,
                    instagram = data.instagram
                )
            ).filter { contact ->
                when (contact.typeContact) {
                    // The when has no else branch, so it must name every TypeContact value,
                    // including types this list never builds.
                    TypeContact.DATE_TECNICAL -> contact.name.isNullOrEmpty().not()
                    TypeContact.WEBSITE -> contact.urlSite.isNullOrEmpty().not()
                        .and(contact.urlSite?.startsWith("https://") ?: false)

                    // Only the phone uses isNullOrBlank, so a number of only spaces is dropped;
                    // the other fields reject just null or empty values.
                    TypeContact.CALL -> contact.phoneNumber.isNullOrBlank().not()
                    // Location needs both latitude and longitude; if either is missing the whole
                    // entry is dropped.
                    TypeContact.LOCATION -> contact.lat.isNullOrEmpty().not()
                        .and(contact.lng.isNullOrEmpty().not())

                    TypeContact.SEND_EMAIL -> contact.email.isNullOrEmpty().not()
                    TypeContact.EXTERNAL_LINK -> contact.urlSite.isNullOrEmpty().not()
                        .and(contact.urlSite?.startsWith("https://") ?: false)

                    TypeContact.INSTAGRAM -> contact.instagram.isNullOrEmpty().not()
                        .and(contact.instagram?.startsWith("https://") ?: false)

                    TypeContact.FACEBOOK -> contact.facebook.isNullOrEmpty().not()
                        .and(contact.facebook?.startsWith("https://") ?: false)
                }
            }
        } else if (fetch is Result.Failure) {
            // This replaces the whole UiState with one that carries only the error flag.
            viewModel.mutableState.value = CenterViewModel.UiState(isError = true)
        }
        // These run after both success and failure, so the screen is not left waiting on this part
        // when the fetch fails.
        viewModel.secondaryLoaded.set(true)
        viewModel.notifyLoadComplete()
    }

    private class FetchContactDetailsBlock(private val viewModel: CenterViewModel) {
        suspend operator fun invoke(): Result<ContactDetailsCenter> {
            return viewModel.contactDetailsCenterRepository.getContactDetailsCenter()
        }
    }
}
