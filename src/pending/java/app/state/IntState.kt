/*
 * Keeps an IntValue in Compose state so reads are observed; each assignment stores a new IntValue,
 * then passes the int to onChange.
 */
package app.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class IntState(
    initialState: IntValue,
    private val onChange: (Int) -> Unit,
) : ValueHolder {

    private val state: MutableState<IntValue> = mutableStateOf(initialState)

    override var value: Int
        get() = state.value.value
        set(value) {
            state.value = IntValue(value)
            onChange(value)
        }
}
