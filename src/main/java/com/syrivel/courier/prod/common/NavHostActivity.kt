/*
 * Hosts the courier app's five bottom-navigation pages and the Compose header above them, and
 * sends push-notification statuses, intents and activity results to the right page. onCreate
 * inflates the binding, then startInit observes the view model, builds the fragments and replays
 * the launch intent. fetchInitialData loads features, starts the 30-second refresh timer, selects
 * Find Jobs and composes the toolbar. The navigation listener sets selectedPageState, pageTitle
 * and currentFragment together, and the header, refresh tasks and result handlers read them.
 * onStop starts a two-hour break timer that tears down refreshes and location tracking, and
 * onResume restores them.
 */
package com.syrivel.courier.prod.common

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.syrivel.courier.prod.SherpaApplication
import app.config.ApiConfig
import app.config.AppConstants
import app.config.CourierSession
import app.courier.home.HomeViewModel
import kotlin.jvm.internal.FunctionAdapter
import org.json.JSONException
import org.json.JSONObject
import popup.CompletionCallback
import app.delivery.util.CourierPrefs
import app.delivery.util.SecurePrefs
import app.task.Task


import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.app.ActivityCompat
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import announcement.AlertsAndUpdatesFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.syrivel.courier.prod.Activity.NotificationPrefActivity
import com.syrivel.courier.prod.BaseObjects.LocationTracker
import app.fragments.AccountFragment
import app.fragments.RouteFragment
import com.syrivel.courier.prod.Models.SBDeliveryModel
import com.syrivel.courier.prod.R
import com.syrivel.courier.prod.common.model.EJOModel
import com.syrivel.courier.prod.delivery.ui.PODActivity
import findjobs.ui.CourierStatus
import findjobs.ui.FindJobsFragment
import myjobs.ui.MyJobsFragment
import app.config.AnalyticsTracker
import app.config.AppSession
import app.config.CourierApiClient
import app.config.DialogHelper
import app.config.FutureWorkManager
import app.config.LocationReporter
import app.config.RealtimeClient
import app.databinding.ActivityBaseNavHostBinding
import dialogs.ContactSupportDialog
import app.util.ErrorReporter
import helpers.EventsNavigator
import app.courier.home.HomeViewModel.NotificationState
import jobs.JobNotice
import modifiers.clickableNoRipple
import status.StatusCardModel
import theme.Accent
import theme.BannerBackground
import theme.EventsBackground
import theme.ToolbarBackground
import typography.boldStyle
import typography.mediumStyle
import typography.regularStyle
import app.training.AnnouncementQueue
import ui.OfferSwitch
import app.training.SnackbarHelper
import app.delivery.util.DeliveryUtils
import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs

/**
 * Extends CourierBaseActivity and overrides its hooks turnExclusiveOffersBackOn, showPromptPickup
 * and the root and anchor views; it also uses that class's runWithCourier, getMainHandler and
 * openEJODetailScreen.
 */
class NavHostActivity : CourierBaseActivity() {

    /**
     * Null until onCreate inflates the layout; every view access goes through ?., so a call made
     * before then does nothing.
     */
    private var binding: ActivityBaseNavHostBinding? = null
    /**
     * Built once in initFragments and given to the bottom navigation; selectPage reaches it
     * indirectly, because setting selectedItemId fires it.
     */
    private var navItemListener: BottomNavigationView.OnNavigationItemSelectedListener? = null
    /**
     * Created in onStop to run BreakTimerTask after two hours in the background; onResume and
     * onDestroy cancel it and set it back to null.
     */
    private var breakTimer: Timer? = null
    /**
     * Drives PeriodicRefreshTask; cleanUp cancels it and sets it to null, and onResume recreates
     * it after a break only when it is null.
     */
    private var refreshTimer: Timer? = null
    /**
     * Non-null while a slot-starting-soon alarm is posted; scheduleSlotAlarm skips scheduling
     * while it is set, and onStop clears it so a later call can schedule again.
     */
    private var slotHandler: Handler? = null
    /**
     * Set by BreakTimerTask when the two-hour break fires, and read once by onResume to restart
     * location sends and the refresh timer.
     */
    private var isBackFromBreak = false
    /**
     * Guards CourierApiClient.start so initAnalytics starts the client at most once per activity
     * instance.
     */
    private var isApiStarted = false
    /**
     * Stays true until two seconds after initAnalytics or startRefreshTimer runs;
     * checkNotificationExpiry compares the stored expiry message only while it is still true.
     */
    private var firstLaunch: Boolean = true
    /**
     * The fragment the navigation listener last placed in fragmentContainer; isPageSelected and
     * the events refresh listener compare against it.
     */
    private var currentFragment: Fragment? = null
    /**
     * Toolbar title, set along with the page. While it is null, HeaderCell shows the Find Jobs
     * text. It is not Compose state, so the header only reads it again when a state it reads
     * changes.
     */
    private var pageTitle: String? = null

    /**
     * Each page fragment is created once in initFragments, and the same instance is swapped in
     * every time its tab is selected.
     */
    private var findJobsFragment: FindJobsFragment? = null
    private var routeFragment: RouteFragment? = null
    private var myJobsFragment: MyJobsFragment? = null
    private var announcementFragment: AlertsAndUpdatesFragment? = null
    private var accountFragment: AccountFragment? = null

    /**
     * Built through AppViewModelFactoryProvider, which gives HomeViewModel.provideFactory the
     * application.
     */
    private val viewModel: HomeViewModel by viewModels(factoryProducer = AppViewModelFactoryProvider)

    /**
     * Checked state of the Find Jobs notify switch. It is filled from the courier's notification
     * preference and from viewModel.switchState.
     */
    private var notifyNewJobsState = mutableStateOf(false)

    /**
     * When false, HeaderCell draws the notify text and switch at half opacity, ignores taps on the
     * text and passes the state to the switch as enabled.
     */
    private var ejoToggleState = mutableStateOf(true)
    /**
     * Shows the events button in the My Jobs header while true.
     */
    private var eventsVisibleState = mutableStateOf(false)
    /**
     * Holds a PageName.pageIndex, not the enum; HeaderCell, the refresh paths and onActivityResult
     * compare it against pageIndex values.
     */
    private var selectedPageState = mutableStateOf(PageName.FIND_JOBS.pageIndex)
    private var ejoBannerState = mutableStateOf(false)

    fun setEjoToggle(value: Boolean) {
        ejoToggleState.value = value
    }

    fun setEventsVisible(value: Boolean) {
        eventsVisibleState.value = value
    }

    /**
     * Passes the choice to the view model; turning offers on also clears the session flag that
     * asks for the turn-back-on banner.
     */
    fun setOffersEnabled(isEnabled: Boolean) {
        viewModel.setNotificationEnabled(isEnabled)
        if (isEnabled) AppSession.sharedInstance().setShowEjoTurnBackOn(false)
    }

    /**
     * Hides the loading indicator before showing the GPS message above the bottom navigation.
     */
    fun showGpsPrompt() {
        DialogHelper.hideLoading()
        SnackbarHelper.INSTANCE.showMessage(
            this,
            "Please enable your GPS location",
            binding?.rootContainer,
            binding?.bottomNavView,
            null,
            null
        )
    }

    fun setToolbarVisible(visible: Boolean) {
        binding?.bottomNavView?.visibility = if (visible) View.GONE else View.VISIBLE
        binding?.toolbarView?.visibility = if (visible) View.GONE else View.VISIBLE
        binding?.containerMargin?.visibility = if (visible) View.GONE else View.VISIBLE
    }

