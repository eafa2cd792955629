/*
 * Dagger factory for ConversationViewModel that holds one Provider per constructor dependency. On
 * each call, get pulls a value from every provider and passes them to newInstance. newInstance
 * calls the view model constructor with the same eight arguments in the same order. create and
 * newInstance let callers build either the factory or the model directly.
 */
package factories;

import client.ConversationClient;

import concurrency.ExecutionScope;

import config.MessagingConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

import zendesk.core.ui.android.internal.app.ProcessLifecycleEventObserver;
import zendesk.core.ui.android.internal.local.LocaleProvider;

public final class ConversationViewFactory implements Factory<ConversationViewModel> {
    /**
     * Field names do not match their types: api supplies the Function0, cache the
     * CampaignRepository, logger the MessagingConfig and settings the ConversationClient.
     */
    private final Provider<Function0> api;
    private final Provider<CampaignRepository> cache;
    private final Provider<MessagingConfig> logger;
    private final Provider<ProcessLifecycleEventObserver> observer;
    private final Provider<ConversationRepository> repository;
    private final Provider<ExecutionScope> scope;
    private final Provider<ConversationClient> settings;
    private final Provider<LocaleProvider> localeProvider;

    /**
     * Providers are stored as given without null checks, so a null provider only fails when get
     * runs.
     */
    public ConversationViewFactory(Provider<ProcessLifecycleEventObserver> provider, Provider<ExecutionScope> provider2, Provider<LocaleProvider> provider3, Provider<ConversationRepository> provider4, Provider<ConversationClient> provider5, Provider<CampaignRepository> provider6, Provider<Function0> provider7, Provider<MessagingConfig> provider8) {
        this.observer = provider;
        this.scope = provider2;
        this.localeProvider = provider3;
        this.repository = provider4;
        this.settings = provider5;
        this.cache = provider6;
        this.api = provider7;
        this.logger = provider8;
    }

    public static ConversationViewFactory create(Provider<ProcessLifecycleEventObserver> provider, Provider<ExecutionScope> provider2, Provider<LocaleProvider> provider3, Provider<ConversationRepository> provider4, Provider<ConversationClient> provider5, Provider<CampaignRepository> provider6, Provider<Function0> provider7, Provider<MessagingConfig> provider8) {
        return new ConversationViewFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    public static ConversationViewModel newInstance(ProcessLifecycleEventObserver processLifecycleEventObserver, ExecutionScope executionScope, LocaleProvider localeProvider, ConversationRepository conversationRepository, ConversationClient conversationClient, CampaignRepository campaignRepository, Function0 function0, MessagingConfig messagingConfig) {
        return new ConversationViewModel(processLifecycleEventObserver, executionScope, localeProvider, conversationRepository, conversationClient, campaignRepository, function0, messagingConfig);
    }

    @Override
    public ConversationViewModel get() {
        // Providers are queried in constructor order on every call. Whether a dependency is shared
        // or new is decided by its provider, not here.
        return newInstance(this.observer.get(), this.scope.get(), this.localeProvider.get(), this.repository.get(), this.settings.get(), this.cache.get(), this.api.get(), this.logger.get());
    }
}
