/*
 * Ad manager singleton for the result screen's native placement, built on ResultAdLoader.
 */
package resultad

import u4.AdManager

object ResultSessionConfig : AdManager(::ResultAdLoader)
