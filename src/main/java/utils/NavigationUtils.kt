package utils

typealias NavigationUtils = app.ui.NavigationExtKt
