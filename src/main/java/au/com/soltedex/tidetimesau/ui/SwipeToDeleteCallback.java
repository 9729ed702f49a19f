package au.com.soltedex.tidetimesau.ui;

import android.content.Context;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipes a row away to either side; rows are not dragged. Subclasses say what a swipe removes.
 */
public abstract class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {
    public SwipeToDeleteCallback(Context context) {
        // No drag directions are given, and swipes are accepted both left and right.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Rows are never moved, because dragging is not enabled.
        return false;
    }
}
