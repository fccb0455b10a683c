package ui.modifier

import node.CloneSerieViewModel
import node.DelegatableNode

/**
 * An ordered, immutable collection of [modifier elements][Modifier.Element].
 *
 * The [Modifier] companion object [Modifier.Companion] is the empty [Modifier] that contains no
 * [elements][Modifier.Element].
 */
interface Modifier {
    /**
     * Returns true if any element satisfies predicate; the empty companion always answers false
     * here, so callers get false for an empty chain.
     */
    fun any(predicate: (Element) -> Boolean): Boolean

    /**
     * Accumulates a value starting with [initial] and applying [operation] to the current value
     * and each element.
     */
    fun <R> foldIn(initial: R, operation: (R, Element) -> R): R

    /**
     * Concatenates this modifier with another.
     */
    infix fun then(other: Modifier): Modifier

    /**
     * A single element contained within a [Modifier] chain.
     */
    interface Element : Modifier

    /**
     * A node in the modifier chain.
     */
    abstract class Node : DelegatableNode {
        /**
         * Hook run when the node is attached; default does nothing.
         */
        open fun onAttach() {}
        /**
         * Hook run from detach before attached is cleared, so the node still reads as attached
         * inside it.
         */
        open fun onDetach() {}

        /**
         * Publishing this from the constructor is fine here because self only stores the
         * reference.
         */
        @Suppress("LeakingThis")
        final override val self = this

        /**
         * Returns `true` if this node has been attached.
         */
        var attached: Boolean = false

        var coordinator: CloneSerieViewModel? = null

        var parent: Node? = null

        var child: Node? = null

        var aggregateChildKinds: Int = 0

        var kindSet: Int = 0

        /**
         * Detaches the node. This will result in a call to [onDetach].
         */
        fun detach() {
            // Detaching requires the node to be attached and to have a coordinator; otherwise
            // check throws IllegalStateException.
            check(attached)
            check(coordinator != null)
            onDetach()
            attached = false
        }
    }

    companion object : Modifier {
        /**
         * The empty modifier is an identity for then, so Modifier then x yields x itself.
         */
        override infix fun then(other: Modifier): Modifier = other
        override fun any(predicate: (Element) -> Boolean): Boolean = false
        /**
         * With no elements, operation is never called and initial comes back unchanged.
         */
        override fun <R> foldIn(initial: R, operation: (R, Element) -> R): R = initial

        override fun toString() = "Modifier"
    }
}
