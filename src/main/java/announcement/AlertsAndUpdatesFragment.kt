/*
 * Shows a two-tab screen of job notifications and announcements, drawn with Compose inside the
 * fragment's view binding. onCreateView fetches the activity-scoped NotificationsViewModel,
 * registers the result launcher, sets the Compose content and asks the view model to load both
 * lists. TabLayout reads the view model's tab state and stacks TabsView over ContentView, and
 * overlays an EJOView when the flow from currentEjoFlow holds a model. The newNotification state
 * is shared: callers set it through setNewNotification, TabsView reads it to draw dots, and
 * runGcdDelay clears the selected tab's part four seconds after its dot shows. Notification taps
 * launch confirmation activities whose results return through handResult to the view model.
 */
package announcement

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import app.ui.BaseFragment
import com.syrivel.courier.prod.SherpaApplication
import com.syrivel.courier.prod.common.NavHostActivity
import com.syrivel.courier.prod.common.CourierBaseActivity
import com.syrivel.courier.prod.common.model.EJOModel
import com.syrivel.courier.prod.Activity.NotificationDeliveryConfirmActivity
import com.syrivel.courier.prod.Activity.NotificationRunConfirmActivity
import com.syrivel.courier.prod.Models.AnnouncementModel
import com.syrivel.courier.prod.Models.NotificationModel
import com.syrivel.courier.prod.delivery.ui.PODActivity
import app.config.AppConstants
import app.config.CourierSession
import app.databinding.AlertsBinding
import findjobs.EJOView
import typography.regularTextStyle
import theme.AppTheme
import theme.newItemDotColor
import theme.notificationBackground
import theme.tabBarBackground
import theme.tabIndicatorColor
import theme.tabTextColor
import app.notifications.NotificationsViewModel
import app.notifications.NotificationsViewModel.Tab

class AlertsAndUpdatesFragment : BaseFragment() {
    private var _binding: AlertsBinding? = null
    /**
     * Obtained with the activity as owner, so every fragment of the same activity that asks for
     * this class gets the same instance.
     */
    private var _viewModel: NotificationsViewModel? = null

    val viewModel: NotificationsViewModel?
        get() = _viewModel

    /**
     * Held in Compose state so TabsView recomposes and redraws its dots whenever the marker
     * changes.
     */
    private var newNotification = mutableStateOf(TabSelection.NONE)

    /**
     * The value is compared with Tab.index, so 0 and 1 light the tab at that position; BOTH lights
     * every tab and NONE lights none unless a tab sits at position 3.
     */
    enum class TabSelection(val value : Int) {
        NOTIFICATION_CENTER(0),
        ANNOUNCEMENTS(1),
        BOTH(2),
        NONE(3)
    }

    /**
     * Lets code outside this fragment mark which tab has new items; the dots change on the next
     * recomposition.
     */
    fun setNewNotification(newNotification : TabSelection) {
        this.newNotification.value = newNotification
    }

    /**
     * Stays null until onCreateView registers it, and the safe calls on it skip any launch before
     * that.
     */
    private var intentLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Values are matched against NotificationModel.action; in this class only NOTIFICATION is
     * checked, in handleItemClick.
     */
    enum class NotificationAction(val value: String) {
        NOTIFICATION("notification"),
        JOB_OFFER("new_job_offer"),
        PRICE_INCREASE("price_increase"),
        OPEN_DELIVERY("open_delivery"),
        OPEN_TRAINING("open_training"),
        CLOSE_TRAINING("close_training"),
        REFRESH_TRAINING("refresh_training"),
        OPEN_RUN("open_run"),
        OPEN_NOTIFICATION_INFO("information"),
        PAY_DELIVERY("pay_delivery"),
        COOLING_OFF_NOTICE("cool_off_notice"),
        START_COOL_OFF("start_cool_off"),
        OTHERS("assign_delivery"),
        ASSIGN_DELIVERY("assign_delivery"),
        UNASSIGN_DELIVERY("unassign_delivery"),
        CANCEL_DELIVERY("cancel_delivery"),
        ASSIGN_RUN("assign_run"),
        UNASSIGN_RUN("unassign_run"),
        CANCEL_RUN("cancel_run"),
        JOB_REMINDER("job_reminder"),
    }


    /**
     * The view model must be set before setupUi and prepareScreen, which reach it through safe
     * calls and would draw and load nothing otherwise; registering the launcher here also keeps it
     * ahead of STARTED, as the activity-result API requires.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = AlertsBinding.inflate(inflater, container, false)
        _viewModel = ViewModelProvider(requireActivity()).get(NotificationsViewModel::class.java)
        setupIntentLaucher()
        setupUi()
        prepareScreen()

        return _binding?.root
    }

    /**
     * Clears the unread flag again and re-navigates to the announcement page as the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        clearAnnouncementNotification()
        super.onDestroy()
    }

    /**
     * Paired with onStop so each startListening call is followed by a stopListening call.
     */
    override fun onStart() {
        super.onStart()
        startListening()
    }

