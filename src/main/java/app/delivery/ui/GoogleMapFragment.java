/*
 * Builds a map screen for one delivery in Jetpack Compose: a map with pickup, delivery and
 * current-location markers, with the pickup and delivery address rows beneath it. onCreateView
 * fetches a DeliveryViewModel2 from the host activity and sets the content to mapOverviewScreen,
 * which calls mapScreen and then addressSection. Both read the shared viewModel field, which stays
 * null until onCreateView runs, so each reader checks it for null first. Tapping an address text
 * calls onStopChanged, which opens navigation to that stop's address. onViewCreated hides the
 * PODActivity header, and onDestroy shows it again.
 */
package app.delivery.ui;

import aj.q_2;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.foundation.layout.u;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.e1_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.config.CourierSession;
import app.courier.util.PriceCalculator;
import app.delivery.badge.BadgeType;
import app.delivery.util.MapNavigator;
import app.delivery2.ActionCallbacks;
import app.delivery2.AddressAndInstructions;
import app.delivery2.DeliveryDetailModel;
import app.delivery2.MapData;
import app.delivery2.PickUpOrDeliverByDescription;
import app.delivery2.Stop;
import app.delivery3.DeliveryViewModel2;
import app.util.LocationUtils;

import bj.s_2;
import bj.t_2;

import com.bugsnag.android.Bugsnag;
import com.bugsnag.android.Event;
import com.bugsnag.android.Severity;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.syrivel.courier.prod.Models.SBDeliveryModel;
import com.syrivel.courier.prod.R;
import com.syrivel.courier.prod.common.CourierBaseActivity;
import com.syrivel.courier.prod.delivery.ui.PODActivity;

import e2.h_2;

import f3.n0_2;

import compose.h2_2;

import k2.s1_2;

import ke.o0_2;

import r1.a4_2;
import r1.j2_2;
import r1.j_2;
import r1.t2_2;
import r1.v2_2;

import theme.AppColors;

import app.measure.g0_2;

/**
 * Serves as its own ActionCallbacks: addressSection passes this into each address row, so taps and
 * highlighted content report back here.
 */
public final class GoogleMapFragment extends Fragment implements ActionCallbacks {
    /**
     * Assigned once in onCreateView from a ViewModelProvider keyed on the host activity, so other
     * fragments of that activity get the same instance; every composable that reads it treats null
     * as nothing to show.
     */
    private DeliveryViewModel2 viewModel;

