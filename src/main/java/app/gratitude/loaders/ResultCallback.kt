package app.gratitude.loaders

import logging.Logger2

/** Kind 10: the sharing circles were saved. */
class ResultCallback(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        Logger2.log("circles saved")
        return Unit
    }
}
