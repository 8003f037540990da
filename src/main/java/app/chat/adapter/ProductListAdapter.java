/*
 * Adapter on BaseItemAdapter whose onCreateViewHolder builds holders for a few extra view types
 * and hands every other type to BaseItemAdapter.createHolder. In mode 0, view type -1 inflates a
 * layout, looks up three required child views and wraps them in a GenericItemHolder. In mode 1,
 * types -1 and 1 both build a ThemeHolder and type 2 builds a MultiTypeHolder, each over a freshly
 * inflated ThemeItemBinding.
 */
package app.chat.adapter;

import app.ui.handlers.MainActivityCallback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.massenger.view.MainActivity;

import io.getstream.avatarview.AvatarView;

import app.setup.TaskRunner;

import app.chat.binding.AlertDialogBuilder;
import app.binding.ThemeItemBinding;

/**
 * Two modes fixed at construction. Mode 0 comes from the MainActivity constructor with
 * HEADER_CONFIG; mode 1 comes from the Context constructor with EMPTY_CONFIG. mode alone selects
 * how onCreateViewHolder builds holders.
 */
public final class ProductListAdapter extends BaseItemAdapter {
    public static final PlaceDiffCallback HEADER_CONFIG = new PlaceDiffCallback(3);
    public static final PlaceDiffCallback EMPTY_CONFIG = new PlaceDiffCallback(8);
    /**
     * The constructor's context: a MainActivity in mode 0 and any Context in mode 1. Mode 0 casts
     * it back to MainActivity when it inflates.
     */
    public final Context context5;
    /**
     * Set only by the MainActivity constructor, so it stays null in mode 1. It uses
     * LazyThreadSafetyMode.NONE, so its first read must not race across threads.
     */
    public Object lazyHelper;
    public final int mode;

    public ProductListAdapter(MainActivity mainActivity, MainActivityCallback mainActivityCallback) {
        super(mainActivity, HEADER_CONFIG, 2131558599, mainActivityCallback, 2131558587, false, 0.0f, null, 480);
        this.mode = 0;
        this.context5 = mainActivity;
        this.lazyHelper = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new TaskRunner(8, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup holder, int n) {

        Object obj;
        int currentMode = mode;
        switch (currentMode) {
            case 0:
                // View type -1 is the only type that mode 0 builds itself.
                if (n == -1) {
                    View res = LayoutInflater.from((MainActivity) this.context5).inflate(2131558522, holder, false);
                    // id tracks which child lookup is running, so the exception below names the
                    // first view that was not found.
                    int id = 2131361978;
                    AvatarView avatar_view = (AvatarView) ViewBindings.findChildViewById(res, 2131361978);

                    if (avatar_view != null) {
                        id = 2131362479;
                        MaterialTextView text_view = (MaterialTextView) ViewBindings.findChildViewById(res, 2131362479);

                        if (text_view != null) {
                            id = 2131362712;
                            MaterialTextView view = (MaterialTextView) ViewBindings.findChildViewById(res, 2131362712);

                            if (view != null) {
                                obj = new AlertDialogBuilder((ConstraintLayout) res, avatar_view, text_view, view);
                                return new GenericItemHolder(this, (AlertDialogBuilder) obj);

                            }
                        }

                    }

                    // Reached when any of the three child views is missing; the message carries
                    // the resource name of the lookup that failed.
                    String message = "Missing required view with ID: ".concat(res.getResources().getResourceName(id));
                    throw new NullPointerException(message);
                }

                // Every other view type in mode 0 is built by BaseItemAdapter.
                return super.createHolder(holder, n);
            default:
                obj = this.context5;
                SelectableHolder viewHolder = null;

                // Any type other than -1, 1 and 2 goes to the base holder factory.
                if (n != -1) {
                    if (n != 1) {
                        if (n != 2) {

                            viewHolder = super.createHolder(holder, n);

                        } else {

                            ThemeItemBinding binding = ThemeItemBinding.inflate(LayoutInflater.from(((Context) obj)), holder);
                            viewHolder = new MultiTypeHolder(this, binding);
                        }
                    } else {

                        ThemeItemBinding binding_ = ThemeItemBinding.inflate(LayoutInflater.from(((Context) obj)), holder);
                        // Type 1 passes 0 as ThemeHolder's last argument, and type -1 below passes
                        // 1; both use the same binding layout.
                        viewHolder = new ThemeHolder(this, binding_, 0);
                    }
                } else {

                    ThemeItemBinding binding__ = ThemeItemBinding.inflate(LayoutInflater.from(((Context) obj)), holder);
                    viewHolder = new ThemeHolder(this, binding__, 1);
                }

                return viewHolder;
        }
    }

    public ProductListAdapter(Context context, TaskRunner taskRunner) {
        super(context, EMPTY_CONFIG, 2131558603, taskRunner, 2131558585, false, 0.0f, null, 480);
        this.mode = 1;
        this.context5 = context;
    }
}
