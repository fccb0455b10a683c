/*
 * Lists three phases in declaration order, so ordinal and compareTo rank CONNECTED before DATA
 * before FINISH.
 */
package app.options

enum class SyncPhase {
    CONNECTED,
    DATA,
    FINISH
}
