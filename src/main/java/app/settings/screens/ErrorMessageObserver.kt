package app.settings.screens

import androidx.lifecycle.Observer

/** An observer of a view model's error text (the calendar's register details' errorMessage). */
fun interface ErrorMessageObserver : Observer<String?>
