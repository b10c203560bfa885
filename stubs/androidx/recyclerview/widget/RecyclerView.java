// Stand-in for recyclerview's RecyclerView: a scrolling framework view with one row per adapter item, all rows built
// at once and rebuilt when the adapter reports a change.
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
    public final List<ViewHolder> holders = new ArrayList<>();
    public LayoutManager layoutManager;
    public Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setAdapter(Adapter adapter) {
        dropRows();
        if (this.adapter != null) {
            this.adapter.list = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.list = this;
            buildRows();
        }
    }

    public void dropRows() {
        for (ViewHolder holder : holders) {
            adapter.onViewRecycled(holder);
        }
        holders.clear();
        rows.removeAllViews();
    }

    public void buildRows() {
        // Every item's row is created and bound at once, unlike RecyclerView, which binds only the
        // rows on screen and reuses their holders.
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // This stub passes viewType 0 for every row and never asks the adapter for
            // getItemViewType, which RecyclerView uses to choose it.
            ViewHolder holder = adapter.onCreateViewHolder(rows, 0);
            adapter.onBindViewHolder(holder, position);
            holders.add(holder);
            rows.addView(holder.itemView);
        }
    }

    public static abstract class LayoutManager {
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public static abstract class Adapter {
        /** The list this adapter is attached to. */
        public RecyclerView list;

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract int getItemCount();

        public void onViewRecycled(ViewHolder holder) {
        }

        /** Rebuilds the attached list's rows from the data. */
        public final void notifyDataSetChanged() {
            if (list != null) {
                list.dropRows();
                list.buildRows();
            }
        }
    }
}
