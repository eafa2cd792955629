// Stand-in for the courier back-end (the real service can't be had here): a small HTTP server on
// 127.0.0.1 that keeps couriers, OAuth sessions/tokens, jobs (deliveries), runs, slots, vehicles and
// preferences in memory and answers the app's CourierApiClient/RequestThread requests from that
// state. It speaks what RequestThread sends: query strings on GET, form-urlencoded bodies, PATCH as
// POST + X-HTTP-Method-Override, the Authorization header; every response carries the
// x-courier-minimum-version-android header. The HTTP routes are served by com.sun.net.httpserver;
// the port the app is given belongs to a small front that hands WebSocket upgrades of /cable (the
// ActionCable channels RealtimeClient subscribes to) to CableConnection and passes every other
// connection through to the HttpServer.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.concurrent.CopyOnWriteArrayList;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class CourierServer {

    public static final String CLIENT_ID = "courier-android";
    public static final String CLIENT_SECRET = "courier-android-secret";
    public static final String MINIMUM_VERSION_HEADER = "x-courier-minimum-version-android";

    // ---- state ----------------------------------------------------------------------------

    /** A courier account. */
    public static final class Courier {
        public final int id;
        public String email;
        public String password;
        public String firstName;
        public String lastName;
        public String mobilePhone;
        public String unconfirmedMobilePhone;
        public String countryCode = "AU";
        public String stateCode = "NSW";
        public String city = "Sydney";
        public String address = "";
        public String timeZone = "Australia/Sydney";
        public boolean approved;
        public boolean mobileConfirmed;
        public boolean acceptCommunityGuidelines = true;
        public boolean alcohol = true;
        public boolean heavy = true;
        /** Feature flag: exclusive job offers are enabled for this courier. */
        public boolean exclusiveOffers = true;
        public int vehicleId = 1;
        public int contactPreference = 1;
        public String pendingPin;
        /** The profile photo as the app sent it (a data: URL). */
        public String photoUrl = "";
        public boolean acceptTerms = true;
        /** Sign-up choices: indexes into signup_options' lists. */
        public final List<Integer> workDays = new ArrayList<>();
        public int weeklyHours = -1;
        /** The courier's notification centre entries by key, in the shape NotificationsViewModel reads. */
        public final Map<String, Map<String, Object>> notifications = new LinkedHashMap<>();
        /** Set when a password reset is asked for this courier's email (the reset email's token). */
        public String resetPasswordToken;
        /** Jobs the courier gave back after taking them, and warnings dispatch gave (reward stats). */
        public int unassignedJobs;
        public int warnings;
        /** The courier's rating over all their jobs (all_time_rating in the reward stats); a new courier starts at 5.0. */
        public double allTimeRating = 5.0;
        /** When dispatch blacklisted the courier (sent as blacklisted_at); null when not blacklisted. */
        public Long blacklistedAt;
        public final Map<String, String> preferences = new ConcurrentHashMap<>();
        public final List<Integer> vehicleIds = new ArrayList<>();

        Courier(int id) {
            this.id = id;
        }
    }

    /** A job: a delivery from a pickup to a drop-off, maybe part of a run or a slot. */
    public static final class Delivery {
        public final int id;
        public String state = "open";
        public Integer courierId;
        public Integer runId;
        public Integer slotId;
        public String pickupAddress;
        public String deliveryAddress;
        public double pickupLatitude = -33.8688;
        public double pickupLongitude = 151.2093;
        public double deliveryLatitude = -33.8908;
        public double deliveryLongitude = 151.2743;
        public String price;
        public String itemDescription = "Parcel";
        public int itemNumber = 1;
        public int totalWeight = 2;
        public boolean alcohol;
        public boolean heavy;
        public boolean futureJob;
        public long readyAt = System.currentTimeMillis();
        public long deliverBy = System.currentTimeMillis() + 3 * 3600_000L;
        public Long assignedAt;
        public Long deliveredAt;
        /** The courier's surcharges within the price (delivery_surcharge), e.g. fuel_surcharge_courier -> "2.50". */
        public final Map<String, String> surcharges = new LinkedHashMap<>();
        public String scheduleStatus;
        /** The open or answered ETA request ("eta_request" object), null when none was asked. */
        public Map<String, Object> etaRequest;
        public final Map<String, String> fields = new ConcurrentHashMap<>();
        /** The proof-of-delivery photo (JPEG), null until one is uploaded. */
        public byte[] photo;
        /** The parcels to scan, by item id: barcode, and once scanned its scan time (or skip reason). */
        public final Map<Integer, Item> items = new LinkedHashMap<>();

        Delivery(int id) {
            this.id = id;
        }
    }

    /** One parcel of a delivery, known by its barcode; a scan at pickup records when (or why it was skipped). */
    public static final class Item {
        public final int id;
        public final String barcode;
        public String scannedAt;
        public String skipReasonId;
        public String otherReason;

        Item(int id, String barcode) {
            this.id = id;
            this.barcode = barcode;
        }
    }

    public static final class Run {
        public final int id;
        public final List<Integer> deliveryIds = new ArrayList<>();
        public Integer courierId;
        public String shortcode;
        public String price;
        /** When the courier confirmed from the reminder that they will do the run, null before. */
        public Long confirmedAt;

        Run(int id) {
            this.id = id;
        }
    }

    public static final class Slot {
        public final int id;
        public long startsAt = System.currentTimeMillis() + 24 * 3600_000L;
        public long endsAt = System.currentTimeMillis() + 28 * 3600_000L;
        public String businessName = "Depot";
        public String payRange = "$25-$35/hr";
        /** The event the slot is for (event_day), null for an ordinary slot. */
        public String eventDay;
        public Integer courierId;
        /** When the courier said they arrived at the slot's pickup, null before. */
        public Long arrivedAt;
        public Long assignedAt;
        /** When the courier kept the slot from its reminder, null before. */
        public Long keptAt;

        Slot(int id) {
            this.id = id;
        }
    }

    /** An exclusive job offer of a delivery or run to one courier, open until it expires. */
    public static final class Offer {
        public final int id;
        public final boolean run;
        public final int resourceId;
        public final int courierId;
        public long openAt = System.currentTimeMillis();
        public long expiresAt = System.currentTimeMillis() + 60_000L;
        public String state = "open";

        Offer(int id, boolean run, int resourceId, int courierId) {
            this.id = id;
            this.run = run;
            this.resourceId = resourceId;
            this.courierId = courierId;
        }
    }

    public static final class Vehicle {
        public final int id;
        public final int courierId;
        public final Map<String, Object> fields = new ConcurrentHashMap<>();

        Vehicle(int id, int courierId) {
            this.id = id;
            this.courierId = courierId;
        }
    }

    private final AtomicInteger ids = new AtomicInteger(1);
    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, Courier> couriers = new ConcurrentHashMap<>();
    private final Map<String, Boolean> clientTokens = new ConcurrentHashMap<>();
    private final Map<String, Integer> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, Integer> refreshTokens = new ConcurrentHashMap<>();
    /** When each access token expires (expires_in after it was issued); an expired one is answered with 403. */
    private final Map<String, Long> accessTokenExpiry = new ConcurrentHashMap<>();
    /** The refresh token issued with each access token, revoked with it. */
    private final Map<String, String> refreshTokenOf = new ConcurrentHashMap<>();
    private final Map<Integer, Delivery> deliveries = new ConcurrentHashMap<>();
    private final Map<Integer, Run> runs = new ConcurrentHashMap<>();
    private final Map<Integer, Slot> slots = new ConcurrentHashMap<>();
    private final Map<Integer, Vehicle> vehicles = new ConcurrentHashMap<>();
    private final Map<Integer, Offer> offers = new ConcurrentHashMap<>();
    /** Announcements to every courier (read marks are kept per courier). */
    private final Map<Integer, Map<String, Object>> announcements = new LinkedHashMap<>();
    /** Delivery proof options by region ("AU", state codes, "NZ"), sent with the version check. */
    private final Map<String, List<String>> deliveryProofOptions = new LinkedHashMap<>();
    private volatile String minimumVersion = "2.0.0";
    private final List<String> requestLog = new ArrayList<>();

    private HttpServer server;
    private ExecutorService executor;
    private ServerSocket front;
    private final List<CableConnection> cables = new CopyOnWriteArrayList<>();

    private CourierServer() {
        deliveryProofOptions.put("AU", List.of("Driver licence", "Passport", "Proof of age card"));
        deliveryProofOptions.put("NZ", List.of("Driver licence", "Passport", "Kiwi access card"));
    }

    // ---- lifecycle --------------------------------------------------------------------------

    /** Starts a server on 127.0.0.1 (port 0 = any free port). */
    public static CourierServer start(int port) throws IOException {
        CourierServer s = new CourierServer();
        s.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        s.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "courier-server");
            t.setDaemon(true);
            return t;
        });
        s.server.setExecutor(s.executor);
        s.server.createContext("/", s::handle);
        s.server.start();
        s.front = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        s.executor.execute(s::acceptLoop);
        return s;
    }

    public int port() {
        return front.getLocalPort();
    }

    /** The URL to give the app as the courier.server.url system property. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        try {
            front.close();
        } catch (IOException ignored) {
        }
        for (CableConnection cable : cables) cable.close();
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        CourierServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        s.addCourier("courier@example.com", "password1", "Alex", "Driver", "+61400000001", true, true);
        s.addDelivery("1 George St, Sydney NSW", "20 Bondi Rd, Bondi NSW", "18.50");
        Delivery a1 = s.addDelivery("5 Market St, Sydney NSW", "3 Ocean St, Manly NSW", "12.00");
        Delivery a2 = s.addDelivery("5 Market St, Sydney NSW", "9 Beach Rd, Coogee NSW", "11.00");
        s.addRun("RUN-1", "29.00", a1, a2);
        long tomorrow = System.currentTimeMillis() + 24 * 3600_000L;
        s.addSlot("Sydney depot", tomorrow, tomorrow + 4 * 3600_000L);
        System.out.println("Courier server stand-in on " + s.url() + " (courier@example.com / password1)");
    }

    // ---- state set-up (tests, main) ---------------------------------------------------------

    public synchronized Courier addCourier(String email, String password, String firstName, String lastName,
                                           String mobilePhone, boolean approved, boolean mobileConfirmed) {
        Courier c = new Courier(ids.getAndIncrement());
        c.email = email;
        c.password = password;
        c.firstName = firstName;
        c.lastName = lastName;
        c.mobilePhone = mobilePhone;
        c.approved = approved;
        c.mobileConfirmed = mobileConfirmed;
        couriers.put(c.id, c);
        return c;
    }

    public Courier courier(int id) {
        return couriers.get(id);
    }

    public Collection<Courier> couriers() {
        return couriers.values();
    }

    public synchronized Delivery addDelivery(String pickupAddress, String deliveryAddress, String price) {
        Delivery d = new Delivery(ids.getAndIncrement());
        d.pickupAddress = pickupAddress;
        d.deliveryAddress = deliveryAddress;
        d.price = price;
        deliveries.put(d.id, d);
        broadcast(null, "CouriersDeliveryAvailableChannel", obj("delivery", deliveryJson(d)));
        return d;
    }

    /** Gives the delivery a parcel with this barcode to scan. */
    public synchronized Item addItem(int deliveryId, String barcode) {
        Delivery d = deliveries.get(deliveryId);
        Item item = new Item(ids.getAndIncrement(), barcode);
        d.items.put(item.id, item);
        d.itemNumber = d.items.size();
        return item;
    }

    public Delivery delivery(int id) {
        return deliveries.get(id);
    }

    /** An announcement (icon key, button and link may be null); a one-time pop-up shows until read. */
    public synchronized int addAnnouncement(String title, String body, String colour, String iconKey,
                                            String buttonText, String buttonLink, boolean oneTimePopUp) {
        int id = ids.getAndIncrement();
        Map<String, Object> a = obj("id", id, "title", title, "body", body, "background_colour", colour, "one_time_pop_up", oneTimePopUp);
        if (iconKey != null) a.put("icon", obj("key", iconKey));
        if (buttonText != null) a.put("button", obj("text", buttonText, "link", buttonLink));
        announcements.put(id, a);
        return id;
    }

    public boolean announcementRead(int courierId, int announcementId) {
        return couriers.get(courierId).preferences.containsKey("announcement_read_" + announcementId);
    }

    /** A notification centre entry for a courier (action e.g. "information", model "delivery" or "run"); returns its key. */
    public synchronized String addNotification(int courierId, String action, String model, int resourceId, String message) {
        String key = "notification_" + ids.getAndIncrement();
        couriers.get(courierId).notifications.put(key,
                obj("action", action, "model", model, "id", resourceId, "message", message, "created_at", iso(System.currentTimeMillis())));
        return key;
    }

    public synchronized Run addRun(String shortcode, String price, Delivery... members) {
        Run run = new Run(ids.getAndIncrement());
        run.shortcode = shortcode;
        run.price = price;
        for (Delivery d : members) {
            run.deliveryIds.add(d.id);
            d.runId = run.id;
        }
        runs.put(run.id, run);
        broadcast(null, "CouriersRunAvailableChannel", obj("run", runJson(run)));
        return run;
    }

    public Run run(int id) {
        return runs.get(id);
    }

    /** Gives a run, with all its jobs, to a courier (as the courier taking it in the app does). */
    public synchronized void assignRun(int runId, int courierId) {
        assignRun(runs.get(runId), couriers.get(courierId));
    }

    public synchronized Slot addSlot(String businessName, long startsAt, long endsAt) {
        Slot slot = new Slot(ids.getAndIncrement());
        slot.businessName = businessName;
        slot.startsAt = startsAt;
        slot.endsAt = endsAt;
        slots.put(slot.id, slot);
        return slot;
    }

    public Slot slot(int id) {
        return slots.get(id);
    }

    /** Offers a delivery (or run) exclusively to a courier for the given time. */
    public synchronized Offer addOffer(boolean run, int resourceId, int courierId, long millisOpen) {
        Offer offer = new Offer(ids.getAndIncrement(), run, resourceId, courierId);
        offer.expiresAt = offer.openAt + millisOpen;
        offers.put(offer.id, offer);
        broadcast(courierId, "CouriersEventsChannel", offerJson(offer));
        return offer;
    }

    public Offer offer(int id) {
        return offers.get(id);
    }

    /** Dispatch blacklists the courier or lifts it: the profile's blacklisted_at changes and the courier is told (blacklist event). */
    public synchronized void setBlacklisted(int courierId, boolean blacklisted) {
        Courier c = couriers.get(courierId);
        if (c == null || (c.blacklistedAt != null) == blacklisted) return;
        c.blacklistedAt = blacklisted ? System.currentTimeMillis() : null;
        broadcast(courierId, "CouriersEventsChannel", obj("event", "blacklist", "data", obj("status", blacklisted)));
    }

    /** Dispatch gives an open delivery to a courier (as if the courier took it elsewhere). */
    public synchronized Map<String, Object> assignDelivery(int deliveryId, int courierId) {
        return assign(deliveries.get(deliveryId), couriers.get(courierId));
    }

    /** Gives the courier an active vehicle (licence_plate, vehicle_type, active, can_activate). */
    public synchronized Vehicle addVehicle(int courierId, String licencePlate, int vehicleType) {
        Courier c = couriers.get(courierId);
        if (c == null) throw new IllegalArgumentException("No courier " + courierId);
        Vehicle v = new Vehicle(ids.getAndIncrement(), courierId);
        v.fields.put("licence_plate", licencePlate);
        v.fields.put("vehicle_type", vehicleType);
        v.fields.put("active", true);
        v.fields.put("can_activate", true);
        vehicles.put(v.id, v);
        c.vehicleIds.add(v.id);
        return v;
    }

    public Vehicle vehicle(int id) {
        return vehicles.get(id);
    }

    /** Lets every access token of the courier expire now, as if its expires_in had passed. */
    public synchronized void expireAccessTokens(int courierId) {
        for (Map.Entry<String, Integer> e : accessTokens.entrySet()) {
            if (e.getValue() == courierId) accessTokenExpiry.put(e.getKey(), System.currentTimeMillis());
        }
    }

    public void setMinimumVersion(String version) {
        this.minimumVersion = version;
    }

    public String minimumVersion() {
        return minimumVersion;
    }

    public List<String> requestLog() {
        synchronized (requestLog) {
            return new ArrayList<>(requestLog);
        }
    }

    // ---- front: WebSocket upgrades of /cable, everything else to the HttpServer ------------

    private void acceptLoop() {
        while (!front.isClosed()) {
            try {
                Socket client = front.accept();
                executor.execute(() -> serveConnection(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serveConnection(Socket client) {
        try {
            InputStream in = client.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int matched = 0;
            while (matched < 4 && head.size() < 65536) {
                int b = in.read();
                if (b < 0) break;
                head.write(b);
                matched = (b == (matched % 2 == 0 ? '\r' : '\n')) ? matched + 1 : (b == '\r' ? 1 : 0);
            }
            String text = head.toString(StandardCharsets.ISO_8859_1);
            String[] lines = text.split("\r\n");
            Map<String, String> headers = new LinkedHashMap<>();
            for (int i = 1; i < lines.length; i++) {
                int colon = lines[i].indexOf(':');
                if (colon > 0) headers.put(lines[i].substring(0, colon).trim().toLowerCase(), lines[i].substring(colon + 1).trim());
            }
            String[] requestLine = lines.length > 0 ? lines[0].split(" ") : new String[0];
            String target = requestLine.length > 1 ? requestLine[1] : "";
            if (target.startsWith("/cable") && "websocket".equalsIgnoreCase(headers.get("upgrade"))) {
                openCable(client, target, headers);
                return;
            }
            // One request per connection (Connection: close), so that every request's head passes
            // through here and a WebSocket upgrade is never hidden in a kept-alive connection.
            StringBuilder forwarded = new StringBuilder(lines.length > 0 ? lines[0] : "").append("\r\n");
            for (int i = 1; i < lines.length; i++) {
                if (!lines[i].isEmpty() && !lines[i].toLowerCase().startsWith("connection:")) forwarded.append(lines[i]).append("\r\n");
            }
            forwarded.append("Connection: close\r\n\r\n");
            try (Socket backend = new Socket(InetAddress.getLoopbackAddress(), server.getAddress().getPort())) {
                OutputStream toBackend = backend.getOutputStream();
                toBackend.write(forwarded.toString().getBytes(StandardCharsets.ISO_8859_1));
                toBackend.flush();
                executor.execute(() -> pump(in, toBackend, backend));
                pump(backend.getInputStream(), client.getOutputStream(), client);
            }
        } catch (IOException ignored) {
        } finally {
            try {
                client.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static void pump(InputStream from, OutputStream to, Socket closeWhenDone) {
        byte[] buffer = new byte[8192];
        try {
            int n;
            while ((n = from.read(buffer)) >= 0) {
                to.write(buffer, 0, n);
                to.flush();
            }
        } catch (IOException ignored) {
        } finally {
            try {
                closeWhenDone.shutdownOutput();
            } catch (IOException ignored) {
            }
        }
    }

    private void openCable(Socket client, String target, Map<String, String> headers) throws IOException {
        Request auth = new Request();
        auth.authorization = headers.get("authorization");
        Courier courier;
        synchronized (this) {
            courier = courierOf(auth);
        }
        OutputStream out = client.getOutputStream();
        if (courier == null || headers.get("sec-websocket-key") == null) {
            out.write("HTTP/1.1 401 Unauthorized\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            return;
        }
        String accept;
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            accept = Base64.getEncoder().encodeToString(sha1.digest(
                    (headers.get("sec-websocket-key") + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
        CableConnection cable = new CableConnection(this, client, courier.id);
        cables.add(cable);
        try {
            cable.send(json(obj("type", "welcome")));
            cable.readLoop();
        } finally {
            cables.remove(cable);
            cable.close();
        }
    }

    /** A message the app sent on a channel ("command":"message"). */
    synchronized void onCableMessage(int courierId, String identifier, String data) {
        Courier c = couriers.get(courierId);
        if (c == null || data == null) return;
        Map<String, String> fields = flatJson(data);
        String action = fields.getOrDefault("action", "");
        synchronized (requestLog) {
            requestLog.add("CABLE " + action);
        }
        if (action.equals("update_location")) {
            c.preferences.put("latitude", fields.getOrDefault("lat", ""));
            c.preferences.put("longitude", fields.getOrDefault("lng", ""));
        } else if (action.equals("subscribe_to_jobs")) {
            c.preferences.put("subscribed_jobs", fields.getOrDefault("job_ids", ""));
        }
    }

    /** Sends a message on a channel to one courier's connections (all couriers when null). */
    private void broadcast(Integer courierId, String channel, Map<String, Object> message) {
        for (CableConnection cable : cables) {
            if (courierId == null || cable.courierId == courierId) cable.sendOnChannel(channel, message);
        }
    }

    private void broadcastExcept(int courierId, String channel, Map<String, Object> message) {
        for (CableConnection cable : cables) {
            if (cable.courierId != courierId) cable.sendOnChannel(channel, message);
        }
    }

    /** Pushes a channel message to a courier's open cable connections (e.g. from a test). */
    public void push(int courierId, String channel, Map<String, Object> message) {
        broadcast(courierId, channel, message);
    }

    /** ETA answer values the app sends ("0" = on time ... "90" = more than an hour), by position. */
    static final List<String> ETA_OPTIONS = List.of("0", "5", "10", "15", "20", "30", "45", "60", "90");
    static final List<String> ETA_REASONS = List.of("traffic", "waiting_at_pickup", "previous_job", "vehicle_issue", "other");

    /** The position of a value in the options (the value may itself be a position); null if unknown. */
    static Integer position(List<String> options, String value) {
        if (value == null) return null;
        int i = options.indexOf(value);
        if (i >= 0) return i;
        try {
            int n = Integer.parseInt(value.trim());
            return n >= 0 && n < options.size() ? n : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Dispatch asks the assigned courier for an ETA on the delivery (pushed as an eta_request event). */
    public synchronized void requestEta(int deliveryId, String range) {
        Delivery d = deliveries.get(deliveryId);
        if (d == null) return;
        d.etaRequest = new LinkedHashMap<>(obj("id", ids.getAndIncrement(), "provide_eta_range", range));
        if (d.courierId != null) broadcast(d.courierId, "CouriersEventsChannel", obj("event", "eta_request", "data", obj("delivery_id", d.id)));
    }

    /** A change made on the server side (dispatch): sets the state and tells the assigned courier. */
    public synchronized void updateDeliveryState(int deliveryId, String state) {
        Delivery d = deliveries.get(deliveryId);
        if (d == null) return;
        d.state = state;
        if (d.courierId != null) broadcast(d.courierId, "CouriersDeliveryUpdateChannel", obj("delivery", deliveryJson(d)));
    }

    /** The courier's route changed: the suggested route is worked out again (suggested_route_updating, then _updated). */
    private void routeChanged(int courierId) {
        broadcast(courierId, "CouriersEventsChannel", obj("event", "suggested_route_updating"));
        broadcast(courierId, "CouriersEventsChannel", obj("event", "suggested_route_updated"));
    }

    /** Drops the courier's cable connections (the server closes each WebSocket). */
    public void disconnectCables(int courierId) {
        for (CableConnection cable : cables) if (cable.courierId == courierId) cable.drop();
    }

    /** Number of open cable connections of the courier. */
    public int cableConnections(int courierId) {
        int n = 0;
        for (CableConnection cable : cables) if (cable.courierId == courierId) n++;
        return n;
    }

    /** Whether one of the courier's connections has subscribed to the channel. */
    public boolean subscribed(int courierId, String channel) {
        for (CableConnection cable : cables) if (cable.courierId == courierId && cable.subscription(channel) != null) return true;
        return false;
    }

    /** Reads the string values of a flat JSON object ({"a":"b","c":1}). */
    static Map<String, String> flatJson(String text) {
        Map<String, String> m = new LinkedHashMap<>();
        java.util.regex.Matcher matcher = java.util.regex.Pattern
                .compile("\"([^\"]+)\"\\s*:\\s*(\"((?:[^\"\\\\]|\\\\.)*)\"|\\[[^\\]]*\\]|[^,}\\s]+)").matcher(text);
        while (matcher.find()) {
            m.put(matcher.group(1), matcher.group(3) != null ? matcher.group(3).replace("\\\"", "\"") : matcher.group(2));
        }
        return m;
    }

    // ---- HTTP -------------------------------------------------------------------------------

    /** One parsed request. */
    static final class Request {
        String method;
        String path;
        final Map<String, String> params = new LinkedHashMap<>();
        String authorization;
    }

    static final class Response {
        final int status;
        final String body;

        Response(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Response response;
        try {
            Request request = parse(exchange);
            synchronized (requestLog) {
                requestLog.add(request.method + " " + request.path);
            }
            synchronized (this) {
                response = route(request);
            }
        } catch (RuntimeException e) {
            response = error(500, "server_error", String.valueOf(e));
        }
        byte[] bytes = response.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.getResponseHeaders().set(MINIMUM_VERSION_HEADER, minimumVersion);
        exchange.sendResponseHeaders(response.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Request parse(HttpExchange exchange) throws IOException {
        Request r = new Request();
        r.method = exchange.getRequestMethod().toUpperCase();
        String override = exchange.getRequestHeaders().getFirst("X-HTTP-Method-Override");
        if ("POST".equals(r.method) && override != null) {
            r.method = override.toUpperCase();
        }
        r.path = exchange.getRequestURI().getPath();
        // RequestThread appends query values without encoding them; decode leniently.
        readForm(exchange.getRequestURI().getRawQuery(), r.params);
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            in.transferTo(buffer);
            readForm(buffer.toString(StandardCharsets.UTF_8), r.params);
        }
        String auth = null;
        List<String> values = exchange.getRequestHeaders().get("Authorization");
        if (values != null) {
            // A header sent twice (a caller header plus a replayed one) counts by its last value.
            auth = values.get(values.size() - 1);
        }
        r.authorization = auth;
        return r;
    }

    private static void readForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(key), decode(value));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    // ---- routing ----------------------------------------------------------------------------

    private Response route(Request r) {
        String p = r.path;
        if (p.equals("/oauth/token") && r.method.equals("POST")) return token(r);
        if (p.equals("/oauth/revoke") && r.method.equals("POST")) return revoke(r);
        if (!p.startsWith("/api/v1/")) return error(404, "not_found", "No route for " + r.method + " " + p);
        String[] parts = p.substring("/api/v1/".length()).split("/");
        String resource = parts[0];

        // Anyone holding a client token (or a courier token) may ask these.
        if (resource.equals("app_version") && r.method.equals("GET")) {
            if (!isClient(r) && courierOf(r) == null && !expired(r)) return error(401, "invalid_token", "The access token is invalid");
            return appVersion();
        }
        if (resource.equals("couriers") && parts.length == 1 && r.method.equals("POST")) {
            if (!isClient(r) && courierOf(r) == null) return error(401, "invalid_token", "The access token is invalid");
            return signup(r);
        }
        if (resource.equals("signup_options") && r.method.equals("GET")) {
            if (!isClient(r) && courierOf(r) == null) return error(401, "invalid_token", "The access token is invalid");
            return ok(obj("preferred_work_days", List.of("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"),
                    "estimated_weekly_hours", List.of("0-10", "10-20", "20-30", "30+")));
        }
        if (resource.equals("couriers") && parts.length == 2 && parts[1].equals("password") && r.method.equals("POST")) {
            if (!isClient(r) && courierOf(r) == null) return error(401, "invalid_token", "The access token is invalid");
            // The answer is the same whether or not a courier has this email.
            for (Courier c : couriers.values()) {
                if (c.email.equalsIgnoreCase(r.params.getOrDefault("email", "").trim())) c.resetPasswordToken = newToken();
            }
            return ok(obj("successful", true));
        }

        // Everything else is the logged-in courier's.
        if (r.authorization == null || r.authorization.isEmpty()) {
            return error(401, "invalid_token", "No access token");
        }
        Courier courier = courierOf(r);
        if (courier == null) {
            if (isClient(r)) return error(403, "forbidden", "A courier login is required");
            if (expired(r)) return error(403, "token_expired", "The access token expired");
            return error(401, "invalid_token", "The access token is invalid");
        }
        switch (resource) {
            case "couriers":
                return couriers(r, courier, parts);
            case "one_time_tokens":
            case "one_time_token":
                return ok(obj("token", newToken()));
            case "jobs":
                return jobs(r, courier, parts);
            case "job_offers":
                return jobOffers(r, courier, parts);
            case "courier_vehicles":
                return vehicles(r, courier, parts);
            case "deliveries":
                return deliveries(r, courier, parts);
            case "1":
                if (parts.length > 1 && parts[1].equals("deliveries")) return deliveries(r, courier, java.util.Arrays.copyOfRange(parts, 1, parts.length));
                return error(404, "not_found", "No route for " + r.method + " " + p);
            case "eta_requests":
                return etaRequests(r, courier, parts);
            case "runs":
                return runs(r, courier, parts);
            case "slots":
                return slots(r, courier, parts);
            case "announcements":
                if (parts.length > 2 && parts[2].equals("read")) {
                    courier.preferences.put("announcement_read_" + parts[1], "true");
                    return ok(obj("successful", true));
                }
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> a : announcements.values()) {
                    Map<String, Object> m = new LinkedHashMap<>(a);
                    boolean read = courier.preferences.containsKey("announcement_read_" + a.get("id"));
                    m.put("read", read);
                    m.put("one_time_pop_up", Boolean.TRUE.equals(a.get("one_time_pop_up")) && !read);
                    list.add(m);
                }
                return ok(obj("announcements", list));
            case "notifications":
                if (r.method.equals("DELETE") && parts.length > 1) {
                    courier.preferences.put("notification_deleted_" + parts[1], "true");
                    courier.notifications.remove(parts[1]);
                    return ok(obj("successful", true));
                }
                return error(404, "not_found", "No route for " + r.method + " " + p);
            case "exclusive_offers":
                return exclusiveOffers(r, courier, parts);
            case "features":
                return ok(obj("ejo", courier.exclusiveOffers));
            case "devices":
                courier.preferences.put("device_token", r.params.getOrDefault("token", ""));
                return ok(obj("successful", true));
            default:
                return error(404, "not_found", "No route for " + r.method + " " + p);
        }
    }

    // ---- OAuth ------------------------------------------------------------------------------

    private Response token(Request r) {
        String grant = r.params.getOrDefault("grant_type", "");
        if (!CLIENT_ID.equals(r.params.get("client_id")) || !CLIENT_SECRET.equals(r.params.get("client_secret"))) {
            return error(401, "invalid_client", "Client authentication failed");
        }
        switch (grant) {
            case "client_credentials": {
                String token = newToken();
                clientTokens.put(token, true);
                return ok(obj("access_token", token, "token_type", "Bearer", "expires_in", 7200));
            }
            case "password": {
                String email = r.params.getOrDefault("username", "");
                for (Courier c : couriers.values()) {
                    if (c.email.equalsIgnoreCase(email) && c.password.equals(r.params.get("password"))) {
                        return ok(issueTokens(c));
                    }
                }
                return error(400, "invalid_grant", "Invalid email or password.");
            }
            case "refresh_token": {
                Integer courierId = refreshTokens.remove(r.params.getOrDefault("refresh_token", ""));
                if (courierId == null || !couriers.containsKey(courierId)) {
                    return error(400, "invalid_grant", "The refresh token is invalid.");
                }
                return ok(issueTokens(couriers.get(courierId)));
            }
            default:
                return error(400, "unsupported_grant_type", "Unsupported grant type " + grant);
        }
    }

    private Map<String, Object> issueTokens(Courier c) {
        String access = newToken();
        String refresh = newToken();
        accessTokens.put(access, c.id);
        refreshTokens.put(refresh, c.id);
        int expiresIn = 7200;
        accessTokenExpiry.put(access, System.currentTimeMillis() + expiresIn * 1000L);
        refreshTokenOf.put(access, refresh);
        return obj("access_token", access, "refresh_token", refresh, "token_type", "Bearer", "expires_in", expiresIn);
    }

    private Response revoke(Request r) {
        String token = r.params.getOrDefault("token", "");
        revokeAccess(token);
        String bearer = bearer(r);
        if (bearer != null) revokeAccess(bearer);
        return ok(obj("successful", true));
    }

    /** Drops the access token and the refresh token issued with it. */
    private void revokeAccess(String token) {
        accessTokens.remove(token);
        accessTokenExpiry.remove(token);
        String refresh = refreshTokenOf.remove(token);
        if (refresh != null) refreshTokens.remove(refresh);
    }

    private String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    private static String bearer(Request r) {
        if (r.authorization == null) return null;
        String a = r.authorization.trim();
        int space = a.indexOf(' ');
        return space < 0 ? a : a.substring(space + 1).trim();
    }

    private boolean isClient(Request r) {
        String t = bearer(r);
        return t != null && clientTokens.containsKey(t);
    }

    private Courier courierOf(Request r) {
        String t = bearer(r);
        Integer id = t != null && !expired(r) ? accessTokens.get(t) : null;
        return id != null ? couriers.get(id) : null;
    }

    /** The request carries a courier's access token whose time is up. */
    private boolean expired(Request r) {
        String t = bearer(r);
        Long expiry = t != null ? accessTokenExpiry.get(t) : null;
        return expiry != null && accessTokens.containsKey(t) && expiry <= System.currentTimeMillis();
    }

    // ---- resources --------------------------------------------------------------------------

    private Response appVersion() {
        Map<String, Object> proofs = new LinkedHashMap<>();
        int n = 1;
        for (Map.Entry<String, List<String>> e : deliveryProofOptions.entrySet()) {
            List<Object> items = new ArrayList<>();
            for (String name : e.getValue()) items.add(obj("id", n++, "name", name));
            proofs.put(e.getKey(), items);
        }
        return ok(obj("minimum_version", minimumVersion, "delivery_proof_ids", proofs));
    }

    private Response signup(Request r) {
        Map<String, Object> errors = new LinkedHashMap<>();
        String email = r.params.getOrDefault("email", "").trim();
        if (email.isEmpty() || !email.contains("@")) errors.put("email", List.of("is invalid"));
        for (Courier c : couriers.values()) {
            if (c.email.equalsIgnoreCase(email)) errors.put("email", List.of("has already been taken"));
        }
        String password = r.params.getOrDefault("password", "");
        if (password.length() < 6) errors.put("password", List.of("is too short (minimum is 6 characters)"));
        if (!errors.isEmpty()) return new Response(422, json(obj("errors", errors)));
        Courier c = addCourier(email, password, r.params.getOrDefault("first_name", r.params.getOrDefault("firstName", "")),
                r.params.getOrDefault("last_name", r.params.getOrDefault("lastName", "")),
                null, false, false);
        c.unconfirmedMobilePhone = r.params.getOrDefault("mobile_phone", r.params.get("mobile"));
        if (r.params.containsKey("country_code")) c.countryCode = r.params.get("country_code");
        c.address = r.params.getOrDefault("address", "");
        if (r.params.containsKey("vehicle_id")) c.vehicleId = Integer.parseInt(r.params.get("vehicle_id"));
        c.acceptTerms = Boolean.parseBoolean(r.params.get("accept_terms"));
        for (String n : r.params.getOrDefault("preferred_work_days", "").replaceAll("[\\[\\] ]", "").split(",")) {
            if (!n.isEmpty()) c.workDays.add((int) Double.parseDouble(n));
        }
        if (r.params.containsKey("estimated_weekly_hours")) c.weeklyHours = Integer.parseInt(r.params.get("estimated_weekly_hours"));
        Map<String, Object> body = obj("courier", courierJson(c), "token", issueTokens(c));
        return new Response(201, json(body));
    }

    private Response couriers(Request r, Courier c, String[] parts) {
        String sub = parts.length > 1 ? parts[1] : "";
        switch (r.method + " " + sub) {
            case "GET ":
                return ok(obj("courier", courierJson(c)));
            case "PATCH ":
                if (r.params.containsKey("courier_vehicle_id") && !c.vehicleIds.contains(parseId(r.params.get("courier_vehicle_id")))) {
                    return new Response(422, json(obj("errors", obj("courier_vehicle_id", List.of("is not one of your vehicles")))));
                }
                updateCourier(c, r.params);
                return ok(obj("courier", courierJson(c)));
            case "DELETE ":
                couriers.remove(c.id);
                accessTokens.values().removeIf(id -> id == c.id);
                refreshTokens.values().removeIf(id -> id == c.id);
                return ok(obj("successful", true));
            case "PATCH password":
                // The app sends the current password as password and the new one as code.
                if (!c.password.equals(r.params.get("password"))) {
                    return new Response(422, json(obj("errors", obj("current_password", List.of("is incorrect")))));
                }
                if (r.params.getOrDefault("code", "").length() < 6) {
                    return new Response(422, json(obj("errors", obj("password", List.of("is too short (minimum is 6 characters)")))));
                }
                c.password = r.params.get("code");
                return ok(obj("successful", true));
            case "GET stats":
                return ok(stats(c, parseId(r.params.getOrDefault("period", "0"))));
            case "GET history":
                return ok(history(c, r.params.getOrDefault("date", "")));
            case "POST mobile_confirmation": {
                // With no number the PIN goes to the number given at sign-up; it is printed, as an SMS would show it.
                String phone = r.params.getOrDefault("mobile_phone", c.unconfirmedMobilePhone == null ? "" : c.unconfirmedMobilePhone);
                if (phone.isEmpty()) return ok(obj("error", "Please enter a mobile number"));
                c.unconfirmedMobilePhone = phone;
                c.pendingPin = String.format("%04d", random.nextInt(10000));
                System.out.println("courier-server: PIN " + c.pendingPin + " sent to " + phone);
                return ok(obj("successful", true));
            }
            case "PATCH mobile_confirmation":
                if (c.pendingPin != null && c.pendingPin.equals(r.params.get("pin"))) {
                    c.mobilePhone = c.unconfirmedMobilePhone;
                    c.unconfirmedMobilePhone = null;
                    c.mobileConfirmed = true;
                    c.pendingPin = null;
                    return ok(obj("successful", true, "courier", courierJson(c)));
                }
                return ok(obj("error", "The PIN you entered is incorrect"));
            case "PATCH emergency_contact":
                c.preferences.put("emergency_contact_name", r.params.getOrDefault("name", ""));
                c.preferences.put("emergency_contact_number", r.params.getOrDefault("phone_number", ""));
                c.preferences.put("emergency_contact_relationship", r.params.getOrDefault("relationship", ""));
                return ok(emergencyContactJson(c));
            case "PATCH notification_preference":
                c.preferences.putAll(withoutAppFields(r.params));
                return ok(obj("courier", courierJson(c)));
            case "PATCH location":
                c.preferences.put("latitude", r.params.getOrDefault("latitude", ""));
                c.preferences.put("longitude", r.params.getOrDefault("longitude", ""));
                return ok(obj("successful", true));
            case "POST rsat_instructions":
                return ok(obj("successful", true));
            default:
                return error(404, "not_found", "No route for " + r.method + " couriers/" + sub);
        }
    }

    private static Map<String, String> withoutAppFields(Map<String, String> params) {
        Map<String, String> m = new LinkedHashMap<>(params);
        m.remove("courier_id");
        m.remove("app_version");
        return m;
    }

    private void updateCourier(Courier c, Map<String, String> p) {
        if (p.containsKey("first_name")) c.firstName = p.get("first_name");
        if (p.containsKey("last_name")) c.lastName = p.get("last_name");
        if (p.containsKey("email")) c.email = p.get("email");
        if (p.containsKey("formatted_address")) c.address = p.get("formatted_address");
        if (p.containsKey("vehicle_id")) c.vehicleId = Integer.parseInt(p.get("vehicle_id"));
        if (p.containsKey("photo")) c.photoUrl = p.get("photo");
        if (p.containsKey("alcohol")) c.alcohol = Boolean.parseBoolean(p.get("alcohol"));
        if (p.containsKey("heavy")) c.heavy = Boolean.parseBoolean(p.get("heavy"));
        if (p.containsKey("courier_vehicle_id")) {
            // The vehicle the checklist was done for becomes the courier's active one.
            int active = parseId(p.get("courier_vehicle_id"));
            for (Integer id : c.vehicleIds) {
                Vehicle v = vehicles.get(id);
                if (v != null) v.fields.put("active", id == active);
            }
        }
        if (p.containsKey("contact_preference")) c.contactPreference = Integer.parseInt(p.get("contact_preference"));
        if (p.containsKey("estimated_weekly_hours")) c.weeklyHours = (int) Double.parseDouble(p.get("estimated_weekly_hours"));
        if (p.containsKey("preferred_work_days")) {
            c.workDays.clear();
            for (String n : p.get("preferred_work_days").replaceAll("[\\[\\] ]", "").split(",")) {
                if (!n.isEmpty()) c.workDays.add((int) Double.parseDouble(n));
            }
        }
        if (p.containsKey("accept_community_guidelines")) c.acceptCommunityGuidelines = Boolean.parseBoolean(p.get("accept_community_guidelines"));
        for (String k : List.of("notify_new_jobs", "postcode", "has_helmet", "has_high_vis_vest", "has_safety_boots", "has_mask", "has_trolley", "has_delivery_case", "map",
                "accept_contractor_agreement", "accept_onboarding_manual")) {
            if (p.containsKey(k)) c.preferences.put(k, p.get(k));
        }
    }

    private Map<String, Object> courierJson(Courier c) {
        Map<String, Object> m = obj("id", c.id, "email", c.email, "first_name", c.firstName, "last_name", c.lastName,
                "mobile_phone", c.mobilePhone == null ? "" : c.mobilePhone,
                "unconfirmed_mobile_phone", c.unconfirmedMobilePhone == null ? "" : c.unconfirmedMobilePhone,
                "country_code", c.countryCode, "state_code", c.stateCode, "city", c.city, "city_id", 1,
                "formatted_address", c.address, "time_zone", c.timeZone,
                "approved", c.approved, "mobile_confirmed", c.mobileConfirmed, "email_confirmed", true,
                "accept_community_guidelines", c.acceptCommunityGuidelines, "has_accepted_terms", true,
                "alcohol", c.alcohol, "heavy", c.heavy, "vehicle_id", c.vehicleId, "contact_preference", c.contactPreference,
                "status", c.approved ? "approved" : "pending", "tier_key", "basecamp",
                "submitted_background_checks", c.approved, "unapproved_and_onboarding_completed", false,
                "blocking", false, "can_access_dashboard", true, "valid_rsat_required", false, "missing_or_expired_docs", false,
                "blacklisted_at", c.blacklistedAt == null ? null : iso(c.blacklistedAt));
        for (String k : List.of("has_helmet", "has_high_vis_vest", "has_safety_boots", "has_mask", "has_trolley", "has_delivery_case")) {
            m.put(k, Boolean.parseBoolean(c.preferences.getOrDefault(k, "false")));
        }
        m.put("photo_url", c.photoUrl);
        m.put("preferred_work_days", c.workDays);
        m.put("estimated_weekly_hours", c.weeklyHours);
        m.put("accept_terms", c.acceptTerms);
        List<Object> vs = new ArrayList<>();
        for (Integer id : c.vehicleIds) {
            Vehicle v = vehicles.get(id);
            if (v != null) vs.add(vehicleJson(v));
        }
        m.put("courier_vehicles", vs);
        // The notification preferences (the main screen's "Notify me" switch reads notify_new_jobs).
        Map<String, Object> np = new LinkedHashMap<>();
        for (String k : List.of("sms_assigned_deliveries", "sms_notify_direct", "sms_other_messages")) {
            np.put(k, Boolean.parseBoolean(c.preferences.getOrDefault(k, "false")));
        }
        for (String k : List.of("pn_new_job", "pn_price_increase", "pn_assign_unassign", "pn_job_paid", "pn_job_update",
                "pn_job_cancel", "pn_training_update", "ejo_cbd_delivery", "ejo_grocery_delivery")) {
            np.put(k, Boolean.parseBoolean(c.preferences.getOrDefault(k, "true")));
        }
        np.put("exclusive_job_offer", Boolean.parseBoolean(c.preferences.getOrDefault("exclusive_job_offer", String.valueOf(c.exclusiveOffers))));
        np.put("notify_new_jobs", Boolean.parseBoolean(c.preferences.getOrDefault("notify_new_jobs", "false")));
        np.put("ejo_last_turned_off_by", c.preferences.getOrDefault("ejo_last_turned_off_by", ""));
        m.put("notification_preference", np);
        if (c.preferences.containsKey("emergency_contact_name")) m.put("emergency_contact", emergencyContactJson(c));
        return m;
    }

    private static Map<String, Object> emergencyContactJson(Courier c) {
        return obj("name", c.preferences.get("emergency_contact_name"), "phone_number", c.preferences.get("emergency_contact_number"),
                "relationship", parseId(c.preferences.getOrDefault("emergency_contact_relationship", "")));
    }

    /**
     * The reward stats from the courier's jobs: 10 points a delivered job, tiers at 250 (Altitude) and 750 (Summit);
     * quantity and amount earned of the jobs delivered in the period (even: this week, this month, today for 0, 2, 4;
     * odd: the one before); late = delivered after the deliver-by time.
     */
    private Map<String, Object> stats(Courier c, int period) {
        java.util.Calendar from = java.util.Calendar.getInstance();
        from.set(java.util.Calendar.HOUR_OF_DAY, 0);
        from.set(java.util.Calendar.MINUTE, 0);
        from.set(java.util.Calendar.SECOND, 0);
        from.set(java.util.Calendar.MILLISECOND, 0);
        int unit = period / 2 == 0 ? java.util.Calendar.WEEK_OF_YEAR : period / 2 == 1 ? java.util.Calendar.MONTH : java.util.Calendar.DAY_OF_YEAR;
        if (unit == java.util.Calendar.WEEK_OF_YEAR) from.set(java.util.Calendar.DAY_OF_WEEK, from.getFirstDayOfWeek());
        if (unit == java.util.Calendar.MONTH) from.set(java.util.Calendar.DAY_OF_MONTH, 1);
        if (period % 2 == 1) from.add(unit, -1);
        java.util.Calendar to = (java.util.Calendar) from.clone();
        to.add(unit, 1);
        int delivered = 0, late = 0, assigned = 0, quantity = 0;
        java.math.BigDecimal earned = java.math.BigDecimal.ZERO;
        for (Delivery d : deliveries.values()) {
            if (!assignedTo(d, c)) continue;
            assigned++;
            if (!d.state.equals("delivered") || d.deliveredAt == null) continue;
            delivered++;
            if (d.deliveredAt > d.deliverBy) late++;
            if (d.deliveredAt >= from.getTimeInMillis() && d.deliveredAt < to.getTimeInMillis()) {
                quantity++;
                if (d.price != null) earned = earned.add(new java.math.BigDecimal(d.price));
            }
        }
        int points = delivered * 10;
        String tier = points >= 750 ? "Summit" : points >= 250 ? "Altitude" : "Basecamp";
        int next = points >= 250 ? 750 : 250;
        return obj("current_tier", tier, "next_tier", points >= 250 ? "Summit" : "Altitude", "total_points", points,
                "points_to_next_tier", Math.max(0, next - points),
                "late_rate", delivered == 0 ? "0" : String.valueOf(late * 100 / delivered),
                "unassignment_rate", assigned + c.unassignedJobs == 0 ? "0" : String.valueOf(c.unassignedJobs * 100 / (assigned + c.unassignedJobs)),
                "total_warnings", c.warnings, "all_time_rating", c.allTimeRating, "quantity", quantity, "amount_earned", earned.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
    }

    private Response vehicles(Request r, Courier c, String[] parts) {
        if (r.method.equals("POST") && parts.length == 1) {
            Vehicle v = new Vehicle(ids.getAndIncrement(), c.id);
            v.fields.putAll(withoutAppFields(r.params));
            vehicles.put(v.id, v);
            c.vehicleIds.add(v.id);
            return new Response(201, json(obj("courier_vehicle", vehicleJson(v))));
        }
        Vehicle v = parts.length > 1 ? vehicles.get(parseId(parts[1])) : null;
        if (v == null || v.courierId != c.id) return error(404, "not_found", "Vehicle not found");
        if (r.method.equals("PATCH")) {
            v.fields.putAll(withoutAppFields(r.params));
            v.fields.remove("id");
            return ok(obj("courier_vehicle", vehicleJson(v)));
        }
        if (r.method.equals("DELETE")) {
            vehicles.remove(v.id);
            c.vehicleIds.remove(Integer.valueOf(v.id));
            List<Object> vs = new ArrayList<>();
            for (Integer id : c.vehicleIds) vs.add(vehicleJson(vehicles.get(id)));
            return ok(obj("courier_vehicles", vs));
        }
        return error(404, "not_found", "No route");
    }

    private static Map<String, Object> vehicleJson(Vehicle v) {
        Map<String, Object> m = new LinkedHashMap<>(v.fields);
        m.put("id", v.id);
        return m;
    }

    private boolean assignedTo(Delivery d, Courier c) {
        return Integer.valueOf(c.id).equals(d.courierId);
    }

    private Response deliveries(Request r, Courier c, String[] parts) {
        if (parts.length == 2 && r.method.equals("GET")) {
            switch (parts[1]) {
                case "route": {
                    List<Object> list = new ArrayList<>();
                    for (Delivery d : deliveries.values()) {
                        if (assignedTo(d, c) && !d.futureJob && !d.state.equals("delivered") && !d.state.equals("returned")) list.add(deliveryJson(d));
                    }
                    return ok(obj("deliveries", list));
                }
                case "future": {
                    List<Object> list = new ArrayList<>();
                    for (Delivery d : deliveries.values()) {
                        if (assignedTo(d, c) && d.futureJob) list.add(deliveryJson(d));
                    }
                    List<Object> slotList = new ArrayList<>();
                    for (Slot slot : slots.values()) {
                        if (Integer.valueOf(c.id).equals(slot.courierId)) slotList.add(slotJson(slot));
                    }
                    return ok(obj("deliveries", list, "slots", slotList));
                }
                case "new_jobs": {
                    // The notification centre: each open job as a new-job alert (until deleted), then the courier's own.
                    Map<String, Object> m = new LinkedHashMap<>();
                    for (Delivery d : deliveries.values()) {
                        String key = "open_" + d.id;
                        if (d.state.equals("open") && d.courierId == null && !c.preferences.containsKey("notification_deleted_" + key)) {
                            m.put(key, obj("action", "open_delivery", "model", "delivery", "id", d.id,
                                    "message", "New job: " + d.pickupAddress + " to " + d.deliveryAddress,
                                    "created_at", iso(d.readyAt), "ready_at", iso(d.readyAt), "courier_deliver_by", iso(d.deliverBy)));
                        }
                    }
                    m.putAll(c.notifications);
                    return ok(m);
                }
                default:
                    break;
            }
        }
        if (parts.length == 3 && parts[1].equals("route") && parts[2].equals("polylines")) {
            List<Object> lines = new ArrayList<>();
            for (Delivery d : deliveries.values()) {
                if (assignedTo(d, c) && !d.futureJob && !d.state.equals("delivered")) {
                    lines.add(encodePolyline(d.pickupLatitude, d.pickupLongitude, d.deliveryLatitude, d.deliveryLongitude));
                }
            }
            return ok(obj("polylines", lines));
        }
        if (parts.length >= 2 && parseId(parts[1]) < 0) {
            return deliveryBatch(r, c, parts);
        }
        Delivery d = parts.length > 1 ? deliveries.get(parseId(parts[1])) : null;
        if (d == null) return error(404, "not_found", "Delivery not found");
        String action = parts.length > 2 ? parts[2] : "";
        switch (r.method + " " + action) {
            case "GET ":
                return ok(obj("delivery", deliveryJson(d)));
            case "POST confirm":
                if (!assignedTo(d, c)) return ok(obj("error", "This job is not assigned to you"));
                d.fields.put("confirmed", "true");
                return ok(obj("successful", true));
            case "POST delivery_items": {
                if (!assignedTo(d, c)) return ok(obj("error", "This job is not assigned to you"));
                List<Object> items = new ArrayList<>();
                for (String barcode : jsonValues(r.params.getOrDefault("delivery_items", "[]"), "barcode")) {
                    Item item = new Item(ids.getAndIncrement(), barcode);
                    d.items.put(item.id, item);
                    items.add(obj("id", item.id, "barcode", barcode));
                }
                d.itemNumber = d.items.size();
                return ok(obj("successful", true, "delivery_items", items));
            }
            case "POST scans": {
                if (!assignedTo(d, c)) return ok(obj("error", "This job is not assigned to you"));
                String refused = recordScans(r.params.getOrDefault("barcodes", "[]"), List.of(d));
                if (refused != null) return ok(obj("error", refused));
                d.fields.put("scanned", "true");
                return ok(obj("successful", true));
            }
            case "POST verify_code": {
                String expected = d.fields.getOrDefault("secure_code", "1234");
                int left = Integer.parseInt(d.fields.getOrDefault("secure_code_attempts_remaining", "3"));
                if (left > 0 && expected.equals(r.params.get("code"))) return ok(obj("successful", true));
                left = Math.max(0, left - 1);
                d.fields.put("secure_code_attempts_remaining", String.valueOf(left));
                return ok(obj("error", "The code is incorrect", "secure_code_attempts_remaining", left));
            }
            case "POST photos": {
                if (!assignedTo(d, c)) return ok(obj("error", "This job is not assigned to you"));
                byte[] photo = jpeg(r.params.get("photo"));
                if (photo == null) return ok(obj("error", "A JPEG photo of the delivery is required"));
                d.photo = photo;
                return ok(obj("successful", true));
            }
            case "POST assign":
            case "POST accept":
                return ok(assign(d, c));
            case "PATCH state":
                if (!assignedTo(d, c)) return ok(obj("error", "This job is not assigned to you"));
                d.state = stateNamed(r.params.getOrDefault("state", d.state), d.state);
                return ok(obj("successful", true, "delivery", deliveryJson(d)));
            case "POST withdraw":
            case "POST unassign": {
                String refusal = withdrawRefusal(c, d);
                if (refusal != null) return ok(obj("error", refusal));
                d.courierId = null;
                d.assignedAt = null;
                d.state = "open";
                d.futureJob = false;
                c.unassignedJobs++;
                routeChanged(c.id);
                return ok(obj("successful", "true"));
            }
            case "GET withdrawable": {
                String refusal = withdrawRefusal(c, d);
                return ok(refusal == null ? obj("successful", true) : obj("error", refusal));
            }
            case "POST return":
            case "POST log_return":
                if (!assignedTo(d, c)) return ok(obj("error", "This job is not assigned to you"));
                d.state = "returned";
                d.fields.put("return_reason", r.params.getOrDefault("reason", ""));
                d.fields.put("return_notes", r.params.getOrDefault("notes", ""));
                return ok(obj("successful", true));
            case "POST proof_of_delivery":
                if (!assignedTo(d, c)) return ok(obj("error", "This job is not assigned to you"));
                d.state = "delivered";
                d.deliveredAt = System.currentTimeMillis();
                d.fields.put("recipient_name", r.params.getOrDefault("recipient", ""));
                keepProof(d, r);
                return ok(obj("successful", true));
            case "POST eta":
            case "POST eta_response":
                return answerEta(d, r);
            case "POST on_way_to_pick_up":
                return moveState(d, c, "assigned", "on_my_way_pickup");
            case "POST undo_on_way_to_pick_up":
                return moveState(d, c, "on_my_way_pickup", "assigned");
            case "POST on_way_to_drop_off":
                return moveState(d, c, "picked_up", "on_my_way_delivery");
            case "POST undo_on_way_to_drop_off":
                return moveState(d, c, "on_my_way_delivery", "picked_up");
            default:
                return error(404, "not_found", "No route for " + r.method + " deliveries/" + d.id + "/" + action);
        }
    }

    /** Why the courier may not give this job back (not theirs, or already past pickup), or null. */
    private String withdrawRefusal(Courier c, Delivery d) {
        if (!assignedTo(d, c)) return "This job is not assigned to you";
        if (!List.of("assigned", "arrived_pickup", "not_ready", "on_my_way_pickup").contains(d.state)) {
            return "This job has been picked up and can no longer be unassigned";
        }
        return null;
    }

    /** The courier's ETA for a delivery: the time late ("eta" or "status") and the reason, as positions in the options. */
    private Response answerEta(Delivery d, Request r) {
        String eta = r.params.getOrDefault("eta", r.params.getOrDefault("status", ""));
        d.fields.put("eta", eta);
        String respondedAt = iso(System.currentTimeMillis());
        if (d.etaRequest != null) {
            Integer time = position(ETA_OPTIONS, eta);
            Integer reason = position(ETA_REASONS, r.params.get("reason"));
            if (time != null) d.etaRequest.put("eta_time", time);
            if (reason != null) d.etaRequest.put("reason", reason);
            d.etaRequest.put("responded_at", respondedAt);
            d.etaRequest.remove("provide_eta_range");
        }
        return ok(obj("successful", true, "responded_at", respondedAt));
    }

    /** eta_requests/{id}/response: the answer to an ETA request, found by the request's id among the courier's jobs. */
    private Response etaRequests(Request r, Courier c, String[] parts) {
        int id = parts.length > 1 ? parseId(parts[1]) : -1;
        for (Delivery d : deliveries.values()) {
            if (d.etaRequest != null && Integer.valueOf(id).equals(d.etaRequest.get("id"))) {
                if (!assignedTo(d, c)) return ok(obj("error", "This job is not assigned to you"));
                if (r.method.equals("POST") && parts.length == 3 && parts[2].equals("response")) return answerEta(d, r);
            }
        }
        return error(404, "not_found", "ETA request not found");
    }

    /** "On my way" and its undo: moves the job from one state to the next, refused from any other state. */
    private Response moveState(Delivery d, Courier c, String from, String to) {
        if (!assignedTo(d, c)) return ok(obj("successful", "false", "error", "This job is not assigned to you"));
        if (!d.state.equals(from)) return ok(obj("successful", "false", "error", "This job can't be updated now"));
        d.state = to;
        return ok(obj("successful", "true"));
    }

    /** Calls on several of the courier's deliveries at once (deliveries/ready, scans, bulk pods, ...). */
    private Response deliveryBatch(Request r, Courier c, String[] parts) {
        String what = parts[1] + (parts.length > 2 ? "/" + parts[2] : "");
        List<Delivery> mine = new ArrayList<>();
        for (Delivery d : deliveries.values()) {
            if (assignedTo(d, c)) mine.add(d);
        }
        List<Delivery> listed = new ArrayList<>();
        String ids = r.params.getOrDefault("delivery_ids", "");
        for (String id : ids.replaceAll("[^0-9,]", ",").split(",")) {
            Delivery d = id.isEmpty() ? null : deliveries.get(parseId(id));
            if (d != null && assignedTo(d, c)) listed.add(d);
        }
        switch (r.method + " " + what) {
            case "POST ready":
                for (Delivery d : listed) d.fields.put("items_ready", "true");
                return ok(obj("successful", true));
            case "POST scans":
            case "POST scans/validate":
            case "POST bulk_pickup": {
                // Scanned (or skipped) items at pickup: record them and pick up the jobs they belong to.
                List<Delivery> scanned = new ArrayList<>();
                String refused = recordScans(r.params.getOrDefault("barcodes", "[]"), mine, scanned);
                if (refused != null) return ok(obj("error", refused));
                for (Delivery d : scanned) if (!what.equals("scans") && d.state.equals("arrived_pickup")) d.state = "picked_up";
                return ok(obj("successful", true));
            }
            case "POST signature": {
                // Items scanned at the drop-off, signed for by the recipient.
                List<Delivery> signed = new ArrayList<>();
                String refused = recordScans(r.params.getOrDefault("barcodes", "[]"), mine, signed);
                if (refused != null) return ok(obj("error", refused));
                for (Delivery d : signed) d.fields.put("signed", "true");
                return ok(obj("successful", true));
            }
            case "POST proof_of_delivery":
                for (Delivery d : listed) {
                    d.state = "delivered";
                    d.deliveredAt = System.currentTimeMillis();
                    d.fields.put("recipient_name", r.params.getOrDefault("recipient", ""));
                    keepProof(d, r);
                }
                return ok(obj("successful", true));
            case "POST photos": {
                byte[] photo = jpeg(r.params.get("photo"));
                if (photo == null) return ok(obj("error", "A JPEG photo of the delivery is required"));
                for (Delivery d : listed) d.photo = photo;
                return ok(obj("successful", true));
            }
            case "PATCH bulk_arrive_pickup":
                for (Delivery d : arriving(r, c)) if (d.state.equals("assigned") || d.state.equals("on_my_way_pickup")) d.state = "arrived_pickup";
                return ok(obj("successful", true));
            case "PATCH bulk_arrive_delivery":
                for (Delivery d : arriving(r, c)) if (d.state.equals("picked_up") || d.state.equals("on_my_way_delivery")) d.state = "arrived_delivery";
                return ok(obj("successful", true));
            default:
                return error(404, "not_found", "No route for " + r.method + " deliveries/" + what);
        }
    }

    /** The courier's jobs listed in "ids" (a bulk arrive names the group's jobs). */
    private List<Delivery> arriving(Request r, Courier c) {
        List<Delivery> listed = new ArrayList<>();
        for (String id : r.params.getOrDefault("ids", "").split(",")) {
            Delivery d = deliveries.get(parseId(id.trim()));
            if (d != null && assignedTo(d, c)) listed.add(d);
        }
        return listed;
    }

    /** Keeps what a proof of delivery sent (photo count, ID type, date of birth, condition, notes) on the delivery. */
    /** The JPEG a "data:image/jpeg;base64," photo holds, or null when it holds none. */
    private static byte[] jpeg(String photo) {
        if (photo == null || !photo.startsWith("data:image/jpeg;base64,")) return null;
        try {
            byte[] bytes = Base64.getDecoder().decode(photo.substring(photo.indexOf(',') + 1));
            return bytes.length > 2 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8 ? bytes : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static void keepProof(Delivery d, Request r) {
        for (String k : List.of("photo_count", "id_type_id", "date_of_birth", "items_undamaged", "notes")) {
            if (r.params.containsKey(k)) d.fields.put("pod_" + k, r.params.get(k));
        }
    }

    /** Assigns an open delivery (or the run it belongs to) to the courier. */
    private Map<String, Object> assign(Delivery d, Courier c) {
        if (d.courierId != null || !d.state.equals("open")) {
            return obj("successful", "false", "error", "This job is no longer available");
        }
        d.courierId = c.id;
        d.assignedAt = System.currentTimeMillis();
        d.state = "assigned";
        broadcastExcept(c.id, "CouriersJobTerminatedChannel", obj("delivery_id", d.id));
        routeChanged(c.id);
        return obj("successful", "true", "delivery", deliveryJson(d));
    }

    private Map<String, Object> assignRun(Run run, Courier c) {
        if (run.courierId != null) {
            return obj("successful", "false", "error", "This run is no longer available");
        }
        run.courierId = c.id;
        broadcastExcept(c.id, "CouriersJobTerminatedChannel", obj("run_id", run.id));
        for (Integer id : run.deliveryIds) {
            Delivery d = deliveries.get(id);
            d.courierId = c.id;
            d.assignedAt = System.currentTimeMillis();
            d.state = "assigned";
        }
        routeChanged(c.id);
        return obj("successful", "true");
    }

    /** An address's last part: its suburb, then its state and postcode when it has them. */
    private static final java.util.regex.Pattern PLACE = java.util.regex.Pattern.compile(",\\s*([^,]*?)(?:\\s+([A-Z]{2,3}))?(?:\\s+\\d{4})?\\s*$");

    /** An address as the app reads it; city and state come from the address's last part ("48 Wattle St, Ultimo NSW 2007" gives Ultimo, NSW). */
    private static Map<String, Object> address(String formatted, double lat, double lng) {
        java.util.regex.Matcher place = PLACE.matcher(formatted);
        boolean found = place.find();
        return obj("formatted_address", formatted, "street_address", formatted, "city", found ? place.group(1) : "",
                "state", found && place.group(2) != null ? place.group(2) : "",
                "country", "AU", "latitude", String.valueOf(lat), "longitude", String.valueOf(lng));
    }

    /** The straight-line distance in metres between two points (haversine, on the earth's mean radius). */
    static int metresBetween(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return (int) Math.round(2 * 6_371_000 * Math.asin(Math.sqrt(a)));
    }

    /** A job's distance from pickup to drop-off, in metres. */
    static int metres(Delivery d) {
        return metresBetween(d.pickupLatitude, d.pickupLongitude, d.deliveryLatitude, d.deliveryLongitude);
    }

    /** The seconds a courier takes for a distance at the stand-in's average city speed, 30 km/h. */
    static int secondsFor(int metres) {
        return (int) Math.round(metres * 3.6 / 30);
    }

    /** The courier's jobs delivered on one day (dd/MM/yyyy, in the courier's time zone), the job history. */
    private Map<String, Object> history(Courier c, String date) {
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.US);
        day.setTimeZone(java.util.TimeZone.getTimeZone(c.timeZone));
        List<Object> list = new ArrayList<>();
        for (Delivery d : deliveries.values()) {
            if (assignedTo(d, c) && d.state.equals("delivered") && d.deliveredAt != null
                    && day.format(new java.util.Date(d.deliveredAt)).equals(date)) list.add(deliveryJson(d));
        }
        return obj("deliveries", list, "runs", new ArrayList<>(), "slots", new ArrayList<>());
    }

    private Map<String, Object> deliveryJson(Delivery d) {
        Map<String, Object> m = new LinkedHashMap<>(d.fields);
        m.put("id", d.id);
        m.put("state", STATE_CODES.getOrDefault(d.state, 1));
        m.put("price", d.price);
        m.put("type", "delivery");
        m.put("item_description", d.itemDescription);
        m.put("item_number", d.itemNumber);
        m.put("total_weight", d.totalWeight);
        m.put("alcohol", d.alcohol);
        m.put("heavy", d.heavy);
        m.put("future_job", d.futureJob);
        m.put("delivery_option", 0);
        m.put("vehicle_id", 1);
        m.put("ready_at", iso(d.readyAt));
        m.put("user_deliver_by", iso(d.deliverBy));
        m.put("courier_deliver_by", iso(d.deliverBy));
        if (d.assignedAt != null) m.put("assigned_at", iso(d.assignedAt));
        if (d.deliveredAt != null) m.put("delivered_at", iso(d.deliveredAt));
        if (!d.surcharges.isEmpty()) m.put("delivery_surcharge", new LinkedHashMap<>(d.surcharges));
        if (d.futureJob && d.courierId != null && d.runId == null && !d.fields.containsKey("confirmed")) {
            m.put("show_reminder_at", iso(d.readyAt - JOB_REMINDER_BEFORE));
        }
        if (d.scheduleStatus != null) m.put("schedule_status", d.scheduleStatus);
        m.put("pickup_address", address(d.pickupAddress, d.pickupLatitude, d.pickupLongitude));
        m.put("delivery_address", address(d.deliveryAddress, d.deliveryLatitude, d.deliveryLongitude));
        int metres = metres(d);
        m.put("distance_in_meters", metres);
        m.put("duration_in_seconds", secondsFor(metres));
        if (d.runId != null) {
            Run run = runs.get(d.runId);
            Map<String, Object> runRef = obj("id", run.id, "shortcode", run.shortcode);
            if (d.futureJob && run.courierId != null && run.confirmedAt == null) {
                long ready = d.readyAt;
                for (Integer id : run.deliveryIds) ready = Math.min(ready, deliveries.get(id).readyAt);
                runRef.put("show_reminder_at", iso(ready - JOB_REMINDER_BEFORE));
            }
            m.put("run", runRef);
        }
        if (d.slotId != null) m.put("slot_id", d.slotId);
        if (d.etaRequest != null) m.put("eta_request", new LinkedHashMap<>(d.etaRequest));
        m.putIfAbsent("delivery_items", new ArrayList<>());
        Map<String, Object> etas = routeEtas(d);
        if (etas != null) m.put("delivery_etas", etas);
        List<Object> itemList = new ArrayList<>();
        for (Item item : d.items.values()) {
            Map<String, Object> im = obj("id", item.id, "barcode", item.barcode);
            if (item.scannedAt != null) im.put("scanned_at", item.scannedAt);
            if (item.skipReasonId != null) im.put("skip_reason_id", item.skipReasonId);
            itemList.add(im);
        }
        m.put("delivery_items", itemList);
        return m;
    }

    /** The app's OrderStatus codes for the stand-in's delivery states. */
    static final Map<String, Integer> STATE_CODES = new LinkedHashMap<>();

    static {
        STATE_CODES.put("open", 1);
        STATE_CODES.put("assigned", 3);
        STATE_CODES.put("picked_up", 4);
        STATE_CODES.put("delivered", 5);
        STATE_CODES.put("returned", 6);
        STATE_CODES.put("arrived_pickup", 12);
        STATE_CODES.put("arrived_delivery", 13);
        STATE_CODES.put("on_my_way_pickup", 17);
        STATE_CODES.put("on_my_way_delivery", 18);
    }

    /** A state sent by name or by OrderStatus code, as the stand-in's state name (the current one if unknown). */
    static String stateNamed(String sent, String current) {
        for (Map.Entry<String, Integer> e : STATE_CODES.entrySet()) {
            if (e.getKey().equals(sent) || String.valueOf(e.getValue()).equals(sent)) return e.getKey();
        }
        return current;
    }

    /** A future job's or run's reminder is due this long before it is ready; a slot's the day before it starts. */
    static final long JOB_REMINDER_BEFORE = 3600_000L;
    static final long SLOT_REMINDER_BEFORE = 24 * 3600_000L;

    /** Minutes the route allows for each stop when it estimates arrival times. */
    static final int STOP_MINUTES = 10;

    /**
     * The job's place on its courier's route of today: the courier's open jobs in the order they were assigned,
     * first every pickup still to make, then every drop-off (so each pickup comes before its drop-off), with an ETA
     * for each stop from the time the route last changed (updated_at). Null for a job on no route.
     */
    private Map<String, Object> routeEtas(Delivery d) {
        if (d.courierId == null || d.futureJob || d.assignedAt == null || !onRoute(d)) return null;
        List<Delivery> route = new ArrayList<>();
        for (Delivery o : deliveries.values()) {
            if (d.courierId.equals(o.courierId) && !o.futureJob && o.assignedAt != null && onRoute(o)) route.add(o);
        }
        route.sort(java.util.Comparator.comparingLong((Delivery o) -> o.assignedAt).thenComparingInt(o -> o.id));
        long updatedAt = 0;
        for (Delivery o : route) updatedAt = Math.max(updatedAt, o.assignedAt);
        Map<String, Object> m = obj("updated_at", iso(updatedAt));
        int stop = 0;
        for (Delivery o : route) {
            if (!beforePickup(o)) continue;
            if (o == d) m.putAll(obj("pickup_position", stop, "pickup_eta", iso(updatedAt + (stop + 1) * STOP_MINUTES * 60_000L)));
            stop++;
        }
        for (Delivery o : route) {
            if (o == d) m.putAll(obj("delivery_position", stop, "delivery_eta", iso(updatedAt + (stop + 1) * STOP_MINUTES * 60_000L)));
            stop++;
        }
        return m;
    }

    private static boolean onRoute(Delivery d) {
        return !d.state.equals("open") && !d.state.equals("delivered") && !d.state.equals("returned");
    }

    private static boolean beforePickup(Delivery d) {
        return d.state.equals("assigned") || d.state.equals("on_my_way_pickup") || d.state.equals("arrived_pickup");
    }

    /** The string values of a key in a JSON text sent as a form value (a list of flat objects). */
    static List<String> jsonValues(String json, String key) {
        List<String> out = new ArrayList<>();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"" + key + "\"\\s*:\\s*(\"((?:[^\"\\\\]|\\\\.)*)\"|[-0-9.]+)").matcher(json);
        while (m.find()) out.add(m.group(2) != null ? m.group(2) : m.group(1));
        return out;
    }

    private String recordScans(String json, List<Delivery> candidates) {
        return recordScans(json, candidates, new ArrayList<>());
    }

    /**
     * Records the scans sent ([{id, scanned_at} | {id, skip_reason_id, other_reason}]) on the candidates' items; the
     * deliveries they belong to go into touched. An id of no candidate's item refuses the whole set.
     */
    private String recordScans(String json, List<Delivery> candidates, List<Delivery> touched) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\{[^{}]*\\}").matcher(json);
        List<Object[]> found = new ArrayList<>();
        while (m.find()) {
            String one = m.group();
            List<String> id = jsonValues(one, "id");
            Item item = null;
            Delivery owner = null;
            for (Delivery d : candidates) {
                if (!id.isEmpty() && d.items.containsKey(parseId(id.get(0)))) {
                    item = d.items.get(parseId(id.get(0)));
                    owner = d;
                }
            }
            if (item == null) return "Item " + (id.isEmpty() ? "" : id.get(0)) + " does not belong to this job";
            found.add(new Object[]{item, owner, one});
        }
        for (Object[] f : found) {
            Item item = (Item) f[0];
            String one = (String) f[2];
            List<String> at = jsonValues(one, "scanned_at");
            List<String> skip = jsonValues(one, "skip_reason_id");
            List<String> other = jsonValues(one, "other_reason");
            item.scannedAt = at.isEmpty() ? null : at.get(0);
            item.skipReasonId = skip.isEmpty() ? null : skip.get(0);
            item.otherReason = other.isEmpty() ? null : other.get(0);
            if (!touched.contains((Delivery) f[1])) touched.add((Delivery) f[1]);
        }
        return null;
    }

    private Map<String, Object> runJson(Run run) {
        Delivery first = run.deliveryIds.isEmpty() ? null : deliveries.get(run.deliveryIds.get(0));
        List<Object> lines = new ArrayList<>();
        int metres = 0;
        for (Integer id : run.deliveryIds) {
            Delivery d = deliveries.get(id);
            lines.add(encodePolyline(d.pickupLatitude, d.pickupLongitude, d.deliveryLatitude, d.deliveryLongitude));
            metres += metres(d);
        }
        Map<String, Object> m = first != null ? deliveryJson(first) : new LinkedHashMap<>();
        m.put("id", run.id);
        m.put("type", "run");
        m.put("price", run.price);
        m.put("shortcode", run.shortcode);
        m.put("delivery_count", run.deliveryIds.size());
        m.put("number_of_stops", run.deliveryIds.size() + 1);
        m.put("polylines", lines);
        m.put("distance_in_meters", metres);
        m.put("duration_in_seconds", secondsFor(metres));
        if (first != null) {
            m.put("from", first.pickupAddress);
            m.put("to", first.deliveryAddress);
            m.put("latitude", String.valueOf(first.pickupLatitude));
            m.put("longitude", String.valueOf(first.pickupLongitude));
        }
        m.remove("run");
        return m;
    }

    private List<Object> runDeliveries(Run run) {
        List<Object> list = new ArrayList<>();
        for (Integer id : run.deliveryIds) list.add(deliveryJson(deliveries.get(id)));
        return list;
    }

    private Map<String, Object> slotJson(Slot slot) {
        Map<String, Object> m = obj("id", slot.id, "start_time", iso(slot.startsAt), "end_time", iso(slot.endsAt),
                "business_name", slot.businessName, "courier_fee_pay_range", slot.payRange,
                "latitude", "-33.8688", "longitude", "151.2093", "type", "slot", "event_day", slot.eventDay);
        if (slot.arrivedAt != null) m.put("arrived_for_pickup_at", iso(slot.arrivedAt));
        if (slot.courierId != null) {
            if (slot.assignedAt != null) m.put("assigned_at", iso(slot.assignedAt));
            if (slot.keptAt == null) m.put("show_reminder_at", iso(slot.startsAt - SLOT_REMINDER_BEFORE));
        }
        return m;
    }

    private Response runs(Request r, Courier c, String[] parts) {
        Run run = parts.length > 1 ? runs.get(parseId(parts[1])) : null;
        if (run == null) return error(404, "not_found", "Run not found");
        String action = parts.length > 2 ? parts[2] : "";
        switch (r.method + " " + action) {
            case "GET ": {
                Map<String, Object> runBody = runJson(run);
                runBody.put("deliveries", runDeliveries(run));
                return ok(obj("run", runBody));
            }
            case "POST accept":
            case "POST assign":
                return ok(assignRun(run, c));
            case "POST confirm":
                if (!Integer.valueOf(c.id).equals(run.courierId)) return ok(obj("error", "This run is not assigned to you"));
                run.confirmedAt = System.currentTimeMillis();
                return ok(obj("successful", true));
            case "POST withdraw":
            case "POST unassign": {
                String refusal = runWithdrawRefusal(c, run);
                if (refusal != null) return ok(obj("error", refusal));
                run.courierId = null;
                for (Integer id : run.deliveryIds) {
                    Delivery d = deliveries.get(id);
                    d.courierId = null;
                    d.assignedAt = null;
                    d.state = "open";
                    d.futureJob = false;
                }
                return ok(obj("successful", "true"));
            }
            case "GET withdrawable": {
                String refusal = runWithdrawRefusal(c, run);
                return ok(refusal == null ? obj("successful", true) : obj("error", refusal));
            }
            default:
                return error(404, "not_found", "No route for " + r.method + " runs/" + run.id + "/" + action);
        }
    }

    /** Why the courier may not give this run back (not theirs, or one of its jobs past pickup), or null. */
    private String runWithdrawRefusal(Courier c, Run run) {
        if (!Integer.valueOf(c.id).equals(run.courierId)) return "This run is not assigned to you";
        for (Integer id : run.deliveryIds) {
            String refusal = withdrawRefusal(c, deliveries.get(id));
            if (refusal != null) return refusal;
        }
        return null;
    }

    private Response slots(Request r, Courier c, String[] parts) {
        if (parts.length == 2 && parts[1].equals("assignments") && r.method.equals("PATCH")) {
            // The slot reminder's answer: keep the slot whose id is sent ("keep"/"true": all the courier's
            // slots), or give up the courier's slots.
            String answer = r.params.getOrDefault("assignment", "");
            if (answer.equalsIgnoreCase("release") || answer.equalsIgnoreCase("false")) {
                for (Slot s2 : slots.values()) if (Integer.valueOf(c.id).equals(s2.courierId)) s2.courierId = null;
                return ok(obj("successful", true));
            }
            boolean all = answer.equalsIgnoreCase("keep") || answer.equalsIgnoreCase("true");
            Slot kept = slots.get(parseId(answer));
            if (!all && (kept == null || !Integer.valueOf(c.id).equals(kept.courierId))) return ok(obj("error", "This slot is not assigned to you"));
            for (Slot s2 : slots.values()) {
                if (Integer.valueOf(c.id).equals(s2.courierId) && (all || s2 == kept)) s2.keptAt = System.currentTimeMillis();
            }
            return ok(obj("successful", true));
        }
        Slot slot = parts.length > 1 ? slots.get(parseId(parts[1])) : null;
        if (slot == null) return error(404, "not_found", "Slot not found");
        String action = parts.length > 2 ? parts[2] : "";
        if (r.method.equals("POST") && (action.equals("assign") || action.equals("accept"))) {
            if (slot.courierId != null) return ok(obj("error", "This slot is no longer available"));
            slot.courierId = c.id;
            slot.assignedAt = System.currentTimeMillis();
            return ok(obj("successful", "true", "slot", slotJson(slot)));
        }
        if (r.method.equals("POST") && (action.equals("arrive") || action.equals("undo_arrive"))) {
            if (!Integer.valueOf(c.id).equals(slot.courierId)) return ok(obj("error", "This slot is not assigned to you"));
            slot.arrivedAt = action.equals("arrive") ? Long.valueOf(System.currentTimeMillis()) : null;
            return ok(obj("successful", "true"));
        }
        if (action.equals("withdraw") || action.equals("withdrawable")) {
            if (!Integer.valueOf(c.id).equals(slot.courierId)) return ok(obj("error", "This slot is not assigned to you"));
            if (r.method.equals("POST")) {
                slot.courierId = null;
                slot.keptAt = null;
            }
            return ok(obj("successful", true));
        }
        return ok(obj("slot", slotJson(slot)));
    }

    /** The Retrofit job API: jobs/available, jobs/deliveries/{id}[/assign|/schedule], jobs/runs/{id}[...]. */
    private Response jobs(Request r, Courier c, String[] parts) {
        if (parts.length == 2 && parts[1].equals("available") && r.method.equals("GET")) {
            List<Object> blocks = new ArrayList<>();
            for (Slot slot : slots.values()) {
                if (slot.courierId == null) blocks.add(slotJson(slot));
            }
            List<Object> runList = new ArrayList<>();
            for (Run run : runs.values()) {
                if (run.courierId == null) runList.add(runJson(run));
            }
            List<Object> list = new ArrayList<>();
            for (Delivery d : deliveries.values()) {
                if (d.courierId == null && d.runId == null && d.state.equals("open")) list.add(deliveryJson(d));
            }
            return ok(obj("blocks", blocks, "runs", runList, "deliveries", list));
        }
        if (parts.length >= 3 && parts[1].equals("deliveries")) {
            Delivery d = deliveries.get(parseId(parts[2]));
            if (d == null) return error(404, "not_found", "Delivery not found");
            String action = parts.length > 3 ? parts[3] : "";
            if (r.method.equals("GET") && action.isEmpty()) return ok(obj("delivery", deliveryJson(d)));
            if (r.method.equals("POST") && action.equals("assign")) return ok(assign(d, c));
            if (r.method.equals("POST") && action.equals("schedule")) {
                Map<String, Object> result = assign(d, c);
                if ("true".equals(result.get("successful"))) {
                    d.futureJob = true;
                    d.scheduleStatus = "scheduled";
                }
                return ok(result);
            }
        }
        if (parts.length >= 3 && parts[1].equals("runs")) {
            Run run = runs.get(parseId(parts[2]));
            if (run == null) return error(404, "not_found", "Run not found");
            String action = parts.length > 3 ? parts[3] : "";
            if (r.method.equals("GET") && action.isEmpty()) return ok(obj("run", runJson(run), "deliveries", runDeliveries(run)));
            if (r.method.equals("POST") && (action.equals("assign") || action.equals("schedule"))) {
                Map<String, Object> result = assignRun(run, c);
                if (action.equals("schedule") && "true".equals(result.get("successful"))) {
                    for (Integer id : run.deliveryIds) deliveries.get(id).futureJob = true;
                }
                return ok(result);
            }
        }
        return error(404, "not_found", "No route for " + r.method + " " + r.path);
    }

    private Offer openOfferFor(Courier c) {
        long now = System.currentTimeMillis();
        for (Offer offer : offers.values()) {
            if (offer.courierId == c.id && offer.state.equals("open") && offer.expiresAt > now) return offer;
        }
        return null;
    }

    private Map<String, Object> offerJson(Offer offer) {
        String price;
        int stops;
        if (offer.run) {
            Run run = runs.get(offer.resourceId);
            price = run != null ? run.price : null;
            stops = run != null ? run.deliveryIds.size() + 1 : 0;
        } else {
            Delivery d = deliveries.get(offer.resourceId);
            price = d != null ? d.price : null;
            stops = 2;
        }
        return obj("id", offer.id, "resource_id", offer.resourceId, "resource_type", offer.run ? "Run" : "Delivery",
                "open_at", iso(offer.openAt), "expires_at", iso(offer.expiresAt), "price", price,
                "no_of_stops", stops, "price_increased", false, "state", offer.state);
    }

    /** The legacy client's exclusive offers: exclusive_offers/current, exclusive_offers/{id}/decline. */
    private Response exclusiveOffers(Request r, Courier c, String[] parts) {
        if (parts.length == 2 && parts[1].equals("current")) {
            Offer offer = openOfferFor(c);
            return ok(obj("ejo", offer != null ? offerJson(offer) : null));
        }
        if (parts.length == 3 && parts[2].equals("decline") && r.method.equals("POST")) {
            Offer offer = offers.get(parseId(parts[1]));
            if (offer == null || offer.courierId != c.id) return ok(obj("error", "Offer not found"));
            offer.state = "declined";
            return ok(obj("successful", true));
        }
        return error(404, "not_found", "No route for " + r.method + " " + r.path);
    }

    /** The Retrofit job-offer API: job_offers/{id}[/run], job_offers/{deliveries|runs}/{id}/accept, job_offers/{id}/decline. */
    private Response jobOffers(Request r, Courier c, String[] parts) {
        if (parts.length == 4 && parts[3].equals("accept") && r.method.equals("POST")) {
            boolean run = parts[1].equals("runs");
            int resourceId = parseId(parts[2]);
            Offer offer = null;
            for (Offer o : offers.values()) {
                if (o.courierId == c.id && o.run == run && o.resourceId == resourceId) offer = o;
            }
            if (offer == null || !offer.state.equals("open") || offer.expiresAt < System.currentTimeMillis()) {
                return ok(obj("successful", "false", "error", "This offer has expired"));
            }
            offer.state = "accepted";
            if (run) {
                Run target = runs.get(resourceId);
                return ok(target != null ? assignRun(target, c) : obj("successful", "false", "error", "Run not found"));
            }
            Delivery d = deliveries.get(resourceId);
            return ok(d != null ? assign(d, c) : obj("successful", "false", "error", "Delivery not found"));
        }
        Offer offer = parts.length > 1 ? offers.get(parseId(parts[1])) : null;
        if (offer == null || offer.courierId != c.id) return error(404, "not_found", "Offer not found");
        String action = parts.length > 2 ? parts[2] : "";
        if (r.method.equals("POST") && action.equals("decline")) {
            offer.state = "declined";
            return ok(obj("successful", "true"));
        }
        if (r.method.equals("GET") && action.equals("run")) {
            Run run = runs.get(offer.resourceId);
            if (!offer.run || run == null) return error(404, "not_found", "Run not found");
            return ok(obj("run", runJson(run), "deliveries", runDeliveries(run)));
        }
        if (r.method.equals("GET") && action.isEmpty()) {
            Delivery d = deliveries.get(offer.resourceId);
            if (offer.run || d == null) return error(404, "not_found", "Delivery not found");
            return ok(obj("delivery", deliveryJson(d)));
        }
        return error(404, "not_found", "No route for " + r.method + " " + r.path);
    }

    private static String iso(long millis) {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", java.util.Locale.US);
        return format.format(new java.util.Date(millis));
    }

    /** Google's encoded polyline of a straight line between two points. */
    static String encodePolyline(double lat1, double lng1, double lat2, double lng2) {
        StringBuilder sb = new StringBuilder();
        long[] prev = {0, 0};
        double[][] points = {{lat1, lng1}, {lat2, lng2}};
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5);
            long lng = Math.round(p[1] * 1e5);
            encodeValue(sb, lat - prev[0]);
            encodeValue(sb, lng - prev[1]);
            prev[0] = lat;
            prev[1] = lng;
        }
        return sb.toString();
    }

    private static void encodeValue(StringBuilder sb, long value) {
        long v = value < 0 ? ~(value << 1) : (value << 1);
        while (v >= 0x20) {
            sb.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        sb.append((char) (v + 63));
    }

    private static int parseId(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    // ---- JSON -------------------------------------------------------------------------------

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put(String.valueOf(kv[i]), kv[i + 1]);
        return m;
    }

    private static Response ok(Map<String, Object> body) {
        return new Response(200, json(body));
    }

    private static Response error(int status, String error, String description) {
        return new Response(status, json(obj("error", error, "error_description", description)));
    }

    static String json(Object value) {
        StringBuilder sb = new StringBuilder();
        write(sb, value);
        return sb.toString();
    }

    private static void write(StringBuilder sb, Object v) {
        if (v == null) {
            sb.append("null");
        } else if (v instanceof Map) {
            sb.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                if (!first) sb.append(',');
                first = false;
                quote(sb, String.valueOf(e.getKey()));
                sb.append(':');
                write(sb, e.getValue());
            }
            sb.append('}');
        } else if (v instanceof Collection) {
            sb.append('[');
            boolean first = true;
            for (Object o : (Collection<?>) v) {
                if (!first) sb.append(',');
                first = false;
                write(sb, o);
            }
            sb.append(']');
        } else if (v instanceof Number || v instanceof Boolean) {
            sb.append(v);
        } else {
            quote(sb, v.toString());
        }
    }

    private static void quote(StringBuilder sb, String s) {
        sb.append('"');
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            switch (ch) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (ch < 0x20) sb.append(String.format("\\u%04x", (int) ch));
                    else sb.append(ch);
            }
        }
        sb.append('"');
    }
}
