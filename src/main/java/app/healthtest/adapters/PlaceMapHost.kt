package app.healthtest.adapters

/**
 * The health test header row's host, as app/ui/listeners/ViewClickListener kind 7 names it (the
 * header's click, HeaderTestData's listener): the dispatcher reads only its class-init constant.
 * Written from that caller.
 */
object PlaceMapHost {
    const val DEFAULT_VALUE = 0
}
