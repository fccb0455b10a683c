package app.healthtest

import androidx.lifecycle.LiveData

/**
 * The strength screen's bound values (absent from the sources, written from StrengthTestFragment): imageSrc is the
 * centre's colour the screen's binding tints its loading bar with.
 */
class StrengthImagesModel(val imageSrc: LiveData<Int>)
