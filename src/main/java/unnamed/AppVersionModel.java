/*
 * Plain data holder with two force-update flags and a target version number.
 */
package unnamed;

/**
 * The update prompt's settings.
 */
public class AppVersionModel {
    public boolean forceUpdateForAll;
    public boolean forceUpdateSpecificVersion;
    public int specificAppVersionToUpdate;
}
