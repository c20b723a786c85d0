/*
 * Drives long-press drag reordering for a RecyclerView through ItemTouchHelper and reports each
 * stage to a DragListener. A drag begins in onSelectedChanged, which fires onDragStarted and
 * records the item's position. Each onMove forwards the adapter move and updates
 * lastTargetPosition, while onChildDraw checks on every frame whether the dragged item has reached
 * a band at the bottom of the list. When the item is released, getAnimationDuration closes the
 * drag and reports a drop in that band, then clears the shared state.
 */
package app.ui.gallery.list;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.Logger2;
import app.ads.util.DensityUtil;

import org.jetbrains.annotations.NotNull;

/**
 * RecycleView 拖动监听
 */
public final class DragCallback extends ItemTouchHelper.Callback {
    /**
     * 拖动监听接口
     */
    public final DragListener listener;
    /**
     * 拖动项是否处于底部区域
     */
    public boolean inBottomZone;
    /**
     * 是否首次移动
     */
    public boolean isFirstMove;
    /**
     *最后移动位置
     */
    public int lastTargetPosition;

    /**
     * lastTargetPosition starts at -1, meaning no position is known, and isFirstMove starts true
     * so the first onMove of the first drag fires onFirstMove.
     */
    public DragCallback(@NotNull DragListener callback) {
        super();
        listener = callback;
        isFirstMove = true;
        lastTargetPosition = -1;
    }

    /**
     * Returning true lets the dragged item be dropped over any other holder.
     */
    public boolean canDropOver(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder current, @NotNull RecyclerView.ViewHolder target) {

        Logger2.logDebug("==canDropOver==");
        return true;
    }

    /**
     * Swipe handling only logs; getMovementFlags gives no swipe directions.
     */
    public void onSwiped(@NotNull RecyclerView.ViewHolder viewHolder, int direction) {
        Logger2.logDebug("==onSwiped==");
    }

    /**
     * Runs on each draw frame of the dragged item, where dY is its vertical offset from its
     * resting place.
     */
    public void onChildDraw(@NotNull Canvas c, @NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        int recyclerHeight = recyclerView.getHeight();
        int flatbarHeight = DensityUtil.dp2px(56f);
        View itemView = viewHolder.itemView;
        // The item is in the bottom zone once its shifted bottom edge comes within flatbarHeight
        // of the list's bottom: height 1000, item bottom 600 and flatbarHeight 150 give a
        // threshold of 250, and dY 250 puts the bottom at 850 = 1000 - 150. The listener is told
        // on every frame, not only when the state changes.
        if (dY >= (float) (recyclerHeight - itemView.getBottom() - flatbarHeight)) {
            inBottomZone = true;
            listener.setBottomZoneActive(true);
        } else {
            inBottomZone = false;
            listener.setBottomZoneActive(false);
        }

        // The super call is what translates the item by dX and dY; without it the view would stay
        // in place while the zone checks still ran.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    public boolean onMove(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder, @NotNull RecyclerView.ViewHolder target) {
        Logger2.logDebug("==onMove==");
        int fromPos;
        int toPos;
        // onFirstMove fires once per drag; the flag is re-armed in getAnimationDuration.
        if (this.isFirstMove) {
            this.isFirstMove = false;
            this.listener.onFirstMove();
        }

         fromPos = viewHolder.getAdapterPosition();
         toPos = target.getAdapterPosition();
        // Returning true tells ItemTouchHelper the holder now sits at target's adapter position,
        // so the listener must have moved the item in the adapter data.
        this.listener.onItemMoved(fromPos, toPos);
        // Remembered so a release in the bottom zone can report where the item ended up.
        this.lastTargetPosition = toPos;
        return true;
    }

    /**
     * Clears the per-drag zone and position but not isFirstMove, which getAnimationDuration
     * re-arms on its own.
     */
    public final void resetState() {
        this.inBottomZone = false;
        this.lastTargetPosition = -1;
    }

    /**
     * ItemTouchHelper asks for this duration when the released item animates into place, so it
     * serves as the end-of-drag hook. Order matters: onDragFinished runs first, then onItemDropped
     * only if the last frame was in the bottom zone and a position was recorded, and resetState
     * last so the check still sees this drag's values.
     */
    public long getAnimationDuration(@NotNull RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
        this.isFirstMove = true;
        this.listener.onDragFinished();
        if (this.inBottomZone && this.lastTargetPosition > -1) {
            this.listener.onItemDropped(this.lastTargetPosition);
        }

        this.resetState();
        return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
    }

    public int getMovementFlags(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder) {

        Logger2.logDebug("==getMovementFlags==  " + viewHolder.getAdapterPosition());

        int dragFlags = 15;
        int swipeFlags = 0;
        // Swipe flags are zero, so swiping is disabled.
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
    }

    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // On release ItemTouchHelper reports ACTION_STATE_IDLE with a null holder, so only the
        // start of a drag is handled here.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            // Seeding the item's own position lets a drop into the bottom zone be reported even if
            // onMove never ran.
            this.lastTargetPosition = viewHolder.getAdapterPosition();
            this.listener.onDragStarted();
        }
    }

    /**
     * Dragging starts on a long press of any item, with no separate handle needed.
     */
    public boolean isLongPressDragEnabled() {
        return true;
    }

    public interface DragListener {
        void setBottomZoneActive(boolean active);

        void onDragStarted();

        void onDragFinished();

        void onFirstMove();

        void onItemMoved(int fromPosition, int toPosition);

        void onItemDropped(int position);
    }
}
