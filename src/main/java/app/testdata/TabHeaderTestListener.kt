/*
 * Adds a typed tab-selection callback to the header's info and add callbacks.
 */
package app.testdata

interface TabHeaderTestListener<T> : HeaderTestListener {
    fun onTabSelected(tab: T)
}
