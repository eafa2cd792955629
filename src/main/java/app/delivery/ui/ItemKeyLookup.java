/*
 * Turns a function on items into a function on indices. For index i it applies keyFunction to
 * items.get(i), and the badge row pairs it with NullItemKey.
 */
package app.delivery.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ItemKeyLookup extends Lambda implements Function1 {
 final Function1 keyFunction;
 final List items;

 @Override
 public Object invoke(Object obj) {
  return invoke(((Number) obj).intValue());
 }

 public final Object invoke(int i) {
  return this.keyFunction.invoke(items.get(i));
 }

 public ItemKeyLookup(Function1 function1, List list) {
  super(1);
  this.keyFunction = function1;
  this.items = list;
 }
}
