package com.daltania.gratitudeplus.databinding

// The row bindings under the names the code uses (the layouts' generated-binding names).
typealias RowAffirmationSuggestionBinding = app.binding.ButtonBindingBase
typealias RowJournalBinding = app.binding.GratitudeBaseBinding
typealias RowNoteBinding = app.binding.NoteItemBinding
typealias RowPromptBinding = app.binding.TextBinding
typealias TextInputBinding = app.binding.ComposeBindingBase
