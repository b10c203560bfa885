// Stand-in for recyclerview's LinearLayoutManager: RecyclerView lays its rows out in one vertical column.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }
}
