/*
 * Turns job cards into map markers and builds the marker pair for a single route. clusterJobs
 * walks the cards once, in order, and either adds each card to the first existing marker whose
 * location is under 10 metres from the card's location or starts a new marker. It then hands the
 * list to renderMarkers, which gives every marker a normal icon on markerOptions and a larger one
 * on biggerMarkerOptions. Markers with a count above 1 get a count badge drawn from inflated
 * layouts, and the others get a fixed drawable pair chosen from their first card. buildRouteStops,
 * getMarkerPadding and summarize stand alone, and the object keeps no state of its own beyond the
 * MapClusterItem objects it edits in place.
 */
package app.courier.util

import android.content.Context
import android.location.Location
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import app.config.AppFonts
import app.config.CourierSession
import app.delivery.Card
import app.delivery.CardType
import app.delivery.DataCard
import app.delivery.MapClusterItem
import app.delivery2.MapData
import app.delivery2.MarkerData
import app.delivery.util.DeliveryUtils
import theme.AppColors
import app.util.ErrorReporter
import app.util.LocationUtils

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.syrivel.courier.prod.Enums.DELIVERY_OPTION
import com.syrivel.courier.prod.R
import com.syrivel.courier.prod.SherpaApplication
import com.syrivel.courier.prod.findjobs.data.AddressDetails

import androidx.compose.ui.graphics.Color


/**
 * Groups job cards into map markers and builds their icons and route stops.
 */
object PriceCalculator {

        /**
         * Returns 10% of the smaller screen dimension in pixels, so a 1080 x 2340 screen gives
         * 108. A null context, or an exception while reading display metrics, leaves the default
         * of 100.
         */
        fun getMarkerPadding(context: Context?): Int {
            var desiredPadding = 100
            context?.let {
                try {
                    val smallerDimension: Int =
                        minOf(
                            context.resources.displayMetrics.widthPixels, context.resources.displayMetrics.heightPixels
                        )

                    // toInt truncates rather than rounds, so a smaller dimension of 1079 gives 107
                    // and not 108.
                    desiredPadding = (0.1 * smallerDimension).toInt()
                } catch (exp: Exception) {
                    // The error is only reported, and the method still returns the 100 default.
                    ErrorReporter.report( exp)
                }
            }
            return desiredPadding
        }

        /**
         * The cards of the selection that are shown (visible), in their order; a null list gives
         * an empty one.
         */
        fun summarize(cards: List<DataCard>?): List<DataCard> =
            cards?.filter { it.data?.isVisible != false } ?: emptyList()

