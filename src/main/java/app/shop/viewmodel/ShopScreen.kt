package app.shop.viewmodel

/**
 * The shop screen ShopPreloadViewModel hands on once it has loaded (its shopScreenLiveData).
 * Missing from the sources; nothing sets or reads one yet.
 */
class ShopScreen
