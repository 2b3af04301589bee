/*
 * A single preference key constant; its name is the prefix of the numbered keys PROMPT1, PROMPT2
 * read by the prompts list.
 */
package app.ui

/** Preference keys; the name is the key ("PROMPT"). */
enum class PromptMode {
    PROMPT
}
