package r9

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Turns a nullable stored property into a non-null one that reads the default while nothing is
 * stored.
 */
fun <T, V : Any> ReadWriteProperty<T, V?>.withDefault(default: V): ReadWriteProperty<T, V> {
    val stored = this
    return object : ReadWriteProperty<T, V> {
        override fun getValue(thisRef: T, property: KProperty<*>): V =
            stored.getValue(thisRef, property) ?: default

        override fun setValue(thisRef: T, property: KProperty<*>, value: V) {
            stored.setValue(thisRef, property, value)
        }
    }
}
