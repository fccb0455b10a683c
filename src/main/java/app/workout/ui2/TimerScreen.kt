package app.workout.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import buttons.secondaryButton
import com.proyecto.elcomplex.tgcustom.R
import kotlinx.coroutines.delay
import melrotec.Time
import workout.ui.StringUtils

/**
 * The exercise's rest (written from its caller, RestTimeSheet): counts [restTime] down second by
 * second as "m:ss"; Skip, or the count reaching zero, runs [onClose].
 */
@Composable
fun TimerScreen(restTime: Time, onClose: () -> Unit) {
    val secondsLeft = remember {
        mutableStateOf(restTime.hours * 3600 + restTime.minutes * 60 + restTime.seconds)
    }
    LaunchedEffect(Unit) {
        while (secondsLeft.value > 0) {
            delay(1000)
            secondsLeft.value -= 1
        }
        onClose()
    }
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically)
    ) {
        Text(stringResource(R.string.txt_resttime))
        Text(StringUtils.getRestTime(secondsLeft.value), fontSize = 48.sp)
        secondaryButton(stringResource(R.string.txt_skip), Color.DarkGray, onClose)
    }
}
