/*
 * Gathers compile-time constants with no behaviour of their own. Many names are aliases that share
 * a value with another constant, so comparing against either name matches the same input. The
 * values are what gets written to and read from preferences, intents and server payloads, so
 * changing a spelling or a number changes that data everywhere the constant is used.
 */
package app.config;

/**
 * Keys, codes and fixed texts shared across the app: JSON and preference keys, activity request
 * and result codes, the values stored under "statusOfNotification", push action names and help
 * links.
 */
public final class AppConstants {

    /**
     * Private, so the class only holds constants and is never instantiated.
     */
    private AppConstants() {
    }

    public static final String EMPTY = "";

    // OAuth and response keys (as the courier server names them)
    public static final String accessTokenKey = "access_token";
    public static final String refreshTokenKey = "refresh_token";
    public static final String tokenTypeKey = "token_type";
    public static final String authorizationKey = "Authorization";
    /**
     * Same header name as authorizationKey; either constant names the same request header.
     */
    public static final String HEADER_KEY = "Authorization";
    public static final String errorKey = "error";
    public static final String errorsKey = "errors";
    public static final String errorDescriptionKey = "error_description";
    public static final String endpointKey = "endpoint";

    // Preference keys
    public static final String deliveryProofIdsKey = "delivery_proof_ids";
    public static final String socketDeliveryIdsKey = "socket_delivery_ids";
    public static final String fcmTokenKey = "fcm_token";
    /** The push token NavHostActivity registers; FirebaseMessagingService stores it under this key. */
    public static final String DEVICE_TOKEN = fcmTokenKey;
    /**
     * A prefix: the full key is this text with something appended where it is used, and
     * SCAN_SHORTCODE_KEY below is the same prefix.
     */
    public static final String scanShortcodeKey = "scan_shortcode_";
    public static final String SCAN_SHORTCODE_KEY = scanShortcodeKey;
    /**
     * Also a prefix, ending right before whatever is appended to it.
     */
    public static final String openPrefix = "open_";
    public static final String blackListFlagKey = "is_blacklisted";

    // Courier fields kept in secure/plain preferences when a courier is saved
    public static final String firstCourierStringKey = "first_name";
    public static final String secondCourierStringKey = "last_name";
    public static final String thirdCourierStringKey = "email";
    public static final String fourthCourierStringKey = "mobile_phone";
    public static final String fifthCourierStringKey = "country_code";
    public static final String firstCourierFlagKey = "approved";
    public static final String secondCourierFlagKey = "mobile_confirmed";

    // Scopes of one-time tokens (getJobsByScope)
    public static final String partnerRewardKey = "partner_reward";
    public static final String onboardingKey = "onboarding";

    // Delivery types and labels
    public static final String returnLabel = "return";
    public static final String redeliveryLabel = "redelivery";
    /**
     * Has the same value as TYPE_SUPPORT, so either constant matches the same string.
     */
    public static final String SUPPORT_DELIVERY_TYPE = "support";

    // Request codes
    public static final int requestCodeOne = 101;
    public static final int requestCodeTwo = 102;
    public static final int REQUEST_ROUTE = 201;
    public static final int REQUEST_DELIVERY = 202;
    public static final int REQUEST_MY_JOBS = 203;
    public static final int REQUEST_POD = 204;

    // Result codes (never 0 or -1, which are RESULT_CANCELED and RESULT_OK)
    public static final int notificationIdTwo = 2;
    public static final int notificationIdThree = 3;
    public static final int notificationIdFour = 4;
    public static final int notificationIdFive = 5;
    public static final int notificationIdSix = 6;
    public static final int notificationIdSeven = 7;
    public static final int notificationIdEight = 8;
    public static final int notificationIdNine = 9;
    public static final int notificationIdTen = 10;
    public static final int notificationIdTwelve = 12;
    /**
     * 13 and 14 are not shared with any other constant in this class.
     */
    public static final int keepResultCode = 13;
    public static final int declineResultCode = 14;
    /**
     * Alias of notificationIdThree (3), and RESULT_COMPLETED aliases this in turn, so all three
     * share the value 3 and a receiver checking one also matches the others.
     */
    public static final int resultFinishFlow = notificationIdThree;
    /**
     * 22, 24 and 25 are values of their own, not shared with any other constant.
     */
    public static final int resultScanMore = 22;
    /**
     * Shares 10 with notificationIdTen.
     */
    public static final int resultManualBarcode = notificationIdTen;
    public static final int resultRescan = 24;
    public static final int resultRescanParent = 25;
    /**
     * Single and bulk updates share 7 and 8 with notificationIdSeven and notificationIdEight,
     * while RESULT_UPDATED (31) is a separate value.
     */
    public static final int resultSingleUpdated = notificationIdSeven;
    public static final int resultBulkUpdated = notificationIdEight;
    /**
     * 31, 32, 34 and 35 are values of their own; RESULT_COMPLETED between them is 3, not 33.
     */
    public static final int RESULT_UPDATED = 31;
    public static final int RESULT_CHANGED = 32;
    public static final int RESULT_COMPLETED = resultFinishFlow;
    public static final int RESULT_FAILED = 34;
    public static final int RESULT_REFRESH = 35;
    /** Sent back with a "delivery" extra to open the route page (the pickup screen's run links). */
    public static final int RESULT_OPEN_ROUTE = notificationIdTwelve;

