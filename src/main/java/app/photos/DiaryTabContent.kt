/*
 * Renders the diary section of a home tab from the state of a DiaryHomeViewModel. HomeDiarySection
 * reads that state and chooses one of two layouts: a header with an activity row in tab mode, or a
 * titled card with a button otherwise. Both layouts share DiaryActivityRow, which turns each
 * activity into a PhotoCard with its hour and date formatted in the center's time zone. Data is
 * requested on every ON_RESUME, and the collected uiState then recomposes the section. Colors
 * arrive as Long ARGB values and are wrapped in Color where they are used.
 */
package app.photos

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.home.DiaryActivityActions
import com.zalnerix.common.entities.api.home.DiaryActivityData
import com.zalnerix.common.entities.api.home.DiaryActivityDataItem
import com.zalnerix.common.entities.uimodel.customapp.HomeTabSection
import com.zalnerix.commonfunctions.composable.OnLifecycleEvent
import app.repository.SettingsRepository
import app.ui.components.PhotoTitle
import app.ui.components.PrimaryButton
import app.ui.components.CenteredLoadingIndicator
import app.ui.support.formatDate
import app.ui.support.formatHour
import app.ui.theme.sectionTitleTextStyle
import androidx.compose.ui.graphics.Color
import app.gym.CalendarLocale
import diary.home.DiaryHomeViewModel
import org.koin.androidx.compose.getViewModel

/**
 * Non-tab layout: a section title, then either a placeholder card or the activity row, then a
 * full-width button whose click calls onClick with no item.
 */
@Composable
fun DiaryCard(
    title: String,
    button1Text: String,
    cardTitle: String,
    cardSubtitle: String,
    photo: Any?,
    data: DiaryActivityData,
    timeZone: TimeZoneData,
    titleColor: Long,
    buttonColor: Long,
    onNavItemSchedule: (DiaryActivityDataItem) -> Unit,
    onClick: () -> Unit
) {
    Column {
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 24.dp, end = 16.dp),
            style = sectionTitleTextStyle()
        )
        // An empty list shows the PhotoTitle placeholder built from the card texts. The activity
        // row is only built when there is at least one item.
        if (data.isEmpty()) {
            PhotoTitle(
                photo = photo ?: "https://images.example/tasks/no-photo.jpg",
                title = cardTitle,
                subtitle = cardSubtitle,
                modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp)
            )
        } else {
            DiaryActivityRow(
                data,
                timeZone,
                titleColor,
                onNavItemSchedule
            )
        }
        // The button's background comes from buttonColor and its text from titleColor, so the same
        // colors style both this button and the activity names.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth().padding(
                start = dimensionResource(R.dimen.margin_general_medium),
                top = 24.dp,
                end = dimensionResource(R.dimen.margin_general_medium)
            ),
            buttonText = button1Text,
            currentColor = Color(buttonColor),
            contentColor = Color(titleColor),
            onClickButton = { onClick() }
        )
    }
}

/**
 * Tab-mode layout: a fixed header string above the activity row. It has no empty-state branch
 * because the caller only invokes it with a non-empty list.
 */
@Composable
fun DiaryWithHeader(
    displayData: DiaryActivityData,
    timeZone: TimeZoneData,
    titleColor: Long,
    onClick: (DiaryActivityDataItem) -> Unit
) {
    Column {
        Text(
            text = stringResource(R.string.txt_your_diary_header),
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 24.dp, end = 16.dp),
            style = sectionTitleTextStyle()
        )
        DiaryActivityRow(
            displayData,
            timeZone,
            titleColor,
            onClick
        )
    }
}

/**
 * Used as a sibling of the caller's Column children. The leading Spacer therefore adds 16dp above
 * the row inside that Column.
 */
