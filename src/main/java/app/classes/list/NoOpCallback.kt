/*
 * Empty no-argument lambda, passed where a callback is required but nothing should happen.
 */
package app.classes.list

internal val noOpCallback: () -> Unit = {}
