/*
 * Runs the given TaskRunner on every scroll change of the view it is attached to, without looking
 * at the scroll positions.
 */
package app.ui.handlers;

import android.view.View;

import app.setup.TaskRunner;
import com.jalriren.chat.dating.massenger.view.MainActivity;

public final class ScrollChangeListener implements View.OnScrollChangeListener {
    public final TaskRunner action;

    public ScrollChangeListener(TaskRunner taskRunner) {
        this.action = taskRunner;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        TaskRunner taskRunner = this.action;
        int instance = MainActivity.INSTANCE;
        // Called for each scroll step, so the task can run many times during a single scroll.
        taskRunner.invoke();
    }
}
