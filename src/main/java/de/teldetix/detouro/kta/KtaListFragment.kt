/*
 * Shows a swipe-to-refresh list of items of one type, whose data lives in a KtaListViewModel.
 * create stores the type in the arguments, and onCreate's factory reads it back when it builds the
 * view model. onViewCreated wires the refresh gesture, the list adapter and three LiveData
 * observers to the view model. A row tap opens the detail screen and marks unviewed rows as read.
 * The filter menu item opens FilterActivity, and an OK result stores the returned filter and
 * rebuilds the menu.
 */
package de.teldetix.detouro.kta

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import de.teldetix.detouro.FilterActivity
import de.teldetix.detouro.KtaDetailActivity
import de.teldetix.detouro.MainActivity
import de.teldetix.detouro.R
import de.teldetix.detouro.db.dto.Kta
import de.teldetix.detouro.dto.KtaType
import de.teldetix.detouro.util.deTouroApplication

class KtaListFragment : Fragment() {
    companion object {
        private const val EXTRA_TYPE = "de.teldetix.detouro.extra.TYPE"
        private const val REQUEST_CODE_FILTER = 1

        /**
         * The type travels in the arguments bundle so a recreated fragment still has it; the view
         * model factory throws if it is missing.
         */
        fun create(ktaType: KtaType) = KtaListFragment().apply {
            arguments = bundleOf(EXTRA_TYPE to ktaType)
        }
    }

    private lateinit var viewModel: KtaListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory only runs when no view model is stored for this fragment yet, so after a
        // configuration change the existing one is reused and the arguments are not read again.
        viewModel = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return KtaListViewModel(
                    deTouroApplication ?: throw IllegalArgumentException("Application was null"),
                    arguments?.getParcelable<KtaType>(EXTRA_TYPE)
                        ?.toDbType()
                        ?: throw IllegalArgumentException("Type was null")
                ) as T
            }
        }).get(KtaListViewModel::class.java)
        // Without this call, onCreateOptionsMenu and onPrepareOptionsMenu are never invoked for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_kta_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).run {
            setOnRefreshListener { viewModel.refresh() }
            setColorSchemeColors(
                ContextCompat.getColor(requireContext(), R.color.primary),
                ContextCompat.getColor(requireContext(), R.color.accent)
            )
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@KtaListFragment.context)
            addItemDecoration(DividerItemDecoration(this@KtaListFragment.context, DividerItemDecoration.VERTICAL))
            // The click callback both launches the detail screen and, for unviewed rows, tells the
            // view model to mark the row read.
            adapter = KtaAdapter { item ->
                this@KtaListFragment.startActivityForResult(
                    Intent(activity, KtaDetailActivity::class.java).apply { putExtra("de.teldetix.detouro.extra.SERVER_KTA_ID", item.serverId) },
                    REQUEST_CODE_FILTER
                )
                // viewed is nullable, so both null and false count as unviewed; serverId and id
                // must then be non-null or the !! throws.
                if (item.viewed != true) {
                    viewModel.markAsRead(item.serverId!!, item.id!!)
                }
            }
        }
        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and
        // are added again on the next onViewCreated.
        viewModel.ktas.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<RecyclerView>(R.id.recyclerView).run {
                (adapter as KtaAdapter).submitList(it)
            }
        })
        viewModel.refreshing.observe(viewLifecycleOwner, Observer {
            // A null value is treated as not refreshing.
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = (it == true)
        })
        viewModel.showEmptyMessage.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<TextView>(R.id.emptyTextView).visibility = if (it) View.VISIBLE else View.GONE
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_FILTER && resultCode == Activity.RESULT_OK) {
            // If data or the extra is absent, filter becomes null, which clears any active filter.
            viewModel.filter = data?.getParcelableExtra("de.teldetix.detouro.extra.FILTER")
            // Rebuilding the menu runs onPrepareOptionsMenu again, so the filter icon reflects the
            // new state.
            activity?.invalidateOptionsMenu()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater?.inflate(R.menu.fragment_kta_list, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The active icon shows whenever a filter is set. The item is visible only if the host is
        // a MainActivity reporting isDrawerClosed as true, so any other host hides it.
        menu?.findItem(R.id.fragment_kta_list_action_filter)
            ?.setIcon(if (viewModel.filter != null) R.drawable.active_filter_action else R.drawable.filter_action)
            ?.setVisible((activity as? MainActivity)?.isDrawerClosed == true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item?.itemId) {
            R.id.fragment_kta_list_action_filter -> {
                startActivityForResult(
                    Intent(
                        activity,
                        FilterActivity::class.java
                    ).apply {
                        // The current filter is passed in so the filter screen starts from it;
                        // nothing is added when the filter is null.
                        viewModel.filter?.let { putExtra("de.teldetix.detouro.extra.FILTER", it) }
                    },
                    REQUEST_CODE_FILTER
                )
                // Returning true marks the selection as handled.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The when is used as an expression, so adding a KtaType constant without a branch here fails
     * to compile.
     */
    private fun KtaType.toDbType() = when (this) {
        KtaType.ALL -> Kta.Type.ALL
        KtaType.INTERESTING -> Kta.Type.INTERESTING
        KtaType.BID_PLACED -> Kta.Type.BID_PLACED
        KtaType.ASSIGNED -> Kta.Type.ASSIGNED
        KtaType.COMPLETED -> Kta.Type.COMPLETED
        KtaType.NOT_WON -> Kta.Type.NOT_WON
    }
}
