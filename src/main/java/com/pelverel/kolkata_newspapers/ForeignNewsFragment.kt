package com.pelverel.kolkata_newspapers

import androidx.fragment.app.Fragment

/** The second news list: the English and foreign press. Each button's android:onClick names a handler in MainActivity. */
class ForeignNewsFragment : Fragment(R.layout.fragment_foreign_news)
