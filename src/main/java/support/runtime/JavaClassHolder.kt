package support.runtime

interface JavaClassHolder : oc.d_2 {
    /**
     * Nullable, so callers must handle a holder with no Java class.
     */
    val javaClass: Class<*>?
}
