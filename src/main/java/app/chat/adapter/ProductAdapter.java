/*
 * Lays out Product items on top of BaseItemAdapter. Product type strings map to view types, each
 * view type gets its own binding and holder, and other types fall back to the base adapter's
 * built-in layouts. Holders that run coroutine jobs have them cancelled when RecyclerView recycles
 * them. The activity given to the constructor is the base context, the inflater source, and the
 * lifecycle owner ProductHolder launches in.
 */
package app.chat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core2.ComponentHolder;
import app.chat.ui2.ActionDispatcher;
import app.chat.ui2.DismissAction;
import app.chat.ui2.ProductStateHandler;
import app.chat.ui2.PurchaseFlowAction;
import app.forms.RegisterAgeBinding;
import app.register.RegisterCityBinding;
import app.payment.VideoEditorBinding;

import kotlinx.coroutines.Job;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.massenger.R;
import com.jalriren.chat.dating.massenger.model.entity.Product;

public final class ProductAdapter extends BaseItemAdapter {

    /**
     * Static, so one diff callback instance serves every ProductAdapter.
     */
    public static final PlaceDiffCallback placeholderFactory = new PlaceDiffCallback(7);

    public final FragmentActivity fragment;
    public final ActionDispatcher viewModel;
    public final long productId;
    public PurchaseFlowAction onProductClick;
    public ProductStateHandler onBuy;
    public ProductStateHandler onRestore;
    public DismissAction onPurchase;
    public DismissAction onItemClick;

    public ProductAdapter(FragmentActivity fragment, ActionDispatcher actionDispatcher, long j, PurchaseFlowAction purchaseFlowAction) {
        // Flags 416 are 256 + 128 + 32: LauncherCallback becomes LARGE instead of null,
        // overlayAlpha becomes 0.4 instead of the 0.0f passed, and selectable stays false. Bits 4
        // and 64 are clear, so the item layout passed is kept and the header layout for a clear
        // bit 64 is used.
        super(fragment, placeholderFactory, 2131558602, purchaseFlowAction, 2131558587, false, 0.0f, null, 416);
        this.fragment = fragment;
        this.viewModel = actionDispatcher;
        this.productId = j;
    }

    @Override
    public final int getItemViewType(int position) {
        Product product = (Product) getItem(position);
        String type = product.getType();
        // getType must not be null, because switching on a null String throws
        // NullPointerException. Example: type "title.store" gives view type 2, a ProductHolder
        // without countdown.
        switch (type) {
            case "title.empty":
                return 1;
            case "title.store":
                return 2;
            case "comment":
                return 4;
            default:
                // Any other type keeps the item's own view type, which may be -1, 3 or 5 below or
                // a base type such as -3.
                return product.getItemType();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FragmentActivity fragment = this.fragment;
        if (viewType == -1) {
            RegisterCityBinding cityBindingInflate = RegisterCityBinding.inflate(LayoutInflater.from(fragment), parent);
            return new ProductItemHolder(this, cityBindingInflate);
        }
        // Types 1 and 2 share one binding and differ only in the countdown flag, so "title.empty"
        // rows get the live countdown.
        if (viewType == 1) {
            ComponentHolder componentHolderBindLayout = ComponentHolder.bindLayout(LayoutInflater.from(fragment), parent);
            return new ProductHolder(this, componentHolderBindLayout, true);
        }
        if (viewType == 2) {
            ComponentHolder componentHolderBindLayout2 = ComponentHolder.bindLayout(LayoutInflater.from(fragment), parent);
            return new ProductHolder(this, componentHolderBindLayout2, false);
        }
        if (viewType == 3) {
            View viewInflate = LayoutInflater.from(fragment).inflate(2131558573, parent, false);
            int i = R.id.tvDescription;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.tvDescription);
            if (appCompatTextView != null) {
                // btnClaimNow and tvTitle are only checked for presence; the binding keeps the
                // root, tvDescription and btnStartChat.
                i = R.id.btnClaimNow;
                if (((AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.btnClaimNow)) != null) {
                    i = R.id.btnStartChat;
                    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(viewInflate, R.id.btnStartChat);
                    if (materialButton != null) {
                        i = R.id.tvTitle;
                        if (((AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.tvTitle)) != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                            RegisterAgeBinding registerAgeBinding = new RegisterAgeBinding(constraintLayout, appCompatTextView, materialButton);
                            return new ProductCardHolder(this, registerAgeBinding);
                        }
                    }
                }
            }
            // i names whichever required child was found missing first.
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
        }
        // Uses the same binding as type -1 but a ProductPurchaseHolder.
        if (viewType == 4) {
            return new ProductPurchaseHolder(this, RegisterCityBinding.inflate(LayoutInflater.from(fragment), parent));
        }
        // Types not handled here, for example -3, -4 or -5, go to BaseItemAdapter.createHolder.
        if (viewType != 5) {
            return super.createHolder(parent, viewType);
        }
        View viewInflate2 = LayoutInflater.from(fragment).inflate(2131558570, parent, false);
        int i2 = R.id.ivBackToPlayer;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate2, R.id.ivBackToPlayer);
        if (appCompatImageView != null) {
            i2 = R.id.pbLoading;
            CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(viewInflate2, R.id.pbLoading);
            if (circularProgressIndicator != null) {
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) viewInflate2;
                i2 = R.id.tvEditThumb;
                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(viewInflate2, R.id.tvEditThumb);
                if (materialTextView != null) {
                    i2 = R.id.wvEditorView;
                    WebView webView = (WebView) ViewBindings.findChildViewById(viewInflate2, R.id.wvEditorView);
                    if (webView != null) {
                        // The SwipeRefreshLayout root is passed twice, as the binding root and as
                        // one of its named views.
                        VideoEditorBinding videoEditorBinding = new VideoEditorBinding(swipeRefreshLayout, appCompatImageView, circularProgressIndicator, swipeRefreshLayout, materialTextView, webView, 15);
                        return new GenericItemHolder(this, videoEditorBinding);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate2.getResources().getResourceName(i2)));
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        // Cancels a recycled holder's running job, so a coroutine started for an old item stops
        // updating a view that will be rebound to another.
        SelectableHolder selectableHolder = (SelectableHolder) viewHolder;
        if (selectableHolder instanceof ProductItemHolder) {
            Job job2 = ((ProductItemHolder) selectableHolder).purchaseJob;
            if (job2 != null) {
                job2.cancel(null);
                return;
            }
        } else if (selectableHolder instanceof ProductHolder) {
            // The field keeps the cancelled job; ProductHolder.bind cancels it again before
            // launching, which has no further effect.
            Job job3 = ((ProductHolder) selectableHolder).job;
            if (job3 != null) {
                job3.cancel(null);
            }
        }
    }
}
