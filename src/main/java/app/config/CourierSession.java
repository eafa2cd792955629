/*
 * Holds process-wide state for the logged-in courier in one lazily created object: identity and
 * tokens, the current activity, location fixes, loaded route deliveries, job lists and many screen
 * flags. Callers reach it through getInstance() or sharedInstance() and either read and write the
 * public fields directly or use the plain getters and setters, which only read or assign a field.
 * The constructor reads the app version and context from SherpaApplication, so the application
 * context must exist before the first getInstance() call. RealtimeClient reads courier,
 * currentActivity and location from this object and writes pendingFlag.
 */
package app.config;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;

import androidx.lifecycle.MutableLiveData;

import app.fragments.RouteFragment;

import com.syrivel.courier.prod.Models.RouteGroupModel;
import com.syrivel.courier.prod.Models.SBCourierModel;
import com.syrivel.courier.prod.Models.SBDeliveryModel;
import com.syrivel.courier.prod.SherpaApplication;
import com.syrivel.courier.prod.account.data.PrefWeekHoursResponse;

import java.util.ArrayList;
import java.util.List;

public class CourierSession {
    public boolean debugMode;
    /**
     * Raw list with no element type, touched here only by setCachedItems and getCachedItems; it is
     * null until set.
     */
    private ArrayList cachedItems;
    public SBCourierModel courier;
    public Activity currentActivity;
    public String token;
    public String deviceId;
    public String sessionKey;
    public Bitmap avatar;
    public ArrayList<SBDeliveryModel> listItems;
    public PrefWeekHoursResponse weekHours;

    public boolean locationShared;

    public Location location;

    /**
     * The single shared object created by getInstance(); being public, any code that assigns it
     * replaces the session every caller sees.
     */
    public static CourierSession instance;

    public boolean initialized = false;
    private boolean locationReady;
    private boolean ready;

    /**
     * These three start at -1 to mark them as not yet set; nothing in this class changes them.
     */
    public int lastStatus = -1;
    public int lastCode = -1;
    public int lastId = -1;
    public ArrayList pendingIds = new ArrayList();
    /**
     * Stays -1 until setPendingCount is called, so a caller can tell an unset count from a real
     * zero.
     */
    private int pendingCount = -1;
    private List jobs;
    private boolean active;

    public String appVersion = "";

    private RouteGroupModel routeGroup;
    private String routeKey;
    public RouteFragment dataSource;
    public Boolean pendingFlag = false;
    public Boolean syncFlag = false;
    /**
     * Starts holding false; getLocationReady() returns this same object cast to a Boolean
     * LiveData.
     */
    public MutableLiveData stateLiveData = new MutableLiveData(false);
    public ArrayList history = new ArrayList();
    private Boolean pickupFlag = false;
    public boolean online = false;
    private boolean locked = false;
    private boolean sideMenuOpen = false;
    /**
     * Raised by incrementAttempts(); no method here lowers it.
     */
    private int attempts = 0;

    public Boolean offlineMode = false;
    public ItemCache pendingCache = new ItemCache();
    public ItemCache syncCache = new ItemCache();
    public boolean routePending;
    public boolean refreshRoute;
    public boolean softNavigation;
    public Location currentLocation;
    public Activity navActivity;
    /** The courier's route deliveries (SBDeliveryModel) as last loaded; empty until a route load stores them. */
    public ArrayList routes = new ArrayList();
    /** Deliveries of a batch that may be left unattended (set by the batch review). */
    public ArrayList leaveUnattendedDeliveries;
    /** The application context (set on first use). */
    public android.content.Context context;
    private boolean openPending;
    private boolean showEjoTurnBackOn;
    private boolean refreshMyJobsScreen;
    private boolean promptPickup;
    private boolean pendingAnnouncement;

