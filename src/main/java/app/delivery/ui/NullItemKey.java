/*
 * Function of one argument that ignores its input and returns null. A single shared INSTANCE is
 * reused.
 */
package app.delivery.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NullItemKey extends Lambda implements Function1 {
 public static final NullItemKey INSTANCE = new NullItemKey();

 public NullItemKey() {
  super(1);
 }

 @Override
 public final Void invoke(Object obj) {
  return null;
 }
}
