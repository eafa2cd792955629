/*
 * Feeds hand-built jobs to DeliveryUtils.buildRouteGroups and reduces its output to strings such
 * as "pickup 2 1": the group type, then the ids of its stops in order. Positions in delivery_etas
 * decide the order of stops. Stops next to each other at the same coordinates merge into one
 * group, and a job's state code decides which of its stops exist. Stop numbers are also written
 * back onto the jobs.
 */
package com.syrivel.courier.prod;

import static org.junit.Assert.assertEquals;

import com.syrivel.courier.prod.Models.RouteGroupModel;
import com.syrivel.courier.prod.Models.RouteSingleModel;
import com.syrivel.courier.prod.Models.SBDeliveryModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.delivery.util.DeliveryUtils;
import json.JsonObject;

/** How the route list orders the stops of the courier's jobs and groups neighbouring ones (DeliveryUtils.buildRouteGroups). */
@RunWith(RobolectricTestRunner.class)
public class RouteGroupingTest {

    /** A job as the route sends it: state code, both addresses and the stops' positions (-1: no such stop). */
    static SBDeliveryModel job(int id, int state, String pickupAt, int pickupPosition, String dropAt, int dropPosition) throws Exception {
        // A negative position leaves the key out rather than sending -1, so job(1, 3, DEPOT, -1,
        // MANLY, -1) has etas holding only updated_at.
        String etas = "{" + (pickupPosition >= 0 ? "\"pickup_position\":" + pickupPosition + "," : "")
                + (dropPosition >= 0 ? "\"delivery_position\":" + dropPosition + "," : "") + "\"updated_at\":\"2026-01-01T10:00:00.000+0000\"}";
        return new SBDeliveryModel(new JsonObject("{\"id\":" + id + ",\"state\":" + state
                + ",\"pickup_address\":{\"id\":1,\"latitude\":\"" + pickupAt.split(",")[0] + "\",\"longitude\":\"" + pickupAt.split(",")[1] + "\"}"
                + ",\"delivery_address\":{\"id\":2,\"latitude\":\"" + dropAt.split(",")[0] + "\",\"longitude\":\"" + dropAt.split(",")[1] + "\"}"
                + ",\"delivery_etas\":" + etas + "}"));
    }

    static List<String> layout(SBDeliveryModel... jobs) {
        ArrayList<RouteSingleModel> stops = new ArrayList<>();
        ArrayList<RouteGroupModel> groups = new ArrayList<>();
        // List.of is immutable, so the jobs are copied into an ArrayList before being passed on.
        List<SBDeliveryModel> list = new ArrayList<>(List.of(jobs));
        // Fills the two empty lists; only the groups are read here.
        DeliveryUtils.buildRouteGroups(list, stops, groups);
        List<String> out = new ArrayList<>();
        for (RouteGroupModel g : groups) {
            StringBuilder sb = new StringBuilder(g.getType());
            for (RouteSingleModel s : g.getItems()) sb.append(' ').append(s.getDelivery().getId());
            out.add(sb.toString());
        }
        return out;
    }

    static final String DEPOT = "-33.8688,151.2093";
    static final String SHOP = "-33.8610,151.2100";
    static final String MANLY = "-33.7970,151.2850";
    static final String BONDI = "-33.8910,151.2770";

    /**
     * First case: positions 0 and 1 are the pickups of job 2 and job 1, both at DEPOT and
     * adjacent, so they form one group; then job 2's drop at 2 and job 1's at 3. Second case: SHOP
     * at position 1 splits the DEPOT pickups at 0 and 2.
     */
    @Test
    public void stopsFollowTheirPositionsAndNeighboursAtOnePlaceShareAStop() throws Exception {
        // Given out of order; the positions decide: both depot pickups (neighbours), then the drop-offs.
        assertEquals(List.of("pickup 2 1", "delivery 2", "delivery 1"),
                layout(job(1, 3, DEPOT, 1, MANLY, 3), job(2, 3, DEPOT, 0, BONDI, 2)));
        // The same place with another stop between stays two stops.
        assertEquals(List.of("pickup 1", "pickup 2", "pickup 3", "delivery 1", "delivery 2", "delivery 3"),
                layout(job(1, 3, DEPOT, 0, MANLY, 3), job(2, 3, SHOP, 1, BONDI, 4), job(3, 3, DEPOT, 2, MANLY, 5)));
    }

    /**
     * Job 1's pickup at position 0 is dropped, so job 2's pickup (1), job 3's pickup (2) and job
     * 1's drop (3) lead. Only these three are compared; the drops at 4 and 5 follow.
     */
    @Test
    public void aJobsStateDecidesItsStopsAndWhatItSharesWith() throws Exception {
        // Picked up (4): only its drop-off is left. Arrived at the pickup (12) does not share with a job still to collect (3).
        assertEquals(List.of("pickup 2", "pickup 3", "delivery 1"),
                layout(job(1, 4, DEPOT, 0, MANLY, 3), job(2, 12, DEPOT, 1, BONDI, 4), job(3, 3, DEPOT, 2, BONDI, 5)).subList(0, 3));
        // Delivered (5) or not yet routed (no positions) leave no stop.
        assertEquals(List.of(), layout(job(1, 5, DEPOT, -1, MANLY, -1), job(2, 3, DEPOT, -1, MANLY, -1)));
    }

    @Test
    public void theStopTheCourierIsOnTheWayToComesFirstAndStopsAreRenumbered() throws Exception {
        SBDeliveryModel first = job(1, 3, DEPOT, 0, MANLY, 2);
        SBDeliveryModel onMyWay = job(2, 17, SHOP, 1, BONDI, 3);
        // Job 2 in state 17 is being headed to, so its pickup at position 1 moves ahead of job 1's
        // at 0. The drops keep their position order.
        assertEquals(List.of("pickup 2", "pickup 1", "delivery 1", "delivery 2"), layout(first, onMyWay));
        // Numbers are reassigned from 0 in the new order: job 2's pickup 0, job 1's pickup 1, job
        // 1's drop 2, job 2's drop 3.
        assertEquals(0, onMyWay.getPickupStopNumber());
        assertEquals(1, first.getPickupStopNumber());
        assertEquals(3, onMyWay.getDeliveryStopNumber());
    }
}