        /**
         * Each card is compared only with markers created before it, so the result depends on card
         * order. A null cardList gives an empty list. The list is always passed to renderMarkers
         * as non-null, so a null result is never actually returned.
         */
        fun clusterJobs(cardList: List<Card>?): List<MapClusterItem>? {
            val list = ArrayList<MapClusterItem>()
            val listCluster = ArrayList<MapClusterItem>()

            // The label lets the return@frameLoop inside the inner forEach act as a continue for
            // the outer loop. That return skips the code below that would start a new marker for
            // this card.
            cardList?.forEach frameLoop@{ card ->

                list.forEach { currentMarker ->

                    val currentMrkCard: DataCard? = card as? DataCard

                    // A card that is not a DataCard, or that has no delivery location, never joins
                    // a marker. After the inner loop it always starts a marker of its own.
                    val currentLoc: LatLng? = currentMrkCard?.data?.deliveryType?.location
                    if (currentLoc != null) {
                        val currentLat: Double = currentLoc.latitude
                        val currentLng: Double = currentLoc.longitude

                        val mrkLoc: LatLng? = currentMarker.location
                        // A marker with a null location is measured as if it sat at latitude 0,
                        // longitude 0. Only cards near that point can join it.
                        val mrkLat = mrkLoc?.latitude ?: 0.0
                        val mrkLng = mrkLoc?.longitude ?: 0.0

                        // distanceMetres returns whole metres, and the test is strictly below 10.
                        // If it truncates, a gap of 9.9 m reads as 9 and joins, while exactly 10 m
                        // starts a new marker.
                        val distance: Int = DeliveryUtils.distanceMetres(currentLat, currentLng, mrkLat, mrkLng)
                        // The first marker in list order that passes the test takes the card, even
                        // if a later marker is closer. Distance is always measured to the marker's
                        // anchor location, which is its founding card. So for cards at 0 m, 8 m
                        // and 16 m along a line, the second joins the first, but the third is 16 m
                        // from that anchor and starts a new marker.
                        if (distance < 10) {
                            // The faster delivery option wins for the whole cluster
                            if (((card as DataCard).data?.deliveryType?.count ?: 0) == DELIVERY_OPTION.ONE_HOUR.value) {
                                // Card and marker values are checked in turn for each option, from
                                // ONE_HOUR down to SAME_DAY. For example, a TWO_HOUR marker that
                                // receives a ONE_HOUR card becomes ONE_HOUR, and a FOUR_HOUR
                                // marker that receives a TWO_HOUR card becomes TWO_HOUR.
                                currentMarker.optionId = DELIVERY_OPTION.ONE_HOUR.value
                            } else if (currentMarker.optionId == DELIVERY_OPTION.ONE_HOUR.value) {
                                // Branches like this one reassign the marker's own value, but
                                // their purpose is to stop the chain. For example, a ONE_HOUR
                                // marker that receives a TWO_HOUR card keeps ONE_HOUR because the
                                // TWO_HOUR branch below is never reached. If neither side matches
                                // any listed option, optionId is left unchanged.
                                currentMarker.optionId = DELIVERY_OPTION.ONE_HOUR.value
                            } else if ((card.data?.deliveryType?.count ?: 0) == DELIVERY_OPTION.TWO_HOUR.value) {
                                currentMarker.optionId = DELIVERY_OPTION.TWO_HOUR.value
                            } else if (currentMarker.optionId == DELIVERY_OPTION.TWO_HOUR.value) {
                                currentMarker.optionId = DELIVERY_OPTION.TWO_HOUR.value
                            } else if ((card.data?.deliveryType?.count ?: 0) == DELIVERY_OPTION.FOUR_HOUR.value) {
                                currentMarker.optionId = DELIVERY_OPTION.FOUR_HOUR.value
                            } else if (currentMarker.optionId ==DELIVERY_OPTION.FOUR_HOUR.value) {
                                currentMarker.optionId = DELIVERY_OPTION.FOUR_HOUR.value
                            } else if ((card.data?.deliveryType?.count ?: 0) == DELIVERY_OPTION.SAME_DAY.value) {
                                currentMarker.optionId = DELIVERY_OPTION.SAME_DAY.value
                            } else if (currentMarker.optionId ==DELIVERY_OPTION.SAME_DAY.value) {
                                currentMarker.optionId = DELIVERY_OPTION.SAME_DAY.value
                            }

                            // The cards list is created lazily. The same guard appears where new
                            // markers are built, so cards is non-null from then on.
                            if (currentMarker.cards == null) {
                                currentMarker.cards = ArrayList()
                            }
                            currentMarker.cards?.add(card)
                            // count rises only when a card joins here. The card that founds a
                            // marker is added to cards without changing count, so count and
                            // cards.size differ by that card plus count's starting value.
                            // renderMarkers uses count to choose between a badge and a single
                            // icon.
                            currentMarker.count += 1

                            // Moves on to the next card, so a card joins at most one marker and
                            // never also founds a new one.
                            return@frameLoop
                        }
                    }

                }

                // Reached when no marker lies within 10 m, when the list is still empty, or when
                // the card has no location.
                val currentMarker = MapClusterItem(MarkerOptions())
                if (currentMarker.cards == null) {
                    currentMarker.cards = ArrayList()
                }
                currentMarker.cards?.add(card)
                // optionId and location come from the founding card. Later joins may raise
                // optionId, but location is never updated and stays the anchor for all distance
                // checks. A card that is not a DataCard leaves both null.
                currentMarker.optionId = (card as? DataCard)?.data?.deliveryType?.count
                currentMarker.location = (card as? DataCard)?.data?.deliveryType?.location
                list.add(currentMarker)
            }

            list.addAll(0, listCluster)

            // Icons are set on the same MapClusterItem objects, and the same list is returned.
            return renderMarkers(list)

        }

        /**
         * Edits each marker in place and returns the list it was given, so a null list comes back
         * as null.
         */
        private fun renderMarkers(list: ArrayList<MapClusterItem>?): List<MapClusterItem>? {

            list?.forEach { currentMrk ->
                if (currentMrk.count > 1) {
                    // A marker whose count is above 1 gets a count badge built from layouts. All
                    // other markers go through applyMarkerIcon.
                    renderMarkerViews(currentMrk)
                } else {
                    applyMarkerIcon(currentMrk)
                }
            }

            return list
        }

