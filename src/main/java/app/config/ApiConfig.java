/*
 * Keeps the back-end addresses as public fields of one lazily created instance. The constructor
 * calls configure, and calling configure again recomputes every field from the current system
 * property. The base is normalised once, and the API, web and socket addresses are then derived
 * from it by appending paths.
 */
package app.config;

import java.net.URI;

/**
 * Addresses of the courier back-end. Every URL is derived from one setting, the Java system
 * property {@code courier.server.url} (default {@code http://127.0.0.1:8080/}), read by
 * {@link #configure()}.
 */
public class ApiConfig {

    public static final String SERVER_URL_PROPERTY = "courier.server.url";
    public static final String DEFAULT_SERVER_URL = "http://127.0.0.1:8080/";
    /** OneSignal app id the push client registers with. */
    private static final String APP_UUID = "5f0c2e7a-3b1d-4c8e-9a6f-2d4b8c1e7f30";

    private static ApiConfig instance;

    public String serverUrl;
    public String apiUrl;
    public String oauthTokenUrl;
    public String couriersUrl;
    public String oneTimeAuthUrl;
    public String cableUrl;
    public String rewardsUrl;
    public String rsatTrainingUrl;
    public String communityGuidelinesUrl;
    public String bulkArriveForPickupUrl;
    public String bulkArriveForDeliveryUrl;
    public boolean isProduction;

    private ApiConfig() {
        configure();
    }

    /**
     * synchronized so two first callers cannot create two instances; every later call returns the
     * same object.
     */
    public static synchronized ApiConfig getInstance() {
        if (instance == null) {
            instance = new ApiConfig();
        }
        return instance;
    }

    public static ApiConfig sharedManager() {
        return getInstance();
    }

    /** (Re)reads {@code courier.server.url} and derives every URL from it. */
    public void configure() {
        // A blank property falls back to the default; the trimmed base always ends in a slash, so
        // the paths appended below never need a leading one.
        String base = System.getProperty(SERVER_URL_PROPERTY, DEFAULT_SERVER_URL);
        if (base == null || base.trim().isEmpty()) {
            base = DEFAULT_SERVER_URL;
        }
        base = base.trim();
        if (!base.endsWith("/")) {
            base = base + "/";
        }
        serverUrl = base;
        apiUrl = base + "api/v1/";
        oauthTokenUrl = base + "oauth/token";
        couriersUrl = apiUrl + "couriers";
        oneTimeAuthUrl = base + "one_time_auth?";
        rewardsUrl = base + "rewards?";
        rsatTrainingUrl = base + "training/rsat";
        communityGuidelinesUrl = base + "community_guidelines";
        bulkArriveForPickupUrl = apiUrl + "deliveries/bulk_arrive_pickup";
        bulkArriveForDeliveryUrl = apiUrl + "deliveries/bulk_arrive_delivery";
        // Swaps the scheme for its web-socket form: an https base keeps everything after "https"
        // behind "wss", any other base keeps everything from its first colon behind "ws", and
        // "cable" is appended.
        cableUrl = (base.startsWith("https") ? "wss" + base.substring(5) : "ws" + base.substring(base.indexOf(':'))) + "cable";
        String host = "";
        try {
            host = URI.create(base).getHost();
        } catch (IllegalArgumentException ignored) {
        }
        isProduction = host != null && !host.equals("127.0.0.1") && !host.equals("localhost");
    }

    public String getAppUuid() {
        return APP_UUID;
    }
}
