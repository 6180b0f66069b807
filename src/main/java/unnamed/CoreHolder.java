/*
 * Wraps one Core reference, set once at construction and exposed unchanged.
 */
package unnamed;

public final class CoreHolder {
    public final Core core;

    public final Core getCore() {
        return this.core;
    }

    public CoreHolder(Core core) {
        this.core = core;
    }
}
