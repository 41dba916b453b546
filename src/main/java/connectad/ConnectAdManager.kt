/*
 * Ad manager singleton for the connect placement, built on ConnectAdLoader.
 */
package connectad

import u4.AdManager

object ConnectAdManager : AdManager(::ConnectAdLoader)
