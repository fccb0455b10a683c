/*
 * Draws a vertically scrolling panel of toggle rows for booking filters, split into a group
 * section and an activity section built the same way. Each map key becomes one row labelled with
 * its name and keyed by its id, and the map value sets whether the row is on. Toggles are not
 * applied here: they go straight to onClickGroup or onClickActivity, so the caller must update the
 * maps before a row's state changes on screen.
 */
package timetable.booking

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.CardSection
import app.ui.components.SwitchItem
import app.ui.theme.sectionTitleStyle
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.elbemex.calendarbookingtype.ActivityFilterType
import com.zalnerix.common.entities.uimodel.elbemex.calendarbookingtype.CalendarBookingType

@Composable
fun BookingFilters(
    modifier: Modifier = Modifier,
    groups: Map<CalendarBookingType, Boolean>,
    activities: Map<ActivityFilterType, Boolean>,
    tintColor: Long,
    textColor: Long,
    onClickGroup: (checked: Boolean, id: Int) -> Unit,
    onClickActivity: (checked: Boolean, id: Int) -> Unit
) {

    // The remembered scroll state keeps the offset across recompositions, and both sections scroll
    // together as one list.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState())
    ) {
        Spacer(modifier = Modifier.height(32.dp))
        // An empty map drops the whole section, title included.
        if (groups.isNotEmpty()) {
            Column(modifier = Modifier.padding(horizontal = 24.dp)) {
                Text(
                    text = stringResource(id = R.string.txt_group),
                    modifier = Modifier.padding(bottom = 9.dp),
                    style = sectionTitleStyle()
                )
                // One CardSection sits above the first row and one follows each row, so three
                // groups produce four.
                CardSection()
                groups.forEach {
                    // Rows follow the map's iteration order, and the switch colour is built from
                    // the raw unsigned bits of tintColor.
                    SwitchItem(
                        name = it.key.name,
                        position = it.key.id,
                        checked = it.value,
                        color = Color(tintColor.toULong()),
                        onClickItem = onClickGroup
                    )
                    CardSection()
                }
            }
        }
        if (activities.isNotEmpty()) {
            Column(modifier = Modifier.padding(horizontal = 24.dp)) {
                // The 24dp top padding applies even when the group section is absent.
                Text(
                    text = stringResource(id = R.string.txt_activities),
                    modifier = Modifier.padding(top = 24.dp, bottom = 9.dp),
                    style = sectionTitleStyle()
                )
                CardSection()
                activities.forEach {
                    SwitchItem(
                        name = it.key.name,
                        position = it.key.id,
                        checked = it.value,
                        color = Color(tintColor.toULong()),
                        onClickItem = onClickActivity
                    )
                    CardSection()
                }
            }
        }
        Spacer(modifier = Modifier.height(105.dp))
    }
}