    /**
     * Maps a courier status to the card a page shows in place of its content. APPROVED, BLACKLIST
     * and null give null, meaning no card. For RETAINER the text and action depend on
     * isRetainerCourier: with false the card reads "Jobs will appear in My Jobs once assigned."
     * and offers "Go to My Jobs", which calls selectPage(MY_JOBS); with true the action text is
     * empty.
     */
    fun buildStatusCard(
        status: CourierStatus?,
        isRetainerCourier: Boolean = false
    ): StatusCardModel? {
        // Starts from an empty card (icon 0, empty title, null description) that the matching
        // branch fills in.
        val model = StatusCardModel(0, "", null)

        when (status) {

            CourierStatus.PROFILE_INCOMPLETE -> {
                model.iconRes = R.drawable.ic_profile_incomplete
                model.title = "Your profile is incomplete"
                model.description =
                    "Check your email for more details.\nOnce complete, we'll review and reach out with your approval status ASAP."
            }

            CourierStatus.AWAITING_APPROVAL -> {
                model.iconRes = R.drawable.ic_awaiting_approval
                model.title = "Your profile is awaiting approval"
                model.description =
                    "It's in line with the onboarding team for review \u2013 we'll reach out with your approval status as soon as we can."
            }

            CourierStatus.PENDING_TRAINING -> {
                model.iconRes = R.drawable.ic_pending_training
                model.title = "You've been assigned a training"
                model.description =
                    "To once again view and accept new jobs, please complete the training below.\nCheck your email for more details."
                model.actionText = "Start Training Now"
            }

            CourierStatus.RETAINER -> {
                model.iconRes = R.drawable.ic_retainer
                model.title = ""
                model.description =
                    if (isRetainerCourier) "Jobs will appear here once assigned." else "Jobs will appear in My Jobs once assigned."
                model.actionText = if (!isRetainerCourier) "Go to My Jobs" else ""
                model.onAction = {
                    selectPage(PageName.MY_JOBS)
                }
            }

            CourierStatus.DEFAULT -> {
                model.iconRes = R.drawable.ic_profile_incomplete
                model.title = "Your profile is incomplete"
                model.description =
                    "Please provide the remaining information and/or documentation required to complete your driver profile."
                model.actionText = "Complete my driver profile now"
                // Asks the view model for the onboarding link and opens it with an ACTION_VIEW
                // intent; a null link leaves the screen unchanged.
                model.onAction = {
                    viewModel.fetchLink("onboarding") { link: String? ->
                        if (link != null) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                    }
                }
            }

            CourierStatus.APPROVED, CourierStatus.BLACKLIST, null -> return null
        }

        return model
    }

    /**
     * Shows the notice's message above the bottom navigation, with an UNDO action only when
     * banner.undoable is true; the action runs onUndoClicked. Any exception while showing is
     * reported and not rethrown.
     */
    fun showDeliveryBanner(banner: JobNotice?, onUndoClicked: () -> Unit) {
        try {
            SnackbarHelper.INSTANCE.showMessage(
                this,
                banner?.message,
                binding?.rootContainer,
                binding?.bottomNavView,
                if (banner?.undoable == true) "UNDO" else null
            ) {
                onUndoClicked()
            }
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }
    }

    private fun showActionMessage(message: String?, actionText: String?, onAction: () -> Unit) {
        try {
            // Anchors to the bottom navigation only while it is visible, so the message is never
            // pinned to a hidden view.
            val anchor =
                if (binding?.bottomNavView?.visibility == View.VISIBLE) binding?.bottomNavView else null
            SnackbarHelper.INSTANCE.showMessage(
                this,
                message,
                binding?.rootContainer,
                anchor,
                actionText
            ) {
                onAction()
            }
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }
    }

    /**
     * isUndo drops the bottom-navigation anchor; errors from the snackbar helper are reported, not
     * thrown.
     */
    fun showSnackbar(message: String?, isUndo: Boolean = false) {
        // A null or empty message shows nothing.
        if (message?.isNotEmpty() != true) return
        try {
            SnackbarHelper.INSTANCE.showMessage(
                this,
                message,
                binding?.rootContainer,
                if (isUndo) null else binding?.bottomNavView,
                null,
                null
            )
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }
    }

    /**
     * Setting selectedItemId fires navItemListener, which swaps the fragment, page index and
     * title. This method only adds per-page side effects: Route clears the session's routePending
     * flag, and only Find Jobs turns the exclusive-offer flag on. A null page leaves the tab as it
     * is but still sets the flag to false.
     */
    fun selectPage(pageName: PageName?) {
        var shouldShowOffers = false
        if (pageName != null) {
            // Does nothing until the binding exists.
            binding?.bottomNavView?.let { nav ->
                nav.selectedItemId = when (pageName) {
                    PageName.FIND_JOBS -> {
                        shouldShowOffers = true
                        R.id.findJobs
                    }

                    PageName.ROUTE -> {
                        AppSession.sharedInstance().routePending = false
                        R.id.route
                    }

                    PageName.MY_JOBS -> R.id.myJobs
                    PageName.ANNOUNCEMENT -> R.id.announcement
                    PageName.MY_ACCOUNT -> R.id.account
                }
            }
        }
        viewModel.setExclusiveOffer(shouldShowOffers)
    }

    /**
     * Stops location tracking, the refresh timer and FutureWorkManager's timer, and removes this
     * activity's observers from three view-model streams. BreakTimerTask calls it on a Timer
     * thread, so the observer removal is posted to the UI thread, where LiveData requires it.
     */
    private fun cleanUp() {
        val tracker = LocationTracker.instance
        tracker?.stop(this)
        refreshTimer?.cancel()
        refreshTimer = null
        FutureWorkManager.getInstance().cancelTimer()
        runOnUiThread {
            viewModel.status.removeObservers(this)
            viewModel.alertState.removeObservers(this)
            viewModel.switchState.removeObservers(this)
        }
    }

