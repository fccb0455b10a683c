/*
 * Callback that receives the percent a picker reports on confirm.
 */
package app.training

interface PercentSelectListener {
    fun onPercentSelected(percent: Int)
}
