/*
 * Input filter whose behaviour is set by a task number: task 0 drops every character typed or
 * pasted, and any other task keeps an edit only when the field would read as a whole number from 1
 * to 100.
 */
package app.ui.handlers;

import android.text.InputFilter;
import android.text.Spanned;

import com.jalriren.chat.dating.massenger.view.ChatActivity;
import com.jalriren.chat.dating.massenger.view.EditProfileActivity;

public final class NumberRangeFilter implements InputFilter {
    public final int taskId;

    public NumberRangeFilter(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String str = "";
        switch (this.taskId) {
            case 0:
                int defaultFlag = ChatActivity.DEFAULT_FLAG;
                // Returning an empty string replaces each inserted text with nothing.
                return str;
            default:
                int emptyRoom = EditProfileActivity.EMPTY_ROOM;
                try {
                    // The candidate is the current text followed by the new characters, e.g. "1"
                    // then "5" gives 15 and is kept, while "10" then "1" gives 101 and is dropped;
                    // non-digits fail parsing and are dropped.
                    int parseInt = Integer.parseInt("" + dest + source);
                    // null keeps the input, "" rejects it: only 1..100 is accepted
                    if (1 <= parseInt && parseInt < 101) {
                        str = null;
                    }
                    return str;
                } catch (NumberFormatException e) {
                    return str;
                }
        }
    }
}
