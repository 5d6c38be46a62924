/*
 * Shows the signed-in user's main screen: a navigation drawer whose header holds a company
 * spinner, with the chosen list or rides screen in the content area. MainViewModel loads companies
 * and publishes companies, rights and two snackbar events, which onCreate observes. The companies
 * observer fills the spinner and restores the stored company. Each spinner selection is passed
 * back through setSelectedCompanyId. The rights observer decides which drawer items are visible
 * and which screen opens first. Logout, from the drawer dialog or a child activity's result,
 * clears the account and notifications and restarts at the splash screen.
 */
package de.teldetix.detouro

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.GravityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.google.firebase.iid.FirebaseInstanceId

import de.teldetix.detouro.api.DeTouroApi
import de.teldetix.detouro.db.DeTouroDatabase
import de.teldetix.detouro.db.dto.Company
import de.teldetix.detouro.db.dto.Right
import de.teldetix.detouro.dialogs.MessageOptionDialogFragment
import de.teldetix.detouro.dto.KtaType
import de.teldetix.detouro.kta.KtaListFragment
import de.teldetix.detouro.main.MainViewModel
import de.teldetix.detouro.scheduledride.ScheduledRidesFragment
import de.teldetix.detouro.util.DeviceUtil
import de.teldetix.detouro.util.action
import de.teldetix.detouro.util.existsCurrentAccount
import de.teldetix.detouro.util.getCompanyId
import de.teldetix.detouro.util.getCurrentAccount
import de.teldetix.detouro.util.getDeTouroApplication
import de.teldetix.detouro.util.longSnack
import de.teldetix.detouro.util.removeCurrentAccount
import de.teldetix.detouro.util.set
import de.teldetix.detouro.util.setSelection

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_main.*

/**
 * Main screen of the app.
 *
 * Displays a drawer with company selection, its Kta categories and navigation options.
 */
