/*
 * Wraps a CountryActivity as a no-argument callback that finishes it.
 */
package com.demo.rocket.page

class CloseCountryAction(val activity: CountryActivity) : Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
