// Stand-in for recyclerview's RecyclerView: a scrolling framework view with one row per adapter item, all rows built
// at once and rebuilt when the adapter reports a change; d_2 is its Adapter, z its ViewHolder.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ScrollView {
    public final LinearLayout rows;
    public final List<z> holders = new ArrayList<>();
    public LayoutManager layoutManager;
    public d_2 adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setAdapter(d_2 adapter) {
        dropRows();
        if (this.adapter != null) {
            this.adapter.c.list = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.c.list = this;
            buildRows();
        }
    }

    public void dropRows() {
        for (z holder : holders) {
            adapter.e(holder);
        }
        holders.clear();
        rows.removeAllViews();
    }

    public void buildRows() {
        for (int position = 0; position < adapter.a(); position++) {
            z holder = adapter.d(rows, 0);
            adapter.c(holder, position);
            holders.add(holder);
            rows.addView(holder.itemView);
        }
    }

    public static abstract class LayoutManager {
    }

    public static class z {
        public final View itemView;

        public z(View itemView) {
            this.itemView = itemView;
        }
    }

    /** Tells the list the adapter is attached to that its data changed. */
    public static class AdapterDataObservable {
        public RecyclerView list;

        public void b() {
            if (list != null) {
                list.dropRows();
                list.buildRows();
            }
        }
    }

    public static abstract class d_2 {
        public final AdapterDataObservable c = new AdapterDataObservable();

        public abstract z d(ViewGroup parent, int viewType);

        public abstract void c(z holder, int position);

        public abstract int a();

        public void e(z holder) {
        }
    }
}
