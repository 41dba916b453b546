/*
 * Ad manager singleton for the home placement, built on HomeAdLoader.
 */
package homead

import u4.AdManager

object HomeAdManager : AdManager(::HomeAdLoader)
