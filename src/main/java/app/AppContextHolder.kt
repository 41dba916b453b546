/*
 * Gives code outside Android components the Application; reading it before it is set throws
 * UninitializedPropertyAccessException.
 */
package app

import android.app.Application
import android.content.Context

/**
 * Holds the Application, set first thing in Rocket.onCreate.
 */
object AppContextHolder {
    lateinit var application: Application

    @JvmStatic
    fun getContext(): Context = application

    fun app(): Application = application
}
