package com.pelverel.kolkata_newspapers

import androidx.fragment.app.Fragment

/** The first news list: the Thai press. Each button's android:onClick names a handler in MainActivity. */
class ThaiNewsFragment : Fragment(R.layout.fragment_thai_news)
