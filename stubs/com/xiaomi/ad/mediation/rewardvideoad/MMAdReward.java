/* Stand-in for Xiaomi's ad mediation SDK, which no registry here serves: plain placeholder ads, no network. */
package com.xiaomi.ad.mediation.rewardvideoad;

/** The reward earned; the plug-in reads nothing of it. */
public class MMAdReward {
}
