/*
 * Holds a loading flag, a selected id and a single selection callback for screens to observe. The
 * loading flag is only ever true or null. showLoading and selectId post, so they work from any
 * thread, while hideLoading sets directly and needs the main thread.
 */
package app.language2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class LanguageSelectionViewModel : ViewModel() {

    private val loadingState = MutableLiveData<Boolean?>()
    val loadingStateData: LiveData<Boolean?> = loadingState

    private val selectedIdState = MutableLiveData<String?>()
    val selectedIdData: LiveData<String?> = selectedIdState

    fun showLoading() {
        loadingState.postValue(true)
    }

    fun hideLoading() {
        loadingState.value = null
    }

    fun selectId(id: String) {
        selectedIdState.postValue(id)
    }

    var callback: LanguageSelectionCallback? = null
        private set

    /**
     * Replaces any earlier callback, because only one is kept.
     */
    fun registerCallback(callback: LanguageSelectionCallback) {
        this.callback = callback
    }

    interface LanguageSelectionCallback {
        fun onChatThreadSelected(groupId: String, packageId: String)
        fun onChatAppSelected(packageId: String)
        fun onCancel()
    }
}
