package app.network.api

/**
 * The centre's options-menu service. Its callers (the OptionsMenuRepository definition) hold it
 * but call no request yet, so it declares none.
 */
interface OptionsMenuApi
