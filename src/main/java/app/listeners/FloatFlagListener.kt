/*
 * Callback that receives a float value and whether it is an update.
 */
package app.listeners

interface FloatFlagListener {
    fun onValueChanged(value: Float, isUpdate: Boolean)
}
