/*
 * Handles a tap in a list of auto-delete options. It records the chosen position, label and value
 * in the shared Ref holders, saves the value under "pref_auto_delete_requests" in the activity's
 * preferences file, asks the activity to highlight the chosen label and closes the dialog. The Ref
 * objects are shared with whoever built the listener, so that code sees the new choice after the
 * click.
 */
package app.ui.handlers;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.jalriren.chat.dating.massenger.view.RequestActivity;

import app.core.PrefsNameProvider;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class AutoDeleteChoiceListener implements DialogInterface.OnClickListener {
    public final Ref.IntRef index;
    public final Ref.ObjectRef selectedLabel;
    public final String[] labels;
    public final Ref.ObjectRef selectedValue;
    public final String[] values;
    public final RequestActivity activity;


    public AutoDeleteChoiceListener(Ref.IntRef index, Ref.ObjectRef selectedLabel, Ref.ObjectRef selectedValue, RequestActivity activity, String[] labels, String[] values) {
        this.index = index;
        this.selectedLabel = selectedLabel;
        this.labels = labels;
        this.selectedValue = selectedValue;
        this.values = values;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int mode = RequestActivity.defaultMode;
        // which is used directly as an array index, so it must be in range for labels. A negative
        // or too large value throws ArrayIndexOutOfBoundsException before anything is stored or
        // saved.
        this.index.element = which;
        String[] labels = this.labels;
        String label = labels[which];
        this.selectedLabel.element = label;
        // With duplicate labels, indexOf returns the first match, so the value saved is the one at
        // the first duplicate's position even when a later duplicate was tapped. With unique
        // labels, indexOf equals which.
        int indexOf = ArraysKt.indexOf(labels, label);
        // values is read at the index ArraysKt.indexOf returns for the label, so labels and values must line
        // up position by position.
        String value = this.values[indexOf];
        Intrinsics.checkNotNullExpressionValue(value, "get(...)");
        this.selectedValue.element = value;
        RequestActivity requestActivity = this.activity;
        Intrinsics.checkNotNullParameter(requestActivity, "context");
        // The file name comes from PrefsNameProvider.name; mode 0 is MODE_PRIVATE.
        SharedPreferences sharedPreferences = requestActivity.getSharedPreferences(PrefsNameProvider.name(requestActivity), 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getDefaultSharedPreferences(...)");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("pref_auto_delete_requests", value);
        // apply does not wait for the disk write, so the dialog closes without blocking on it.
        editor.apply();
        RequestActivity activity = this.activity;
        Object element = this.selectedLabel.element;
        Intrinsics.checkNotNullExpressionValue(element, "element");
        String selected = (String) element;
        // The label is read back from the Ref that was set above, so it is the label just tapped.
        activity.highlightMatch(selected);
        dialog.dismiss();
    }
}
