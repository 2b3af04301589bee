/*
 * Wraps one screen fragment, hands it to the ProviderModule superclass and keeps it as a
 * BaseFragment in baseFragment. There is no primary constructor, only overloaded secondary
 * constructors, one for each imported fragment type. Which constructor runs is chosen at compile
 * time from the argument's declared type, so only these concrete types can be wrapped. A value
 * typed only as BaseFragment matches none of them. A new screen needs its own import and
 * constructor here before it can be wrapped.
 */
package app.fragment

import app.base.BaseFragment
import com.daltania.gratitudeplus.fragments.CommunityFragment
import com.daltania.gratitudeplus.fragments.DailyRemindersFragment
import com.daltania.gratitudeplus.fragments.GettingStartedFragment
import com.daltania.gratitudeplus.fragments.HomeFragment
import com.daltania.gratitudeplus.fragments.JournalFragment
import com.daltania.gratitudeplus.fragments.LoginFragment
import com.daltania.gratitudeplus.fragments.LoginSignupFragment
import com.daltania.gratitudeplus.fragments.MainFragment
import com.daltania.gratitudeplus.fragments.PromptsListFragment
import com.daltania.gratitudeplus.fragments.SignupFragment
import com.daltania.gratitudeplus.fragments.SplashFragment
import com.daltania.gratitudeplus.fragments.affirmation.AffirmationsFragment
import com.daltania.gratitudeplus.fragments.affirmation.CreateAffirmationFragment
import com.daltania.gratitudeplus.fragments.affirmation.EditAffirmationFragment
import com.daltania.gratitudeplus.fragments.circle.CircleFragment
import com.daltania.gratitudeplus.fragments.circle.CircleJoinFragment
import com.daltania.gratitudeplus.fragments.circle.CircleNameFragment
import com.daltania.gratitudeplus.fragments.circle.CircleWelcomeFragment
import com.daltania.gratitudeplus.fragments.circle.CreateCircleFragment
import com.daltania.gratitudeplus.fragments.circle.ShareCircleInvitationFragment
import com.daltania.gratitudeplus.fragments.gratitude.CreateGratitudeFragment
import com.daltania.gratitudeplus.fragments.gratitude.EditGratitudeFragment
import com.daltania.gratitudeplus.fragments.gratitude.GratitudeDetailsFragment
import com.daltania.gratitudeplus.fragments.gratitude.ShareContentFragment
import com.daltania.gratitudeplus.fragments.note.NoteDetailsFragment
import com.daltania.gratitudeplus.fragments.note.NotesFragment
import com.daltania.gratitudeplus.fragments.profile.ProfileDetailsFragment
import com.daltania.gratitudeplus.fragments.profile.ProfileFragment
import com.daltania.gratitudeplus.fragments.profile.UnlockPremiumFragment

/**
 * Construction is the only behaviour here: each constructor first runs super(fragment) and then
 * sets baseFragment, after which the wrapper holds no further state.
 */
class FragmentWrapper : ProviderModule {

    /**
     * This is the same object passed to ProviderModule, kept under its BaseFragment type. The
     * assignments compile only because every listed type is a BaseFragment.
     */
    val baseFragment: BaseFragment<*, *>

    /**
     * baseFragment is a val with no initializer, so every secondary constructor must assign it
     * exactly once. A new constructor that leaves it out does not compile.
     */
    constructor(fragment: CommunityFragment) : super(fragment) {
        baseFragment = fragment
    }

    constructor(fragment: DailyRemindersFragment) : super(fragment) {
        baseFragment = fragment
    }

    constructor(fragment: GettingStartedFragment) : super(fragment) {
        baseFragment = fragment
    }

    constructor(fragment: HomeFragment) : super(fragment) {
        baseFragment = fragment
    }

    constructor(fragment: JournalFragment) : super(fragment) {
        baseFragment = fragment
    }

    constructor(fragment: LoginFragment) : super(fragment) {
        baseFragment = fragment
    }

    constructor(fragment: LoginSignupFragment) : super(fragment) {
        baseFragment = fragment
    }

    /**
     * super(fragment) is resolved using the declared parameter type, so ProviderModule must have a
     * constructor that accepts each of these types.
     */
    constructor(fragment: MainFragment) : super(fragment) {
        baseFragment = fragment
    }

    constructor(fragment: SignupFragment) : super(fragment) {
        baseFragment = fragment
    }

    constructor(fragment: SplashFragment) : super(fragment) {
        baseFragment = fragment
    }

    constructor(fragment: AffirmationsFragment) : super(fragment) {
        baseFragment = fragment
    }

    constructor(fragment: EditAffirmationFragment) : super(fragment) {
        baseFragment = fragment
    }

    constructor(fragment: CircleFragment) : super(fragment) {
        baseFragment = fragment
    }

    constructor(fragment: CircleWelcomeFragment) : super(fragment) {
        baseFragment = fragment
    }

    constructor(fragment: ShareCircleInvitationFragment) : super(fragment) {
        baseFragment = fragment
    }

    constructor(fragment: CreateGratitudeFragment) : super(fragment) {
        baseFragment = fragment
    }

    constructor(fragment: EditGratitudeFragment) : super(fragment) {
        baseFragment = fragment
    }

    constructor(fragment: GratitudeDetailsFragment) : super(fragment) {
        baseFragment = fragment
    }

    constructor(fragment: ShareContentFragment) : super(fragment) {
        baseFragment = fragment
    }

    constructor(fragment: NoteDetailsFragment) : super(fragment) {
        baseFragment = fragment
    }

    constructor(fragment: NotesFragment) : super(fragment) {
        baseFragment = fragment
    }

    constructor(fragment: ProfileDetailsFragment) : super(fragment) {
        baseFragment = fragment
    }

    constructor(fragment: ProfileFragment) : super(fragment) {
        baseFragment = fragment
    }

    constructor(fragment: UnlockPremiumFragment) : super(fragment) {
        baseFragment = fragment
    }

    /**
     * The order of the constructors has no effect; overload resolution matches on the parameter
     * type, not on position.
     */
    constructor(fragment: PromptsListFragment) : super(fragment) {
        baseFragment = fragment
    }

    constructor(fragment: CreateAffirmationFragment) : super(fragment) {
        baseFragment = fragment
    }

    constructor(fragment: CircleJoinFragment) : super(fragment) {
        baseFragment = fragment
    }

    constructor(fragment: CircleNameFragment) : super(fragment) {
        baseFragment = fragment
    }

    /**
     * Every constructor has the same two-step body, so a new screen type is added by copying this
     * pattern with its own parameter type.
     */
    constructor(fragment: CreateCircleFragment) : super(fragment) {
        baseFragment = fragment
    }

}
