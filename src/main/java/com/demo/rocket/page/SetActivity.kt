/*
 * Settings screen with two click targets. The back icon and the to_web row each get a listener
 * built on this activity.
 */
package com.demo.rocket.page

import android.widget.ImageView
import android.widget.LinearLayout
import app.listener.ActivityClickListener
import app.listener.NavigationClickListener
import com.rocketapp.supertool.R
import base.BaseActivity

class SetActivity : BaseActivity(R.layout.activity_set) {
    override fun initViews() {
        findViewById<ImageView>(R.id.back).setOnClickListener(
            NavigationClickListener(this@SetActivity)
        )

        // The click handling for this row lives in ActivityClickListener.
        val toWeb = findViewById<LinearLayout>(R.id.to_web)
        toWeb.setOnClickListener(
            ActivityClickListener(this@SetActivity)
        )
    }
}
