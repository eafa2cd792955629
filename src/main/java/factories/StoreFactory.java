package factories;

import concurrency.ExecutionContext;

import dagger.internal.Factory;

import javax.inject.Provider;

import persistence.KeyValueStorage;

/**
 * Builds SendOnceCampaignRepository from a key-value storage and an execution context, both taken
 * fresh from their providers per get().
 */
public final class StoreFactory implements Factory<SendOnceCampaignRepository> {
    private final Provider<KeyValueStorage> clientProvider;
    private final Provider<ExecutionContext> settings;

    public StoreFactory(Provider<KeyValueStorage> provider, Provider<ExecutionContext> provider2) {
        this.clientProvider = provider;
        this.settings = provider2;
    }

    public static StoreFactory create(Provider<KeyValueStorage> provider, Provider<ExecutionContext> provider2) {
        return new StoreFactory(provider, provider2);
    }

    public static SendOnceCampaignRepository newInstance(KeyValueStorage keyValueStorage, ExecutionContext executionContext) {
        return new SendOnceCampaignRepository(keyValueStorage, executionContext);
    }

    @Override
    public SendOnceCampaignRepository get() {
        return newInstance(this.clientProvider.get(), this.settings.get());
    }
}
