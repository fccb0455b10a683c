package app.settings.language

interface LanguageSelectedListener {
    /**
     * The name may be null, so implementations must handle a missing language.
     */
    fun onLanguageClick(language: String?)
}
