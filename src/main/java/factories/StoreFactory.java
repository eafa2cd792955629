/*
 * Implements Dagger's Factory contract. create wraps the two providers, newInstance constructs the
 * repository directly from concrete values, and get combines the two.
 */
package factories;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import storage.KeyValueStorage;

/**
 * Builds SendOnceCampaignRepository from a key-value storage and a persistence dispatcher, both
 * taken fresh from their providers per get().
 */
public final class StoreFactory implements Factory<SendOnceCampaignRepository> {
    /**
     * Despite their names, clientProvider supplies the KeyValueStorage and settings supplies the
     * CoroutineDispatcher.
     */
    private final Provider<KeyValueStorage> clientProvider;
    private final Provider<CoroutineDispatcher> settings;

    public StoreFactory(Provider<KeyValueStorage> provider, Provider<CoroutineDispatcher> provider2) {
        this.clientProvider = provider;
        this.settings = provider2;
    }

    public static StoreFactory create(Provider<KeyValueStorage> provider, Provider<CoroutineDispatcher> provider2) {
        return new StoreFactory(provider, provider2);
    }

    /**
     * Arguments go to the constructor in storage-then-dispatcher order; no null checks happen
     * here.
     */
    public static SendOnceCampaignRepository newInstance(KeyValueStorage keyValueStorage, CoroutineDispatcher executionContext) {
        return new SendOnceCampaignRepository(keyValueStorage, executionContext);
    }

    @Override
    public SendOnceCampaignRepository get() {
        return newInstance(this.clientProvider.get(), this.settings.get());
    }
}
