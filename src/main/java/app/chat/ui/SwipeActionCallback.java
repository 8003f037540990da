/*
 * Draws the swipe-to-reply effect for chat rows and leaves the reply decision to
 * SwipeTouchListener. onChildDraw moves the row with the finger up to a 130dp cap, grows and fades
 * in a circled reply icon in the gap behind it, and fires one haptic tick at 100dp. Each draw in
 * the swipe state installs a SwipeTouchListener on the list. That listener sets suppressMove when
 * the touch ends, and convertToAbsoluteDirection then reports no direction once, so the row
 * springs back rather than being swiped out. The animation state lives in fields that persist
 * between draw calls.
 */
package app.chat.ui;

import app.ui.handlers.ChatActivityActions;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.jalriren.chat.dating.massenger.R;
import com.jalriren.chat.dating.massenger.view.ChatActivity;

/** Swipe-to-reply: draws a reply icon behind the swiped row and keeps the row from being swiped away. */
public final class SwipeActionCallback extends ItemTouchHelper.Callback {
    public final ChatActivity activity;
    public final ChatActivityActions controller;
    public final Drawable icon;
    public final Drawable iconBackground;
    /**
     * Last dX applied to the row, used to let the row move back even past the cap.
     */
    public float lastX;
    /**
     * Time of the previous draw, giving the frame delta for the icon animation.
     */
    public long lastTime = 0;
    /**
     * Icon animation progress from 0 to 1, driving both the icon's scale and its alpha.
     */
    public float swipeProgress = 0f;
    public boolean suppressMove = false;
    /**
     * Keeps the haptic tick to one per swipe; it is cleared when the row is back at rest.
     */
    public boolean hapticFired = false;
    public boolean swiping = false;
    public View itemView;

    public SwipeActionCallback(ChatActivity chatActivity, ChatActivityActions chatActivityActions) {
        this.lastX = 0.0f;
        this.activity = chatActivity;
        this.controller = chatActivityActions;
        Resources resources = chatActivity.getResources();
        this.icon = resources.getDrawable(R.drawable.ic_reply, null);
        this.iconBackground = chatActivity.getResources().getDrawable(R.drawable.outline_circle, null);
    }

    // Once the touch has ended, reports no direction a single time so the row is not swiped out.
    @Override
    public final int convertToAbsoluteDirection(int actualDirs, int layoutDirection) {
        if (this.suppressMove) {
            this.suppressMove = false;
            return 0;
        }
        // Otherwise the relative-direction bits are remapped by layoutDirection and all other bits
        // are kept.
        int i = actualDirs & 3158064;
        if (i == 0) {
            return actualDirs;
        }
        int i2 = actualDirs & (~i);
        if (layoutDirection == 0) {
            return i2 | (i >> 2);
        }
        int i3 = i >> 1;
        return i2 | (i3 & (-3158065)) | ((i3 & 3158064) >> 2);
    }

    // Rows swipe towards the end only (a reply), never move, and are never swiped away.
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(0, ItemTouchHelper.RIGHT);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    public final int dpToPx(int i) {
        if (i == 0) {
            return 0;
        }
        // Rounds up: at density 2.75, 130dp is 357.5 and becomes 358.
        return (int) Math.ceil(i * this.activity.getResources().getDisplayMetrics().density);
    }

