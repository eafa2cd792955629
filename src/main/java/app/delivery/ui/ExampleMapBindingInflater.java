/*
 * Wraps MapBinding.inflate as a Kotlin three-argument function, so AndroidViewBinding in
 * FragmentInComposeExample can inflate the map layout through the single shared INSTANCE.
 */
package app.delivery.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding.MapBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class ExampleMapBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final ExampleMapBindingInflater INSTANCE = new ExampleMapBindingInflater();

    public final MapBinding inflate(LayoutInflater p0, ViewGroup viewGroup, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return MapBinding.inflate(p0, viewGroup, attachToParent);
    }

    ExampleMapBindingInflater() {
        // The arity 3, owner class, method name and JVM signature describe the referenced
        // MapBinding.inflate, and they must stay in step with that method's parameters.
        super(3, MapBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lapp/databinding/MapBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attach) {
        // A null attach argument fails when it is unboxed to boolean; the parent is passed on as
        // given.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attach);
    }
}
