/*
 * A provider that builds one of two session-library objects from five dependencies, chosen by
 * kind. Kind 0 builds RemoteSettings from a time provider, an installations API, application info,
 * a settings fetcher and a settings cache. Any other kind builds SessionFirelogPublisherImpl from
 * an app handle, an installations API, sessions settings, an event logger and a coroutine context.
 * Dependencies are resolved and a new object is constructed on every get call.
 */
package unnamed;

import com.google.firebase.sessions.SessionFirelogPublisherImpl;
import com.google.firebase.sessions.settings.RemoteSettings;
import com.google.firebase.sessions.settings.SessionsSettings;

public final class SessionsModule implements InstanceProvider {
    public final int kind;
    public final Dependency firstProvider;
    public final Dependency secondProvider;
    public final Dependency thirdProvider;
    public final Dependency fourthProvider;
    public final Dependency fifthProvider;

    public SessionsModule(Dependency dependency, Dependency dependency2, Dependency dependency3, Dependency dependency4, Dependency dependency5, int i) {
        this.kind = i;
        this.firstProvider = dependency;
        this.secondProvider = dependency2;
        this.thirdProvider = dependency3;
        this.fourthProvider = dependency4;
        this.fifthProvider = dependency5;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // The five providers are read in field order and cast to the types kind 0 needs.
                // Dependencies wired in the wrong order fail here with ClassCastException.
                TimeProvider timeProvider = (TimeProvider) this.firstProvider.get();
                InstallationsApi installationsApi = (InstallationsApi) this.secondProvider.get();
                ApplicationInfo applicationInfo = (ApplicationInfo) this.thirdProvider.get();
                SettingsFetcher settingsFetcher = (SettingsFetcher) this.fourthProvider.get();
                SettingsCache settingsCache = (SettingsCache) this.fifthProvider.get();
                return new RemoteSettings(timeProvider, installationsApi, applicationInfo, settingsFetcher, settingsCache);
            default:
                // The same five slots are read again with the other kind's types, so the
                // constructor arguments must follow this order.
                FirebaseAppHandle appHandle = (FirebaseAppHandle) this.firstProvider.get();
                InstallationsApi installationsApi2 = (InstallationsApi) this.secondProvider.get();
                SessionsSettings sessionsSettings = (SessionsSettings) this.thirdProvider.get();
                EventLogger eventLogger = (EventLogger) this.fourthProvider.get();
                CoroutineContext coroutineContext = (CoroutineContext) this.fifthProvider.get();
                return new SessionFirelogPublisherImpl(appHandle, installationsApi2, sessionsSettings, eventLogger, coroutineContext);
        }
    }
}
