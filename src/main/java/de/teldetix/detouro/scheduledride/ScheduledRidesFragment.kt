/*
 * Lists scheduled rides in a swipe-to-refresh RecyclerView fed by ScheduledRidesViewModel.
 * onCreate obtains the view model through a custom factory, and onViewCreated then wires the
 * refresh gesture, the list and its adapter, and the observers. Each paged list from the view
 * model goes to the adapter, while the refreshing and empty-message values drive the spinner and
 * the empty text. Tapping a row opens ScheduledRideActivity for a result, carrying the ride's
 * server id.
 */
package de.teldetix.detouro.scheduledride

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import de.teldetix.detouro.R
import de.teldetix.detouro.ScheduledRideActivity
import de.teldetix.detouro.util.deTouroApplication

import kotlinx.android.synthetic.main.fragment_scheduled_rides.view.*

class ScheduledRidesFragment : Fragment() {

    private lateinit var viewModel: ScheduledRidesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A factory is needed because the view model takes the application as an argument; create
        // runs only when no instance is stored for this fragment yet, and requireNotNull throws
        // IllegalArgumentException if deTouroApplication is null.
        viewModel = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return ScheduledRidesViewModel(requireNotNull(deTouroApplication)) as T
            }
        }).get(ScheduledRidesViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_scheduled_rides, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The pull gesture only asks the view model to refresh; the spinner stops when the
        // refreshing observer below receives a value other than true.
        requireView().swipeRefreshLayout.setOnRefreshListener { viewModel.refresh() }
        requireView().swipeRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(requireNotNull(context), R.color.primary),
            ContextCompat.getColor(requireNotNull(context), R.color.accent)
        )

        // This declares that changes to the items do not alter the RecyclerView's own size, so it
        // can skip re-measuring itself.
        requireView().recyclerView.setHasFixedSize(true)
        requireView().recyclerView.layoutManager = LinearLayoutManager(context)
        requireView().recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

        requireView().recyclerView.adapter =
                ScheduledRidesAdapter {
                    // Request code 1 marks this launch in the result the activity returns.
                    startActivityForResult(
                        Intent(activity, ScheduledRideActivity::class.java).apply {
                            putExtra("de.teldetix.detouro.extra.SCHEDULED_RIDE_SERVER_ID", it.serverId)
                        },
                        1
                    )
                }

        // submitList compares the new paged list with the current one and applies only the row
        // changes it finds.
        viewModel.scheduledRides.observe(this, Observer {
            (requireView().recyclerView.adapter as ScheduledRidesAdapter).submitList(it)
        })
        // Comparing with true turns a null value into false, so the spinner is hidden until a
        // refresh is reported.
        viewModel.refreshing.observe(this, Observer { requireView().swipeRefreshLayout.isRefreshing = (it == true) })
        viewModel.showEmptyMessage.observe(this, Observer {
            requireView().emptyTextView.visibility = if (it) View.VISIBLE else View.GONE
        })
    }
}