@Composable
fun DiaryActivityRow(
    displayData: DiaryActivityData,
    timeZone: TimeZoneData,
    titleColor: Long,
    onClick: (DiaryActivityDataItem) -> Unit
) {
    Spacer(modifier = Modifier.height(16.dp))
    LazyRow {
        // The start and end Spacer items give 16dp edge gaps that scroll with the cards, unlike
        // padding on the LazyRow itself.
        item {
            Spacer(modifier = Modifier.width(16.dp))
        }
        items(displayData) { activityItem ->
            val img = activityItem.urlImage ?: "https://images.example/tasks/no-photo.jpg"
            val time = stringResource(R.string.txt_format_hour)
            // The hour and date patterns come from string resources and are applied in the
            // center's IANA zone, so times follow the center and not the device. The date also
            // uses the CalendarLocale derived from the current context.
            val strTime = formatHour(activityItem.date, time, timeZone.getZoneIana())
            val date = stringResource(R.string.txt_format_date)
            val locale = CalendarLocale.get(LocalContext.current)
            val strDate = formatDate(activityItem.date, date, timeZone.getZoneIana(), locale)

            // Wait-queue activities show the server-provided wait text when present, or a generic
            // wait-queue string when it is missing. Every other action shows the view-reservation
            // string.
            val status = if (activityItem.action == DiaryActivityActions.ACTIVITY_WAIT_QUEUE.id)
                activityItem.orderBookingWaitText ?: stringResource(R.string.txt_in_wait_queue)
            else stringResource(R.string.txt_show_reservation)

            PhotoCard(
                photo = img,
                hour = strTime,
                date = strDate,
                name = activityItem.name.orEmpty(),
                actionText = status,
                nameAlpha = Color(titleColor),
            ) {
                onClick(activityItem)
            }
        }
        item {
            Spacer(modifier = Modifier.width(16.dp))
        }
    }
}

/**
 * Entry point for the section. tabMode selects the layout, and it is also passed to requestData on
 * each resume.
 */
@Composable
fun HomeDiarySection(
    section: HomeTabSection,
    tabMode: Boolean,
    titleColor: Long,
    buttonColor: Long,
    onNavItemSchedule: (DiaryActivityDataItem) -> Unit,
    navToBookingDiary: () -> Unit,
    diaryHomeViewModel: DiaryHomeViewModel = getViewModel()
) {
    val uiState by diaryHomeViewModel.uiState.collectAsState()

    // The spinner appears only outside tab mode. In tab mode nothing is drawn while loading,
    // because the empty-data check below hides the section.
    if (uiState.loading && !tabMode) {
        CenteredLoadingIndicator(color = Color(titleColor))
    } else {
        val settings: SettingsRepository = diaryHomeViewModel.settingsRepository
        if (tabMode) {
            // In tab mode the section is only shown when there are activities
            if (!uiState.data.isNullOrEmpty()) {
                DiaryWithHeader(
                    displayData = uiState.data ?: DiaryActivityData(),
                    timeZone = settings.getCenterSettings(),
                    titleColor = titleColor,
                    onClick = onNavItemSchedule
                )
            }
        } else {
            // Null section fields become empty strings, and a missing image falls back to the
            // default photo. A null data value becomes an empty DiaryActivityData, which selects
            // the placeholder branch in DiaryCard.
            DiaryCard(
                title = section.name ?: "",
                button1Text = section.button1Text ?: "",
                cardTitle = section.cardTitle ?: "",
                cardSubtitle = section.cardSubtitle ?: "",
                photo = section.image?.url
                    ?: "https://images.example/tasks/no-photo.jpg",
                data = uiState.data ?: DiaryActivityData(),
                timeZone = settings.getCenterSettings(),
                titleColor = titleColor,
                buttonColor = buttonColor,
                onNavItemSchedule = onNavItemSchedule,
                onClick = navToBookingDiary
            )
        }
    }
    // ON_RESUME also fires on the first display and on every return to the screen, so the data is
    // refreshed each time. All other lifecycle events are ignored.
    OnLifecycleEvent { event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                diaryHomeViewModel.requestData(tabMode)
            }
            else -> {}
        }
    }
}
