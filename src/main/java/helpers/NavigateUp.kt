package helpers

import androidx.fragment.app.Fragment
import app.ui.navigateUp2 as navigateUpInApp

/** app.ui.navigateUp2 under the package the details screens import. */
fun Fragment.navigateUp2(): Boolean = navigateUpInApp()
