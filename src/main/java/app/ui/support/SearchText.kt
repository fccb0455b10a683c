package app.ui.support

/** The text typed into a search field as the search uses it: without the spaces around it. */
fun String.formatString(): String = trim()