    // Values written to "statusOfNotification" by NotificationHandler and read by NavHostActivity
    public static final String actionNotificationType = "0";
    /**
     * This group uses the strings "0" to "6"; the STATUS_ names below either reuse these or add
     * "7" and "8", so each distinct status has its own string.
     */
    public static final String openNotificationType = "1";
    public static final String notificationType = "2";
    public static final String openJobOfferType = "3";
    public static final String expiredJobOfferType = "4";
    public static final String otherNotificationType = "5";
    public static final String jobReminderType = "6";
    /**
     * Each STATUS_ alias holds the same string as the constant it names; for example,
     * STATUS_EJO_PENDING is "3", like openJobOfferType.
     */
    public static final String STATUS_MY_JOBS = openNotificationType;
    public static final String STATUS_ANNOUNCEMENT = notificationType;
    public static final String STATUS_EJO_PENDING = openJobOfferType;
    public static final String STATUS_OFFER_EXPIRED = expiredJobOfferType;
    /**
     * Two values beyond the seven above.
     */
    public static final String STATUS_EJO_OPEN = "7";
    public static final String STATUS_FIND_JOBS = "8";

    // Push "action"/"state" values
    public static final String newJobOfferType = "new_job_offer";
    public static final String ejoTurnedOffType = "ejo_turned_off";
    public static final String markAsPickedUpType = "mark_as_picked_up";
    public static final String etaRequestType = "eta_request";
    public static final String openTrainingType = "open_training";
    public static final String closeTrainingType = "close_training";
    public static final String refreshTrainingType = "refresh_training";
    public static final String coolOffNoticeType = "cool_off_notice";
    public static final String startCoolOffType = "start_cool_off";
    public static final String STATUS_JOBS_REFRESH = "jobs_refresh";
    public static final String STATUS_RUNS_REFRESH = "runs_refresh";
    public static final String STATUS_FILTER_REFRESH = "filter_refresh";
    /**
     * Same string as SUPPORT_DELIVERY_TYPE.
     */
    public static final String TYPE_SUPPORT = "support";
    public static final String TYPE_FIND_JOBS_CHECK = "find_jobs_check";

    // Messages
    public static final String usernameRequiredMessage = "Please enter your email address";
    public static final String passwordRequiredMessage = "Please enter your password";
    public static final String emailRequiredMessage = "Please enter your email address";
    public static final String emailInvalidMessage = "Please enter a valid email address";
    /**
     * Worded so that it holds whether or not an account exists for the address.
     */
    public static final String resetPasswordMessage = "If an account exists for this email address, you will receive an email with instructions to reset your password.";

    // Help and policy links
    public static final String HELP_URL_AU = "https://help-au.example/hc/en-us";
    public static final String HELP_URL_NZ = "https://help-nz.example/hc/en-us";
    public static final String audriverHelpCenterUrl = HELP_URL_AU;
    public static final String nzHelpCenterUrl = HELP_URL_NZ;
    public static final String audriverHelpArticleUrl = "https://help-au.example/hc/en-us/articles/alcohol-deliveries";
    public static final String nzHelpArticleUrl = "https://help-nz.example/hc/en-us/articles/alcohol-deliveries";
    public static final String audriverHeavyItemHelpUrl = "https://help-au.example/hc/en-us/articles/heavy-items";
    public static final String nzHeavyItemHelpUrl = "https://help-nz.example/hc/en-us/articles/heavy-items";
    public static final String audriverTrolleyHelpUrl = "https://help-au.example/hc/en-us/articles/trolley-required";
    public static final String nzTrolleyHelpUrl = "https://help-nz.example/hc/en-us/articles/trolley-required";
    public static final String audriverBulkRunsUrl = "https://help-au.example/hc/en-us/articles/bulk-runs";
    public static final String nzBulkRunsUrl = "https://help-nz.example/hc/en-us/articles/bulk-runs";
    public static final String audriverWaitTimeFeesUrl = "https://help-au.example/hc/en-us/articles/wait-time-fees";
    public static final String nzWaitTimeFeesUrl = "https://help-nz.example/hc/en-us/articles/wait-time-fees";
    /**
     * The deliver-immediately, RSAT and WA regulations articles exist only in an AU version.
     */
    public static final String audriverDeliverImmediatelyUrl = "https://help-au.example/hc/en-us/articles/deliver-immediately";
    public static final String audriverRsatHelpUrl = "https://help-au.example/hc/en-us/articles/rsat";
    public static final String WA_ALCOHOL_REGULATIONS_URL = "https://help-au.example/hc/en-us/articles/wa-alcohol-regulations";
    /**
     * Privacy policies come as an AU and NZ pair; the two loyalty links exist only under the AU
     * help site.
     */
    public static final String privacyPolicyUrl = "https://help-au.example/privacy-policy";
    public static final String nzPrivacyPolicyUrl = "https://help-nz.example/privacy-policy";
    public static final String loyaltyProgramUrl = "https://help-au.example/hc/en-us/articles/loyalty-program";
    public static final String deliveryLoyaltyProgramUrl = "https://help-au.example/hc/en-us/articles/delivery-loyalty-program";
}
