/*
 * Dagger factory for CampaignRepository built from five providers: network client,
 * SendOnceCampaignRepository, local store, CampaignsApi and execution scope. get reads each
 * provider once per call and hands the values to newInstance, which passes them to the repository
 * constructor in that order.
 */
package factories;

import concurrency.ExecutionScope;

import dagger.internal.Factory;

import javax.inject.Provider;

import network.NetworkClient;

import storage.LocalStore;

public final class RepositoryFactory implements Factory<CampaignRepository> {
    /**
     * Field names differ from their contents: scope supplies SendOnceCampaignRepository,
     * sessionProvider the LocalStore, settings the CampaignsApi and context the ExecutionScope.
     */
    private final Provider<NetworkClient> clientProvider;
    private final Provider<SendOnceCampaignRepository> scope;
    private final Provider<LocalStore> sessionProvider;
    private final Provider<CampaignsApi> settings;
    private final Provider<ExecutionScope> context;

    public RepositoryFactory(Provider<NetworkClient> provider, Provider<SendOnceCampaignRepository> provider2, Provider<LocalStore> provider3, Provider<CampaignsApi> provider4, Provider<ExecutionScope> provider5) {
        this.clientProvider = provider;
        this.scope = provider2;
        this.sessionProvider = provider3;
        this.settings = provider4;
        this.context = provider5;
    }

    public static RepositoryFactory create(Provider<NetworkClient> provider, Provider<SendOnceCampaignRepository> provider2, Provider<LocalStore> provider3, Provider<CampaignsApi> provider4, Provider<ExecutionScope> provider5) {
        return new RepositoryFactory(provider, provider2, provider3, provider4, provider5);
    }

    public static CampaignRepository newInstance(NetworkClient networkClient, SendOnceCampaignRepository sendOnceCampaignRepository, LocalStore localStore, CampaignsApi campaignsApi, ExecutionScope executionScope) {
        return new CampaignRepository(networkClient, sendOnceCampaignRepository, localStore, campaignsApi, executionScope);
    }

    @Override
    public CampaignRepository get() {
        // Each call constructs a new CampaignRepository. Whether the dependencies are reused
        // depends on what each provider returns.
        return newInstance(this.clientProvider.get(), this.scope.get(), this.sessionProvider.get(), this.settings.get(), this.context.get());
    }
}
