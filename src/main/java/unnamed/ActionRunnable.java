/*
 * Runnable adapter that, when run, passes its stored handler to the static
 * ActionHandler.runAction.
 */
package unnamed;

public final class ActionRunnable implements Runnable {
    public final ActionHandler target;

    public ActionRunnable(ActionHandler target) {
        this.target = target;
    }

    @Override
    public final void run() {
        ActionHandler.runAction(this.target);
    }
}
