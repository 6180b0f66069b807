/*
 * Reflective task that calls a resolved static method with the context's argument and stores the
 * long it returns in the signals builder.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class ClockSyncTask extends ReflectiveTask {
    public ClockSyncTask(ReflectionContext realTimeFetcher, String name, String str, SignalsBuilder responseHandler, int timeoutInSeconds, int fetchTimePeriodInHours) {
        super(realTimeFetcher, "/739lR4kemkoeiIxGTB69dfyotmKoGTnr6wtM0ugYOMXQexqwGvsBs8l5HrCnFT4", "LBvMjmMBC2btK8Ghl34ZYYMmZM0GDlWreJMsAap/ceE=", responseHandler, timeoutInSeconds, 12);
    }

    @Override
    public final void execute() throws IllegalAccessException, InvocationTargetException {
        // -1 is stored first, so the builder keeps this placeholder if the reflective call throws.
        builder.setValue(-1L);
        builder.setValue((Long) method.invoke(null, new Object[]{context.getArgument()}));
    }
}
