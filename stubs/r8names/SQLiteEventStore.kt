// Stand-in for datatransport's SQLiteEventStore.Function (package-private in transport-runtime): the
// transaction function whose lambdas R8 merged into app.callbacks2.CallbackDispatcher.
// Metadata: the store's private (key, value) row of an event's metadata, as the merged cursor lambda in
// app.callbacks2.FragmentCallback (apply) groups them by event id.
package r8names

interface SQLiteEventStore {
    fun interface Function<T, U> {
        fun apply(input: T): U
    }

    class Metadata(@JvmField val key: String?, @JvmField val value: String?)
}
