// Stands in for kotlin-reflect's DescriptorResolverUtils.getAnnotationParameterByName and the value
// parameter it finds, called by app/sync/UserProfileSync.kt's attachParameter (a library part).
package app.reflect


object Lookup {
    /**
     * Always null; kotlin-reflect returns the constructor parameter of that name.
     */
    fun findParameter(name: names.Name, owner: descriptors.ClassDescriptor): descriptors.ValueParameterDescriptor? = null
}
