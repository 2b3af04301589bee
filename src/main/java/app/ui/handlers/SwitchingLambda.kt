/*
 * Packs many small zero-argument computations into one class: the selector picks a branch of
 * invoke, and input is cast to whatever that branch expects, so a mismatched pair fails with
 * ClassCastException. The branches read fragment arguments, build descriptor lists for scopes,
 * collect names for packages and enums, resolve reflected return types and supertypes, wrap
 * property implementations in accessors and hash a map the way an annotation is hashed. Nothing is
 * cached, so each call recomputes its result.
 */
package app.ui.handlers

import androidx.fragment.app.Fragment
import classes.SubclassFinder
import com.daltania.gratitudeplus.fragments.circle.CircleNameFragment
import deserialization.ClassDeserializer
import deserialized.DeserializedClassDescriptor
import deserialized.DeserializedClassScope
import deserialized.DeserializedMemberScope
import deserialized.DeserializedTypeParameterDescriptor
import descriptors.CallableMemberDescriptor
import descriptors.FunctionDescriptor
import descriptors.PropertyDescriptor
import descriptors.SimpleFunctionDescriptor
import enumentries.EnumEntryDescriptors
import factories.EnumFunctionFactory
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda
import names.ClassId
import names.Name
import overriding.OverrideResolver
import packages.DeserializedPackageFragment
import reflection.CallableReturnType
import reflection.LazyTypeHolder
import reflection.MutablePropertyAccessor
import reflection.MutablePropertyImpl
import reflection.Property0Accessor
import reflection.Property0Impl
import reflection.Property1Accessor
import reflection.Property1Impl
import reflection.Property2Accessor
import reflection.Property2Impl
import reflection.PropertyAccessor
import reflection.PropertyImpl
import reflection.TypeHolder
import reflection.TypeImpl
import reflection.TypeMapping
import reflection.TypeParameterImpl
import reflectutil.ReflectTypes
import scopes.DescriptorKindFilter
import scopes.FakeOverrideCollector
import scopes.GivenFunctionsScope
import scopes.MemberScope
import scopes.StaticScope
import scopes.SubstitutingScope
import scopeutils.ScopeUtils
import types.AbstractTypeConstructor
import types.StarProjection
import types.Supertypes
import types.TypeProjection
import types.TypeUtils
import utils.CollectionUtils
import utils.Jsr305Settings

class SwitchingLambda(val input: Any?, val selector: Int) : Lambda<Any?>(0), () -> Any? {

	/**
	 * Wraps a function so that invoke calls it and turns its Iterable result into a Set through
	 * selector 13.
	 */
	constructor(se: () -> Any?) : this(se, 13)

