package levelresult

/**
 * What LevelResultDialog shows: toolbar actions, title and subtitle, body and optional detail, and up
 * to three buttons (a button shows only when its text is set).
 */
data class ErrorScreenState(
    val title: String? = "",
    val subtitle: String? = "",
    val body: String = "",
    val detail: String? = null,
    val isBack: Boolean = false,
    val onClickBack: () -> Unit = {},
    val isClose: Boolean = false,
    val onClickClose: () -> Unit = {},
    val primaryText: String? = null,
    val onPrimary: () -> Unit = {},
    val secondaryText: String? = null,
    val onSecondary: () -> Unit = {},
    val tertiaryText: String? = null,
    val onTertiary: () -> Unit = {}
)