    /**
     * Draws one address row: an address-dot icon, a 6-unit gap, then a column with the bold
     * address text and, when present, a description line. The stop that a tap reports comes from
     * type, unless bit 0x20 of defaults is set; then it is always PICKUP. For example,
     * addressSection sends the pickup row type null with defaults 32, and 32 & 0x20 is nonzero, so
     * PICKUP is used. The delivery row sends Stop.DELIVERY with defaults 0, so that value is kept.
     */
    public final void addressView(h_2 modifier, String address, PickUpOrDeliverByDescription description,
            SBDeliveryModel deliveryModel, ActionCallbacks deliveryDetailListener, Stop type, r1.m_2 parentComposer,
            int changed, int defaults) {
        s_2.g(modifier, "modifier");
        s_2.g(address, "address");
        s_2.g(deliveryModel, "deliveryModel");
        s_2.g(deliveryDetailListener, "deliveryDetailListener");
        r1.m_2 composer = parentComposer.p(-554551269);
        // Resolved once here; the tap handler and the restart callback both use this value and not
        // the raw parameter.
        Stop stopType = (defaults & 0x20) != 0 ? Stop.PICKUP : type;
        if (r1.p_2.G()) {
            r1.p_2.S(-554551269, changed, -1,
                    "com.syrivel.courier.prod.delivery.ui.GoogleMapScreen.AddressView (GoogleMapScreen.kt:239)");
        }
        androidx.compose.foundation.layout.d_2 arrangement = androidx.compose.foundation.layout.d_2.a;
        androidx.compose.foundation.layout.d_2.d_3 rowArrangement = arrangement.f();
        e2.b_2.a_2 alignment = e2.b_2.a;
        e2.b_2.c_2 rowAlignment = alignment.k();
        int rowChanged = changed & 0xe | 0x1b0;
        composer.e(693286680);
        int shiftedRowChanged = rowChanged >> 3;
        g0_2 rowPolicy = androidx.compose.foundation.layout.z_2.a(rowArrangement, rowAlignment, composer,
                shiftedRowChanged & 0x70 | shiftedRowChanged & 0xe);
        composer.e(-1323940314);
        int rowHash = j_2.a(composer, 0);
        r1.x_2 rowLocalMap = composer.C();
        z2.g_2.a_2 uiNode = z2.g_2.t;
        aj.a_2 rowFactory = uiNode.a();
        q_2 rowContent = x2.w_2.b(modifier);
        int rowContentChanged = (rowChanged << 3 & 0x70) << 9 & 0x1c00 | 6;
        if (!(composer.t() instanceof r1.f_2)) {
            j_2.c();
        }
        composer.r();
        if (composer.m()) {
            composer.f(rowFactory);
        } else {
            composer.E();
        }
        r1.m_2 rowUpdater = a4_2.a(composer);
        a4_2.c(rowUpdater, rowPolicy, uiNode.c());
        a4_2.c(rowUpdater, rowLocalMap, uiNode.e());
        aj.p_2 setRowHash = uiNode.b();
        if (rowUpdater.m() || !s_2.b(rowUpdater.g(), rowHash)) {
            rowUpdater.F(rowHash);
            rowUpdater.Q(rowHash, setRowHash);
        }
        rowContent.invoke(v2_2.a(v2_2.b(composer)), composer, rowContentChanged >> 3 & 0x70);
        composer.e(2058660585);
        y0.g0_2 rowScope = y0.g0_2.a;
        h_2.a_2 companion = h_2.a_5;
        // Pushes the icon down 8 units from the top.
        h_2 iconModifier = u.m(companion, 0.0F, r3.i_2.g(8), 0.0F, 0.0F, 13, null);
        u0.b0_2.a(c3.c_2.d(R.drawable.ic_address_dot, composer, 0), "Address", iconModifier, null, null, 0.0F, null,
                composer, 440, 120);
        // One value serves as the gap between icon and column and as the spacing between the
        // column's items.
        float spacing = 6;
        y0.i0_2.a(androidx.compose.foundation.layout.b0_2.p(companion, r3.i_2.g(spacing)), composer, 6);
        h_2 columnModifier = y0.e0_2.a(rowScope, companion, 0.5F, false, 2, null);
        androidx.compose.foundation.layout.d_2.e_2 columnArrangement = arrangement.n(r3.i_2.g(spacing));
        e2.b_2.b_3 columnAlignment = alignment.j();
        composer.e(-483455358);
        g0_2 columnPolicy = androidx.compose.foundation.layout.i_2.a(columnArrangement, columnAlignment, composer, 54);
        composer.e(-1323940314);
        int columnHash = j_2.a(composer, 0);
        r1.x_2 columnLocalMap = composer.C();
        aj.a_2 columnFactory = uiNode.a();
        q_2 columnContent = x2.w_2.b(columnModifier);
        if (!(composer.t() instanceof r1.f_2)) {
            j_2.c();
        }
        composer.r();
        if (composer.m()) {
            composer.f(columnFactory);
        } else {
            composer.E();
        }
        r1.m_2 columnUpdater = a4_2.a(composer);
        a4_2.c(columnUpdater, columnPolicy, uiNode.c());
        a4_2.c(columnUpdater, columnLocalMap, uiNode.e());
        aj.p_2 setColumnHash = uiNode.b();
        if (columnUpdater.m() || !s_2.b(columnUpdater.g(), columnHash)) {
            columnUpdater.F(columnHash);
            columnUpdater.Q(columnHash, setColumnHash);
        }
        columnContent.invoke(v2_2.a(v2_2.b(composer)), composer, 0);
        composer.e(2058660585);
        y0.j_2 columnScopeInstance = y0.j_2.a;
        // The resolved stop is captured here; the restart callback passes it back together with
        // the same defaults, so a rerun resolves to the same stop.
        Stop selectedStop = stopType;
        // Tap handler for the address text: it reports the resolved stop to onStopChanged, which
        // opens navigation to the pickup or the delivery address.
        final class OnAddressClick extends t_2 implements aj.a_2 {
            @Override
            public Object invoke() {
                invokeClick();
                return mi.k0_2.a;
            }

            public final void invokeClick() {
                GoogleMapFragment.this.onStopChanged(selectedStop);
            }

            OnAddressClick() {
                super(0);
            }
        }
        // The clickable area is the address text alone, pushed down 1 unit; the icon and the
        // description do not react to taps.
        h_2 clickedModifier = androidx.compose.foundation.f_2.e(u.m(companion, 0.0F, r3.i_2.g(1), 0.0F, 0.0F, 13, null),
                false, null, null, new OnAddressClick(), 7, null);
        // The address is drawn bold at size 16 in the primary text colour.
        n0_2 textLayoutOptions = UiUtilsKt.boldTextStyle(16, true);
        h2_2.b(address, clickedModifier, AppColors.textPrimary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                0, null, textLayoutOptions, composer, changed >> 3 & 0xe | 0x180, 0, 65528);
        composer.e(637925137);
        // When the description is null, only the address line is drawn.
        if (description != null) {
            // Highlighted descriptions keep prefix and suffix apart, so HighlightableContent can
            // style them and pass the delivery model and listener on.
            if (description.isHighlighted()) {
                composer.e(995857672);
                OverviewScreenKt.HighlightableContent(companion, description.getPrefix(), description.getSuffix(),
                        deliveryModel, deliveryDetailListener, false, null, composer, 0xe000 & changed | 0x1006, 96);
                composer.K();
            } else {
                composer.e(995858039);
                // Plain descriptions join prefix and suffix with no separator. A prefix "by " and
                // suffix "5 pm" show as "by 5 pm", so any space has to come from the data.
                String desc = description.getPrefix() + description.getSuffix();
                n0_2 textLayoutOptions2 = UiUtilsKt.semiboldTextStyleWithDefaults(15, false, 2, null);
                h2_2.b(desc, null, AppColors.textSecondary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, textLayoutOptions2, composer, 384, 0, 65530);
                composer.K();
            }
        }
        composer.K();
        composer.K();
        composer.L();
        composer.K();
        composer.K();
        composer.K();
        composer.L();
        composer.K();
        composer.K();
        if (r1.p_2.G()) {
            r1.p_2.R();
        }
        // Registered after the row is built. It calls addressView again with the same modifier,
        // text, description, model, listener, resolved stop and defaults.
        t2_2 scopeEnd = composer.v();
        if (scopeEnd != null) {
            final class AddressViewUpdate extends t_2 implements aj.p_2 {
                @Override
                public Object invoke(Object first, Object second) {
                    invoke((r1.m_2) first, ((Number) second).intValue());
                    return mi.k0_2.a;
                }

                public final void invoke(r1.m_2 composer2, int changed2) {
                    GoogleMapFragment.this.addressView(modifier, address, description, deliveryModel,
                            deliveryDetailListener, selectedStop, composer2, j2_2.a(changed | 1), defaults);
                }

                AddressViewUpdate() {
                    super(2);
                }
            }
            scopeEnd.a(new AddressViewUpdate());
        }
    }

