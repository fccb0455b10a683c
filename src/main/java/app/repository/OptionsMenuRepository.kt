package app.repository

/**
 * The my-centre tab's options menu. CenterViewModel takes it but calls nothing on it: the tab's
 * sections come from the custom app (RequestCenterOptionsBlock).
 */
class OptionsMenuRepository
