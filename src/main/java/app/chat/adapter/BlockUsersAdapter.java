/*
 * Adapts a user list so that rows of view type -1 get a toggle button, and passes every other view
 * type to ChatAdapter. The button's text and colors come from six lazily built values.
 * BlockUsersValueSupplier produces the texts and text colors on first read. The two stroke colors
 * are derived from the text colors through ColorStateProvider, so reading a stroke color also
 * forces the matching text color.
 */
package app.chat.adapter;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import app.ui.handlers.BlockUsersCallback;
import app.ui.handlers.BlockUsersValueSupplier;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalriren.chat.dating.massenger.view.BlockUsersActivity;

public final class BlockUsersAdapter extends ChatAdapter {
    /**
     * Each of these six fields holds a kotlin.Lazy typed as Object; readers such as
     * UserCheckViewHolder and ColorStateProvider cast it back to Lazy and call getValue.
     */
    public final Object checkedStrokeColor;
    public final Object checkedText;
    public final Object checkedTextColor;
    public BlockUsersCallback listener;
    public final Object uncheckedStrokeColor;
    public final Object uncheckedText;
    public final Object uncheckedTextColor;

    public BlockUsersAdapter(BlockUsersActivity blockUsersActivity, BlockUsersValueSupplier blockUsersCallback) {
        super(blockUsersActivity, LauncherCallback.SMALL, false, 0.4f, blockUsersCallback);
        // NONE builds each value without locking, so these values must be read from a single
        // thread, the one that binds the rows.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        Object virtualLazy = LazyKt.lazy(mode, new BlockUsersValueSupplier(blockUsersActivity, 1));
        this.uncheckedText = virtualLazy;
        Object virtualLazy2 =
                LazyKt.lazy(mode, new BlockUsersValueSupplier(blockUsersActivity, 2));
        this.checkedText = virtualLazy2;
        Object virtualLazy3 =
                LazyKt.lazy(mode, new BlockUsersValueSupplier(blockUsersActivity, 3));
        this.checkedTextColor = virtualLazy3;
        Object virtualLazy4 =
                LazyKt.lazy(mode, new BlockUsersValueSupplier(blockUsersActivity, 4));
        this.uncheckedTextColor = virtualLazy4;
        // Stroke colors wrap the text colors: ColorStateProvider kind 0 reads checkedTextColor and
        // kind 1 reads uncheckedTextColor, so each stroke matches its text.
        Object virtualLazy5 =
                LazyKt.lazy(mode, new ColorStateProvider(this, 0));
        this.checkedStrokeColor = virtualLazy5;
        Object virtualLazy6 =
                LazyKt.lazy(mode, new ColorStateProvider(this, 1));
        this.uncheckedStrokeColor = virtualLazy6;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @Override
    public final SelectableHolder createHolder(ViewGroup viewGroup, int i) {
        if (i == -1) {
            View viewInflate =
                    LayoutInflater.from(this.context)
                            .inflate(2131558516, viewGroup, false);
            // Throws NullPointerException if inflation returned null instead of handing null to
            // the holder.
            Intrinsics.checkNotNullExpressionValue(viewInflate, "inflate(...)");
            return new UserCheckViewHolder(this, viewInflate);
        }
        // Any view type other than -1 keeps the parent's layouts and holders.
        return super.createHolder(viewGroup, i);
    }
}
