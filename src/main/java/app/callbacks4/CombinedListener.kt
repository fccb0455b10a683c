/*
 * Merges the result and size callbacks into one listener type for implementers.
 */
package app.callbacks4

interface CombinedListener: ResultListener, SizeListener
