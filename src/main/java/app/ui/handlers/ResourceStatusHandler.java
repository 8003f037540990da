/*
 * A Kotlin one-argument function for RequestActivity with two roles chosen by statusKind. Kind 0
 * takes a Resource and drives the view in binding.i as a DotsTextView: during loading it gets one
 * theme color, a fixed text and animated dots, and on success the dots stop and it gets another
 * theme color and a different text. Errors go to handleError with a ResourceHandler of kind 7. Any
 * other kind is the body of an OnBackPressedCallback that tries adapter.clearSelection(), then
 * collapses the search view or finishes the activity.
 */
package app.ui.handlers;

import androidx.activity.OnBackPressedCallback;
import android.util.TypedValue;

import androidx.appcompat.widget.SearchView;

import app.binding.ActivityRequestBinding;
import com.jalriren.chat.dating.massenger.model.entity.Resource;
import com.jalriren.chat.dating.massenger.view.RequestActivity;
import com.jalriren.chat.dating.massenger.view.component.DotsTextView;

import app.chat.adapter.BaseItemAdapter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

public final class ResourceStatusHandler implements Function1 {
    public final int statusKind;
    public final RequestActivity activity;

    public ResourceStatusHandler(RequestActivity activity, int statusKind) {
        this.statusKind = statusKind;
        this.activity = activity;
    }

    /** The same handler with the kind first, as RequestActivity builds it. */
    public ResourceStatusHandler(int statusKind, RequestActivity activity) {
        this(activity, statusKind);
    }

    @Override
    public final Object invoke(Object obj) {
        int i = statusKind;
        // Both branches return this Unit value.
        Unit unit = Unit.INSTANCE;
        RequestActivity requestActivity = activity;
        switch (i) {
            case 0: {
                Resource resource = (Resource) obj;
                int defaultValue = RequestActivity.DEFAULT_VALUE;
                // A null resource or null status throws NullPointerException here; a status other
                // than the three named constants reaches the default branch and throws
                // NoWhenBranchMatchedException.
                switch (resource.getStatus()) {
                    case LOADING: {
                        ActivityRequestBinding binding = requestActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        DotsTextView dotsTextView = (DotsTextView) binding.i;
                        TypedValue typedValue = new TypedValue();
                        // The boolean result of resolveAttribute is not checked; if the attribute
                        // is not found, typedValue.data keeps its initial 0 and that value becomes
                        // the text color.
                        requestActivity.getTheme().resolveAttribute(2130969042, typedValue, true);
                        dotsTextView.setTextColor(typedValue.data);
                        ActivityRequestBinding binding2 = requestActivity.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((DotsTextView) binding2.i).setText(2131951788);
                        ActivityRequestBinding binding3 = requestActivity.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((DotsTextView) binding3.i).setDotingEnabled(true);
                        break;
                    }
                    case ERROR:
                        requestActivity.handleError(resource.getMsgRes(), new ResourceHandler(requestActivity, 7, resource));
                        break;
                    case SUCCESS: {
                        ActivityRequestBinding binding4 = requestActivity.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((DotsTextView) binding4.i).setDotingEnabled(false);
                        ActivityRequestBinding binding5 = requestActivity.binding;
                        if (binding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        DotsTextView dotsTextView2 = (DotsTextView) binding5.i;
                        TypedValue typedValue2 = new TypedValue();
                        // A different theme attribute from the loading branch, so success and
                        // loading show different colors.
                        requestActivity.getTheme().resolveAttribute(2130969040, typedValue2, true);
                        dotsTextView2.setTextColor(typedValue2.data);
                        ActivityRequestBinding binding6 = requestActivity.binding;
                        if (binding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((DotsTextView) binding6.i).setText(2131951744);
                        break;
                    }
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return unit;
            }
            default: {
                OnBackPressedCallback backPressEvent = (OnBackPressedCallback) obj;
                int defaultValue = RequestActivity.DEFAULT_VALUE;
                // The parameter is the callback that owns this body; a null value throws before
                // the adapter is read.
                Intrinsics.checkNotNullParameter(backPressEvent, "$this$addCallback");
                BaseItemAdapter baseItemAdapter = requestActivity.adapter;
                if (baseItemAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // The back press goes further only when clearSelection() returns false; when it
                // returns true, that call alone handles the press.
                if (!baseItemAdapter.clearSelection()) {
                    ActivityRequestBinding binding7 = requestActivity.binding;
                    if (binding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The query is read from binding.h, and getQuery() must not be null, as the
                    // check below enforces.
                    CharSequence query = ((SearchView) binding7.h).getQuery();
                    Intrinsics.checkNotNullExpressionValue(query, "getQuery(...)");
                    // A query of length 1 or more takes this path, which does not finish the
                    // activity, so the press keeps the screen open; an empty query finishes it.
                    if (query.length() > 0) {
                        ActivityRequestBinding binding8 = requestActivity.binding;
                        if (binding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((SearchView) binding8.searchView).setIconified(true);
                    } else {
                        requestActivity.finish();
                    }
                }
                return unit;
            }
        }
    }
}
