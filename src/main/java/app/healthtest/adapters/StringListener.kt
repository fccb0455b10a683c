/*
 * Callback interface that receives one selected string value.
 */
package app.healthtest.adapters

interface StringListener {
    fun onSelected(value: String)
}
