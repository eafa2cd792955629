/*
 * Composes one badge cell for the badge row. For a given index it takes the badge from the
 * captured list and draws it with DisplayIcon, passing along the callbacks and the current
 * changed-fields list. BadgeRow creates one instance each time it fills the row.
 */
package app.delivery.ui;

import functions.Function4;

import app.delivery.badge.DeliveryBadge;
import app.delivery2.ActionCallbacks;
import app.delivery2.DeliveryDetailModel;

import jvm.Lambda;

import java.util.List;

import runtime.Composer;
import runtime.ComposerKt;
import runtime.MutableState;

import stdlib.Unit;

import lazy.LazyItemScope;

public final class ItemContent extends Lambda implements Function4 {
 final List items;
 final ActionCallbacks callbacks;
 final DeliveryDetailModel detailModel;
 final int changed;

 @Override
 public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
  invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
  return Unit.INSTANCE;
 }

 public final void invoke(LazyItemScope lazyItemScope, int i, Composer composer, int i2) {
  int i3;
  // Change bits the caller left unset are filled in by asking the composer whether the item scope
  // and the index changed. The body is skipped only when both count as unchanged and the composer
  // is skipping.
  int i4 = i2 & 14;
  if (i4 == 0) {
   if (composer.changed(lazyItemScope)) {
    i3 = 4;
   } else {
    i3 = 2;
   }
   i3 |= i2;
  } else {
   i3 = i2;
  }
  if ((i2 & 112) == 0) {
   if (composer.changed(i)) {
    i3 |= 32;
   } else {
    i3 |= 16;
   }
  }
  if ((i3 & 731) != 146 || !composer.getSkipping()) {
   if (ComposerKt.isTraceInProgress()) {
    ComposerKt.traceEventStart(-632812321, i3, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)");
   }
   // The index is below items.size() because that count was given to the row, and each element
   // must be a DeliveryBadge or the cast throws.
   DeliveryBadge deliveryBadge = (DeliveryBadge) items.get(i);
   ActionCallbacks actionCallbacks = callbacks;
   MutableState changedFields = detailModel.getChangedFields();
   // A null changed-fields state is passed as a null list, so DisplayIcon must handle the case
   // with no change information.
   OverviewScreenKt.DisplayIcon(deliveryBadge, actionCallbacks, changedFields != null ? (List) changedFields.getValue() : null, composer, ((changed >> 6) & 112) | 520);
   if (ComposerKt.isTraceInProgress()) {
    ComposerKt.traceEventEnd();
   }
  } else {
   composer.skipToGroupEnd();
  }
 }

 /**
  * Captures the badge list, the callbacks, the detail model and the outer change bitmask for use
  * in invoke.
  */
 public ItemContent(List list, ActionCallbacks actionCallbacks, DeliveryDetailModel deliveryDetailModel, int i) {
  super(4);
  this.items = list;
  this.callbacks = actionCallbacks;
  this.detailModel = deliveryDetailModel;
  this.changed = i;
 }
}
