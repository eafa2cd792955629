package app.config;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;

import androidx.lifecycle.MutableLiveData;

import app.fragments.RouteFragment;

import com.syrivel.courier.prod.Models.RouteGroupModel;
import com.syrivel.courier.prod.Models.SBCourierModel;
import com.syrivel.courier.prod.SherpaApplication;
import com.syrivel.courier.prod.account.data.PrefWeekHoursResponse;

import java.util.ArrayList;
import java.util.List;

import ue.b_2;

/**
 * Process-wide singleton with mutable public state for the logged-in courier, current activity,
 * location and caches. Access is not synchronized.
 */
public class CourierSession {
    public boolean debugMode;
    private ArrayList cachedItems;
    public SBCourierModel courier;
    public Activity currentActivity;
    public String token;
    public String deviceId;
    public String sessionKey;
    public Bitmap avatar;
    public ArrayList listItems;
    public PrefWeekHoursResponse weekHours;

    public boolean locationShared;

    public Location location;

    private static CourierSession instance;

    public boolean initialized = false;
    private boolean locationReady;
    private boolean ready;

    /**
     * The value -1 marks the last status, code and id as not yet set.
     */
    public int lastStatus = -1;
    public int lastCode = -1;
    public int lastId = -1;
    public ArrayList pendingIds = new ArrayList();
    /**
     * The value -1 means the pending count has not been set yet.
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
     * Starts at false so observers get a defined value right away.
     */
    public MutableLiveData stateLiveData = new MutableLiveData(false);
    public ArrayList history = new ArrayList();
    private Boolean pickupFlag = false;
    public boolean online = false;
    private boolean locked = false;
    private boolean sideMenuOpen = false;
    private int attempts = 0;

    public Boolean offlineMode = false;
    public ItemCache pendingCache = new ItemCache();
    public ItemCache syncCache = new ItemCache();
    public te.c_2 imageLoader;

    /**
     * If the package lookup fails, appVersion stays as the empty string. The image loader is set
     * up once here, because the constructor only runs on first getInstance().
     */
    private CourierSession() {
        try {
            appVersion = SherpaApplication.getAppContext().getPackageManager().getPackageInfo(SherpaApplication.getAppContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        // Builder values include a 52428800-byte (50 MiB) size and LIFO ordering, so the newest
        // requests are served first.
        te.d_2.b_2 config = new te.d_2.b_2(SherpaApplication.getAppContext())
                .z(5)
                .u()
                .v(new qe.c_2())
                .w(52428800)
                .y(b_2.LIFO);
        imageLoader = te.c_2.a();
        imageLoader.b(config.t());
    }

    public static CourierSession getInstance() {
        if (instance == null) {
            instance = new CourierSession();
        }

        return instance;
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

    public void incrementAttempts() {
        attempts++;
    }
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
     * Allows five attempts in total. canRetry is true while attempts is 0 through 4. Nothing here
     * resets the counter.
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