    /**
     * If the package lookup fails, appVersion stays as the empty string.
     */
    private CourierSession() {
        try {
            // Reads the version name of the app's own package.
            appVersion = SherpaApplication.getAppContext().getPackageManager().getPackageInfo(SherpaApplication.getAppContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Assigned after the try block, so the context is set even when the version lookup fails.
        context = SherpaApplication.getAppContext();
    }

    public static CourierSession getInstance() {
        // Created on the first call; every later call returns the same object.
        if (instance == null) {
            instance = new CourierSession();
        }

        return instance;
    }

    public static CourierSession sharedInstance() {
        // Alias of getInstance(); both return the same object.
        return getInstance();
    }

    /** The logged-in courier (the same object as the courier field). */
    public SBCourierModel getCourierModel() {
        return courier;
    }

    public boolean isShowEjoTurnBackOn() {
        return showEjoTurnBackOn;
    }

    public void setShowEjoTurnBackOn(boolean showEjoTurnBackOn) {
        this.showEjoTurnBackOn = showEjoTurnBackOn;
    }

    public boolean isRefreshMyJobsScreen() {
        return refreshMyJobsScreen;
    }

    public void setRefreshMyJobsScreen(boolean refreshMyJobsScreen) {
        this.refreshMyJobsScreen = refreshMyJobsScreen;
    }

    public boolean isPromptPickup() {
        return promptPickup;
    }

    public void setPromptPickup(boolean promptPickup) {
        this.promptPickup = promptPickup;
    }

    public boolean isOpenPending() {
        return openPending;
    }

    public void setOpenPending(boolean openPending) {
        this.openPending = openPending;
    }

    public boolean hasPendingAnnouncement() {
        return pendingAnnouncement;
    }

    public void setPendingAnnouncement(boolean pendingAnnouncement) {
        this.pendingAnnouncement = pendingAnnouncement;
    }

    /** The latest fix (the location field, which LocationTracker sets). */
    public Location getLastLocation() {
        return location;
    }

    /** True once the first valid fix arrived (stateLiveData, which LocationTracker posts); the find-jobs screen waits on it. */
    public MutableLiveData<Boolean> getLocationReady() {
        return (MutableLiveData<Boolean>) stateLiveData;
    }

    public int getPendingCount() {
        return pendingCount;
    }

    public List getJobs() {
        return jobs;
    }

    public ArrayList getCachedItems() {
        return cachedItems;
    }

    public RouteGroupModel getRouteGroup() {
        return routeGroup;
    }

    public void setPendingCount(int pendingCount) {
        this.pendingCount = pendingCount;
    }

    /**
     * Only ever raises the count that canRetry() compares against.
     */
    public void incrementAttempts() {
        attempts++;
    }
    /**
     * The field is a primitive boolean, so this boxes it and never returns null.
     */
    public Boolean getLocked() {
        return locked;
    }

    public boolean isSideMenuOpen() {
        return sideMenuOpen;
    }

    public boolean isLocationReady() {
        return locationReady;
    }

    public boolean isActive() {
        return active;
    }

    public String getRouteKey() {
        return routeKey;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * True for the first five tries: after five incrementAttempts() calls attempts is 5 and this
     * returns false from then on.
     */
    public boolean canRetry() {
        return attempts < 5;
    }

    public void setSideMenuOpen(boolean sideMenuOpen) {
        this.sideMenuOpen = sideMenuOpen;
    }

    public void setPickupFlag(Boolean pickupFlag) {
        this.pickupFlag = pickupFlag;
    }

    public void setRouteGroup(RouteGroupModel routeGroup) {
        this.routeGroup = routeGroup;
    }

    public void setRouteKey(String routeKey) {
        this.routeKey = routeKey;
    }

    public void setLocationReady(boolean locationReady) {
        this.locationReady = locationReady;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setJobs(List jobs) {
        this.jobs = jobs;
    }

    /**
     * The Boolean is unboxed into the primitive field, so passing null throws a
     * NullPointerException.
     */
    public void setLocked(Boolean locked) {
        this.locked = locked;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setCachedItems(ArrayList cachedItems) {
        this.cachedItems = cachedItems;
    }
}
