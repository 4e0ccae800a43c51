/*
 * Provides a base dialog fragment that inflates a data-binding layout from the layout id given to
 * the constructor and keeps the binding only while the view exists. In onStart it shows the dialog
 * full screen on a transparent background. Subclasses reach the binding through getBinding, and
 * callers can register a DismissListener to hear about dismissal.
 */
package app.map

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

abstract class BaseDialogFragment<T : ViewDataBinding>(private val layoutId: Int) :
DialogFragment() {

    private var binding: T? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            layoutId,
            container,
            false
        )
        // The inflate call passes false as its last argument, so the layout is not attached to the
        // container; the returned root becomes the dialog's content view.
        return getBinding().getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    protected fun getBinding(): T {
        // Only valid between onCreateView and onDestroyView; outside that window binding is null
        // and this throws.
        return binding!!
    }

    private var dismissListener: DismissListener? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        dismissListener?.onDismiss()
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, once the dialog window exists, so the bound layout fills the screen
        // with no window background behind it.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

    }

    fun setDismissListener(dismissListener: DismissListener?) {
        this.dismissListener = dismissListener
    }

    interface DismissListener {
        fun onDismiss()
    }
}
