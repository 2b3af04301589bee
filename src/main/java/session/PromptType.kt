package session

typealias PromptType = app.ui.PromptMode