    @Override
    public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        this.itemView = viewHolder.itemView;
        if (actionState == 1) {
            // Each draw in the swipe state installs a fresh listener for this holder, replacing
            // the list's previous one.
            recyclerView.setOnTouchListener(new SwipeTouchListener(this, viewHolder));
        }
        // Past 130dp the row stops following the finger, unless dX drops below the last applied
        // value, so dragging back is always followed.
        if (this.itemView.getTranslationX() < dpToPx(130) || dX < this.lastX) {
            View view = viewHolder.itemView;
            // Lifts the row just above its highest sibling once per gesture, saving the old
            // elevation in the view tag.
            if (isCurrentlyActive && view.getTag(R.id.item_touch_helper_previous_elevation) == null) {
                float elevation = ViewCompat.getElevation(view);
                int childCount = recyclerView.getChildCount();
                float maxElevation = 0.0f;
                for (int index = 0; index < childCount; index++) {
                    View childAt = recyclerView.getChildAt(index);
                    if (childAt != view) {
                        float childElevation = ViewCompat.getElevation(childAt);
                        if (childElevation > maxElevation) {
                            maxElevation = childElevation;
                        }
                    }
                }
                ViewCompat.setElevation(view, 1.0f + maxElevation);
                view.setTag(R.id.item_touch_helper_previous_elevation, Float.valueOf(elevation));
            }
            view.setTranslationX(dX);
            view.setTranslationY(dY);
            this.lastX = dX;
            this.swiping = true;
        }
        if (viewHolder == null) {
            return;
        }
        float translationX = this.itemView.getTranslationX();
        long currentTimeMillis = System.currentTimeMillis();
        // The frame delta is capped at 17 ms so that a long gap between draws does not make the
        // animation jump; each 17 ms frame adds or removes 17 / 180 of progress, so a full fade
        // takes about 11 frames.
        long elapsed = Math.min(17L, currentTimeMillis - this.lastTime);
        this.lastTime = currentTimeMillis;
        boolean pastThreshold = translationX >= ((float) dpToPx(30));
        if (pastThreshold) {
            float progress = this.swipeProgress;
            if (progress < 1.0f) {
                float next = progress + (elapsed / 180.0f);
                this.swipeProgress = next;
                if (next > 1.0f) {
                    this.swipeProgress = 1.0f;
                } else {
                    this.itemView.invalidate();
                }
            }
        } else if (translationX <= 0.0f) {
            // Back at rest, the swipe ends and the haptic tick is re-armed.
            this.swipeProgress = 0.0f;
            this.swiping = false;
            this.hapticFired = false;
        } else {
            float progress = this.swipeProgress;
            if (progress > 0.0f) {
                float next = progress - (elapsed / 180.0f);
                this.swipeProgress = next;
                // Falling below 0.1 snaps progress to zero.
                if (next < 0.1f) {
                    this.swipeProgress = 0.0f;
                }
            }
            this.itemView.invalidate();
        }
        float scale;
        int alpha;
        if (pastThreshold) {
            float progress = this.swipeProgress;
            if (progress <= 0.8f) {
                // Past the threshold the icon overshoots: progress 0.4 gives scale 0.6 and alpha
                // 127, progress 0.8 gives 1.2 and 255, and progress 1 settles back at 1.0.
                scale = progress / 0.8f * 1.2f;
            } else {
                scale = 1.2f - (progress - 0.8f) / 0.2f * 0.2f;
            }
            alpha = Math.min(255, (int) (progress / 0.8f * 255));
        } else {
            // Before the threshold, scale and alpha follow progress directly, so progress 0.5
            // gives scale 0.5 and alpha 127.
            scale = this.swipeProgress;
            alpha = Math.min(255, (int) (scale * 255));
        }
        this.iconBackground.setAlpha(alpha);
        this.icon.setAlpha(alpha);
        if (this.swiping && !this.hapticFired && this.itemView.getTranslationX() >= dpToPx(100)) {
            this.itemView.performHapticFeedback(3, 2);
            this.hapticFired = true;
        }
        // Centres the icon in the gap the row has uncovered, stopping at the middle of 130dp.
        int centerX = this.itemView.getTranslationX() > ((float) dpToPx(130)) ? dpToPx(130) / 2 : ((int) this.itemView.getTranslationX()) / 2;
        float centerY = this.itemView.getTop() + (this.itemView.getMeasuredHeight() / 2.0f);
        this.iconBackground.setColorFilter(543187040, PorterDuff.Mode.MULTIPLY);
        float x = centerX;
        // At scale 1 the circle is 36dp across and the icon 24 by 22dp, both centred on the same
        // point.
        this.iconBackground.setBounds(new Rect((int) (x - (dpToPx(18) * scale)), (int) (centerY - (dpToPx(18) * scale)), (int) (x + (dpToPx(18) * scale)), (int) (centerY + (dpToPx(18) * scale))));
        this.iconBackground.draw(canvas);
        this.icon.setBounds(new Rect((int) (x - (dpToPx(12) * scale)), (int) (centerY - (dpToPx(11) * scale)), (int) (x + (dpToPx(12) * scale)), (int) (centerY + (dpToPx(11) * scale))));
        this.icon.draw(canvas);
        this.iconBackground.setAlpha(255);
        this.icon.setAlpha(255);
    }
}
