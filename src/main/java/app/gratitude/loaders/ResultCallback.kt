/*
 * Logs a fixed message whatever result it gets and returns Unit to the chain.
 */
package app.gratitude.loaders

import logging.Logger

/** Kind 10: the sharing circles were saved. */
class ResultCallback(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        Logger.log("circles saved")
        return Unit
    }
}
