/*
 * Wraps a Java class as a declaration container without Kotlin reflection: equality and hash
 * depend only on the wrapped class, the moduleName argument is not kept, and reading members
 * always throws.
 */
package support.runtime

import kotlin.jvm.KotlinReflectionNotSupportedError
import kotlin.reflect.KCallable

class ClassReference(override val javaClass: Class<*>, moduleName: String) : JavaClassHolder {
    override val members: Collection<KCallable<*>>
        get() = throw KotlinReflectionNotSupportedError()

    override fun equals(other: Any?): Boolean {
        return other is ClassReference && javaClass == other.javaClass
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun toString(): String {
        return javaClass.toString() + " (Kotlin reflection is not available)"
    }
}
