package base

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import app.map.MapViewModel

typealias BindingFragment<T> = BaseBindingFragment<T>

/**
 * A [BaseFragment] with the activity-wide map view model, so every screen sees one user.
 */
abstract class BaseBindingFragment<T : ViewDataBinding>(layoutId: Int) : BaseFragment<T>(layoutId) {

    val mapViewModel: MapViewModel by activityViewModels()

    protected val sharedViewModel: MapViewModel
        get() = mapViewModel

    protected val activityViewModel: MapViewModel
        get() = mapViewModel
}
