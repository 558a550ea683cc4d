package app.language2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import model.HistoryItem
import repository.WordRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Repository calls run on Dispatchers.IO inside viewModelScope, so pending work is cancelled when
 * the ViewModel is cleared; they run one at a time in the order they were asked for, so a look-up
 * sees the insert or update asked before it.
 */
class TranslateViewModel(private val roomDBRepository: WordRepository): ViewModel() {
    private val io = Dispatchers.IO.limitedParallelism(1)

    private val mutableHistoryList = MutableLiveData<List<HistoryItem>>()
    val historyList: LiveData<List<HistoryItem>> get() = mutableHistoryList

    private val mutableFavoriteList = MutableLiveData<List<HistoryItem>>()
    val favoriteList: LiveData<List<HistoryItem>> get() = mutableFavoriteList

    private val mutableInsertedId = MutableLiveData<Long>()
    val insertedId: LiveData<Long> get() = mutableInsertedId

    private val mutableCurrentWord = MutableLiveData<HistoryItem?>()
    val currentWord: LiveData<HistoryItem?> get() = mutableCurrentWord

    private val mutableWordSelection = MutableLiveData<HistoryItem?>(null)
    /**
     * Exposed as MutableLiveData, so observers can also set the selection directly, not only
     * findWord.
     */
    val wordSelection: MutableLiveData<HistoryItem?> get() =  mutableWordSelection

    init {
        // Load the text history on start
        loadHistoryList(1)
    }

    fun findWord(word: HistoryItem) {
        viewModelScope.launch(io) {
            val storedWord = roomDBRepository.find(word)
            // postValue is used because this runs off the main thread; setValue would throw there.
            mutableWordSelection.postValue(storedWord)
        }
    }

    fun deleteWord(historyItem: HistoryItem?) = viewModelScope.launch(io) {
        historyItem?.let { roomDBRepository.delete(it) }
    }

    /**
     * Runs on the caller's thread with no coroutine, unlike the other repository calls here.
     */
    fun getWordById(id: Long?): HistoryItem? = roomDBRepository.getWordById(id)

    fun loadHistoryList(type: Int) = viewModelScope.launch(io) {
        mutableHistoryList.postValue(roomDBRepository.getHistoryWords(type))
    }

    fun loadFavoriteList(type: Int) = viewModelScope.launch(io) {
        mutableFavoriteList.postValue(roomDBRepository.getFavoriteWords(type))
    }

    fun updateWord(item: HistoryItem?) = viewModelScope.launch(io) {
        item?.let { roomDBRepository.update(it) }
    }

    /**
     * A null item returns early, so nothing is inserted and no LiveData changes.
     */
    fun insertWord(item: HistoryItem?) = viewModelScope.launch(io) {
        val insertedId = roomDBRepository.insertAndGetId(item ?: return@launch)
        mutableCurrentWord.postValue(roomDBRepository.getWordById(insertedId))
        mutableInsertedId.postValue(insertedId)
    }
}
