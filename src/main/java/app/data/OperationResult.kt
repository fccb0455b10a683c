package app.data

/**
 * What a finished operation hands to ResultCallback.onSuccess; no caller reads anything from it.
 */
class OperationResult
