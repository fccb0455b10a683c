/*
 * Draws a full-width header with a previous-week arrow, a calendar icon beside the month and year
 * of the given timestamp, an optional spinner, and a next-week arrow. Arrow taps go straight to
 * the caller's callbacks. Tapping the icon sets a remembered flag, and while it is true the
 * composition builds and shows an Android DatePickerDialog seeded with the timestamp's date.
 * Picking a date passes year, zero-based month and day to onDateSet and clears the flag;
 * cancelling only clears it.
 */
package app.ui.calendar

import androidx.compose.ui.text.font.FontWeight
import android.app.DatePickerDialog
import android.app.Dialog
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.proyecto.elcomplex.tgcustom.R
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

@Composable
public fun DatePickerRow(
  modifier: Modifier = Modifier,
  textColor: Color,
  contentColor: Int,
  timestamp: Long,
  isDividerVisible: Boolean = false,
  onPreviousWeekObserver: () -> Unit,
  onNextWeekObserver: () -> Unit,
  onDateSet: (Int, Int, Int) -> Unit
): Unit {
  // remember keeps the flag across recompositions; without it the flag would reset to false on
  // every redraw and the dialog could never open.
  val isDatePickerVisible = remember { mutableStateOf(false) }
  // A new Calendar in the default time zone is rebuilt from timestamp on each composition, so the
  // title and the dialog follow the latest value passed in.
  val calendar = Calendar.getInstance()
  calendar.timeInMillis = timestamp
  Row(
    horizontalArrangement = Arrangement.SpaceBetween,
    modifier = modifier.fillMaxWidth().background(colorResource(contentColor)),
    verticalAlignment = Alignment.CenterVertically
  ) {
    Row {
      Spacer(Modifier.width(16.dp))
      IconButton(onClick = onPreviousWeekObserver) {
        Icon(
          painterResource(R.drawable.ic_keyboard_arrow_left),
          contentDescription = null,
          tint = textColor
        )
      }
    }
    Row(modifier = Modifier.padding(vertical = 20.dp)) {
      // Tapping the calendar icon opens the date picker dialog
      Icon(
        painterResource(R.drawable.ic_calendar),
        contentDescription = null,
        modifier = Modifier.clickable { isDatePickerVisible.value = true },
        tint = textColor
      )
      // Calendar.MONTH and the months array are both zero-based, so a March timestamp picks index
      // 2; the first letter is upper-cased for locales that write month names in lowercase.
      val title = String.format(
        "%s | %s",
        DateFormatSymbols.getInstance().months[calendar.get(Calendar.MONTH)],
        calendar.get(Calendar.YEAR)
      ).capitalize(Locale.getDefault())
      Text(
        text = title,
        modifier = Modifier.padding(start = 8.dp),
        style = TextStyle().copy(
          color = textColor,
          fontSize = 16.sp,
          fontWeight = FontWeight.Bold,
          letterSpacing = 0.15.sp
        )
      )
      // The isDividerVisible flag shows a 24 dp progress spinner after the title; nothing else in
      // the row reads it.
      if (isDividerVisible) {
        CircularProgressIndicator(
          modifier = Modifier.padding(horizontal = 8.dp).size(24.dp),
          color = textColor,
          strokeWidth = 2.dp
        )
      }
    }
    Row {
      IconButton(onClick = onNextWeekObserver) {
        Icon(
          painterResource(R.drawable.ic_keyboard_arrow_right),
          contentDescription = null,
          tint = textColor
        )
      }
      Spacer(Modifier.width(16.dp))
    }
  }
  if (isDatePickerVisible.value) {
    val context = LocalContext.current
    // Android reports the chosen month zero-based, so picking 15 January calls onDateSet(year, 0,
    // 15).
    val dialog: Dialog = DatePickerDialog(
      context,
      { _, year, month, dayOfMonth ->
        onDateSet(year, month, dayOfMonth)
        // Clearing the flag stops later recompositions from building and showing the dialog again.
        isDatePickerVisible.value = false
      },
      calendar.get(Calendar.YEAR),
      calendar.get(Calendar.MONTH),
      calendar.get(Calendar.DAY_OF_MONTH)
    )
    // Cancelling never calls the date listener, so the flag must also be cleared here or the
    // dialog reopens on the next recomposition.
    dialog.setOnCancelListener { isDatePickerVisible.value = false }
    dialog.show()
  }
}
