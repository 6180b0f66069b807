/*
 * Error callback for a cache-key lookup. It reports the incoming LoadError and logs a fallback
 * notice. It then gives the loader a new cache entry that carries only the loader's request info,
 * and returns the loader's pending result.
 */
package unnamed;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class CacheKeyProvider implements ResultFunction {

    public final CacheKeyLoader cache;

    public CacheKeyProvider(CacheKeyLoader cache) {
        this.cache = cache;
    }

    @Override
    @NullableDecl
    public final Object computeCacheKey(@NullableDecl Object obj) {
        // The argument is cast to LoadError, so any other non-null type throws ClassCastException
        // here.
        ErrorMonitor.reportError("", (LoadError) obj);
        SdkLog.log("Failed to get a cache key, reverting to legacy flow.");
        CacheKeyLoader loader = this.cache;
        CacheKeyLoader.setCacheEntry(loader, new CacheEntry(null, CacheKeyLoader.getRequestInfo(loader), null));
        return CacheKeyLoader.getPendingResult(this.cache);
    }
}
