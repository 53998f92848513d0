/*
 * Stand-in for Google's mobile ads SDK, which is not served here: the reward handed to
 * onRewarded (the app reads nothing from it).
 */
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
