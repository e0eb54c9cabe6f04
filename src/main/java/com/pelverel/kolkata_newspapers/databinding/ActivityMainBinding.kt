package com.pelverel.kolkata_newspapers.databinding

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.pelverel.kolkata_newspapers.R
import com.pelverel.lib.SmoothBottomBar

/**
 * Binding for R.layout.activity_main, written as view binding would generate it: no binding generator runs in
 * this build.
 */
class ActivityMainBinding private constructor(val root: LinearLayout, val bottomBar: SmoothBottomBar)
{
    companion object
    {
        fun inflate(inflater: LayoutInflater): ActivityMainBinding
        {
            val root = inflater.inflate(R.layout.activity_main, null) as LinearLayout
            return ActivityMainBinding(root, root.findViewById<SmoothBottomBar>(R.id.bottomBar)!!)
        }
    }
}
