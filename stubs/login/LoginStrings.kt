// Stand-in for the Facebook SDK's DefaultAudience / LoginBehavior names.
package login

object LoginStrings {
    fun audienceName(audience: String): String = audience

    /** The intent action FacebookActivity is started with. */
    fun behaviorAction(behavior: String): String = behavior
}
