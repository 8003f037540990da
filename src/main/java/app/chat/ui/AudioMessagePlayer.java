package app.chat.ui;

import C0.t_2;

import D.y_2;

import H9.k_2;

import Q0.r_2;

import R9.B_2;
import R9.j0_2;

import T5.X;

import app.flow.ui.FlowStep;
import app.ui.widget.SeekProgressBar;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.T_2;
import androidx.media3.exoplayer.ExoPlayer;

import com.jalriren.chat.dating.massenger.R;
import com.jalriren.chat.dating.massenger.model.entity.Message;

import f.l_2;

import java.util.Collections;
import java.util.List;

import o0.E_2;
import o0.F_2;
import o0.G_2;
import o0.H_2;
import o0.I_2;
import o0.J;
import o0.K_2;
import o0.O_2;
import o0.P_2;
import o0.V_2;
import o0.Y_2;
import o0.b0_2;
import o0.s_2;
import o0.u_2;
import o0.w_2;
import o0.z_2;

import y0.A_2;

public final class AudioMessagePlayer implements I_2 {
    public final K_2 player;
    public final SeekProgressBar progressBar;
    public final ImageView playButton;
    public final TextView textView;
    public Message message;
    public String audioUrl;
    public B_2 progressJob;

    public AudioMessagePlayer(ExoPlayer exoPlayer, SeekProgressBar seekProgressBar, ImageView imageView, TextView textView) {
        k_2.g(exoPlayer, "exoPlayer");
        this.player = exoPlayer;
        this.progressBar = seekProgressBar;
        this.playButton = imageView;
        this.textView = textView;
        seekProgressBar.setOnProgressChanged(new FlowStep(this));
    }

    /** Whether the player's current media item belongs to this holder's message. */
    public final boolean isCurrentMessage() {
        String str;
        y_2 currentPlayer = (y_2) this.player;
        currentPlayer.getClass();
        A_2 playerImpl = (A_2) currentPlayer;
        P_2 timeline = playerImpl.T();
        w_2 mediaItem = timeline.p() ? null : timeline.m(playerImpl.Q(), (O_2) currentPlayer.a, 0L).c;
        if (mediaItem != null) {
            str = mediaItem.a;
        } else {
            str = null;
        }
        Message message = this.message;
        return k_2.b(str, message != null ? message.getUid() : null);
    }

    public final void play(String url) {
        r_2 clipping = new r_2();
        new Y_2();
        List list = Collections.EMPTY_LIST;
        X emptyList = X.A;
        t_2 liveConfig = new t_2();
        u_2 requestMetadata = u_2.a;
        Uri uri = Uri.parse(url == null ? "" : url);
        Message message = this.message;
        String uid;
        if (message == null || (uid = message.getUid()) == null) {
            uid = "";
        }
        o0.t_2 localConfig = uri != null ? new o0.t_2(uri, null, null, list, emptyList, -9223372036854775807L) : null;
        w_2 mediaItem = new w_2(uid, new o0.r_2(clipping), localConfig, new s_2(liveConfig), z_2.B, requestMetadata);
        K_2 currentPlayer = this.player;
        y_2 basePlayer = (y_2) currentPlayer;
        basePlayer.I(mediaItem);
        ((A_2) currentPlayer).f0();
        Message message2 = this.message;
        long playPosition = message2 != null ? message2.getPlayPosition() : 0L;
        // Resumes from the saved position unless it lies within 250 of the bar's end, which
        // restarts playback. For example, with max 10000, a saved 9800 starts at 0.
        if (playPosition > this.progressBar.getMaxProgress() - 250) {
            playPosition = 0;
        }
        basePlayer.E(playPosition, 5);
        A_2 playerImpl = (A_2) basePlayer;
        playerImpl.s0();
        playerImpl.p0(1, true);
    }

    public final void startProgressUpdates() {
        // Cancels any running poll first, so one holder never has two polls running. If the bar's
        // context is not an l_2, no new poll starts.
        j0_2 job = this.progressJob;
        if (job != null) {
            job.d(null);
        }
        Context context = this.progressBar.getContext();
        if (context instanceof l_2) {
            this.progressJob = R9.y_2.r(T_2.e((androidx.lifecycle.u_2) context), null, null, new ProgressPollCoroutine(this, null), 3);
        }
    }

    /**
     * Every other listener callback in this class is empty; only G changes any state.
     */
    @Override
    public final void A(int reason, J oldPosition, J newPosition) {
    }

    @Override
    public final void B(boolean value) {
    }

    @Override
    public final void D(int width, int height) {
    }

    @Override
    public final void F(z_2 metadata) {
    }

    @Override
    public final void G(boolean isPlaying) {
        // Ignores events for media items that belong to other messages, since one player is shared
        // across holders.
        boolean current = isCurrentMessage();
        ImageView imageView = this.playButton;
        if (current) {
            if (isPlaying) {
                Message message = this.message;
                if (message != null) {
                    message.setPlaying(true);
                }
                imageView.setImageResource(R.drawable.ic_pause);
                startProgressUpdates();
                return;
            }
            Message message2 = this.message;
            // Handles the pause branch only for a message marked as playing, so the icon is reset
            // and the poll cancelled once per pause.
            if (message2 != null && message2.isPlaying()) {
                Message message3 = this.message;
                if (message3 != null) {
                    message3.setPlaying(false);
                }
                imageView.setImageResource(R.drawable.ic_play);
                j0_2 job = this.progressJob;
                if (job != null) {
                    job.d(null);
                }
            }
        }
    }

    @Override
    public final void a(int value) {
    }

    @Override
    public final void b(b0_2 value) {
    }

    @Override
    public final void c(int value) {
    }

    @Override
    public final void e(G_2 value) {
    }

    @Override
    public final void f(int value) {
    }

    @Override
    public final void g(w_2 mediaItem, int reason) {
    }

    @Override
    public final void h(E_2 error) {
    }

    @Override
    public final void i(boolean value) {
    }

    @Override
    public final void j() {
    }

    @Override
    public final void k(H_2 value) {
    }

    @Override
    public final void l(boolean value) {
    }

    @Override
    public final void m(V_2 value) {
    }

    @Override
    public final void o(List cues) {
    }

    @Override
    public final void p(int value, boolean flag) {
    }

    @Override
    public final void r(o0.X value) {
    }

    @Override
    public final void s(int value, boolean flag) {
    }

    @Override
    public final void t(o0.B_2 value) {
    }

    @Override
    public final void u(q0.c_2 value) {
    }

    @Override
    public final void v(int value) {
    }

    @Override
    public final void w(int value) {
    }

    @Override
    public final void x(F_2 value) {
    }

    @Override
    public final void y(E_2 error) {
    }
}
