/*
 * Opens an about-screen web page in the attached fragment when a view is clicked, choosing title
 * and address strings by the id given at construction; mFragment must be assigned before the first
 * click.
 */
package app.binding

import android.view.View
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.fragments.profile.AboutFragment

class AboutClickListener(val mId: Int) : View.OnClickListener {
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var mFragment: AboutFragment

    override fun onClick(v: View) {
        when (mId) {
            0 -> {
                mFragment.openWebPage(mFragment.getString(R.string.about_privacyPolicy_text),
                        mFragment.getString(R.string.about_privacyPolicy_url))
            }
            1 -> {
                mFragment.openWebPage(mFragment.getString(R.string.about_otherApps_text),
                        mFragment.getString(R.string.about_otherApps_url))
            }
            else -> {
                // Every id other than 0 and 1, such as 2 or -1, lands here.
                mFragment.openWebPage(mFragment.getString(R.string.about_termsOfService_text),
                        mFragment.getString(R.string.about_termsOfService_url))
            }
        }
    }
}
