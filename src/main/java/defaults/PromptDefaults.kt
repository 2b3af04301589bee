/*
 * Writes one localized prompt string into the preference store.
 */
package defaults

import androidx.annotation.StringRes
import app.gratitude.loaders.PromptsViewModel
import app.ui.PreferenceStore

/** Seeds one default prompt: the string resource is stored under key, and the store is handed back. */
object PromptDefaults {
    fun save(presenter: PromptsViewModel, @StringRes id: Int, prompts: PreferenceStore, key: String): PreferenceStore {
        prompts.putText(key, presenter.getStringResource(id))
        // Returns the same store, so several saves can be chained.
        return prompts
    }
}
