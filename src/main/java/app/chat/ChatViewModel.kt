/*
 * Loads chat and app entries from a LocalSource on the IO dispatcher and exposes them through
 * read-only LiveData backed by private mutable fields. Each load method launches a coroutine in
 * viewModelScope, which cancels the work when the view model is cleared, and returns the Job so
 * callers can wait on or cancel it. Results are published with postValue because the coroutines
 * run off the main thread. Paged chat history comes from a separate Flow built around
 * ChatPagingSource.
 */
package app.chat

import paging.ChatPagingSource
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import data.repository.LocalSource
import model.ChatEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class ChatViewModel(private val chatRepository: LocalSource) : ViewModel() {

    private val _chatList = MutableLiveData<List<ChatEntity>>()
    val chatList: LiveData<List<ChatEntity>> = _chatList


    /**
     * Both loadAppsWithNames and loadAppsFor write this list, so when both run, observers see the
     * list from whichever posts last.
     */
    private val _appList = MutableLiveData<List<ChatEntity>>()
    val appList: LiveData<List<ChatEntity>> = _appList


    /**
     * Holds, as text, the id of the entry passed to selectApp; a null argument leaves it
     * unchanged.
     */
    private val _selectedName = MutableLiveData<String?>()
    val selectedName: LiveData<String?> = _selectedName

    private val _app = MutableLiveData<ChatEntity?>()
    val app: LiveData<ChatEntity?> = _app

    fun loadChats(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val chats = chatRepository.getAllLabels()
            _chatList.postValue(chats)
        }

    }

    // Resolves every display name concurrently, then publishes the list newest first.
    fun loadAppsWithNames(packageName: String?): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val apps = chatRepository.getLabelsByKey(packageName)
            // Each async sets unreadCount on the shared entity in place. awaitAll keeps sorting
            // and publishing from starting before every count is set.
            apps.map { chatEntity ->
                async { chatEntity.unreadCount = chatRepository.countEntries(chatEntity.packageName, chatEntity.fromName) }
            }.awaitAll()
            // Lists of size 0 or 1 need no sorting. This also requires getLabelsByKey to return a
            // mutable list.
            if (apps.size > 1) {
                apps.sortByDescending { it.time }
            }
            _appList.postValue(apps)
        }
    }

    fun loadApp(appId: String): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val app = chatRepository.getByPackageName(appId)
            _app.postValue(app)
        }
    }


    fun loadAppsFor(packageName: String?): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val apps = chatRepository.getLabelsByGroup(packageName)
            _appList.postValue(apps)
        }
    }

    /**
     * Every call builds a new Pager, and cachedIn keeps its pages in viewModelScope, so calling
     * this again starts a separate cache instead of reusing the first one. The first load asks for
     * 10 items and later loads ask for 20, with no placeholders for rows not yet loaded.
     */
    fun createChatPagingFlow(packageName: String?, name: String?): Flow<PagingData<ChatEntity>> {
        return Pager(
            PagingConfig(
                pageSize = 20,
                enablePlaceholders = false,
                initialLoadSize = 10
            )
        ) {
            // The factory runs again on each invalidation, giving a fresh paging source with the
            // same packageName and name.
            ChatPagingSource(chatRepository, packageName, name)
        }.flow.cachedIn(viewModelScope)
    }

    fun selectApp(chatEntity: ChatEntity?): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            chatEntity?.let {
                chatRepository.insertEntry(it)
                _selectedName.postValue(it.id.toString())
            }

        }
    }

    fun deselectApp(chatEntity: ChatEntity?): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            chatEntity?.let {
                chatRepository.saveEntry(chatEntity)

            }
        }
    }
}
