package app.ui.handlers;

import android.view.View;

import com.jalriren.chat.dating.massenger.view.RequestActivity;

import H9.q_2;
import H9.s_2;
import w5.b_2;

/**
 * Opens a choice dialog on each click. All constructor arguments are passed unchanged to the
 * AutoDeleteChoiceListener built for that dialog.
 */
public final class ChoiceDialogClickListener implements View.OnClickListener {
    public final RequestActivity activity;
    public final String[] items;
    public final q_2 holder;
    public final s_2 firstCallback;
    public final s_2 secondCallback;
    public final String[] labels;

    public ChoiceDialogClickListener(q_2 holder, s_2 firstCallback, s_2 secondCallback, RequestActivity activity, String[] items, String[] labels) {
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
        b_2 titledBuilder = new b_2(requestActivity, 0);
        titledBuilder.m(2131951675);
        b_2 dialogBuilder = titledBuilder.i(2131952157, null);
        String[] strArr = this.items;
        CharSequence[] items = strArr;
        q_2 holder = this.holder;
        // holder.a is read at click time, so a change to it between clicks shows up in the next
        // dialog. A new listener is made for every dialog.
        dialogBuilder.k(items, holder.a, new AutoDeleteChoiceListener(holder, firstCallback, secondCallback, requestActivity, strArr, labels));
        dialogBuilder.f();
    }
}
