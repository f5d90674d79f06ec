/*
 * Holds app settings as an immutable value: twenty final fields, each set once by a constructor
 * and read through a getter, with no setters. The first constructor stores its arguments
 * unchanged. The mask constructor replaces chosen arguments with built-in defaults and then
 * delegates to the first. The no-argument constructor calls the mask constructor with a fixed
 * mask, so an instance can be built with no input. Maps are kept as the references passed in, so
 * the getters return those same map objects.
 */
package com.calnelin.app.models;

import androidx.annotation.Keep;

import java.util.Map;

import kotlin.collections.b;

import unnamed.su;

/**
 * Keep stops the Android shrinking tools from removing or renaming this class and its members.
 */
@Keep
public final class Config {
    public static final int $stable = 8;
    private final String apiBaseUrl;
    private final String apkDownloadUrl;
    private final String appWebsite;
    private final Long blockedPlayStoreUntilVersion;
    private final Long blockedWebsiteUntilVersion;
    private final String defaultFpSerialNumber;
    private final int enableSubscriptionButtonDaysPrior;
    private final String languageApiBaseUrl;
    private final int latestRelease;
    private final String latestVersion;
    private final Map<String, Double> plans;
    private final String playstoreAppName;
    private final String playstoreUrl;
    private final String razorpayAPIKey;
    private final int stableRelease;
    private final Map<String, StateConfig> statesConfig;
    private final int storeInvoicesForLastNDays;
    private final String telegramId;
    private final int trialSalesCount;
    private final Long whatsAppNumber;

    /**
     * Stores every argument as given, with no checks, so null values for the String, Long and Map
     * fields are accepted here.
     */
    public Config(Long whatsAppNumber, int latestRelease, int stableRelease, int trialSalesCount, Map<String, Double> plans, int enableSubscriptionButtonDaysPrior, String razorpayAPIKey, String telegramId, Map<String, StateConfig> statesConfig, String latestVersion, String defaultFpSerialNumber, int storeInvoicesForLastNDays, String appWebsite, String playstoreUrl, String playstoreAppName, Long blockedWebsiteUntilVersion, Long blockedPlayStoreUntilVersion, String apkDownloadUrl, String apiBaseUrl, String languageApiBaseUrl) {
        this.whatsAppNumber = whatsAppNumber;
        this.latestRelease = latestRelease;
        this.stableRelease = stableRelease;
        this.trialSalesCount = trialSalesCount;
        this.plans = plans;
        this.enableSubscriptionButtonDaysPrior = enableSubscriptionButtonDaysPrior;
        this.razorpayAPIKey = razorpayAPIKey;
        this.telegramId = telegramId;
        this.statesConfig = statesConfig;
        this.latestVersion = latestVersion;
        this.defaultFpSerialNumber = defaultFpSerialNumber;
        this.storeInvoicesForLastNDays = storeInvoicesForLastNDays;
        this.appWebsite = appWebsite;
        this.playstoreUrl = playstoreUrl;
        this.playstoreAppName = playstoreAppName;
        this.blockedWebsiteUntilVersion = blockedWebsiteUntilVersion;
        this.blockedPlayStoreUntilVersion = blockedPlayStoreUntilVersion;
        this.apkDownloadUrl = apkDownloadUrl;
        this.apiBaseUrl = apiBaseUrl;
        this.languageApiBaseUrl = languageApiBaseUrl;
    }

