/*
 * Keeps the SubcomposeLayoutState of one layout node and offers updater lambdas that attach it,
 * set its composition and enqueue slot content. measurePolicyUpdater must run first, because it
 * creates or finds the state, and every other path calls requireState, which throws until then.
 */
package app.layout

import androidx.compose.runtime.Composable
import app.codec.LayoutNode
import app.runtime.Composition
import app.ui.support.ViewBindings

class SubcomposeLayoutHolder(
    val measurePolicy: MeasurePolicy = ViewBindings.DEFAULT_INSTANCE
) {

    var state: SubcomposeLayoutState? = null

    val measurePolicyUpdater: (LayoutNode, SubcomposeLayoutHolder) -> Unit = { layoutNode, _ ->
        val state =
            layoutNode.subcomposeState ?: SubcomposeLayoutState(layoutNode, measurePolicy).also {
                layoutNode.subcomposeState = it
            }
        this.state = state
        requireState().ensureConsistent()
        requireState().run {
            // The policies are compared by identity, so passing a new but equal policy still swaps
            // it in and requests recomposition, while the same instance leaves the state
            // untouched.
            if (this.measurePolicy !== this@SubcomposeLayoutHolder.measurePolicy) {
                this.measurePolicy = this@SubcomposeLayoutHolder.measurePolicy
                requestRecompose(0)
            }
        }
    }
    val compositionUpdater: (LayoutNode, Composition) -> Unit = { layoutNode, composition ->
        requireState().composition = composition
    }
    val slotsUpdater: (LayoutNode, content: @Composable () -> Unit) -> Unit =
        { layoutNode, content ->
            requireState().apply {
                // Content is not composed here; it is enqueued on the node as an ItemTree bound to
                // the state's composition context.
                layoutNode.enqueue(ItemTree(this, content, this.compositionContext))
            }
        }


    fun requireState(): SubcomposeLayoutState =
        requireNotNull(state) { "SubcomposeLayoutState is not attached to SubcomposeLayout" }

    fun subcompose(slotId: Any?, content: @Composable () -> Unit): PrecomposedSlot {
        val state = requireState()
        state.ensureConsistent()
        // An already precomposed slot id is not composed again; the call just returns a new handle
        // for it.
        if (!state.precomposed.containsKey(slotId)) {
            // Nodes are looked up in the reusable map first, then through takeNodeFor, and only
            // then freshly appended. Whichever node is chosen is recorded in reusable under
            // slotId.
            var node = state.reusable[slotId]
            if (node == null) {
                node = state.takeNodeFor(slotId)
                val root = state.layoutNode
                if (node != null) {
                    // A reused node is moved to the end of the root's children.
                    val from = root.children().indexOf(node)
                    val size = root.children().size
                    root.ignoreRemeasureRequests = true
                    // Example: with three children and the reused node at index 0, this calls
                    // move(0, 3, 1), moving that one node to the last position.
                    root.move(from, size, 1)
                    root.ignoreRemeasureRequests = false
                    state.precomposeCount++
                } else {
                    node = createNodeAt(state)
                }
                state.reusable[slotId] = node
            }
            state.composeSlot(node, slotId, content)
        }

        return PrecomposedSlot(state, slotId)
    }

    private fun createNodeAt(state: SubcomposeLayoutState): LayoutNode {
        val root = state.layoutNode
        val size = root.children().size
        val precomposed = LayoutNode(2, true, 0)
        root.ignoreRemeasureRequests = true
        root.insertAt(size, precomposed)
        root.ignoreRemeasureRequests = false
        state.precomposeCount++
        return precomposed
    }

    interface SlotHandle {
        val slotId: Int

        fun measure(index: Int, constraints: Long)

        fun dispose()
    }
}
