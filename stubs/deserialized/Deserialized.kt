// Stands in for kotlin-reflect internals reached only by the reflection selectors (1-28) of
// app/ui/handlers/SwitchingLambda.kt and component/AppComponent's findClassData (ProtoBuf.Class): the
// deserialized class, its proto, scopes, type parameter and their DeserializationContext.
package deserialized

import types.TypeConstructor

class DeserializedClassDescriptor(val classTypeConstructor: TypeConstructor, val classProto: ClassProto, val context: DeserializationContext)

class ClassProto(val functionList: List<ProtoMember>, val propertyList: List<ProtoMember>)

class ProtoMember(val name: Int)

class DeserializationContext(val nameResolver: Any?, val components: DeserializationComponents)

class DeserializationComponents(val annotationLoader: TypeAnnotationLoader)

interface TypeAnnotationLoader {
    fun loadTypeParameterAnnotations(proto: Any?, nameResolver: Any?): List<Any?>
}

class DeserializedClassScope(val classDescriptor: Any?)

abstract class DeserializedMemberScope {
    abstract fun getContributedDescriptors(kindFilter: Any?, nameFilter: Any?): Collection<Any?>
}

class DeserializedTypeParameterDescriptor(val context: DeserializationContext, val proto: Any?)
