/*
 * Builds and shows a chat-list side sheet in three steps, each one a kind of this Function0 that
 * reads its argument as a Lazy. Kind 0 inflates the list screen and wires its RecyclerView,
 * refresh and search. Kind 1 wraps that screen's root in a SideSheetDialog. Every other kind shows
 * the dialog and asks the view model for group info. The lazy must yield a ChatAdapter for kind 0,
 * a ListScreenBinding for kind 1 and a SideSheetDialog otherwise; any other pairing fails with
 * ClassCastException.
 */
package app.ui.handlers;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListScreenBinding;
import app.chat.adapter.ChatAdapter;
import app.media.capture.EngineDelegate;
import app.profile.ChatViewModel;

import com.google.android.material.sidesheet.SideSheetDialog;
import com.jalriren.chat.dating.massenger.model.entity.Resource;
import com.jalriren.chat.dating.massenger.view.ChatActivity;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChatViewSupplier implements Function0 {

    public final int kind;
    public final ChatActivity activity;
    public final Object argument;

    // ── constructeur ────────────────────────────────────
    public ChatViewSupplier(ChatActivity activity, Lazy argument, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.argument = argument;
    }

    @Override
    public Object invoke() {

        switch (this.kind) {

            case 0: {
                int i = ChatActivity.DEFAULT_FLAG;
                // Inflating with a null parent and attach set to false gives a detached view,
                // which kind 1 later uses as the sheet's content.
                ListScreenBinding binding3 = ListScreenBinding.bind(
                        activity.getLayoutInflater()
                                .inflate(2131558583,
                                        null,
                                        false)
                );
                RecyclerView rv = binding3.recyclerView;

                // A fixed size lets the RecyclerView skip measuring itself again when the adapter
                // contents change.
                rv.setHasFixedSize(true);
                // 1 is vertical orientation, and the list is not reversed.
                rv.setLayoutManager(
                        new LinearLayoutManager(activity, 1, false)
                );
                rv.setAdapter(
                        (ChatAdapter) ((Lazy) this.argument).getValue()
                );

                binding3.swipeRefresh.setOnRefreshListener(
                        new ReportableImpl(activity)
                );

                SearchView sv = binding3.searchView;
                sv.setTag(true);
                sv.setOnQueryTextListener(
                        new EngineDelegate(activity, binding3)
                );

                return binding3;
            }

            case 1: {
                int i = ChatActivity.DEFAULT_FLAG;
                TypedValue tv = new TypedValue();
                // The dialog theme is the resource the theme attribute resolves to when the
                // current theme defines it; otherwise the fixed fallback style id is used.
                int themeId =
                        activity.getTheme()
                                .resolveAttribute(
                                        2130969978,
                                        tv,
                                        true
                                )
                                ? tv.resourceId
                                : 2132017820;

                SideSheetDialog dialog =
                        new SideSheetDialog(activity, themeId);

                // Both the back press and a tap outside the sheet close it.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                // The compiled call passed a bare 1: the sheet may be dragged (true), not the
                // DRAGGING state, which SideSheetBehavior refuses from outside.
                dialog.getBehavior().setDraggable(true);

                // The content is the root of the ListScreenBinding that the lazy produces, so the
                // list screen is inflated here at the latest.
                dialog.setContentView(
                        ((ListScreenBinding) ((Lazy) this.argument).getValue()).root
                );

                // The sheet edge can only be changed before the sheet is laid out, so this runs
                // before the dialog is shown. 5 is Gravity.RIGHT: the sheet is anchored to the
                // right edge.
                dialog.setSheetEdge(5);

                return dialog;
            }

            default: {
                int i = ChatActivity.DEFAULT_FLAG;
                ((SideSheetDialog) ((Lazy) this.argument).getValue())
                        .show();

                // The group-info request reads the current resource value, which may still be null
                // before the first load.
                ChatViewModel vm = this.activity.getViewModel();

                Resource delegate = (Resource) activity.getViewModel().getResourceData().getValue();

                Object dslot =
                        (delegate != null)
                                ? delegate.getData()
                                : null;

                vm.loadGroupInfo(
                        dslot == null
                                ? -3
                                : null,
                        null
                );

                return Unit.INSTANCE;
            }
        }
    }


}