    /**
     * Draws the pickup and delivery address rows from the view model's address-and-instructions
     * data, with a 10-unit gap after each row. Nothing is drawn when the view model, its detail
     * state or its address data is missing. A restart callback that calls this method again is
     * registered on every path.
     */
    public final void addressSection(h_2 modifier, r1.m_2 parentComposer, int changed) {
        s_2.g(modifier, "modifier");
        r1.m_2 composer = parentComposer.p(-1678568444);
        if (r1.p_2.G()) {
            r1.p_2.S(-1678568444, changed, -1,
                    "com.syrivel.courier.prod.delivery.ui.GoogleMapScreen.AddressView (GoogleMapScreen.kt:208)");
        }
        // A null view model or detail state gives null address data. That skips the column below
        // but still reaches the restart registration at the end.
        DeliveryViewModel2 deliveryViewModel2 = viewModel;
        DeliveryDetailModel deliveryDetailState;
        AddressAndInstructions addressAndInstructions;
        if (deliveryViewModel2 != null && (deliveryDetailState = deliveryViewModel2.getDetailState()) != null) {
            addressAndInstructions = deliveryDetailState.getAddressAndInstructions();
        } else {
            addressAndInstructions = null;
        }
        DeliveryViewModel2 deliveryViewModel22 = viewModel;
        // Each row below takes a delivery model, so without one the section returns at once. It
        // still registers its restart callback before returning.
        if ((deliveryViewModel22 != null ? deliveryViewModel22.getDeliveryModel() : null) == null) {
            if (r1.p_2.G()) {
                r1.p_2.R();
            }
            t2_2 scopeEnd = composer.v();
            if (scopeEnd != null) {
                final class AddressSectionUpdate extends t_2 implements aj.p_2 {
                    @Override
                    public Object invoke(Object first, Object second) {
                        invoke((r1.m_2) first, ((Number) second).intValue());
                        return mi.k0_2.a;
                    }

                    public final void invoke(r1.m_2 composer2, int changed2) {
                        GoogleMapFragment.this.addressSection(modifier, composer2, j2_2.a(changed | 1));
                    }

                    AddressSectionUpdate() {
                        super(2);
                    }
                }
                scopeEnd.a(new AddressSectionUpdate());
            }
            return;
        }
        // The delivery model can be present while the address data is null; then the column is
        // skipped and only the restart callback is registered.
        if (addressAndInstructions != null) {
            int columnChanged = changed & 0xe;
            composer.e(-483455358);
            androidx.compose.foundation.layout.d_2.l_2 columnArrangement = androidx.compose.foundation.layout.d_2.a.g();
            e2.b_2.b_3 columnAlignment = e2.b_2.a.j();
            int shiftedChanged = columnChanged >> 3;
            g0_2 columnMeasurePolicy = androidx.compose.foundation.layout.i_2.a(columnArrangement, columnAlignment,
                    composer, shiftedChanged & 0x70 | shiftedChanged & 0xe);
            composer.e(-1323940314);
            int currentHash = j_2.a(composer, 0);
            r1.x_2 localMap = composer.C();
            z2.g_2.a_2 uiNode = z2.g_2.t;
            aj.a_2 factory = uiNode.a();
            q_2 materialized = x2.w_2.b(modifier);
            int contentChanged = (columnChanged << 3 & 0x70) << 9 & 0x1c00 | 6;
            if (!(composer.t() instanceof r1.f_2)) {
                j_2.c();
            }
            composer.r();
            if (composer.m()) {
                composer.f(factory);
            } else {
                composer.E();
            }
            r1.m_2 updater = a4_2.a(composer);
            a4_2.c(updater, columnMeasurePolicy, uiNode.c());
            a4_2.c(updater, localMap, uiNode.e());
            aj.p_2 setCompositeKeyHash = uiNode.b();
            if (updater.m() || !s_2.b(updater.g(), currentHash)) {
                updater.F(currentHash);
                updater.Q(currentHash, setCompositeKeyHash);
            }
            materialized.invoke(v2_2.a(v2_2.b(composer)), composer, contentChanged >> 3 & 0x70);
            composer.e(2058660585);
            y0.j_2 columnScopeInstance = y0.j_2.a;
            h_2.a_2 companion = h_2.a_5;
            // Both rows use the same modifier setup, so pickup and delivery lay out alike.
            h_2 pickupModifier = androidx.compose.foundation.layout.b0_2.t(companion, null, false, 3, null);
            // Text and description come from the pickup entry; the delivery model is read fresh
            // from the view model for the call.
            String pickupAddress = addressAndInstructions.getPickup().getAddress();
            PickUpOrDeliverByDescription pickupDescription = addressAndInstructions.getPickup().getDescription();
            DeliveryViewModel2 pickupViewModel = viewModel;
            SBDeliveryModel model;
            if (pickupViewModel != null) {
                model = pickupViewModel.getDeliveryModel();
            } else {
                model = null;
            }
            s_2.d(model);
            // Passes null type with defaults 32, so addressView falls back to PICKUP for the tap
            // target.
            addressView(pickupModifier, pickupAddress, pickupDescription, model, this, null, composer, 2134534, 32);
            float spacing = 10;
            // A 10-unit gap between the pickup and delivery rows; the same gap follows the
            // delivery row.
            y0.i0_2.a(androidx.compose.foundation.layout.b0_2.i(companion, r3.i_2.g(spacing)), composer, 6);
            h_2 deliveryModifier = androidx.compose.foundation.layout.b0_2.t(companion, null, false, 3, null);
            String deliveryAddress = addressAndInstructions.getDelivery().getAddress();
            PickUpOrDeliverByDescription deliveryDescription = addressAndInstructions.getDelivery().getDescription();
            DeliveryViewModel2 deliveryViewModel = viewModel;
            SBDeliveryModel model1;
            if (deliveryViewModel != null) {
                model1 = deliveryViewModel.getDeliveryModel();
            } else {
                model1 = null;
            }
            s_2.d(model1);
            // Passes DELIVERY explicitly with defaults 0, so taps on this row navigate to the
            // delivery address.
            addressView(deliveryModifier, deliveryAddress, deliveryDescription, model1, this, Stop.DELIVERY, composer,
                    2331142, 0);
            y0.i0_2.a(androidx.compose.foundation.layout.b0_2.i(companion, r3.i_2.g(spacing)), composer, 6);
            composer.K();
            composer.L();
            composer.K();
            composer.K();
        }
        if (r1.p_2.G()) {
            r1.p_2.R();
        }
        // Reached when the column was drawn or when the address data was null, so a rerun covers
        // both outcomes.
        t2_2 scopeEnd3 = composer.v();
        if (scopeEnd3 != null) {
            final class AddressSectionUpdate3 extends t_2 implements aj.p_2 {
                @Override
                public Object invoke(Object first, Object second) {
                    invoke((r1.m_2) first, ((Number) second).intValue());
                    return mi.k0_2.a;
                }

                public final void invoke(r1.m_2 composer2, int changed2) {
                    GoogleMapFragment.this.addressSection(modifier, composer2, j2_2.a(changed | 1));
                }

                AddressSectionUpdate3() {
                    super(2);
                }
            }
            scopeEnd3.a(new AddressSectionUpdate3());
        }
    }

