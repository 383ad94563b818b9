// Stand-in for the ad SDK's older interaction ad, which no registry serves. The project only
// declares fields of this type.
package com.bytedance.sdk.openadsdk;

public interface TTInteractionAd {
}
