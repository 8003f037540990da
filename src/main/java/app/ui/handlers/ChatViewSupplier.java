package app.ui.handlers;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListScreenBinding;
import app.chat.adapter.ChatAdapter;
import app.media.capture.EngineDelegate;
import app.profile.ChatViewModel;
import app.ui.sidesheet.SidePanelDialog;
import app.view.ViewCompatHolder;

import com.jalriren.chat.dating.massenger.model.entity.Resource;
import com.jalriren.chat.dating.massenger.view.ChatActivity;

import java.util.WeakHashMap;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One Function0 whose kind picks the job: 0 builds the list screen binding, 1 builds the side
 * sheet dialog around that binding, and any other value shows the dialog and refreshes the view
 * model. The argument is always a Lazy whose value type depends on kind.
 */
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
                ListScreenBinding binding3 = ListScreenBinding.bind(
                        activity.getLayoutInflater()
                                .inflate(2131558583,
                                        null,
                                        false)
                );
                RecyclerView rv = binding3.recyclerView;

                // Fixed size lets the RecyclerView skip measuring itself again when only the
                // adapter contents change.
                rv.setHasFixedSize(true);
                rv.setLayoutManager(
                        new LinearLayoutManager(1)
                );
                rv.setAdapter(
                        (ChatAdapter) ((Lazy) this.argument).getValue()
                );

                binding3.refreshLayout.setOnRefreshListener(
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
                // Falls back to a fixed theme resource when the attribute is not defined in the
                // activity theme.
                int themeId =
                        activity.getTheme()
                                .resolveAttribute(
                                        2130969978,
                                        tv,
                                        true
                                )
                                ? tv.resourceId
                                : 2132017820;

                SidePanelDialog dialog =
                        new SidePanelDialog(activity, themeId);

                dialog.cancelable = true;
                dialog.canceledOnTouchOutside = true;
                dialog.getBehavior().setState(1);

                dialog.setContentView(
                        ((ListScreenBinding) ((Lazy) this.argument).getValue()).root
                );

                // The sheet edge can only be changed on an existing sheet view that has not been
                // laid out yet. This block must therefore run before the dialog is shown.
                View sheetView = dialog.sheetView;
                if (sheetView == null) {
                    throw new IllegalStateException(
                            "Sheet view reference is null; sheet edge cannot be changed if the sheet view is null."
                    );
                }

                WeakHashMap wm = ViewCompatHolder.viewMap;
                if (sheetView.isLaidOut()) {
                    throw new IllegalStateException(
                            "Sheet view has been laid out; sheet edge cannot be changed once the sheet has been laid out."
                    );
                }

                ViewGroup.LayoutParams lp = dialog.sheetView.getLayoutParams();
                // Gravity is applied only when the sheet sits in a CoordinatorLayout. Otherwise
                // the sheet keeps its default edge.
                if (lp instanceof CoordinatorLayout.LayoutParams) {

                    CoordinatorLayout.LayoutParams bottomLp = (CoordinatorLayout.LayoutParams) lp;
                    // 5 is Gravity.RIGHT: the sheet is anchored to the right edge
                    int position = 5;
                    bottomLp.gravity = position;
                    // Called after the gravity is set so the dialog takes up the new edge.
                    dialog.updateSheetEdge();
                }

                return dialog;
            }

            // Shows the dialog held by the Lazy, then refreshes the view model based on the
            // current resource.
            default: {
                int i = ChatActivity.DEFAULT_FLAG;
                ((SidePanelDialog) ((Lazy) this.argument).getValue())
                        .show();

                ChatViewModel vm = this.activity.getViewModel();

                Resource delegate = (Resource) activity.getViewModel().resourceData.getValue();

                Object dslot =
                        (delegate != null)
                                ? delegate.getData()
                                : null;

                // Passes -3 only when no resource or no data is loaded yet; otherwise it passes
                // null.
                ChatViewModel.refresh(
                        vm,
                        dslot == null
                                ? -3
                                : null,
                        2
                );

                return Unit.INSTANCE;
            }
        }
    }


}
