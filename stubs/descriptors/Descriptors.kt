// Stands in for kotlin-reflect descriptor internals (DeclarationDescriptor, CallableMemberDescriptor,
// FunctionDescriptor, ValueParameterDescriptor, CompileTimeConstant, ModuleDescriptor,
// PackageFragmentDescriptor, PropertyDescriptor, SimpleFunctionDescriptor, the deserializer's class lookup)
// reached only by the library reflection code (app/overriding/check, reflect/properties,
// app/ui/handlers/SwitchingLambda selectors 1-28, component/AppComponent's findClassData/loadClass,
// app/sync/UserProfileSync.kt's attachParameter); only the members it calls.
package descriptors

import names.ClassId
import names.Name

interface DeclarationDescriptor {
    fun getContainingDeclaration(): DeclarationDescriptor?
}

interface CallableMemberDescriptor : DeclarationDescriptor {
    val name: Name
}

interface FunctionDescriptor : CallableMemberDescriptor {
    val isSuspend: Boolean
}

interface ValueParameterDescriptor : DeclarationDescriptor {
    fun getIndex(): Int

    val type: Any?
}

interface CompileTimeConstant<T> : DeclarationDescriptor {
    fun getCompileTimeValue(): T?
}

interface ModuleDescriptor : DeclarationDescriptor

interface PackageDescriptor : DeclarationDescriptor

interface PropertyDescriptor

interface SimpleFunctionDescriptor

class ClassLookup(val classId: ClassId, val typeParametersCount: List<*>)

class ClassModel

class LookupFunction(val owner: Any?, val kind: Int) : (ClassLookup) -> ClassModel? {
    /**
     * Returns null for every lookup, so no class is ever found through it, whereas the
     * deserializer's lookup builds the class for a known id.
     */
    override fun invoke(lookup: ClassLookup): ClassModel? = null
}

class ModuleModel
