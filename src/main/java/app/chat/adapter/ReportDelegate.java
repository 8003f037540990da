/*
 * Contract for filling a row's report controls from a message and claiming clicks on them.
 */
package app.chat.adapter;

import android.view.View;

import com.jalriren.chat.dating.massenger.model.entity.Message;

public interface ReportDelegate {
    void bindMessage(Message message);

    boolean handleReportClick(View view, Message message);
}
