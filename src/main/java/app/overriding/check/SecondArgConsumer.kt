/*
 * Callback that passes its fixed source module and each module it receives to the held
 * DescriptorLinker's link method.
 */
package app.overriding.check

import descriptors.ModuleDescriptor
import linking.DescriptorLinker

class SecondArgConsumer(private val target: DescriptorLinker, private val source: ModuleDescriptor) : (ModuleDescriptor) -> Unit {
    override fun invoke(second: ModuleDescriptor) {
        target.link(source, second)
    }
}