    // Each set bit in defaultsMask replaces the matching argument with its default value
    public Config(Long whatsAppNumber, int latestRelease, int stableRelease, int trialSalesCount, Map plans, int enableSubscriptionButtonDaysPrior, String razorpayAPIKey, String telegramId, Map statesConfig, String latestVersion, String defaultFpSerialNumber, int storeInvoicesForLastNDays, String appWebsite, String playstoreUrl, String playstoreAppName, Long blockedWebsiteUntilVersion, Long blockedPlayStoreUntilVersion, String apkDownloadUrl, String apiBaseUrl, String languageApiBaseUrl, int defaultsMask, su marker) {
        // Only twelve arguments have mask bits: 1 sets whatsAppNumber to null, 8 sets
        // trialSalesCount to 10, 512 sets latestVersion to null, 2048 sets
        // storeInvoicesForLastNDays to 30, 4096 sets appWebsite to an empty string, 8192 through
        // 65536 set the store URL, the store app name and both blocked versions to null, 131072
        // sets apkDownloadUrl to an empty string, 262144 sets apiBaseUrl to the built-in API
        // address, and 524288 sets languageApiBaseUrl to null. The other eight arguments pass
        // through unchanged, and marker is never read.
        this((defaultsMask & 1) != 0 ? null : whatsAppNumber, latestRelease, stableRelease, (defaultsMask & 8) != 0 ? 10 : trialSalesCount, plans, enableSubscriptionButtonDaysPrior, razorpayAPIKey, telegramId, statesConfig, (defaultsMask & 512) != 0 ? null : latestVersion, defaultFpSerialNumber, (defaultsMask & 2048) != 0 ? 30 : storeInvoicesForLastNDays, (defaultsMask & 4096) != 0 ? "" : appWebsite, (defaultsMask & 8192) != 0 ? null : playstoreUrl, (defaultsMask & 16384) != 0 ? null : playstoreAppName, (defaultsMask & 32768) != 0 ? null : blockedWebsiteUntilVersion, (defaultsMask & 65536) != 0 ? null : blockedPlayStoreUntilVersion, (defaultsMask & 131072) != 0 ? "" : apkDownloadUrl, (defaultsMask & 262144) != 0 ? "https://app-backend.example/api/" : apiBaseUrl, (defaultsMask & 524288) != 0 ? null : languageApiBaseUrl);
    }

    /**
     * Holds the built-in API address whenever mask bit 262144 was set, including every instance
     * from the no-argument constructor; otherwise it holds whatever was passed in.
     */
    public final String getApiBaseUrl() {
        return this.apiBaseUrl;
    }

    /**
     * Holds an empty string, not null, when mask bit 131072 was set, which the no-argument
     * constructor always does.
     */
    public final String getApkDownloadUrl() {
        return this.apkDownloadUrl;
    }

    public final String getAppWebsite() {
        return this.appWebsite;
    }

    /**
     * May be null: it is null when mask bit 65536 was set or when null was passed in.
     */
    public final Long getBlockedPlayStoreUntilVersion() {
        return this.blockedPlayStoreUntilVersion;
    }

    /**
     * May be null, in the same way as the other blocked version, under mask bit 32768.
     */
    public final Long getBlockedWebsiteUntilVersion() {
        return this.blockedWebsiteUntilVersion;
    }

    public final String getDefaultFpSerialNumber() {
        return this.defaultFpSerialNumber;
    }

    public final int getEnableSubscriptionButtonDaysPrior() {
        return this.enableSubscriptionButtonDaysPrior;
    }

    public final String getLanguageApiBaseUrl() {
        return this.languageApiBaseUrl;
    }

    public final int getLatestRelease() {
        return this.latestRelease;
    }

    public final String getLatestVersion() {
        return this.latestVersion;
    }

    /**
     * Returns the stored map itself, so a change the caller makes to the passed map shows up here;
     * from the no-argument constructor it is whatever b.q() returned.
     */
    public final Map<String, Double> getPlans() {
        return this.plans;
    }

    public final String getPlaystoreAppName() {
        return this.playstoreAppName;
    }

    public final String getPlaystoreUrl() {
        return this.playstoreUrl;
    }

    public final String getRazorpayAPIKey() {
        return this.razorpayAPIKey;
    }

    public final int getStableRelease() {
        return this.stableRelease;
    }

    /**
     * Returns the stored reference unchanged, as getPlans does; no copy is made here.
     */
    public final Map<String, StateConfig> getStatesConfig() {
        return this.statesConfig;
    }

    public final int getStoreInvoicesForLastNDays() {
        return this.storeInvoicesForLastNDays;
    }

    public final String getTelegramId() {
        return this.telegramId;
    }

    public final int getTrialSalesCount() {
        return this.trialSalesCount;
    }

    /**
     * May be null: the no-argument constructor passes null, and mask bit 1 forces null.
     */
    public final Long getWhatsAppNumber() {
        return this.whatsAppNumber;
    }

    /**
     * Mask 917504 equals 524288 + 262144 + 131072, so only languageApiBaseUrl (null), apiBaseUrl
     * (the built-in address) and apkDownloadUrl (an empty string) take mask defaults, and the
     * nulls passed for the last two never reach the fields. Every other value comes straight from
     * this call: both releases 0, trialSalesCount 10, enableSubscriptionButtonDaysPrior 7,
     * storeInvoicesForLastNDays 30, and both maps from b.q().
     */
    public Config() {
        this(null, 0, 0, 10, b.q(), 7, "", "", b.q(), null, "", 30, "", null, null, null, null, null, null, null, 917504, null);
    }
}
