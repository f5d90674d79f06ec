/*
 * Runs after a fetch and a read of the activated config, checks that the fetched template is
 * recent enough, and if so compares it with the activated config key by key. A failure in either
 * task becomes a failed task with a client exception. A template older than targetVersion triggers
 * handler.retryFetch with the remaining attempts. Otherwise listeners are notified once if at
 * least one key was added, removed or changed, and every path that does not fail returns a task
 * completed with null.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigUpdateContinuation implements Continuation {
    public final ConfigRealtimeHandler handler;
    public final Task fetchTask;
    public final Task activatedTask;
    public final long targetVersion;
    public final int remainingAttempts;

    public ConfigUpdateContinuation(ConfigRealtimeHandler handler, Task fetchTask, Task activatedTask, long targetVersion, int remainingAttempts) {
        this.handler = handler;
        this.fetchTask = fetchTask;
        this.activatedTask = activatedTask;
        this.targetVersion = targetVersion;
        this.remainingAttempts = remainingAttempts;
    }

    @Override
    public final Object then(Task task) throws JSONException {
        ConfigRealtimeHandler handler = this.handler;
        Task fetchTask = this.fetchTask;
        Task activatedTask = this.activatedTask;
        long targetVersion = this.targetVersion;
        int remainingAttempts = this.remainingAttempts;
        if (!fetchTask.isSuccessful()) {
            return Tasks.forException(new FirebaseRemoteConfigClientException("Failed to auto-fetch config update.",
                    fetchTask.getException()));
        }
        if (!activatedTask.isSuccessful()) {
            return Tasks.forException(new FirebaseRemoteConfigClientException("Failed to get activated config for auto-fetch",
                    activatedTask.getException()));
        }
        FetchResult fetchResult = (FetchResult) fetchTask.getResult();
        ConfigSnapshot activated = (ConfigSnapshot) activatedTask.getResult();
        ConfigSnapshot fetched = fetchResult.configs;
        // With fetched configs, the version decides: template 12 against target 12 counts as
        // current, while 11 does not. Without fetched configs, status 1 alone decides.
        boolean isCurrent = fetched != null ? fetched.templateVersion >= targetVersion : fetchResult.status == 1;
        if (!isCurrent) {
            handler.retryFetch(remainingAttempts, targetVersion);
            return Tasks.forResult(null);
        }
        // A current result with no configs leaves nothing to compare, so no listener is notified.
        if (fetchResult.configs == null) {
            return Tasks.forResult(null);
        }
        if (activated == null) {
            // A missing activated config is treated as empty, so every fetched key then counts as
            // added.
            activated = ConfigSnapshot.builder().build();
        }
        ConfigSnapshot latest = fetchResult.configs;
        JSONObject latestJson = latest.json;
        // The JSON round trip makes a separate copy, so removing keys from it below leaves latest
        // unchanged.
        ConfigSnapshot remaining = ConfigSnapshot.fromJson(new JSONObject(latestJson.toString()));
        HashMap activatedMaps = activated.getParameterMaps();
        HashMap latestMaps = latest.getParameterMaps();
        HashSet changedKeys = new HashSet<>();
        JSONObject activatedConfigs = activated.configs;
        Iterator<String> iterator = activatedConfigs.keys();
        // Unchanged keys are removed from the copy, so only added keys stay in it.
        JSONObject addedConfigs = remaining.configs;
        // A key counts as changed when it was removed, when its value differs, when its metadata
        // appears, disappears or differs in text form, or when its parameter map appears,
        // disappears or differs. The checks run in that order and stop at the first match.
        while (iterator.hasNext()) {
            String key = iterator.next();
            JSONObject latestConfigs = latest.configs;
            if (!latestConfigs.has(key)) {
                changedKeys.add(key);
                continue;
            }
            if (!activatedConfigs.get(key).equals(latestConfigs.get(key))) {
                changedKeys.add(key);
                continue;
            }
            JSONObject activatedMetadata = activated.keyMetadata;
            boolean has = activatedMetadata.has(key);
            JSONObject latestMetadata = latest.keyMetadata;
            if (has && !latestMetadata.has(key) || !activatedMetadata.has(key) && latestMetadata.has(key)) {
                changedKeys.add(key);
                continue;
            }
            if (activatedMetadata.has(key) && latestMetadata.has(key)
                    && !activatedMetadata.getJSONObject(key).toString().equals(latestMetadata.getJSONObject(key).toString())) {
                changedKeys.add(key);
                continue;
            }
            if (activatedMaps.containsKey(key) != latestMaps.containsKey(key)) {
                changedKeys.add(key);
                continue;
            }
            if (activatedMaps.containsKey(key) && latestMaps.containsKey(key)
                    && !((Map) activatedMaps.get(key)).equals(latestMaps.get(key))) {
                changedKeys.add(key);
                continue;
            }
            // Only keys that are equal in every respect reach this point, and they are dropped
            // from the copy.
            addedConfigs.remove(key);
        }
        Iterator<String> addedKeys = addedConfigs.keys();
        while (addedKeys.hasNext()) {
            changedKeys.add((String) addedKeys.next());
        }
        if (changedKeys.isEmpty()) {
            return Tasks.forResult(null);
        }
        // Listeners are called while holding the handler's monitor, the same lock used by
        // synchronized code on the handler.
        synchronized (handler) {
            Iterator listeners = ((LinkedHashSet) handler.listeners).iterator();
            while (listeners.hasNext()) {
                ((UpdateCallback) listeners.next()).onConfigChanged();
            }
        }
        return Tasks.forResult(null);
    }
}
