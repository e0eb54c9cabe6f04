package com.pelverel.lib

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.Menu
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI

/**
 * Stand-in for the maker's bottom bar library, which can't be had here: one tappable item per menu item, a tap
 * shows the destination with the item's id, and the item of the current destination is marked.
 */
class SmoothBottomBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
{
    fun setupWithNavController(menu: Menu, navController: NavController)
    {
        for (i in 0 until menu.size())
        {
            val item = menu.getItem(i)
            val view = TextView(context)
            view.text = item.title
            view.gravity = Gravity.CENTER
            view.setTextColor(Color.WHITE)
            view.setOnClickListener { NavigationUI.onNavDestinationSelected(item, navController) }
            addView(view, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }

        navController.addOnDestinationChangedListener { _, destination, _ ->
            for (i in 0 until menu.size())
            {
                val view = getChildAt(i)
                view.isSelected = menu.getItem(i).itemId == destination.id
                view.setBackgroundColor(if (view.isSelected) Color.parseColor("#5C6BC0") else Color.TRANSPARENT)
            }
        }
    }
}
