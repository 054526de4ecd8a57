package com.bravabex

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.bravabex.live.R

/** The page a flow activity's navigation host shows now. */
@Suppress("UNCHECKED_CAST")
fun <F : Fragment> AppCompatActivity.page(): F =
    supportFragmentManager.findFragmentById(R.id.main_fragment_placeholder)!!.childFragmentManager.primaryNavigationFragment as F