	override fun invoke(): Any? = when (selector) {
		0 -> {
			// Returns the fragment's argument bundle. A fragment created without arguments throws
			// IllegalStateException rather than yielding null.
			val fragment: Fragment = input as CircleNameFragment
			fragment.arguments
				?: throw IllegalStateException("Fragment $fragment has null arguments")
		}

		1 -> (input as TypeProjection).type
		2 -> (input as Array<*>).iterator()
		3 -> (input as Iterable<*>).iterator()
		4 -> {
			val scope = input as GivenFunctionsScope
			val declaredFunctions = scope.computeDeclaredFunctions()
			val fakeOverrides = ArrayList<Any?>(3)
			val containingClass = scope.containingClass
			// Inherited callables are grouped by name, then by whether they are functions. Only
			// the function group is matched against declared functions of the same name, and
			// properties get an empty declared list. Fake overrides reach the list through the
			// collector and come after the declared functions in the result.
			containingClass.typeConstructor.supertypes
				.flatMap { ScopeUtils.contributedDescriptors(it.memberScope, null, 3) }
				.filterIsInstance<CallableMemberDescriptor>()
				.groupBy { it.name }
				.forEach { (name, group) ->
					group.groupBy { it is FunctionDescriptor }.forEach { (isFunction, descriptors) ->
						OverrideResolver.generateOverrides(
							name,
							descriptors,
							if (isFunction) declaredFunctions.filter { it.name == name } else emptyList(),
							containingClass,
							FakeOverrideCollector(scope, fakeOverrides)
						)
					}
				}
			declaredFunctions + CollectionUtils.compact(fakeOverrides)
		}
		5 -> {
			val scope = input as StaticScope
			listOf(
				EnumFunctionFactory.createValuesFunction(scope.containingClass),
				EnumFunctionFactory.createValueOfFunction(scope.containingClass)
			)
		}
		6 -> {
			val scope = input as SubstitutingScope
			scope.substitute(ScopeUtils.contributedDescriptors(scope.workerScope, null, 3))
		}
		7 -> input as Array<Enum<*>>
		// Only top-level classes qualify: a relative name such as Outer.Inner has a non-root
		// parent and is dropped. The remaining ids, minus the excluded ones, become short names in
		// map key order.
		8 -> ((input as DeserializedPackageFragment).classDataFinder.classIdToProto as LinkedHashMap<ClassId, *>).keys
			.filter { it.relativeClassName.parent().isRoot && it !in ClassDeserializer.EXCLUDED_CLASS_IDS }
			.map { it.shortClassName }
		9 -> input as ArrayList<*>
		10 -> (input as DeserializedMemberScope).getContributedDescriptors(DescriptorKindFilter.ALL, MemberScope.ALL_NAME_FILTER)
		11 -> SubclassFinder.findSealedSubclasses((input as DeserializedClassScope).classDescriptor as DeserializedClassDescriptor)
		12 -> {
			val enumEntries = input as EnumEntryDescriptors
			val result = HashSet<Name>()
			val classDescriptor = enumEntries.owner as DeserializedClassDescriptor
			// Function and property names visible through each supertype are gathered first, then
			// the names declared in the class's own proto are added, so duplicates appear once.
			for (supertype in classDescriptor.classTypeConstructor.supertypes) {
				for (descriptor in ScopeUtils.contributedDescriptors(supertype.memberScope, null, 3)) {
					if (descriptor is SimpleFunctionDescriptor || descriptor is PropertyDescriptor) {
						result.add(descriptor.name)
					}
				}
			}
			val classProto = classDescriptor.classProto
			// both mapTo calls fill and return the same set
			classProto.functionList.mapTo(result) { ScopeUtils.nameOf(classDescriptor.context.nameResolver, it.name) } +
				classProto.propertyList.mapTo(result) { ScopeUtils.nameOf(classDescriptor.context.nameResolver, it.name) }
		}
		// Duplicates collapse: a wrapped result of [a, b, a] gives {a, b}.
		13 -> ((input as () -> Any?).invoke() as Iterable<*>).toSet()
		14 -> {
			val descriptor = input as DeserializedTypeParameterDescriptor
			val context = descriptor.context
			context.components.annotationLoader.loadTypeParameterAnnotations(descriptor.proto, context.nameResolver).toList()
		}
		15 -> Supertypes((input as AbstractTypeConstructor).computeSupertypes())
		16 -> TypeUtils.starProjectionType((input as StarProjection).typeParameter)
		17 -> {
			val list = ArrayList<String>()
			val settings = input as Jsr305Settings
			// The array has one element when there is no migration level, otherwise two, the
			// second prefixed with under-migration:.
			list.add(settings.globalLevel.description)
			val migrationLevel = settings.migrationLevel
			if (migrationLevel != null) {
				list.add("under-migration:" + migrationLevel.description)
			}
			list.toTypedArray()
		}

		18 -> {
			val owner = input as CallableReturnType
			val callable = owner.callable
			var type: Type? = null
			val function = callable.descriptor as? FunctionDescriptor
			// unwrap suspending function return type
			if (function != null && function.isSuspend) {
				// A suspend function's JVM caller takes a Continuation as its last parameter, and
				// the lower bound of its single wildcard argument is the value the function really
				// returns. If any step fails to match, type stays null and the caller's declared
				// return type is used.
				val continuationType = callable.caller.parameterTypes.lastOrNull() as? ParameterizedType
				if (continuationType != null && continuationType.rawType == Continuation::class.java) {
					val wildcard = continuationType.actualTypeArguments.single() as? WildcardType
					type = wildcard?.lowerBounds?.first()
				}
			}
			type ?: owner.callable.caller.returnType
		}

		19 -> PropertyAccessor(input as PropertyImpl)
		20 -> TypeMapping.map((input as LazyTypeHolder).target.resolve())
		21 -> Property0Accessor(input as Property0Impl)
		22 -> Property1Accessor(input as Property1Impl)
		23 -> Property2Accessor(input as Property2Impl)
		24 -> MutablePropertyAccessor(input as MutablePropertyImpl)
		25 -> ReflectTypes.classifierOf((input as TypeHolder).type.javaTypeValue.get() as Type)
		26 -> TODO("Java type is not yet supported for type parameters: ${((input as SwitchingLambda).input as TypeParameterImpl).descriptor}")
		// Each upper bound becomes a TypeImpl whose Java type comes from a nested lambda wrapping
		// this one with selector 26, which reaches the type parameter back through input.
		27 -> (input as TypeParameterImpl).descriptor.upperBounds.map { kotlinType -> TypeImpl(kotlinType, SwitchingLambda(this, 26)) }
		28 -> toast()
		else -> input
	}

	// same formula as java.lang.annotation.Annotation.hashCode
	private fun toast(): Int {

		var onTop = 0

		for ((k, v) in input as Map<String, Any>) {

			// Each entry adds the value hash xor 127 times the key hash, because multiplication
			// binds tighter than xor, and arrays hash by content. For key hash 1 and value 3: 3
			// xor 127 = 124. An empty map gives 0, and the sum wraps on overflow.
			onTop += when (v) {
				is BooleanArray -> v.contentHashCode()
				is CharArray -> v.contentHashCode()
				is ByteArray -> v.contentHashCode()
				is ShortArray -> v.contentHashCode()
				is IntArray -> v.contentHashCode()
				is FloatArray -> v.contentHashCode()
				is LongArray -> v.contentHashCode()
				is DoubleArray -> v.contentHashCode()
				is Array<*> -> v.contentHashCode()
				else -> v.hashCode()
			} xor k.hashCode() * 0x7f

		}

		return onTop
	}
}
