/*
 * Opens a Material alert dialog on click, with a fixed title, a positive button that has no
 * listener, and a single-choice list built from items. The list preselects holder.element, and a
 * selection goes to an AutoDeleteChoiceListener that receives the same holder, both callbacks, the
 * activity, the items and the labels.
 */
package app.ui.handlers;

import android.view.View;

import com.jalriren.chat.dating.massenger.view.RequestActivity;

import kotlin.jvm.internal.Ref;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class ChoiceDialogClickListener implements View.OnClickListener {
    public final RequestActivity activity;
    public final String[] items;
    /**
     * Shared mutable cell; its element is read each time the dialog opens to choose the
     * preselected row, and -1 leaves no row checked.
     */
    public final Ref.IntRef holder;
    public final Ref.ObjectRef firstCallback;
    public final Ref.ObjectRef secondCallback;
    public final String[] labels;

    public ChoiceDialogClickListener(Ref.IntRef holder, Ref.ObjectRef firstCallback, Ref.ObjectRef secondCallback, RequestActivity activity, String[] items, String[] labels) {
        this.activity = activity;
        this.items = items;
        this.holder = holder;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.labels = labels;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int defaultValue = RequestActivity.DEFAULT_VALUE;
        RequestActivity requestActivity = this.activity;
        MaterialAlertDialogBuilder titledBuilder = new MaterialAlertDialogBuilder(requestActivity, 0);
        titledBuilder.setTitle(2131951675);
        // A null listener means the button only closes the dialog.
        MaterialAlertDialogBuilder dialogBuilder = titledBuilder.setPositiveButton(2131952157, null);
        String[] strArr = this.items;
        // The String[] is passed as a CharSequence[] through array covariance, so the dialog lists
        // the same array without a copy.
        CharSequence[] items = strArr;
        Ref.IntRef holder = this.holder;
        dialogBuilder.setSingleChoiceItems(items, holder.element, new AutoDeleteChoiceListener(holder, firstCallback, secondCallback, requestActivity, strArr, labels));
        dialogBuilder.show();
    }
}
