/*
 * Shows a pull-to-refresh list of Kta entries that PublicKtaViewModel supplies, plus menu entries
 * for login and public settings. The view model comes from an inline factory, and its three live
 * values drive the list contents, the refresh spinner and the empty-text visibility. A refresh
 * runs on every pull and on every resume. The adapter callback and the login item both lead to
 * AuthenticationActivity, the callback through a confirmation dialog first. A successful login
 * restarts the app at SplashActivity and finishes this screen.
 */
package de.teldetix.detouro

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import de.teldetix.detouro.dialogs.MessageOptionDialogFragment
import de.teldetix.detouro.kta.KtaAdapter
import de.teldetix.detouro.kta.PublicKtaViewModel
import de.teldetix.detouro.util.getDeTouroApplication

import kotlinx.android.synthetic.main.activity_public_kta.*

class PublicKtaActivity : DeTouroActivity(),
    MessageOptionDialogFragment.OnMessageOptionDialogClickListener {
    // Assigned in onCreate before any observer or onResume touches it; reading it earlier throws.
    private lateinit var viewModel: PublicKtaViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_public_kta)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        viewModel = ViewModelProviders
            .of(this, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return PublicKtaViewModel(requireNotNull(getDeTouroApplication())) as T
                }
            })
            .get(PublicKtaViewModel::class.java)

        swipeRefreshLayout.setOnRefreshListener { viewModel.refresh() }
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.primary), ContextCompat.getColor(this, R.color.accent))

        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        // The adapter callback does not open login directly; it asks for confirmation via a dialog
        // tagged with CONFIRM_AUTHENTICATE_REQUEST_CODE.
        recyclerView.adapter = KtaAdapter { showAuthenticationMessageDialog() }

        // The cast is valid because the adapter was set to a KtaAdapter just above.
        viewModel.getKtas().observe(this, Observer { (recyclerView.adapter as KtaAdapter).submitList(it) })
        // Comparing with true turns a null value into "not refreshing".
        viewModel.getRefreshing().observe(this, Observer { swipeRefreshLayout.isRefreshing = (it == true) })
        viewModel.getShowEmptyMessage().observe(this, Observer { emptyTextView.visibility = if (it) View.VISIBLE else View.GONE })
    }

    override fun onResume() {
        super.onResume()
        // This also runs right after onCreate, so it covers the first load and each return from
        // another screen.
        viewModel.refresh()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.activity_public_kta, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.activity_public_kta_action_login -> {
                startActivityForResult(Intent(this, AuthenticationActivity::class.java), AUTHENTICATE_REQUEST_CODE)
                true
            }
            R.id.activity_public_kta_action_settings -> {
                startActivity(Intent(this, PublicSettingsActivity::class.java))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled login or any other request code leaves this screen as it is.
        if (requestCode == AUTHENTICATE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val intent = Intent(this, SplashActivity::class.java)
            // CLEAR_TOP with NEW_TASK restarts the flow at SplashActivity, and finish removes this
            // screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        }
    }

    override fun onMessageOptionDialogPositiveClick(requestCode: Int?, args: Bundle?) {
        // A null or unknown request code matches no branch and does nothing.
        when (requestCode) {
            CONFIRM_AUTHENTICATE_REQUEST_CODE -> {
                startActivityForResult(Intent(this, AuthenticationActivity::class.java), AUTHENTICATE_REQUEST_CODE)
            }
        }
    }

    // A negative answer only closes the dialog.
    override fun onMessageOptionDialogNegativeClick(requestCode: Int?, args: Bundle?) {}

    private fun showAuthenticationMessageDialog() {
        val fragment = MessageOptionDialogFragment()
        fragment.titleResId = R.string.public_kta_authentication_required_title
        fragment.messageResId = R.string.public_kta_authentication_required_message
        // The fragment passes this code back to onMessageOptionDialogPositiveClick, which routes
        // on it.
        fragment.requestCode = CONFIRM_AUTHENTICATE_REQUEST_CODE
        fragment.show(supportFragmentManager, null)
    }

    companion object {
        /**
         * The dialog code (1) and the activity-result code (2) differ, so each callback can tell
         * its own origin apart.
         */
        private const val CONFIRM_AUTHENTICATE_REQUEST_CODE = 1
        private const val AUTHENTICATE_REQUEST_CODE = 2
    }
}
