package legacy.chat.viewmodels

import androidx.lifecycle.ViewModel

/**
 * Holds no data source or state: the chat actions defined on it end in a NullPointerException.
 */
class LegacyMyChatViewModel : ViewModel()
