package app.ui

typealias PreferenceKey = PromptMode
