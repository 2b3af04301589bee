/*
 * Learning-centre screen built the same way as the about screen: a plain inflated layout that is
 * handed the fragment, so its items can open pages through openWebPage. The bottom navigation on
 * MainActivity is hidden on attach and on every start, and shown on every stop, so it stays hidden
 * only while this screen is visible. Because activity is cast to MainActivity, the fragment works
 * only inside that activity.
 */
package com.daltania.gratitudeplus.fragments.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.FragmentLearningCenterBinding
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.app.MainActivity
import com.daltania.gratitudeplus.app.WebViewActivity

class LearningCenterFragment : Fragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as MainActivity).hideBottomNavigation()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_learning_center, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = FragmentLearningCenterBinding.bind(view)

        // Binding the fragment rather than a view model lets layout expressions call openWebPage
        // directly.
        binding.fragment = this@LearningCenterFragment
    }

    // Hidden again when the screen comes back from a web page, which showed it on stop.
    override fun onStart() {
        super.onStart()
        (activity as MainActivity).hideBottomNavigation()
    }

    override fun onStop() {
        super.onStop()
        (activity as MainActivity).showBottomNavigation()
    }

    /**
     * Opens WebViewActivity with the given title and url as extras. A detached fragment has a null
     * activity, so the call then does nothing.
     */
    fun openWebPage(title: String, url: String) {
        val intent = Intent(context, WebViewActivity::class.java)

        intent.putExtra("title", title)
        intent.putExtra("url", url)
        activity?.startActivity(intent)
    }
}