    override fun onStop() {
        super.onStop()
        stopListening()
    }

    /**
     * isButtonLink chooses between opening the announcement's buttonLink outside the app and
     * showing it in a popup dialog.
     */
    private fun handleItemClick(announcement: AnnouncementModel, isButtonLink: Boolean) {
        if (isButtonLink) {
            linkButtonClicked(announcement.buttonLink)
        } else {
            AnnouncementPopupFragment(announcement).show(requireActivity().supportFragmentManager, "")
        }
    }
    /**
     * A null link does nothing; if no installed app handles ACTION_VIEW for the URI, a toast is
     * shown instead of a crash.
     */
    private fun linkButtonClicked(link: String?) {
        link?.let {
            try {
                val i = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                requireActivity().startActivity(i)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(requireActivity(), "Unable to open link in browser", Toast.LENGTH_LONG).show()
            }
        }
    }
    /**
     * Only the "notification" action goes through the launcher, so only those results reach
     * handResult; other items open PODActivity when their handleItemClick flag is set, and do
     * nothing when it is not.
     */
    private fun handleItemClick(notification: NotificationModel) {
        if (notification.action == NotificationAction.NOTIFICATION.value) {
            if (notification.isRun) {
                val i = Intent(requireActivity(), NotificationRunConfirmActivity::class.java)
                i.putExtra("notification", notification)
                intentLauncher?.launch(i)
            } else {
                // Builds the intent from the session's current activity rather than from this
                // fragment's activity.
                val i = Intent(CourierSession.getInstance().currentActivity, NotificationDeliveryConfirmActivity::class.java)
                i.putExtra("notification", notification)
                intentLauncher?.launch(i)
            }
        } else if (notification.handleItemClick) {
            val i = Intent(context, PODActivity::class.java)
            i.putExtra("deliveryId", notification.deliveryId)
            (getContext() as Activity).startActivityForResult(i, AppConstants.REQUEST_POD)
        }
    }
    /**
     * A null intent is ignored, and any type other than "decline" or "keep" leaves the view model
     * untouched.
     */
    private fun handResult(data: Intent?) {
        data?.let {
            val type = it.getStringExtra("type")
            val model = it.getSerializableExtra("model") as? NotificationModel
            val notifications = viewModel?.notifications?.value
            // the last notification with a matching delivery key wins
            var modelToUse = notifications?.findLast { notification -> notification.deliveryKey == model?.deliveryKey  }

            if (type == "decline") {
                _viewModel?.onNotificationOpened(modelToUse)
            } else if (type == "keep") {
                _viewModel?.respondToJobOffer(modelToUse)
            }
        }
    }
    /**
     * Loads both lists, then clears the unread flag and navigates to the announcement page.
     */
    private fun prepareScreen() {
        viewModel?.loadNotificationCenter()
        viewModel?.loadAnnouncements()
        clearAnnouncementNotification()

    }
    private fun setupIntentLaucher() {
        // The callback sets the session's current activity back to this fragment's host before
        // handing the returned data to handResult.
        intentLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            CourierSession.getInstance().currentActivity = activity
            val data = result.data
            handResult(data)
        }
    }
    /**
     * commit() writes synchronously, so the removed UNREAD_NOTIFICATION key is gone before
     * navigateTo runs.
     */
    private fun clearAnnouncementNotification() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(SherpaApplication.getAppContext())
        val editor = prefs.edit()
        editor.remove("UNREAD_NOTIFICATION")
        editor.commit()

        navigateTo(NavHostActivity.PageName.ANNOUNCEMENT)
    }

    // Clears the new-item marker of the selected tab after a short delay.
    private fun runGcdDelay() {
        Handler(Looper.getMainLooper()).postDelayed({
            // The selected tab is read when the delayed block runs, not when it is posted, so
            // switching tabs within four seconds clears the marker of the newly selected tab.
            val selectedTab = viewModel?.tabState?.value
            if (selectedTab == Tab.JOBS) {
                if (newNotification.value.value == Tab.JOBS.index) {
                    newNotification.value = TabSelection.NONE
                } else if (newNotification.value == TabSelection.BOTH) {
                    newNotification.value = TabSelection.ANNOUNCEMENTS
                }
            } else if (selectedTab == Tab.ANNOUNCEMENTS) {
                if (newNotification.value.value == Tab.ANNOUNCEMENTS.index) {
                    newNotification.value = TabSelection.NONE
                } else if (newNotification.value == TabSelection.BOTH) {
                    newNotification.value = TabSelection.NOTIFICATION_CENTER
                }
            }
        }, 4000)
    }

    /**
     * Draws nothing when the view model is null or the tab is neither JOBS nor ANNOUNCEMENTS;
     * observeAsState recomposes this when either LiveData changes.
     */
    @Composable
    private fun ContentView(selectedTab: State<Tab?>) {
        viewModel?.let {

        val notifications by it.notifications.observeAsState()
        val announcements by it.announcements.observeAsState()

        when (selectedTab.value) {
            Tab.JOBS -> {
                notificationCenterScreen(
                    Modifier.background(notificationBackground).fillMaxWidth().fillMaxHeight().padding(top  = 10.dp),
                    notifications = notifications,
                    viewModel = it,
                    clickListener = {
                        handleItemClick(it)
                    }
                )
            }
            Tab.ANNOUNCEMENTS -> {
                AnnouncementScreen(
                    Modifier.fillMaxWidth().fillMaxHeight(),
                    announcements = announcements,
                    viewModel = it,
                    handleOnClick = { announcement, isButtonLink ->
                        handleItemClick(announcement, isButtonLink)
                    }
                )
            }
            else -> {
            }
        }
        }
    }

    /**
     * Each tab's list position serves as both the dot test and the selection test: with
     * ANNOUNCEMENTS (1), only position 1 gets a dot, while BOTH puts a dot on every tab.
     */
    @Composable
    private fun TabsView(selectedTab: State<Tab?>?) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .background(tabBarBackground)
            .padding(top = 10.dp)) {
            viewModel?.tabNames?.forEachIndexed { index , tabItem ->

                val hasnot = newNotification.value.value == index || newNotification.value == TabSelection.BOTH
                val isSelected = selectedTab?.value?.index == (index )

                // Passes the tab's list position to selectTab, which drives tabState and so the
                // selected tab.
                TabItem(modifier = Modifier.wrapContentWidth(),title = tabItem, isSelected = isSelected, clickable = {  val index = index
                    viewModel?.selectTab(index) }, showDot = hasnot)

            }
        }
    }

    private fun onEjoClick(_model : EJOModel) {
        // If the host is not a CourierBaseActivity, the click is dropped.
        val ac = activity as? CourierBaseActivity
        _model.let {
            ac?.onEjoModelSelected(it)
        }
    }

    @Composable
    fun TabLayout(vm : NotificationsViewModel) {
        // The State object itself is passed down, so TabsView and ContentView read its value in
        // their own composition.
        val tab = vm.tabState.observeAsState()
        // When currentEjoFlow returns null, ejo is null and no overlay is drawn.
        val ejo = currentEjoFlow()?.collectAsState()

        Column(modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()

        ) {
            TabsView(selectedTab = tab)
            // Bottom alignment makes the EJOView float over the bottom of the tab content.
            Box(contentAlignment = Alignment.BottomCenter) {
                ContentView(selectedTab = tab)
                ejo?.value?.let { model ->
                    EJOView(Modifier.align(Alignment.BottomCenter), model) {
                        onEjoClick(it)
                    }
                }
            }
        }

    }

    @Composable
    fun TabItem(modifier : Modifier, title : String, isSelected: Boolean, clickable : () -> Unit ,showDot : Boolean ) {
        // The whole column is the click target, so the padding around the title also responds to
        // taps.
        Column(modifier = modifier.clickable { clickable() }.padding(start = 25.dp, top = 15.dp, end = 25.dp, bottom = 2.dp)) {
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = title,
                    color = if (isSelected) Color.Black else tabTextColor,
                    style = regularTextStyle(19),
                )
                // The dot is a 7dp square rounded by a 7dp corner radius, so it renders as a
                // circle.
                if (showDot == true)
                    Box(modifier = Modifier
                        .width(7.dp)
                        .height(7.dp)
                        .background(newItemDotColor, RoundedCornerShape(7.dp)))
            }
            // A selected tab adds a 12dp gap and a 30dp-wide, 4dp-thick indicator bar under its
            // title.
            if (isSelected) {
                Spacer(modifier = modifier.height(12.dp))
                Divider(modifier = Modifier.width(30.dp), color = tabIndicatorColor, thickness = 4.dp)
                if (showDot) {
                    // Runs during composition, so each recomposition of a selected tab that still
                    // shows its dot posts another four-second clear.
                    runGcdDelay()
                }
            }
        }
    }

    private fun setupUi() {
        _binding?.composeView?.apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, so it
            // follows the fragment's view rather than the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    viewModel?.let {
                        TabLayout(it)
                    }
                }
            }
        }
    }
}
