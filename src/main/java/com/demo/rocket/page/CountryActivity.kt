/*
 * Lists servers to choose from in a vertical RecyclerView. When ServerRepository has cached
 * servers, a "Super Fast Server" entry comes first. A back ad placement is requested when the
 * screen opens. Back press tries to show that ad first and finishes the activity only when nothing
 * is shown.
 */
package com.demo.rocket.page

import adapter.ServerAdapter
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import backad.BackSessionConfig
import base.BaseActivity
import app.listener.NavigationClickListener
import com.rocketapp.supertool.R
import k4.AdPlacement
import servers.ServerProfile
import servers.ServerRepository

class CountryActivity : BaseActivity(R.layout.avtivity_country) {
    private val backAd by lazy {
        AdPlacement(
            placement = "rocket_back",
            adManager = BackSessionConfig,
            onShown = CloseCountryAction(this@CountryActivity)
        )
    }

    override fun initViews() {
        // Requested at setup so the ad has time to load before back is pressed.
        backAd.requestAd()

        var serverProfiles = mutableListOf<ServerProfile>()
        // With an empty cache the adapter gets an empty list, without even the fast-server entry.
        if (ServerRepository.cachedServers.isNotEmpty()){
            // Placeholder profile that has blank fields apart from its name, always at position 0.
            serverProfiles.add(
                ServerProfile(
                    "",
                    0,
                    "",
                    "",
                    "Super Fast Server",
                    ""
                )
            )
            serverProfiles.addAll(ServerRepository.cachedServers)
        }
        val adapter = ServerAdapter(this,serverProfiles)
        val rv = findViewById<RecyclerView>(R.id.rv)
        rv.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rv.adapter = adapter

        findViewById<ImageView>(R.id.back).setOnClickListener(NavigationClickListener(this))
    }

    override fun onBackPressed() {
        // When tryShow returns true the activity is left open here, and the placement's onShown
        // action, built with this activity, runs instead.
        if(backAd.tryShow(this)){
            return
        }

        this.finish()
    }
}
