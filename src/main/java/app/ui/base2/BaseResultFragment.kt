/*
 * Base fragment that inflates its view through the constructor's function, holds it in binding and
 * calls createBinding after view creation; it also registers a permission request launcher at
 * construction.
 */
package app.ui.base2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseResultFragment<VB : ViewBinding>(
    private val viewInflater: (LayoutInflater) -> VB
) : Fragment() {

    var binding: VB? = null

    abstract fun createBinding(): VB?

    // Define the ActivityResultLauncher; its result is not used
    val launcher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { _ ->
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is never cleared here, so a recreated view gets the same root back instead of a
        // new inflation.
        val current = binding?.root
        if (current != null)
            return current

        val newBinding = viewInflater.invoke(layoutInflater)
        binding = newBinding
        return newBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The value createBinding returns is discarded here.
        createBinding()
    }
}