    /**
     * Top-level screen: a full-size column filled with a background colour that holds mapScreen,
     * then addressSection with margins, then a trailing 15-unit spacer. It takes no arguments of
     * its own; all data comes from the viewModel field through the two sections.
     */
    public final void mapOverviewScreen(r1.m_2 parentComposer, int changed) {
        r1.m_2 composer = parentComposer.p(-95866397);
        if (r1.p_2.G()) {
            r1.p_2.S(-95866397, changed, -1,
                    "com.syrivel.courier.prod.delivery.ui.GoogleMapScreen.MapOverviewScreen (GoogleMapScreen.kt:85)");
        }
        h_2.a_2 screenModifier = h_2.a_5;
        h_2 screenModifier2 = androidx.compose.foundation.layout.b0_2.d(androidx.compose.foundation.layout.b0_2.h(
                androidx.compose.foundation.c_2.b(screenModifier, s1_2.b.g(), null, 2, null), 0.0F, 1, null), 0.0F, 1,
                null);
        composer.e(-483455358);
        g0_2 columnMeasurePolicy = androidx.compose.foundation.layout.i_2.a(
                androidx.compose.foundation.layout.d_2.a.g(), e2.b_2.a.j(), composer, 0);
        composer.e(-1323940314);
        int currentHash = j_2.a(composer, 0);
        r1.x_2 localMap = composer.C();
        z2.g_2.a_2 uiNode = z2.g_2.t;
        aj.a_2 factory = uiNode.a();
        q_2 materialized = x2.w_2.b(screenModifier2);
        if (!(composer.t() instanceof r1.f_2)) {
            j_2.c();
        }
        composer.r();
        if (composer.m()) {
            composer.f(factory);
        } else {
            composer.E();
        }
        r1.m_2 updater = a4_2.a(composer);
        a4_2.c(updater, columnMeasurePolicy, uiNode.c());
        a4_2.c(updater, localMap, uiNode.e());
        aj.p_2 setCompositeKeyHash = uiNode.b();
        if (updater.m() || !s_2.b(updater.g(), currentHash)) {
            updater.F(currentHash);
            updater.Q(currentHash, setCompositeKeyHash);
        }
        materialized.invoke(v2_2.a(v2_2.b(composer)), composer, 0);
        composer.e(2058660585);
        // The map goes first, so it sits above the address rows in the column.
        mapScreen(androidx.compose.foundation.layout.b0_2.r(androidx.compose.foundation.layout.b0_2.h(
                y0.h_2.a(y0.j_2.a, screenModifier, 0.5F, false, 2, null), 0.0F, 1, null), null, false, 3, null),
                composer, 64);
        h_2 addressSection = androidx.compose.foundation.layout.b0_2.r(
                androidx.compose.foundation.layout.b0_2.h(screenModifier, 0.0F, 1, null), null, false, 3, null);
        // The address section gets 20 units of margin at the start, top and end, and none at the
        // bottom; the 15-unit spacer after it adds space at the bottom instead.
        float horizontalMargin = 20;
        float startMargin = r3.i_2.g(horizontalMargin);
        float endMargin = r3.i_2.g(horizontalMargin);
        addressSection(u.m(addressSection, startMargin, r3.i_2.g(horizontalMargin), endMargin, 0.0F, 8, null),
                composer, 64);
        y0.i0_2.a(androidx.compose.foundation.layout.b0_2.i(screenModifier, r3.i_2.g(15)), composer, 6);
        composer.K();
        composer.L();
        composer.K();
        composer.K();
        if (r1.p_2.G()) {
            r1.p_2.R();
        }
        t2_2 scopeEnd = composer.v();
        if (scopeEnd != null) {
            final class MapOverviewUpdate extends t_2 implements aj.p_2 {
                @Override
                public Object invoke(Object first, Object second) {
                    invoke((r1.m_2) first, ((Number) second).intValue());
                    return mi.k0_2.a;
                }

                public final void invoke(r1.m_2 composer2, int changed2) {
                    GoogleMapFragment.this.mapOverviewScreen(composer2, j2_2.a(changed | 1));
                }

                MapOverviewUpdate() {
                    super(2);
                }
            }
            scopeEnd.a(new MapOverviewUpdate());
        }
    }

