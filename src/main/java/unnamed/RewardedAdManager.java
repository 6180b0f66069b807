package unnamed;

/**
 * Rewarded ad manager.
 */
public class RewardedAdManager extends BaseAds {
}