        /**
         * Picks icons from the first card only: first by its type (SLOT, then NOW_RUN or
         * FUTURE_RUN), and otherwise by its deliveryType.count. The small icon goes on
         * markerOptions, and its larger variant is recorded in bigIconRes and then applied to
         * biggerMarkerOptions at the end. If no branch matches, markerOptions gets no icon and
         * bigIconRes keeps whatever value it held before.
         */
        private fun applyMarkerIcon(currentMrk: MapClusterItem) {

            // SLOT is checked first, so a slot card gets the slot pins whatever its delivery data
            // says.
            if (currentMrk.cards?.firstOrNull()?.type == CardType.SLOT) {
                currentMrk.markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_slot_pin_small))
                currentMrk.bigIconRes = R.drawable.ic_slot_pin_big
            }
            else if (currentMrk.cards?.firstOrNull()?.type == CardType.NOW_RUN || currentMrk.cards?.firstOrNull()?.type == CardType.FUTURE_RUN) {
                // For run card types, deliveryType.count is not consulted. The order is: surged
                // when the title is non-null and not "1.0"; otherwise surged when the subtitle
                // parses to a number above 0; otherwise plain when neither scheduled nor
                // expressed; otherwise the alcohol-named icons.
                val card: DataCard? = currentMrk.cards?.firstOrNull() as? DataCard
                val deliveryType = card?.data?.deliveryType
                val subTitle = deliveryType?.title

                // The title is compared as text, so "1.00" or "1" count as surged and only the
                // exact string "1.0" does not. For example, title "1.5" is surged, while title
                // "1.0" with subtitle "2" is surged through the next branch.
                if (subTitle != null && subTitle != "1.0") {
                    // available is read as strictly true, so null or false picks the non-adhoc
                    // variant. Every run sub-case splits this way.
                    if (deliveryType?.available == true) {
                        currentMrk.markerOptions.icon(
                            BitmapDescriptorFactory.fromResource(R.drawable.run_adhoc_surged)
                        )
                        currentMrk.bigIconRes = R.drawable.run_adhoc_surged_bigger
                    }
                    else {
                        currentMrk.markerOptions.icon(
                            BitmapDescriptorFactory.fromResource(R.drawable.run_surged)
                        )
                        currentMrk.bigIconRes = R.drawable.run_surged_bigger
                    }
                }
                else if ((deliveryType?.subtitle?.toDoubleOrNull() ?: 0.0) * 1> 0.0) {
                    if (deliveryType?.available == true) {
                        currentMrk.markerOptions.icon(
                            BitmapDescriptorFactory.fromResource(R.drawable.run_adhoc_surged)
                        )
                        currentMrk.bigIconRes = R.drawable.run_adhoc_surged_bigger
                    }
                    else {
                        currentMrk.markerOptions.icon(
                            BitmapDescriptorFactory.fromResource(R.drawable.run_surged)
                        )
                        currentMrk.bigIconRes = R.drawable.run_surged_bigger
                    }
                }
                else if (deliveryType?.scheduled != true && deliveryType?.expressed != true) {
                    // Reached only when the card is neither scheduled nor expressed, and neither
                    // surge test matched.
                    if (deliveryType?.available == true) {
                        currentMrk.markerOptions.icon(
                            BitmapDescriptorFactory.fromResource(R.drawable.run_adhoc)
                        )
                        currentMrk.bigIconRes = R.drawable.run_adhoc_bigger
                    }
                    else {
                        currentMrk.markerOptions.icon(
                            BitmapDescriptorFactory.fromResource(2131231929)
                        )
                        currentMrk.bigIconRes = R.drawable.mrk_run_24
                    }

                }
                else {
                    // Reached when scheduled or expressed is true. Each surge test has already
                    // failed at this point.
                    if (deliveryType?.available == true) {
                        currentMrk.markerOptions.icon(
                            BitmapDescriptorFactory.fromResource(R.drawable.run_adhoc_alcohol)
                        )
                        currentMrk.bigIconRes = R.drawable.run_adhoc_alcohol_bigger
                    }
                    else {
                        currentMrk.markerOptions.icon(
                            BitmapDescriptorFactory.fromResource(R.drawable.run_alcohol)
                        )
                        currentMrk.bigIconRes = R.drawable.run_alcohol_bigger
                    }

                }
            }
            else {
                // For every other card type, each option is tested in this order: RUN, DEFAULT,
                // SAME_DAY or SAME_DAY_VOLUME, ONE_HOUR, TWO_HOUR, FOUR_HOUR. Within each option,
                // the same four-step order applies: title surge, subtitle surge, plain, then
                // scheduled or expressed. Any other count value, including null, matches nothing.
                val card: DataCard? = currentMrk.cards?.firstOrNull() as? DataCard
                val deliveryType = card?.data?.deliveryType
                val subTitle = deliveryType?.title

                // The RUN branches mirror the run-card path above, including the split on
                // available. The option branches after them do not look at available at all.
                if (deliveryType?.count == DELIVERY_OPTION.RUN.value &&
                    (subTitle != null && subTitle != "1.0")
                ) {
                    // Same icons as a surged run card: the adhoc variant when available is true,
                    // and the plain surged variant otherwise.
                    if (deliveryType?.available == true) {
                        currentMrk.markerOptions.icon(
                            BitmapDescriptorFactory.fromResource(R.drawable.run_adhoc_surged)
                        )
                        currentMrk.bigIconRes = R.drawable.run_adhoc_surged_bigger
                    }
                    else {
                        currentMrk.markerOptions.icon(
                            BitmapDescriptorFactory.fromResource(R.drawable.run_surged)
                        )
                        currentMrk.bigIconRes = R.drawable.run_surged_bigger
                    }
                }
                else if (deliveryType?.count == DELIVERY_OPTION.RUN.value &&
                    ((deliveryType?.subtitle?.toDoubleOrNull() ?: 0.0) * 1> 0.0)
                ) {
                    if (deliveryType?.available == true) {
                        currentMrk.markerOptions.icon(
                            BitmapDescriptorFactory.fromResource(R.drawable.run_adhoc_surged)
                        )
                        currentMrk.bigIconRes = R.drawable.run_adhoc_surged_bigger
                    }
                    else {
                        currentMrk.markerOptions.icon(
                            BitmapDescriptorFactory.fromResource(R.drawable.run_surged)
                        )
                        currentMrk.bigIconRes = R.drawable.run_surged_bigger
                    }
                }
                else if (deliveryType?.count == DELIVERY_OPTION.RUN.value
                    && deliveryType?.scheduled != true && deliveryType?.expressed != true
                ) {
                    // Plain RUN: not surged, not scheduled and not expressed.
                    if (deliveryType?.available == true) {
                        currentMrk.markerOptions.icon(
                            BitmapDescriptorFactory.fromResource(R.drawable.run_adhoc)
                        )
                        currentMrk.bigIconRes = R.drawable.run_adhoc_bigger
                    }
                    else {
                        currentMrk.markerOptions.icon(
                            BitmapDescriptorFactory.fromResource(2131231932)
                        )
                        currentMrk.bigIconRes = R.drawable.mrk_run_24
                    }

                }
                else if (deliveryType?.count == DELIVERY_OPTION.RUN.value &&
                    (deliveryType?.scheduled == true || deliveryType?.expressed == true)
                ) {
                    // RUN with scheduled or expressed set, after both surge tests have failed.
                    if (deliveryType?.available == true) {
                        currentMrk.markerOptions.icon(
                            BitmapDescriptorFactory.fromResource(R.drawable.run_adhoc_alcohol)
                        )
                        currentMrk.bigIconRes = R.drawable.run_adhoc_alcohol_bigger
                    }
                    else {
                        currentMrk.markerOptions.icon(
                            BitmapDescriptorFactory.fromResource(R.drawable.run_alcohol)
                        )
                        currentMrk.bigIconRes = R.drawable.run_alcohol_bigger
                    }

                }
                else if (deliveryType?.count == DELIVERY_OPTION.DEFAULT.value &&
                    (subTitle != null && subTitle != "1.0")
                ) {
                    // For non-run options, as for run cards, a subtitle counts as surge only when
                    // it is a number above zero, so subtitle "0" keeps the normal icon.
                    currentMrk.markerOptions.icon(
                        BitmapDescriptorFactory.fromResource(R.drawable.sd_hour_surged)
                    )
                    currentMrk.bigIconRes = R.drawable.sd_hour_surged_bigger
                }
                else if (deliveryType?.count == DELIVERY_OPTION.DEFAULT.value
                    && (deliveryType?.subtitle?.toDoubleOrNull() ?: 0.0) > 0.0
                ) {
                    // A DEFAULT card with a title of exactly "1.0", or no title, reaches this
                    // branch only if its subtitle parses to a number above 0.
                    currentMrk.markerOptions.icon(
                        BitmapDescriptorFactory.fromResource(R.drawable.sd_hour_surged)
                    )
                    currentMrk.bigIconRes = R.drawable.sd_hour_surged_bigger
                }
                else if (deliveryType?.count == DELIVERY_OPTION.DEFAULT.value &&
                    deliveryType?.scheduled != true && deliveryType?.expressed != true
                ) {
                    currentMrk.markerOptions.icon(
                        BitmapDescriptorFactory.fromResource(2131231938)
                    )
                    currentMrk.bigIconRes = 2131231054
                }
                else if (deliveryType?.count == DELIVERY_OPTION.DEFAULT.value &&
                    (deliveryType?.scheduled == true || deliveryType?.expressed == true)
                ) {
                    // The DEFAULT option shares the sd_hour icon family with SAME_DAY and
                    // SAME_DAY_VOLUME.
                    currentMrk.markerOptions.icon(
                        BitmapDescriptorFactory.fromResource(R.drawable.sd_hour_alcohol)
                    )
                    currentMrk.bigIconRes = R.drawable.sd_hour_alcohol_bigger
                }
                else if ((deliveryType?.count == DELIVERY_OPTION.SAME_DAY.value ||
                            deliveryType?.count == DELIVERY_OPTION.SAME_DAY_VOLUME.value) &&
                    (subTitle != null && subTitle != "1.0")
                ) {
                    // SAME_DAY and SAME_DAY_VOLUME are treated alike in every branch and get the
                    // same icons as DEFAULT.
                    currentMrk.markerOptions.icon(
                        BitmapDescriptorFactory.fromResource(R.drawable.sd_hour_surged)
                    )
                    currentMrk.bigIconRes = R.drawable.sd_hour_surged_bigger
                }
                else if ((deliveryType?.count == DELIVERY_OPTION.SAME_DAY.value ||
                            deliveryType?.count == DELIVERY_OPTION.SAME_DAY_VOLUME.value) &&
                    (deliveryType?.subtitle?.toDoubleOrNull() ?: 0.0) > 0.0
                ) {
                    currentMrk.markerOptions.icon(
                        BitmapDescriptorFactory.fromResource(R.drawable.sd_hour_surged)
                    )
                    currentMrk.bigIconRes = R.drawable.sd_hour_surged_bigger
                }
                else if ((deliveryType?.count == DELIVERY_OPTION.SAME_DAY.value ||
                            deliveryType?.count == DELIVERY_OPTION.SAME_DAY_VOLUME.value) &&
                    deliveryType?.scheduled != true && deliveryType?.expressed != true
                ) {
                    currentMrk.markerOptions.icon(
                        BitmapDescriptorFactory.fromResource(2131231938)
                    )
                    currentMrk.bigIconRes = 2131231054
                }
                else if ((deliveryType?.count == DELIVERY_OPTION.SAME_DAY.value ||
                            deliveryType?.count == DELIVERY_OPTION.SAME_DAY_VOLUME.value) &&
                    (deliveryType?.scheduled == true || deliveryType?.expressed == true)
                ) {
                    currentMrk.markerOptions.icon(
                        BitmapDescriptorFactory.fromResource(R.drawable.sd_hour_alcohol)
                    )
                    currentMrk.bigIconRes = R.drawable.sd_hour_alcohol_bigger
                }
                else if (deliveryType?.count == DELIVERY_OPTION.ONE_HOUR.value &&
                    (subTitle != null && subTitle != "1.0")
                ) {
                    // The ONE_HOUR surge tests work the same way as the other options': a title
                    // other than "1.0" first, then a positive numeric subtitle.
                    currentMrk.markerOptions.icon(
                        BitmapDescriptorFactory.fromResource(R.drawable.one_hour_surged)
                    )
                    currentMrk.bigIconRes = R.drawable.one_hour_surged_bigger
                }
                else if (deliveryType?.count == DELIVERY_OPTION.ONE_HOUR.value
                    && (deliveryType?.subtitle?.toDoubleOrNull() ?: 0.0) > 0.0
                ) {
                    currentMrk.markerOptions.icon(
                        BitmapDescriptorFactory.fromResource(R.drawable.one_hour_surged)
                    )
                    currentMrk.bigIconRes = R.drawable.one_hour_surged_bigger
                }
                else if (deliveryType?.count == DELIVERY_OPTION.ONE_HOUR.value &&
                    deliveryType?.scheduled != true && deliveryType?.expressed != true
                ) {
                    currentMrk.markerOptions.icon(
                        BitmapDescriptorFactory.fromResource(2131231765)
                    )
                    currentMrk.bigIconRes = R.drawable.mrk_onehr_24
                }
                else if (deliveryType?.count == DELIVERY_OPTION.ONE_HOUR.value &&
                    (deliveryType?.scheduled == true || deliveryType?.expressed == true)
                ) {
                    // ONE_HOUR with scheduled or expressed set.
                    currentMrk.markerOptions.icon(
                        BitmapDescriptorFactory.fromResource(R.drawable.one_hour_alcohol)
                    )
                    currentMrk.bigIconRes = R.drawable.one_hour_alcohol_bigger
                }
                else if (deliveryType?.count == DELIVERY_OPTION.TWO_HOUR.value &&
                    (subTitle != null && subTitle != "1.0")
                ) {
                    // The TWO_HOUR branches follow the same four-step order as ONE_HOUR, with the
                    // two_hour icons.
                    currentMrk.markerOptions.icon(
                        BitmapDescriptorFactory.fromResource(R.drawable.two_hour_surged)
                    )
                    currentMrk.bigIconRes = R.drawable.two_hour_surged_bigger
                }
                else if (deliveryType?.count == DELIVERY_OPTION.TWO_HOUR.value
                    && (deliveryType?.subtitle?.toDoubleOrNull() ?: 0.0) > 0.0
                ) {
                    currentMrk.markerOptions.icon(
                        BitmapDescriptorFactory.fromResource( R.drawable.two_hour_surged)
                    )
                    currentMrk.bigIconRes = R.drawable.two_hour_surged_bigger
                }
                else if (deliveryType?.count == DELIVERY_OPTION.TWO_HOUR.value &&
                    deliveryType?.scheduled != true && deliveryType?.expressed != true
                ) {
                    currentMrk.markerOptions.icon(
                        BitmapDescriptorFactory.fromResource(2131232086)
                    )
                    currentMrk.bigIconRes = R.drawable.mrk_twohr_24
                }
                else if (deliveryType?.count == DELIVERY_OPTION.TWO_HOUR.value &&
                    (deliveryType?.scheduled == true || deliveryType?.expressed == true)
                ) {
                    currentMrk.markerOptions.icon(
                        BitmapDescriptorFactory.fromResource(R.drawable.two_hour_alcohol)
                    )
                    currentMrk.bigIconRes = R.drawable.two_hour_alcohol_bigger
                }
                else if (deliveryType?.count == DELIVERY_OPTION.FOUR_HOUR.value &&
                    (subTitle != null && subTitle != "1.0")
                ) {
                    // The FOUR_HOUR branches follow the same four-step order, and they are the
                    // last options checked.
                    currentMrk.markerOptions.icon(
                        BitmapDescriptorFactory.fromResource(R.drawable.four_hour_surged)
                    )
                    currentMrk.bigIconRes = R.drawable.four_hour_surged_bigger
                }
                else if (deliveryType?.count == DELIVERY_OPTION.FOUR_HOUR.value
                    && (deliveryType?.subtitle?.toDoubleOrNull() ?: 0.0) > 0.0
                ) {
                    currentMrk.markerOptions.icon(
                        BitmapDescriptorFactory.fromResource( R.drawable.four_hour_surged)
                    )
                    currentMrk.bigIconRes = R.drawable.four_hour_surged_bigger
                }
                else if (deliveryType?.count == DELIVERY_OPTION.FOUR_HOUR.value &&
                    deliveryType?.scheduled != true && deliveryType?.expressed != true
                ) {
                    currentMrk.markerOptions.icon(
                        BitmapDescriptorFactory.fromResource(2131231306)
                    )
                    currentMrk.bigIconRes = R.drawable.mrk_fourhr_24
                }
                else if (deliveryType?.count == DELIVERY_OPTION.FOUR_HOUR.value &&
                    (deliveryType?.scheduled == true || deliveryType?.expressed == true)
                ) {
                    currentMrk.markerOptions.icon(
                        BitmapDescriptorFactory.fromResource(R.drawable.four_hour_alcohol)
                    )
                    currentMrk.bigIconRes = R.drawable.four_hour_alcohol_bigger
                }
            }
            // Bigger options are created on first use. They always receive bigIconRes, even when
            // no branch above set it on this call.
            if (currentMrk.biggerMarkerOptions == null)
                currentMrk.biggerMarkerOptions = MarkerOptions()
            currentMrk.biggerMarkerOptions?.icon(
                BitmapDescriptorFactory.fromResource(currentMrk.bigIconRes)
            )
        }

        /**
         * Builds two detached views from inflated layouts, a normal and a bigger marker. Each gets
         * an image chosen from the cluster and the count as white text. captureView then turns
         * each view into a bitmap, which becomes the marker's icon. The session's current activity
         * must be available, and the !! calls throw if a layout lacks markerImage or markerTitle.
         */
        private fun renderMarkerViews(mrk: MapClusterItem) {
            val inflater1 =
                CourierSession.sharedInstance().currentActivity.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated with no parent, so the view is never attached to a window and is used only
            // for capture.
            val view1 = inflater1.inflate (R.layout.layout_marker_bigger, null)
            var markerIcon_biggerView = view1.findViewById<ImageView>(R.id.markerImage)!!

            val inflater =
                CourierSession.sharedInstance().currentActivity.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate (R.layout.layout_marker, null)
            var markerIcon_View = view.findViewById<ImageView>(R.id.markerImage)!!
            var markerTitle = view.findViewById<TextView>(R.id.markerTitle)!!

            var iconResIDBigger = -1
            // Card type is checked before optionId, so a cluster founded by a SLOT or run card
            // keeps those icons whatever option it was raised to while clustering.
            if (mrk?.cards?.firstOrNull()?.type == CardType.SLOT) {
                markerIcon_View.setImageResource(R.drawable.ic_slot_pin_count_small)
                iconResIDBigger = R.drawable.ic_slot_pin_count_big
            }
            else if (mrk?.cards?.firstOrNull()?.type == CardType.NOW_RUN || mrk?.cards?.firstOrNull()?.type == CardType.FUTURE_RUN) {
                val card: DataCard? = mrk?.cards?.firstOrNull() as? DataCard
                val deliveryType = card?.data?.deliveryType

                // available is read from the first card only. Cards that joined later do not
                // affect the choice. Here the small and bigger images are the same drawable.
                if (deliveryType?.available == true) {
                    markerIcon_View.setImageResource(R.drawable.run_adhoc_multi)
                    iconResIDBigger = R.drawable.run_adhoc_multi
                } else {
                    markerIcon_View.setImageResource(R.drawable.ic_grouped_nowrun)
                    iconResIDBigger = R.drawable.ic_grouped_nowrun
                }
            }
            else if (mrk.optionId == DELIVERY_OPTION.ONE_HOUR.value) {
                markerIcon_View.setImageResource(R.drawable.ic_grouped_one_hr)
                iconResIDBigger = R.drawable.one_hour_grouped_bigger
            }
            else if (mrk.optionId ==DELIVERY_OPTION.TWO_HOUR.value) {
                markerIcon_View.setImageResource(R.drawable.ic_grouped_two_hr)
                iconResIDBigger = R.drawable.two_hour_grouped_bigger
            }
            else if (mrk.optionId ==DELIVERY_OPTION.FOUR_HOUR.value) {
                markerIcon_View.setImageResource(R.drawable.ic_grouped_four_hr)
                iconResIDBigger = R.drawable.four_hour_grouped_bigger
            }
            else if (mrk.optionId == DELIVERY_OPTION.SAME_DAY.value) {
                markerIcon_View.setImageResource(2131231937)
                iconResIDBigger = R.drawable.sd_hour_grouped_bigger
            }
            else if (mrk.optionId ==DELIVERY_OPTION.SAME_DAY_VOLUME.value) {
                markerIcon_View.setImageResource(2131231937)
                iconResIDBigger = R.drawable.sd_hour_grouped_bigger
            } else {
                // Any other optionId, including null, gets the same icons as SAME_DAY.
                markerIcon_View.setImageResource(2131231937)
                iconResIDBigger = R.drawable.sd_hour_grouped_bigger
            }

            // The badge shows count, which is raised only when a card joins a marker.
            markerTitle.text = mrk.count.toString()
            markerTitle.setTextColor(SherpaApplication.appContext.resources.getColor(R.color.white))
            markerTitle.typeface = AppFonts.mediumFont()
            // If captureView returns null, markerOptions keeps its previous icon.
            LocationUtils.captureView(
                CourierSession.sharedInstance().currentActivity, view)?.let {
                mrk.markerOptions.icon(BitmapDescriptorFactory.fromBitmap(it)) }

            // The bigger view gets its image only here, after the small view has already been
            // captured.
            markerIcon_biggerView.setImageResource(iconResIDBigger)
            var markerTitle_Bigger = view1.findViewById<TextView>(R.id.markerTitle)!!
            markerTitle_Bigger.text = mrk.count.toString()
            markerTitle_Bigger.setTextColor(SherpaApplication.appContext.resources.getColor(R.color.white))
            markerTitle_Bigger.typeface = AppFonts.mediumFont()

            // Created lazily, as in applyMarkerIcon, so the bigger icon can be set on a marker
            // that did not have one.
            if (mrk.biggerMarkerOptions == null)
                mrk.biggerMarkerOptions = MarkerOptions()

            val bigMrkOptions = mrk.biggerMarkerOptions
            val bigIcon = LocationUtils.captureView(
                CourierSession.sharedInstance().currentActivity, view1)
            // If capture fails, the bigger options exist but keep whatever icon they had before.
            if (bigIcon != null && bigMrkOptions != null) {
                bigMrkOptions.icon(BitmapDescriptorFactory.fromBitmap(bigIcon))
            }
        }

        /**
         * The three hour options each get their own colour and pin pair. Any other optionId,
         * including null, RUN or SAME_DAY, keeps black and the run pins. Pickup and drop-off
         * always share one colour.
         */
        fun buildRouteStops(pickUp: AddressDetails?,
                            dropOff: AddressDetails?,
                            optionId: Int?
        ): MapData {

            var color = Color.Black
            var drawableRes = R.drawable.mrk_dropoff_run
            var pickUpDrawableRes = R.drawable.mrk_pickup_run

            when(optionId) {

                DELIVERY_OPTION.ONE_HOUR.value -> {
                    color = AppColors.oneHourColor
                    drawableRes = R.drawable.mrk_dropoff_onehr
                    pickUpDrawableRes = R.drawable.map_onehr_pickup
                }
                DELIVERY_OPTION.TWO_HOUR.value -> {
                    color = AppColors.twoHourColor
                    drawableRes = R.drawable.mrk_dropoff_twohr
                    pickUpDrawableRes = R.drawable.map_twohr_pickup
                }
                DELIVERY_OPTION.FOUR_HOUR.value -> {
                    color = AppColors.fourHourColor
                    drawableRes = R.drawable.mrk_dropoff_fourhr
                    pickUpDrawableRes = R.drawable.map_fourhr_pickup
                }
            }

            // The Location is only a holder for coordinates. Its provider is set from the city in
            // the constructor and then replaced by the street address.
            val pickUpLocation = Location(pickUp?.city).apply {
                provider = pickUp?.streetAddress
                // A missing address or coordinate becomes 0.0. isValidLatLng then decides the flag
                // passed to MarkerData.
                latitude = pickUp?.latitude?.toDouble() ?: 0.0
                longitude = pickUp?.longitude?.toDouble() ?: 0.0
            }
            val dropOffLocation = Location(dropOff?.city).apply {
                provider = dropOff?.streetAddress
                latitude = dropOff?.latitude?.toDouble() ?: 0.0
                longitude = dropOff?.longitude?.toDouble() ?: 0.0
            }

            val originLatLng = LatLng(pickUpLocation.latitude, pickUpLocation.longitude)
            val destinationLatLng = LatLng(dropOffLocation.latitude, dropOffLocation.longitude)

            // The fifth argument is the validity of these coordinates, checked separately for each
            // stop. The labels are fixed strings.
            val pickUpMrk =
                MarkerData(
                    originLatLng,
                    pickUpDrawableRes,
                    "Start Location",
                    color,
                LocationUtils.isValidLatLng(originLatLng)
                )
            val dropOffMrk =
                MarkerData(
                    destinationLatLng,
                    drawableRes,
                    "Finish Location",
                    color,
                    LocationUtils.isValidLatLng(destinationLatLng)
                )

            // Pickup comes first and drop-off second.
            return MapData(pickUpMrk, dropOffMrk)
        }

}
