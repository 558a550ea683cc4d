/*
 * Links a layout node to its SubcompositionsState. composeLambda reuses the node's stored state or
 * creates and stores a new one, caches it in currentState and passes in the slot table as the
 * reuse policy. applyLambda, slotIdLambda, disposeNodes and subcompose all go through
 * requireState, so they throw IllegalArgumentException unless composeLambda has run first.
 */
package app.layout

import app.node.LayoutNode
import app.runtime.CompositionContext

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class SubcomposeLayoutState(private val slotTable: SlotTable = NoOpSlotTable) {
    private var currentState: SubcompositionsState? = null
    /**
     * currentState follows the node composed most recently, so when one instance serves several
     * nodes, later calls reach the latest node's state.
     */
    val composeLambda: Function2<LayoutNode, SubcomposeLayoutState, Unit> = {
            node, state ->
        val current = node.getSubcompositionsState() ?: SubcompositionsState(node, slotTable).also { node.setSubcompositionsState(it) }
        currentState = current
        current.ensureConsistentState()
        current.setSlotReusePolicy(slotTable)
    }
    val applyLambda: Function2<LayoutNode, CompositionContext, Unit> = { node, value ->
        requireState().setCompositionContext(value)
    }
    val slotIdLambda: Function2<LayoutNode, Function2<Any?, Any?, Any?>, Unit> = { node, slotId ->
        node.setMeasurePolicy(requireState().createMeasurePolicy(slotId))
    }

    internal fun disposeNodes() {
        requireState().disposeNodes()
    }

    private fun requireState(): SubcompositionsState = requireNotNull(this.currentState) {
            "SubcomposeLayoutState is not attached to SubcomposeLayout"
        }

    fun subcompose(
        slotId: Any?,
        content: Function2<Any?, Any?, Any?>,
    ): Subcomposition {
        return requireState().subcompose(slotId, content)
    }

    interface Subcomposition {
        fun getPlaceableCount(): Int

        fun remeasure(index: Int, constraints: Long)

        fun compose(key: Any?, content: Function1<Any?, Any?>)

        fun dispose()
    }
}
