/*
 * Returns the source fetched from the provider after passing it to Checks.checkProvided; the
 * module argument is ignored.
 */
package unnamed;

public final class ModuleProviderFactory implements DependencyFactory<ProvidedType> {
    public final DependencyProvider<ProvidedSource> sourceProvider;

    public ModuleProviderFactory(Module module, DependencyProvider<ProvidedSource> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public final ProvidedType provide() {
        ProvidedSource source = sourceProvider.provide();
        Checks.checkProvided(source);
        return source;
    }
}
