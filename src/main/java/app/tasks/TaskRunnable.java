/*
 * Runs one of a fixed set of small deferred actions. An integer id chooses the branch in run(),
 * and two untyped arguments carry whatever that branch needs. Ids 0 through 14 have their own
 * case, and any other id falls to the default branch. Each branch casts arg1 and arg2 to the types
 * it expects, so the id and the argument types must agree when the instance is built, or run()
 * throws ClassCastException. The only state is three final fields set in the constructor.
 */
package app.tasks;

import android.app.job.JobParameters;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.profileinstaller.ProfileInstallerInitializer;

import delayed.DelayedTaskRunnable;

import app.elbemex.ElbeMexFragment;
import app.elbemex.viewmodel.TextInputViewModel;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.l_2;
import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.chat.ui.components.VideoCallComponent;
import com.zalnerix.chat.ui.fragments.MyChatFragment;
import com.zalnerix.common.entities.uimodel.chat.RoomActive;
import com.zalnerix.commonfunctions.ui.PlayerExerciseComponent;
import com.twilio.conversations.internal.MediaUploadListenerForwarder;
import com.twilio.video.Camera2Capturer;
import com.twilio.video.Room;

import videocall.RoomCallbackListener;
import videocall.RoomEventHandler;

import tvi.webrtc.VideoFileRenderer;

import x9.r_2;

import zc.p_2;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

