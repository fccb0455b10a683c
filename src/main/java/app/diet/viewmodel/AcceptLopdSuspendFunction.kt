package app.diet.viewmodel

import androidx.lifecycle.viewModelScope
import app.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun DietLOPDViewModel.acceptLOPD() {
    viewModelScope.launch {
        // The repository call runs on the IO dispatcher; lopdRequired is set back on the main
        // thread.
        val result = withContext(Dispatchers.IO) { dietRepository.acceptLopd() }
        lopdRequired.value = result is Result.Success
    }
}
