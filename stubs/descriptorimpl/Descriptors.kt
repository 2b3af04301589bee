// Stands in for kotlin-reflect's DeclarationDescriptorImpl (getName) and PackageFragmentDescriptorImpl
// (fqName), reached only by app/overriding/check/OverridingChecker.kt.
package descriptorimpl

import descriptors.DeclarationDescriptor
import descriptors.PackageDescriptor

interface NamedDescriptor {
    fun getName(): Any?
}

abstract class PackageDescriptorImpl(val fqName: Any?) : PackageDescriptor {
    /**
     * Null here, where kotlin-reflect returns the owning module.
     */
    override fun getContainingDeclaration(): DeclarationDescriptor? = null
}
