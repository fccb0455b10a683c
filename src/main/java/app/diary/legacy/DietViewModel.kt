/*
 * ViewModel holding a single private Boolean event named _isDietActive.
 */
package app.diary.legacy

import androidx.lifecycle.ViewModel
import app.gym.SingleLiveEvent

class DietViewModel : ViewModel() {

    private val _isDietActive = SingleLiveEvent<Boolean>()
}
