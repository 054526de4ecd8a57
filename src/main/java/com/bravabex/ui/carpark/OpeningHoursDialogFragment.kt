/*
 * Shows an asset's opening hours in a dialog with one swipeable tab per OpeningHours period. The
 * companion builders store the list and the asset name in the fragment arguments, and the
 * assetName and openingHours properties read them back on each access, so the values survive
 * recreation. onViewCreated feeds the list to a pager adapter that builds one OpeningHoursFragment
 * per entry, links the tab strip to the pager, and wires the close icon to dismiss.
 */
package com.bravabex.ui.carpark

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.bravabex.domain.asset.OpeningHours
import com.bravabex.domain.quote.ProductApplicationHours
import com.bravabex.live.R

class OpeningHoursDialogFragment : DialogFragment() {
    companion object {
        private const val ASSET_NAME_KEY = "ASSET_NAME"
        private const val HOURS_KEY = "HOURS"

        /**
         * Wraps a single ProductApplicationHours as an OpeningHours with no start or end date, so the
         * dialog shows exactly one tab.
         */
        fun newInstance(applicationHours: ProductApplicationHours, assetName: String): OpeningHoursDialogFragment {
            return newInstanceWithHours(
                listOf(
                    OpeningHours(
                        start = null,
                        end = null,
                        alwaysOpen = applicationHours.isAlwaysOpen,
                        monday = applicationHours.monday,
                        tuesday = applicationHours.tuesday,
                        wednesday = applicationHours.wednesday,
                        thursday = applicationHours.thursday,
                        friday = applicationHours.friday,
                        saturday = applicationHours.saturday,
                        sunday = applicationHours.sunday
                    )
                ),
                assetName
            )
        }

        /**
         * Copies the list into an ArrayList because the Bundle stores a parcelable ArrayList; an
         * empty list gives a dialog with no pages.
         */
        fun newInstanceWithHours(openingHours: List<OpeningHours>, assetName: String): OpeningHoursDialogFragment {
            val dialogFragment = OpeningHoursDialogFragment()
            dialogFragment.arguments = Bundle().apply {
                putParcelableArrayList(HOURS_KEY, ArrayList(openingHours))
                putString(ASSET_NAME_KEY, assetName)
            }
            return dialogFragment
        }
    }

    /**
     * Throws if the name argument is missing, so the dialog must be created through the companion
     * builders.
     */
    private val assetName: String
        get() = requireArguments().getString(ASSET_NAME_KEY)!!

    /**
     * Reads the bundle on every access; a missing list makes the cast throw instead of giving an
     * empty list.
     */
    private val openingHours: List<OpeningHours>
        get() = requireArguments().getParcelableArrayList<OpeningHours>(HOURS_KEY) as List<OpeningHours>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_dialog_opening_hours, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog window exists only after it is shown.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewPager = view.findViewById<ViewPager>(R.id.pager)
        val tabLayout = view.findViewById<TabLayout>(R.id.tablayout)
        val closeIcon = view.findViewById<View>(R.id.close_icon)
        val assetName = view.findViewById<TextView>(R.id.asset_name)

        // Adapter, listeners and title are set on every creation, including after a restore.
        val adapter: FragmentPagerAdapter = object : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

            override fun getCount(): Int {
                return openingHours.size
            }

            override fun getItem(position: Int): Fragment {
                // Each page receives one entry as its argument, so position 1 of a three-period
                // list shows the second period.
                return OpeningHoursFragment.newInstance(openingHours[position])
            }
        }
        viewPager.adapter = adapter
        // Builds one tab per adapter page and keeps the selected tab and the visible page in step.
        tabLayout.setupWithViewPager(viewPager)

        closeIcon.setOnClickListener { onCloseClicked(it) }

        // The local TextView named assetName shadows the property, so this. is needed to read the
        // name from the arguments.
        assetName.text = this.assetName
    }

    private fun onCloseClicked(view: View?) {
        dismiss()
    }
}
