/*
 * Manages a recorder and a player tied to one AMR file in the activity's external music directory.
 * schedulePlay queues PlayRunnable on a Handler bound to the looper of the thread that built this
 * helper; the runnable ends any recording, then loops that file. stopPlaying releases the player,
 * so the next run creates another. State lives in public fields without locking.
 */
package audio;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;

import com.dortavex.userrecycle.basemvp.XActivity;
import com.orhanobut.logger.Logger;

import java.io.File;

public final class RecordHelper {

    public MediaRecorder recorder;
    public String filePath = null;
    public MediaPlayer player;
    public Handler handler = null;
    public PlayRunnable playRunnable;
    public boolean playing = false;
    public XActivity context;


    public RecordHelper(XActivity context) {
        this.context = context;

        File dir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        // getExternalFilesDir returns null when shared storage is unavailable, which leaves the
        // path empty.
        filePath = dir != null ? dir.getAbsolutePath() + "/recording1.amr" : "";
        handler = new Handler();
        playRunnable = new PlayRunnable();
        player = new MediaPlayer();
    }


    public void schedulePlay(long delay) {

        if (handler != null) {
            // Clearing pending callbacks makes repeated calls restart the delay: schedulePlay(500)
            // then schedulePlay(2000) 100 ms later yields one play about 2100 ms after the first
            // call.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(playRunnable, delay);
        }
    }


    public final class PlayRunnable implements Runnable {
        @Override
        public void run() {
            // Recording must end first because playback opens the same file the recorder writes.
            stopRecording();
            try {
                if (player == null)
                    player = new MediaPlayer();
                player.setDataSource(filePath);
                player.setLooping(true);
                player.prepare();
                player.start();
                playing = true;

                player.setOnCompletionListener(new PlaybackCompletionListener());
            } catch (Exception e) {
                e.printStackTrace();
                Logger.d("RecordService----播放异常");
            }
        }
    }


    public void stopPlaying() {
        if (player != null) {
            player.release();
            player = null;
        }
        playing = false;
        Logger.d("RecordHelper--"+",stopPlaying");
    }

    public void stopRecording() {

        if (recorder == null)
            return;
        // If stop throws, the recorder is still released and recorder is set to null.
        try {
            recorder.stop();
            recorder.reset();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            recorder.release();
            recorder = null;
        }
    }


}
