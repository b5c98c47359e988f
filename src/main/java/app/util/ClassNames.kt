/*
 * Caches each KClass's Java name in a concurrent map; two racing first calls may both compute and
 * store it.
 */
package app.util

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

private val classNameCache = ConcurrentHashMap<KClass<*>, String>()

fun KClass<*>.getClassName(): String {
    var name = classNameCache[this]
    if (name == null) {
        name = this.java.name
        classNameCache[this] = name
    }
    return name
}
