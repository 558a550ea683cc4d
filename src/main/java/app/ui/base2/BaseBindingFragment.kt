/*
 * Base dialog fragment that inflates its view through the constructor's function, keeps it in
 * binding while the view exists, and calls the createBinding hook once the view is created.
 */
package app.ui.base2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.R
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

abstract class BaseBindingFragment<VB : ViewBinding>(
    private val viewInflater: (LayoutInflater) -> VB?
) : DialogFragment() {

    var binding: VB? = null
    private var arguments: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the light AppCompat base theme in normal dialog style before any view is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Base_Theme_AppCompat_Light)
        arguments = getArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Uses the fragment's own layoutInflater, not the inflater parameter; a null binding gives
        // a null view.
        val newBinding = viewInflater.invoke(layoutInflater).also {
            binding = it
        }
        return newBinding?.root
    }

    abstract fun createBinding(): VB?

    override fun onDestroyView() {
        super.onDestroyView()
        // binding stays null until the next onCreateView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createBinding()
    }


}
