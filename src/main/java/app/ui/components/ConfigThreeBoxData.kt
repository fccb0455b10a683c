package app.ui.components

/** The three boxes ConfigScreen lays out side by side. */
data class ConfigThreeBoxData(
    val leftBox: ConfigBoxData = ConfigBoxData(),
    val centerBox: ConfigBoxData = ConfigBoxData(),
    val rightBox: ConfigBoxData = ConfigBoxData()
)
