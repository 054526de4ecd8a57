/*
 * Shows a layout with enter and exit controls and reports the user's choice to the parent fragment
 * through Callbacks. The parent must implement Callbacks; if it does not, the cast in the notify
 * methods throws when a control is clicked.
 */
package ui.gates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bravabex.live.R

class ChooseGateTypeFragment : Fragment() {

    interface Callbacks {
        fun onEnterSelected()
        fun onExitSelected()
    }

    companion object {
        fun newInstance() = ChooseGateTypeFragment()
    }

    private fun notifyEnterSelected() {
        (parentFragment as Callbacks).onEnterSelected()
    }

    private fun notifyExitSelected() {
        (parentFragment as Callbacks).onExitSelected()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_mas_choose_mode, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are attached in onViewCreated because the enter and exit views exist only
        // after inflation; each click calls the parent again.
        view.findViewById<View>(R.id.enter).setOnClickListener { notifyEnterSelected() }
        view.findViewById<View>(R.id.exit).setOnClickListener { notifyExitSelected() }
    }

}
