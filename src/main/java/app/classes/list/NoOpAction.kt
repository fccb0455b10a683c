/*
 * Empty no-argument lambda, used as a click handler that does nothing.
 */
package app.classes.list

internal val noOpAction: () -> Unit = {}
