package com.google.android.gms.ads

/** Stand-in for the ad SDK's request: it carries nothing, as the stand-in AdView fetches nothing. */
class AdRequest
{
    class Builder
    {
        fun build() = AdRequest()
    }
}
