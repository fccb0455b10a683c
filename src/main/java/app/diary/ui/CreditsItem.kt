package app.diary.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.externalactivity.ExternalActivityUiState
import app.ui.theme.regularTextStyle
import com.proyecto.elcomplex.tgcustom.R
import java.util.Locale

/**
 * Lazy-list item with a premium icon beside the credit count; it emits nothing while the credit
 * amount is null.
 */
@Composable
fun LazyItemScope.CreditsItem(scheduleState: State<ExternalActivityUiState>) {
    if (scheduleState.value.externalActivityData?.amountCredits != null) {
        val padding = 16.dp
        // Row holding the premium icon and the credits text; padding is 16 on start, top and
        // end, and 0 on the bottom.
        Row(
            Modifier.fillMaxWidth().padding(start = padding, top = padding, end = padding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Column with the premium icon, drawn at 34 square.
            Column {
                Image(painterResource(R.drawable.ic_premium), null, Modifier.size(34.dp))
            }
            // Column with the credits text
            Column {
                // Builds text such as "5 credits" from the amount and the lowercase label;
                // Locale.ROOT keeps the lowercasing free of locale rules.
                val tmp3_text = String.format(
                    "%d %s",
                    scheduleState.value.externalActivityData?.amountCredits,
                    stringResource(R.string.txt_credits_label).lowercase(Locale.ROOT)
                )
                // Fills the width with 16 of start padding to separate the text from the icon;
                // the text is limited to one line.
                Text(
                    tmp3_text, Modifier.fillMaxWidth().padding(start = padding),
                    textAlign = TextAlign.Center, maxLines = 1, style = regularTextStyle()
                )
            }
        }
    }
}
