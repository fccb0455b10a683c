package app.gym

import app.data.OperationResult

/**
 * Interfaz de callback para recibir el resultado de una operación.
 */
interface ResultCallback {

    /**
     * Se invoca cuando la operación finaliza correctamente.
     *
     * @param result Resultado devuelto por la operación.
     */
    fun onSuccess(result: OperationResult)

    /**
     * Se invoca cuando la operación falla.
     *
     * @param e Excepción correspondiente al error.
     */
    fun onError(e: Exception)
}
