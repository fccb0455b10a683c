// Stand-in for datatransport's SQLiteEventStore.Function (package-private in transport-runtime): the
// transaction function whose lambdas R8 merged into app.callbacks2.CallbackDispatcher.
package r8names

interface SQLiteEventStore {
    fun interface Function<T, U> {
        fun apply(input: T): U
    }
}
