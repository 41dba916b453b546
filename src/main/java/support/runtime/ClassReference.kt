package support.runtime

class ClassReference(override val javaClass: Class<*>, moduleName: String) : JavaClassHolder {
    /**
     * Equality and hash depend on the Java class only; moduleName plays no part.
     */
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
