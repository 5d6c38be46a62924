/*
 * Shows a paged list of signatures for one id passed in the intent, with a progress bar while the
 * view model reports refreshing. The view model is built by a custom factory from the application
 * and that id. Its two LiveData streams are then observed: paged lists go to the adapter, and the
 * refreshing flag shows or hides the progress bar.
 */
package de.teldetix.detouro

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import de.teldetix.detouro.db.dto.Signature
import de.teldetix.detouro.signature.list.SignatureAdapter
import de.teldetix.detouro.signature.list.SignatureListViewModel
import de.teldetix.detouro.util.getDeTouroApplication
import de.teldetix.detouro.util.getLongExtra

/** Manages the signature list screen. */
class SignatureListActivity : DeTouroActivity() {
    companion object {
        /**
         * Key of the Long extra the view model is built with. requireNotNull below throws if the
         * extension returns null for it.
         */
        const val KTA_ID_EXTRA = "de.teldetix.detouro.extra.KTA_ID"
    }

    /** Signature list view model that manages the data used by this activity. */
    private lateinit var viewModel: SignatureListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signature_list)

        // The factory runs only when no view model exists yet for this activity, so across
        // configuration changes the same instance, and the id it got first, are kept. The
        // unchecked cast relies on only SignatureListViewModel being requested.
        viewModel = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    SignatureListViewModel(
                            requireNotNull(this@SignatureListActivity.getDeTouroApplication()),
                            requireNotNull(intent.getLongExtra(KTA_ID_EXTRA))) as T
        }).get(SignatureListViewModel::class.java)

        with(findViewById<RecyclerView>(R.id.recyclerView)) {
            // Marks the list's size as independent of adapter content, so item changes need no
            // full relayout.
            setHasFixedSize(true)

            layoutManager = LinearLayoutManager(this@SignatureListActivity)
            adapter = SignatureAdapter()
        }

        // Each new paged list is handed to the adapter, which diffs it against the current one.
        viewModel.signatures.observe(this, Observer<PagedList<Signature>> { pagedList ->
            (findViewById<RecyclerView>(R.id.recyclerView).adapter as SignatureAdapter).submitList(pagedList)
        })

        viewModel.refreshing.observe(this, Observer<Boolean> {
            // Comparing with true treats a null value like false and hides the bar.
            findViewById<ProgressBar>(R.id.progressBar).visibility = if (it == true) View.VISIBLE else View.GONE
        })
    }
}
