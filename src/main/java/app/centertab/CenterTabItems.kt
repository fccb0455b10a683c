package app.centertab

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.center.CenterViewModel
import app.center.DietEvent

import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.CenterContactData
import com.zalnerix.common.entities.api.TypeContact
import com.zalnerix.common.entities.uimodel.customapp.CenterTabCustomizationType
import com.zalnerix.common.entities.uimodel.customapp.CenterTabSection
import com.zalnerix.common.entities.uimodel.diary.DietTodayData

/** The tab's top row: the QR and wallet buttons, and the account switch when it is offered. */
@Composable
fun CenterHeader(
    showPreference: Boolean,
    showActions: Boolean,
    onClickQR: () -> Unit,
    onClickSettings: () -> Unit,
    onClickWallet: () -> Unit
) {
    Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.End) {
        if (showActions) {
            TextButton(onClick = onClickQR) { Text(stringResource(R.string.txt_center_qr)) }
            TextButton(onClick = onClickWallet) { Text(stringResource(R.string.txt_center_wallet)) }
        }
        if (showPreference) {
            TextButton(onClick = onClickSettings) { Text(stringResource(R.string.txt_center_switch_account)) }
        }
    }
}

/** The chosen centre's name. */
@Composable
fun CenterTitle(centerName: String) {
    Text(centerName, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), style = MaterialTheme.typography.h5)
}

/** One of the centre's options (a card with its title); taps reach [onClick] only when enabled. */
@Composable
fun CenterSectionItem(section: CenterTabSection, onClick: (CenterTabSection) -> Unit, enabled: Boolean) {
    Card(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)
            .clickable(enabled = enabled) { onClick(section) }
    ) {
        Text(section.cardTitle ?: section.sectionType.name, Modifier.padding(16.dp))
    }
}

/** One contact of the centre: its kind and what a tap opens (number, address, page...). */
@Composable
fun CenterContactItem(contact: CenterContactData, onClick: (CenterContactData) -> Unit) {
    val label = when (contact.typeContact) {
        TypeContact.CALL -> stringResource(R.string.txt_contact_call)
        TypeContact.SEND_EMAIL -> stringResource(R.string.txt_contact_email)
        TypeContact.LOCATION -> stringResource(R.string.txt_contact_location)
        TypeContact.WEBSITE, TypeContact.EXTERNAL_LINK -> stringResource(R.string.txt_contact_website)
        else -> contact.typeContact.name
    }
    val value = contact.phoneNumber ?: contact.email ?: contact.urlSite ?: contact.name
        ?: contact.facebook ?: contact.instagram ?: ""
    Column(Modifier.fillMaxWidth().clickable { onClick(contact) }.padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(label, style = MaterialTheme.typography.subtitle2)
        Text(value)
    }
}

/**
 * A tap on one of the centre's options: the diet option asks for the day's diet and opens it, or
 * tells that there is none; every other option goes to [onClickOption].
 */
class SectionClickAction(
    private val viewModel: CenterViewModel,
    private val onClickOption: (CenterTabSection) -> Unit,
    private val onClickDiet: (DietTodayData) -> Unit,
    private val showDietDialog: MutableState<Boolean>
) : (CenterTabSection) -> Unit {
    override fun invoke(section: CenterTabSection) {
        if (section.sectionType == CenterTabCustomizationType.DIET) {
            // the block shows the loader while it asks; the screen as it was comes back with its answer
            val shown = viewModel.state.value
            viewModel.requestDietToday { event ->
                viewModel.mutableState.value = shown
                when (event) {
                    is DietEvent.DietData -> onClickDiet(event.dietData)
                    is DietEvent.ShowDialog -> showDietDialog.value = event.show
                }
            }
        } else {
            onClickOption(section)
        }
    }
}

/** Closes the centre choice (app/ads/ui CenterSelection) and loads the tab again for the centre chosen. */
class AccountDialogDismissAction(
    private val viewModel: CenterViewModel,
    private val showDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
        viewModel.refresh()
    }
}

/** Closes the no-diet message. */
class DietDialogConfirmAction(
    private val viewModel: CenterViewModel,
    private val showDietDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showDietDialog.value = false
    }
}

/** A message with a confirm button (and a cancel one when [cancelText] is not empty). */
@Composable
fun MessageDialog(
    show: Boolean,
    title: String,
    message: String,
    confirmText: String,
    cancelText: String,
    color: Color,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    if (!show) return
    AlertDialog(
        onDismissRequest = onCancel,
        title = { Text(title) },
        text = { Text(message) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirmText, color = color) } },
        dismissButton = if (cancelText.isEmpty()) null else {
            { TextButton(onClick = onCancel) { Text(cancelText, color = color) } }
        }
    )
}
