package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView

/** Stand-in for the ad SDK's banner: the ad service is not rebuilt. loadAd fetches nothing; it marks where the ad goes. */
class AdView(context: Context, attrs: AttributeSet?) : TextView(context, attrs)
{
    fun loadAd(request: AdRequest)
    {
        text = "Ad"
        gravity = Gravity.CENTER
        setTextColor(Color.BLACK)
        setBackgroundColor(Color.LTGRAY)
    }
}