    /**
     * Draws the map, its markers, a close button and a locate-me button, but only when the detail
     * state supplies map data; otherwise only the restart callback is registered. The camera is
     * fitted to a bounds box built from the visible stops and, when it counts as valid, the
     * courier's current position.
     */
    public final void mapScreen(h_2 modifier, r1.m_2 parentComposer, int changed) {
        s_2.g(modifier, "modifier");
        r1.m_2 composer = parentComposer.p(-1349297869);
        if (r1.p_2.G()) {
            r1.p_2.S(-1349297869, changed, -1,
                    "com.syrivel.courier.prod.delivery.ui.GoogleMapScreen.MapScreen (GoogleMapScreen.kt:111)");
        }
        // Map data comes from the detail state's job. A null view model or detail state leaves it
        // null, and then the whole map block is skipped.
        DeliveryViewModel2 deliveryViewModel2 = viewModel;
        DeliveryDetailModel deliveryDetailState;
        MapData mapData;
        if (deliveryViewModel2 != null && (deliveryDetailState = deliveryViewModel2.getDetailState()) != null) {
            mapData = deliveryDetailState.getJob();
        } else {
            mapData = null;
        }
        Location latitudeSource;
        Location longitudeSource;
        // Each coordinate falls back to 0.0 when CourierSession has no location; with no fix the
        // point is (0.0, 0.0). Whether that point counts as a location is decided by
        // isValidLocation below.
        LatLng currentLatLng = new LatLng(
                (latitudeSource = CourierSession.getInstance().location) != null ? latitudeSource.getLatitude() : 0.0,
                (longitudeSource = CourierSession.getInstance().location) != null ? longitudeSource.getLongitude()
                        : 0.0);
        // Controls both whether the current point joins the bounds and whether its marker is
        // drawn.
        boolean hasValidLocation = LocationUtils.instance.isValidLocation(currentLatLng);
        Context context = (Context) composer.P(e1_2.g());
        // Padding around the fitted bounds, worked out for the current context.
        int padding = PriceCalculator.instance.paddingFor(context);
        if (mapData != null) {
            // Only visible stops and a valid current position are added. If none of them
            // qualifies, LatLngBounds.Builder.build() throws IllegalStateException because it has
            // no points. That happens, for example, with both stops hidden and no valid fix.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            if (mapData.getPickup().isVisible()) {
                builder.include(mapData.getPickup().getLatLng());
            }
            if (mapData.getDelivery().isVisible()) {
                builder.include(mapData.getDelivery().getLatLng());
            }
            if (hasValidLocation) {
                builder.include(currentLatLng);
            }
            composer.e(-1911106014);
            b2.j_2 saver = ke.b_2.h.a();
            // WorldCameraInit is passed as the factory for the first camera state, centred on the
            // current point at zoom 2. The bounds fit below then moves the camera from there.
            ke.b_2 cameraState = (ke.b_2) b2.b_2.b(new Object[0], saver, null, new WorldCameraInit(currentLatLng),
                    composer, 72, 0);
            composer.K();
            // Attempts the bounds fit during composition and drops any failure, such as the
            // empty-builder case. The same fit runs again through CameraBoundsTask, which reports
            // failures.
            try {
                ya.a_2 newLatLngBounds = ya.b_2.b(builder.build(), padding);
                s_2.f(newLatLngBounds, "newLatLngBounds(builder.build(), padding)");
                cameraState.g(newLatLngBounds);
            } catch (Exception e) {
                // ignored
            }
            int boxChanged = changed & 0xe;
            composer.e(733328855);
            e2.b_2.a_2 alignment = e2.b_2.a;
            e2.b_2 topStart = alignment.n();
            int shiftedChanged = boxChanged >> 3;
            g0_2 rememberBoxMeasurePolicy = androidx.compose.foundation.layout.f_2.g(topStart, false, composer,
                    shiftedChanged & 0x70 | shiftedChanged & 0xe);
            composer.e(-1323940314);
            int currentHash = j_2.a(composer, 0);
            r1.x_2 localMap = composer.C();
            z2.g_2.a_2 uiNode = z2.g_2.t;
            aj.a_2 factory = uiNode.a();
            q_2 materialized = x2.w_2.b(modifier);
            int contentChanged = (boxChanged << 3 & 0x70) << 9 & 0x1c00 | 6;
            if (!(composer.t() instanceof r1.f_2)) {
                j_2.c();
            }
            composer.r();
            if (composer.m()) {
                composer.f(factory);
            } else {
                composer.E();
            }
            r1.m_2 updater = a4_2.a(composer);
            a4_2.c(updater, rememberBoxMeasurePolicy, uiNode.c());
            a4_2.c(updater, localMap, uiNode.e());
            aj.p_2 setCompositeKeyHash = uiNode.b();
            if (updater.m() || !s_2.b(updater.g(), currentHash)) {
                updater.F(currentHash);
                updater.Q(currentHash, setCompositeKeyHash);
            }
            materialized.invoke(v2_2.a(v2_2.b(composer)), composer, contentChanged >> 3 & 0x70);
            composer.e(2058660585);
            y0.d_2 boxScope = androidx.compose.foundation.layout.h_2.a;
            h_2.a_2 mapScreen = h_2.a_5;
            // The map gets the shared camera state, a CameraBoundsTask that uses the same builder
            // and padding, and a MapContent holding this composition's map data, validity flag and
            // current point.
            ke.k_2.b(h2.e_2.a(androidx.compose.foundation.layout.b0_2.d(androidx.compose.foundation.layout.b0_2.h(
                    mapScreen, 0.0F, 1, null), 0.0F, 1, null), e1.g_2.c(r3.i_2.g(7))), cameraState, null, null, null,
                    null, new o0_2(false, false, false, false, false, false, false, false, false, false, 766, null),
                    null, null, null, new CameraBoundsTask(cameraState, builder, padding, this), null, null, null, null,
                    z1.c_2.b(composer, -1668047978, true, new MapContent(mapData, hasValidLocation, currentLatLng)),
                    composer, ke.b_2.i << 3 | o0_2.k << 18, 196608, 31676);
            float outerMargin = 20;
            float closeTop = r3.i_2.g(outerMargin);
            float innerMargin = 10;
            float closeEnd = r3.i_2.g(innerMargin);
            // Close action: it does nothing when the fragment has no activity or the activity is
            // finishing; otherwise it triggers the activity's back handling.
            final class CloseMapAction extends t_2 implements aj.a_2 {
                @Override
                public Object invoke() {
                    invokeClose();
                    return mi.k0_2.a;
                }

                public final void invokeClose() {
                    Activity activity = GoogleMapFragment.this.getActivity();
                    if (!(activity != null && !activity.isFinishing())) {
                        return;
                    }
                    // The activity is fetched again instead of reusing the one checked above, so
                    // it gets its own null check before onBackPressed.
                    ComponentActivity activity2 = GoogleMapFragment.this.getActivity();
                    if (activity2 != null) {
                        activity2.onBackPressed();
                    }
                }

                CloseMapAction() {
                    super(0);
                }
            }
            // The close button has margins of 20 start, 20 top, 10 end and 0 bottom, and is placed
            // by the box alignment before the click handler is added.
            h_2 closeModifier = androidx.compose.foundation.f_2.e(boxScope.b(u.m(mapScreen, r3.i_2.g(outerMargin),
                    closeTop, closeEnd, 0.0F, 8, null), alignment.n()), false, null, null, new CloseMapAction(), 7,
                    null);
            // Both buttons are square, 40 by 40.
            float buttonSize = 40;
            h_2 closeButtonModifier = androidx.compose.foundation.layout.b0_2.p(
                    androidx.compose.foundation.layout.b0_2.i(closeModifier, r3.i_2.g(buttonSize)),
                    r3.i_2.g(buttonSize));
            u0.b0_2.a(c3.c_2.d(R.drawable.ic_close_white_background, composer, 0), "Close maps", closeButtonModifier,
                    null, null, 0.0F, null, composer, 56, 120);
            // The locate-me button has margins of 10 start, 10 top, 20 end and 20 bottom. It
            // recentres on the point captured at composition time.
            float locateTop = r3.i_2.g(innerMargin);
            float locateEnd = r3.i_2.g(outerMargin);
            float locateBottom = r3.i_2.g(outerMargin);
            h_2 selfLocationModifier = androidx.compose.foundation.layout.b0_2.p(
                    androidx.compose.foundation.layout.b0_2.i(androidx.compose.foundation.f_2.e(boxScope.b(u.l(
                            mapScreen, r3.i_2.g(innerMargin), locateTop, locateEnd, locateBottom), alignment.c()),
                            false, null, null, new LocateMeAction(cameraState, currentLatLng), 7, null),
                            r3.i_2.g(buttonSize)),
                    r3.i_2.g(buttonSize));
            u0.b0_2.a(c3.c_2.d(R.drawable.ic_current_location, composer, 0), "Locate Me", selfLocationModifier, null,
                    null, 0.0F, null, composer, 56, 120);
            composer.K();
            composer.L();
            composer.K();
            composer.K();
        }
        if (r1.p_2.G()) {
            r1.p_2.R();
        }
        // Registered whether the map block ran or was skipped for lack of map data.
        t2_2 scopeEnd = composer.v();
        if (scopeEnd != null) {
            final class MapScreenUpdate extends t_2 implements aj.p_2 {
                @Override
                public Object invoke(Object first, Object second) {
                    invoke((r1.m_2) first, ((Number) second).intValue());
                    return mi.k0_2.a;
                }

                public final void invoke(r1.m_2 composer2, int changed2) {
                    GoogleMapFragment.this.mapScreen(modifier, composer2, j2_2.a(changed | 1));
                }

                MapScreenUpdate() {
                    super(2);
                }
            }
            scopeEnd.a(new MapScreenUpdate());
        }
    }

    /**
     * Sends the exception to Bugsnag at INFO severity, only when Bugsnag.b() returns true;
     * otherwise the exception is dropped.
     */
    private final void reportError(Exception exception) {
        if (Bugsnag.b()) {
            Bugsnag.notify(exception, event -> markAsInfo(event));
        }
    }

    /**
     * Returning true from the Bugsnag callback keeps the event so it is still sent, now marked
     * INFO.
     */
    private static final boolean markAsInfo(Event event) {
        s_2.g(event, "event");
        event.setSeverity(Severity.INFO);
        return true;
    }

    /**
     * Opens the delivery details for the current model, but only when a model exists and the host
     * activity is a CourierBaseActivity; in every other case it does nothing.
     */
    @Override
    public void onClose() {
        DeliveryViewModel2 deliveryViewModel = viewModel;
        if (deliveryViewModel != null) {
            SBDeliveryModel deliveryModel = deliveryViewModel.getDeliveryModel();
            if (deliveryModel != null) {
                FragmentActivity activity = getActivity();
                CourierBaseActivity courierBaseActivity = activity instanceof CourierBaseActivity
                        ? (CourierBaseActivity) activity : null;
                if (courierBaseActivity != null) {
                    courierBaseActivity.showDeliveryDetails(deliveryModel);
                }
            }
        }
    }

    /**
     * Builds the view model before the content is set, so the composables find it assigned when
     * they first run. The returned ComposeView draws mapOverviewScreen.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        s_2.g(layoutInflater, "inflater");

        FragmentActivity requireActivity = requireActivity();
        s_2.f(requireActivity, "requireActivity()");
        this.viewModel = (DeliveryViewModel2) new ViewModelProvider(requireActivity).get(DeliveryViewModel2.class);

        Context context = requireContext();
        s_2.f(context, "requireContext()");
        ComposeView composeView = new ComposeView(context, null, 0, 6, null);
        final class OverviewContent extends t_2 implements aj.p_2 {
            OverviewContent() {
                super(2);
            }

            @Override
            public Object invoke(Object first, Object second) {
                invoke((r1.m_2) first, ((Number) second).intValue());
                return mi.k0_2.a;
            }

            public final void invoke(r1.m_2 composer, int changed) {
                // When the change flags equal 2 and the composer reports it can skip, this pass
                // draws nothing new.
                if ((changed & 0xb) == 2 && composer.s()) {
                    composer.y();
                } else {
                    if (r1.p_2.G()) {
                        r1.p_2.S(-1771901442, changed, -1,
                                "com.syrivel.courier.prod.delivery.ui.GoogleMapScreen.onCreateView.<anonymous>.<anonymous> (GoogleMapScreen.kt:69)");
                    }
                    GoogleMapFragment.this.mapOverviewScreen(composer, 8);
                    if (r1.p_2.G()) {
                        r1.p_2.R();
                    }
                }
            }
        }

        composeView.setContent(z1.c_2.c(-1771901442, true, new OverviewContent()));
        return composeView;
    }

    /**
     * Static bridge to the private reportError, so that CameraBoundsTask, a static nested class
     * with no enclosing instance, can report through a fragment reference it holds.
     */
    public static final void handleError(GoogleMapFragment fragment, Exception exception) {
        fragment.reportError(exception);
    }

    /**
     * Restores the PODActivity header that onViewCreated hid; other host activities are left
     * alone.
     */
    @Override
    public void onDestroy() {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof PODActivity) {
            ((PODActivity) activity).setHeaderVisible(true);
        }
        super.onDestroy();
    }

    /**
     * Hides the PODActivity header while this map is showing; onDestroy brings it back.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        s_2.g(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof PODActivity) {
            ((PODActivity) activity).setHeaderVisible(false);
        }
    }

    /**
     * PICKUP navigates to the model's pickup address; any other stop, including DELIVERY,
     * navigates to the delivery address. Nothing happens without a view model or a delivery model.
     */
    @Override
    public void onStopChanged(Stop stop) {
        s_2.g(stop, "type");
        DeliveryViewModel2 deliveryViewModel = viewModel;
        if (deliveryViewModel != null) {
            SBDeliveryModel deliveryModel = deliveryViewModel.getDeliveryModel();
            if (deliveryModel != null) {
                MapNavigator.navigateTo(stop == Stop.PICKUP ? deliveryModel.getPickup_address()
                        : deliveryModel.getDelivery_address());
            }
        }
    }

    /**
     * Stop actions, badge actions and dismissal have no behaviour of their own here; each one
     * defers to the interface's default implementation.
     */
    @Override
    public void onStopAction(Stop stop) {
        ActionCallbacks.DefaultImpls.onStopAction(this, stop);
    }

    @Override
    public void onBadgeAction(BadgeType badge, String value) {
        ActionCallbacks.DefaultImpls.onBadgeAction(this, badge, value);
    }

    @Override
    public void onDismissed() {
        ActionCallbacks.DefaultImpls.onDismissed(this);
    }

    // Fits the camera to the collected bounds; failures are reported instead of thrown.
    static final class CameraBoundsTask extends t_2 implements aj.a_2 {
        /**
         * Shared with the composition that created it, so a fit here moves the same camera that
         * the map shows.
         */
        final ke.b_2 cameraState;
        /**
         * The same builder mapScreen filled; it is built again on each run, so an empty builder
         * fails here too and the failure is reported.
         */
        final LatLngBounds.Builder builder;
        final int padding;
        final GoogleMapFragment fragment;

        @Override
        public Object invoke() {
            execute();
            return mi.k0_2.a;
        }

        /**
         * Repeats the fit that mapScreen tries during composition, but passes any exception to
         * handleError instead of dropping it.
         */
        public final void execute() {
            try {
                ke.b_2 state = cameraState;
                ya.a_2 newLatLngBounds = ya.b_2.b(builder.build(), padding);
                s_2.f(newLatLngBounds, "newLatLngBounds(builder.build(), padding)");
                state.g(newLatLngBounds);
            } catch (Exception e) {
                GoogleMapFragment.handleError(fragment, e);
            }
        }

        CameraBoundsTask(ke.b_2 cameraState, LatLngBounds.Builder builder, int padding, GoogleMapFragment fragment) {
            // 2 - 2 evaluates to 0, the same value the other no-argument actions here pass.
            super(2 - 2);
            this.cameraState = cameraState;
            this.builder = builder;
            this.padding = padding;
            this.fragment = fragment;
        }
    }

    // Draws the stop markers and, when known, the current location marker.
    static final class MapContent extends t_2 implements aj.p_2 {
        /**
         * Map data captured for one composition; markers follow this snapshot, not later changes
         * in the view model.
         */
        final MapData mapData;
        final boolean showCurrentLocation;
        final LatLng currentLocation;

        @Override
        public Object invoke(Object first, Object second) {
            invoke((r1.m_2) first, ((Number) second).intValue());
            return mi.k0_2.a;
        }

        /**
         * Adds a pickup marker and a delivery marker only when each is visible, titled and iconed
         * from its own data. A current-location marker follows only when the location was valid.
         */
        public final void invoke(r1.m_2 composer, int changed) {
            if ((changed & 0xb) == 2 && composer.s()) {
                composer.y();
            } else {
                if (r1.p_2.G()) {
                    r1.p_2.S(-1668047978, changed, -1,
                            "com.syrivel.courier.prod.delivery.ui.GoogleMapScreen.MapScreen.<anonymous>.<anonymous>.<anonymous> (GoogleMapScreen.kt:154)");
                }
                composer.e(98204850);
                if (mapData.getPickup().isVisible()) {
                    ke.v1_2 markerState = new ke.v1_2(mapData.getPickup().getLatLng());
                    String title = mapData.getPickup().getTitle();
                    ke.t1_2.a(markerState, 0.0F, 0L, false, false,
                            OverviewScreenKt.markerIcon((Context) composer.P(e1_2.g()), mapData.getPickup().getIconRes()),
                            0L, 0.0F, null, null, title, false, 0.0F, null, null, null, null, composer,
                            ke.v1_2.e | 0x40000, 0, 130014);
                }
                composer.K();
                composer.e(98205204);
                if (mapData.getDelivery().isVisible()) {
                    ke.v1_2 markerState = new ke.v1_2(mapData.getDelivery().getLatLng());
                    String title = mapData.getDelivery().getTitle();
                    ke.t1_2.a(markerState, 0.0F, 0L, false, false,
                            OverviewScreenKt.markerIcon((Context) composer.P(e1_2.g()),
                                    mapData.getDelivery().getIconRes()),
                            0L, 0.0F, null, null, title, false, 0.0F, null, null, null, null, composer,
                            ke.v1_2.e | 0x40000, 0, 130014);
                }
                composer.K();
                // The current-location marker uses a fixed drawable id and the title "Current
                // Location", at the point captured when this object was created.
                if (showCurrentLocation) {
                    ke.t1_2.a(new ke.v1_2(currentLocation), 0.0F, 0L, false, false,
                            OverviewScreenKt.markerIcon((Context) composer.P(e1_2.g()), 2131231611), 0L, 0.0F, null,
                            null, "Current Location", false, 0.0F, null, null, null, null, composer,
                            ke.v1_2.e | 0x40000, 6, 130014);
                }
                if (r1.p_2.G()) {
                    r1.p_2.R();
                }
            }
        }

        MapContent(MapData mapData, boolean showCurrentLocation, LatLng currentLocation) {
            super(2);
            this.mapData = mapData;
            this.showCurrentLocation = showCurrentLocation;
            this.currentLocation = currentLocation;
        }
    }

    // Moves the camera back to the current location.
    static final class LocateMeAction extends t_2 implements aj.a_2 {
        /**
         * The same camera state that the map and the bounds fit use.
         */
        final ke.b_2 cameraState;
        /**
         * Captured at composition time; a tap recentres on this point, not on a fresh reading from
         * CourierSession.
         */
        final LatLng currentLocation;

        @Override
        public Object invoke() {
            locate();
            return mi.k0_2.a;
        }

        /**
         * Moves the camera to the captured point at zoom 14, closer than the zoom 2 start, so a
         * tap zooms in on the courier.
         */
        public final void locate() {
            ke.b_2 state = cameraState;
            CameraPosition position = CameraPosition.fromLatLngZoom(currentLocation, 14.0F);
            s_2.f(position, "fromLatLngZoom(currentLocation, 14f)");
            state.n(position);
        }

        LocateMeAction(ke.b_2 cameraState, LatLng currentLocation) {
            super(0);
            this.cameraState = cameraState;
            this.currentLocation = currentLocation;
        }
    }

    // Initial camera state centred on the current location at a wide zoom.
    public static final class WorldCameraInit extends t_2 implements aj.a_2 {
        /**
         * With no location fix this is (0.0, 0.0), so the first view centres there.
         */
        final LatLng currentLocation;

        /**
         * Creates a fresh camera state positioned at the captured point with zoom 2, a wide view
         * that the bounds fit is expected to replace.
         */
        @Override
        public final ke.b_2 invoke() {
            ke.b_2 cameraState = new ke.b_2(null, 1, null);
            CameraPosition position = CameraPosition.fromLatLngZoom(currentLocation, 2.0F);
            s_2.f(position, "fromLatLngZoom(currentLocation, 2f)");
            cameraState.n(position);
            return cameraState;
        }

        public WorldCameraInit(LatLng currentLocation) {
            super(0);
            this.currentLocation = currentLocation;
        }
    }
}
