package app.gym

/**
 * The facial recognition prompt's answers. The diary tab stores the answer's ordinal as the
 * prompt's state (NOT_SHOW_MORE, 2, keeps it from showing again); CANCEL goes back to the tab.
 */
enum class ConfigAction {
    CONFIG_NOW,
    CONFIG_MORE_LATER,
    NOT_SHOW_MORE,
    CANCEL
}
