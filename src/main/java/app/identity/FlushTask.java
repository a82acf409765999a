/*
 * Background task that routes one buffered batch of events to one of three dispatcher queues. It
 * takes the first ValueList in the map, joins its ids with "!" and checks that key against the
 * shared AnalyticsState list of remembered keys. A remembered key goes to upload, and manifest
 * mode sends the batch to retry. Otherwise the key is recorded and the batch is cached. Once 512
 * keys are held, the batch is retried and manifest mode is switched on and persisted.
 */
package app.identity;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.umeng.analytics.BackgroundTask;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FlushTask extends BackgroundTask {

    public final ChildItemClickListener owner;
    public final Map tasks;


    public FlushTask(ChildItemClickListener owner, HashMap bufferedEvents) {
        super();
        this.owner = owner;
        this.tasks = bufferedEvents;
    }

    @Override
    public final void execute() {
        // Set before the singleton is read so that the state sees this context.
        AnalyticsState.context = this.owner.context;
        AnalyticsState state = AnalyticsState.Holder.INSTANCE;
        SuccessCallback callback = new SuccessCallback();

        Object[] tasksArray = this.tasks.values().toArray();
        // Only the first map value is handled; an empty map throws ArrayIndexOutOfBoundsException.
        ValueList eventList = (ValueList) tasksArray[0];
        List<String> idList = eventList.getIds();

        // For example, ids ["a","b"] become the key "a!b".
        if (state.cachedIdLists.size() > 0
                && state.cachedIdLists.contains(TextUtils.join("!", idList))) {
            state.dispatcher.enqueueUpload(new UploadTask(state, callback), eventList);
        } else if (state.manifestMode) {
            state.dispatcher.enqueueRetry(new RetryTask(state), eventList, idList, state.cachedIdLists);
        } else {
            // At most 512 joined id lists are remembered
            if (state.cachedIdLists.size() < 512) {
                String idListString = TextUtils.join("!", idList);
                if (!state.cachedIdLists.contains(idListString)) {
                    state.cachedIdLists.add(idListString);
                }

                state.dispatcher.enqueueCache(new CacheTask(state), idList, eventList);
            } else {
                // With the list full, nothing new is recorded and the batch goes to retry instead
                // of cache.
                state.dispatcher.enqueueRetry(new RetryTask(state), eventList, idList, state.cachedIdLists);
                SharedPreferences sp = Storage.PrefsHelper.getPreferences(AnalyticsState.context);
                boolean isFullMode = sp.getBoolean("main_fest_mode", false);
                // The flag and timestamp are written only the first time, so a later overflow
                // keeps the first timestamp.
                if (!isFullMode) {
                    state.manifestMode = true;
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean("main_fest_mode", true);
                    editor.putLong("main_fest_timestamp", System.currentTimeMillis());
                    editor.commit();
                }
            }
        }
    }
}
