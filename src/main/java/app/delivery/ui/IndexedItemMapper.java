/*
 * Turns a list index into mapper(items.get(index)). renderDetailScreen pairs it with
 * NoOpStringHandler, so every index maps to null. An index outside items makes List.get throw
 * IndexOutOfBoundsException.
 */
package app.delivery.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class IndexedItemMapper extends Lambda implements Function1 {
   final Function1 mapper;
   final List items;

   @Override
   public Object invoke(Object index) {
      return this.invoke(((Number) index).intValue());
   }

   public final Object invoke(int index) {
      return this.mapper.invoke(this.items.get(index));
   }

   public IndexedItemMapper(Function1 mapper, List items) {
      super(1);
      this.mapper = mapper;
      this.items = items;
   }
}
