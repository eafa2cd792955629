/*
 * Dagger factory for ConversationRepository. get takes a ConversationClient from eventsProvider
 * and an ExecutionScope from scope, then passes them in that order to newInstance.
 */
package factories;

import client.ConversationClient;

import concurrency.ExecutionScope;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewStateFactory implements Factory<ConversationRepository> {
    private final Provider<ConversationClient> eventsProvider;
    private final Provider<ExecutionScope> scope;

    public ViewStateFactory(Provider<ConversationClient> provider, Provider<ExecutionScope> provider2) {
        this.eventsProvider = provider;
        this.scope = provider2;
    }

    public static ViewStateFactory create(Provider<ConversationClient> provider, Provider<ExecutionScope> provider2) {
        return new ViewStateFactory(provider, provider2);
    }

    public static ConversationRepository newInstance(ConversationClient conversationClient, ExecutionScope executionScope) {
        return new ConversationRepository(conversationClient, executionScope);
    }

    @Override
    public ConversationRepository get() {
        // Each call constructs a new ConversationRepository from freshly requested dependencies.
        return newInstance(this.eventsProvider.get(), this.scope.get());
    }
}
