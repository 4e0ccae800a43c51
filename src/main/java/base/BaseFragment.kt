/*
 * Base fragment that inflates its layout through data binding and holds the binding while the view
 * exists. It routes back presses through an overridable hook. It also ignores navigation requests
 * made from a destination that is no longer current.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/**
 * Inflates [layoutId] through data binding and holds the binding for the view's lifetime.
 */
abstract class BaseFragment<T : ViewDataBinding>(private val layoutId: Int) : Fragment() {

    private var _binding: T? = null

    /**
     * Reading this before onCreateView or after onDestroyView throws, because _binding is null
     * then.
     */
    val binding: T
        get() = _binding!!

    fun binding(): T = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // With the view's lifecycle as owner, LiveData bindings stop when the view is destroyed,
        // even if the fragment itself stays.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (onBackPressed()) return
                // The callback disables itself while re-dispatching the press, so the dispatcher
                // passes it on instead of calling this callback again. It then re-enables itself
                // so the next press reaches the fragment first.
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no reference to the destroyed view tree while it stays on
        // the back stack.
        _binding = null
    }

    /** True when the fragment handled the back press itself. */
    open fun onBackPressed(): Boolean = false

    /** Navigates only while [destId] is still the current destination, so a double tap does not navigate twice. */
    fun navigate(destId: Int, navDirections: NavDirections) {
        val controller = findNavController()
        // For example, after a first tap navigates, the current destination has changed, so a
        // second tap with the same destId does nothing.
        if (controller.currentDestination?.id == destId) controller.navigate(navDirections)
    }

    fun safeNavigate(destId: Int, navDirections: NavDirections) = navigate(destId, navDirections)

    fun navigateSafely(destId: Int, navDirections: NavDirections) = navigate(destId, navDirections)

    fun navigateUp(): Boolean = findNavController().navigateUp()
}
