/*
 * A declaration container that also exposes its Java class, which may be null.
 */
package support.runtime

import kotlin.reflect.KDeclarationContainer

interface JavaClassHolder : KDeclarationContainer {
    val javaClass: Class<*>?
}
