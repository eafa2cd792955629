/*
 * Base data binding for a layout that exposes one RecyclerView; subclasses map the inflated views
 * and pass the list in through this constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected BaseRecyclerBinding(Object obj, View v, int i, RecyclerView recyclerView) {
        super(obj, v, i);
        this.recyclerView = recyclerView;
    }
}
