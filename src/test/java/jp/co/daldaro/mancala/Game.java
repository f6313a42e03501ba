package jp.co.daldaro.mancala;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays the host's part that Robolectric skips (the manifest's lifecycle provider) and the game's
 * activity: a RelativeLayout as content, with AdCtrl.initialize called while it is created.
 */
class Game {
    final ActivityController<Activity> controller;
    final Activity activity;
    final RelativeLayout layout;

    static Game start() {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        return new Game();
    }

    private Game() {
        controller = Robolectric.buildActivity(Activity.class).create();
        activity = controller.get();
        layout = new RelativeLayout(activity);
        activity.setContentView(layout);
        AdCtrl.initialize(activity, layout);
        controller.start().resume();
        idle(0);
    }

    /** The game goes to the background and, past ProcessLifecycleOwner's delay, the process stops. */
    void background() {
        controller.pause().stop();
        idle(701);
    }

    void foreground() {
        controller.restart().resume();
        idle(0);
    }

    /** Ends the game, so that the next test's process starts anew. */
    void close() {
        controller.pause().stop().destroy();
        idle(701);
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The RelativeLayout rules that place a banner. */
    static int[] rules(View banner) {
        return ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
    }

    static List<String> log(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
            messages.add(item.msg);
        return messages;
    }
}