    /**
     * Composes the header into toolbarView and the turn-back-on banner into its own view; both
     * compositions are disposed when the view tree's lifecycle is destroyed.
     */
    private fun initToolbar() {
        binding?.toolbarView?.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { HeaderCell() }
        }
        binding?.ejoTurnBackOnBannerView?.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The banner content recomposes whenever ejoUpdate or isFindJobsScreen emits.
                val ejoUpdate = viewModel.ejoUpdate.collectAsState()
                val isFindJobsScreen = viewModel.isFindJobsScreen.collectAsState()
                val exclusiveJobOffer =
                    AppSession.sharedInstance().courier?.getNotificationPreferenceModel()?.isExclusiveJobOffer()
                Log.d(
                    "EJOTurnBackOn",
                    "EJOTurnBackOn - Check isFindjobsScreen " + isFindJobsScreen.value + " ejoUpdate " + ejoUpdate.value + " EJO " + exclusiveJobOffer
                )
                // Shows only on Find Jobs with an EJO update pending, and only when the courier's
                // exclusive-job-offer preference is false. A missing preference model is not
                // false, so nothing shows.
                if (isFindJobsScreen.value && ejoUpdate.value) {
                    if (AppSession.sharedInstance().courier?.getNotificationPreferenceModel()
                            ?.isExclusiveJobOffer() == false
                    ) {
                        EJOTurnBackOnBanner()
                        // Clears the session flag while composing, so afterwards
                        // shouldShowEjoTurnBackOn depends only on ejoUpdate.
                        AppSession.sharedInstance().setShowEjoTurnBackOn(false)
                    }
                }
            }
        }
    }

    /**
     * Builds all five page fragments up front, starting on Find Jobs, and installs the listener
     * that switches between them.
     */
    private fun initFragments() {
        findJobsFragment = FindJobsFragment()
        routeFragment = RouteFragment()
        myJobsFragment = MyJobsFragment()
        announcementFragment = AlertsAndUpdatesFragment()
        accountFragment = AccountFragment()
        currentFragment = findJobsFragment
        navItemListener =
            com.google.android.material.bottomnavigation.BottomNavigationView.OnNavigationItemSelectedListener { item: MenuItem ->
                if (currentFragment == null) currentFragment = findJobsFragment
                var shouldShowOffers = false
                when (item.itemId) {
                    R.id.account -> {
                        currentFragment = accountFragment
                        selectedPageState.value = PageName.MY_ACCOUNT.pageIndex
                        pageTitle = getString(R.string.my_account_text)
                    }

                    R.id.announcement -> {
                        currentFragment = announcementFragment
                        selectedPageState.value = PageName.ANNOUNCEMENT.pageIndex
                        pageTitle = getString(R.string.notifications_text)
                    }

                    R.id.findJobs -> {
                        shouldShowOffers = true
                        currentFragment = findJobsFragment
                        selectedPageState.value = PageName.FIND_JOBS.pageIndex
                        pageTitle = getString(R.string.find_jobs_text)
                    }

                    R.id.myJobs -> {
                        currentFragment = myJobsFragment
                        selectedPageState.value = PageName.MY_JOBS.pageIndex
                        pageTitle = getString(R.string.my_jobs_text)
                    }

                    R.id.route -> {
                        currentFragment = routeFragment
                        selectedPageState.value = PageName.ROUTE.pageIndex
                        pageTitle = getString(R.string.route_text)
                    }
                }
                viewModel.setExclusiveOffer(shouldShowOffers)

                // commit throws once the activity state is saved; the catch retries with
                // commitAllowingStateLoss so a tab switch in that window still swaps the fragment.
                try {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.fragmentContainer, currentFragment!!).commit()
                } catch (e2: Exception) {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.fragmentContainer, currentFragment!!)
                        .commitAllowingStateLoss()
                }

                // true = select item
                true
            }

        binding?.bottomNavView?.setOnNavigationItemSelectedListener(navItemListener)
        // Starts the view model before the first data load below.
        viewModel.start()
        AppSession.sharedInstance().let {
            // With no courier in the session yet, fetchInitialData is handed to runWithCourier as
            // a Task instead of running now; otherwise it runs immediately.
            if (AppSession.sharedInstance().courier == null) {
                runWithCourier(object : Task() {
                    override fun run() {
                        fetchInitialData()
                    }
                })
            } else {
                fetchInitialData()
            }
        }
    }

    /**
     * Wires the events-screen refresh, the status snackbar and the notify-switch state, then fills
     * the switch from the stored preference.
     */
    private fun observeViewModel() {
        attachEventsScreen(this)
        // Runs when the back stack empties. It refreshes the view model, re-checks the slot alarm
        // and the switch, then refreshes whichever fragment is current; My Jobs reloads only while
        // it is visible.
        setOnRefreshClickListener(this) {
            Log.d("EventsScreen", "EventsScreen -Refresh")
            viewModel.refresh()
            scheduleSlotAlarm()
            loadNotificationPreference()
            when (val fragment = currentFragment) {
                is RouteFragment -> fragment.refreshEvents()
                is MyJobsFragment -> {
                    if (fragment.isVisible) {
                        Log.d("EventsScreen", "EventsScreen -Refresh My Jobs Visible")
                        (currentFragment as MyJobsFragment).reloadJobs()
                    } else {
                        Log.d("EventsScreen", "EventsScreen -Refresh My Jobs not visible")
                    }
                }

                is FindJobsFragment -> fragment.reapplyFilter()
            }
        }
        // Each non-null status is shown 100 ms later as a typed snackbar whose action calls
        // onEjoToggle with that same status.
        viewModel.status.observe(this) { state ->
            if (state != null) {
                runOnUiThread {
                    getMainHandler().postDelayed({
                        SnackbarHelper.INSTANCE.showWithType(
                            this,
                            binding?.root,
                            state,
                            binding?.bottomNavView
                        ) {
                            onEjoToggle(state)
                        }
                    }, 100)
                }
            }
        }
        // A null value leaves the switch unchanged.
        viewModel.switchState.observe(this) { isChecked ->
            if (isChecked != null) notifyNewJobsState.value = isChecked
        }
        loadNotificationPreference()
    }

    /**
     * A partially-on state re-enables notifications; every other state turns exclusive job offers
     * on.
     */
    private fun onEjoToggle(state: NotificationState) {
        if (state == NotificationState.TURNED_PARTIALLY_ON) viewModel.enableNotifications()
        else viewModel.enableExclusiveJobOffer()
    }

    /**
     * Accent background with 4 dp corners and white bold 15 text; taps run onClick without a
     * ripple.
     */
    @Composable
    private fun EJOBannerButton(modifier: Modifier, text: String, onClick: () -> Unit) {
        Text(
            text = text,
            modifier = modifier
                .background(Accent, RoundedCornerShape(4.dp))
                .padding(top = 10.dp, bottom = 10.dp)
                .clickableNoRipple(MutableInteractionSource()) { onClick() },
            color = Color.White,
            textAlign = TextAlign.Center,
            style = boldStyle(15)
        )
    }

    /**
     * A pointer triangle sits at the right, 100 dp in from the edge, with a card below it holding
     * the title and two equal buttons. "Keep off" and "Turn on" both dismiss the banner through
     * updateOfferState, then call setOffersEnabled with the matching value.
     */
    @Composable
    private fun EJOTurnBackOnBanner() {
        // Swallows clicks so they don't reach the views below the banner
        Box(modifier = Modifier.clickableNoRipple(MutableInteractionSource()) {}) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 25.dp, end = 16.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_triangle),
                    contentDescription = ""
                )
                Spacer(modifier = Modifier.width(100.dp))
            }
            // Padded 9 dp down from the top of the Box, where the triangle row starts.
            Column(
                modifier = Modifier
                    .padding(start = 15.dp, top = 9.dp, end = 15.dp)
                    .background(BannerBackground, RoundedCornerShape(4.dp))
                    .padding(15.dp)
                    .align(Alignment.TopCenter),
                verticalArrangement = Arrangement.spacedBy(15.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.turn_ejo_back_on_title),
                    color = Color.White,
                    lineHeight = 1.5.em,
                    style = mediumStyle(15)
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    EJOBannerButton(
                        Modifier.weight(0.5f),
                        "Keep off"
                    ) {
                        updateOfferState(false) { setOffersEnabled(false) }
                    }
                    EJOBannerButton(
                        Modifier
                            .weight(0.5f)
                            .background(Accent, RoundedCornerShape(4.dp)),
                        "Turn on"
                    ) {
                        updateOfferState(true) { setOffersEnabled(true) }
                    }
                }
            }
        }
    }

    /**
     * Title on the left with 40% of the width, page-specific controls on the right with the rest.
     * It reads selectedPageState and ejoToggleState, so changing either recomposes the header, and
     * pageTitle is read again at that point.
     */
    @Composable
    private fun HeaderCell() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(ToolbarBackground)
                .padding(start = 25.dp, top = 10.dp, end = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = pageTitle ?: getString(R.string.find_jobs_text),
                modifier = Modifier
                    .wrapContentHeight()
                    .weight(0.4f),
                color = Color.White,
                textAlign = TextAlign.Start,
                maxLines = 2,
                style = boldStyle(28)
            )
            Log.d("Features", "Features Toolbar init")
            // Only Find Jobs, My Jobs and Notifications get right-hand controls; Route and My
            // Account show the title alone.
            when (selectedPageState.value) {
                PageName.FIND_JOBS.pageIndex -> {
                    Row(
                        modifier = Modifier
                            .alpha(if (ejoToggleState.value) 1.0f else 0.5f)
                            .weight(0.6f),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(R.string.notify_text),
                            modifier = Modifier
                                .padding(top = 2.dp, bottom = 2.dp)
                                .clickable {
                                    // The preferences screen opens only while the toggle is
                                    // enabled.
                                    if (ejoToggleState.value) {
                                        startActivity(
                                            Intent(this@NavHostActivity, NotificationPrefActivity::class.java)
                                        )
                                    }
                                },
                            color = Color.White,
                            style = regularStyle(17, true)
                        )
                        Spacer(modifier = Modifier.width(14.dp))
                        // A change goes to viewModel.setNotifyNewJobs; enabled follows
                        // ejoToggleState.
                        OfferSwitch(
                            checked = notifyNewJobsState,
                            onCheckedChange = { isChecked -> viewModel.setNotifyNewJobs(isChecked) },
                            enabled = ejoToggleState
                        )
                    }
                }

                PageName.MY_JOBS.pageIndex -> {
                    if (eventsVisibleState.value) {
                        Box(
                            modifier = Modifier
                                .background(EventsBackground, RoundedCornerShape(4.dp))
                                .width(40.dp)
                                .height(40.dp)
                                .clickable { EventsNavigator.openEvents(this@NavHostActivity) }
                        ) {
                            Image(
                                painter = painterResource(R.drawable.ic_star),
                                contentDescription = "Events",
                                modifier = Modifier
                                    .align(Alignment.Center)
                                    .width(20.dp)
                                    .height(20.dp),
                                contentScale = ContentScale.Fit
                            )
                        }
                    }
                }

                PageName.ANNOUNCEMENT.pageIndex -> {
                    Image(
                        painter = painterResource(R.drawable.ic_settings),
                        contentDescription = "Settings",
                        modifier = Modifier.clickable {
                            startActivity(Intent(this@NavHostActivity, NotificationPrefActivity::class.java))
                        }
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Runs once a courier is available. The page is selected before initToolbar, so the header's
     * first composition already has the Find Jobs index and title. checkNotificationExpiry runs
     * within this same call, before the two-second firstLaunch reset that startRefreshTimer posts.
     */
    private fun fetchInitialData() {
        viewModel.loadFeatures()
        clearPendingState()
        startRefreshTimer()
        // A courier with no preference model, or with the flag off, leaves the switch off.
        notifyNewJobsState.value =
            AppSession.sharedInstance()?.courier?.getNotificationPreferenceModel()?.isNotifyNewJobs() == true
        selectPage(PageName.FIND_JOBS)
        initToolbar()
        initAnalytics()
        checkNotificationExpiry()
        scheduleSlotAlarm()
        observeOfferEvents()
    }

    private fun clearPendingState() {}

    /**
     * The Route badge follows the realtime client: routeChanged as the string "true" shows it, any
     * other value clears it, and every routeRefresh emission shows it. Both observers last until
     * releaseWebsocketObserver runs or this lifecycle is destroyed.
     */
    private fun observeOfferEvents() {
        RealtimeClient.getInstance().routeChanged.observe(this) { t ->
            if (t == "true") showPageBadge(PageName.ROUTE)
            else clearPageBadge(PageName.ROUTE)
        }
        RealtimeClient.getInstance().routeRefresh.observe(this) {
            showPageBadge(PageName.ROUTE)
        }
    }

    /**
     * Records whether the device lacks hardware keys, starts the API client once, resets
     * FutureWorkManager's timer after two seconds and registers the stored device token.
     */
    private fun initAnalytics() {
        AppSession.sharedInstance().softNavigation = hasNoHardwareKeys()
        if (!isApiStarted) {
            isApiStarted = true
            CourierApiClient.getInstance().start()
        }
        Handler(Looper.getMainLooper()).postDelayed(
            {
                FutureWorkManager.getInstance().resetTimer()
                firstLaunch = false
            },
            2000
        )

        // Registers only when there is a courier and a non-empty stored token. The courier id is
        // prefixed with "c_", and the callback ignores any error.
        if (AppSession.sharedInstance().courier != null &&
            CourierPrefs.getString(this, AppConstants.DEVICE_TOKEN) != ""
        ) {
            CourierApiClient.getInstance().registerDeviceToken(
                "c_" + AppSession.sharedInstance().courier.getId(),
                CourierPrefs.getString(this, AppConstants.DEVICE_TOKEN)
            ) { error: Throwable? ->
            }
        }
    }

    /**
     * Maps each page to its bottom-navigation menu id for the badge helpers; selectPage uses the
     * same ids.
     */
    private fun pageToMenuId(page: PageName) = when (page) {
        PageName.FIND_JOBS -> R.id.findJobs
        PageName.ROUTE -> R.id.route
        PageName.MY_JOBS -> R.id.myJobs
        PageName.ANNOUNCEMENT -> R.id.announcement
        PageName.MY_ACCOUNT -> R.id.account
    }

    /**
     * Finds the badge image inside the menu item's view. On first use it inflates nav_item_badge
     * into the item, and later calls reuse that ImageView. Returns null when the item is missing
     * or is not a ViewGroup.
     */
    private fun findBadgeView(nav: View, itemId: Int): ImageView? {
        val item = nav.findViewById<View>(itemId) as? ViewGroup ?: return null
        var iv = item.findViewById<ImageView>(R.id.badgeImage)
        if (iv == null) {
            LayoutInflater.from(item.context)
                .inflate(R.layout.nav_item_badge, item, true)
            iv = item.findViewById(R.id.badgeImage)
        }
        return iv
    }

    fun showBadge(nav: BottomNavigationView, itemId: Int, @DrawableRes res: Int) {
        findBadgeView(nav, itemId)?.let {
            it.visibility = View.VISIBLE
            it.setImageResource(res)
        }
    }

    fun hideBadge(nav: BottomNavigationView, itemId: Int) {
        findBadgeView(nav, itemId)?.visibility = View.GONE
    }

    /**
     * Defaults to an orange dot on Notifications. The work is posted to the UI thread, so any
     * thread may call it. For Notifications it also marks the notification-centre tab in that
     * fragment.
     */
    fun showPageBadge(
        pageName: PageName = PageName.ANNOUNCEMENT,
        badgeType: BadgeType = BadgeType.ORANGE_DOT,
    ) {
        runOnUiThread {
            val menuId = pageToMenuId(pageName)
            binding?.bottomNavView?.let { nav ->
                showBadge(nav, menuId, badgeType.icon)
            }
            if (pageName == PageName.ANNOUNCEMENT)
                announcementFragment?.setNewNotification(AlertsAndUpdatesFragment.TabSelection.NOTIFICATION_CENTER)
        }
    }

    private fun hidePageBadgeOnUi(page: PageName) {
        binding?.bottomNavView?.let { nav ->
            hideBadge(nav, pageToMenuId(page))
        }
    }

    /**
     * Posted to the UI thread like showPageBadge, so any thread may call it.
     */
    fun clearPageBadge(pageName: PageName = PageName.ANNOUNCEMENT) {
        runOnUiThread { hidePageBadgeOnUi(pageName) }
    }

    /**
     * Shows a loading indicator, then one second later reloads route deliveries, but only if Route
     * is still the selected page.
     */
    private fun scheduleRefresh() {
        DialogHelper.showLoading("", 10)
        Handler(Looper.getMainLooper()).postDelayed({
            if (selectedPageState.value == PageName.ROUTE.pageIndex) routeFragment?.routeViewModel?.loadDeliveries()
        }, 1000)
    }

    private fun showOfferExpired() {
        showSnackbar(getString(R.string.offer_expired))
    }

    /**
     * Fills the string with "Picked Up" or "Delivered". The VIEW action opens Route, or scrolls
     * the route list to the top when Route is already showing.
     */
    fun markArrivedMessage(isPickedUp: Boolean) {
        val message = String.format(
            getString(R.string.mark_arrived_jobs_before_omw),
            if (isPickedUp) "Picked Up" else "Delivered"
        )
        showUndoSnackbar(message, "VIEW") {
            if (!isPageSelected(PageName.ROUTE)) {
                selectPage(PageName.ROUTE)
            } else {
                routeFragment?.scrollToPosition(0)
            }
        }
    }

    /**
     * selectedPageState stores the pageIndex values 0 to 4, and navigationState maps them back.
     */
    enum class PageName(val pageIndex: Int) {
        FIND_JOBS(0), ROUTE(1), MY_JOBS(2), ANNOUNCEMENT(3), MY_ACCOUNT(4)
    }

    /**
     * Called from PeriodicRefreshTask on a Timer thread, so fragment refreshes go through the
     * session's current activity on its UI thread. Only Find Jobs and Route refresh silently;
     * other pages are left alone.
     */
    private fun refreshCurrentPage() {
        val page = selectedPageState.value
        if (page == PageName.FIND_JOBS.pageIndex) {
            AppSession.sharedInstance().currentActivity.runOnUiThread {
                findJobsFragment?.silentRefresh()
            }
        } else if (page == PageName.ROUTE.pageIndex) {
            AppSession.sharedInstance().currentActivity.runOnUiThread {
                routeFragment?.silentRefresh()
            }
        }
    }

    /**
     * Rebuilds a pending exclusive offer from shared preferences and opens its detail screen only
     * if its expiry is later than now; an expired offer shows nothing. Missing values default to 0
     * stops, offer id -1 and resource id -1.
     */
    private fun showPendingOffer(prefs: SharedPreferences) {
        val expiry = DeliveryUtils.parseIsoDateTime(prefs.getString("offer_expires_at", AppConstants.EMPTY))
        if (expiry.after(Date())) {
            val ejoModel = EJOModel(
                DeliveryUtils.parseIsoDateTime(prefs.getString("offer_expires_at", AppConstants.EMPTY)),
                DeliveryUtils.parseIsoDateTime(prefs.getString("offer_at", AppConstants.EMPTY)),
                prefs.getInt("no_of_stops", 0),
                prefs.getInt("offer_id", -1),
                prefs.getBoolean("price_increase", false)
            ).apply {
                updateIndex(prefs.getInt("offer_resource_id", -1))
                readyAt = DeliveryUtils.parseIsoDateTime(prefs.getString("ready_at", ""))
                setRun(prefs.getBoolean("is_run", false))
            }
            runOnUiThread { showEjoOffer(this, ejoModel) }
        }
    }

    private fun showEjoOffer(ctx: NavHostActivity, ejo: EJOModel) {
        ctx.openEJODetailScreen(ejo)
    }

    /**
     * Works like showPendingOffer but skips the date check; handleOfferExpiry decides instead,
     * from the model's own validity.
     */
    private fun showEjoOfferDirect(prefs: SharedPreferences) {
        val ejo = EJOModel(
            DeliveryUtils.parseIsoDateTime(prefs.getString("offer_expires_at", AppConstants.EMPTY)),
            DeliveryUtils.parseIsoDateTime(prefs.getString("offer_at", AppConstants.EMPTY)),
            prefs.getInt("no_of_stops", 0),
            prefs.getInt("offer_id", -1),
            prefs.getBoolean("price_increase", false)
        ).apply {
            updateIndex(prefs.getInt("offer_resource_id", -1))
            readyAt = DeliveryUtils.parseIsoDateTime(prefs.getString("ready_at", ""))
            setRun(prefs.getBoolean("is_run", false))
        }
        runOnUiThread { handleOfferExpiry(ejo, this, prefs) }
    }


    /**
     * A valid offer opens its detail screen with the stored action. An invalid one shows an expiry
     * message that says "job" or "run" according to isRun.
     */
    private fun handleOfferExpiry(
        ejo: EJOModel,
        ctx: NavHostActivity,
        prefs: SharedPreferences
    ) {
        if (ejo.isValid()) {
            ctx.openEJODetailScreen(ejo, prefs.getString("action", ""))
        } else {
            ctx.showExclusiveOfferMessage(
                if (!ejo.isRun()) "Offer expired - This job is no longer available"
                else "Offer expired - This run is no longer available"
            )
        }
    }

    /**
     * Acts on the status a push notification left in default preferences, then clears it and
     * commits synchronously so the same status is not handled again on the next resume. Both "0"
     * and STATUS_FIND_JOBS open Find Jobs. Refresh statuses wait for a courier and reapply the
     * filter only if Find Jobs is showing.
     */
    private fun handleNotificationStatus() {
        val prefs =
            PreferenceManager.getDefaultSharedPreferences(SherpaApplication.getContext())
        val editor = prefs.edit()
        val status = prefs.getString("statusOfNotification", AppConstants.EMPTY)
        when {
            status == AppConstants.STATUS_EJO_PENDING -> showPendingOffer(prefs)
            status == AppConstants.STATUS_EJO_OPEN -> showEjoOfferDirect(prefs)
            status == AppConstants.STATUS_OFFER_EXPIRED -> showOfferExpired()
            status == "0" -> selectPage(PageName.FIND_JOBS)
            status == AppConstants.STATUS_MY_JOBS -> selectPage(PageName.MY_JOBS)
            status == AppConstants.STATUS_FIND_JOBS -> selectPage(PageName.FIND_JOBS)
            // Redirect to Notification Screen
            status == AppConstants.STATUS_ANNOUNCEMENT -> {
                val bundle = Bundle().apply {
                    putString("notification_centre_open_method", "Push Notification")
                }
                // Records that the notification centre was opened from a push.
                AnalyticsTracker.getInstance().logEvent("notification_centre_open", bundle)
                selectPage(PageName.ANNOUNCEMENT)
            }

            status == AppConstants.STATUS_JOBS_REFRESH || status == AppConstants.STATUS_RUNS_REFRESH || status == AppConstants.STATUS_FILTER_REFRESH -> {
                runWithCourier(object : Task() {
                    override fun run() {
                        if (selectedPageState.value == PageName.FIND_JOBS.pageIndex) findJobsFragment?.reapplyFilter()
                    }
                })
            }
        }
        editor.putString("statusOfNotification", AppConstants.EMPTY)
        editor.commit()
    }

    private fun showRatingDialog() {
        ContactSupportDialog(AppSession.sharedInstance().currentActivity).show()
    }

    /**
     * "action" refreshes My Jobs or Route when one is showing, refresh types reapply the Find Jobs
     * filter, and support opens the contact dialog on the UI thread. Whatever the type, the
     * Notifications badge is then re-synced from the stored unread flag.
     */
    fun handleNotificationType(type: String) {
        when {
            type == "action" -> refreshMyJobsOrRouteIfCurrent()
            type == AppConstants.STATUS_JOBS_REFRESH || type == AppConstants.STATUS_RUNS_REFRESH || type == AppConstants.STATUS_FILTER_REFRESH -> {
                if (selectedPageState.value == PageName.FIND_JOBS.pageIndex) findJobsFragment?.reapplyFilter()
            }

            type == AppConstants.TYPE_SUPPORT -> runOnUiThread {
                showRatingDialog()
            }

            type == AppConstants.TYPE_FIND_JOBS_CHECK -> runOnUiThread {
                checkSelectedPage()
            }
        }
        showAnnouncementBadge()
    }

    private fun checkSelectedPage() {
        if (selectedPageState.value == PageName.FIND_JOBS.pageIndex) {
        }
    }

    /**
     * Reloads only the page in view: My Jobs reloads its jobs and Route reloads its deliveries,
     * while any other page is untouched. The work is posted to the UI thread.
     */
    fun refreshMyJobsOrRouteIfCurrent() {
        if (selectedPageState.value == PageName.MY_JOBS.pageIndex) {
            Log.d("mac", "refreshMyJobsOrRouteIfCurrent - my jobs")
            runOnUiThread { myJobsFragment?.reloadJobs() }
        } else if (selectedPageState.value == PageName.ROUTE.pageIndex) {
            runOnUiThread { routeFragment?.routeViewModel?.loadDeliveries() }
            Log.d("mac", "refreshMyJobsOrRouteIfCurrent - routes")
        }
    }

    /**
     * The flag is the string "YES" or "NO", and a missing flag counts as NO;
     * markAnnouncementUnread and checkNotificationExpiry write it.
     */
    private fun showAnnouncementBadge() {
        val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(SherpaApplication.getContext())
        if (prefs.getString("UNREAD_NOTIFICATION", "NO") == "YES") {
            showPageBadge(PageName.ANNOUNCEMENT, BadgeType.ORANGE_DOT)
        } else {
            clearPageBadge(PageName.ANNOUNCEMENT)
        }
    }

    /**
     * A null order id does nothing. A first-leg id prompts pickup on Route; otherwise the id opens
     * proof of delivery and the page switches to My Jobs. The first-leg path needs an id that
     * parses as an Int.
     */
    private fun navigateToRoute(orderId: String?, isFirstLeg: Boolean) {
        orderId?.let {
            if (isFirstLeg) {
                routeFragment?.setPromptPickup(SBDeliveryModel().apply { setId(it.toInt()) }, false)
                selectPage(PageName.ROUTE)
            } else {
                startActivity(Intent(this, PODActivity::class.java).apply {
                    putExtra("deliveryId", it)
                })
                selectPage(PageName.MY_JOBS)
            }
        }
    }

    /**
     * Compares fragment instances, so the answer reflects the last tab the listener handled, not
     * selectedPageState.
     */
    fun isPageSelected(pageName: PageName): Boolean {
        return when (pageName) {
            PageName.FIND_JOBS -> currentFragment == findJobsFragment
            PageName.ROUTE -> currentFragment == routeFragment
            PageName.MY_JOBS -> currentFragment == myJobsFragment
            PageName.ANNOUNCEMENT -> currentFragment == announcementFragment
            PageName.MY_ACCOUNT -> currentFragment == accountFragment
        }
    }

    private fun loadNotificationPreference() {
        AppSession.sharedInstance().courier?.let {
            notifyNewJobsState.value = it.getNotificationPreferenceModel()?.isNotifyNewJobs() ?: false
        }
    }

    /**
     * While firstLaunch is true, compares the courier's notification expiry message with the one
     * stored last time. A null message clears the unread flag and the badge. A new message, or the
     * same one with the flag still YES, marks Notifications unread. The message is stored for the
     * next comparison, and the account and offers checks always run.
     */
    private fun checkNotificationExpiry() {
        if (firstLaunch && AppSession.sharedInstance().courier != null) {
            val message = AppSession.sharedInstance().courier.getNotificationExpireTime()
            val prefs = PreferenceManager.getDefaultSharedPreferences(SherpaApplication.getContext())
            val previousMessage = prefs.getString("NotificationExpireTime", null)
            val editor = prefs.edit()
            if (message == null) {
                editor.putString("UNREAD_NOTIFICATION", "NO")
                clearPageBadge()
            } else if (message != previousMessage) {
                markAnnouncementUnread()
            } else if (prefs.getString("UNREAD_NOTIFICATION", "NO") == "YES") {
                markAnnouncementUnread()
            }
            editor.putString("NotificationExpireTime", message)
            editor.commit()
        }
        checkAccountStatus()
        checkOffersDisabled()
    }

    /**
     * Acts only when the courier has a preference model. If exclusive offers were last turned off
     * by a name containing the marker text and offers_disabled is not set, notifications are
     * turned back on. Any other source resets offers_disabled to false.
     */
    private fun checkOffersDisabled() {
        AppSession.sharedInstance().courier?.let { courierModel ->
            if (courierModel.getNotificationPreferenceModel() != null) {
                val who =
                    courierModel.getNotificationPreferenceModel().getEjoLastTurnedOffBy()
                if (who != null && who.contains("squirrel", ignoreCase = true)) {
                    if (!SecurePrefs.getBoolean("offers_disabled")) {
                        viewModel.setNotificationEnabled(true)
                    }
                } else {
                    SecurePrefs.putBoolean(
                        this,
                        "offers_disabled",
                        false
                    )
                }
            }
        }
    }

    /**
     * Shows at most one account badge: a required RSAT wins over incomplete registration, and with
     * neither the badge is cleared.
     */
    private fun checkAccountStatus() {
        if (AppSession.sharedInstance().courier != null) {
            if (AppSession.sharedInstance().courier?.getValidRsatRequired() == true) showPageBadge(PageName.MY_ACCOUNT, badgeType = BadgeType.RSAT_REQUIRED)
            else if (AppSession.sharedInstance().courier?.getIncompletedRego() == true) showPageBadge(PageName.MY_ACCOUNT, badgeType = BadgeType.REGO_WARNING)
            else clearPageBadge(PageName.MY_ACCOUNT)
        }
    }

    /**
     * Writes the unread flag synchronously before showing the orange dot, so later calls to
     * showAnnouncementBadge agree with it.
     */
    fun markAnnouncementUnread() {
        val editor = PreferenceManager.getDefaultSharedPreferences(SherpaApplication.getContext()).edit()
        editor.putString("UNREAD_NOTIFICATION", "YES")
        editor.commit()
        showPageBadge(PageName.ANNOUNCEMENT, BadgeType.ORANGE_DOT)
    }

    /**
     * Runs only while the one_time_announcement flag is set. A non-empty list clears the flag,
     * shows the announcements in order and then Find Jobs' next popup. An empty list goes straight
     * to that popup, and a null value is ignored. Without the flag, the next popup shows at once.
     */
    fun showOneTimeAnnouncement() {
        if (CourierPrefs.getBoolean(this, "one_time_announcement")) {
            viewModel.announcements.observe(this) { list ->
                if (list != null) {
                    if (list.isNotEmpty()) {
                        CourierPrefs.putBoolean(this, "one_time_announcement", false)
                        AnnouncementQueue(ArrayList(list)) { findJobsFragment?.showNextPopup() }.show()
                    } else {
                        Log.d("OneTimePopup", "OneTimePopup Activity Announcement empty")
                        findJobsFragment?.showNextPopup()
                    }
                }
            }
            // Triggers the load whose result the observer above handles.
            viewModel.loadAnnouncements()
        } else {
            Log.d("OneTimePopup", "OneTimePopup Activity Announcement null")
            findJobsFragment?.showNextPopup()
        }
    }

    /**
     * Clears the local exclusive-offer flag, re-enables notifications and hides the banner for
     * this session.
     */
    override fun turnExclusiveOffersBackOn() {
        Log.d("EJOTurnBackOn", "EJOTurnBackOn - Setting false")
        AppSession.sharedInstance().courier?.getNotificationPreferenceModel()?.setIsExclusiveJobOffer(false)
        // Turn Notification On
        viewModel.setNotificationEnabled(true)
        AppSession.sharedInstance().setShowEjoTurnBackOn(false)
    }

    /**
     * Picks the message by whether the session holds more than one job. The VIEW action passes the
     * same answer to navigateToRoute, which opens Route for several jobs and the proof-of-delivery
     * screen otherwise.
     */
    override fun showPromptPickup(deliveryId: String?) {
        val isRoute = hasMultiplePickups(deliveryId)
        val message = if (isRoute) getString(R.string.prompt_jobs_pick_up_message)
        else getString(R.string.prompt_job_pick_up_message)
        val actionText = getString(R.string.view_all_cap)
        showActionMessage(message, actionText) {
            navigateToRoute(deliveryId, isRoute)
        }
    }

    /**
     * True when the view model has an EJO update or the session still asks for the banner; a null
     * ejoUpdate counts as false.
     */
    fun shouldShowEjoTurnBackOn(): Boolean {
        val ejoUpdate = viewModel.ejoUpdate.value == true
        return ejoUpdate || AppSession.sharedInstance().isShowEjoTurnBackOn()
    }

    fun openAnnouncements() {
        selectPage(PageName.ANNOUNCEMENT)
    }

    /**
     * The view argument is not read; the event is logged with an empty bundle before switching to
     * Route.
     */
    fun goRoutePage(view: View?) {
        val bundle = Bundle()
        AnalyticsTracker.getInstance().logEvent("route_optimised_banner_click", bundle)
        selectPage(PageName.ROUTE)
    }

    /**
     * The view argument is not read; the bell source is logged before Notifications opens.
     */
    fun openNotification(view: View?) {
        val bundle = Bundle()
        bundle.putString("notification_centre_open_method", "App Notification Bell")
        AnalyticsTracker.getInstance().logEvent("notification_centre_open", bundle)
        selectPage(PageName.ANNOUNCEMENT)
    }

    override fun getContentRootView(): View? {
        return binding?.root
    }

    override fun isToolbarEnabled(): Boolean {
        return false
    }

    override fun getBottomAnchorView(): View? {
        return binding?.bottomNavView
    }

    fun getViewModelOf(): HomeViewModel? = viewModel

    fun navigateTo(pageName: PageName) {
        selectPage(pageName)
    }

    /** The status card a page shows for the courier's status (null when there is none). */
    fun warningFor(status: CourierStatus?, isRetainerCourier: Boolean): StatusCardModel? =
        buildStatusCard(status, isRetainerCourier)

    fun showAlert(message: String?) {
        showSnackbar(message)
    }

    /** A screen over the tabs reports what it did (e.g. the trip detail's unassign) as it closes. */
    fun showNotification(message: String?) {
        showSnackbar(message)
    }

    fun getFindJobsFragment(): FindJobsFragment? = findJobsFragment

    fun getSnackbarAnchor(): View? = binding?.bottomNavView

    fun getDefaultView(): View? = binding?.root

    /**
     * The status card Find Jobs shows in place of its list, or null when the courier can see jobs.
     */
    fun hasActiveOffer(status: CourierStatus?): StatusCardModel? = buildStatusCard(status)

    /**
     * True when either the GPS or the network provider is on; false when the location service is
     * unavailable.
     */
    fun isLocationServiceEnabled(): Boolean {
        val manager = getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    fun requestLocationPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"),
            1001 // request code; the result needs no handling here, onResume re-reads the permission
        )
    }

    /**
     * An index that matches no page falls back to Find Jobs.
     */
    fun navigationState(): PageName =
        PageName.values().firstOrNull { it.pageIndex == selectedPageState.value } ?: PageName.FIND_JOBS

    /**
     * Brings the toolbar back in line with the page that is showing (a page resumed after a child
     * screen): the title, the page index and the exclusive-offer flag, which only Find Jobs sets.
     */
    fun refreshNavigation(pageName: PageName) {
        // pageTitle is a plain field, so the header shows it once this index change recomposes the
        // header. If the page is already selected, the index does not change and the new title may
        // not be redrawn.
        selectedPageState.value = pageName.pageIndex
        pageTitle = getString(
            when (pageName) {
                PageName.FIND_JOBS -> R.string.find_jobs_text
                PageName.ROUTE -> R.string.route_text
                PageName.MY_JOBS -> R.string.my_jobs_text
                PageName.ANNOUNCEMENT -> R.string.notifications_text
                PageName.MY_ACCOUNT -> R.string.my_account_text
            }
        )
        viewModel.setExclusiveOffer(pageName == PageName.FIND_JOBS)
    }

    fun showUndoSnackbar(message: String?, actionText: String?, onAction: () -> Unit) {
        showActionMessage(message, actionText, onAction)
    }

    /**
     * Answer from the "turn exclusive offers back on" banner: the banner is dismissed for this
     * session, "Turn on" also switches exclusive job offers on for the courier, then onDone runs.
     */
    private fun updateOfferState(enabled: Boolean, onDone: () -> Unit) {
        viewModel.setEjoUpdate(false)
        AppSession.sharedInstance().setShowEjoTurnBackOn(false)
        if (enabled) viewModel.enableExclusiveJobOffer()
        onDone()
    }

    /**
     * True when the courier's route holds more than one job, so a pickup prompt opens the route
     * rather than the single delivery.
     */
    private fun hasMultiplePickups(deliveryId: String?): Boolean {
        // A null job list counts as a single pickup.
        val jobs = AppSession.sharedInstance().getJobs() ?: return false
        return jobs.size > 1
    }

    /** Run when the events screen is closed, to refresh the page beneath it. */
    private var refreshClickListener: (() -> Unit)? = null

    /**
     * The events screen is opened on the back stack (EventsNavigator); popping it back to the page
     * runs the refresh listener.
     */
    private fun attachEventsScreen(activity: NavHostActivity) {
        activity.supportFragmentManager.addOnBackStackChangedListener {
            // Fires on any back-stack change that leaves it empty, whichever entry was popped.
            if (activity.supportFragmentManager.backStackEntryCount == 0) activity.refreshClickListener?.invoke()
        }
    }

    private fun setOnRefreshClickListener(activity: NavHostActivity, listener: () -> Unit) {
        activity.refreshClickListener = listener
    }

    /**
     * Removes the realtime observers that observeOfferEvents registered.
     */
    private fun releaseWebsocketObserver() {
        RealtimeClient.getInstance().routeChanged.removeObservers(this)
        RealtimeClient.getInstance().routeRefresh.removeObservers(this)
    }

    /**
     * Cancels any previous timer before replacing it, so this call leaves a single schedule: the
     * first run after 10 s, then every 30 s (30 * 1000 = 30000 ms). It also posts the same
     * two-second FutureWorkManager reset and firstLaunch clear as initAnalytics.
     */
    private fun startRefreshTimer() {
        refreshTimer?.cancel()
        refreshTimer = Timer()
        Handler(Looper.getMainLooper()).postDelayed({
            FutureWorkManager.getInstance().resetTimer()
            firstLaunch = false
        }, 2000)
        refreshTimer?.schedule(PeriodicRefreshTask(), 10000, 30 * 1000.toLong())
    }

    /**
     * For a slot starting later today, shows the slot-starting-soon message five minutes before
     * the start and clears it at the start. Example: with the slot at 10:00 and now 9:50, the show
     * delay is 5 min and the end delay 10 min. At 9:57 the message shows after 100 ms if none is
     * set, otherwise after the 2 min gap back to 9:55. Nothing is scheduled while slotHandler is
     * set.
     */
    private fun scheduleSlotAlarm() {
        AppSession.sharedInstance().courier?.let { courier ->
            if (DeliveryUtils.isToday(courier.getNextSlotStartTime()) && slotHandler == null) {
                val now = Calendar.getInstance()
                val t = Calendar.getInstance().apply {
                    time = courier.getNextSlotStartTime()
                    add(Calendar.MINUTE, -5)
                }
                // Returns when the start time is now or past, so no message is scheduled for a
                // slot already under way.
                if (!now.time.before(courier.getNextSlotStartTime())) return
                val delay = when {
                    now.time.after(t.time) ->
                        if (viewModel.slotMessage.value == null) 100L
                        else abs(t.timeInMillis - now.timeInMillis)

                    else -> abs(t.timeInMillis - now.timeInMillis)
                }
                slotHandler = Handler(Looper.getMainLooper())
                slotHandler?.postDelayed({
                    viewModel.showSlotStartingSoon()
                }, delay)
                val endDelay = abs(courier.getNextSlotStartTime().time - now.timeInMillis)
                slotHandler?.postDelayed({
                    viewModel.clearSlotStartingSoon()
                }, endDelay)
            }
        }
    }

    /**
     * A goToRoute extra flags prompt pickup in the session, asks Route to prompt for the delivery
     * id (-1 when the extra is missing) and opens Route. startInit replays the launch intent here
     * after initFragments, so routeFragment already exists.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val extras = intent.extras
        if (extras?.getBoolean("goToRoute") == true) {
            Log.d("Prompt pickup", "Prompt pickup intent - Came to NavHostActivity - Go to route ")
            AppSession.sharedInstance().setPromptPickup(true)
            val delivery = SBDeliveryModel()
            val str = intent.extras?.getString("deliveryId")
            delivery.setId(if (str != null) str.toInt() else -1)
            routeFragment?.setPromptPickup(delivery, false)
            selectPage(PageName.ROUTE)
        } else {
            Log.d("Prompt pickup", "Prompt pickup intent - Not Go to route from NavHostActivity")
        }
    }

    /**
     * ctx is not read. This runs from a handler posted in onActivityResult and reloads only when
     * Route is selected.
     */
    private fun refreshRouteIfSelectedDelayed(ctx: Context) {
        if (selectedPageState.value == PageName.ROUTE.pageIndex) {
            routeFragment?.routeViewModel?.loadDeliveries()
        }
    }

    /**
     * ctx is not read. This always reloads route deliveries, whatever page is selected.
     */
    private fun refreshRouteDelayed(ctx: Context) {
        routeFragment?.routeViewModel?.loadDeliveries()
    }

    /**
     * Result codes are checked before request codes, so RESULT_OPEN_ROUTE and RESULT_REFRESH win
     * whichever activity returned. RESULT_OPEN_ROUTE opens Route and hands it the returned
     * delivery, which is null when the extra is not an SBDeliveryModel, together with the
     * markRunArrived flag. Route and delivery results reload 200 ms later. My Jobs results
     * refresh, show a returned message, or replace an updated delivery in Route.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        val handler = Handler(Looper.getMainLooper())
        var delivery: SBDeliveryModel? = null
        if (resultCode == AppConstants.RESULT_OPEN_ROUTE) {
            val d = data?.getSerializableExtra("delivery")

            if (d is SBDeliveryModel) delivery = d
            selectPage(PageName.ROUTE)

            routeFragment?.setPromptPickup(delivery, data?.getBooleanExtra("markRunArrived", false) ?: false)
            return
        } else if (resultCode == AppConstants.RESULT_REFRESH) {
            scheduleRefresh()
            return
        } else if (requestCode == AppConstants.REQUEST_ROUTE) {
            // Also reloads when the session's refreshRoute flag is set. The flag is cleared before
            // the delayed reload, which is skipped unless Route is selected.
            if (resultCode == AppConstants.RESULT_UPDATED ||
                (AppSession.sharedInstance().refreshRoute)
            ) {
                AppSession.sharedInstance().refreshRoute = false
                handler.postDelayed({
                    refreshRouteIfSelectedDelayed(this)
                }, 200)
            }
        } else if (requestCode == AppConstants.REQUEST_DELIVERY) {
            if (resultCode == AppConstants.RESULT_CHANGED)
                handler.postDelayed({
                    refreshRouteDelayed(this)
                }, 200)
        } else if (requestCode == AppConstants.REQUEST_MY_JOBS) {
            // When the session asks for a My Jobs refresh, only the refresh runs and the result
            // code is not examined.
            val refreshMyjobs = AppSession.sharedInstance().isRefreshMyJobsScreen
            // Refresh Count only
            if (refreshMyjobs)
                scheduleRefresh()
            else {
                if (resultCode == RESULT_OK) {
                    val bundle = data?.extras
                    val message = bundle?.getString("ShowMessage")
                    if (message?.isNotEmpty() == true) {
                        showSnackbar(message)
                    }
                    scheduleRefresh()
                } else if (resultCode == AppConstants.RESULT_CHANGED) {
                    scheduleRefresh()
                } else if (resultCode == AppConstants.RESULT_UPDATED) {
                    // An updated delivery is swapped into Route only while Route is the selected
                    // page; on any other page nothing happens.
                    delivery = data?.getSerializableExtra("delivery") as SBDeliveryModel?
                    if (delivery != null && (selectedPageState.value != PageName.MY_JOBS.pageIndex)) {
                        if (selectedPageState.value == PageName.ROUTE.pageIndex) {
                            routeFragment?.replaceDelivery(delivery)
                        }
                    }
                }
            }
        }
    }

    /**
     * The binding must exist before startInit, because the listener, the toolbar and the snackbars
     * all reach views through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflate = ActivityBaseNavHostBinding.inflate(LayoutInflater.from(this))
        binding = inflate
        setContentView(inflate.root)
        initBaseViews()
        startInit()
    }

    /**
     * Starts the shared location tracker if none exists, and restarts it when one exists but the
     * session still has no last location.
     */
    override fun onStart() {
        super.onStart()
        val tracker = LocationTracker.instance
        if (tracker == null) {
            LocationTracker.start(applicationContext)
        } else {
            if (AppSession.sharedInstance().lastLocation == null) {
                val tracker1 = LocationTracker.instance
                tracker1?.stop(this)
                LocationTracker.start(applicationContext)
            }
        }
    }

    /**
     * Stops the timers, location tracking and observers before super.onDestroy. The break timer is
     * cancelled too, so its task no longer runs after this.
     */
    override fun onDestroy() {
        cleanUp()
        releaseWebsocketObserver()
        breakTimer?.cancel()
        breakTimer = null
        super.onDestroy()
    }

    /**
     * Registers this activity as the session's current activity first, because PeriodicRefreshTask
     * and the prefs helpers read it. Observers are set up before initFragments, which may run
     * fetchInitialData straight away. The launch intent is replayed last, so routeFragment exists
     * by then.
     */
    private fun startInit() {
        AppSession.sharedInstance().currentActivity = this
        observeViewModel()
        initFragments()
        if (getIntent() != null) {
            onNewIntent(getIntent())
        }
    }

    /**
     * Leaving the foreground starts a two-hour timer (2 * 60 * 60 * 1000 = 7,200,000 ms). If
     * onResume does not cancel it first, BreakTimerTask shuts the refreshes down. slotHandler is
     * cleared so the next scheduleSlotAlarm can post again.
     */
    override fun onStop() {
        breakTimer?.cancel()
        breakTimer = Timer()
        breakTimer?.schedule(BreakTimerTask(), 2 * 60 * 60 * 1000.toLong()) // 2 hours

        slotHandler = null
        super.onStop()
    }

    /**
     * Cancels the break timer. If the break already ran, this sends a location, stores the current
     * time under break_timer and restarts the refresh timer that cleanUp set to null. Any pending
     * notification status is handled on every resume.
     */
    override fun onResume() {
        super.onResume()
        breakTimer?.cancel()
        breakTimer = null
        if (isBackFromBreak) {
            val locationReportManager = LocationReporter.getInstance()
            locationReportManager.sendLocation()
            CourierPrefs.putDate(AppSession.sharedInstance().currentActivity, "break_timer", Date())
            if (refreshTimer == null) {
                refreshTimer = Timer()
                refreshTimer?.schedule(PeriodicRefreshTask(), 10000, 30 * 1000.toLong())
            }
        }
        isBackFromBreak = false
        Log.d("mac", "App in foreground B")
        handleNotificationStatus()
    }

    /**
     * Background location is a separate permission only from API 29, so below that it counts as
     * granted.
     */
    fun hasBackgroundLocation(): Boolean {
        return if (Build.VERSION.SDK_INT < 29) true else ContextCompat.checkSelfPermission(
            this,
            "android.permission.ACCESS_BACKGROUND_LOCATION"
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Either fine or coarse location is enough.
     */
    fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            "android.permission.ACCESS_FINE_LOCATION"
        ) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(
            this,
            "android.permission.ACCESS_COARSE_LOCATION"
        ) == PackageManager.PERMISSION_GRANTED
    }

    // True when the device lacks a hardware back or home key
    fun hasNoHardwareKeys(): Boolean {
        val hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
        val hasHomeKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME)
        // Missing either key counts; initAnalytics stores the result in AppSession.softNavigation.
        return !hasBackKey || !hasHomeKey
    }

    /**
     * Runs on the Timer's own thread after the two-hour break. cleanUp stops the refresh timer and
     * posts the observer removal to the UI thread; the break_timer entry is removed and the
     * realtime connection is closed. isBackFromBreak tells the next onResume to restore them.
     */
    inner class BreakTimerTask : TimerTask() {
        override fun run() {
            cleanUp()
            CourierPrefs.remove(AppSession.sharedInstance().currentActivity, "break_timer")
            val websocketProvider = RealtimeClient.getInstance()
            websocketProvider.disconnect()
            breakTimer?.cancel()
            breakTimer = null
            isBackFromBreak = true
        }
    }

    /**
     * Runs on the Timer's thread every 30 s. Nothing happens until a location is known; after
     * that, each tick sends the location. The current page refreshes only while the app is not in
     * the background and the session's current activity is a NavHostActivity.
     */
    inner class PeriodicRefreshTask : TimerTask() {
        override fun run() {
            if (AppSession.sharedInstance().lastLocation != null) {
                val sherpaApplication = SherpaApplication.getContext() as? SherpaApplication
                if (sherpaApplication != null && !sherpaApplication.isInBackground &&
                    AppSession.sharedInstance()?.currentActivity is NavHostActivity
                ) {
                    refreshCurrentPage()
                }
                LocationReporter.getInstance().sendLocation()
            }
        }
    }

    /**
     * COLORS FOR BADGE
     */
    enum class BadgeType(@param:DrawableRes val icon: Int) {
        /**
         * Each badge type names the drawable set into the nav item's badge ImageView; ORANGE_DOT
         * is showPageBadge's default.
         */
        ORANGE_DOT(R.drawable.drawable_dot),
        RSAT_REQUIRED(R.drawable.ic_training_bubble),
        REGO_WARNING(R.drawable.ic_alert_bubble)
    }


    /**
     * Supplies the activity's own ViewModelStore as a function object.
     */
    class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
        override fun invoke() = activity.viewModelStore
    }

    /**
     * Supplies the activity's default ViewModel factory as a function object.
     */
    class ViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
        override fun invoke() = activity.defaultViewModelProviderFactory
    }

    /**
     * Supplies creation extras for a ViewModel lookup as a function object.
     */
    class ViewModelCreationExtrasProvider(
        private val extrasProducer: (() -> CreationExtras)?,
        private val activity: ComponentActivity
    ) : () -> CreationExtras {
        // Falls back to the activity's default extras when no producer is given or it yields nothing
        override fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }

    /**
     * Factory source for the viewModel delegate; it reads SherpaApplication.myApplication each
     * time it is invoked.
     */
    private object AppViewModelFactoryProvider : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory = 
            HomeViewModel.provideFactory(SherpaApplication.myApplication)
    }

    /**
     * Opens the onboarding URL for a token on the UI thread; a null token does nothing.
     */
    private class OnboardingLinkOpener(private val activity: NavHostActivity) : (String?) -> Unit {

        override fun invoke(token: String?) {
            token?.let {
                activity.runOnUiThread { openOnboardingLink(activity, it) }
            }
        }

        companion object {
            private fun openOnboardingLink(activity: NavHostActivity, token: String) {
                try {
                    // Skips an activity that is finishing. The token and post_action=onboarding
                    // are appended to oneTimeAuthUrl as given, and any failure to start the view
                    // intent shows a short toast instead.
                    if (!activity.isFinishing) {
                        val onboardingUrl =
                            "${ApiConfig.getInstance().oneTimeAuthUrl}token=${token}&post_action=onboarding"

                        activity.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(onboardingUrl)
                            )
                        )
                    }
                } catch (e: Exception) {
                    Toast.makeText(
                        activity,
                        "Unable to open link. Please try again later",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * A () -> Unit that does nothing.
     */
    private object NoOpAction : () -> Unit {
        override fun invoke() = Unit
    }

    /**
     * Stores offers_disabled as true, which stops checkOffersDisabled from turning notifications
     * back on, then turns notifications off through the view model.
     */
    private class DisableOffersAction(private val activity: NavHostActivity) : () -> Unit {
        override fun invoke() {

            SecurePrefs.putBoolean(activity, "offers_disabled", true)


            activity.getViewModelOf()?.setNotificationEnabled(false)
        }
    }

    /**
     * Takes the same two steps as DisableOffersAction.
     */
    private class DisableOffersFromFlowAction(private val activity: NavHostActivity) : () -> Unit {
        override fun invoke() {

            SecurePrefs.putBoolean(activity, "offers_disabled", true)


            activity.getViewModelOf()?.setNotificationEnabled(false)
        }
    }

    /**
     * On completion, asks Find Jobs to show its one-time popups; nothing happens while that
     * fragment is null.
     */
    class OneTimePopupCallback(private val activity: NavHostActivity) : CompletionCallback {
        override fun onComplete() {
            Log.d("OneTimePopup","OneTimePopup Activity Announcement complete")

            activity.getFindJobsFragment()?.showOneTimePopups()
        }
    }

    /**
     * Reads its tag as a JSONObject. Without an endpoint key nothing is written, and a JSON error
     * is printed rather than thrown.
     */
    class EndpointRequestTask : Task() {
        // Stores the endpoint returned in the response, if present
        override fun run() {
            tag?.let {
                val json = it as JSONObject
                if (json.has("endpoint")) {
                    try {
                        CourierPrefs.putString(
                            CourierSession.getInstance().currentActivity, AppConstants.endpointKey,
                            json.getString("endpoint")
                        )
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    // Observer that compares equal to any other observer wrapping the same function
    private class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
        override fun onChanged(value: Any?) {
            function.invoke(value)
        }

        override fun getFunctionDelegate(): Function<*> = function

        override fun equals(other: Any?): Boolean = other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()

        /**
         * Hashes the same delegate that equals compares, so equal wrappers also hash alike.
         */
        override fun hashCode() = getFunctionDelegate().hashCode()
    }

    /**
     * Forwards invoke to the wrapped action.
     */
    private class InvokeWrapper(private val action: () -> Unit) : () -> Unit {
        override fun invoke() {
            action.invoke()
        }
    }
}
