package app.ui

import androidx.fragment.app.Fragment

fun navigateUp(fragment: Fragment) {
    fragment.navigateUp2()
}
