/*
 * Ad manager singleton for the app-open placement, built on OpenAdLoader.
 */
package openad

import u4.AdManager

object OpenAdManager : AdManager(::OpenAdLoader)
