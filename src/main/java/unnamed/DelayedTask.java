package unnamed;

/**
 * Posts a {@link TimeoutRunnable} on the host's handler after two seconds, and removes it again on
 * {@link #cancel()}.
 */
public final class DelayedTask
{
    /**
     * Holds the host whose handler receives the runnable and whose owner supplies the clock and
     * settings.
     */
    public final TimeoutHost host;

    public TimeoutRunnable task;

    public DelayedTask(final TimeoutHost a_host)
    {
        this.host = a_host;
    }

    public final void schedule(final long delayMillis)
    {
        this.task = new TimeoutRunnable(this, this.host.owner.clock().currentTimeMillis(), delayMillis);

        TimeoutHost.handler(this.host).postDelayed(this.task, 2_000);
    }

    public final void cancel()
    {
        this.host.onCancelled();

        // Read into a local so the null check and the removal see the same runnable; cancel before
        // any schedule only notifies the host and clears the flag.
        final TimeoutRunnable task = this.task;
        if (task != null)
            TimeoutHost.handler(this.host).removeCallbacks(task);

        this.host.owner.settings().activeFlag.set(false);
    }
}
