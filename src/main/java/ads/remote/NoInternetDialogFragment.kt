/*
 * Shows a centered, wrap-content dialog whose Retry button re-checks network availability, posts
 * the answer under "NO_INTERNET_DIALOG_REQUEST" with key "NO_INTERNET_DIALOG_RETRY" for
 * NoInternetDialogHelper's listener, then dismisses. The binding is created in onCreateView and
 * then used in onViewCreated to wire the button, so that order must hold.
 */
package ads.remote

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import ads.core.R
import ads.databinding.NoInternetDialogBinding

/**
 * isInternet and tempActivity are not read: Retry answers through the fragment result.
 */
class NoInternetDialogFragment : DialogFragment()  {
        lateinit var isInternet: (Boolean) -> Unit
        lateinit var tempActivity : Activity
        /**
         * Null until onCreateView runs; the !! uses below depend on that call having happened
         * first.
         */
        private var binding: NoInternetDialogBinding?=null
        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {

            binding = NoInternetDialogBinding.inflate(inflater, container, false)
            return binding!!.root
        }

        override fun onStart() {
            super.onStart()
            // Runs in onStart, once the dialog's window exists; the ?. calls skip all three steps
            // when the fragment has no dialog.
            dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog?.window?.setGravity(Gravity.CENTER)
            // The background is set only while a context is attached.
            context?.let { dialog?.window?.setBackgroundDrawable(ContextCompat.getDrawable(it, R.drawable.core_lb_bg_no_wifi)) }
        }

        /**
         * Retry re-checks the connection and hands the answer to showNoInternetDialog's listener
         * before dismiss, so it arrives while the dialog is still attached.
         */
        fun onRetryClick(v: View) {
            // requireActivity throws if the fragment is detached when the click arrives.
            setFragmentResult(
                "NO_INTERNET_DIALOG_REQUEST",
                bundleOf("NO_INTERNET_DIALOG_RETRY" to NetworkUtil.isNetworkAvailable(requireActivity()))
            )

            dismiss()
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            binding!!.retryButton.setOnClickListener(View.OnClickListener { v: View -> onRetryClick(v) })
        }

        companion object
    }
