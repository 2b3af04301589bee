package common

import androidx.fragment.app.Fragment
import app.ui.navigateUp2

fun Fragment.navigateUp() {
    navigateUp2()
}
