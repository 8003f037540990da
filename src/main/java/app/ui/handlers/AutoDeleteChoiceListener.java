package app.ui.handlers;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.jalriren.chat.dating.massenger.view.RequestActivity;

import C1.A_2;
import H9.k_2;
import H9.q_2;
import H9.s_2;
import u9.i_2;

/**
 * Handles a single-choice dialog. It records the chosen index, label and value in the shared
 * holders and saves the value under "pref_auto_delete_requests".
 */
public final class AutoDeleteChoiceListener implements DialogInterface.OnClickListener {
    public final q_2 index;
    public final s_2 selectedLabel;
    public final String[] labels;
    public final s_2 selectedValue;
    public final String[] values;
    public final RequestActivity activity;


    public AutoDeleteChoiceListener(q_2 index, s_2 selectedLabel, s_2 selectedValue, RequestActivity activity, String[] labels, String[] values) {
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
        this.index.a = which;
        String[] labels = this.labels;
        // which must be a valid index into labels, or this throws ArrayIndexOutOfBoundsException.
        String label = labels[which];
        this.selectedLabel.a = label;
        int indexOf = i_2.n(labels, label);
        // values is read at the index i_2.n returns for the label, so labels and values must line
        // up position by position.
        String value = this.values[indexOf];
        k_2.f(value, "get(...)");
        this.selectedValue.a = value;
        RequestActivity requestActivity = this.activity;
        k_2.g(requestActivity, "context");
        // The file name comes from A_2.a; mode 0 is MODE_PRIVATE.
        SharedPreferences sharedPreferences = requestActivity.getSharedPreferences(A_2.a(requestActivity), 0);
        k_2.f(sharedPreferences, "getDefaultSharedPreferences(...)");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("pref_auto_delete_requests", value);
        // apply() updates the in-memory preferences at once, writes to disk in the background, and
        // reports no failure.
        editor.apply();
        RequestActivity activity = this.activity;
        Object element = this.selectedLabel.a;
        k_2.f(element, "element");
        String selected = (String) element;
        activity.highlightMatch(selected);
        // The dialog is dismissed only after the match has been highlighted.
        dialog.dismiss();
    }
}
