/*
 * Inflates the on-street rights layout, and @Keep protects it from code shrinking.
 */
package com.bravabex.ui.account.right

import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import com.bravabex.live.R

@Keep
class OnStreetRightManagementFragment : Fragment(R.layout.fragment_on_street_rights)
