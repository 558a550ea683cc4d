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

    private val mutableFirstList = MutableLiveData<List<HistoryItem>>()
    val firstList: LiveData<List<HistoryItem>> get() = mutableFirstList

    private val mutableSecondList = MutableLiveData<List<HistoryItem>>()
    val secondList: LiveData<List<HistoryItem>> get() = mutableSecondList

    private val mutableWordCount = MutableLiveData<Long>()
    val wordCount: LiveData<Long> get() = mutableWordCount

    private val mutableCurrentWord = MutableLiveData<HistoryItem?>()
    val currentWord: LiveData<HistoryItem?> get() = mutableCurrentWord

    private val mutableWordSelection = MutableLiveData<HistoryItem?>(null)
    /**
     * Exposed as MutableLiveData, so observers can also set the selection directly, not only
     * insertWord.
     */
    val wordSelection: MutableLiveData<HistoryItem?> get() =  mutableWordSelection

    init {
        // Load the first list on start
        loadFirstList(1)
    }

    fun insertWord(word: HistoryItem) {
        viewModelScope.launch(io) {
            val insertedWord = roomDBRepository.insert(word)
            // postValue is used because this runs off the main thread; setValue would throw there.
            mutableWordSelection.postValue(insertedWord)
        }
    }

    fun saveWord(historyItem: HistoryItem?) = viewModelScope.launch(io) {
        historyItem?.let { roomDBRepository.update(it) }
    }

    /**
     * Runs on the caller's thread with no coroutine, unlike the other repository calls here.
     */
    fun getWordById(id: Long?): HistoryItem? = roomDBRepository.getWordById(id)

    fun loadFirstList(languageId: Int) = viewModelScope.launch(io) {
        mutableFirstList.postValue(roomDBRepository.getFirstWords(languageId))
    }

    fun loadSecondList(languageId: Int) = viewModelScope.launch(io) {
        mutableSecondList.postValue(roomDBRepository.getSecondWords(languageId))
    }

    fun deleteWord(item: HistoryItem?) = viewModelScope.launch(io) {
        item?.let { roomDBRepository.delete(it) }
    }

    /**
     * A null item returns early, so nothing is inserted and no LiveData changes.
     */
    fun loadWordCount(setOfItem: HistoryItem?) = viewModelScope.launch(io) {
        val insertedId = roomDBRepository.insertAndGetId(setOfItem ?: return@launch)
        mutableCurrentWord.postValue(roomDBRepository.getWordById(insertedId))
        // The word count is set to the id returned by the insert, not to a row count.
        mutableWordCount.postValue(insertedId)
    }
}
