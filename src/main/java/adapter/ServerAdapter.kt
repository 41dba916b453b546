/*
 * Fills the rows of CountryActivity's server list from a mutable list of ServerProfile, and each
 * row shows a resolved flag and a name. The choice is handed back through shared state, not
 * through the result intent. The tap handler first stores the profile in
 * ConnectionManager.fastServer and only then finishes with RESULT_OK.
 */
package adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.demo.rocket.page.CountryActivity
import com.rocketapp.supertool.R
import servers.ConnectionManager
import servers.ServerProfile
import util.FlagResolver

/**
 * Rows of the server list. A tap makes the server the chosen one and returns RESULT_OK to Home,
 * which connects to it.
 */
class ServerAdapter(
    private val activity: CountryActivity,
    private val items: MutableList<ServerProfile>
) : RecyclerView.Adapter<ServerAdapter.Holder>() {

    /**
     * Looks up the three views once per inflated row, so binding a recycled row does no further
     * view search.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val root: LinearLayout = view.findViewById(R.id.item_root)
        val flag: ImageView = view.findViewById(R.id.flag_img)
        val name: TextView = view.findViewById(R.id.name_text)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(activity).inflate(R.layout.item_server, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.flag.setImageResource(FlagResolver.resolve(item.country))
        // The entry with no host is the "Super Fast Server" choice.
        holder.name.text = if (item.isHostEmpty()) "Super Fast Server" else item.displayName
        holder.root.setOnClickListener {
            // Written before setResult and finish, so the field already holds the choice by the
            // time the caller handles the result.
            ConnectionManager.fastServer = item
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}
