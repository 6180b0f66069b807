/*
 * Reads the app's first-install time from PackageManager and compares it with a date given as a
 * string. Both injected fields are filled by the constructor's injectInstallDateChecker call, and
 * isInstalledBefore builds on getFirstInstallTime.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.mibenor.sourcecodeviewer.common.AppClass;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class InstallDateChecker {
    @Inject
    public PreferenceStore preferenceStore;
    @Inject
    public DocumentParser documentParser;

    public InstallDateChecker(){
        AppClass.getComponent().injectInstallDateChecker(this);
    }

    /**
     * Fetch the first install time of the application.
     * @return epoch time
     */
    public long getFirstInstallTime(){
        // The result stays 0 when the package lookup fails, so callers see the epoch instead of an
        // exception.
        long firstInstallTime = 0, lastUpdateTime = 0;
        try {
            PackageManager packageManager = AppClass.getInstance().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(AppClass.getInstance().getPackageName(), 0);
            firstInstallTime = packageInfo.firstInstallTime;
            lastUpdateTime = packageInfo.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            ErrorReporter.logException(e);
        }
        return firstInstallTime;
    }

    /**
     * Check if the app was first installed on or after the given date.
     * @param installDate date to compare with
     * @return boolean
     */
    public boolean isInstalledBefore(String installDate){
        // Any exception from parsing or comparing is caught, so the method returns false rather
        // than throwing.
        boolean result = false;
        try{
            Date givenDate = ((DateFormats.DateParser) null).dateFormat.parse(installDate);
            Calendar calGivenDate = Calendar.getInstance();
            calGivenDate.setTimeInMillis(givenDate.getTime());
            int expDay = calGivenDate.get(Calendar.DAY_OF_MONTH);
            int expMonth = calGivenDate.get(Calendar.MONTH);
            int expYear = calGivenDate.get(Calendar.YEAR);

            long firstInsatllTime = getFirstInstallTime();
            Calendar calinstallDate = Calendar.getInstance();
            calinstallDate.setTimeInMillis(firstInsatllTime);
            String installDateStr = calinstallDate.get(Calendar.DAY_OF_MONTH)+"/"+calinstallDate.get(Calendar.MONTH)+"/"+calinstallDate.get(Calendar.YEAR);
            // Calendar.compareTo compares full millisecond instants, not just the day, month and
            // year fields read above. An install one hour before midnight on the given date is
            // therefore earlier than that date's midnight and gives false.
            result = (calinstallDate.compareTo(calGivenDate)>=0);
        }
        catch(Exception e){
            e.printStackTrace();
            ErrorReporter.logException(e);
        }
        return result;
    }

}