class MainActivity : DeTouroActivity(),
    MessageOptionDialogFragment.OnMessageOptionDialogClickListener {
    // RESULT_LOGOUT is public so other activities can return it. LOGOUT_REQUEST_CODE tags the
    // logout confirmation dialog so its callback can recognise it.
    companion object {
        const val RESULT_LOGOUT = 1
        private const val LOGOUT_REQUEST_CODE = 1
    }

    @Inject
    lateinit var deTouroApi: DeTouroApi

    @Inject
    lateinit var deTouroDatabase: DeTouroDatabase

    // Created lazily on first access, which is the fetchCompanies call in onCreate. The factory
    // ignores modelClass and always builds a MainViewModel, and requireNotNull throws
    // IllegalArgumentException if the application is null.
    private val viewModel: MainViewModel by lazy {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = MainViewModel(requireNotNull(getDeTouroApplication())) as T
        }).get(MainViewModel::class.java)
    }

    // True whenever the start-side drawer is not fully open.
    val isDrawerClosed: Boolean
        get() = !drawerLayout.isDrawerOpen(GravityCompat.START)

    // Disposed in onDestroy, which cancels any subscriptions added to it.
    private val disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)

        setSupportActionBar(toolbar)

        // The injected fields are only filled when the application and its component are non-null.
        // Otherwise, the first use of deTouroApi throws UninitializedPropertyAccessException.
        getDeTouroApplication()?.authRequiredApiComponent?.inject(this)

        // The fetch starts before the observers and the spinner adapter exist. LiveData delivers
        // values only once this activity is at least started, which is after onCreate returns, so
        // the adapter assigned below is already in place.
        viewModel.fetchCompanies()

        viewModel.companies.observe(this, Observer<List<Company>> { companies ->
            val spinner = navigationView.getHeaderView(0).findViewById<Spinner>(R.id.companySpinner)
            // This cast depends on the CompanyAdapter assigned to the spinner further down in
            // onCreate.
            val adapter = spinner.adapter as CompanyAdapter
            adapter.set(companies)

            // select previously selected company or first company in list
            val company = companies.firstOrNull { it.id == getCompanyId() } ?: companies.firstOrNull()
            spinner.setSelection(company)
        })

        // Each rights list re-evaluates every menu item and then replaces the content.
        viewModel.rights.observe(this, Observer<List<Right>> { rights ->
            val menu = navigationView.menu

            val displayAllKtas = rights.any { it.action == Right.Action.DISPLAY_ALL_KTAS }
            // The assigned category header appears for either of the ride rights as well as
            // DISPLAY_ASSIGNED_KTAS. So a user who may only make rides still sees the header that
            // groups scheduled rides.
            val displayAssignedKtaCategory = rights.any {
                it.action == Right.Action.DISPLAY_ASSIGNED_KTAS ||
                        it.action == Right.Action.MAKE_OWN_RIDE ||
                        it.action == Right.Action.MAKE_ALL_RIDE
            }
            val displayAssignedKtas = rights.any { it.action == Right.Action.DISPLAY_ASSIGNED_KTAS }
            val displayScheduledRides = rights.any {
                it.action == Right.Action.MAKE_OWN_RIDE ||
                        it.action == Right.Action.MAKE_ALL_RIDE
            }

            // Example: rights holding only MAKE_OWN_RIDE show the assigned category and scheduled
            // rides but hide all kta list items.
            menu.findItem(R.id.ktaCategoryMenuItem).isVisible = displayAllKtas
            menu.findItem(R.id.allKtasMenuItem).isVisible = displayAllKtas
            menu.findItem(R.id.interestingKtasMenuItem).isVisible = displayAllKtas
            menu.findItem(R.id.bidPlacedKtasMenuItem).isVisible = displayAllKtas
            menu.findItem(R.id.assignedKtaCategoryMenuItem).isVisible = displayAssignedKtaCategory
            menu.findItem(R.id.assignedKtasMenuItem).isVisible = displayAssignedKtas
            menu.findItem(R.id.completedKtasMenuItem).isVisible = displayAssignedKtas
            menu.findItem(R.id.notWonKtasMenuItem).isVisible = displayAssignedKtas
            menu.findItem(R.id.scheduledRidesMenuItem).isVisible = displayScheduledRides

            // Branch order sets the priority: all ktas, then assigned ktas, then scheduled rides.
            // With none of these rights, no fragment is replaced and the current content stays.
            when {
                displayAllKtas -> {
                    // default display is all ktas
                    setTitle(R.string.main_all_ktas)
                    navigationView.setCheckedItem(R.id.allKtasMenuItem)
                    showFragment(KtaType.ALL)
                }
                displayAssignedKtas -> {
                    // if first display option is assigned ktas
                    setTitle(R.string.main_assigned_ktas)
                    navigationView.setCheckedItem(R.id.assignedKtasMenuItem)
                    showFragment(KtaType.ASSIGNED)
                }
                displayScheduledRides -> {
                    // if second display option is scheduled rides
                    setTitle(R.string.main_scheduled_rides)
                    navigationView.setCheckedItem(R.id.scheduledRidesMenuItem)
                    supportFragmentManager?.beginTransaction()?.replace(R.id.content, ScheduledRidesFragment())?.commit()
                }
            }
        })

        viewModel.noCompaniesSnack.observe(this, Observer<Unit> { _ ->
            coordinatorLayout.longSnack(R.string.main_no_companies_error)
        })

        // The retry action calls fetchCompanies again. A new failure raises this event again.
        viewModel.retryFetchCompaniesSnack.observe(this, Observer<Unit> { _ ->
            coordinatorLayout.longSnack(R.string.main_no_connection_error, {
                action(R.string.main_retry) { viewModel.fetchCompanies() }
            })
        })

        // The adapter starts empty and is filled by the companies observer.
        navigationView.getHeaderView(0).findViewById<Spinner>(R.id.companySpinner).adapter = CompanyAdapter(this)
        navigationView.getHeaderView(0).findViewById<Spinner>(R.id.companySpinner).onItemSelectedListener = object : android.widget.AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The selected company's id is forwarded to the view model. The !! throws
                // NullPointerException if the position has no item or the item's id is null.
                viewModel.setSelectedCompanyId((parent?.adapter as CompanyAdapter).getItem(position)?.id!!)
            }

            // With nothing selected, the view model keeps whatever company id it last received.
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        initNavigationDrawer()
    }

    /**
     * Disposes all current requests.
     */
    override fun onDestroy() {
        super.onDestroy()

        disposable.dispose()
    }

    /**
     * Logs the user out and finishes the activity on user logout.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any result of RESULT_LOGOUT triggers logout, whatever the request code.
        if (resultCode == RESULT_LOGOUT) {
            logout()
            finish()
        }
    }

    override fun onBackPressed() {
        // close drawer if open, otherwise close activity
        when {
            // Back closes an open drawer first. Only with the drawer closed does it leave the
            // activity, since content fragments are never added to the back stack.
            drawerLayout.isDrawerOpen(GravityCompat.START) -> drawerLayout.closeDrawer(GravityCompat.START)
            else -> super.onBackPressed()
        }
    }

    override fun onMessageOptionDialogPositiveClick(requestCode: Int?, args: Bundle?) {
        // requestCode is nullable, so a null code never matches and the dialog is simply
        // dismissed.
        if (requestCode == LOGOUT_REQUEST_CODE) {
            logout()
            finish()
        }
    }

    override fun onMessageOptionDialogNegativeClick(requestCode: Int?, args: Bundle?) {
    }

    /**
     * Initializes navigation drawer logic.
     */
    private fun initNavigationDrawer() {
        val drawerToggle = ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.main_drawer_open, R.string.main_drawer_close)
        drawerLayout.addDrawerListener(drawerToggle)

        // syncState aligns the toolbar icon with the drawer's current open or closed state.
        drawerToggle.syncState()

        // Shows the current account's name in the drawer header.
        navigationView.getHeaderView(0).findViewById<TextView>(R.id.userTextView).text = getCurrentAccount().name

        // The drawer closes before any item is handled. Returning true marks the item as selected
        // in the NavigationView. Unknown ids return false and leave the selection unchanged.
        navigationView.setNavigationItemSelectedListener({ menuItem ->
            drawerLayout.closeDrawer(GravityCompat.START)

            when (menuItem.itemId) {
                R.id.allKtasMenuItem -> {
                    setTitle(R.string.main_all_ktas)
                    showFragment(KtaType.ALL)
                    true
                }
                R.id.assignedKtasMenuItem -> {
                    setTitle(R.string.main_assigned_ktas)
                    showFragment(KtaType.ASSIGNED)
                    true
                }
                R.id.bidPlacedKtasMenuItem -> {
                    setTitle(R.string.main_bid_placed_ktas)
                    showFragment(KtaType.BID_PLACED)
                    true
                }
                R.id.completedKtasMenuItem -> {
                    setTitle(R.string.main_completed_ktas)
                    showFragment(KtaType.COMPLETED)
                    true
                }
                R.id.interestingKtasMenuItem -> {
                    setTitle(R.string.main_interesting_ktas)
                    showFragment(KtaType.INTERESTING)
                    true
                }
                // Opens a confirmation dialog instead of logging out directly. The logout happens
                // only through onMessageOptionDialogPositiveClick with LOGOUT_REQUEST_CODE.
                R.id.logoutMenuItem -> {
                    val messageOptionDialogFragment = MessageOptionDialogFragment()
                    messageOptionDialogFragment.requestCode = LOGOUT_REQUEST_CODE
                    messageOptionDialogFragment.titleResId = R.string.dialog_message_logout_title
                    messageOptionDialogFragment.messageResId = R.string.dialog_message_logout_message
                    messageOptionDialogFragment.show(supportFragmentManager, null)
                    true
                }
                R.id.notWonKtasMenuItem -> {
                    setTitle(R.string.main_not_won_ktas)
                    showFragment(KtaType.NOT_WON)
                    true
                }
                // Scheduled rides use their own fragment rather than a KtaType list.
                R.id.scheduledRidesMenuItem -> {
                    setTitle(R.string.main_scheduled_rides)
                    supportFragmentManager?.beginTransaction()?.replace(R.id.content, ScheduledRidesFragment())?.commit()
                    true
                }
                R.id.settingsMenuItem -> {
                    startActivity(Intent(this, SettingsActivity::class.java))
                    true
                }
                else -> {
                    false
                }
            }
        })
    }

    /**
     * Shows a kta fragment depending on the selected KtaType.
     */
    private fun showFragment(ktaType: KtaType) {
        // Replaces whatever is in the content container without a back-stack entry, so the
        // previous list is discarded.
        supportFragmentManager?.beginTransaction()?.replace(R.id.content, KtaListFragment.create(ktaType))?.commit()
    }

    /**
     * Removes the stored account user token and notification token and shows the splash screen.
     */
    private fun logout() {
        // The Firebase lookup completes asynchronously. The account removal and navigation below
        // run immediately, so the token delete request is issued later. Success and failure of
        // that request are both ignored.
        if (existsCurrentAccount()) {
            // delete notification token
            FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener { tokenTask ->
                tokenTask.takeIf { it.isSuccessful }?.result?.token?.apply {
                    deTouroApi.deleteNotificationToken(this)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // nothing to do
                        }, {
                            // nothing to do
                        })
                }
            }
        }

        // empty account
        removeCurrentAccount()

        // Removes every notification this app has posted, so none outlive the session.
        NotificationManagerCompat.from(this).cancelAll()

        // return to splash screen
        val intent = Intent(this, SplashActivity::class.java)
        // CLEAR_TASK with NEW_TASK clears the whole task, leaving the splash screen as the only
        // activity. The callers then finish this activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)

        DeviceUtil.logEvent(this, "Log out Success")
    }

    // Company is shown in a spinner that uses the standard dropdown layout.
    private class CompanyAdapter(context: Context) : ArrayAdapter<Company>(context, R.layout.support_simple_spinner_dropdown_item) {
        override fun getItemId(position: Int): Long {
            // The spinner's item id is the company's serverId, or 0 when no item exists at that
            // position.
            return getItem(position)?.serverId ?: 0
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Replaces the text that ArrayAdapter would take from toString with the company name.
            // The same is done for the dropdown rows below.
            return super.getView(position, convertView, parent).apply {
                (this as TextView).text = getItem(position)?.companyName
            }
        }

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            return super.getDropDownView(position, convertView, parent).apply {
                (this as TextView).text = getItem(position)?.companyName
            }
        }
    }
}
