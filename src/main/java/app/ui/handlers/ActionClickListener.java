/*
 * Routes a view click to one of seven actions chosen by the kind given at construction. Target and
 * data are untyped, and each kind casts them to its own pair of types, so a listener built with a
 * mismatched pair fails with ClassCastException only when it is clicked. Kinds 0 to 5 each do one
 * thing on an activity or adapter. Every other value runs the audio row toggle, which reads and
 * updates the message adapter's highlightedPosition, shared by all rows, so only one row is marked
 * as playing.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.DrawerScreenBinding;
import app.chat.adapter.AudioController;
import app.chat.adapter.BlockUsersAdapter;
import app.chat.adapter.MessageAdapter;
import app.chat.adapter.UserCheckViewHolder;
import app.chat.ui.AudioMessagePlayer;
import app.media.base.ModelProvider;
import app.media.player.ExoController;
import kotlin.jvm.internal.Ref;
import androidx.appcompat.app.AlertDialog;
import app.avatar3.AvatarLauncher;

import com.jalriren.chat.dating.massenger.model.entity.Message;
import com.jalriren.chat.dating.massenger.model.entity.Transaction;
import com.jalriren.chat.dating.massenger.model.entity.User;
import com.jalriren.chat.dating.massenger.view.AvatarActivity;
import com.jalriren.chat.dating.massenger.view.ChatActivity;
import com.jalriren.chat.dating.massenger.view.MainActivity;
import com.jalriren.chat.dating.massenger.view.TransactionsActivity;
import com.jalriren.chat.dating.massenger.view.VideoEditorActivity;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; any value outside 0 to 5, negatives included, falls to the
     * audio toggle.
     */
    public final int kind;
    public final Object target;
    public final Object data;

    public ActionClickListener(Object target, int kind, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public void onClick(View it) {
        switch (kind) {

            case 0:
                ChatActivity activity = (ChatActivity) this.target;
                int i = ChatActivity.DEFAULT_FLAG;
                // Kind 0 hands the activity a ChatViewSupplier of kind 2. Its invoke takes a
                // SideSheetDialog from the lazy, shows it and requests group info, so the lazy
                // passed as data must yield that dialog.
                activity.sendMessage(new ChatViewSupplier(
                        activity,
                        (Lazy) data,
                        2
                ));
                break;

            case 1:
                MainActivity activity2 = (MainActivity) this.target;
                Ref.ObjectRef item = (Ref.ObjectRef) data;

                // binding is a late-initialized property: reading it before the activity sets it
                // ends in the uninitialized-property exception, not a plain null dereference.
                DrawerScreenBinding binding = activity2.binding;
                if (binding != null) {
                    binding.appBar.removeView(
                            (ConstraintLayout) item.element
                    );
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException(
                            "binding"
                    );
                    throw null;
                }

            case 2:
                TransactionsActivity activity3 = (TransactionsActivity) this.target;
                Transaction transaction = (Transaction) data;
                int k = TransactionsActivity.defaultMode;
                AlertDialog loadingDialog = activity3.dialog;
                // A loading dialog that is still open is closed first, so it does not stay on
                // screen under the confirmation dialog.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

                String message = activity3.getString(
                        2131952280
                );
                Intrinsics.checkNotNullExpressionValue(
                        message, "getString(...)"
                );
                // The clicked transaction travels inside ConfirmActionCallback kind 8, so the
                // confirm action works on that transaction.
                activity3.showConfirmDialog(
                        2131952279,
                        message,
                        new ConfirmActionCallback(
                                activity3,
                                8,
                                transaction
                        )
                );
                break;

            case 3:
                VideoEditorActivity activity4 = (VideoEditorActivity) this.target;
                String uri = (String) data;
                int l = VideoEditorActivity.DEFAULT_MODE;
                Intent intent = new Intent();

                intent.putExtra("uri", uri);
                intent.putExtra("pickVideo", true);

                // -1 is Activity.RESULT_OK. The caller gets the picked uri plus pickVideo=true in
                // the result intent, and finish hands control back to it.
                activity4.setResult(-1, intent);
                activity4.finish();

                break;

            case 4:
                BlockUsersAdapter adapter = (BlockUsersAdapter) this.target;
                UserCheckViewHolder holder = (UserCheckViewHolder) data;

                // The holder's position is read at click time, not bind time, so a row that moved
                // since binding still finds its user. A failed lookup is printed and the click is
                // dropped.
                try {

                    User user = (User) adapter.itemAt(
                            holder.getItemPosition());
                    BlockUsersCallback listener = adapter.listener;

                    // The listener is optional; without one the click does nothing.
                    if (listener != null) {
                        listener.onItemClick(user);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 5:
                MessageAdapter messageAdapter = (MessageAdapter) this.target;
                Message message2 = (Message) data;
                AvatarLauncher companion = AvatarActivity.companion;
                // The adapter's activity is used as the launch context for the sender's avatar
                // screen.
                Context context = messageAdapter.activity;
                User sender = message2.getSender();
                companion.start(context, sender);
                break;

            default:
                AudioController audioAdapter = (AudioController) this.target;
                MessageAdapter adapter2 = (MessageAdapter) data;

                int position = audioAdapter.getItemPosition();

                int highlightedPos = adapter2.highlightedPosition;
                // -1 means no row is highlighted. Example: row 2 is highlighted and row 4 is
                // tapped, so message 2 is marked not playing and row 2 is rebound with payload 5,
                // a partial update instead of a full rebind. Tapping row 2 again skips this step.
                if (highlightedPos != position && highlightedPos != -1) {
                    try {

                        Message oldMsg =
                                adapter2.getMessage(
                                        highlightedPos
                                );
                        if (oldMsg != null) {
                            oldMsg.setPlaying(false);
                            adapter2.notifyItemChanged(
                                    adapter2.highlightedPosition,
                                    (byte) 5
                            );
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // toggle play/pause ou lecture à partir de l'uid selon état du player
                AudioMessagePlayer player = audioAdapter.audioPlayer;
                var m = new ExoController(player.player);

                // There are four outcomes. If this message is playing, it pauses. If another
                // message is playing, currentUid is loaded. If this message is paused and the
                // playback state is 3, it resumes. In every other case currentUid is loaded again.
                if (((ModelProvider) m).isPlaying()) {

                    // already playing something
                    if (player.isCurrentMessagePlaying()) {
                        ExoController exo = (ExoController) m;
                        // checkThread runs before each updatePlayWhenReady call in both branches.
                        exo.checkThread();
                        exo.updatePlayWhenReady(1, false);
                    } else {
                        player.loadAndPlay(player.currentUid);
                    }

                } else {

                    if (player.isCurrentMessagePlaying() && ((ExoController) m).getPlaybackState() == 3) {
                        ExoController exo = (ExoController) m;
                        exo.checkThread();
                        exo.updatePlayWhenReady(1, true);
                    } else {
                        player.loadAndPlay(player.currentUid);
                    }
                }

                // mise à jour de l'item observé
                adapter2.highlightedPosition = position;

                break;
        }
    }
}
