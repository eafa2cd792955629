/*
 * Returns null for any argument. renderDetailScreen wraps it in IndexedItemMapper, so each list
 * index yields null.
 */
package app.delivery.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NoOpStringHandler extends Lambda implements Function1 {
   public static final NoOpStringHandler INSTANCE = new NoOpStringHandler();

   @Override
   public final Void invoke(Object item) {
      return null;
   }

   public NoOpStringHandler() {
      super(1);
   }
}