/**
 * Carries the branch id and its two arguments; run() reads them but never changes them.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the switch branch; what arg1 and arg2 must hold depends entirely on this value.
     */
    public final int id;
    /**
     * First argument; cases 0 and 2 never read it, so any value works there.
     */
    public final Object arg1;
    /**
     * Second argument; every branch, including the default, reads it.
     */
    public final Object arg2;

    public TaskRunnable(int id, Object arg1, Object arg2) {
        this.id = id;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        switch (id) {
            case 0:
                Context context = (Context) arg2;
                // On API 28 and later an async Handler is used, so its messages are not held back
                // by synchronization barriers; older versions fall back to an ordinary main-looper
                // Handler.
                Handler handler = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                        ? Handler.createAsync(Looper.getMainLooper())
                        : new Handler(Looper.getMainLooper());
                // start the profile installation after a randomized delay
                int extraDelay = new Random().nextInt(Math.max(1000, 1));
                // Math.max(1000, 1) is always 1000, so extraDelay is 0 to 999 and the task runs
                // 5000 to 5999 ms after posting; for example, an extraDelay of 250 gives 5250 ms.
                handler.postDelayed(new DelayedTaskRunnable(1, context), extraDelay + 5000);
                break;

            case 1:
                final JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) arg1;
                JobParameters jobParameters = (JobParameters) arg2;
                // Passing false tells JobScheduler not to reschedule this job.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                break;

            case 2:
                final PlayerMessage message = (PlayerMessage) arg2;
                try {
                    l_2.c(message);
                } catch (ExoPlaybackException e) {
                    com.google.android.exoplayer2.util.Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    // The checked exception is logged and then rethrown unchecked because run()
                    // cannot declare it, so the failure still reaches the thread running this
                    // task.
                    throw new RuntimeException(e);
                }


                break;

            case 3:
                // Cases 3 and 4 take the same arg1 type and differ only in what arg2 carries and
                // which method on its b field receives it.
                final com.google.android.exoplayer2.audio.a_2.a_3 audioDispatcher =
                        (com.google.android.exoplayer2.audio.a_2.a_3) arg1;
                final String decoderName = (String) arg2;
                audioDispatcher.b.E(decoderName);
                break;

            case 4:
                final com.google.android.exoplayer2.audio.a_2.a_3 audioDispatcher2 =
                        (com.google.android.exoplayer2.audio.a_2.a_3) arg1;
                final Exception audioError = (Exception) arg2;
                audioDispatcher2.b.Z(audioError);
                break;

            case 5:
                // Here the callee is arg2 itself, which receives the a and b fields of arg1 as its
                // two arguments.
                final com.google.android.exoplayer2.drm.c_2.a_2 drmDispatcher =
                        (com.google.android.exoplayer2.drm.c_2.a_2) arg1;
                ((com.google.android.exoplayer2.drm.c_2) arg2).i0(drmDispatcher.a, drmDispatcher.b);
                break;

            case 6:
                final r_2.a_2 rendererHolder = (r_2.a_2) arg1;
                DecoderCounters sessionLock = (DecoderCounters) arg2;
                // publishes the latest values before handing them to the listener
                synchronized (sessionLock) {
                }
                // Reached only after the empty synchronized block has acquired and released the
                // counters' monitor, so any thread holding that lock has finished its update
                // first.
                VideoRendererEventListener rendererAdapter = rendererHolder.b;
                rendererAdapter.onVideoDisabled(sessionLock);

                break;

            case 7:
                final r_2.a_2 rendererHolder2 = (r_2.a_2) arg1;
                final Exception err = (Exception) arg2;
                rendererHolder2.b.onVideoCodecError(err);
                break;


            case 8:
                final p_2 deferredProvider = (p_2) arg1;
                final com.google.firebase.inject.Provider arg_ProviderResult = (com.google.firebase.inject.Provider) arg2;
                // The result can be set once: b must still be the same object as p_2.d, and
                // otherwise a second call fails here.
                if (deferredProvider.b != p_2.d) {
                    throw new IllegalStateException("provide() can be called only once.");
                } else {
                    com.google.firebase.inject.Deferred.DeferredHandler resultCallback;
                    // Reading the pending handler, clearing it and storing the result happen
                    // together under the instance lock, so no other thread sees one step without
                    // the others.
                    synchronized (deferredProvider) {
                        resultCallback = deferredProvider.a;
                        deferredProvider.a = null;
                        deferredProvider.b = arg_ProviderResult;
                    }
                    // The handler is called after the lock is released, so it runs without holding
                    // deferredProvider's monitor.
                    resultCallback.handle(arg_ProviderResult);
                }
                break;


            // from MyChatFragment
            case 9:
                MyChatFragment chatFragment = (MyChatFragment) arg1;
                RoomActive roomActive = (RoomActive) arg2;
                // Both listeners receive the same fragment and room, and the name, photo and id
                // also come from that room.
                VideoCallComponent.VideoCallConfig config = new VideoCallComponent.VideoCallConfig(roomActive.getCompleteName(),
                        roomActive.getUrlPhoto(), roomActive.getIdRoom(),
                        new RoomCallbackListener(chatFragment, roomActive),
                        new RoomEventHandler(chatFragment, roomActive));
                chatFragment.binding.videoCallComponent.setConfigComponent(config);
                View card = chatFragment.binding.cardView;
                // The slide-in animation plays only when the card is GONE; a card that is already
                // visible or INVISIBLE just gets the new config and keeps its visibility.
                if (card.getVisibility() == View.GONE) {
                    card.startAnimation(AnimationUtils.loadAnimation(card.getContext(), R.anim.anim_top_up));
                    card.setVisibility(View.VISIBLE);
                }
                break;

            // from PlayerExerciseComponent (BEGIN)
            case 10:
                PlayerExerciseComponent playerExerciseComponent = (PlayerExerciseComponent) arg1;
                FrameLayout frameLayout = (FrameLayout) arg2;

                try {
                    // The tag is cleared only when hideController() completes; a NullPointerException skips
                    // both steps silently.
                    playerExerciseComponent.playerView.hideController();
                    frameLayout.setTag("");
                } catch (NullPointerException e) {
                    // ignored
                }
                break;
            // from PlayerExerciseComponent (END)

            // from ElbeMexFragment
            case 11:
                ElbeMexFragment elbeMexFragment = (ElbeMexFragment) arg1;
                String text = (String) arg2;
                TextInputViewModel viewModel = elbeMexFragment.getViewModel();
                // The new text is written to nameFilter before filterByName() is called, and that
                // call takes no arguments.
                viewModel.nameFilter = text;
                viewModel.filterByName();
                break;
            // from: MediaUploadListenerForwarder
            case 12:
                MediaUploadListenerForwarder.c((MediaUploadListenerForwarder) arg1, (String) arg2);
                break;

            case 13:
                Camera2Capturer.a((Camera2Capturer) arg1, (Camera2Capturer.Exception) arg2);
                break;

            case 14:
                // Both casts are to raw types, so the contents of the Pair and the List are not
                // checked here.
                Room.c((Pair) arg1, (List) arg2);
                break;
            default:
                // Any id other than 0 to 14, negative values included, lands here, so a wrong id
                // throws ClassCastException unless the arguments happen to match these types.
                VideoFileRenderer.a((VideoFileRenderer) arg1, (CountDownLatch) arg2);
        }
    }
}
