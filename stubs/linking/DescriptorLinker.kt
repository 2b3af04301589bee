// Stands in for kotlin-reflect's module linking (ModuleDescriptorImpl.setDependencies), called by
// app/overriding/check/SecondArgConsumer.kt.
package linking

import descriptors.ModuleDescriptor

interface DescriptorLinker {
    fun link(source: ModuleDescriptor, target: ModuleDescriptor)
}
