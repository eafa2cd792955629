/*
 * A provider that creates a new AlcoholRecipientIdCheck on every get() call. Each time it takes
 * the Dependency from the Lazy held since construction.
 */
package rendering.providers;

import dependency.Dependency;
import di.Provider;
import inject.Lazy;

public final class RenderingProviderFactory implements Provider {
    private final Lazy provider;

    public RenderingProviderFactory(Lazy provider) {
        this.provider = provider;
    }

    public static RenderingProviderFactory create(Lazy provider) {
        return new RenderingProviderFactory(provider);
    }

    public static AlcoholRecipientIdCheck createComponent(Dependency component) {
        return new AlcoholRecipientIdCheck(component);
    }

    @Override
    public AlcoholRecipientIdCheck get() {
        // The Lazy is read on each call, and the cast to Dependency fails if it yields another
        // type.
        return createComponent((Dependency) provider.get());
    }
}
