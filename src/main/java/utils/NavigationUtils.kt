package utils

typealias NavigationUtils = app.ui.NavigationHelper
