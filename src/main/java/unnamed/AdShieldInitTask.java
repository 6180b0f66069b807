/*
 * Lazily initializes the shield for one client. It reads the enable flag, tries to create the
 * shield, records the outcome in owner.enabled and then opens the shared init lock so that waiting
 * callers can go on.
 */
package unnamed;

public final class AdShieldInitTask implements Runnable {
    public final AdShieldClient owner;

    public AdShieldInitTask(AdShieldClient owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        boolean shieldEnabled = false;
        if (owner.enabled != null) {
            return;
        }
        // The check is repeated under the lock so that, for this owner, two racing runs do not
        // both create the shield.
        synchronized (AdShieldClient.getInitLock()) {
            if (owner.enabled != null) {
                return;
            }
            try {
                shieldEnabled = FlagKeys.ADSHIELD_ENABLED.get().booleanValue();
            } catch (IllegalStateException e) {
            }
            if (shieldEnabled) {
                try {
                    AdShieldClient.shield = ShieldFactory.create(AdShieldClient.getConfig(owner).context, "ADSHIELD", null);
                } catch (Throwable th) {
                    shieldEnabled = false;
                }
            }
            owner.enabled = shieldEnabled;
            AdShieldClient.getInitLock().open();
        }
    }
}
