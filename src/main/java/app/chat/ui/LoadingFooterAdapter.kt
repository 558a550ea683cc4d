/*
 * Paging footer that shows a progress bar while the next page loads and hides it for any other
 * load state.
 */
package app.chat.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import chat.ui.databinding.LoadStateViewBinding

class LoadingFooterAdapter : LoadStateAdapter<LoadingFooterAdapter.LoadingViewHolder>() {


    inner class LoadingViewHolder(val binding: LoadStateViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: LoadingViewHolder, loadState: LoadState) {

        /**
         * Both NotLoading and Error collapse the bar with GONE, so it takes no space in the
         * footer.
         */
        holder.binding.progressBar.visibility = if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadingViewHolder {

        val binding = LoadStateViewBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return LoadingViewHolder(binding)
    }
}
