package app.settings.language

interface LanguageSelectedListener {
    /**
     * A language row was chosen; [code] is its language code (ChangeLanguageViewModel matches codes).
     */
    fun onLanguageSelected(code: String)
}
